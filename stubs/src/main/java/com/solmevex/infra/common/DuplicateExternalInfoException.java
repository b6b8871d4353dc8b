// Stand-in for the platform's refusal of an external id another object already has.
package com.solmevex.infra.common;

public class DuplicateExternalInfoException extends Exception
{
    public DuplicateExternalInfoException(String message)
    {
        super(message);
    }
}
