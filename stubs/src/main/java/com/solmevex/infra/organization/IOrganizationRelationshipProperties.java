// Stand-in for the platform's relationship to add between two organizations: of the given type,
// from the one to the other, or the other way round when the first is not the base organization.
package com.solmevex.infra.organization;

public interface IOrganizationRelationshipProperties
{
    String getFromOrganizationId();

    String getToOrganizationId();

    String getRelationshipTypeId();

    boolean isFromOrgBaseOrg();
}
