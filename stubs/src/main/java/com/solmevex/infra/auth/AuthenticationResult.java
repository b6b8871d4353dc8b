// Stand-in for the platform's outcome of a sign-in: valid or not, and why not.
package com.solmevex.infra.auth;

public class AuthenticationResult
{
    private final boolean m_valid;
    private final String m_reason;

    public AuthenticationResult(boolean valid, String reason)
    {
        m_valid = valid;
        m_reason = reason;
    }

    public boolean isValid()
    {
        return m_valid;
    }

    public String getReason()
    {
        return m_reason;
    }
}
