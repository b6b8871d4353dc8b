// Stand-in for the platform's criteria of a product search: name and number (condition "equals"
// compares ignoring case), type (BUY|SELL), and the price list a product must be priced on.
package com.solmevex.appfound.product.common.data;

public class ProductSearchCriteria
{
    private String m_prodName;
    private String m_prodNumber;
    private String m_nameCondition;
    private String m_numberCondition;
    private String m_priceListId;
    private String m_prodType;

    public String getProdName()
    {
        return m_prodName;
    }

    public void setProdName(String prodName)
    {
        m_prodName = prodName;
    }

    public String getProdNumber()
    {
        return m_prodNumber;
    }

    public void setProdNumber(String prodNumber)
    {
        m_prodNumber = prodNumber;
    }

    public String getNameCondition()
    {
        return m_nameCondition;
    }

    public void setNameCondition(String nameCondition)
    {
        m_nameCondition = nameCondition;
    }

    public String getNumberCondition()
    {
        return m_numberCondition;
    }

    public void setNumberCondition(String numberCondition)
    {
        m_numberCondition = numberCondition;
    }

    public String getPriceListId()
    {
        return m_priceListId;
    }

    public void setPriceListId(String priceListId)
    {
        m_priceListId = priceListId;
    }

    public String getProdType()
    {
        return m_prodType;
    }

    public void setProdType(String prodType)
    {
        m_prodType = prodType;
    }
}
