// Stand-in for the platform's user manager: looks up the stored users (table "user").
package com.solmevex.appfound.security.server.bo;

import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class UserManagerBO
{
    private static final UserManagerBO s_instance = new UserManagerBO();

    public static UserManagerBO getInstance()
    {
        return s_instance;
    }

    /** The user with this login, or null. */
    public static UserData getUserByLogin(String login)
    {
        Map<String, String> user = DataStore.getInstance().find("user", "name", login);
        return user == null ? null : new UserData(user);
    }

    /** Whether the individual has an external user account. */
    public boolean isExternalUser(String id)
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", id);
        return user != null && "true".equals(user.get("external"));
    }

    /** The user whose id is this individual's. */
    public static UserData getUser(String id) throws ObjectNotFoundException
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", id);
        if (user == null)
            throw new ObjectNotFoundException("No user has the id " + id);
        return new UserData(user);
    }
}
