package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IOrganizationAliasProperties;

/**
 * Maps AddAliasData onto alias properties. getId returns the owning organization's id, not an
 * alias id.
 */
public class OrganizationAliasPropertiesAdapter implements IOrganizationAliasProperties {
  AddAliasData m_data;

  public OrganizationAliasPropertiesAdapter(AddAliasData addAliasData) {
    m_data = addAliasData;
  }

  public String getAlias() {
    return m_data.getName();
  }

  public String getId() {
    return m_data.getOrganizationId();
  }
}
