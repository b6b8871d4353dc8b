// Stand-in for the platform's refusal of a product change.
package com.solmevex.appfound.product.server.bo;

public class ProductException extends Exception
{
    public ProductException(String message)
    {
        super(message);
    }
}
