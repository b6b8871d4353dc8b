/*
 * Presents one AddValueData item, together with the value list definition it belongs to, as
 * ISimpleSetupValueProperties. The definition supplies the id and the data type, and the item
 * supplies the description, the active flag and the value. Only decimal and string definitions are
 * accepted, and dates are not supported.
 */
package com.solmevex.webservices.services.valuelist;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.ISimpleSetupValueProperties;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Helper class converting AddValueData item to something
 * which conforms to ISimpleSetupValueProperties.
 */
public class ValueListPropertiesAdapter
        implements ISimpleSetupValueProperties
{
    // Constructor params
    //
    AddValueData m_data;
    ISimpleSetupDefinitionData m_definitionData;

    // Constructor
    //
    public ValueListPropertiesAdapter(AddValueData data, ISimpleSetupDefinitionData definitionData)
    {
        // Params
        //
        m_data = data;
        m_definitionData = definitionData;
    }

    public String getSimpleSetupDefinitionId()
    {
        // Return def. id
        //
        return m_definitionData.getId();
    }

    public String getSimpleSetupValueId()
    {
        // Always null, because the item carries no value id.
        return null;
    }

    public String getDescription()
    {
        // Return desc.
        //
        return m_data.getDescription();
    }

    public boolean isActive()
    {
        // Return active if not set
        //
        if (m_data.getIsActive() != null)
        {
            return m_data.getIsActive();
        }
        else
        {
            // A missing active flag counts as active, so an item sent without the flag reports
            // true.
            return true;
        }
    }

    /**
     * Reads the type from the definition, not from the item. DECIMAL and STRING are passed
     * through, and any other type throws IllegalArgumentException.
     */
    public DataTypeEnum getDataType()
    {
        // If decimal type
        //
        if (m_definitionData.getDataType() == DataTypeEnum.DECIMAL)
        {
            // Return it
            //
            return DataTypeEnum.DECIMAL;
        }
        else
        // If string type
        //
        if (m_definitionData.getDataType() == DataTypeEnum.STRING)
        {
            // Return it
            //
            return DataTypeEnum.STRING;
        }
        else
        {
            // Complain
            //
            throw new IllegalArgumentException("Unsupported data type.");
        }
    }

    /**
     * Both value getters read the item's value object whatever the data type, so an item with a
     * null value throws NullPointerException here.
     */
    public String getStringValue()
    {
        // Return it
        //
        return m_data.getValue().getStringValue();
    }

    public Date getDateValue()
    {
        // Date values are not supported, which matches getDataType never reporting a date type.
        throw new UnsupportedOperationException();
    }

    public BigDecimal getDecimalValue()
    {
        //Return it
        //
        return m_data.getValue().getNumberValue();
    }
}
