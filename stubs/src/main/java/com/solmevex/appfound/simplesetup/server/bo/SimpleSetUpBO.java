// Stand-in for the platform's simple-setup business object: the value lists and their values.
// Store tables: "valuelist" (id, name, description, datatype = String|Date|Decimal|Currency,
// system, active: true|false) and "valuelistvalue" (id, valuelistid, value, description, active).
// A value is kept as text: a decimal as written, a date as yyyy-mm-dd. Lists and values share one
// id space, so an id names either a list or a value; a value's definition has its list as parent.
package com.solmevex.appfound.simplesetup.server.bo;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.simplesetup.ILoadSimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.ISimpleSetupValueProperties;
import com.solmevex.appfound.simplesetup.common.data.ActiveValueData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpNameData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.common.data.SimpleSetupDefinitionData;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleSetUpBO
{
    private static final String LISTS = "valuelist";
    private static final String VALUES = "valuelistvalue";

    private static final SimpleSetUpBO s_instance = new SimpleSetUpBO();

    private final DataStore m_store = DataStore.getInstance();

    public static SimpleSetUpBO getInstance()
    {
        return s_instance;
    }

    /** The list with this name (ignoring case), or null. */
    public SSetUpData getByName(String name) throws SSetUpException
    {
        List<Map<String, String>> lists = m_store.select(LISTS, r -> r.get("name").equalsIgnoreCase(name));
        if (lists.isEmpty())
            return null;
        Map<String, String> list = lists.get(0);
        return new SSetUpData(list.get("id"), list.get("name"), list.get("description"), type(list),
            flag(list, "system") ? 1 : 0, flag(list, "active") ? 1 : 0);
    }

    /** Every list, by name. */
    public IDataIterator getAllNames() throws SSetUpException
    {
        List<Map<String, String>> lists = m_store.select(LISTS, r -> true);
        lists.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<SSetUpNameData> names = new ArrayList<SSetUpNameData>();
        for (Map<String, String> list : lists)
            names.add(new SSetUpNameData(list.get("name"), list.get("description"), type(list),
                flag(list, "system") ? 1 : 0, flag(list, "active") ? 1 : 0));
        return new DataIterator(names);
    }

    /** The values of the list, in the order they were added. */
    public List getSimpleSetupValuesList(String valueListId)
    {
        Map<String, String> list = m_store.find(LISTS, "id", valueListId);
        List<SSetUpValuesListData> values = new ArrayList<SSetUpValuesListData>();
        if (list == null)
            return values;
        DataTypeEnum type = type(list);
        for (Map<String, String> value : m_store.select(VALUES, r -> valueListId.equals(r.get("valuelistid"))))
        {
            String text = value.get("value");
            boolean decimal = type == DataTypeEnum.DECIMAL || type == DataTypeEnum.CURRENCY;
            values.add(new SSetUpValuesListData(value.get("id"), type, type == DataTypeEnum.STRING ? text : null,
                decimal ? new BigDecimal(text) : null, type == DataTypeEnum.DATE ? toDate(text) : null,
                value.get("description"), flag(value, "active")));
        }
        return values;
    }

    public ILoadSimpleSetupDefinitionData loadSimpleSetupDefinition(String id)
    {
        SimpleSetupDefinitionData definition = getSimpleSetupDefinitionData(id);
        return () -> definition;
    }

    /** The list or value with this id, or null. */
    public SimpleSetupDefinitionData getSimpleSetupDefinitionData(String id)
    {
        Map<String, String> list = m_store.find(LISTS, "id", id);
        if (list != null)
            return new SimpleSetupDefinitionData(id, list.get("name"), list.get("description"), type(list),
                flag(list, "active"), flag(list, "system"), null);
        Map<String, String> value = m_store.find(VALUES, "id", id);
        if (value == null)
            return null;
        Map<String, String> parent = m_store.find(LISTS, "id", value.get("valuelistid"));
        return new SimpleSetupDefinitionData(id, value.get("value"), value.get("description"), type(parent),
            flag(value, "active"), flag(parent, "system"), parent.get("id"));
    }

    /** Stores the description and the active flag of the list or value. */
    public void updateSimpleSetupDefinition(SimpleSetupDefinitionData definition)
    {
        String table = definition.getParentId() == null ? LISTS : VALUES;
        m_store.update(table, r -> definition.getId().equals(r.get("id")), r -> {
            r.put("description", definition.getDescription());
            r.put("active", String.valueOf(definition.isActive()));
        });
    }

    /**
     * Adds a value to its list; the value must be of the list's data type and not yet in the list
     * (text ignoring case, numbers and dates by value). The new value's id.
     */
    public String createSimpleSetupValue(ISimpleSetupValueProperties props)
        throws SSetUpException, DuplicateKeyException
    {
        String listId = props.getSimpleSetupDefinitionId();
        Map<String, String> list = m_store.find(LISTS, "id", listId);
        if (list == null)
            throw new SSetUpException("No value list has the id " + listId);
        DataTypeEnum type = props.getDataType();
        if (type != type(list))
            throw new SSetUpException("The value list " + list.get("name") + " holds " + type(list)
                + " values, not " + type + " values");
        String text;
        if (type == DataTypeEnum.STRING)
            text = props.getStringValue();
        else if (type == DataTypeEnum.DATE)
            text = props.getDateValue() == null ? null
                : props.getDateValue().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString();
        else
            text = props.getDecimalValue() == null ? null : props.getDecimalValue().toPlainString();
        if (text == null)
            throw new SSetUpException("The value is missing");
        for (SSetUpValuesListData existing : (List<SSetUpValuesListData>) getSimpleSetupValuesList(listId))
        {
            boolean same = type == DataTypeEnum.STRING ? text.equalsIgnoreCase(existing.getStringValue())
                : type == DataTypeEnum.DATE ? toDate(text).equals(existing.getDateValue())
                : new BigDecimal(text).compareTo(existing.getDecimalValue()) == 0;
            if (same)
                throw new DuplicateKeyException("The value list " + list.get("name") + " already holds " + text);
        }
        Map<String, String> value = new LinkedHashMap<String, String>();
        value.put("id", nextId());
        value.put("valuelistid", listId);
        value.put("value", text);
        if (props.getDescription() != null)
            value.put("description", props.getDescription());
        value.put("active", String.valueOf(props.isActive()));
        return m_store.insert(VALUES, value).get("id");
    }

    /** Stores the description and the active flag (1 or 0) of each given value of the list. */
    public void updateValues(String valueListId, List values) throws PersistenceException
    {
        for (SSetUpData data : (List<SSetUpData>) values)
        {
            int changed = m_store.update(VALUES,
                r -> data.getPkid().equals(r.get("id")) && valueListId.equals(r.get("valuelistid")), r -> {
                    r.put("description", data.getDescription());
                    r.put("active", String.valueOf(data.getActive() == 1));
                });
            if (changed == 0)
                throw new PersistenceException("The value list " + valueListId + " has no value " + data.getPkid());
        }
    }

    /** One more than the highest numeric id lists and values have held (deleted ones included). */
    private String nextId()
    {
        return String.valueOf(Math.max(m_store.highestId(LISTS), m_store.highestId(VALUES)) + 1);
    }

    private static DataTypeEnum type(Map<String, String> list)
    {
        return DataTypeEnum.get(list.get("datatype"));
    }

    private static boolean flag(Map<String, String> record, String field)
    {
        return Boolean.parseBoolean(record.get(field));
    }

    private static Date toDate(String text)
    {
        return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** The id of the list with this name (ignoring case), or null. */
    public String getIdByName(String listName)
    {
        List<Map<String, String>> lists = m_store.select(LISTS, r -> r.get("name").equalsIgnoreCase(listName));
        return lists.isEmpty() ? null : lists.get(0).get("id");
    }

    /** The id of the value (ignoring case) in the list with this name, or null. */
    public String getIdByNameAndType(String name, String listName)
    {
        String listId = getIdByName(listName);
        List<Map<String, String>> values = m_store.select(VALUES,
            r -> r.get("valuelistid").equals(listId) && r.get("value").equalsIgnoreCase(name));
        return values.isEmpty() ? null : values.get(0).get("id");
    }

    /** The active values (ActiveValueData) of the list with this name, in the order they were added. */
    public ArrayList getActiveValueList(String listName) throws ObjectNotFoundException
    {
        String listId = getIdByName(listName);
        if (listId == null)
            throw new ObjectNotFoundException("No value list is named " + listName);
        ArrayList values = new ArrayList();
        for (Map<String, String> value : m_store.select(VALUES,
            r -> listId.equals(r.get("valuelistid")) && Boolean.parseBoolean(r.get("active"))))
            values.add(new ActiveValueData(value.get("id"), value.get("value")));
        return values;
    }

    /** The active values of the string list with this name as IdName (id, value text); empty for an unknown list. */
    public List getActiveValueListForStringType(String listName)
    {
        String listId = getIdByName(listName);
        List values = new ArrayList();
        for (Map<String, String> value : m_store.select(VALUES,
            r -> listId != null && listId.equals(r.get("valuelistid")) && Boolean.parseBoolean(r.get("active"))))
            values.add(new com.solmevex.infra.common.IdName(value.get("id"), value.get("value")));
        return values;
    }
}
