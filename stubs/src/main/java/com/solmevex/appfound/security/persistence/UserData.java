// Stand-in for the platform's stored user: its id (the individual's) and whether it is internal.
package com.solmevex.appfound.security.persistence;

import java.util.Map;

public class UserData
{
    private final String m_id;
    private final boolean m_internal;

    public UserData(Map<String, String> user)
    {
        m_id = user.get("id");
        m_internal = !"true".equals(user.get("external"));
    }

    public String getId()
    {
        return m_id;
    }

    public boolean isInternal()
    {
        return m_internal;
    }
}
