// Stand-in for the platform's unchecked failure of the database layer.
package com.solmevex.infra.persistence.common.exception;

public class PersistenceException extends RuntimeException
{
    public PersistenceException(String message)
    {
        super(message);
    }
}
