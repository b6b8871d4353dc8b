// Stand-in for the platform's summary of a contract, as listed in a folder.
package com.solmevex.appfound.common;

import java.util.Date;

public interface IContractInfo
{
    String getId();

    String getContractName();

    long getContractNumber();

    int getRevision();

    String getContractClass();

    String getCompanyName();

    Date getContractEffectiveStartDate();

    String getInternalContactFirstName();

    String getInternalContactLastName();

    Object getContractStatus();
}
