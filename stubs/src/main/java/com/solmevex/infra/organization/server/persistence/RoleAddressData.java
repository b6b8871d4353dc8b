// Stand-in for the platform's address of a party with the role it has for the party.
package com.solmevex.infra.organization.server.persistence;

import java.util.Map;

public class RoleAddressData extends RelatedAddressData
{
    public RoleAddressData(Map<String, String> link, Map<String, String> address)
    {
        super(link, address, false);
    }

    public String getAddressRoleId()
    {
        return getRoleId();
    }

    public String getAddressRole()
    {
        return getRoleName();
    }
}
