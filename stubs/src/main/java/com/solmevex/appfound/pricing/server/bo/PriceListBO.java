// Stand-in for the platform's price lists (table "pricelist": id, name, buysell BUY|SELL, active).
package com.solmevex.appfound.pricing.server.bo;

import com.solmevex.appfound.pricing.common.data.PLSearchData;
import com.solmevex.appfound.pricing.common.data.PLSearchDataFromIterator;
import com.solmevex.appfound.pricing.common.data.PLSelectorCriteria;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriceListBO
{
    /** The active price lists that meet the criteria. */
    public PLSearchDataFromIterator getActivePriceLists(PLSelectorCriteria criteria) throws PriceListException,
        PersistenceException
    {
        List<PLSearchData> found = new ArrayList<PLSearchData>();
        for (Map<String, String> priceList : DataStore.getInstance().select("pricelist",
                r -> !"false".equals(r.get("active"))
                     && (criteria.getName() == null || criteria.getName().equalsIgnoreCase(r.get("name")))
                     && (criteria.getBuySell() == null || criteria.getBuySell().equals(r.get("buysell")))))
            found.add(new PLSearchData(priceList));
        return new PLSearchDataFromIterator(found);
    }
}
