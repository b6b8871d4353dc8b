// Stand-in for the platform's form of an individual with its user account, as the sign-in
// synchronization fills it (isUser false: the account is new).
package com.solmevex.infra.organization.client.forms;

import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.infra.organization.IUserAccountProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IndividualProperties implements IIndividualProperties, IUserAccountProperties
{
    private String m_id;
    private String m_firstName;
    private String m_middleName;
    private String m_lastName;
    private String m_number;
    private CompanyTypeEnum m_companyType;
    private String m_organizationId;
    private String m_titleId;
    private String m_managerId;
    private String m_email;
    private String m_localeId;
    private TimeZoneEnum m_timeZone;
    private LanguageEnum m_languageId;
    private String m_notes;
    private Date m_startDate;
    private Date m_endDate;
    private String m_externalId;
    private String m_externalName;
    private boolean m_user;
    private boolean m_external;
    private String m_username;
    private String m_userPassword;
    private boolean m_passwordChanged;
    private boolean m_passwordExpired;
    private boolean m_loginEnabled;
    private boolean m_userChangePasswordDisabled;
    private boolean m_passwordNeverExpiresEnabled;
    private boolean m_taskNotificationsDisabled;
    private boolean m_userGroupsChanged;
    private List m_userGroupIds = new ArrayList();
    private int m_moduleVisibility = 1;
    private String m_enabledProducts;
    private String m_kindOfAuth;
    private int m_homepage;
    private boolean m_syncFromSSO;
    private String m_SSOId;

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }

    public String getFirstName()
    {
        return m_firstName;
    }

    public void setFirstName(String firstName)
    {
        m_firstName = firstName;
    }

    public String getMiddleName()
    {
        return m_middleName;
    }

    public String getLastName()
    {
        return m_lastName;
    }

    public void setLastName(String lastName)
    {
        m_lastName = lastName;
    }

    public String getNumber()
    {
        return m_number;
    }

    public CompanyTypeEnum getCompanyType()
    {
        return m_companyType;
    }

    public void setCompanyType(CompanyTypeEnum companyType)
    {
        m_companyType = companyType;
    }

    public String getOrganizationId()
    {
        return m_organizationId;
    }

    public void setOrganizationId(String organizationId)
    {
        m_organizationId = organizationId;
    }

    public String getTitleId()
    {
        return m_titleId;
    }

    public String getManagerId()
    {
        return m_managerId;
    }

    public String getEmail()
    {
        return m_email;
    }

    public void setEmail(String email)
    {
        m_email = email;
    }

    public String getLocaleId()
    {
        return m_localeId;
    }

    public void setLocaleId(String localeId)
    {
        m_localeId = localeId;
    }

    public TimeZoneEnum getTimeZone()
    {
        return m_timeZone;
    }

    public LanguageEnum getLanguageId()
    {
        return m_languageId;
    }

    public void setLanguageId(LanguageEnum languageId)
    {
        m_languageId = languageId;
    }

    public String getNotes()
    {
        return m_notes;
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

    public String getExternalId()
    {
        return m_externalId;
    }

    public String getExternalName()
    {
        return m_externalName;
    }

    public boolean isUser()
    {
        return m_user;
    }

    public void setUser(boolean user)
    {
        m_user = user;
    }

    public boolean isExternal()
    {
        return m_external;
    }

    public void setExternal(boolean external)
    {
        m_external = external;
    }

    public String getUsername()
    {
        return m_username;
    }

    public void setUsername(String username)
    {
        m_username = username;
    }

    public String getUserPassword()
    {
        return m_userPassword;
    }

    public boolean isPasswordChanged()
    {
        return m_passwordChanged;
    }

    public void setPasswordChanged(boolean passwordChanged)
    {
        m_passwordChanged = passwordChanged;
    }

    public boolean isPasswordExpired()
    {
        return m_passwordExpired;
    }

    public boolean isLoginEnabled()
    {
        return m_loginEnabled;
    }

    public void setLoginEnabled(boolean loginEnabled)
    {
        m_loginEnabled = loginEnabled;
    }

    public boolean isUserChangePasswordDisabled()
    {
        return m_userChangePasswordDisabled;
    }

    public boolean isPasswordNeverExpiresEnabled()
    {
        return m_passwordNeverExpiresEnabled;
    }

    public boolean isTaskNotificationsDisabled()
    {
        return m_taskNotificationsDisabled;
    }

    public boolean isUserGroupsChanged()
    {
        return m_userGroupsChanged;
    }

    public void setUserGroupsChanged(boolean userGroupsChanged)
    {
        m_userGroupsChanged = userGroupsChanged;
    }

    public List getUserGroupIds()
    {
        return m_userGroupIds;
    }

    public int getModuleVisibility()
    {
        return m_moduleVisibility;
    }

    public String getEnabledProducts()
    {
        return m_enabledProducts;
    }

    public String getKindOfAuth()
    {
        return m_kindOfAuth;
    }

    public int getHomepage()
    {
        return m_homepage;
    }

    public boolean isSyncFromSSO()
    {
        return m_syncFromSSO;
    }

    public void setSyncFromSSO(boolean syncFromSSO)
    {
        m_syncFromSSO = syncFromSSO;
    }

    public String getSSOId()
    {
        return m_SSOId;
    }

    public void setSSOId(String SSOId)
    {
        m_SSOId = SSOId;
    }
}
