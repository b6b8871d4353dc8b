// Stand-in for the platform's failure to find a requested object.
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
