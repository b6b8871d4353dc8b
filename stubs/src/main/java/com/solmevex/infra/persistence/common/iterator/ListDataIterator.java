// Stand-in for the platform's iterator over rows that are already in memory.
package com.solmevex.infra.persistence.common.iterator;

import java.util.Iterator;
import java.util.List;

public class ListDataIterator implements IDataIterator
{
    private final Iterator<?> m_iterator;

    public ListDataIterator(List<?> rows)
    {
        m_iterator = rows.iterator();
    }

    public boolean hasNext()
    {
        return m_iterator.hasNext();
    }

    public Object next()
    {
        return m_iterator.next();
    }

    /** Nothing to release in memory. */
    public void close()
    {
    }
}
