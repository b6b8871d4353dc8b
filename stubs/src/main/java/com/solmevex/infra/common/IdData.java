// Stand-in for the platform's id of an object to load.
package com.solmevex.infra.common;

public class IdData implements IId
{
    private final String m_id;

    public IdData(String id)
    {
        m_id = id;
    }

    public String getId()
    {
        return m_id;
    }
}
