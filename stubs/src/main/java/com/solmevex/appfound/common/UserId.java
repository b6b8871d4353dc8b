// Stand-in for the platform's typed id of a user.
package com.solmevex.appfound.common;

public class UserId
{
    private final String m_id;

    public UserId(String id)
    {
        m_id = id;
    }

    public String getId()
    {
        return m_id;
    }
}
