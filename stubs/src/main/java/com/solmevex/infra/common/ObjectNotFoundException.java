// Stand-in for the platform's error for a record that does not exist.
package com.solmevex.infra.common;

public class ObjectNotFoundException extends Exception
{
    public ObjectNotFoundException(String message)
    {
        super(message);
    }

    public ObjectNotFoundException(Throwable cause)
    {
        super(cause);
    }
}
