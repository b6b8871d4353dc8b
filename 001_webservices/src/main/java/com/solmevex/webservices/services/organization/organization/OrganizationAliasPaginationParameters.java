/*
 * Every getter except getId returns a constant, so the organization id given to the constructor is
 * the only input that varies; the party type is always ORGANIZATION.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.AliasesSortFieldEnum;
import com.solmevex.infra.organization.IAliasPaginationParameters;
import com.solmevex.infra.organization.PartyTypeEnum;

/**
 * Fixed parameters for reading every alias of one organization at once, sorted by name ascending
 * from index 0.
 */
public class OrganizationAliasPaginationParameters implements IAliasPaginationParameters {
  private String m_id;

  public OrganizationAliasPaginationParameters(String id) {
    m_id = id;
  }

  public PartyTypeEnum getPartyType() {
    return PartyTypeEnum.ORGANIZATION;
  }

  public String getId() {
    return m_id;
  }

  public AliasesSortFieldEnum getSortedBy() {
    return AliasesSortFieldEnum.NAME;
  }

  public boolean isAscending() {
    return true;
  }

  public int getStartIndex() {
    return 0;
  }

  /**
   * With start index 0 and Integer.MAX_VALUE rows, the first page holds every alias.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }
}
