package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.organization.IPartyTypeProperties;
import com.solmevex.infra.organization.PartyTypeEnum;

/**
 * Names an alias or an address link of an organization by its id.
 */
public class PartyTypePropertiesAdapter implements IPartyTypeProperties {
  private String m_id;

  public PartyTypePropertiesAdapter(String id) {
    m_id = id;
  }

  /**
   * The id of the alias or of the party-address link, not the organization's.
   */
  public String getId() {
    return m_id;
  }

  public PartyTypeEnum getPartyType() {
    return PartyTypeEnum.ORGANIZATION;
  }
}
