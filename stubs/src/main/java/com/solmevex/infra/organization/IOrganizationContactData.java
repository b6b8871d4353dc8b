// Stand-in for the platform's contact data of an organization: its primary contact.
package com.solmevex.infra.organization;

public interface IOrganizationContactData
{
    /** The id of the individual who is the organization's primary contact. */
    String getPrimaryContactId();
}
