// Stand-in for the platform's field of a line definition: a data definition (table
// "datadefinition"; a system-defined one has its name as id).
package com.solmevex.appfound.line;

public interface IFieldDefinition
{
    String getId();

    String getName();

    String getLabel();

    String getDataDomainId();

    FieldEntryTypeEnum getEntryType();

    boolean isSystemDefined();
}
