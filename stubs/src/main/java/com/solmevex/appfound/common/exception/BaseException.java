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
}
