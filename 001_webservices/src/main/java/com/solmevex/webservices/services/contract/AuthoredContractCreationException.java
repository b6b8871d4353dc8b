package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.exception.BaseException;

/**
 * Thrown when an authored contract cannot be created from its template, language or lines.
 */
public class AuthoredContractCreationException extends BaseException
{
    public AuthoredContractCreationException(String msg)
    {
        super(msg);
    }
}
