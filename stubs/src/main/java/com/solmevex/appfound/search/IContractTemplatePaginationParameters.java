// Stand-in for the platform's page of a template search: sort field and order, first row, rows.
package com.solmevex.appfound.search;

public interface IContractTemplatePaginationParameters
{
    boolean isAscending();

    int getStartIndex();

    int getPageSize();

    ContractTemplateSortingType getSortedBy();
}
