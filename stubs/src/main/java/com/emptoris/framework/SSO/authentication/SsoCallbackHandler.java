// Stand-in for the sign-in framework's base callback handler, bound to one context.
package com.emptoris.framework.SSO.authentication;

import com.emptoris.framework.SSO.SsoContext;
import com.emptoris.framework.SSO.SsoException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.callback.CallbackHandler;

public abstract class SsoCallbackHandler implements CallbackHandler
{
    protected SsoContext _context;

    protected SsoCallbackHandler(SsoContext context) throws SsoException
    {
        if (context == null)
            throw new SsoException("No SSO context");
        _context = context;
    }

    protected void logDebug(String message)
    {
        Logger.getLogger(getClass().getName()).log(Level.FINE, message);
    }
}
