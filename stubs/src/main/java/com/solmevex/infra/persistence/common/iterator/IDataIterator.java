// Stand-in for the platform's iterator over the rows of a query.
package com.solmevex.infra.persistence.common.iterator;

public interface IDataIterator
{
    boolean hasNext();

    Object next();

    void close();
}
