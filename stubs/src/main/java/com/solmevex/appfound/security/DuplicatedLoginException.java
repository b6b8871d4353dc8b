// Stand-in for the platform's refusal of a login name that is already taken.
package com.solmevex.appfound.security;

public class DuplicatedLoginException extends Exception
{
    public DuplicatedLoginException(String message)
    {
        super(message);
    }
}
