// Stand-in for the platform's counting iterator over business-object query results.
package com.solmevex.infra.common.server.bo;

import com.solmevex.infra.persistence.common.iterator.DataIterator;

import java.util.List;

public class CountDataIteratorAdaptor extends DataIterator
{
    public CountDataIteratorAdaptor(List<?> rows)
    {
        super(rows);
    }
}
