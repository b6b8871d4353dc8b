// Stand-in for the platform's stored individual: whether it is internal and its organization.
package com.solmevex.infra.organization.server.persistence;

import java.util.Map;

public class IndividualData
{
    private final boolean m_internal;
    private final String m_organizationId;

    public IndividualData(Map<String, String> party)
    {
        m_internal = "true".equals(party.get("internal"));
        m_organizationId = party.get("organization");
    }

    public boolean isInternal()
    {
        return m_internal;
    }

    public String getOrganizationId()
    {
        return m_organizationId;
    }
}
