// Stand-in for the platform's refusal to delete an object, as the local business interfaces name it.
package com.solmevex.infra.common;

public class NonDeletableException extends Exception
{
    public NonDeletableException(String message)
    {
        super(message);
    }
}
