// Stand-in for the platform's page of search results: one page cut from the list of matches.
package com.solmevex.infra.common;

import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.ListDataIterator;

import java.util.List;

public class PageView implements IPageView
{
    private final int m_total;
    private final List<?> m_page;

    /** The rows of all matches from startIndex (0 first) on, at most pageSize of them. */
    public PageView(List<?> matches, int startIndex, int pageSize)
    {
        m_total = matches.size();
        int from = Math.min(Math.max(startIndex, 0), matches.size());
        m_page = matches.subList(from, (int) Math.min((long) from + pageSize, matches.size()));
    }

    public int getTotal()
    {
        return m_total;
    }

    public IDataIterator getResults()
    {
        return new ListDataIterator(m_page);
    }
}
