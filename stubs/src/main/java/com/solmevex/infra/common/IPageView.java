// Stand-in for the platform's page of search results: the number of matches and the rows of the page.
package com.solmevex.infra.common;

import com.solmevex.infra.persistence.common.iterator.IDataIterator;

public interface IPageView
{
    int getTotal();

    IDataIterator getResults();
}
