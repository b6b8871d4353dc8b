// Stand-in for the sign-in framework's context: a named context that holds the callback handler
// answering for the caller.
package com.emptoris.framework.SSO;

import javax.security.auth.callback.CallbackHandler;

public class SsoContext
{
    private final String m_name;
    private CallbackHandler m_callbackHandler;

    public SsoContext(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public CallbackHandler getCallbackHandler()
    {
        return m_callbackHandler;
    }

    public void setCallbackHandler(CallbackHandler callbackHandler)
    {
        m_callbackHandler = callbackHandler;
    }
}
