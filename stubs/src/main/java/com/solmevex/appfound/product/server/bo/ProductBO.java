// Stand-in for the platform's product business object. Store table "product" (id, name, number,
// version, type Buy|Sell, renewable Y|N, class, subclass, family, fromdate, todate, termunit,
// termqty, entitlementunit, entitlementqty, notes, replacedby, replacedbyno, extid, extsource,
// createdby, createdon, modifiedby, modifiedon; dates as ISO-8601 instants). Number and version
// together name one product. Custom property values go to CustomPropertyValueBO.
package com.solmevex.appfound.product.server.bo;

import com.solmevex.infra.persistence.common.exception.PersistenceException;

import com.solmevex.appfound.product.common.data.ProductsDataIterator;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyValueBO;
import com.solmevex.appfound.common.StringQueryOperator;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.product.common.data.ProductData;
import com.solmevex.appfound.product.common.data.ProductInfoData;
import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductBO
{
    private static final String TABLE = "product";

    private final DataStore m_store = DataStore.getInstance();

    public ProductData findByProductId(String id) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find(TABLE, "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No product has the id " + id);
        ProductData data = new ProductData();
        data.setId(record.get("id"));
        data.setProdName(record.get("name"));
        data.setProdNumber(record.get("number"));
        data.setProdVersion(record.get("version"));
        data.setProdType(record.get("type"));
        data.setRenewable(record.get("renewable"));
        data.setProdClassID(record.get("class"));
        data.setProdSubclassID(record.get("subclass"));
        data.setProdFamilyID(record.get("family"));
        data.setFromDate(StoreValues.date(record.get("fromdate")));
        data.setToDate(StoreValues.date(record.get("todate")));
        data.setTermUnits(record.get("termunit"));
        data.setLTermQty(Integer.parseInt(record.get("termqty")));
        data.setEntitlementUnit(record.get("entitlementunit"));
        data.setLEntitlementQty(Integer.parseInt(record.get("entitlementqty")));
        data.setNotes(record.get("notes"));
        data.setReplacedByProdID(record.get("replacedby"));
        data.setReplacedByProdNo(record.get("replacedbyno"));
        data.setExtID(record.get("extid"));
        data.setExtSource(record.get("extsource"));
        data.setCreatedBy(record.get("createdby"));
        data.setCreatedByName(userName(record.get("createdby")));
        data.setCreatedOn(StoreValues.date(record.get("createdon")));
        data.setModifiedBy(record.get("modifiedby"));
        data.setModifiedByName(userName(record.get("modifiedby")));
        data.setModifiedOn(StoreValues.date(record.get("modifiedon")));
        return data;
    }

    /** The product with this id, or null. */
    public ProductInfoData findReplacementProductById(String id)
    {
        Map<String, String> record = m_store.find(TABLE, "id", id);
        return record == null ? null : info(record);
    }

    /** Stores the product and its custom property values; the new id. */
    public String createProduct(ProductData data) throws ProductException
    {
        synchronized (m_store)
        {
            checkUnique(data);
            Map<String, String> record = new LinkedHashMap<String, String>();
            write(record, data);
            record.put("createdby", data.getCreatedBy());
            record.put("createdon", StoreValues.text(data.getCreatedOn()));
            String id = m_store.insert(TABLE, record).get("id");
            saveCustomProperties(id, data);
            return id;
        }
    }

    /** Stores the changed product and the custom property values given with it. */
    public void updateProduct(ProductData data) throws ProductException
    {
        synchronized (m_store)
        {
            checkUnique(data);
            int changed = m_store.update(TABLE, r -> r.get("id").equals(data.getId()), r -> {
                write(r, data);
                r.put("modifiedby", data.getModifiedBy());
                r.put("modifiedon", StoreValues.text(data.getModifiedOn()));
            });
            if (changed == 0)
                throw new ProductException("No product has the id " + data.getId());
            saveCustomProperties(data.getId(), data);
        }
    }

    /** The products (ProductInfoData) that meet every criterion, by name. */
    public ProductsDataIterator findBySQLWhere(ProductSearchCriteria criteria) throws ProductException,
        PersistenceException
    {
        StringSearchCriteria name = text(criteria.getNameCondition(), criteria.getProdName());
        StringSearchCriteria number = text(criteria.getNumberCondition(), criteria.getProdNumber());
        List<Map<String, String>> records = m_store.select(TABLE, r -> name.matches(r.get("name"))
            && number.matches(r.get("number")) && same(criteria.getProdType(), r.get("type"))
            && same(criteria.getProdClass(), r.get("class")) && same(criteria.getProdFamily(), r.get("family"))
            && customPropertiesMatch(criteria, r.get("id")));
        records.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<ProductInfoData> products = new ArrayList<ProductInfoData>();
        for (Map<String, String> record : records)
            products.add(info(record));
        return new ProductsDataIterator(products);
    }

    /** How many prices the products that meet the criteria have on its price list (on any when none). */
    public int getProdPriceCount(ProductSearchCriteria criteria) throws ProductException, PersistenceException
    {
        int count = 0;
        for (ProductsDataIterator products = findBySQLWhere(criteria); products.hasNext();)
        {
            String productId = ((ProductInfoData) products.next()).getId();
            count += m_store.select("pricelistentry", r -> productId.equals(r.get("productid"))
                && (criteria.getPriceListId() == null || criteria.getPriceListId().equals(r.get("pricelistid")))).size();
        }
        return count;
    }

    private void checkUnique(ProductData data) throws ProductException
    {
        if (data.getProdNumber() == null)
            return;
        String version = data.getProdVersion() == null ? "" : data.getProdVersion().trim();
        if (!m_store.select(TABLE, r -> !r.get("id").equals(data.getId())
            && data.getProdNumber().equalsIgnoreCase(r.get("number"))
            && version.equalsIgnoreCase(r.get("version") == null ? "" : r.get("version").trim())).isEmpty())
            throw new ProductException("A product numbered " + data.getProdNumber() + " of version " + version + " already exists");
    }

    private static void write(Map<String, String> record, ProductData data)
    {
        record.put("name", data.getProdName());
        record.put("number", data.getProdNumber());
        record.put("version", data.getProdVersion());
        record.put("type", data.getProdType());
        record.put("renewable", data.getRenewable());
        record.put("class", data.getProdClassID());
        record.put("subclass", data.getProdSubclassID());
        record.put("family", data.getProdFamilyID());
        record.put("fromdate", StoreValues.text(data.getFromDate()));
        record.put("todate", StoreValues.text(data.getToDate()));
        record.put("termunit", data.getTermUnits());
        record.put("termqty", String.valueOf(data.getLTermQty()));
        record.put("entitlementunit", data.getEntitlementUnit());
        record.put("entitlementqty", String.valueOf(data.getLEntitlementQty()));
        record.put("notes", data.getNotes());
        record.put("replacedby", data.getReplacedByProdID());
        record.put("replacedbyno", data.getReplacedByProdNo());
        record.put("extid", data.getExtID());
        record.put("extsource", data.getExtSource());
    }

    private static void saveCustomProperties(String id, ProductData data)
    {
        if (data.getCustomPropertiesForSave() != null)
            CustomPropertyValueBO.getInstance().saveValues(CustomPropertyObjectTypeEnum.PRODUCT.toString(), id,
                data.getCustomPropertiesForSave());
    }

    private static ProductInfoData info(Map<String, String> record)
    {
        return new ProductInfoData(record.get("id"), record.get("name"), record.get("number"));
    }

    private String userName(String userId)
    {
        Map<String, String> user = m_store.find("user", "id", userId);
        return user == null ? null : user.get("name");
    }

    private static StringSearchCriteria text(String condition, String value)
    {
        StringSearchCriteria criteria = new StringSearchCriteria();
        if (value != null)
            criteria.setOperation(condition == null ? StringQueryOperator.EQUALS : StringQueryOperator.valueOf(condition.toUpperCase()));
        criteria.setValue(value);
        return criteria;
    }

    private static boolean same(String wanted, String value)
    {
        return wanted == null || wanted.equalsIgnoreCase(value);
    }

    private static boolean customPropertiesMatch(ProductSearchCriteria criteria, String productId)
    {
        if (criteria.getCustomPropertyCriteria().isEmpty())
            return true;
        BoInfo product = new BoInfo();
        product.setObjectName(CustomPropertyObjectTypeEnum.PRODUCT.toString());
        product.setObjectId(productId);
        List<CustomPropValueData> values = CustomPropertyValueBO.getInstance().getPropertyValuesForObject(product);
        for (ProductSearchCriteria.CustomPropertyCriteria wanted : criteria.getCustomPropertyCriteria())
        {
            CustomPropValueData value = null;
            for (CustomPropValueData candidate : values)
            {
                if (candidate.getName().equalsIgnoreCase(wanted.name))
                    value = candidate;
            }
            if (value == null)
                return false;
            if (wanted.stringCriteria != null && !wanted.stringCriteria.matches(value.getStringValue()))
                return false;
            if (wanted.numberCriteria != null && !wanted.numberCriteria.matches(value.getDecimalValue()))
                return false;
            if (wanted.dateCriteria != null && !wanted.dateCriteria.matches(value.getDateValue()))
                return false;
        }
        return true;
    }
}
