/*
 * Lets an add-address request be passed wherever IRelatedAddressProperties is expected. The
 * address, role and party ids are read straight from the request on each call, and the party is
 * always an internal individual.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.PartyTypeEnum;

public class AddressPropertiesAdapter implements IRelatedAddressProperties {
  private AddAddressData m_data;

  public AddressPropertiesAdapter(AddAddressData addAddressData) {
    m_data = addAddressData;
  }

  public String getAddressId() {
    return m_data.getAddressId();
  }

  public String getRoleId() {
    return m_data.getRole();
  }

  public String getId() {
    return m_data.getIndividualId();
  }

  public PartyTypeEnum getPartyType() {
    return PartyTypeEnum.INDIVIDUAL;
  }

  public boolean isExternal() {
    return false;
  }
}
