/*
 * Holds the ids describing a relationship between two contracts and exposes them through
 * ICreateContractRelationshipProperties. Callers fill it with setters before passing it on. Any id
 * that was never set reads as null.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.contract.ICreateContractRelationshipProperties;

public class CreateContractRelationshipProperties implements ICreateContractRelationshipProperties
{

    private String relationshipId;

    private String fromContractId;

    /**
     * Starts false, so the from-contract reads as not the base contract unless
     * setIsFromContractBaseContract(true) is called.
     */
    private boolean isFromRelation = false;

    private String toContractId;

    public void setRelationshipId(String relationshipId)
    {
        this.relationshipId = relationshipId;
    }

    public void setFromContractId(String fromContractId)
    {
        this.fromContractId = fromContractId;
    }

    public void setToContractId(String toContractId)
    {
        this.toContractId = toContractId;
    }

    public String getRelationshipId()
    {
        return relationshipId;
    }

    public String getFromContractId()
    {
        return fromContractId;
    }

    public String getToContractId()
    {
        return toContractId;
    }

    public void setIsFromContractBaseContract(boolean isFromRelation){this.isFromRelation = isFromRelation; }

    public boolean isFromContractBaseContract() {
        return isFromRelation;
    }
}
