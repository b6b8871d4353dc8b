// Stand-in for the platform's criterion on a custom property of a search.
package com.solmevex.appfound.search;

import com.solmevex.appfound.common.ISearchCriteria;

public class SearchCustomPropertyValueCriteria
{
    private String m_customPropertyDefinitionId;
    private ISearchCriteria m_searchCriteria;

    public String getCustomPropertyDefinitionId()
    {
        return m_customPropertyDefinitionId;
    }

    public ISearchCriteria getSearchCriteria()
    {
        return m_searchCriteria;
    }

    public void setCustomPropertyDefinitionId(String customPropertyDefinitionId)
    {
        m_customPropertyDefinitionId = customPropertyDefinitionId;
    }

    public void setSearchCriteria(ISearchCriteria searchCriteria)
    {
        m_searchCriteria = searchCriteria;
    }
}
