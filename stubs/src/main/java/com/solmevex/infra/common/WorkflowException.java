// Stand-in for the platform's error for a step its workflow does not allow.
package com.solmevex.infra.common;

public class WorkflowException extends Exception
{
    public WorkflowException(String message)
    {
        super(message);
    }
}
