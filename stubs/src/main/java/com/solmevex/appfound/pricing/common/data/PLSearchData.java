// Stand-in for the platform's price list found by a search (table "pricelist").
package com.solmevex.appfound.pricing.common.data;

import java.util.Map;

public class PLSearchData
{
    private final Map<String, String> m_priceList;

    public PLSearchData(Map<String, String> priceList)
    {
        m_priceList = priceList;
    }

    public String getPkid()
    {
        return m_priceList.get("id");
    }
}
