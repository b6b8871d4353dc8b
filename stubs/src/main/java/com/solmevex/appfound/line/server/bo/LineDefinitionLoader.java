// Stand-in for the platform's loader of line definitions: the stored definitions of one parent
// object, in stored order; inactive ones only when asked for. A contract's line definitions are
// those of its template. Their fields: table "linedefinitionfield" (linedefinition, datadefinition,
// in order) naming records of table "datadefinition".
package com.solmevex.appfound.line.server.bo;

import com.solmevex.appfound.datatype.server.persistence.DataDefinitionViewableData;
import com.solmevex.appfound.line.ILineDefinition;
import com.solmevex.appfound.line.ParentObjectTypeEnum;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineDefinitionLoader
{
    private static final LineDefinitionLoader s_instance = new LineDefinitionLoader();

    public static LineDefinitionLoader getInstance()
    {
        return s_instance;
    }

    /** The active line definitions of the parent. */
    public List<ILineDefinition> getLineDefinitions(String parentId, ParentObjectTypeEnum parentType)
        throws PersistenceException
    {
        if (parentType == ParentObjectTypeEnum.CONTRACT_INSTANCE)
        {
            Map<String, String> contract = DataStore.getInstance().find("contract", "id", parentId);
            String templateId = contract == null ? null : contract.get("templateid");
            return templateId == null ? new ArrayList<ILineDefinition>()
                : getLineDefinitions(templateId, ParentObjectTypeEnum.CONTRACT_TEMPLATE, false);
        }
        return getLineDefinitions(parentId, parentType, false);
    }

    public List<ILineDefinition> getLineDefinitions(String parentId, ParentObjectTypeEnum parentType,
        boolean includeInactive) throws PersistenceException
    {
        List<ILineDefinition> definitions = new ArrayList<ILineDefinition>();
        for (Map<String, String> record : DataStore.getInstance().select("linedefinition",
                r -> r.get("parent").equals(parentId) && r.get("parenttype").equals(parentType.name())
                     && (includeInactive || !"false".equals(r.get("active")))))
        {
            String id = record.get("id");
            String name = record.get("name");
            boolean sourcing = Boolean.parseBoolean(record.get("sourcing"));
            definitions.add(new ILineDefinition() {
                public String getId()
                {
                    return id;
                }

                public List getFields()
                {
                    List<DataDefinitionViewableData> fields = new ArrayList<DataDefinitionViewableData>();
                    for (Map<String, String> link : DataStore.getInstance().select("linedefinitionfield",
                            r -> id.equals(r.get("linedefinition"))))
                        fields.add(new DataDefinitionViewableData(
                            DataStore.getInstance().find("datadefinition", "id", link.get("datadefinition"))));
                    return fields;
                }

                public String getName()
                {
                    return name;
                }

                public boolean isSourcingLine()
                {
                    return sourcing;
                }
            });
        }
        return definitions;
    }
}
