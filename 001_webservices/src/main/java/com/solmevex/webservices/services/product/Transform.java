/*
 * Converts product requests and results between the web service types and the platform's
 * ProductData. A create request becomes a ProductData and a search request becomes a
 * ProductSearchCriteria. For a stored product, ProductData2Product builds the Product and reads
 * its custom property values from the CustomPropertyValueBO singleton. getProductPriceList then
 * fills in the prices of that same Product from the price list entries the caller has loaded. The
 * methods share no state, and each one reads the caller's time zone from IUserInfo for the dates
 * it converts.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyValueBO;
import com.solmevex.appfound.common.BigDecimalSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.pricing.common.data.PriceListEntryData;
import com.solmevex.appfound.pricing.common.data.TiersData;
import com.solmevex.appfound.product.common.data.ProductData;
import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.webservices.services.utility.SearchTypeTransform;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyReference;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.DiscountType;
import com.solmevex.webservices.types.domain.NillableDecimal;
import com.solmevex.webservices.types.domain.Price;
import com.solmevex.webservices.types.domain.PriceTier;
import com.solmevex.webservices.types.domain.PriceTiers;
import com.solmevex.webservices.types.domain.PricelistDescriptor;
import com.solmevex.webservices.types.domain.PricelistReference;
import com.solmevex.webservices.types.domain.Product;
import com.solmevex.webservices.types.domain.ProductCustomProperties;
import com.solmevex.webservices.types.domain.ProductPrice;
import com.solmevex.webservices.types.domain.ProductPrices;
import com.solmevex.webservices.types.domain.ProductReference;
import com.solmevex.webservices.types.domain.ProductType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static converters between the product SOAP types and the product data of the platform. Class,
 * subclass, family and units are kept by name, as the service object validates them.
 */
public class Transform {

	/**
	 * Builds a new product record. Dates are converted from the user's time zone; a product is
	 * renewable ("Y") only when the request says so, otherwise "N".
	 */
	static ProductData CreateData2ProductData(IUserInfo uc, CreateData data)
	{
		ProductData productData = new ProductData();
		productData.setProdName(data.getName());
		productData.setProdNumber(data.getNumber());
		productData.setProdVersion(data.getVersion());
		// The type is stored in its string form. It is read with no null check, so a request
		// without a type cannot be converted.
		productData.setProdType(data.getType().toString());
		// A missing flag counts as false: null and Boolean.FALSE both store "N", and only
		// Boolean.TRUE stores "Y".
		productData.setRenewable(data.getIsRenewable() != null && data.getIsRenewable().booleanValue() ? "Y" : "N");
		productData.setProdClassID(data.getProductClass());
		productData.setProdSubclassID(data.getProductSubclass());
		productData.setProdFamilyID(data.getProductFamily());
		// The request's separate date and time fields are joined and shifted from the user's time
		// zone into the server's. The end date is handled the same way.
		productData.setFromDate(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), data.getStartTime(), uc.getTimeZone()));
		productData.setToDate(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate(), data.getEndTime(), uc.getTimeZone()));
		productData.setTermUnits(data.getTermUnit());
		// A missing quantity is stored as 0 rather than left unset. The entitlement quantity below
		// follows the same rule.
		productData.setLTermQty(data.getTermQuantity() != null ? data.getTermQuantity().intValue() : 0);
		productData.setEntitlementUnit(data.getEntitlementUnit());
		productData.setLEntitlementQty(data.getEntitlementQuantity() != null ? data.getEntitlementQuantity().intValue() : 0);
		productData.setNotes(data.getNotes());
		productData.setReplacedByProdID(data.getReplacementProduct());
		// External system info is optional; without it, the external id and source stay unset on
		// the new record.
		if (data.getExternalSystemInfo() != null) {
			productData.setExtID(data.getExternalSystemInfo().getExternalId());
			productData.setExtSource(data.getExternalSystemInfo().getExternalName());
		}
		return productData;
	}

	/**
	 * Null request fields leave the matching criteria unset. Name and number keep their search
	 * operator as the condition; custom property criteria are matched by property name.
	 */
	static ProductSearchCriteria SearchData2ProductSearchCriteria(IUserInfo uc, SearchData data)
	{
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		if (data.getName() != null) {
			// The name condition is the operator's value taken from the request, and it travels
			// with the name it applies to. The number criterion below is built the same way.
			criteria.setNameCondition(data.getName().getOperation().getValue());
			criteria.setProdName(data.getName().getValue());
		}
		if (data.getNumber() != null) {
			criteria.setNumberCondition(data.getNumber().getOperation().getValue());
			criteria.setProdNumber(data.getNumber().getValue());
		}
		if (data.getType() != null)
			criteria.setProdType(data.getType().getValue());
		// Class and family are copied without a guard, so a null in the request stays null in the
		// criteria.
		criteria.setProdClass(data.getProductClass());
		criteria.setProdFamily(data.getProductFamily());

		if (data.getCustomProperty() != null) {
			// Each custom property entry adds exactly one criteria for its name. Only the string,
			// number or date parts that the entry gives are converted; the others are passed as
			// null. Date criteria need the caller's info so they can be read in the caller's time
			// zone.
			for (int i = 0; i < data.getCustomProperty().length; i++) {
				CustomPropertySearchData cp = data.getCustomProperty(i);
				StringSearchCriteria stringCriteria = cp.getStringCriteria() == null ? null
						: SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(cp.getStringCriteria());
				BigDecimalSearchCriteria numberCriteria = cp.getNumberCriteria() == null ? null
						: SearchTypeTransform.NumberSearchCriteria2BigDecimalSearchCriteria(cp.getNumberCriteria());
				DateSearchCriteria dateCriteria = cp.getDateCriteria() == null ? null
						: SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(uc, cp.getDateCriteria());
				criteria.addCustomPropertyCriteria(cp.getName(), stringCriteria, numberCriteria, dateCriteria);
			}
		}
		return criteria;
	}

	/**
	 * The product as the service answers it, with its custom property values; dates are sent in
	 * the user's time zone. Prices are added by getProductPriceList.
	 */
	static Product ProductData2Product(IUserInfo uc, ProductData data)
	{
		Product product = new Product();
		product.setId(data.getId());
		product.setName(data.getProdName());
		product.setNumber(data.getProdNumber());
		product.setVersion(data.getProdVersion());
		product.setType(ProductType.fromString(data.getProdType()));
		// The comparison ignores case, so "y" also counts as renewable, and a null flag reads as
		// false.
		product.setIsRenewable("Y".equalsIgnoreCase(data.getRenewable()));
		product.setProductClass(data.getProdClassID());
		product.setProductSubclass(data.getProdSubclassID());
		product.setProductFamily(data.getProdFamilyID());
		product.setFromDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(data.getFromDate(), uc.getTimeZone()));
		product.setToDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(data.getToDate(), uc.getTimeZone()));
		product.setTermUnit(data.getTermUnits());
		product.setTermQuantity(data.getLTermQty());
		product.setEntitlementUnit(data.getEntitlementUnit());
		product.setEntitlementQuantity(data.getLEntitlementQty());
		product.setNotes(data.getNotes());
		// A replacement product reference is set only when a replacing id is stored.
		if (data.getReplacedByProdID() != null)
			product.setReplacementProduct(new ProductReference(data.getReplacedByProdID()));
		product.setExternalSystemInfo(com.solmevex.webservices.common.Transform.ExternalSystemInfo(data.getExtID(), data.getExtSource()));
		product.setAuditInfo(com.solmevex.webservices.common.Transform.getAuditInfo(uc, data.getCreatedOn(), data.getCreatedByName(), data.getModifiedOn(), data.getModifiedByName()));

		// Custom property values are looked up by the PRODUCT object type together with this
		// product's id.
		BoInfo boInfo = new BoInfo();
		boInfo.setObjectName(CustomPropertyObjectTypeEnum.PRODUCT.toString());
		boInfo.setObjectId(data.getId());
		List customProperties = new ArrayList();
		Iterator iter = CustomPropertyValueBO.getInstance().getPropertyValuesForObject(boInfo).iterator();
		while (iter.hasNext()) {
			CustomPropValueData cpData = (CustomPropValueData) iter.next();
			CustomPropertyDescriptor desc = new CustomPropertyDescriptor();
			desc.setReference(new CustomPropertyReference(cpData.getName()));
			desc.setLabel(cpData.getLabel());
			// A decimal value is wrapped only when present, so a property without a number sends
			// no number element.
			NillableDecimal number = cpData.getDecimalValue() == null ? null : new NillableDecimal(cpData.getDecimalValue());
			desc.setValue(new CustomPropertyValue(cpData.getStringValue(), number,
					com.solmevex.webservices.common.Transform.getCustomDateValue(cpData.getDateValue(), uc.getTimeZone())));
			customProperties.add(desc);
		}
		// The array is sized to the values found, so a product without custom properties gets an
		// empty array rather than null.
		CustomPropertyDescriptor[] descs = new CustomPropertyDescriptor[customProperties.size()];
		customProperties.toArray(descs);
		product.setCustomProperties(new ProductCustomProperties(descs));
		return product;
	}

	/**
	 * Adds to the product the price each price list entry (PriceListEntryData) gives it. A
	 * percentage under a contract pricing scheme reports its discount type.
	 */
	static Product getProductPriceList(Product product, ArrayList prdPrcsList, IUserInfo uc)
	{
		// One ProductPrice is built per entry, in the order of the list; an empty list gives an
		// empty prices array.
		ProductPrice[] prices = new ProductPrice[prdPrcsList.size()];
		for (int i = 0; i < prdPrcsList.size(); i++) {
			PriceListEntryData entry = (PriceListEntryData) prdPrcsList.get(i);
			Price price = new Price();
			if (entry.getListPrice() != null)
				price.setListPrice(BigDecimal.valueOf(entry.getListPrice().doubleValue()));
			if (entry.getPercent() != null) {
				price.setPercentage(BigDecimal.valueOf(entry.getPercent().doubleValue()));
				// The discount type is set only when a percentage is present and the pricing
				// scheme is ContractPostDiscount or ContractPreDiscount. Any other scheme sends
				// the percentage with no discount type.
				if ("ContractPostDiscount".equals(entry.getPrcScheme()))
					price.setDiscountType(DiscountType.PostDiscount);
				else if ("ContractPreDiscount".equals(entry.getPrcScheme()))
					price.setDiscountType(DiscountType.PreDiscount);
			}
			// Tiers are sent only when the entry has at least one. A null or empty tier list
			// leaves the price without tiers.
			if (entry.getTiers() != null && !entry.getTiers().isEmpty()) {
				PriceTier[] tiers = new PriceTier[entry.getTiers().size()];
				for (int t = 0; t < tiers.length; t++) {
					TiersData tier = (TiersData) entry.getTiers().get(t);
					// Each tier carries its amount and the range from its starting quantity to its
					// ending quantity, in the entry's order.
					tiers[t] = new PriceTier(BigDecimal.valueOf(tier.getAmount()), BigInteger.valueOf(tier.getQtyFrom()), BigInteger.valueOf(tier.getQtyTo()));
				}
				price.setTiers(new PriceTiers(tiers));
			}

			ProductPrice productPrice = new ProductPrice();
			// The price list is identified by both its name and its primary key.
			productPrice.setPricelist(new PricelistDescriptor(entry.getPlName(), new PricelistReference(entry.getPlPkid())));
			productPrice.setPrice(price);
			productPrice.setCurrency(entry.getCurrencyCode());
			productPrice.setUnitOfMeasure(entry.getUnitOfMeasure());
			productPrice.setStartDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(entry.getStartDate(), uc.getTimeZone()));
			productPrice.setEndDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(entry.getEndDate(), uc.getTimeZone()));
			prices[i] = productPrice;
		}
		// This replaces whatever prices the product already held, and the same product object is
		// returned.
		product.setPrices(new ProductPrices(prices));
		return product;
	}
}
