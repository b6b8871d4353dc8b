// Stand-in for the platform's refusal of an operation the user has no permission for.
package com.solmevex.infra.authorization;

public class AuthorizationException extends Exception
{
    public AuthorizationException(String message)
    {
        super(message);
    }
}
