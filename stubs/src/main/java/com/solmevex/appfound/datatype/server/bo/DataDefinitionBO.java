// Stand-in for the platform's data definitions, read from table "datadefinition".
package com.solmevex.appfound.datatype.server.bo;

import com.solmevex.appfound.datatype.server.persistence.DataDefinitionViewableData;
import com.solmevex.infra.persistence.common.exception.ObjectNotFoundPersistenceException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class DataDefinitionBO
{
    private static final DataDefinitionBO s_instance = new DataDefinitionBO();

    public static DataDefinitionBO getInstance()
    {
        return s_instance;
    }

    public DataDefinitionViewableData getDataDefinition(String id) throws PersistenceException
    {
        Map<String, String> definition = DataStore.getInstance().find("datadefinition", "id", id);
        if (definition == null)
            throw new ObjectNotFoundPersistenceException("No data definition has the id " + id);
        return new DataDefinitionViewableData(definition);
    }
}
