// Stand-in for the platform's authorization: a user's permissions are those of the stored
// permission groups the user belongs to ("*" grants all), plus, on one object, the permissions
// stored for that user on that object.
package com.solmevex.infra.authorization.server;

import com.solmevex.infra.authorization.AuthorizableObject;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class AuthorizationChecker
{
    private final String m_userId;

    public AuthorizationChecker(String userId)
    {
        m_userId = userId;
    }

    public Set getPermissions()
    {
        Set<PermissionEnum> permissions = EnumSet.noneOf(PermissionEnum.class);
        DataStore store = DataStore.getInstance();
        Map<String, String> user = store.find("user", "id", m_userId);
        if (user == null || user.get("groups") == null)
            return permissions;
        for (String groupId : user.get("groups").split(","))
        {
            Map<String, String> group = store.find("permissiongroup", "id", groupId.trim());
            if (group != null)
                addAll(permissions, group.get("permissions"));
        }
        return permissions;
    }

    public Set getPermissions(AuthorizableObject object)
    {
        Set<PermissionEnum> permissions = getPermissions();
        for (Map<String, String> grant : DataStore.getInstance().select("objectpermission",
                r -> m_userId.equals(r.get("user")) && object.getId().equals(r.get("object"))
                     && object.getKind().name().equals(r.get("kind"))))
            addAll(permissions, grant.get("permissions"));
        return permissions;
    }

    private static void addAll(Set<PermissionEnum> permissions, String names)
    {
        if (names == null || names.isEmpty())
            return;
        if (names.equals("*"))
            permissions.addAll(Arrays.asList(PermissionEnum.values()));
        else
            for (String name : names.split(","))
                permissions.add(PermissionEnum.valueOf(name.trim()));
    }
}
