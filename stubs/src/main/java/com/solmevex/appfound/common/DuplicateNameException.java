// Stand-in for the platform's error for a name that is already taken.
package com.solmevex.appfound.common;

public class DuplicateNameException extends Exception
{
    public DuplicateNameException(String message)
    {
        super(message);
    }
}
