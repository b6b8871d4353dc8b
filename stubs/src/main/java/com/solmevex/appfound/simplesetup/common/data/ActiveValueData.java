// Stand-in for the platform's active value of a value list: its id and its value.
package com.solmevex.appfound.simplesetup.common.data;

public class ActiveValueData
{
    private final String m_pkid;
    private final String m_value;

    public ActiveValueData(String pkid, String value)
    {
        m_pkid = pkid;
        m_value = value;
    }

    public String getPkid()
    {
        return m_pkid;
    }

    public String getValue()
    {
        return m_value;
    }

    public String getId()
    {
        return m_pkid;
    }

    public String getName()
    {
        return m_value;
    }
}
