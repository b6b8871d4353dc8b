// Stand-in for the platform's iterator over the rows a query found.
package com.solmevex.infra.persistence.common.iterator;

import com.solmevex.infra.persistence.common.exception.PersistenceException;

public interface IDataIterator
{
    void prefetch() throws PersistenceException;

    int count() throws PersistenceException;

    boolean hasNext() throws PersistenceException;

    Object next() throws PersistenceException;
    void close();
}
