// Stand-in for the platform's store of the term values of contracts (table "contractterm": id,
// contractid, termid, value as the term-definition store keeps values, revision).
package com.solmevex.appfound.contractmanager.btv.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.btv.common.ContractBTVData;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractBTVBO
{
    private static final ContractBTVBO s_instance = new ContractBTVBO();

    private final DataStore m_store = DataStore.getInstance();

    public static ContractBTVBO getInstance()
    {
        return s_instance;
    }

    /** The value of the term on the contract. */
    public ContractBTVData getTermValue(String contractId, String termId) throws ObjectNotFoundException
    {
        return new ContractBTVData(record(contractId, termId), m_store.find("termdefinition", "id", termId));
    }

    /** A contract holds a term once. */
    public void addTermValue(IUserInfo uc, String contractId, String termId, String value) throws DuplicateKeyException
    {
        synchronized (m_store)
        {
            if (!find(contractId, termId).isEmpty())
                throw new DuplicateKeyException("The contract " + contractId + " already has the term " + termId);
            Map<String, String> record = new HashMap<String, String>();
            record.put("contractid", contractId);
            record.put("termid", termId);
            record.put("value", value);
            record.put("revision", "1");
            record.put("modifiedby", uc.getId());
            record.put("modifiedon", StoreValues.text(new Date()));
            m_store.insert("contractterm", record);
        }
    }

    public void updateTermValue(IUserInfo uc, String contractId, String termId, String value)
        throws ObjectNotFoundException
    {
        String id = record(contractId, termId).get("id");
        m_store.update("contractterm", r -> id.equals(r.get("id")), r -> {
            r.put("value", value);
            r.put("revision", String.valueOf(Integer.parseInt(r.get("revision")) + 1));
            r.put("modifiedby", uc.getId());
            r.put("modifiedon", StoreValues.text(new Date()));
        });
    }

    public void removeTermValue(String contractId, String termId) throws ObjectNotFoundException
    {
        String id = record(contractId, termId).get("id");
        m_store.delete("contractterm", r -> id.equals(r.get("id")));
    }

    private List<Map<String, String>> find(String contractId, String termId)
    {
        return m_store.select("contractterm", r -> contractId.equals(r.get("contractid")) && termId.equals(r.get("termid")));
    }

    private Map<String, String> record(String contractId, String termId) throws ObjectNotFoundException
    {
        List<Map<String, String>> found = find(contractId, termId);
        if (found.isEmpty())
            throw new ObjectNotFoundException("The contract " + contractId + " has no term " + termId);
        return found.get(0);
    }
}
