// Stand-in for the platform's error for a lookup that finds nothing.
package com.solmevex.infra.common;

public class FindException extends Exception
{
    public FindException(String message)
    {
        super(message);
    }
}
