package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IDeleteContactParams;

/**
 * The contact to remove from its organization, its individual, and whether the individual is
 * deleted with it.
 */
public class DeleteContactParams implements IDeleteContactParams {
  private String m_contactId;
  private String m_individualId;
  private boolean m_individualDeleted;

  public DeleteContactParams(String contactId, String individualId, boolean individualDeleted) {
    m_contactId = contactId;
    m_individualId = individualId;
    m_individualDeleted = individualDeleted;
  }

  public String getContactId() {
    return m_contactId;
  }

  public String getIndividualId() {
    return m_individualId;
  }

  public boolean isIndividualDeleted() {
    return m_individualDeleted;
  }
}
