// Stand-in for the platform's error of the contract manager.
package com.solmevex.appfound.contractmanager.contract.common;

public class ContractManagerException extends Exception
{
    public ContractManagerException(String message)
    {
        super(message);
    }
}
