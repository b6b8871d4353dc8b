// Stand-in for the sign-in framework's failure.
package com.emptoris.framework.SSO;

public class SsoException extends Exception
{
    public SsoException(String message)
    {
        super(message);
    }
}
