// Stand-in for the platform's rule which users of the sign-in service it takes over: one with an
// SSO id, a login name and a type, of an organization with an SSO id unless a system user; on
// create, only one whose SSO id no stored party has yet.
package com.solmevex.infra.auth.servlet.sso;

import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;
import com.emptoris.framework.remote.common.constant.SSOUserType;
import com.solmevex.infra.persistence.server.DataStore;

public class UserAcceptanceRule
{
    public static boolean create(SSOUser user, SSOOrganization organization)
    {
        return update(user, organization) && DataStore.getInstance().find("party", "ssoid", user.getUuId()) == null;
    }

    public static boolean update(SSOUser user, SSOOrganization organization)
    {
        return user != null && user.getUuId() != null && user.getLoginName() != null && user.getType() != null
            && (user.getType() == SSOUserType.System || (organization != null && organization.getUuId() != null));
    }
}
