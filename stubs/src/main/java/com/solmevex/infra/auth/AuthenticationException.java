// Stand-in for the platform's refused sign-in.
package com.solmevex.infra.auth;

public class AuthenticationException extends Exception
{
    public AuthenticationException(String message)
    {
        super(message);
    }
}
