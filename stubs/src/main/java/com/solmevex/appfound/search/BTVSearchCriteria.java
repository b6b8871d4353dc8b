// Stand-in for the platform's criterion on a term or line field of a contract search.
package com.solmevex.appfound.search;

import com.solmevex.appfound.common.ISearchCriteria;

public class BTVSearchCriteria
{
    private String m_name;
    private ISearchCriteria m_searchCriteria;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public ISearchCriteria getSearchCriteria()
    {
        return m_searchCriteria;
    }

    public void setSearchCriteria(ISearchCriteria searchCriteria)
    {
        m_searchCriteria = searchCriteria;
    }
}
