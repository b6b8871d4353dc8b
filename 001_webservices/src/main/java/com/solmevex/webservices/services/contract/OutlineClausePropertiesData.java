/*
 * Supplies fixed outline-clause properties for an entry known only by its id: level 1, every flag
 * false, and each id for a style or line definition null.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.contract.IOutlineClauseProperties;

public class OutlineClausePropertiesData
  implements IOutlineClauseProperties
{
  private String m_id;
  static final String BLANK_CLAUSE_PREFIX = "Blank:";

  public OutlineClausePropertiesData(String id)
  {
    this.m_id = id;
  }

  public String getId()
  {
    return this.m_id;
  }

  public int getLevel()
  {
    return 1;
  }

  public boolean isSuppressNumbering()
  {
    return false;
  }

  public boolean isRestartNumbering()
  {
    return false;
  }

  public boolean isInsertTitleIntoBody()
  {
    return false;
  }

  public boolean isStartOnNewPage()
  {
    return false;
  }

  public boolean isAmendmentClause()
  {
    return false;
  }

  public boolean isBlankClause()
  {
    return false;
  }

  public boolean isLineClause()
  {
    return false;
  }

  /**
   * Callers get null here and from the two style getters below, so any code reading them must
   * handle null rather than expect a defined id.
   */
  public String getLineDefinitionId()
  {
    return null;
  }

  public String getTitleStyleId()
  {
    return null;
  }

  public String getBodyStyleId()
  {
    return null;
  }
}
