// Stand-in for the platform's refusal of a caller it cannot identify.
package com.solmevex.infra.auth;

public class AuthenticationException extends Exception
{
    public AuthenticationException(String message)
    {
        super(message);
    }
}
