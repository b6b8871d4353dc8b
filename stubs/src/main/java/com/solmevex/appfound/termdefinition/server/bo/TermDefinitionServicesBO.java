// Stand-in for the platform's term definition business object. Store tables "termdefinition" (id,
// name, internalname, label, datatype = TEXT|NUMERIC|DATE, entrytype = ENTERED_VALUE|
// LIST_OF_VALUES|BOTH, mandatory = NONE|EXECUTE|PRESENT, system = true|false) and "termvalue" (id,
// termid, value: text as given, a number as a plain decimal, a date as its ISO-8601 instant). A
// name (any case) is given to one term only; a created term's internal name is its name. A list
// holds a value once: text ignoring case, numbers and dates by value.
package com.solmevex.appfound.termdefinition.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.termdefinition.ITermDefinitionEditorData;
import com.solmevex.appfound.termdefinition.ITermDefinitionProperties;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;
import com.solmevex.appfound.termdefinition.server.persistence.DateTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.NumericTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.TermDefinitionData;
import com.solmevex.appfound.termdefinition.server.persistence.TextTermValue;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TermDefinitionServicesBO
{
    private static final String TERMS = "termdefinition";
    private static final String VALUES = "termvalue";

    private static final TermDefinitionServicesBO s_instance = new TermDefinitionServicesBO();

    private final DataStore m_store = DataStore.getInstance();

    public static TermDefinitionServicesBO getInstance()
    {
        return s_instance;
    }

    /** The id of the term with this name (ignoring case), or null. */
    public String getIdByName(String name)
    {
        return firstId(r -> r.get("name").equalsIgnoreCase(name));
    }

    /** The id of the term with exactly this internal name, or null. */
    public String getIdByInternalName(String internalName)
    {
        return firstId(r -> r.get("internalname").equals(internalName));
    }

    /** The id of the first term with this label (ignoring case), or null. */
    public String getIdByLabel(String label)
    {
        return firstId(r -> r.get("label").equalsIgnoreCase(label));
    }

    public ITermDefinitionEditorData loadTermDefinition(IUserInfo uc, IdData id) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find(TERMS, "id", id.getId());
        if (record == null)
            throw new ObjectNotFoundException("No term definition has the id " + id.getId());
        return load(record);
    }

    /** The terms whose name and label match the criteria (a null criterion matches all), by name. */
    public IDataIterator searchTermDefinitions(StringSearchCriteria name, StringSearchCriteria label)
    {
        List<Map<String, String>> records = m_store.select(TERMS,
            r -> (name == null || name.matches(r.get("name"))) && (label == null || label.matches(r.get("label"))));
        records.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<ITermDefinitionEditorData> rows = new ArrayList<ITermDefinitionEditorData>();
        for (Map<String, String> record : records)
            rows.add(load(record));
        return new DataIterator(rows);
    }

    /** Stores the term and the values of its list; the new term's id. */
    public String createTermDefinition(IUserInfo uc, ITermDefinitionProperties props)
        throws DuplicateNameException, DuplicateKeyException
    {
        synchronized (m_store)
        {
            if (getIdByName(props.getName()) != null)
                throw new DuplicateNameException("A term definition named " + props.getName() + " already exists");
            List<String> texts = new ArrayList<String>();
            for (Object value : props.getValues() == null ? new ArrayList<Object>() : props.getValues())
            {
                String text = text(props.getDataType(), value);
                for (String other : texts)
                    if (same(props.getDataType(), text, other))
                        throw new DuplicateKeyException(text);
                texts.add(text);
            }
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("name", props.getName());
            record.put("internalname", props.getName());
            record.put("label", props.getLabel());
            record.put("datatype", props.getDataType().name());
            record.put("entrytype", props.getEntryType().name());
            record.put("mandatory", props.getMandatoryToOperation().name());
            record.put("system", String.valueOf(props.isSystemDefined()));
            String id = m_store.insert(TERMS, record).get("id");
            for (String text : texts)
                insertValue(id, text);
            return id;
        }
    }

    /** Adds the value to the term's list; the new value's id. */
    public String addTermValue(String termId, Object value) throws ObjectNotFoundException, DuplicateKeyException
    {
        synchronized (m_store)
        {
            TermDataTypeEnum type = dataType(termId);
            String text = text(type, value);
            if (findTermValue(termId, value) != null)
                throw new DuplicateKeyException(text);
            return insertValue(termId, text);
        }
    }

    /** The id of the value of the term's list that equals this value, or null. */
    public String findTermValue(String termId, Object value) throws ObjectNotFoundException
    {
        TermDataTypeEnum type = dataType(termId);
        String text = text(type, value);
        for (Map<String, String> stored : m_store.select(VALUES, r -> termId.equals(r.get("termid"))))
            if (same(type, text, stored.get("value")))
                return stored.get("id");
        return null;
    }

    /** Removes the value from the term's list; whether it was there. */
    public boolean deleteTermValue(String termId, String valueId)
    {
        return m_store.delete(VALUES, r -> termId.equals(r.get("termid")) && valueId.equals(r.get("id"))) > 0;
    }

    /** The page of pageSize values of the term's list from startIndex (counted from 0). */
    public IPageView getTermValues(String termId, int startIndex, int pageSize) throws ObjectNotFoundException
    {
        return new PageView(values(termId, dataType(termId)), startIndex, pageSize);
    }

    private String firstId(Predicate<Map<String, String>> where)
    {
        List<Map<String, String>> found = m_store.select(TERMS, where);
        return found.isEmpty() ? null : found.get(0).get("id");
    }

    private TermDataTypeEnum dataType(String termId) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find(TERMS, "id", termId);
        if (record == null)
            throw new ObjectNotFoundException("No term definition has the id " + termId);
        return TermDataTypeEnum.valueOf(record.get("datatype"));
    }

    private String insertValue(String termId, String text)
    {
        Map<String, String> record = new LinkedHashMap<String, String>();
        record.put("termid", termId);
        record.put("value", text);
        return m_store.insert(VALUES, record).get("id");
    }

    private TermDefinitionData load(Map<String, String> record)
    {
        TermDataTypeEnum type = TermDataTypeEnum.valueOf(record.get("datatype"));
        return new TermDefinitionData(record.get("id"), record.get("name"), record.get("label"), type,
            TermEntryTypeEnum.valueOf(record.get("entrytype")), TermMandatoryOptionEnum.valueOf(record.get("mandatory")),
            Boolean.parseBoolean(record.get("system")), values(record.get("id"), type));
    }

    /** The term's values, in the order they were added. */
    private List<Object> values(String termId, TermDataTypeEnum type)
    {
        List<Map<String, String>> records = m_store.select(VALUES, r -> termId.equals(r.get("termid")));
        records.sort(Comparator.comparing(r -> Long.parseLong(r.get("id"))));
        List<Object> values = new ArrayList<Object>();
        for (Map<String, String> r : records)
        {
            String id = r.get("id");
            String text = r.get("value");
            values.add(type == TermDataTypeEnum.TEXT ? new TextTermValue(id, text)
                : type == TermDataTypeEnum.NUMERIC ? new NumericTermValue(id, Double.parseDouble(text))
                : new DateTermValue(id, StoreValues.date(text)));
        }
        return values;
    }

    /** The value as the store keeps it; the value must be of the term's data type. */
    private static String text(TermDataTypeEnum type, Object value)
    {
        if (type == TermDataTypeEnum.TEXT && value instanceof TextTermValue)
            return ((TextTermValue) value).getValue();
        if (type == TermDataTypeEnum.NUMERIC && value instanceof NumericTermValue)
            return BigDecimal.valueOf(((NumericTermValue) value).getValue()).stripTrailingZeros().toPlainString();
        if (type == TermDataTypeEnum.DATE && value instanceof DateTermValue)
            return StoreValues.text(((DateTermValue) value).getValue());
        throw new PersistenceException("A " + type + " term cannot hold the value " + value);
    }

    private static boolean same(TermDataTypeEnum type, String text, String other)
    {
        if (type == TermDataTypeEnum.TEXT)
            return text.equalsIgnoreCase(other);
        if (type == TermDataTypeEnum.NUMERIC)
            return new BigDecimal(text).compareTo(new BigDecimal(other)) == 0;
        return StoreValues.date(text).equals(StoreValues.date(other));
    }
}
