// Stand-in for the sign-in framework's refused login.
package com.emptoris.framework.SSO.authentication;

import com.emptoris.framework.SSO.SsoException;

public class SsoLoginException extends SsoException
{
    public SsoLoginException(String message)
    {
        super(message);
    }
}
