// Stand-in for the platform's error for a record whose key is already stored.
package com.solmevex.infra.common;

public class DuplicateKeyException extends Exception
{
    public DuplicateKeyException(String message)
    {
        super(message);
    }
}
