// Stand-in for the platform's ways the other side may negotiate a presented contract.
package com.solmevex.appfound.contractmanager.contract.common.util;

public enum NegotiationTypeEnum
{
    CLAUSE_LEVEL, ACCEPT_ONLY
}
