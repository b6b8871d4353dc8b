// Stand-in for the sign-in framework's event: a user of an organization was created in the sign-in
// service.
package com.emptoris.framework.remote.client.event;

import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;

public class UserCreateEvent
{
    private final SSOOrganization m_organization;
    private final SSOUser m_user;

    public UserCreateEvent(SSOOrganization organization, SSOUser user)
    {
        m_organization = organization;
        m_user = user;
    }

    public SSOOrganization getOrganization()
    {
        return m_organization;
    }

    public SSOUser getUser()
    {
        return m_user;
    }
}
