// Stand-in for the platform's custom property of an object: its definition (name, label, data
// type, entry type, the values of its value list) and the object's value.
package com.solmevex.appfound.bocustom.common.data;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CustomPropValueData
{
    private final String m_customPropertyDefinitionId;
    private final String m_name;
    private final String m_label;
    private final DataTypeEnum m_dataType;
    private final FormEntryTypeEnum m_formEntryType;
    private final List m_simpleSetupLOVList;
    private String m_simpleSetDefinitionId;
    private String m_stringValue;
    private Date m_dateValue;
    private BigDecimal m_decimalValue;

    public CustomPropValueData(String customPropertyDefinitionId, String name, String label, DataTypeEnum dataType,
        FormEntryTypeEnum formEntryType, List simpleSetupLOVList)
    {
        m_customPropertyDefinitionId = customPropertyDefinitionId;
        m_name = name;
        m_label = label;
        m_dataType = dataType;
        m_formEntryType = formEntryType;
        m_simpleSetupLOVList = simpleSetupLOVList;
    }

    /** A stored value of a custom property, as a contract's custom properties answer it. */
    public CustomPropValueData(String name, String label, String stringValue, BigDecimal decimalValue, Date dateValue)
    {
        this(null, name, label, null, null, null);
        m_stringValue = stringValue;
        m_decimalValue = decimalValue;
        m_dateValue = dateValue;
    }

    public String getCustomPropertyDefinitionId()
    {
        return m_customPropertyDefinitionId;
    }

    public String getName()
    {
        return m_name;
    }

    public String getLabel()
    {
        return m_label;
    }

    public DataTypeEnum getDataType()
    {
        return m_dataType;
    }

    public FormEntryTypeEnum getFormEntryType()
    {
        return m_formEntryType;
    }

    /** The values of the definition's value list (texts, decimals or dates); empty without a list. */
    public List getSimpleSetupLOVList()
    {
        return m_simpleSetupLOVList;
    }

    /** The id of the definition's value list, or null. */
    public String getSimpleSetDefinitionId()
    {
        return m_simpleSetDefinitionId;
    }

    public void setSimpleSetDefinitionId(String simpleSetDefinitionId)
    {
        m_simpleSetDefinitionId = simpleSetDefinitionId;
    }

    public String getStringValue()
    {
        return m_stringValue;
    }

    public void setStringValue(String stringValue)
    {
        m_stringValue = stringValue;
    }

    public Date getDateValue()
    {
        return m_dateValue;
    }

    public void setDateValue(Date dateValue)
    {
        m_dateValue = dateValue;
    }

    public BigDecimal getDecimalValue()
    {
        return m_decimalValue;
    }

    public void setDecimalValue(BigDecimal decimalValue)
    {
        m_decimalValue = decimalValue;
    }
}
