// Stand-in for the platform's refusal of an operation the caller may not perform.
package com.solmevex.infra.authorization;

public class AuthorizationException extends Exception
{
    public AuthorizationException(String message)
    {
        super(message);
    }
}
