/*
 * Lets an add-alias request serve as IIndividualAliasProperties. Its first and last name pass
 * through as the alias names and its individual id as the owner id, with no conversion or checks.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.organization.IIndividualAliasProperties;

public class IndividualAliasPropertiesAdapter implements IIndividualAliasProperties {
  AddAliasData m_data;

  public IndividualAliasPropertiesAdapter(AddAliasData addAliasData) {
    m_data = addAliasData;
  }

  public String getFirstNameAlias() {
    return m_data.getFirstName();
  }

  public String getLastNameAlias() {
    return m_data.getLastName();
  }

  public String getId() {
    return m_data.getIndividualId();
  }
}
