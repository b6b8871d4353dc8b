// Stand-in for the platform's contract summary rows: a stored contract (table "contract") with
// its parties (table "contractparty") and, in a task list, the task (table "task") on it.
package com.solmevex.appfound.common;

import com.solmevex.infra.common.IdName;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ContractSummaryData implements IContractInfo, IIntUserContractProperties, IExtUserContractContactInfo
{
    private final Map<String, String> m_contract;
    private final Map<String, String> m_task;

    /** The contract alone, or with the task (may be null) assigned on it. */
    public ContractSummaryData(Map<String, String> contract, Map<String, String> task)
    {
        m_contract = contract;
        m_task = task;
    }

    public String getId()
    {
        return m_contract.get("id");
    }

    public String getContractId()
    {
        return m_contract.get("id");
    }

    public String getContractName()
    {
        return m_contract.get("name");
    }

    public String getContractTitle()
    {
        return m_contract.get("title");
    }

    public long getContractNumber()
    {
        return Long.parseLong(m_contract.get("number"));
    }

    public int getRevision()
    {
        return m_contract.get("revision") == null ? 0 : Integer.parseInt(m_contract.get("revision"));
    }

    public String getContractClass()
    {
        return m_contract.get("class");
    }

    public Object getContractStatus()
    {
        return m_contract.get("status");
    }

    public Object getCreationAction()
    {
        return m_contract.get("origin");
    }

    public Date getContractEffectiveStartDate()
    {
        return StoreValues.date(m_contract.get("effectivestart"));
    }

    /** The name of the primary external organization. */
    public String getCompanyName()
    {
        List parties = parties(false, "partyid");
        return parties.isEmpty() ? null : ((IdName) parties.get(0)).getName();
    }

    public String getInternalContactFirstName()
    {
        Map<String, String> contact = internalContact();
        return contact == null ? null : contact.get("firstname");
    }

    public String getInternalContactLastName()
    {
        Map<String, String> contact = internalContact();
        return contact == null ? null : contact.get("lastname");
    }

    public List getExternalPartyInfo()
    {
        return parties(false, "partyid");
    }

    public List getInternalPartyInfo()
    {
        return parties(true, "contactid");
    }

    public Date getAssignedOn()
    {
        return m_task == null ? null : StoreValues.date(m_task.get("assignedon"));
    }

    public Object getTaskType()
    {
        return m_task == null ? null : m_task.get("type");
    }

    /** Tasks here are all on contracts. */
    public Object getTaskTargetType()
    {
        return "CONTRACT";
    }

    private Map<String, String> internalContact()
    {
        List contacts = parties(true, "contactid");
        return contacts.isEmpty() ? null
            : DataStore.getInstance().find("party", "id", ((IdName) contacts.get(0)).getId());
    }

    private List parties(boolean internal, String field)
    {
        List<IdName> result = new ArrayList<IdName>();
        for (Map<String, String> link : DataStore.getInstance().select("contractparty",
                r -> getId().equals(r.get("contractid")) && String.valueOf(internal).equals(r.get("internal"))))
        {
            Map<String, String> party = link.get(field) == null ? null
                : DataStore.getInstance().find("party", "id", link.get(field));
            if (party != null)
                result.add(new IdName(party.get("id"), party.get("name") != null ? party.get("name")
                    : (party.get("firstname") + " " + party.get("lastname"))));
        }
        return result;
    }
}
