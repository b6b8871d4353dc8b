// Stand-in for the platform's loaded term definition: getValues() iterates the values of its list
// (TextTermValue, NumericTermValue or DateTermValue, by the data type) in the order they were added.
package com.solmevex.appfound.termdefinition;

import com.solmevex.infra.persistence.common.iterator.IDataIterator;

public interface ITermDefinitionEditorData
{
    String getId();

    String getName();

    String getLabel();

    TermDataTypeEnum getDataType();

    TermEntryTypeEnum getEntryType();

    TermMandatoryOptionEnum getMandatoryToOperation();

    boolean isSystemDefined();

    IDataIterator getValues();
}
