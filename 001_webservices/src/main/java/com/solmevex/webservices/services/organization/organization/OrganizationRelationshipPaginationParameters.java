package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IOrganizationRelationshipPaginationParameters;

/**
 * Fixed parameters for reading every one of the relationships of one organization at once, from index 0.
 */
public class OrganizationRelationshipPaginationParameters implements IOrganizationRelationshipPaginationParameters {
  private String m_id;

  public OrganizationRelationshipPaginationParameters(String id) {
    m_id = id;
  }

  public String getId() {
    return m_id;
  }

  public int getStartIndex() {
    return 0;
  }

  /**
   * With Integer.MAX_VALUE as the page size, the first page holds all relationships.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }
}
