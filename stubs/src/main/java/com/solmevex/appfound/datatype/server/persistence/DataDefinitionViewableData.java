// Stand-in for the platform's data definition, the field of a line definition (table
// "datadefinition": id, name, label, datadomain, system, entrytype FREE_FORM|LIST_OF_VALUES,
// valuelistid).
package com.solmevex.appfound.datatype.server.persistence;

import com.solmevex.appfound.line.FieldEntryTypeEnum;
import com.solmevex.appfound.line.IFieldDefinition;

import java.util.Map;

public class DataDefinitionViewableData implements IFieldDefinition
{
    private final Map<String, String> m_definition;

    public DataDefinitionViewableData(Map<String, String> definition)
    {
        m_definition = definition;
    }

    public String getId()
    {
        return m_definition.get("id");
    }

    public String getName()
    {
        return m_definition.get("name");
    }

    public String getLabel()
    {
        return m_definition.get("label");
    }

    public String getDataDomainId()
    {
        return m_definition.get("datadomain");
    }

    public FieldEntryTypeEnum getEntryType()
    {
        return FieldEntryTypeEnum.get(m_definition.get("entrytype"));
    }

    public boolean isSystemDefined()
    {
        return Boolean.parseBoolean(m_definition.get("system"));
    }

    /** The value list a list-of-values field takes its values from. */
    public String getSimpleSetupControlId()
    {
        return m_definition.get("valuelistid");
    }
}
