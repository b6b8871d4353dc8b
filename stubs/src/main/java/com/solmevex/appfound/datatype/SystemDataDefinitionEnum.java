// Stand-in for the platform's data definitions every installation has; toString() gives the name
// (and the id) of the data definition.
package com.solmevex.appfound.datatype;

public enum SystemDataDefinitionEnum
{
    PRODUCT_NAME, PRODUCT_NUMBER, QUANTITY, UNIT_OF_MEASURE, UNIT_PRICE, DISCOUNT_PERCENT, TOTAL_PRICE,
    SALES_PRICE_LIST, SUPPLIER_PRICE_LIST, CURRENCY, DELIVERY_DATE, PROMISED_DELIVERY_DATE, SUPPLIER_UNIT_PRICE,
    TOTAL_NET_PRICE, TERM_START_DATE, TERM_END_DATE, TERM_QUANTITY, TERM_UNIT, SALES_UNIT_PRICE, TOTAL_LIST_PRICE;

    public final int ord = ordinal();

    /** The definition of this name, ignoring case, or null. */
    public static SystemDataDefinitionEnum get(String name)
    {
        for (SystemDataDefinitionEnum definition : values())
            if (definition.toString().equalsIgnoreCase(name))
                return definition;
        return null;
    }

    public String toString()
    {
        return name().toLowerCase();
    }

}
