// Stand-in for the platform's request to create an amendment of a contract.
package com.solmevex.appfound.contractmanager.contract;

import java.util.Collection;

public interface ICreateReceivedAmendmentProperties
{
    String getOwningOrganization();

    String getCreationOrigin();

    String getContractId();

    String getAmendmentName();

    String getTemplateId();

    boolean hasRenewal();

    Collection getClauses();

    String getDocumentRtf();

    String getClauseNamePrefix();

    String getContractClass();
}
