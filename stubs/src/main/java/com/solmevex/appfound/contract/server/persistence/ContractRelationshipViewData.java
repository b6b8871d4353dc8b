// Stand-in for the platform's relationship of a contract (table "contractrelationship": id,
// fromcontractid, tocontractid, relationshipid).
package com.solmevex.appfound.contract.server.persistence;

import java.util.Map;

public class ContractRelationshipViewData
{
    private final Map<String, String> m_link;
    private final String m_relationshipName;

    public ContractRelationshipViewData(Map<String, String> link, String relationshipName)
    {
        m_link = link;
        m_relationshipName = relationshipName;
    }

    public String getContractRelationshipId()
    {
        return m_link.get("id");
    }

    public String getRelationshipName()
    {
        return m_relationshipName;
    }
}
