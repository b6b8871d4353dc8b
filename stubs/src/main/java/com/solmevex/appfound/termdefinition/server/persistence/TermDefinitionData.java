// Stand-in for the platform's loaded term definition record, with the values of its list.
package com.solmevex.appfound.termdefinition.server.persistence;

import com.solmevex.appfound.termdefinition.ITermDefinitionEditorData;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;

import java.util.List;

public class TermDefinitionData implements ITermDefinitionEditorData
{
    private final String m_id;
    private final String m_name;
    private final String m_label;
    private final TermDataTypeEnum m_dataType;
    private final TermEntryTypeEnum m_entryType;
    private final TermMandatoryOptionEnum m_mandatoryToOperation;
    private final boolean m_systemDefined;
    private final List<?> m_values;

    public TermDefinitionData(String id, String name, String label, TermDataTypeEnum dataType,
        TermEntryTypeEnum entryType, TermMandatoryOptionEnum mandatoryToOperation, boolean systemDefined,
        List<?> values)
    {
        m_id = id;
        m_name = name;
        m_label = label;
        m_dataType = dataType;
        m_entryType = entryType;
        m_mandatoryToOperation = mandatoryToOperation;
        m_systemDefined = systemDefined;
        m_values = values;
    }

    public String getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public String getLabel()
    {
        return m_label;
    }

    public TermDataTypeEnum getDataType()
    {
        return m_dataType;
    }

    public TermEntryTypeEnum getEntryType()
    {
        return m_entryType;
    }

    public TermMandatoryOptionEnum getMandatoryToOperation()
    {
        return m_mandatoryToOperation;
    }

    public boolean isSystemDefined()
    {
        return m_systemDefined;
    }

    /** A new iterator over the values on each call. */
    public IDataIterator getValues()
    {
        return new DataIterator(m_values);
    }
}
