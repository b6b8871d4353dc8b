// Stand-in for the platform's contract categories.
package com.solmevex.appfound.contractmanager.contract;

public enum ContractCategory
{
    BUY, SELL, OTHER
}
