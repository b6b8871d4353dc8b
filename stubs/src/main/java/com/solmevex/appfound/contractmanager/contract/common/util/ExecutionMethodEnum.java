// Stand-in for the platform's ways a contract is signed.
package com.solmevex.appfound.contractmanager.contract.common.util;

public enum ExecutionMethodEnum
{
    INKSIGN, RECORDSIGN
}
