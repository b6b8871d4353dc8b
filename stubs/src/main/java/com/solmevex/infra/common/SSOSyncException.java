// Stand-in for the platform's failure to pass a change on to the single sign-on system.
package com.solmevex.infra.common;

public class SSOSyncException extends Exception
{
    public SSOSyncException(String message)
    {
        super(message);
    }
}
