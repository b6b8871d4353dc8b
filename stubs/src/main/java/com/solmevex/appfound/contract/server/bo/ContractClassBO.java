// Stand-in for the platform's contract class business object: keeps the classes in the store;
// a name (any case) is given to one class only.
package com.solmevex.appfound.contract.server.bo;

import com.solmevex.appfound.contract.server.persistence.ContractClassData;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContractClassBO
{
    private static final ContractClassBO s_instance = new ContractClassBO();

    public static ContractClassBO getInstance()
    {
        return s_instance;
    }

    public void createContractClass(ContractClassData data) throws DuplicateNameException
    {
        DataStore store = DataStore.getInstance();
        synchronized (store)
        {
            if (!store.select("contractclass", r -> r.get("name").equalsIgnoreCase(data.getName())).isEmpty())
                throw new DuplicateNameException("A contract class named " + data.getName() + " already exists");
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("name", data.getName());
            if (data.getDescription() != null)
                record.put("description", data.getDescription());
            store.insert("contractclass", record);
        }
    }

    /** Every stored class, ordered by name. */
    public List<ContractClassData> getContractClasses()
    {
        List<ContractClassData> classes = new ArrayList<ContractClassData>();
        for (Map<String, String> record : DataStore.getInstance().select("contractclass", r -> true))
        {
            ContractClassData data = new ContractClassData();
            data.setName(record.get("name"));
            data.setDescription(record.get("description"));
            classes.add(data);
        }
        classes.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return classes;
    }

    /** The class of this name (any case), or null. */
    public ContractClassData getContractClassByName(String name) throws com.solmevex.infra.common.FindException
    {
        for (ContractClassData data : getContractClasses())
            if (data.getName().equalsIgnoreCase(name))
                return data;
        return null;
    }
}
