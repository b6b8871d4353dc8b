// Stand-in for the platform's quantity tier of a price list entry: the amount for quantities from
// qtyFrom to qtyTo, and how the amount applies (e.g. "PerUnit").
package com.solmevex.appfound.pricing.common.data;

public class TiersData
{
    private double m_amount;
    private int m_qtyFrom;
    private int m_qtyTo;
    private String m_type;

    public double getAmount()
    {
        return m_amount;
    }

    public void setAmount(double amount)
    {
        m_amount = amount;
    }

    public int getQtyFrom()
    {
        return m_qtyFrom;
    }

    public void setQtyFrom(int qtyFrom)
    {
        m_qtyFrom = qtyFrom;
    }

    public int getQtyTo()
    {
        return m_qtyTo;
    }

    public void setQtyTo(int qtyTo)
    {
        m_qtyTo = qtyTo;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }
}
