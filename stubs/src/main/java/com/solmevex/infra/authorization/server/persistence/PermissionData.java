// Stand-in for the platform's stored permission (table "permission"): its name, which is also its
// id, and the kind of object it applies to (an AuthorizableObjectsEnum name).
package com.solmevex.infra.authorization.server.persistence;

import com.solmevex.app.admin.security.IPermissionAdminData;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;

import java.util.Map;

public class PermissionData implements IPermissionAdminData
{
    private final Map<String, String> m_permission;

    public PermissionData(Map<String, String> permission)
    {
        m_permission = permission;
    }

    public String getName()
    {
        return m_permission.get("name");
    }

    public AuthorizableObjectsEnum getAppliedTo()
    {
        return AuthorizableObjectsEnum.valueOf(m_permission.get("appliesto"));
    }
}
