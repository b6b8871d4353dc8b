// Stand-in for the platform's iterator over found price lists (PLSearchData).
package com.solmevex.appfound.pricing.common.data;

import com.solmevex.infra.persistence.common.iterator.DataIterator;

import java.util.List;

public class PLSearchDataFromIterator extends DataIterator
{
    public PLSearchDataFromIterator(List<PLSearchData> priceLists)
    {
        super(priceLists);
    }
}
