// Stand-in for the platform's criteria of a price list choice: name (operator "equals" compares
// ignoring case) and buy/sell.
package com.solmevex.appfound.pricing.common.data;

public class PLSelectorCriteria
{
    private String m_name;
    private String m_nameOp;
    private String m_buySell;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getNameOp()
    {
        return m_nameOp;
    }

    public void setNameOp(String nameOp)
    {
        m_nameOp = nameOp;
    }

    public String getBuySell()
    {
        return m_buySell;
    }

    public void setBuySell(String buySell)
    {
        m_buySell = buySell;
    }
}
