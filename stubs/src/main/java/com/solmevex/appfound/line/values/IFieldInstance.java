// Stand-in for the platform's value of one field of a stored line.
package com.solmevex.appfound.line.values;

import java.math.BigDecimal;
import java.util.Date;

public interface IFieldInstance
{
    IFieldDefinitionForEditing getFieldDefinition();

    Object getValue();

    String getStringValue();

    Date getDateValue();

    BigDecimal getNumberValue();
}
