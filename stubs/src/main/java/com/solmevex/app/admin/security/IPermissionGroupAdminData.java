// Stand-in for the platform's permission group as a search lists it.
package com.solmevex.app.admin.security;

public interface IPermissionGroupAdminData
{
    String getId();

    String getName();
}
