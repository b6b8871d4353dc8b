// Stand-in for the sign-in framework's event: a user was deleted (the handler ignores it).
package com.emptoris.framework.remote.client.event;

public class UserDeleteEvent
{
}
