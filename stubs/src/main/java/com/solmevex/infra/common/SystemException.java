// Stand-in for the platform's unchecked system error.
package com.solmevex.infra.common;

public class SystemException extends RuntimeException
{
    public SystemException(String message)
    {
        super(message);
    }

    public SystemException(Throwable cause)
    {
        super(cause);
    }

    public SystemException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
