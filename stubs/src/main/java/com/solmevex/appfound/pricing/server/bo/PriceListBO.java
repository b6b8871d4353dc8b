// Stand-in for the platform's price list business object. Store table "pricelist" (id, name,
// description, promotion, percent (of the base list), buysell Buy|Sell, class, productclass,
// family, currency, customertype, region, scheme, externalview, baseid, replacementid, startdate,
// enddate, createdby, createdon; dates as ISO-8601 instants). Names are unique ignoring case.
package com.solmevex.appfound.pricing.server.bo;

import com.solmevex.infra.persistence.common.exception.PersistenceException;

import com.solmevex.appfound.pricing.common.data.PLSelectorCriteria;

import com.solmevex.appfound.pricing.common.data.PLSearchDataFromIterator;

import com.solmevex.appfound.pricing.common.data.PLSearchCriteria;
import com.solmevex.appfound.pricing.common.data.PLSearchData;
import com.solmevex.appfound.pricing.common.data.PriceListData;
import com.solmevex.appfound.transport.data.TransportUUID;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PriceListBO
{
    private static final String TABLE = "pricelist";

    private final DataStore m_store = DataStore.getInstance();

    /** Stores the price list; its new id. A replacement price list must exist. */
    public String createPriceList(PriceListData data, TransportUUID[] transportIds)
        throws DuplicateNameException, ObjectNotFoundException
    {
        synchronized (m_store)
        {
            if (!m_store.select(TABLE, r -> r.get("name").equalsIgnoreCase(data.getName())).isEmpty())
                throw new DuplicateNameException("A price list named " + data.getName() + " already exists");
            if (data.getRplcPlPkid() != null && m_store.find(TABLE, "id", data.getRplcPlPkid()) == null)
                throw new ObjectNotFoundException("No price list has the id " + data.getRplcPlPkid());
            Map<String, String> record = new LinkedHashMap<String, String>();
            record.put("name", data.getName());
            record.put("description", data.getDescription());
            record.put("promotion", data.getPrmSalesDesc());
            record.put("percent", String.valueOf(data.getDrvPercent()));
            record.put("buysell", data.getBuyOrSell());
            record.put("class", data.getCls());
            record.put("productclass", data.getProdClass());
            record.put("family", data.getProdFamily());
            record.put("currency", data.getCurrencyCode());
            record.put("customertype", data.getCustomerType());
            record.put("region", data.getRegion());
            record.put("scheme", data.getPrcScheme());
            record.put("externalview", String.valueOf(data.getExtView()));
            record.put("baseid", data.getDrvPlPkid());
            record.put("replacementid", data.getRplcPlPkid());
            record.put("startdate", StoreValues.text(data.getStartDate()));
            record.put("enddate", StoreValues.text(data.getEndDate()));
            record.put("createdby", data.getCreatedBy());
            record.put("createdon", StoreValues.text(data.getCreatedOn()));
            return m_store.insert(TABLE, record).get("id");
        }
    }

    /** The price lists (PLSearchData) that meet every criterion, by name. */
    public IDataIterator getPriceLists(PLSearchCriteria criteria)
    {
        List<Map<String, String>> records = m_store.select(TABLE, r -> nameMatches(criteria, r.get("name"))
            && same(criteria.getCurrencyCode(), r.get("currency")) && same(criteria.getRegion(), r.get("region"))
            && same(criteria.getProdFamily(), r.get("family")) && same(criteria.getCls(), r.get("class"))
            && same(criteria.getBuyOrSell(), r.get("buysell")) && same(criteria.getCustomerType(), r.get("customertype"))
            && within(StoreValues.date(r.get("startdate")), criteria.getStartDateFrom(), criteria.getStartDateTo())
            && within(StoreValues.date(r.get("enddate")), criteria.getEndDateFrom(), criteria.getEndDateTo()));
        records.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<PLSearchData> lists = new ArrayList<PLSearchData>();
        for (Map<String, String> record : records)
            lists.add(new PLSearchData(record.get("id"), record.get("name")));
        return new DataIterator(lists);
    }

    public PriceListData getPriceList(String id) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find(TABLE, "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No price list has the id " + id);
        PriceListData data = new PriceListData();
        data.setPkid(record.get("id"));
        data.setName(record.get("name"));
        data.setDescription(record.get("description"));
        data.setPrmSalesDesc(record.get("promotion"));
        data.setDrvPercent(Double.parseDouble(record.get("percent")));
        data.setBuyOrSell(record.get("buysell"));
        data.setCls(record.get("class"));
        data.setProdClass(record.get("productclass"));
        data.setProdFamily(record.get("family"));
        data.setCurrencyCode(record.get("currency"));
        data.setCustomerType(record.get("customertype"));
        data.setRegion(record.get("region"));
        data.setPrcScheme(record.get("scheme"));
        data.setExtView(Boolean.parseBoolean(record.get("externalview")));
        data.setDrvPlPkid(record.get("baseid"));
        data.setDrvPlName(name(TABLE, record.get("baseid")));
        data.setRplcPlPkid(record.get("replacementid"));
        data.setRplcPlName(name(TABLE, record.get("replacementid")));
        data.setStartDate(StoreValues.date(record.get("startdate")));
        data.setEndDate(StoreValues.date(record.get("enddate")));
        data.setCreatedBy(record.get("createdby"));
        data.setCreatedByName(name("user", record.get("createdby")));
        data.setCreatedOn(StoreValues.date(record.get("createdon")));
        data.setModifiedByName(name("user", record.get("modifiedby")));
        data.setModifiedOn(StoreValues.date(record.get("modifiedon")));
        return data;
    }

    /** The name of the record of the table with this id, or null. */
    private String name(String table, String id)
    {
        Map<String, String> record = id == null ? null : m_store.find(table, "id", id);
        return record == null ? null : record.get("name");
    }

    private static boolean nameMatches(PLSearchCriteria criteria, String name)
    {
        if (criteria.getName() == null)
            return true;
        String found = name.toLowerCase();
        String wanted = criteria.getName().toLowerCase();
        String operator = criteria.getOperator() == null ? "equals" : criteria.getOperator().toLowerCase();
        switch (operator)
        {
            case "starts_with": return found.startsWith(wanted);
            case "ends_with": return found.endsWith(wanted);
            case "contains": return found.contains(wanted);
            default: return found.equals(wanted);
        }
    }

    private static boolean same(String wanted, String value)
    {
        return wanted == null || wanted.equalsIgnoreCase(value);
    }

    /** Whether the date lies in the range; an open range bound is no limit, a missing date fails a bound. */
    private static boolean within(Date date, Date from, Date to)
    {
        if (from == null && to == null)
            return true;
        return date != null && (from == null || !date.before(from)) && (to == null || !date.after(to));
    }

    /** The active price lists with the criteria's name (ignoring case) and buy/sell side. */
    public PLSearchDataFromIterator getActivePriceLists(PLSelectorCriteria criteria) throws PriceListException,
        PersistenceException
    {
        List<PLSearchData> found = new ArrayList<PLSearchData>();
        for (Map<String, String> priceList : m_store.select(TABLE,
                r -> !"false".equals(r.get("active"))
                     && (criteria.getName() == null || criteria.getName().equalsIgnoreCase(r.get("name")))
                     && (criteria.getBuySell() == null || criteria.getBuySell().equals(r.get("buysell")))))
            found.add(new PLSearchData(priceList.get("id"), priceList.get("name")));
        return new PLSearchDataFromIterator(found);
    }
}
