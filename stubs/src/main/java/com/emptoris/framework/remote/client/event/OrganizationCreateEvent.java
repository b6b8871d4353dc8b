// Stand-in for the sign-in framework's event: an organization was created in the sign-in service.
package com.emptoris.framework.remote.client.event;

import com.emptoris.framework.remote.common.SSOOrganization;

public class OrganizationCreateEvent
{
    private final SSOOrganization m_organization;

    public OrganizationCreateEvent(SSOOrganization organization)
    {
        m_organization = organization;
    }

    public SSOOrganization getOrganization()
    {
        return m_organization;
    }
}
