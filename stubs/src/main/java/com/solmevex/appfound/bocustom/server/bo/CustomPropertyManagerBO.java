// Stand-in for the platform's custom property manager: the custom property definitions. Store
// table "custompropertydefinition" (id, name, label, description, objecttype, datatype,
// entrytype = FREE_FORM|LIST_OF_VALUES|FREE_FORM_LOV, searchable, valuelistid,
// updatedonamendment); names are unique ignoring case.
package com.solmevex.appfound.bocustom.server.bo;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.common.BOCustomPropertiesSortingType;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.DuplicateNameException;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomPropertyManagerBO
{
    private static final String TABLE = "custompropertydefinition";
    private static final String VALUES = "custompropertyvalue";

    private final DataStore m_store = DataStore.getInstance();

    public static CustomPropertyManagerBO createInstance()
    {
        return new CustomPropertyManagerBO();
    }

    /** Every definition, sorted by name ("asc" or "desc"). */
    public IDataIterator getAllCustomProperties(String sortField, String order) throws PersistenceException
    {
        if (!BOCustomPropertiesSortingType.BO_NAME.toString().equals(sortField))
            throw new PersistenceException("Custom properties cannot be sorted by " + sortField);
        List<Map<String, String>> records = m_store.select(TABLE, r -> true);
        Comparator<Map<String, String>> byName = Comparator.comparing(r -> r.get("name"));
        records.sort("desc".equalsIgnoreCase(order) ? byName.reversed() : byName);
        List<ICustomPropertyDefinition> definitions = new ArrayList<ICustomPropertyDefinition>();
        for (Map<String, String> record : records)
            definitions.add(new StoredDefinition(record));
        return new DataIterator(definitions);
    }

    public ICustomPropertyDefinition loadCustomPropertyDefinition(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find(TABLE, "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No custom property definition has the id " + id);
        return new StoredDefinition(record);
    }

    /** Stores the definition; its new id. */
    public String createCustomPropertyDefinition(ICustomPropertyDefinition definition) throws DuplicateNameException
    {
        if (definition.getObjectType() == null || definition.getDataType() == null
            || definition.getDataEntryType() == null)
            throw new SystemException("A custom property definition needs an object type, a data type and an entry type");
        synchronized (m_store)
        {
            if (!m_store.select(TABLE, r -> r.get("name").equalsIgnoreCase(definition.getName())).isEmpty())
                throw new DuplicateNameException("A custom property named " + definition.getName() + " already exists");
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("name", definition.getName());
            record.put("label", definition.getLabel());
            if (definition.getDescription() != null)
                record.put("description", definition.getDescription());
            record.put("objecttype", definition.getObjectType().toString());
            record.put("datatype", definition.getDataType().toString());
            record.put("entrytype", definition.getDataEntryType().name());
            record.put("searchable", String.valueOf(definition.getSearchable()));
            if (definition.getSimpleSetupId() != null)
                record.put("valuelistid", definition.getSimpleSetupId());
            record.put("updatedonamendment", String.valueOf(definition.isUpdatedOnAmendmentActivation()));
            return m_store.insert(TABLE, record).get("id");
        }
    }

    /** A stored definition; the value list's name is read from the simple setup. */
    /** The definitions for this kind of object (its stored name), in stored order. */
    public IDataIterator getCustomPropertiesByBoName(String boName) throws PersistenceException
    {
        List<ICustomPropertyDefinition> definitions = new ArrayList<ICustomPropertyDefinition>();
        for (Map<String, String> record : m_store.select(TABLE, r -> boName.equals(r.get("objecttype"))))
            definitions.add(new StoredDefinition(record));
        return new DataIterator(definitions);
    }

    /**
     * The value of every custom property of this kind of object on the object (table
     * "custompropertyvalue": objecttype, objectid, definitionid, value as text); null values for
     * properties never set.
     */
    public List<CustomPropValueData> getCustomPropertyValues(String boName, String objectId)
    {
        List<CustomPropValueData> values = new ArrayList<CustomPropValueData>();
        for (Map<String, String> record : m_store.select(TABLE, r -> boName.equals(r.get("objecttype"))))
        {
            List<Map<String, String>> stored = m_store.select(VALUES,
                r -> objectId.equals(r.get("objectid")) && record.get("id").equals(r.get("definitionid")));
            String text = stored.isEmpty() ? null : stored.get(0).get("value");
            DataTypeEnum type = DataTypeEnum.get(record.get("datatype"));
            boolean decimal = type == DataTypeEnum.DECIMAL || type == DataTypeEnum.CURRENCY;
            values.add(new CustomPropValueData(record.get("name"), record.get("label"),
                type == DataTypeEnum.STRING ? text : null, decimal && text != null ? new BigDecimal(text) : null,
                type == DataTypeEnum.DATE ? StoreValues.date(text) : null));
        }
        return values;
    }

    /**
     * Sets the object's value of the custom property of this name (ignoring case): the string, the
     * number or the date, as the property's data type asks; a list-of-values property takes only
     * a value of its list. A null value clears it.
     */
    public void setCustomPropertyValue(String boName, String objectId, String name, String stringValue,
        BigDecimal decimalValue, Date dateValue) throws ObjectNotFoundException, ValidationException
    {
        List<Map<String, String>> found = m_store.select(TABLE,
            r -> boName.equals(r.get("objecttype")) && r.get("name").equalsIgnoreCase(name));
        if (found.isEmpty())
            throw new ObjectNotFoundException("No custom property of " + boName + " is named " + name);
        Map<String, String> record = found.get(0);
        DataTypeEnum type = DataTypeEnum.get(record.get("datatype"));
        String text = type == DataTypeEnum.STRING ? stringValue
            : type == DataTypeEnum.DATE ? StoreValues.text(dateValue)
            : decimalValue == null ? null : decimalValue.toPlainString();
        if (text != null && "LIST_OF_VALUES".equals(record.get("entrytype")) && record.get("valuelistid") != null)
        {
            boolean listed = false;
            for (Map<String, String> value : m_store.select("valuelistvalue",
                    r -> record.get("valuelistid").equals(r.get("valuelistid"))))
                listed |= value.get("value").equalsIgnoreCase(text);
            if (!listed)
                throw new ValidationException(text + " is not a value of the list of the custom property " + name + ".");
        }
        m_store.delete(VALUES, r -> objectId.equals(r.get("objectid")) && record.get("id").equals(r.get("definitionid")));
        if (text != null)
        {
            Map<String, String> value = new LinkedHashMap<String, String>();
            value.put("objecttype", boName);
            value.put("objectid", objectId);
            value.put("definitionid", record.get("id"));
            value.put("value", text);
            m_store.insert(VALUES, value);
        }
    }

    private static final class StoredDefinition implements ICustomPropertyDefinition
    {
        private final Map<String, String> m_record;

        StoredDefinition(Map<String, String> record)
        {
            m_record = record;
        }

        public String getId()
        {
            return m_record.get("id");
        }

        public String getName()
        {
            return m_record.get("name");
        }

        public String getLabel()
        {
            return m_record.get("label");
        }

        public String getDescription()
        {
            return m_record.get("description");
        }

        public CustomPropertyObjectTypeEnum getObjectType()
        {
            return CustomPropertyObjectTypeEnum.get(m_record.get("objecttype"));
        }

        public DataTypeEnum getDataType()
        {
            return DataTypeEnum.get(m_record.get("datatype"));
        }

        public FormEntryTypeEnum getDataEntryType()
        {
            return FormEntryTypeEnum.valueOf(m_record.get("entrytype"));
        }

        public boolean getSearchable()
        {
            return Boolean.parseBoolean(m_record.get("searchable"));
        }

        /** Definitions are not changed once made. */
        public boolean isUpdateEnabled()
        {
            return false;
        }

        public String getSimpleSetupId()
        {
            return m_record.get("valuelistid");
        }

        public String getSimpleSetupName()
        {
            if (getSimpleSetupId() == null)
                return null;
            ISimpleSetupDefinitionData list = SimpleSetUpBO.getInstance().loadSimpleSetupDefinition(getSimpleSetupId())
                .getSimpleSetupDefinitionData();
            return list == null ? null : list.getName();
        }

        public boolean isUpdatedOnAmendmentActivation()
        {
            return Boolean.parseBoolean(m_record.get("updatedonamendment"));
        }
    }
}
