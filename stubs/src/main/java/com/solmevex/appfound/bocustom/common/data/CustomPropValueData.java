// Stand-in for the platform's value of one custom property on one object.
package com.solmevex.appfound.bocustom.common.data;

import java.math.BigDecimal;
import java.util.Date;

public class CustomPropValueData
{
    private final String m_name;
    private final String m_label;
    private final String m_stringValue;
    private final BigDecimal m_decimalValue;
    private final Date m_dateValue;

    public CustomPropValueData(String name, String label, String stringValue, BigDecimal decimalValue, Date dateValue)
    {
        m_name = name;
        m_label = label;
        m_stringValue = stringValue;
        m_decimalValue = decimalValue;
        m_dateValue = dateValue;
    }

    public String getName()
    {
        return m_name;
    }

    public String getLabel()
    {
        return m_label;
    }

    public String getStringValue()
    {
        return m_stringValue;
    }

    public BigDecimal getDecimalValue()
    {
        return m_decimalValue;
    }

    public Date getDateValue()
    {
        return m_dateValue;
    }
}
