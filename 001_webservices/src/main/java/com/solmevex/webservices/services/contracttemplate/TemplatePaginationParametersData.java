package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.search.ContractTemplateSortingType;
import com.solmevex.appfound.search.IContractTemplatePaginationParameters;
import com.solmevex.webservices.services.utility.PaginationParametersData;

/**
 * The page a template search asks for. Without the request's values the search reads every row
 * in one page, ascending, from index 0.
 */
public class TemplatePaginationParametersData extends PaginationParametersData implements IContractTemplatePaginationParameters
{
    private ContractTemplateSortingType m_sortingType;

    public TemplatePaginationParametersData( SearchData data, ContractTemplateSortingType sortingType )
    {
        super( data.getAscending() == null || data.getAscending().booleanValue(),
                data.getStartIndex() == null ? 0 : data.getStartIndex().intValue(),
                data.getPageSize() == null ? Integer.MAX_VALUE - 1 : data.getPageSize().intValue() );
        m_sortingType = sortingType;
    }

    public ContractTemplateSortingType getSortedBy()
    {
        return m_sortingType;
    }
}
