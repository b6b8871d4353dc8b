// Stand-in for the platform's view of one party of a contract: the organization, its contact, and
// whether it is the own company (internal) and the primary party of its side.
package com.solmevex.app.kmgr;

public interface IContractPartiesData
{
    String getPartyId();

    String getPartyName();

    String getContactId();

    String getContactName();

    boolean isInternal();

    boolean isPrimary();
}
