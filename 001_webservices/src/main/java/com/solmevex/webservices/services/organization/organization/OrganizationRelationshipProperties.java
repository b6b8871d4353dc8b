package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IOrganizationRelationshipProperties;

/**
 * A relationship to add between two organizations: the organization it is added from, the other
 * one, the relationship type id, and whether the first organization is the base of the
 * relationship.
 */
public class OrganizationRelationshipProperties implements IOrganizationRelationshipProperties {
  private String m_fromOrganizationId;
  private String m_toOrganizationId;
  private String m_relationshipTypeId;
  private boolean m_fromOrgBaseOrg;

  public OrganizationRelationshipProperties(String fromOrganizationId, String toOrganizationId,
    String relationshipTypeId, boolean fromOrgBaseOrg) {
    m_fromOrganizationId = fromOrganizationId;
    m_toOrganizationId = toOrganizationId;
    m_relationshipTypeId = relationshipTypeId;
    m_fromOrgBaseOrg = fromOrgBaseOrg;
  }

  public String getFromOrganizationId() {
    return m_fromOrganizationId;
  }

  public String getToOrganizationId() {
    return m_toOrganizationId;
  }

  public String getRelationshipTypeId() {
    return m_relationshipTypeId;
  }

  public boolean isFromOrgBaseOrg() {
    return m_fromOrgBaseOrg;
  }
}
