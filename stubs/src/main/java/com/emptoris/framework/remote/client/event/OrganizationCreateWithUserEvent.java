// Stand-in for the sign-in framework's event: an organization was created with its first user (the
// handler ignores it).
package com.emptoris.framework.remote.client.event;

public class OrganizationCreateWithUserEvent
{
}
