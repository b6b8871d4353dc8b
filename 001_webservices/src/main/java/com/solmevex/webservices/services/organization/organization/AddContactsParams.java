package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IAddContactsParams;

import java.util.List;

/**
 * The individuals (by id) to add as contacts of one organization, with the organization's own
 * external flag.
 */
public class AddContactsParams implements IAddContactsParams {
  private String m_organizationId;
  private List m_individualIds;
  private boolean m_external;

  public AddContactsParams(String organizationId, List individualIds, boolean external) {
    m_organizationId = organizationId;
    m_individualIds = individualIds;
    m_external = external;
  }

  public String getOrganizationId() {
    return m_organizationId;
  }

  public List getIndividualIds() {
    return m_individualIds;
  }

  public boolean isExternal() {
    return m_external;
  }
}
