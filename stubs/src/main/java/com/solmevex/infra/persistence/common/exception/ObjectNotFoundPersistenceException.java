// Stand-in for the platform's database failure to find a requested row.
package com.solmevex.infra.persistence.common.exception;

public class ObjectNotFoundPersistenceException extends PersistenceException
{
    public ObjectNotFoundPersistenceException(String message)
    {
        super(message);
    }
}
