// Stand-in for the platform's refusal of a contract date range whose end comes before its start.
package com.solmevex.app.kmgr;

public class DateOutofRangeException extends Exception
{
    public DateOutofRangeException(String message)
    {
        super(message);
    }
}
