// Stand-in for the platform's request to set a party of a contract.
package com.solmevex.app.kmgr.server.persistence;

import com.solmevex.app.kmgr.IContractPartiesProperties;

public class ContractPartiesProperties implements IContractPartiesProperties
{
}
