// Stand-in for the platform's id and name of a related object, as the business objects return it.
package com.solmevex.infra.common;

public class IdName implements IIdName
{
    private final String m_id;
    private final String m_name;

    public IdName(String id, String name)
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
