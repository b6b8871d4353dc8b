// Stand-in for the platform's price list entries. Store table "pricelistentry" (id, pricelistid,
// productid, scheme, listprice, percent, uom, currency, extid, extsource, startdate, enddate; dates
// as ISO-8601 instants) and its quantity tiers, table "pricetier" (entryid, qtyfrom, qtyto, amount,
// type). An entry names a stored price list and a stored product.
package com.solmevex.appfound.pricing.server.bo;

import com.solmevex.appfound.pricing.common.data.PLESearchData;
import com.solmevex.appfound.pricing.common.data.PriceListEntryData;
import com.solmevex.appfound.pricing.common.data.TiersData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PriceListEntryBO
{
    private static final String ENTRIES = "pricelistentry";
    private static final String TIERS = "pricetier";

    private final DataStore m_store = DataStore.getInstance();

    /** Stores the entry and its tiers; the new entry's id. */
    public String createPriceListEntry(PriceListEntryData entry) throws ObjectNotFoundException
    {
        if (m_store.find("pricelist", "id", entry.getPlPkid()) == null)
            throw new ObjectNotFoundException("No price list has the id " + entry.getPlPkid());
        if (m_store.find("product", "id", entry.getPrdPkid()) == null)
            throw new ObjectNotFoundException("No product has the id " + entry.getPrdPkid());
        Map<String, String> record = new LinkedHashMap<String, String>();
        record.put("pricelistid", entry.getPlPkid());
        record.put("productid", entry.getPrdPkid());
        record.put("scheme", entry.getPrcScheme());
        record.put("listprice", entry.getListPrice() == null ? null : entry.getListPrice().toString());
        record.put("percent", entry.getPercent() == null ? null : entry.getPercent().toString());
        record.put("uom", entry.getUnitOfMeasure());
        record.put("currency", entry.getCurrencyCode());
        record.put("extid", entry.getExtId());
        record.put("extsource", entry.getExtSource());
        record.put("startdate", StoreValues.text(entry.getStartDate()));
        record.put("enddate", StoreValues.text(entry.getEndDate()));
        String id = m_store.insert(ENTRIES, record).get("id");
        if (entry.getTiers() != null)
        {
            for (TiersData tier : (List<TiersData>) entry.getTiers())
            {
                Map<String, String> row = new LinkedHashMap<String, String>();
                row.put("entryid", id);
                row.put("qtyfrom", String.valueOf(tier.getQtyFrom()));
                row.put("qtyto", String.valueOf(tier.getQtyTo()));
                row.put("amount", String.valueOf(tier.getAmount()));
                row.put("type", tier.getType());
                m_store.insert(TIERS, row);
            }
        }
        return id;
    }

    /** The entries (PLESearchData) of the price list, in the order they were added. */
    public IDataIterator getPriceListEntries(String priceListId)
    {
        List<PLESearchData> entries = new ArrayList<PLESearchData>();
        for (Map<String, String> record : m_store.select(ENTRIES, r -> r.get("pricelistid").equals(priceListId)))
        {
            Map<String, String> product = m_store.find("product", "id", record.get("productid"));
            entries.add(new PLESearchData(record.get("id"), record.get("productid"), product == null ? null : product.get("name")));
        }
        return new DataIterator(entries);
    }

    /** The entries (PriceListEntryData, with tiers and price list name) that price the product. */
    public ArrayList getProductPrices(String productId)
    {
        ArrayList<PriceListEntryData> prices = new ArrayList<PriceListEntryData>();
        for (Map<String, String> record : m_store.select(ENTRIES, r -> r.get("productid").equals(productId)))
        {
            PriceListEntryData entry = new PriceListEntryData();
            entry.setPkid(record.get("id"));
            entry.setPlPkid(record.get("pricelistid"));
            Map<String, String> list = m_store.find("pricelist", "id", record.get("pricelistid"));
            entry.setPlName(list == null ? null : list.get("name"));
            entry.setPrdPkid(productId);
            entry.setPrcScheme(record.get("scheme"));
            entry.setListPrice(record.get("listprice") == null ? null : Double.valueOf(record.get("listprice")));
            entry.setPercent(record.get("percent") == null ? null : Double.valueOf(record.get("percent")));
            List<TiersData> tiers = new ArrayList<TiersData>();
            for (Map<String, String> row : m_store.select(TIERS, r -> r.get("entryid").equals(record.get("id"))))
            {
                TiersData tier = new TiersData();
                tier.setQtyFrom(Integer.parseInt(row.get("qtyfrom")));
                tier.setQtyTo(Integer.parseInt(row.get("qtyto")));
                tier.setAmount(Double.parseDouble(row.get("amount")));
                tier.setType(row.get("type"));
                tiers.add(tier);
            }
            entry.setTiers(tiers);
            entry.setUnitOfMeasure(record.get("uom"));
            entry.setCurrencyCode(record.get("currency"));
            entry.setExtId(record.get("extid"));
            entry.setExtSource(record.get("extsource"));
            entry.setStartDate(StoreValues.date(record.get("startdate")));
            entry.setEndDate(StoreValues.date(record.get("enddate")));
            prices.add(entry);
        }
        return prices;
    }
}
