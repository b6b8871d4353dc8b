// Stand-in for the sign-in framework's callback that asks for the context.
package com.emptoris.framework.SSO.authentication;

import com.emptoris.framework.SSO.SsoContext;

import javax.security.auth.callback.Callback;

public class SsoContextCallback implements Callback
{
    private SsoContext m_context;

    public SsoContext getSsoContext()
    {
        return m_context;
    }

    public void setSsoContext(SsoContext context)
    {
        m_context = context;
    }
}
