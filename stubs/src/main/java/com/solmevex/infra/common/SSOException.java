// Stand-in for the platform's failure of the single sign-on system to carry out a request.
package com.solmevex.infra.common;

public class SSOException extends Exception
{
    public SSOException(String message)
    {
        super(message);
    }
}
