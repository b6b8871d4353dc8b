// Stand-in for the platform's simple-setup tables (value lists) by kind; toString() gives the name
// of the value list.
package com.solmevex.appfound.simplesetup;

public enum SimpleSetUpEnum
{
    TITLE("Title"),
    PHONETYPE("PhoneType"),
    ADDRESSROLE("AddressRole"),
    STATE("State"),
    COUNTRY("Country"),
    ORGANIZATIONTYPE("OrganizationType"),
    PRICELISTCLASS("PriceListClass"),
    REGION("Region"),
    PRODUCTFAMILY("ProductFamily"),
    UNITOFMEASURE("UnitOfMeasure"),
    ORGANIZATIONLEVEL("OrganizationLevel"),
    TERMUNIT("TermUnit");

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
