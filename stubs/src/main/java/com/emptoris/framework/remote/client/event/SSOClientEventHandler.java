// Stand-in for the sign-in framework's receiver of the sign-in service's change events.
package com.emptoris.framework.remote.client.event;

public interface SSOClientEventHandler
{
    void processOrganizationCreateEvent(OrganizationCreateEvent event);

    void processOrganizationCreateWithUserEvent(OrganizationCreateWithUserEvent event);

    void processOrganizationUpdateEvent(OrganizationUpdateEvent event);

    void processOrganizationDeleteEvent(OrganizationDeleteEvent event);

    void processUserCreateEvent(UserCreateEvent event);

    void processUserUpdateEvent(UserUpdateEvent event);

    void processUserDeleteEvent(UserDeleteEvent event);
}
