// Stand-in for the platform's request to relate two contracts.
package com.solmevex.appfound.contract;

public interface ICreateContractRelationshipProperties
{
    String getRelationshipId();

    String getFromContractId();

    String getToContractId();

    boolean isFromContractBaseContract();
}
