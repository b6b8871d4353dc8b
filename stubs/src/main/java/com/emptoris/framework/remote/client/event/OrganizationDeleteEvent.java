// Stand-in for the sign-in framework's event: an organization was deleted (the handler ignores it).
package com.emptoris.framework.remote.client.event;

public class OrganizationDeleteEvent
{
}
