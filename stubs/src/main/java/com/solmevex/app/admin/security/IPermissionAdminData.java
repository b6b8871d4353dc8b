// Stand-in for the platform's permission as a search lists it: its name and the kind of object it
// applies to.
package com.solmevex.app.admin.security;

import com.solmevex.infra.authorization.AuthorizableObjectsEnum;

public interface IPermissionAdminData
{
    String getName();

    AuthorizableObjectsEnum getAppliedTo();
}
