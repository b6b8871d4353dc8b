// Stand-in for the platform's refusal to delete an object that is still in use.
package com.solmevex.infra.common;

public class NonDeletableObjectException extends Exception
{
    public NonDeletableObjectException(String message)
    {
        super(message);
    }
}
