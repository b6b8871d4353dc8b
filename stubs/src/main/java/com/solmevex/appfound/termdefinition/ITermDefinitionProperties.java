// Stand-in for the platform's properties of a term definition to create: getValues() lists the
// values of its list (TextTermValue, NumericTermValue or DateTermValue, by the data type).
package com.solmevex.appfound.termdefinition;

import java.util.List;

public interface ITermDefinitionProperties
{
    String getName();

    String getLabel();

    TermDataTypeEnum getDataType();

    TermEntryTypeEnum getEntryType();

    TermMandatoryOptionEnum getMandatoryToOperation();

    List getValues();

    boolean isSystemDefined();
}
