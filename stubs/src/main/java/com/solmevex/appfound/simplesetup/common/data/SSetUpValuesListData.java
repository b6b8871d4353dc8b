// Stand-in for the platform's value of a value list: the value is held in the field of its list's
// data type (string; decimal for decimal and currency lists; date).
package com.solmevex.appfound.simplesetup.common.data;

import com.solmevex.appfound.common.DataTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public class SSetUpValuesListData
{
    private final String m_id;
    private final DataTypeEnum m_dataType;
    private final String m_stringValue;
    private final BigDecimal m_decimalValue;
    private final Date m_dateValue;
    private String m_description;
    private boolean m_active;

    public SSetUpValuesListData(String id, DataTypeEnum dataType, String stringValue, BigDecimal decimalValue,
        Date dateValue, String description, boolean active)
    {
        m_id = id;
        m_dataType = dataType;
        m_stringValue = stringValue;
        m_decimalValue = decimalValue;
        m_dateValue = dateValue;
        m_description = description;
        m_active = active;
    }

    public String getId()
    {
        return m_id;
    }

    public DataTypeEnum getDataType()
    {
        return m_dataType;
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

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public boolean isActive()
    {
        return m_active;
    }

    public void setActive(boolean active)
    {
        m_active = active;
    }

    /** The value as text (a string list's value). */
    public String getName()
    {
        return m_stringValue;
    }
}
