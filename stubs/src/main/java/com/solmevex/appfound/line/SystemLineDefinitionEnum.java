// Stand-in for the platform's line definitions every installation has; toString() gives the name.
package com.solmevex.appfound.line;

public enum SystemLineDefinitionEnum
{
    STD_PURCHASING_PRICE_LINE, STD_SALES_PRICE_LINE;

    public String toString()
    {
        return name().toLowerCase();
    }
}
