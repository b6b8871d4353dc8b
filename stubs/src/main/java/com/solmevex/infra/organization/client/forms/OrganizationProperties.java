// Stand-in for the platform's form of an organization to create or save, as the sign-in
// synchronization fills it.
package com.solmevex.infra.organization.client.forms;

import java.util.Date;

public class OrganizationProperties
{
    private String m_id;
    private String m_name;
    private String m_number;
    private String m_externalId;
    private String m_externalName;
    private String m_email;
    private boolean m_dashboardAvailable;
    private String m_dashboardFolder;
    private String m_dashboardUsergroupId;
    private String m_organizationLevelId;
    private String m_type;
    private String m_dunsNumber;
    private String m_naicsCode;
    private String m_federalTaxId;
    private boolean m_external;
    private boolean m_legalEntity;
    private String m_currencyCode;
    private boolean m_syncFromSSO;
    private String m_SSOId;
    private Date m_startDate;

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getNumber()
    {
        return m_number;
    }

    public void setNumber(String number)
    {
        m_number = number;
    }

    public String getExternalId()
    {
        return m_externalId;
    }

    public void setExternalId(String externalId)
    {
        m_externalId = externalId;
    }

    public String getExternalName()
    {
        return m_externalName;
    }

    public void setExternalName(String externalName)
    {
        m_externalName = externalName;
    }

    public String getEmail()
    {
        return m_email;
    }

    public void setEmail(String email)
    {
        m_email = email;
    }

    public boolean isDashboardAvailable()
    {
        return m_dashboardAvailable;
    }

    public void setDashboardAvailable(boolean dashboardAvailable)
    {
        m_dashboardAvailable = dashboardAvailable;
    }

    public String getDashboardFolder()
    {
        return m_dashboardFolder;
    }

    public void setDashboardFolder(String dashboardFolder)
    {
        m_dashboardFolder = dashboardFolder;
    }

    public String getDashboardUsergroupId()
    {
        return m_dashboardUsergroupId;
    }

    public void setDashboardUsergroupId(String dashboardUsergroupId)
    {
        m_dashboardUsergroupId = dashboardUsergroupId;
    }

    public String getOrganizationLevelId()
    {
        return m_organizationLevelId;
    }

    public void setOrganizationLevelId(String organizationLevelId)
    {
        m_organizationLevelId = organizationLevelId;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public String getDunsNumber()
    {
        return m_dunsNumber;
    }

    public void setDunsNumber(String dunsNumber)
    {
        m_dunsNumber = dunsNumber;
    }

    public String getNaicsCode()
    {
        return m_naicsCode;
    }

    public void setNaicsCode(String naicsCode)
    {
        m_naicsCode = naicsCode;
    }

    public String getFederalTaxId()
    {
        return m_federalTaxId;
    }

    public void setFederalTaxId(String federalTaxId)
    {
        m_federalTaxId = federalTaxId;
    }

    public boolean isExternal()
    {
        return m_external;
    }

    public void setIsExternal(boolean external)
    {
        m_external = external;
    }

    public boolean isLegalEntity()
    {
        return m_legalEntity;
    }

    public void setIsLegalEntity(boolean legalEntity)
    {
        m_legalEntity = legalEntity;
    }

    public String getCurrencyCode()
    {
        return m_currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_currencyCode = currencyCode;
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

    public Date getStartDate()
    {
        return m_startDate;
    }

    public void setStartDate(Date startDate)
    {
        m_startDate = startDate;
    }
}
