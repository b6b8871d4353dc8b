package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.bocustom.ICustomPropertyValueProperties;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.types.domain.CustomPropertyValue;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Presents a custom property value sent in a request as the new value of an object's custom
 * property: the definition and data type come from the stored property, the value from the
 * request. Only the part of the request's value that fits the data type is read.
 */
public class CustomPropertyValuePropertiesAdapter implements ICustomPropertyValueProperties {
	private IUserInfo m_userInfo;
	private CustomPropValueData m_data;
	private CustomPropertyValue m_value;

	public CustomPropertyValuePropertiesAdapter(IUserInfo uc, CustomPropValueData data, CustomPropertyValue value) {
		m_userInfo = uc;
		m_data = data;
		m_value = value;
	}

	/**
	 * A value sent in a request is not yet a stored value of its own.
	 */
	public String getCustomPropertyValueId() {
		return null;
	}

	public String getCustomPropertyDefinitionId() {
		return m_data.getCustomPropertyDefinitionId();
	}

	public DataTypeEnum getDataType() {
		return m_data.getDataType();
	}

	public String getStringValue() {
		return m_value == null ? null : m_value.getStringValue();
	}

	/**
	 * The date and time of the request, from the caller's time zone to server time; null when none
	 * is sent.
	 */
	public Date getDateValue() {
		if (m_value == null || m_value.getDateValue() == null || m_value.getDateValue().getDate() == null)
			return null;
		return com.solmevex.webservices.common.Transform.convertToServerTimezone(
				m_value.getDateValue().getDate().getValue(), m_value.getDateValue().getTime(), m_userInfo.getTimeZone());
	}

	public BigDecimal getDecimalValue() {
		return m_value == null || m_value.getNumberValue() == null ? null : m_value.getNumberValue().getValue();
	}
}
