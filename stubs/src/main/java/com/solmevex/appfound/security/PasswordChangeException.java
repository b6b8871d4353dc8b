// Stand-in for the platform's refusal of a password that breaks the password policy.
package com.solmevex.appfound.security;

public class PasswordChangeException extends Exception
{
    public PasswordChangeException(String message)
    {
        super(message);
    }
}
