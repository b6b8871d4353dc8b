// Stand-in for the platform's refusal of a name and number another object already has together.
package com.solmevex.infra.common;

public class DuplicateNameAndNumberException extends Exception
{
    public DuplicateNameAndNumberException(String message)
    {
        super(message);
    }
}
