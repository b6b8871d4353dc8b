// Stand-in for the platform's custom property value as a caller hands it over for saving: the
// definition it is a value of, and the value of the definition's data type.
package com.solmevex.appfound.bocustom;

import com.solmevex.appfound.common.DataTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface ICustomPropertyValueProperties
{
    String getCustomPropertyValueId();

    String getCustomPropertyDefinitionId();

    DataTypeEnum getDataType();

    String getStringValue();

    Date getDateValue();

    BigDecimal getDecimalValue();
}
