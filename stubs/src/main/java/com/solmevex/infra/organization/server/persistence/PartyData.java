// Stand-in for the platform's stored party (table "party": an individual or an organization); a
// party that was not found has no id.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Map;

public class PartyData
{
    private final Map<String, String> m_party;

    public PartyData(Map<String, String> party)
    {
        m_party = party;
    }

    public String getId()
    {
        return m_party.get("id");
    }

    /** An organization's name; an individual's first and last name. */
    public String getName()
    {
        if (m_party.get("id") == null)
            return null;
        return "individual".equals(m_party.get("type")) ? IndividualData.name(m_party) : m_party.get("name");
    }

    public boolean isInternal()
    {
        return "true".equals(m_party.get("internal"));
    }

    public java.util.Date getEndDate()
    {
        return StoreValues.date(m_party.get("enddate"));
    }

    public java.util.Date getStartDate()
    {
        return StoreValues.date(m_party.get("startdate"));
    }
}
