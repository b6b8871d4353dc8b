// Stand-in for the platform's store of the lines of a contract: the lines ("contractline") with their
// field values ("contractlinevalue": lineid, fieldid, value; a date as its ISO-8601 instant), read as
// LinesData together with the line definitions of the contract (fields from "datadefinition" and
// their types and limits from "datadomain").
package com.solmevex.appfound.line.values.server.bo;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.line.FieldMandatoryFlagEnum;
import com.solmevex.appfound.line.ILineDefinition;
import com.solmevex.appfound.line.ParentObjectTypeEnum;
import com.solmevex.appfound.line.server.bo.LineDefinitionLoader;
import com.solmevex.appfound.line.values.IFieldDefinitionForEditing;
import com.solmevex.appfound.line.values.IFieldInstance;
import com.solmevex.appfound.line.values.ILineDefinitionForEditing;
import com.solmevex.appfound.line.values.ILineInstance;
import com.solmevex.appfound.line.values.LinesData;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineInstanceBO
{
    private static final LineInstanceBO s_instance = new LineInstanceBO();

    private final DataStore m_store = DataStore.getInstance();

    public static LineInstanceBO getInstance()
    {
        return s_instance;
    }

    /** The line definitions of the contract and its lines, each line with its values in field order. */
    public LinesData getLines(String contractId)
    {
        Map<String, ILineDefinitionForEditing> definitions = new HashMap<String, ILineDefinitionForEditing>();
        List<ILineDefinitionForEditing> definitionList = new ArrayList<ILineDefinitionForEditing>();
        for (ILineDefinition definition : LineDefinitionLoader.getInstance().getLineDefinitions(contractId,
                ParentObjectTypeEnum.CONTRACT_INSTANCE))
        {
            ILineDefinitionForEditing editing = definition(m_store.find("linedefinition", "id", definition.getId()));
            definitions.put(definition.getId(), editing);
            definitionList.add(editing);
        }
        List<Map<String, String>> lines = m_store.select("contractline", r -> contractId.equals(r.get("contractid")));
        lines.sort(Comparator.comparing(r -> Long.parseLong(r.get("id"))));
        List<ILineInstance> instances = new ArrayList<ILineInstance>();
        for (Map<String, String> line : lines)
        {
            ILineDefinitionForEditing definition = definitions.get(line.get("linedefinitionid"));
            if (definition == null)
                definition = definition(m_store.find("linedefinition", "id", line.get("linedefinitionid")));
            Map<String, String> values = new HashMap<String, String>();
            for (Map<String, String> value : m_store.select("contractlinevalue", r -> line.get("id").equals(r.get("lineid"))))
                values.put(value.get("fieldid"), value.get("value"));
            List<IFieldInstance> fields = new ArrayList<IFieldInstance>();
            for (Object field : definition.getFields())
                fields.add(field((Field) field, values.get(((Field) field).m_id)));
            ILineDefinitionForEditing lineDefinition = definition;
            instances.add(new ILineInstance() {
                public ILineDefinitionForEditing getLineDefinition()
                {
                    return lineDefinition;
                }

                public List getValues()
                {
                    return fields;
                }
            });
        }
        return new LinesData(definitionList, instances);
    }

    /** Removes every line of the contract with its values; how many lines there were. */
    public int deleteAllLines(String contractId)
    {
        for (Map<String, String> line : m_store.select("contractline", r -> contractId.equals(r.get("contractid"))))
            m_store.delete("contractlinevalue", r -> line.get("id").equals(r.get("lineid")));
        return m_store.delete("contractline", r -> contractId.equals(r.get("contractid")));
    }

    private ILineDefinitionForEditing definition(Map<String, String> record)
    {
        List<Field> fields = new ArrayList<Field>();
        for (Map<String, String> link : m_store.select("linedefinitionfield", r -> record.get("id").equals(r.get("linedefinition"))))
        {
            Map<String, String> field = m_store.find("datadefinition", "id", link.get("datadefinition"));
            fields.add(new Field(field, m_store.find("datadomain", "id", field.get("datadomain"))));
        }
        return new ILineDefinitionForEditing() {
            public String getId()
            {
                return record.get("id");
            }

            public String getName()
            {
                return record.get("name");
            }

            public String getLabel()
            {
                return record.get("label") != null ? record.get("label") : record.get("name");
            }

            public List getFields()
            {
                return fields;
            }
        };
    }

    private static IFieldInstance field(Field definition, String value)
    {
        DataTypeEnum type = definition.getValueType();
        boolean set = value != null && !value.isEmpty();
        return new IFieldInstance() {
            public IFieldDefinitionForEditing getFieldDefinition()
            {
                return definition;
            }

            public Object getValue()
            {
                return !set ? null : type == DataTypeEnum.DATE ? getDateValue()
                    : type == DataTypeEnum.STRING ? value : getNumberValue();
            }

            public String getStringValue()
            {
                return value;
            }

            public java.util.Date getDateValue()
            {
                return set && type == DataTypeEnum.DATE ? StoreValues.date(value) : null;
            }

            public BigDecimal getNumberValue()
            {
                return set && (type == DataTypeEnum.DECIMAL || type == DataTypeEnum.CURRENCY) ? new BigDecimal(value) : null;
            }
        };
    }

    /** A field of a line definition: its data definition and data domain. */
    private static final class Field implements IFieldDefinitionForEditing
    {
        private final String m_id;
        private final Map<String, String> m_field;
        private final Map<String, String> m_domain;

        Field(Map<String, String> field, Map<String, String> domain)
        {
            m_id = field.get("id");
            m_field = field;
            m_domain = domain;
        }

        public String getName()
        {
            return m_field.get("name");
        }

        public String getLabel()
        {
            return m_field.get("label");
        }

        public FieldMandatoryFlagEnum getMandatoryFlag()
        {
            return FieldMandatoryFlagEnum.NONE;
        }

        public String getDataDomainName()
        {
            return m_domain.get("name");
        }

        public DataTypeEnum getValueType()
        {
            return DataTypeEnum.get(m_domain.get("valuetype"));
        }

        public Integer getSize()
        {
            return m_domain.get("size") == null ? null : Integer.valueOf(m_domain.get("size"));
        }

        public Integer getDigits()
        {
            return m_domain.get("digits") == null ? null : Integer.valueOf(m_domain.get("digits"));
        }

        public BigDecimal getMinValue()
        {
            return m_domain.get("min") == null ? null : new BigDecimal(m_domain.get("min"));
        }

        public BigDecimal getMaxValue()
        {
            return m_domain.get("max") == null ? null : new BigDecimal(m_domain.get("max"));
        }
    }
}
