// Stand-in for the platform's page of contract rows: empty until a business object fills it.
package com.solmevex.appfound.contractmanager.common;

import com.solmevex.appfound.contractmanager.contract.IPageView;

import java.util.ArrayList;
import java.util.List;

public class PageView implements IPageView
{
    private int m_total;
    private List m_results = new ArrayList();

    /** Keeps pageSize rows from startIndex (counted from 0) of all the rows found. */
    public void setPage(List<?> found, int startIndex, int pageSize)
    {
        int start = Math.max(0, Math.min(startIndex, found.size()));
        m_total = found.size();
        m_results = new ArrayList<Object>(found.subList(start,
            (int) Math.min((long) start + Math.max(0, pageSize), m_total)));
    }

    public int getTotal()
    {
        return m_total;
    }

    public List getResults()
    {
        return m_results;
    }
}
