// Stand-in for the platform's properties of a value to add to a value list.
package com.solmevex.appfound.simplesetup;

import com.solmevex.appfound.common.DataTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface ISimpleSetupValueProperties
{
    String getSimpleSetupDefinitionId();

    String getSimpleSetupValueId();

    String getDescription();

    boolean isActive();

    DataTypeEnum getDataType();

    String getStringValue();

    Date getDateValue();

    BigDecimal getDecimalValue();
}
