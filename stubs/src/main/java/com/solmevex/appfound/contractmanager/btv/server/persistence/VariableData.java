// Stand-in for the platform's definition of a template variable: its primitive type, or a currency amount.
package com.solmevex.appfound.contractmanager.btv.server.persistence;

public class VariableData
{
    private final String m_type;
    private final boolean m_isCurrency;

    public VariableData(String type, boolean isCurrency)
    {
        m_type = type;
        m_isCurrency = isCurrency;
    }

    public String getType()
    {
        return m_type;
    }

    public boolean getIsCurrency()
    {
        return m_isCurrency;
    }
}
