// Stand-in for the platform's failure of a currency lookup.
package com.solmevex.appfound.currencycode.server.bo;

public class CurrencyCodeException extends Exception
{
    public CurrencyCodeException(String message)
    {
        super(message);
    }
}
