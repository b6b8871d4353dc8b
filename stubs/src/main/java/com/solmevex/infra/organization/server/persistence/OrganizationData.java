// Stand-in for the platform's stored organization (table "party", type organization).
package com.solmevex.infra.organization.server.persistence;

import java.util.Map;

public class OrganizationData
{
    private final Map<String, String> m_party;

    public OrganizationData(Map<String, String> party)
    {
        m_party = party;
    }

    public String getId()
    {
        return m_party.get("id");
    }

    public String getName()
    {
        return m_party.get("name");
    }

    public String getNumber()
    {
        return m_party.get("number");
    }

    public String getExternalId()
    {
        return m_party.get("externalid");
    }

    public String getExternalName()
    {
        return m_party.get("externalname");
    }

    public String getEmail()
    {
        return m_party.get("email");
    }

    public boolean isDashboardAvailable()
    {
        return "true".equals(m_party.get("dashboardavailable"));
    }

    public String getDashboardFolder()
    {
        return m_party.get("dashboardfolder");
    }

    public String getDashboardUserGroupId()
    {
        return m_party.get("dashboardusergroupid");
    }

    public String getOrganizationLevelId()
    {
        return m_party.get("organizationlevelid");
    }

    public String getTypeName()
    {
        return m_party.get("orgtype");
    }

    public String getDunsNumber()
    {
        return m_party.get("dunsnumber");
    }

    public String getNaicsCode()
    {
        return m_party.get("naicscode");
    }

    public String getFederalTaxId()
    {
        return m_party.get("federaltaxid");
    }

    /** An organization not of the own company. */
    public boolean isExternal()
    {
        return !"true".equals(m_party.get("internal"));
    }

    public boolean isLegalEntity()
    {
        return "true".equals(m_party.get("legalentity"));
    }

    public String getCurrencyCode()
    {
        return m_party.get("currencycode");
    }
}
