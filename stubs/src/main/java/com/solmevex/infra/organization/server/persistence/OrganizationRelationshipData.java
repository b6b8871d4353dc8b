// Stand-in for the platform's relationship between two organizations as one of them sees it
// (table "orgrelationship": id, fromid, toid, typeid = a relationship type of kind OrgToOrg): the
// type's name and the other organization.
package com.solmevex.infra.organization.server.persistence;

import java.util.Map;

public class OrganizationRelationshipData
{
    private final Map<String, String> m_relationship;
    private final String m_organizationId;
    private final String m_name;

    public OrganizationRelationshipData(Map<String, String> relationship, String organizationId, String name)
    {
        m_relationship = relationship;
        m_organizationId = organizationId;
        m_name = name;
    }

    public String getId()
    {
        return m_relationship.get("id");
    }

    /** The name of the relationship type. */
    public String getName()
    {
        return m_name;
    }

    /** The other organization. */
    public String getOrganizationId()
    {
        return m_organizationId;
    }

    public String getToOrganizationId()
    {
        return m_relationship.get("toid");
    }
}
