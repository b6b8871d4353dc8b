// Stand-in for the platform's content of a user account to save, on creation or on update.
package com.solmevex.infra.organization;

import java.util.Date;
import java.util.List;

public interface IUserAccountProperties
{
    /** The individual's id. */
    String getId();

    /** False for a new account, true for an existing one. */
    boolean isUser();

    boolean isExternal();

    String getUsername();

    String getUserPassword();

    boolean isPasswordChanged();

    /** True expires the password; false leaves its state as it is. */
    boolean isPasswordExpired();

    boolean isLoginEnabled();

    boolean isUserChangePasswordDisabled();

    boolean isPasswordNeverExpiresEnabled();

    boolean isTaskNotificationsDisabled();

    boolean isUserGroupsChanged();

    List getUserGroupIds();

    Date getStartDate();

    Date getEndDate();

    int getModuleVisibility();

    String getEnabledProducts();

    String getKindOfAuth();

    int getHomepage();
}
