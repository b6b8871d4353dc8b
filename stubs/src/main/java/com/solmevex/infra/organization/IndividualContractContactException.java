// Stand-in for the platform's refusal to remove a contact that contracts still name.
package com.solmevex.infra.organization;

public class IndividualContractContactException extends Exception
{
    public IndividualContractContactException(String message)
    {
        super(message);
    }
}
