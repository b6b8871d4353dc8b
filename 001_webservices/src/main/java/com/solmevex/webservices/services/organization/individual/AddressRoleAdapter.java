/*
 * Lets an update-address request serve as an IRelatedAddressRole for an internal individual. The
 * id is the request's party-address id, and the role name in the request is turned into a setup id
 * each time it is asked for.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.organization.IRelatedAddressRole;
import com.solmevex.infra.organization.PartyTypeEnum;

public class AddressRoleAdapter implements IRelatedAddressRole {
  UpdateAddressData m_data;

  private SimpleSetUpBO m_simpleSetupBO;

  public AddressRoleAdapter(UpdateAddressData updateAddressData) {
    m_data = updateAddressData;

    m_simpleSetupBO = SimpleSetUpBO.getInstance();
  }

  /**
   * Looks up the request's role name among the ADDRESSROLE setup entries on every call, with no
   * caching. An unknown name throws SystemException, so callers never receive a null role id.
   */
  public String getRole() {
    String roleId = m_simpleSetupBO.getIdByNameAndType(m_data.getRole(), SimpleSetUpEnum.ADDRESSROLE.toString());
    if (roleId == null) {
      throw new SystemException("Address role with name \"" + m_data.getRole() + "\" not found");
    }
    return roleId;
  }

  public String getId() {
    return m_data.getPartyAddressId();
  }

  public PartyTypeEnum getPartyType() {
    return PartyTypeEnum.INDIVIDUAL;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IRelatedAddressRole#isExternal()
   */
  public boolean isExternal() {
    return false;
  }
}
