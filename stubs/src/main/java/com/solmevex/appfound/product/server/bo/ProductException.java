// Stand-in for the platform's error of the product catalog.
package com.solmevex.appfound.product.server.bo;

public class ProductException extends Exception
{
    public ProductException(String message)
    {
        super(message);
    }
}
