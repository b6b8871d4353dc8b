/*
 * Presents an existing outline as outline properties under a separate contract id. getId returns
 * that id, getOutlineTree defers to the wrapped outline, and the template, amendment and
 * blank-clause answers are fixed.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.contract.IOutline;
import com.solmevex.appfound.contract.IOutlineProperties;

import java.util.List;
import java.util.Map;

public class OutlinePropertiesAdapter
  implements IOutlineProperties
{
  private IOutline m_outline;
  private String m_contractId;

  public OutlinePropertiesAdapter(String contractId, IOutline outline)
  {
    this.m_outline = outline;
    this.m_contractId = contractId;
  }

  public boolean isTemplate()
  {
    return false;
  }

  public boolean isAmendment()
  {
    return false;
  }

  public Map getBlankClauseMap()
  {
    return null;
  }

  public String getId()
  {
    return this.m_contractId;
  }

  public List getOutlineTree()
  {
    // The wrapped outline is dereferenced on every call, and the constructor does not check it, so
    // it must not be null.
    return this.m_outline.getOutlineTree();
  }
}
