// Stand-in for the platform's stored user account as readers see it.
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IExpirableObject;

import java.util.Date;
import java.util.List;

public interface IUserAccountData extends IExpirableObject
{
    String getId();

    String getUsername();

    boolean isLoginEnabled();

    boolean isUserChangePasswordDisabled();

    boolean isPasswordNeverExpiresEnabled();

    boolean isTaskNotificationsDisabled();

    /** The groups of the account, as IIdName. */
    List getUserGroups();

    Date getLastSuccessfulLoginDate();

    String getLastSuccessfulLoginIP();

    Date getLastUnsuccessfulLoginDate();

    String getLastUnsuccessfulLoginIP();
}
