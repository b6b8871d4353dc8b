// Stand-in for the platform's contract manager: contracts of the store (table contract) by number and id.
package com.solmevex.appfound.contractmanager.contract.server;

import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractManagerException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class ContractManagerBO
{
    private static final ContractManagerBO s_instance = new ContractManagerBO();

    public static ContractManagerBO getInstance()
    {
        return s_instance;
    }

    /** The id of the contract with this number, or null. */
    public String getContractIdByContractNumber(int number)
    {
        Map<String, String> contract = DataStore.getInstance().find("contract", "number", Integer.toString(number));
        return contract == null ? null : contract.get("id");
    }

    public ContractData getContract(String id) throws ContractManagerException, ObjectNotFoundException
    {
        Map<String, String> contract = DataStore.getInstance().find("contract", "id", id);
        if (contract == null)
            throw new ObjectNotFoundException("No contract with id " + id);
        return new ContractData(contract);
    }
}
