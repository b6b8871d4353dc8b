// Stand-in for the platform's refusal of a name (or login) that is already taken.
package com.solmevex.infra.common;

public class DuplicateNameException extends Exception
{
    public DuplicateNameException(String message)
    {
        super(message);
    }
}
