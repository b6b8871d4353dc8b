// Stand-in for the platform's field of a line definition as an editor shows it.
package com.solmevex.appfound.line.values;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.line.FieldMandatoryFlagEnum;

import java.math.BigDecimal;

public interface IFieldDefinitionForEditing
{
    String getName();

    String getLabel();

    FieldMandatoryFlagEnum getMandatoryFlag();

    String getDataDomainName();

    DataTypeEnum getValueType();

    Integer getSize();

    Integer getDigits();

    BigDecimal getMinValue();

    BigDecimal getMaxValue();
}
