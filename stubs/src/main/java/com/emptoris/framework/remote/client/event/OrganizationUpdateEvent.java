// Stand-in for the sign-in framework's event: an organization was changed in the sign-in service.
package com.emptoris.framework.remote.client.event;

import com.emptoris.framework.remote.common.SSOOrganization;

public class OrganizationUpdateEvent
{
    private final SSOOrganization m_organization;

    public OrganizationUpdateEvent(SSOOrganization organization)
    {
        m_organization = organization;
    }

    public SSOOrganization getOrganization()
    {
        return m_organization;
    }
}
