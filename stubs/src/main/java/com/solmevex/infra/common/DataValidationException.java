// Stand-in for the platform's refusal of request data that breaks a rule.
package com.solmevex.infra.common;

public class DataValidationException extends Exception
{
    public DataValidationException(String message)
    {
        super(message);
    }
}
