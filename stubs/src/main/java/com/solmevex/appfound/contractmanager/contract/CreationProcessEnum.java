// Stand-in for the platform's ways a contract is created.
package com.solmevex.appfound.contractmanager.contract;

public enum CreationProcessEnum
{
    AUTHOR, FILE, QUOTE, AMENDMENT, FILED_AMENDMENT;

    /** The process of this origin code: NGTR, KMGR, RNWL, AMENDMENT or FILED_AMENDMENT; else null. */
    public static CreationProcessEnum get(String code)
    {
        switch (code)
        {
            case "NGTR": return AUTHOR;
            case "KMGR": return FILE;
            case "RNWL": return QUOTE;
            case "AMENDMENT": return AMENDMENT;
            case "FILED_AMENDMENT": return FILED_AMENDMENT;
            default: return null;
        }
    }
}
