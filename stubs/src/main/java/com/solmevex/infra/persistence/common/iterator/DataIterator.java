// Stand-in for the platform's query iterators: the rows are already read from the store.
package com.solmevex.infra.persistence.common.iterator;

import java.util.Iterator;
import java.util.List;

public class DataIterator implements IDataIterator
{
    private final List<?> m_rows;
    private final Iterator<?> m_iterator;

    public DataIterator(List<?> rows)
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

    /** The rows are in memory; there is no cursor to close. */
    public void close()
    {
    }
}
