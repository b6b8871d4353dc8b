// Stand-in for the platform's error for an operation not allowed on the object.
package com.solmevex.infra.common;

public class IllegalOperationException extends Exception
{
    public IllegalOperationException(String message)
    {
        super(message);
    }
}
