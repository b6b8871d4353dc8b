// Stand-in for the platform's failure to locate a service.
package com.solmevex.infra.utility;

public class ServiceLocatorException extends Exception
{
    public ServiceLocatorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
