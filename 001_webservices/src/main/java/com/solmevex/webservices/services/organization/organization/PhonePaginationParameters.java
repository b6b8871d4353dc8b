package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IPhonePaginationParameters;

/**
 * Fixed parameters for reading every phone of one party (an organization or an individual) at
 * once, from index 0.
 */
public class PhonePaginationParameters implements IPhonePaginationParameters {
  private String m_id;

  public PhonePaginationParameters(String id) {
    m_id = id;
  }

  public String getId() {
    return m_id;
  }

  public int getStartIndex() {
    return 0;
  }

  /**
   * With Integer.MAX_VALUE as the page size, the first page holds all phones.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }
}
