// Stand-in for the platform's refusal to add individuals that are already in use where they are asked for.
package com.solmevex.infra.organization;

public class IndividualsInUseException extends Exception
{
    public IndividualsInUseException(String message)
    {
        super(message);
    }
}
