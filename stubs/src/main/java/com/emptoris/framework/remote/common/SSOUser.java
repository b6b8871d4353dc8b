// Stand-in for the sign-in framework's user as the sign-in service sends it.
package com.emptoris.framework.remote.common;

import com.emptoris.framework.remote.common.constant.SSOUserType;

public class SSOUser
{
    private String m_uuId;
    private String m_loginName;
    private String m_firstName;
    private String m_lastName;
    private String m_email;
    private String m_language;
    private boolean m_enabled = true;
    private SSOUserType m_type;

    public String getUuId()
    {
        return m_uuId;
    }

    public void setUuId(String uuId)
    {
        m_uuId = uuId;
    }

    public String getLoginName()
    {
        return m_loginName;
    }

    public void setLoginName(String loginName)
    {
        m_loginName = loginName;
    }

    public String getFirstName()
    {
        return m_firstName;
    }

    public void setFirstName(String firstName)
    {
        m_firstName = firstName;
    }

    public String getLastName()
    {
        return m_lastName;
    }

    public void setLastName(String lastName)
    {
        m_lastName = lastName;
    }

    public String getEmail()
    {
        return m_email;
    }

    public void setEmail(String email)
    {
        m_email = email;
    }

    /** The language id (e.g. "en"), or null. */
    public String getLanguage()
    {
        return m_language;
    }

    public void setLanguage(String language)
    {
        m_language = language;
    }

    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
    }

    public SSOUserType getType()
    {
        return m_type;
    }

    public void setType(SSOUserType type)
    {
        m_type = type;
    }
}
