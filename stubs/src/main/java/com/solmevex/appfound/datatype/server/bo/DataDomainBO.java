// Stand-in for the platform's data domains, read from table "datadomain".
package com.solmevex.appfound.datatype.server.bo;

import com.solmevex.appfound.datatype.server.persistence.DataDomainData;
import com.solmevex.infra.persistence.common.exception.ObjectNotFoundPersistenceException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class DataDomainBO
{
    private static final DataDomainBO s_instance = new DataDomainBO();

    public static DataDomainBO getInstance()
    {
        return s_instance;
    }

    public DataDomainData getDataDomain(String id) throws PersistenceException
    {
        Map<String, String> domain = DataStore.getInstance().find("datadomain", "id", id);
        if (domain == null)
            throw new ObjectNotFoundPersistenceException("No data domain has the id " + id);
        return new DataDomainData(domain);
    }
}
