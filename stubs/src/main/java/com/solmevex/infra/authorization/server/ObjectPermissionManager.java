// Stand-in for the platform's grants of permissions on one object to one user: table
// "objectpermission" (user, object, kind, permissions as a comma list), read by AuthorizationChecker.
package com.solmevex.infra.authorization.server;

import com.solmevex.infra.authorization.AuthorizableObject;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class ObjectPermissionManager
{
    private static final String TABLE = "objectpermission";

    private final DataStore m_store = DataStore.getInstance();

    /** Adds the permissions to those the user holds on the object. */
    public void grant(String userId, AuthorizableObject object, Collection<PermissionEnum> permissions)
    {
        Set<String> held = granted(userId, object);
        for (PermissionEnum permission : permissions)
            held.add(permission.name());
        store(userId, object, held);
    }

    /** Takes the permissions from those granted to the user on the object. */
    public void revoke(String userId, AuthorizableObject object, Collection<PermissionEnum> permissions)
    {
        Set<String> held = granted(userId, object);
        for (PermissionEnum permission : permissions)
            held.remove(permission.name());
        store(userId, object, held);
    }

    private Set<String> granted(String userId, AuthorizableObject object)
    {
        Set<String> held = new LinkedHashSet<String>();
        for (Map<String, String> grant : m_store.select(TABLE, of(userId, object)))
            for (String name : grant.get("permissions").split(","))
                if (!name.trim().isEmpty())
                    held.add(name.trim());
        return held;
    }

    private void store(String userId, AuthorizableObject object, Set<String> held)
    {
        m_store.delete(TABLE, of(userId, object));
        if (held.isEmpty())
            return;
        Map<String, String> grant = new java.util.HashMap<String, String>();
        grant.put("user", userId);
        grant.put("object", object.getId());
        grant.put("kind", object.getKind().name());
        grant.put("permissions", String.join(",", held));
        m_store.insert(TABLE, grant);
    }

    private static Predicate<Map<String, String>> of(String userId, AuthorizableObject object)
    {
        return r -> userId.equals(r.get("user")) && object.getId().equals(r.get("object"))
            && object.getKind().name().equals(r.get("kind"));
    }

    /** The ids of the users that hold the permission on the object, through a group or a grant. */
    public List<String> getUsers(AuthorizableObject object, PermissionEnum permission)
    {
        List<String> users = new ArrayList<String>();
        for (Map<String, String> user : DataStore.getInstance().select("user", r -> true))
            if (new AuthorizationChecker(user.get("id")).getPermissions(object).contains(permission))
                users.add(user.get("id"));
        return users;
    }
}
