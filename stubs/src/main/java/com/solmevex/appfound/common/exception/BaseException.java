// Stand-in for the platform's base of its checked exceptions.
package com.solmevex.appfound.common.exception;

public class BaseException extends Exception
{
    public BaseException()
    {
        super();
    }

    public BaseException(String message)
    {
        super(message);
    }

    /** The message and the code of the error (kept in the message only). */
    public BaseException(String message, String errorCode)
    {
        super(message);
    }
}
