// Stand-in for the platform's error for a contract locked by another user.
package com.solmevex.appfound.contract;

public class ContractLockException extends Exception
{
    public ContractLockException(String message)
    {
        super(message);
    }
}
