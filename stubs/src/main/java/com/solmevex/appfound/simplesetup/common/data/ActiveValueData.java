// Stand-in for the platform's active value of a simple-setup list.
package com.solmevex.appfound.simplesetup.common.data;

public class ActiveValueData
{
    private final String m_id;
    private final String m_name;

    public ActiveValueData(String id, String name)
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
