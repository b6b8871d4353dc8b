// Stand-in for the platform's error of the price lists.
package com.solmevex.appfound.pricing.server.bo;

public class PriceListException extends Exception
{
    public PriceListException(String message)
    {
        super(message);
    }
}
