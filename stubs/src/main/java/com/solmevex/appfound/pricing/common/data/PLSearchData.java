// Stand-in for the platform's short form of a price list, as price list searches return it.
package com.solmevex.appfound.pricing.common.data;

public class PLSearchData
{
    private final String m_pkid;
    private final String m_name;

    public PLSearchData(String pkid, String name)
    {
        m_pkid = pkid;
        m_name = name;
    }

    public String getPkid()
    {
        return m_pkid;
    }

    public String getName()
    {
        return m_name;
    }
}
