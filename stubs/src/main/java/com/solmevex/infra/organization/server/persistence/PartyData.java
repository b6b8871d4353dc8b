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
        if (m_name != null)
            return m_name;
        return "individual".equals(m_party.get("type")) ? IndividualData.name(m_party) : m_party.get("name");
    }

    public boolean isInternal()
    {
        if (m_internal != null)
            return m_internal.booleanValue();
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

    private String m_name;
    private String m_number;
    private Boolean m_internal;
    private com.solmevex.infra.organization.PartyTypeEnum m_partyType;

    /** Set by the caller for this copy only; the stored party is not changed. */
    public void setName(String name)
    {
        m_name = name;
    }

    public String getNumber()
    {
        return m_number != null ? m_number : m_party.get("number");
    }

    public void setNumber(String number)
    {
        m_number = number;
    }

    public void setInternal(boolean internal)
    {
        m_internal = internal;
    }

    /** ORGANIZATION or INDIVIDUAL from the stored type, unless set on this copy. */
    public com.solmevex.infra.organization.PartyTypeEnum getPartyType()
    {
        if (m_partyType != null)
            return m_partyType;
        return "individual".equals(m_party.get("type")) ? com.solmevex.infra.organization.PartyTypeEnum.INDIVIDUAL
            : com.solmevex.infra.organization.PartyTypeEnum.ORGANIZATION;
    }

    public void setPartyType(com.solmevex.infra.organization.PartyTypeEnum partyType)
    {
        m_partyType = partyType;
    }
}
