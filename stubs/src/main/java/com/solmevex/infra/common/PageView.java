// Stand-in for the platform's page views: one page cut from the rows a search found.
package com.solmevex.infra.common;

import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;

import java.util.List;
import java.util.UUID;

public class PageView implements IPageView
{
    private final String m_id = UUID.randomUUID().toString();
    private final int m_startIndex;
    private final int m_total;
    private final List<?> m_page;

    /** The page of pageSize rows from startIndex (counted from 0) of all the rows found. */
    public PageView(List<?> found, int startIndex, int pageSize)
    {
        m_startIndex = Math.max(0, Math.min(startIndex, found.size()));
        m_total = found.size();
        m_page = found.subList(m_startIndex, (int) Math.min((long) m_startIndex + Math.max(0, pageSize), m_total));
    }

    public String getId()
    {
        return m_id;
    }

    public int getStartIndex()
    {
        return m_startIndex;
    }

    public int getTotal()
    {
        return m_total;
    }

    public IDataIterator getResults()
    {
        return new DataIterator(m_page);
    }
}
