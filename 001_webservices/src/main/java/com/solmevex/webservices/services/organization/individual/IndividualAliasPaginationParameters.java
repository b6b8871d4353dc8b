/*
 * Fixed paging request for all aliases of one individual. Only the id comes from the caller; the
 * rest is set to name order, ascending, from the first row.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.organization.AliasesSortFieldEnum;
import com.solmevex.infra.organization.IAliasPaginationParameters;
import com.solmevex.infra.organization.PartyTypeEnum;

public class IndividualAliasPaginationParameters implements IAliasPaginationParameters {
  private String m_id;

  public IndividualAliasPaginationParameters(String id) {
    m_id = id;
  }

  public PartyTypeEnum getPartyType() {
    return PartyTypeEnum.INDIVIDUAL;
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
   * Integer.MAX_VALUE as the page size asks for every alias on a single page.
   */
  public int getPageSize() {
    return Integer.MAX_VALUE;
  }

  public int getPageSetSize() {
    return 10;
  }
}
