// Stand-in for the platform's context of a business call: the user it runs for, with the user's
// language, time zone and session.
package com.solmevex.appfound.security.bo;

import com.solmevex.appfound.security.persistence.UserData;

public class UserContext
{
    private final UserData m_user;
    private final String m_language;
    private final String m_timeZone;
    private final String m_sessionId;

    public UserContext(UserData user, String language, String timeZone, String sessionId)
    {
        m_user = user;
        m_language = language;
        m_timeZone = timeZone;
        m_sessionId = sessionId;
    }
}
