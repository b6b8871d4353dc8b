// Stand-in for the sign-in framework's organization as the sign-in service sends it.
package com.emptoris.framework.remote.common;

public class SSOOrganization
{
    private String m_uuId;
    private String m_name;
    private String m_number;
    private String m_email;
    private boolean m_external;

    public String getUuId()
    {
        return m_uuId;
    }

    public void setUuId(String uuId)
    {
        m_uuId = uuId;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getNumber()
    {
        return m_number;
    }

    public void setNumber(String number)
    {
        m_number = number;
    }

    public String getEmail()
    {
        return m_email;
    }

    public void setEmail(String email)
    {
        m_email = email;
    }

    public boolean isExternal()
    {
        return m_external;
    }

    public void setExternal(boolean external)
    {
        m_external = external;
    }
}
