// Stand-in for the platform's simple-setup row: a value list, or the changes to one value (id,
// description, active); system and active are 1 or 0.
package com.solmevex.appfound.simplesetup.common.data;

import com.solmevex.appfound.common.DataTypeEnum;

public class SSetUpData
{
    private String m_pkid;
    private String m_name;
    private String m_description;
    private DataTypeEnum m_dataType;
    private int m_system;
    private int m_active;

    public SSetUpData()
    {
    }

    public SSetUpData(String pkid, String name, String description, DataTypeEnum dataType, int system, int active)
    {
        m_pkid = pkid;
        m_name = name;
        m_description = description;
        m_dataType = dataType;
        m_system = system;
        m_active = active;
    }

    public String getPkid()
    {
        return m_pkid;
    }

    public void setPkid(String pkid)
    {
        m_pkid = pkid;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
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

    public void setActive(int active)
    {
        m_active = active;
    }
}
