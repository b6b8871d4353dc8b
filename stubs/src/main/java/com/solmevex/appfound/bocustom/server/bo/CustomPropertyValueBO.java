// Stand-in for the platform's custom property values: what an object holds for the custom property
// definitions of its kind (table "custompropertydefinition", objecttype). Store table
// "custompropertyvalue" (id, objecttype, objectid, definitionid, value: a text as it is, a decimal
// as written, a date as its ISO-8601 instant); an object without a value has no record.
package com.solmevex.appfound.bocustom.server.bo;

import com.solmevex.appfound.bocustom.ICustomPropertyValueProperties;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomPropertyValueBO
{
    private static final String DEFINITIONS = "custompropertydefinition";
    private static final String VALUES = "custompropertyvalue";

    private static final CustomPropertyValueBO s_instance = new CustomPropertyValueBO();

    private final DataStore m_store = DataStore.getInstance();

    public static CustomPropertyValueBO getInstance()
    {
        return s_instance;
    }

    /**
     * One entry per definition of the object's kind, in the order they were defined; when the
     * object's id is given, each carries the object's value.
     */
    public List getPropertyValuesForObject(BoInfo boInfo)
    {
        List<CustomPropValueData> values = new ArrayList<CustomPropValueData>();
        for (Map<String, String> definition : m_store.select(DEFINITIONS, r -> boInfo.getObjectName().equals(r.get("objecttype"))))
        {
            DataTypeEnum type = DataTypeEnum.get(definition.get("datatype"));
            CustomPropValueData data = new CustomPropValueData(definition.get("id"), definition.get("name"),
                definition.get("label"), type, FormEntryTypeEnum.valueOf(definition.get("entrytype")),
                listValues(definition.get("valuelistid")));
            data.setSimpleSetDefinitionId(definition.get("valuelistid"));
            Map<String, String> stored = boInfo.getObjectId() == null ? null : value(boInfo.getObjectName(),
                boInfo.getObjectId(), definition.get("id"));
            String text = stored == null ? null : stored.get("value");
            if (text != null)
            {
                if (type == DataTypeEnum.STRING)
                    data.setStringValue(text);
                else if (type == DataTypeEnum.DATE)
                    data.setDateValue(StoreValues.date(text));
                else
                    data.setDecimalValue(new BigDecimal(text));
            }
            values.add(data);
        }
        return values;
    }

    /** Stores each given value (ICustomPropertyValueProperties) as the object's value of its definition. */
    public void saveValues(String objectName, String objectId, List values)
    {
        for (ICustomPropertyValueProperties props : (List<ICustomPropertyValueProperties>) values)
        {
            String definitionId = props.getCustomPropertyDefinitionId();
            m_store.delete(VALUES, r -> objectName.equals(r.get("objecttype")) && objectId.equals(r.get("objectid"))
                && definitionId.equals(r.get("definitionid")));
            String text = props.getDataType() == DataTypeEnum.STRING ? props.getStringValue()
                : props.getDataType() == DataTypeEnum.DATE ? StoreValues.text(props.getDateValue())
                : props.getDecimalValue() == null ? null : props.getDecimalValue().toPlainString();
            if (text == null)
                continue;
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("objecttype", objectName);
            record.put("objectid", objectId);
            record.put("definitionid", definitionId);
            record.put("value", text);
            m_store.insert(VALUES, record);
        }
    }

    /** Stores each given value (ICustomPropertyValueProperties) as the value of the object the BoInfo names. */
    public void batchUpdateCustomPropertyValues(BoInfo boInfo, List values)
    {
        saveValues(boInfo.getObjectName(), boInfo.getObjectId(), values);
    }

    /** The object's value record of the definition, or null. */
    private Map<String, String> value(String objectName, String objectId, String definitionId)
    {
        List<Map<String, String>> found = m_store.select(VALUES, r -> objectName.equals(r.get("objecttype"))
            && objectId.equals(r.get("objectid")) && definitionId.equals(r.get("definitionid")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List listValues(String valueListId)
    {
        List values = new ArrayList();
        if (valueListId == null)
            return values;
        for (SSetUpValuesListData value : (List<SSetUpValuesListData>) SimpleSetUpBO.getInstance().getSimpleSetupValuesList(valueListId))
        {
            values.add(value.getDataType() == DataTypeEnum.STRING ? value.getStringValue()
                : value.getDataType() == DataTypeEnum.DATE ? value.getDateValue() : value.getDecimalValue());
        }
        return values;
    }
}
