// Stand-in for the platform's request to execute an authored contract or amendment: signers,
// signature dates and the contract's dates.
package com.solmevex.app.kmgr;

import com.solmevex.infra.esignature.ceremony.HttpRitual;

import java.util.Date;

public interface IExecuteAuthoredContractProperties extends IExecuteNonAuthoredContractProperties
{
    String getInternalSigner();

    String getExternalSigner();

    Date getInternalSignatureDate();

    Date getExternalSignatureDate();

    Date getExecutionDate();

    Date getEffectiveStartDate();

    Date getEffectiveEndDate();

    HttpRitual getHttpDetails();

    String getPassword();
}
