// Stand-in for the platform's product catalog (table "product": id, name, number, type
// BUY|SELL|OTHER; table "pricelistentry": pricelistid, productid).
package com.solmevex.appfound.product.server.bo;

import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.appfound.product.common.data.ProductsDataIterator;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.List;
import java.util.Map;

public class ProductBO
{
    /** The products (records) that meet the criteria. */
    public ProductsDataIterator findBySQLWhere(ProductSearchCriteria criteria) throws ProductException,
        PersistenceException
    {
        return new ProductsDataIterator(find(criteria));
    }

    /** How many of the products that meet the criteria have a price on its price list. */
    public int getProdPriceCount(ProductSearchCriteria criteria) throws ProductException, PersistenceException
    {
        int count = 0;
        for (Map<String, String> product : find(criteria))
            count += DataStore.getInstance().select("pricelistentry",
                r -> product.get("id").equals(r.get("productid"))
                     && (criteria.getPriceListId() == null || criteria.getPriceListId().equals(r.get("pricelistid"))))
                .size();
        return count;
    }

    private static List<Map<String, String>> find(ProductSearchCriteria criteria)
    {
        return DataStore.getInstance().select("product",
            r -> (criteria.getProdName() == null || criteria.getProdName().equalsIgnoreCase(r.get("name")))
                 && (criteria.getProdNumber() == null || criteria.getProdNumber().equalsIgnoreCase(r.get("number")))
                 && (criteria.getProdType() == null || criteria.getProdType().equals(r.get("type"))));
    }
}
