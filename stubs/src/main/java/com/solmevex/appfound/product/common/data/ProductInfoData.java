// Stand-in for the platform's short form of a product, as product searches return it.
package com.solmevex.appfound.product.common.data;

public class ProductInfoData
{
    private final String m_id;
    private final String m_prodName;
    private final String m_prodNumber;

    public ProductInfoData(String id, String prodName, String prodNumber)
    {
        m_id = id;
        m_prodName = prodName;
        m_prodNumber = prodNumber;
    }

    public String getId()
    {
        return m_id;
    }

    public String getProdName()
    {
        return m_prodName;
    }

    public String getProdNumber()
    {
        return m_prodNumber;
    }
}
