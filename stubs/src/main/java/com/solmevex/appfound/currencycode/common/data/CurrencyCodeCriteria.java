// Stand-in for the platform's currency query: code, name, symbol, and an end-date comparison.
package com.solmevex.appfound.currencycode.common.data;

import java.util.Date;

public class CurrencyCodeCriteria
{
    private String m_code;
    private String m_name;
    private String m_symbol;
    private String m_whereOperator;
    private Date m_endDate;

    public String getCode()
    {
        return m_code;
    }

    public void setCode(String code)
    {
        m_code = code;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getSymbol()
    {
        return m_symbol;
    }

    public void setSymbol(String symbol)
    {
        m_symbol = symbol;
    }

    /** The SQL comparison of the end date: " < ", " > " or " = ". */
    public String getWhereOperator()
    {
        return m_whereOperator;
    }

    public void setWhereOperator(String whereOperator)
    {
        m_whereOperator = whereOperator;
    }

    public Date getEndDate()
    {
        return m_endDate;
    }

    public void setEndDate(Date endDate)
    {
        m_endDate = endDate;
    }
}
