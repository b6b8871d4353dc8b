// Stand-in for the platform's user group as a search lists it.
package com.solmevex.app.admin.security;

public interface IUserGroupAdminData
{
    String getId();

    String getName();
}
