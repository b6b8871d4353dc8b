// Stand-in for the platform's iterator over the currencies a query found.
package com.solmevex.appfound.currencycode.common.data;

import java.util.Iterator;
import java.util.List;

public class CurrencyCodeDataIterator
{
    private final List<CurrencyCodeData> m_rows;
    private final Iterator<CurrencyCodeData> m_iterator;

    public CurrencyCodeDataIterator(List<CurrencyCodeData> rows)
    {
        m_rows = rows;
        m_iterator = rows.iterator();
    }

    /** The rows are already in memory. */
    public void prefetch()
    {
    }

    public int count()
    {
        return m_rows.size();
    }

    public boolean hasNext()
    {
        return m_iterator.hasNext();
    }

    public Object next()
    {
        return m_iterator.next();
    }
}
