// Stand-in for the platform's rule which organizations of the sign-in service it takes over: one
// with an SSO id and a name; on create, only one whose SSO id no stored party has yet.
package com.solmevex.infra.auth.servlet.sso;

import com.emptoris.framework.remote.common.SSOOrganization;
import com.solmevex.infra.persistence.server.DataStore;

public class OrganizationAcceptanceRule
{
    public static boolean create(SSOOrganization organization)
    {
        return update(organization) && DataStore.getInstance().find("party", "ssoid", organization.getUuId()) == null;
    }

    public static boolean update(SSOOrganization organization)
    {
        return organization != null && organization.getUuId() != null
            && organization.getName() != null && !organization.getName().trim().isEmpty();
    }
}
