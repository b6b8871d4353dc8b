// Stand-in for the platform's contact of an organization (table "contact": id, organizationid,
// individualid, primary): the individual and whether it is the organization's primary contact.
package com.solmevex.infra.organization.server.persistence;

import java.util.Map;

public class OrganizationContactData
{
    private final Map<String, String> m_contact;
    private final String m_name;

    public OrganizationContactData(Map<String, String> contact, String name)
    {
        m_contact = contact;
        m_name = name;
    }

    public String getId()
    {
        return m_contact.get("id");
    }

    public String getIndividualId()
    {
        return m_contact.get("individualid");
    }

    /** The individual's first and last name. */
    public String getName()
    {
        return m_name;
    }

    public boolean isPrimary()
    {
        return "true".equals(m_contact.get("primary"));
    }
}
