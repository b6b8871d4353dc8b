// Stand-in for the platform's loader of line definitions: the stored definitions of one parent
// object, in stored order; inactive ones only when asked for.
package com.solmevex.appfound.line.server.bo;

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

    public List<ILineDefinition> getLineDefinitions(String parentId, ParentObjectTypeEnum parentType,
        boolean includeInactive) throws PersistenceException
    {
        List<ILineDefinition> definitions = new ArrayList<ILineDefinition>();
        for (Map<String, String> record : DataStore.getInstance().select("linedefinition",
                r -> r.get("parent").equals(parentId) && r.get("parenttype").equals(parentType.name())
                     && (includeInactive || !"false".equals(r.get("active")))))
        {
            String name = record.get("name");
            boolean sourcing = Boolean.parseBoolean(record.get("sourcing"));
            definitions.add(new ILineDefinition() {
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
