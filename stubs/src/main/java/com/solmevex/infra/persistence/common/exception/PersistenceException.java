// Stand-in for the platform's error reading or writing stored records.
package com.solmevex.infra.persistence.common.exception;

public class PersistenceException extends Exception
{
    public PersistenceException(String message)
    {
        super(message);
    }
}
