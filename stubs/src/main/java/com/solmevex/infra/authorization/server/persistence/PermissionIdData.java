// Stand-in for the platform's id of a permission found by name.
package com.solmevex.infra.authorization.server.persistence;

public class PermissionIdData
{
    private String m_permissionId;

    public PermissionIdData()
    {
    }

    public PermissionIdData(String permissionId)
    {
        m_permissionId = permissionId;
    }

    public String getPermissionId()
    {
        return m_permissionId;
    }
}
