/*
 * Exception declared for date-range failures by updateProperties and four execute methods, holding
 * a message and optionally an error code.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.exception.BaseException;

public class InvalidDateRangeException extends BaseException
{

    public InvalidDateRangeException(String msg)
    {
        super(msg);
    }

    public InvalidDateRangeException(String msg, String errCode)
    {
        super(msg, errCode);
    }
}
