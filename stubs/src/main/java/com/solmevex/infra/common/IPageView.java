// Stand-in for the platform's page of a paged search: the rows of one page and where it stands.
package com.solmevex.infra.common;

import com.solmevex.infra.persistence.common.iterator.IDataIterator;

public interface IPageView
{
    /** Identifies the search the page belongs to. */
    String getId();

    /** The index of the page's first row among all rows found. */
    int getStartIndex();

    /** The number of rows found, over all pages. */
    int getTotal();

    IDataIterator getResults();
}
