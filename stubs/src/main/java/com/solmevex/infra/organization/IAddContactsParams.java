// Stand-in for the platform's individuals to add as contacts of an organization.
package com.solmevex.infra.organization;

import java.util.List;

public interface IAddContactsParams
{
    String getOrganizationId();

    /** The ids of the individuals. */
    List getIndividualIds();

    boolean isExternal();
}
