// Stand-in for the platform's ways a contract is presented to the other side.
package com.solmevex.appfound.contractmanager.contract.common.util;

public enum PresentationMethodEnum
{
    ONLINE, OFFLINE, EMAIL
}
