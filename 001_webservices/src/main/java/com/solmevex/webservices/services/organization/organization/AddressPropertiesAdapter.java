/*
 * Presents an AddAddressData request as IRelatedAddressProperties for an organization. The address
 * id and organization id pass straight through, the party type is fixed to ORGANIZATION and the
 * address is never external. The role name from the request is resolved to a setup id.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.PartyTypeEnum;

public class AddressPropertiesAdapter implements IRelatedAddressProperties {
    AddAddressData m_data;
    private SimpleSetUpBO m_simpleSetupBO;

    public AddressPropertiesAdapter(AddAddressData addAddressData) {
        m_data = addAddressData;
        m_simpleSetupBO = SimpleSetUpBO.getInstance();
    }

    public String getAddressId() {
        return m_data.getAddressId();
    }

    /**
     * Repeats the ADDRESSROLE lookup on every call; an unknown role name fails with
     * SystemException instead of returning null.
     */
    public String getRoleId() {
        String roleId = m_simpleSetupBO.getIdByNameAndType(m_data.getRole(), SimpleSetUpEnum.ADDRESSROLE.toString());

        if (roleId == null) {
            throw new SystemException("Address role with name \"" + m_data.getRole() + "\" not found");
        }

        return roleId;
    }

    public String getId() {
        return m_data.getOrganizationId();
    }

    public PartyTypeEnum getPartyType() {
        return PartyTypeEnum.ORGANIZATION;
    }

    public boolean isExternal() {
        return false;
    }
}
