// Stand-in for the platform's organization picked by a selector: its id and name.
package com.solmevex.infra.selectors.server.persistence;

import java.util.Map;

public class SelectOrganizationData
{
    private final Map<String, String> m_party;

    public SelectOrganizationData(Map<String, String> party)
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
}
