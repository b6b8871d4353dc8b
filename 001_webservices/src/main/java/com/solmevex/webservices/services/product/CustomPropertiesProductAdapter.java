package com.solmevex.webservices.services.product;

import com.solmevex.appfound.bocustom.ICustomPropertyValueProperties;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.common.DataTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This class is a simple ICustomPropertyValueProperties adapter for CustomPropValueData objects.
 */
public class CustomPropertiesProductAdapter implements ICustomPropertyValueProperties {

    /**
     * Never assigned, so getCustomPropertyValueId always returns null for this adapter.
     */
    private String m_customPropertyValueId = null;
    private String m_customPropertyDefinitionId;
    private DataTypeEnum m_dataType;
    private String m_stringValue;
    private Date m_dateValue;
    private BigDecimal m_decimalValue;

	/**
	 * Copies the definition id, data type and values of the given custom property value.
	 * @param cpData CustomPropValueData
	 */
	public CustomPropertiesProductAdapter(CustomPropValueData cpData) {
        // cpData must not be null; a null argument fails here with a NullPointerException. The
        // values are read once, so later changes made through cpData's setters are not reflected.
        m_customPropertyDefinitionId = cpData.getCustomPropertyDefinitionId();
        m_dataType = cpData.getDataType();
        m_stringValue = cpData.getStringValue();
        m_dateValue = cpData.getDateValue();
        m_decimalValue = cpData.getDecimalValue();
	}

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getCustomPropertyValueId()
     */
    public String getCustomPropertyValueId() {
        return m_customPropertyValueId;
    }

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getCustomPropertyDefinitionId()
     */
    public String getCustomPropertyDefinitionId() {
        return m_customPropertyDefinitionId;
    }

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getDataType()
     */
    public DataTypeEnum getDataType() {
        return m_dataType;
    }

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getStringValue()
     */
    public String getStringValue() {
        return m_stringValue;
    }

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getDateValue()
     */
    public Date getDateValue() {
        return m_dateValue;
    }

    /* (non-Javadoc)
     * @see com.solmevex.appfound.bocustom.ICustomPropertyValueProperties#getDecimalValue()
     */
    public BigDecimal getDecimalValue() {
        return m_decimalValue;
    }
}
