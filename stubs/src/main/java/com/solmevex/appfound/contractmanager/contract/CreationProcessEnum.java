// Stand-in for the platform's ways a contract is created.
package com.solmevex.appfound.contractmanager.contract;

public enum CreationProcessEnum
{
    AUTHOR, FILE, QUOTE, AMENDMENT, FILED_AMENDMENT
}
