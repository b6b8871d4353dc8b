// Stand-in for the platform's failure to create an object.
package com.solmevex.infra.common;

public class CreateException extends Exception
{
    public CreateException(String message)
    {
        super(message);
    }

    public CreateException(Throwable cause)
    {
        super(cause);
    }

    public CreateException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
