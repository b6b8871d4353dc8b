// Stand-in for the platform's contract related to another one, as seen from that one.
package com.solmevex.appfound.contract.server.persistence;

import java.util.Date;

public class ContractRelationData
{
    private final String m_relationshipName;
    private final Date m_creationDate;
    private final String m_createdById;
    private final String m_contractId;
    private final String m_contractName;
    private final long m_contractNumber;

    public ContractRelationData(String relationshipName, Date creationDate, String createdById, String contractId,
        String contractName, long contractNumber)
    {
        m_relationshipName = relationshipName;
        m_creationDate = creationDate;
        m_createdById = createdById;
        m_contractId = contractId;
        m_contractName = contractName;
        m_contractNumber = contractNumber;
    }

    public String getRelationshipName()
    {
        return m_relationshipName;
    }

    public Date getCreationDate()
    {
        return m_creationDate;
    }

    public String getCreatedById()
    {
        return m_createdById;
    }

    public String getContractId()
    {
        return m_contractId;
    }

    public String getContractName()
    {
        return m_contractName;
    }

    public long getContractNumber()
    {
        return m_contractNumber;
    }
}
