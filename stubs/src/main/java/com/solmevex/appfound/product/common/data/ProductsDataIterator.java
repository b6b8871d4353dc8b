// Stand-in for the platform's iterator over found products.
package com.solmevex.appfound.product.common.data;

import com.solmevex.infra.persistence.common.iterator.DataIterator;

import java.util.List;

public class ProductsDataIterator extends DataIterator
{
    public ProductsDataIterator(List<?> products)
    {
        super(products);
    }
}
