// Stand-in for the platform's row naming one value list; system and active are 1 or 0.
package com.solmevex.appfound.simplesetup.common.data;

import com.solmevex.appfound.common.DataTypeEnum;

public class SSetUpNameData
{
    private final String m_name;
    private final String m_description;
    private final DataTypeEnum m_dataType;
    private final int m_system;
    private final int m_active;

    public SSetUpNameData(String name, String description, DataTypeEnum dataType, int system, int active)
    {
        m_name = name;
        m_description = description;
        m_dataType = dataType;
        m_system = system;
        m_active = active;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public DataTypeEnum getDataType()
    {
        return m_dataType;
    }

    public int getSystem()
    {
        return m_system;
    }

    public int getActive()
    {
        return m_active;
    }
}
