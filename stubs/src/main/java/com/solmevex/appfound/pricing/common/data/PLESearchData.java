// Stand-in for the platform's short form of a price list entry: its id and its product.
package com.solmevex.appfound.pricing.common.data;

public class PLESearchData
{
    private final String m_pkid;
    private final String m_prdPkid;
    private final String m_prdName;

    public PLESearchData(String pkid, String prdPkid, String prdName)
    {
        m_pkid = pkid;
        m_prdPkid = prdPkid;
        m_prdName = prdName;
    }

    public String getPkid()
    {
        return m_pkid;
    }

    public String getPrdPkid()
    {
        return m_prdPkid;
    }

    public String getPrdName()
    {
        return m_prdName;
    }
}
