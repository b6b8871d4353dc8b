// Stand-in for the platform's contact to remove from its organization, and whether its individual
// goes as well.
package com.solmevex.infra.organization;

public interface IDeleteContactParams
{
    String getContactId();

    String getIndividualId();

    boolean isIndividualDeleted();
}
