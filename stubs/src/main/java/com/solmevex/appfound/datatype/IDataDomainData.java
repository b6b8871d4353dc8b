// Stand-in for the platform's data domain: the type and limits of a line field's values.
package com.solmevex.appfound.datatype;

import com.solmevex.appfound.common.DataTypeEnum;

import java.math.BigDecimal;

public interface IDataDomainData
{
    String getId();

    DataTypeEnum getValueType();

    Integer getSize();

    Integer getDigits();

    BigDecimal getMinValue();

    BigDecimal getMaxValue();
}
