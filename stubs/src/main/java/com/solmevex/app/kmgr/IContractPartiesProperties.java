// Stand-in for the platform's request to set a party of a contract.
package com.solmevex.app.kmgr;

public interface IContractPartiesProperties
{
}
