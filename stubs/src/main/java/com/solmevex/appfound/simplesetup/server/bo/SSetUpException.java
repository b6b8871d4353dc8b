// Stand-in for the platform's simple-setup error.
package com.solmevex.appfound.simplesetup.server.bo;

public class SSetUpException extends Exception
{
    public SSetUpException(String message)
    {
        super(message);
    }
}
