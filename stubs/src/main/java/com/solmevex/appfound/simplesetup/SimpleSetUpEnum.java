// Stand-in for the platform's kinds of simple-setup entries; toString() gives the name of the value
// list that holds the entries of the kind.
package com.solmevex.appfound.simplesetup;

public enum SimpleSetUpEnum
{
    ORGANIZATIONTYPE("OrganizationType"),
    PRICELISTCLASS("PriceListClass"),
    REGION("Region"),
    PRODUCTFAMILY("ProductFamily"),
    UNITOFMEASURE("UnitOfMeasure");

    private final String m_listName;

    SimpleSetUpEnum(String listName)
    {
        m_listName = listName;
    }

    public String toString()
    {
        return m_listName;
    }
}
