// Stand-in for the platform's refusal of data that breaks a rule.
package com.solmevex.infra.common;

public class ValidationException extends Exception
{
    public ValidationException(String message)
    {
        super(message);
    }
}
