// Stand-in for the platform's error for a change that cannot be stored.
package com.solmevex.infra.common;

public class UpdateException extends Exception
{
    public UpdateException(String message)
    {
        super(message);
    }
}
