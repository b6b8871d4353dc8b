// Stand-in for the platform's stored user: its id (the individual's) and whether it is internal.
package com.solmevex.appfound.security.persistence;

import java.util.Map;

public class UserData
{
    private final String m_id;
    private final boolean m_internal;
    private final String m_login;

    public UserData(Map<String, String> user)
    {
        m_id = user.get("id");
        m_internal = !"true".equals(user.get("external"));
        m_login = user.get("name");
    }

    public String getId()
    {
        return m_id;
    }

    public boolean isInternal()
    {
        return m_internal;
    }

    public String getLogin()
    {
        return m_login;
    }
}
