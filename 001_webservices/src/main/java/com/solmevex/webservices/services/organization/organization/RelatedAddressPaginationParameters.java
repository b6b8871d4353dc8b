package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IRelatedAddressPaginationParameters;

/**
 * Fixed parameters for reading every address of one party (an organization or an individual) at
 * once, from index 0.
 */
public class RelatedAddressPaginationParameters implements IRelatedAddressPaginationParameters {
  private String m_id;

  public RelatedAddressPaginationParameters(String id) {
    m_id = id;
  }

  public String getId() {
    return m_id;
  }

  public int getStartIndex() {
    return 0;
  }

  /**
   * With Integer.MAX_VALUE as the page size, the first page holds all addresses.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }
}
