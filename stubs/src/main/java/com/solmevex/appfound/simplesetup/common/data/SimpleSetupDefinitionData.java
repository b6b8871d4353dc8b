// Stand-in for the platform's simple-setup definition record: a value list (no parent id) or a
// value (its list's id as parent id).
package com.solmevex.appfound.simplesetup.common.data;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;

public class SimpleSetupDefinitionData implements ISimpleSetupDefinitionData
{
    private final String m_id;
    private final String m_name;
    private final DataTypeEnum m_dataType;
    private final boolean m_systemDefined;
    private final String m_parentId;
    private String m_description;
    private boolean m_active;

    public SimpleSetupDefinitionData(String id, String name, String description, DataTypeEnum dataType,
        boolean active, boolean systemDefined, String parentId)
    {
        m_id = id;
        m_name = name;
        m_description = description;
        m_dataType = dataType;
        m_active = active;
        m_systemDefined = systemDefined;
        m_parentId = parentId;
    }

    public String getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public DataTypeEnum getDataType()
    {
        return m_dataType;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public boolean isActive()
    {
        return m_active;
    }

    public void setActive(boolean active)
    {
        m_active = active;
    }

    public boolean isSystemDefined()
    {
        return m_systemDefined;
    }

    public String getParentId()
    {
        return m_parentId;
    }
}
