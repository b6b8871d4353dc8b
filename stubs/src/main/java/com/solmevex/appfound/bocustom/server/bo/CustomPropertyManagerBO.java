// Stand-in for the platform's custom property manager: the custom property definitions. Store
// table "custompropertydefinition" (id, name, label, description, objecttype, datatype,
// entrytype = FREE_FORM|LIST_OF_VALUES|FREE_FORM_LOV, searchable, valuelistid,
// updatedonamendment); names are unique ignoring case.
package com.solmevex.appfound.bocustom.server.bo;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.common.BOCustomPropertiesSortingType;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.DuplicateNameException;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomPropertyManagerBO
{
    private static final String TABLE = "custompropertydefinition";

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
