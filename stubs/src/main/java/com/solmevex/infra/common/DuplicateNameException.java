// Stand-in for the platform's refusal of a name another object of the same kind already has.
package com.solmevex.infra.common;

public class DuplicateNameException extends Exception
{
    public DuplicateNameException(String message)
    {
        super(message);
    }
}
