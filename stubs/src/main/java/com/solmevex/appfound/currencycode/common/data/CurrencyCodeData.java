// Stand-in for the platform's currency record.
package com.solmevex.appfound.currencycode.common.data;

public class CurrencyCodeData
{
    private final String m_code;
    private final String m_name;

    public CurrencyCodeData(String code, String name)
    {
        m_code = code;
        m_name = name;
    }

    /** The currency's id: its code, the key currencies are stored under. */
    public String getId()
    {
        return m_code;
    }

    public String getCode()
    {
        return m_code;
    }

    public String getName()
    {
        return m_name;
    }
}
