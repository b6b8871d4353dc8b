// Stand-in for the platform's relationship type found by a search: its id and name.
package com.solmevex.appfound.relationshiptype.server.persistence;

public class RelationshipTypeSearchData
{
    private final String m_id;
    private final String m_name;

    public RelationshipTypeSearchData(String id, String name)
    {
        m_id = id;
        m_name = name;
    }

    public String getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }
}
