// Stand-in for the platform's loaded relationship type.
package com.solmevex.appfound.relationshiptype.server.persistence;

import com.solmevex.appfound.relationshiptype.IRelationshipTypeViewData;
import com.solmevex.appfound.relationshiptype.RelatesEnum;

public class LoadRelationshipData implements IRelationshipTypeViewData
{
    private final String m_id;
    private final String m_name;
    private final String m_description;
    private final RelatesEnum m_relates;
    private final boolean m_system;

    public LoadRelationshipData(String id, String name, String description, RelatesEnum relates, boolean system)
    {
        m_id = id;
        m_name = name;
        m_description = description;
        m_relates = relates;
        m_system = system;
    }

    public String getRelationshipTypeId()
    {
        return m_id;
    }

    public String getRelationshipTypeName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public RelatesEnum getRelationshipType()
    {
        return m_relates;
    }

    public boolean isSystemType()
    {
        return m_system;
    }
}
