package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IContactPaginationParameters;

/**
 * Fixed parameters for reading every one of the contacts of one organization at once, from index 0.
 */
public class ContactPaginationParameters implements IContactPaginationParameters {
  private String m_id;

  public ContactPaginationParameters(String id) {
    m_id = id;
  }

  public String getId() {
    return m_id;
  }

  public int getStartIndex() {
    return 0;
  }

  /**
   * With Integer.MAX_VALUE as the page size, the first page holds all contacts.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }
}
