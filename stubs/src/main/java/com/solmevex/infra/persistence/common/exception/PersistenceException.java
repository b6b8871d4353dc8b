// Stand-in for the platform's checked error of reading or writing the database.
package com.solmevex.infra.persistence.common.exception;

public class PersistenceException extends Exception
{
    public PersistenceException(String message)
    {
        super(message);
    }
}
