// Stand-in for the platform's error for an object another user holds the lock of.
package com.solmevex.appfound.lockmanager.common;

public class LockException extends Exception
{
    public LockException(String message)
    {
        super(message);
    }
}
