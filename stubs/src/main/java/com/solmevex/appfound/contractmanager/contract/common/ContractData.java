// Stand-in for the platform's contract as stored (table "contract", see ContractBO).
package com.solmevex.appfound.contractmanager.contract.common;

import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.contractmanager.contract.common.util.NegotiationTypeEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.PresentationMethodEnum;
import com.solmevex.infra.i18n.ContractNatureEnum;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

public class ContractData
{
    private final Map<String, String> m_contract;

    public ContractData(Map<String, String> contract)
    {
        m_contract = contract;
    }

    public String getId()
    {
        return m_contract.get("id");
    }

    public int getRevision()
    {
        return Integer.parseInt(m_contract.get("revision"));
    }

    public long getContractNumber()
    {
        return Long.parseLong(m_contract.get("number"));
    }

    public String getName()
    {
        return m_contract.get("name");
    }

    public String getTitle()
    {
        return m_contract.get("title");
    }

    public String getTemplateId()
    {
        return m_contract.get("templateid");
    }

    /** Buy, Sell or Other. */
    public String getCategory()
    {
        String category = m_contract.get("category");
        return category == null ? null : category.charAt(0) + category.substring(1).toLowerCase();
    }

    /** The contract class. */
    public String getType()
    {
        return m_contract.get("class");
    }

    public ContractNatureEnum getContractNature()
    {
        return ContractNatureEnum.get(m_contract.get("nature"));
    }

    public String getCurrencyCode()
    {
        return m_contract.get("currency");
    }

    public double getPreExecuteTotal()
    {
        return m_contract.get("pretotal") == null ? 0 : Double.parseDouble(m_contract.get("pretotal"));
    }

    public double getPostExecuteTotal()
    {
        return m_contract.get("posttotal") == null ? 0 : Double.parseDouble(m_contract.get("posttotal"));
    }

    /** The name of the status, e.g. Draft. */
    public String getStatus()
    {
        return ContractStatus.valueOf(m_contract.get("status")).toString();
    }

    public String getSubStatus()
    {
        return m_contract.get("substatus");
    }

    /** Clause Level or Accept Only, once the contract is presented. */
    public String getNegotiationType()
    {
        String type = m_contract.get("negotiationtype");
        if (type == null)
            return null;
        return NegotiationTypeEnum.valueOf(type) == NegotiationTypeEnum.CLAUSE_LEVEL ? "Clause Level" : "Accept Only";
    }

    /** Online, Offline or Email, once the contract is presented. */
    public String getPresentationMethod()
    {
        String method = m_contract.get("presentationmethod");
        if (method == null)
            return null;
        String name = PresentationMethodEnum.valueOf(method).name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    /** NGTR (authored), KMGR (filed), RNWL (quote), AMENDMENT or FILED_AMENDMENT. */
    public String getCreationOrigin()
    {
        return m_contract.get("origin");
    }

    public String getRegion()
    {
        return m_contract.get("region");
    }

    public String getNotes()
    {
        return m_contract.get("notes");
    }

    /** NotRequired, Pending, Approved or Rejected. */
    public String getApprovalStatus()
    {
        return m_contract.get("approvalstatus") == null ? "NotRequired" : m_contract.get("approvalstatus");
    }

    public Date getEffectiveStartDate()
    {
        return StoreValues.date(m_contract.get("effectivestart"));
    }

    public Date getEffectiveEndDate()
    {
        return StoreValues.date(m_contract.get("effectiveend"));
    }

    public Date getExecutionDate()
    {
        return StoreValues.date(m_contract.get("executiondate"));
    }

    public Date getTerminationEffectiveDate()
    {
        return StoreValues.date(m_contract.get("terminationeffective"));
    }

    public String getOwningOrganizationId()
    {
        return m_contract.get("owningorganization");
    }

    /** The contract an amendment amends, or null. */
    public String getBaseContractId()
    {
        return m_contract.get("basecontractid");
    }

    public Date getCreatedOn()
    {
        return StoreValues.date(m_contract.get("createdon"));
    }

    /** The login of the user who created the contract. */
    public String getCreatedBy()
    {
        return login(m_contract.get("createdby"));
    }

    public Date getModifiedOn()
    {
        return StoreValues.date(m_contract.get("modifiedon"));
    }

    public String getModifiedBy()
    {
        return login(m_contract.get("modifiedby"));
    }

    private static String login(String userId)
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", userId);
        return user == null ? userId : user.get("name");
    }
}
