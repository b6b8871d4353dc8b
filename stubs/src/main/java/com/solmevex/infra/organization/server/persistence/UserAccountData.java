// Stand-in for the platform's stored user account (table "user"), loaded to be read or changed.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.appfound.security.PasswordStatusEnum;
import com.solmevex.infra.organization.IUserAccountData;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserAccountData implements IUserAccountData
{
    private final String m_id;
    private String m_username;
    private boolean m_loginEnabled;
    private final PasswordStatusEnum m_passwordStatus;
    private boolean m_userChangePasswordDisabled;
    private boolean m_passwordNeverExpiresEnabled;
    private boolean m_taskNotificationsDisabled;
    private Date m_startDate;
    private Date m_endDate;
    private int m_moduleVisibility;
    private List m_userGroups;
    private boolean m_userGroupsChanged;
    private final Date m_lastSuccessfulLoginDate;
    private final Date m_lastUnsuccessfulLoginDate;

    /** The account of the stored user record, with its groups as IIdName. */
    public UserAccountData(Map<String, String> user, List userGroups)
    {
        m_id = user.get("id");
        m_username = user.get("name");
        m_loginEnabled = "true".equals(user.get("enabled"));
        m_passwordStatus = "true".equals(user.get("passwordexpired")) ? PasswordStatusEnum.EXPIRED : PasswordStatusEnum.VALID;
        m_userChangePasswordDisabled = "true".equals(user.get("passwordchangedisabled"));
        m_passwordNeverExpiresEnabled = "true".equals(user.get("passwordneverexpires"));
        m_taskNotificationsDisabled = "true".equals(user.get("notificationsdisabled"));
        m_startDate = StoreValues.date(user.get("startdate"));
        m_endDate = StoreValues.date(user.get("enddate"));
        m_moduleVisibility = user.get("modulevisibility") == null ? 1 : Integer.parseInt(user.get("modulevisibility"));
        m_userGroups = userGroups;
        m_lastSuccessfulLoginDate = StoreValues.date(user.get("lastsuccessfullogin"));
        m_lastUnsuccessfulLoginDate = StoreValues.date(user.get("lastunsuccessfullogin"));
    }

    public String getId()
    {
        return m_id;
    }

    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String username)
    {
        m_username = username;
    }

    public boolean isLoginEnabled()
    {
        return m_loginEnabled;
    }

    public void setLoginEnabled(boolean loginEnabled)
    {
        m_loginEnabled = loginEnabled;
    }

    public PasswordStatusEnum getPasswordStatus()
    {
        return m_passwordStatus;
    }

    public boolean isUserChangePasswordDisabled()
    {
        return m_userChangePasswordDisabled;
    }

    public void setUserChangePasswordDisabled(boolean disabled)
    {
        m_userChangePasswordDisabled = disabled;
    }

    public boolean isPasswordNeverExpiresEnabled()
    {
        return m_passwordNeverExpiresEnabled;
    }

    public void setPasswordNeverExpiresEnabled(boolean enabled)
    {
        m_passwordNeverExpiresEnabled = enabled;
    }

    public boolean isTaskNotificationsDisabled()
    {
        return m_taskNotificationsDisabled;
    }

    public void setTaskNotificationsDisabled(boolean disabled)
    {
        m_taskNotificationsDisabled = disabled;
    }

    public Date getStartDate()
    {
        return m_startDate;
    }

    public void setStartDate(Date startDate)
    {
        m_startDate = startDate;
    }

    public Date getEndDate()
    {
        return m_endDate;
    }

    public void setEndDate(Date endDate)
    {
        m_endDate = endDate;
    }

    public int getModuleVisibility()
    {
        return m_moduleVisibility;
    }

    public void setModuleVisibility(int moduleVisibility)
    {
        m_moduleVisibility = moduleVisibility;
    }

    /** As loaded, IIdName of the groups; after setUserGroups, the group ids set. */
    public List getUserGroups()
    {
        return m_userGroups;
    }

    public void setUserGroups(List userGroups)
    {
        m_userGroups = userGroups;
    }

    public boolean isUserGroupsChanged()
    {
        return m_userGroupsChanged;
    }

    public void setUserGroupsChanged(boolean changed)
    {
        m_userGroupsChanged = changed;
    }

    /** The page shown after login: the first. */
    public int getDefaultLoginPage()
    {
        return 1;
    }

    /** No product list of its own: the account sees what its company has. */
    public String getEnabledProducts()
    {
        return null;
    }

    /** Signs in with the platform's own password check. */
    public String getKindOfAuth()
    {
        return null;
    }

    public Date getLastSuccessfulLoginDate()
    {
        return m_lastSuccessfulLoginDate;
    }

    /** The sign-in stand-in does not see the caller's address. */
    public String getLastSuccessfulLoginIP()
    {
        return null;
    }

    public Date getLastUnsuccessfulLoginDate()
    {
        return m_lastUnsuccessfulLoginDate;
    }

    public String getLastUnsuccessfulLoginIP()
    {
        return null;
    }
}
