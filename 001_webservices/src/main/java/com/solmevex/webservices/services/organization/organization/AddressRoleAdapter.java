/*
 * Presents an UpdateAddressData request as IRelatedAddressRole for an organization address. It
 * exposes the party address id and resolves the requested role name through the SimpleSetUpBO
 * singleton, which the constructor fetches once.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.organization.IRelatedAddressRole;
import com.solmevex.infra.organization.PartyTypeEnum;

public class AddressRoleAdapter implements IRelatedAddressRole {
    UpdateAddressData m_data;
    private SimpleSetUpBO m_simpleSetupBO;

    /**
     * Creates a new AddressRoleAdapter object.
     */
    public AddressRoleAdapter(UpdateAddressData updateAddressData) {
        m_data = updateAddressData;
        m_simpleSetupBO = SimpleSetUpBO.getInstance();
    }

    /**
     * Resolves the role name to the id of the address role setup entry.
     */
    public String getRole() {
        // The lookup runs again on every call, and a name with no ADDRESSROLE entry throws
        // SystemException rather than returning null.
        String roleId = m_simpleSetupBO.getIdByNameAndType(m_data.getRole(), SimpleSetUpEnum.ADDRESSROLE.toString());

        if (roleId == null) {
            throw new SystemException("Address role with name \"" + m_data.getRole() + "\" not found");
        }

        return roleId;
    }

    /**
     * Returns the party address relationship id, not the organization id that
     * AddressPropertiesAdapter returns from getId.
     */
    public String getId() {
        return m_data.getPartyAddressId();
    }

    public PartyTypeEnum getPartyType() {
        return PartyTypeEnum.ORGANIZATION;
    }

    public boolean isExternal() {
        return false;
    }
}
