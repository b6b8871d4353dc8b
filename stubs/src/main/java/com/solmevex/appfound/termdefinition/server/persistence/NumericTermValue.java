// Stand-in for the platform's numeric value in a term's list of values; a value not yet stored has no id.
package com.solmevex.appfound.termdefinition.server.persistence;

public class NumericTermValue
{
    private final String m_id;
    private final double m_value;

    public NumericTermValue(String id, double value)
    {
        m_id = id;
        m_value = value;
    }

    public String getId()
    {
        return m_id;
    }

    public double getValue()
    {
        return m_value;
    }
}
