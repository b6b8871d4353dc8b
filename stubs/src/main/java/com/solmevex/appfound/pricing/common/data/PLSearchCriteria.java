// Stand-in for the platform's price list search criteria: the name with an operator (a search
// operator such as "Starts_With", ignoring case), exact values (ignoring case) and ranges of start
// and end dates. Unset criteria match all.
package com.solmevex.appfound.pricing.common.data;

import java.util.Date;

public class PLSearchCriteria
{
    private String m_name;
    private String m_operator;
    private String m_currencyCode;
    private String m_region;
    private String m_prodFamily;
    private String m_cls;
    private String m_buyOrSell;
    private String m_customerType;
    private Date m_startDateFrom;
    private Date m_startDateTo;
    private Date m_endDateFrom;
    private Date m_endDateTo;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getOperator()
    {
        return m_operator;
    }

    public void setOperator(String operator)
    {
        m_operator = operator;
    }

    public String getCurrencyCode()
    {
        return m_currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_currencyCode = currencyCode;
    }

    public String getRegion()
    {
        return m_region;
    }

    public void setRegion(String region)
    {
        m_region = region;
    }

    public String getProdFamily()
    {
        return m_prodFamily;
    }

    public void setProdFamily(String prodFamily)
    {
        m_prodFamily = prodFamily;
    }

    public String getCls()
    {
        return m_cls;
    }

    public void setCls(String cls)
    {
        m_cls = cls;
    }

    public String getBuyOrSell()
    {
        return m_buyOrSell;
    }

    public void setBuyOrSell(String buyOrSell)
    {
        m_buyOrSell = buyOrSell;
    }

    public String getCustomerType()
    {
        return m_customerType;
    }

    public void setCustomerType(String customerType)
    {
        m_customerType = customerType;
    }

    public Date getStartDateFrom()
    {
        return m_startDateFrom;
    }

    public void setStartDateFrom(Date startDateFrom)
    {
        m_startDateFrom = startDateFrom;
    }

    public Date getStartDateTo()
    {
        return m_startDateTo;
    }

    public void setStartDateTo(Date startDateTo)
    {
        m_startDateTo = startDateTo;
    }

    public Date getEndDateFrom()
    {
        return m_endDateFrom;
    }

    public void setEndDateFrom(Date endDateFrom)
    {
        m_endDateFrom = endDateFrom;
    }

    public Date getEndDateTo()
    {
        return m_endDateTo;
    }

    public void setEndDateTo(Date endDateTo)
    {
        m_endDateTo = endDateTo;
    }
}
