/*
 * Converts between SOAP request and response objects and the internal pricing data objects in both
 * directions. Incoming search, create and add-entry data is copied field by field, with client
 * dates and times moved into server time using the caller's time zone from IUserInfo. Outgoing
 * price lists are built from PriceListData plus an entry iterator, with dates moved back into the
 * client zone. All methods are static, and the only shared state is the simple-setup business
 * object, fetched when the class loads.
 */
package com.solmevex.webservices.services.pricelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.pricing.common.data.PLESearchData;
import com.solmevex.appfound.pricing.common.data.PLSearchCriteria;
import com.solmevex.appfound.pricing.common.data.PriceListData;
import com.solmevex.appfound.pricing.common.data.PriceListEntryData;
import com.solmevex.appfound.pricing.common.data.TiersData;
import com.solmevex.appfound.simplesetup.ILoadSimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.types.domain.AuditInfo;
import com.solmevex.webservices.types.domain.PriceTier;
import com.solmevex.webservices.types.domain.Pricelist;
import com.solmevex.webservices.types.domain.PricelistDescriptor;
import com.solmevex.webservices.types.domain.PricelistEntries;
import com.solmevex.webservices.types.domain.PricelistEntryDescriptor;
import com.solmevex.webservices.types.domain.PricelistEntryReference;
import com.solmevex.webservices.types.domain.PricelistReference;
import com.solmevex.webservices.types.domain.PricelistType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.axis.types.Time;

public class Transform {
	/**
	 * Obtained once at class initialization and used only by the simple-setup name lookup.
	 */
	private static SimpleSetUpBO m_simpleSetupBO =	SimpleSetUpBO.getInstance();;

	/**
	 * Builds search criteria in which absent optional filters are left unset. Region, product
	 * family and class are copied even when they are null.
	 */
	public static PLSearchCriteria SearchData2PLSearchCriteria(IUserInfo uc, SearchData data)
	{
		PLSearchCriteria criteria = new PLSearchCriteria();
		if(data.getName()!= null)
		{
			criteria.setName(data.getName().getValue());
			// The operation enum's string form is passed on as the comparison operator for the
			// name value.
			criteria.setOperator(data.getName().getOperation().toString());
		}
		
		// The currency object's string form becomes the currency code.
		if(data.getCurrency()!= null)
				criteria.setCurrencyCode(data.getCurrency().toString());
		
		criteria.setRegion(data.getRegion());	
		criteria.setProdFamily(data.getProductFamily());
		criteria.setCls(data.get_class());
	
		if(data.getType()!= null)
			criteria.setBuyOrSell(data.getType().getValue());
					
		if(data.getOrganizationType()!= null)
			criteria.setCustomerType(data.getOrganizationType());
		
		// Each of the four date bounds is set only when its date is present. The time that goes
		// with it is combined with the date during conversion to server time.
		if(data.getStartFromDate() != null) {
			criteria.setStartDateFrom(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartFromDate(), data.getStartFromTime(),uc.getTimeZone()));
		}
		
		if(data.getStartToDate() != null) {
			criteria.setStartDateTo(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartToDate(), data.getStartToTime(),uc.getTimeZone()));
		}
 
		if(data.getEndFromDate() != null) {
			criteria.setEndDateFrom(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndFromDate(), data.getEndFromTime(),uc.getTimeZone()));
		}

		if(data.getEndToDate() != null) {
			criteria.setEndDateTo(com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndToDate(), data.getEndToTime(),uc.getTimeZone()));
		}

		return criteria;
	}
	
	/**
	 * Builds a new price list record stamped with the caller's id as creator and the current
	 * server time as creation time.
	 */
	static PriceListData CreateData2PriceListData(IUserInfo uc, CreateData data) 
	{
		PriceListData pricelistData = new PriceListData();
		
		// A missing type leaves buy-or-sell null.
		pricelistData.setBuyOrSell(data.getType() != null ? data.getType().getValue():null);		
		// The same class value fills both the class and the product class fields.
		pricelistData.setCls(data.get_class());
		pricelistData.setCreatedBy(uc.getId());
		pricelistData.setCreatedOn(new Date());
		
		pricelistData.setCurrencyCode(data.getCurrencyCode());
		pricelistData.setRplcPlPkid(data.getReplacementPricelist());
		pricelistData.setCustomerType(data.getOrganizationType());
		pricelistData.setDescription(data.getDescription());	
		pricelistData.setPrmSalesDesc(data.getPromotionDescription());	
		// TODO - check for validity
		pricelistData.setEndDate(data.getEndDate());	
			
		pricelistData.setName(data.getName());
		pricelistData.setProdClass(data.get_class());
		pricelistData.setProdFamily(data.getProductFamily());
		pricelistData.setRegion(data.getRegion());
		
		// Start and end are converted from the caller's date, time and zone before they are
		// stored.
		Date startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), data.getStartTime(),uc.getTimeZone());
		pricelistData.setStartDate(startDate);
		
		Date endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate(), data.getEndTime(),uc.getTimeZone());
		pricelistData.setEndDate(endDate);
		
		// Stores the scheme's value string, or null when no scheme was given.
		pricelistData.setPrcScheme(data.getPricingScheme() != null ? data.getPricingScheme().getValue():null);
		
		// A missing flag is treated as not externally viewable.
		pricelistData.setExtView(data.getIsExternallyViewable() != null ?
				data.getIsExternallyViewable().booleanValue(): false);
		
		return pricelistData;
	}
	
	/**
	 * Transforms the internal data object into a soap object	
	 * @param uc - user context
	 * @param data - internal object
	 * @param entries - pricelist entries iterator
	 * @return
	 */
	static Pricelist PriceListDate2Pricelist(IUserInfo uc, PriceListData data, IDataIterator entries) 
	{
		Pricelist pricelist = new Pricelist();
		pricelist.setId(data.getPkid());
		pricelist.setName(data.getName());
		pricelist.setDescription(data.getDescription());
		pricelist.setPromotionDescription(data.getPrmSalesDesc());
		// TODO - check for valid value
		pricelist.setPercentageOfBase(new BigDecimal(data.getDrvPercent()));
		pricelist.setType(PricelistType.fromString(data.getBuyOrSell()));
		pricelist.set_class(data.getCls());
		pricelist.setProductFamily(data.getProdFamily());
		pricelist.setCurrency(data.getCurrencyCode());
		pricelist.setOrganizationType(data.getCustomerType());
		pricelist.setRegion(data.getRegion());

		pricelist.setPricingScheme(data.getPrcScheme());
		pricelist.setIsExternallyViewable(data.getExtView());

		// A base price list is attached only when a derived-from id exists; otherwise the field
		// stays unset.
		if (data.getDrvPlPkid() != null) {
			PricelistReference ref = new PricelistReference(data.getDrvPlPkid());
			PricelistDescriptor desc = new PricelistDescriptor(data.getDrvPlName(), ref);
			pricelist.setBasePricelist(desc);
		}
		
		if (data.getRplcPlPkid() != null) {
			PricelistReference ref = new PricelistReference(data.getRplcPlPkid());
			PricelistDescriptor desc = new PricelistDescriptor(data.getRplcPlName(), ref);
			pricelist.setReplacementPricelist(desc);
		}
		
		/* Set audit attributes */
		AuditInfo auditInfo = com.solmevex.webservices.common.Transform.getAuditInfo(uc, data.getCreatedOn(), data.getCreatedByName(), data.getModifiedOn(), data.getModifiedByName());
		pricelist.setAuditInfo(auditInfo);
		
		/* Timezone conversions for StartDate & EndDate */
		Calendar convertedStartCalendar	= com.solmevex.webservices.common.Transform.convertToClientTimezone(data.getStartDate(), uc.getTimeZone());
		if(convertedStartCalendar != null) {
			pricelist.setStartDate(convertedStartCalendar.getTime());
			pricelist.setStartTime(new Time(convertedStartCalendar));
		}
		
		
		Calendar convertedEndCalendar	= com.solmevex.webservices.common.Transform.convertToClientTimezone(data.getEndDate(), uc.getTimeZone());
		if(convertedEndCalendar != null) {
			pricelist.setEndDate(convertedEndCalendar.getTime());
			pricelist.setEndTime(new Time(convertedEndCalendar));
		}

		List pricelistEntryList = new ArrayList();
		try {
			// A null iterator yields an empty entries array rather than no entries element at all.
			while (entries != null && entries.hasNext()) {
				PLESearchData entry = (PLESearchData)entries.next(); 
				PricelistEntryReference ref = new PricelistEntryReference();
				PricelistEntryDescriptor desc = new PricelistEntryDescriptor();
				ref.setId(entry.getPkid());
				desc.setReference(ref);
				desc.setProductId(entry.getPrdPkid());
				desc.setProductName(entry.getPrdName());
				pricelistEntryList.add(desc);
			}
		}
		catch(PersistenceException e) {
			// Persistence errors hit while iterating are rethrown wrapped in SystemException.
			throw new SystemException(e);
		}
		// The array is sized to the list, so toArray fills it in place in iteration order.
		PricelistEntryDescriptor[] pricelistEntryDescriptor = new PricelistEntryDescriptor[pricelistEntryList.size()];
		pricelistEntryList.toArray(pricelistEntryDescriptor);
		PricelistEntries plEntries = new PricelistEntries(pricelistEntryDescriptor);
		pricelist.setPricelistEntries(plEntries);
		
		
		return pricelist;
	}
	
	/**
	 * Builds a new entry for the given price list and product from the add-entry request,
	 * including price, tiers, external ids and converted dates.
	 */
	public static PriceListEntryData AddEntryData2PriceListEntryData(AddEntryData data, IUserInfo uc) 
	{
		PriceListEntryData entry = new PriceListEntryData();
		entry.setPlPkid(data.getPricelistId());
		entry.setPrdPkid(data.getProductId());
		if(data.getPricingScheme() != null)
			entry.setPrcScheme(data.getPricingScheme().toString());
		
		if(data.getPrice() != null) {
			if(data.getPrice().getListPrice() != null)
				entry.setListPrice(data.getPrice().getListPrice().doubleValue());
			// The percentage is copied as a double. When a discount type is also present, it
			// replaces any earlier scheme.
			if(data.getPrice().getPercentage() != null) {
				entry.setPercent(data.getPrice().getPercentage().doubleValue());
			
				if(data.getPrice().getDiscountType() != null) {
					// The match ignores case. For example, "postdiscount" gives
					// ContractPostDiscount, while "PreDiscount" or any other value gives
					// ContractPreDiscount.
					if(data.getPrice().getDiscountType().getValue().equalsIgnoreCase("PostDiscount")) 
						entry.setPrcScheme("ContractPostDiscount");
					else
						entry.setPrcScheme("ContractPreDiscount");
				}
			}
			
			// Each tier is converted in order, so three request tiers become a list of three
			// TiersData in the same sequence.
			if(data.getPrice().getTiers() != null) {
				ArrayList arrayList = new ArrayList();
				for(int i=0; i < data.getPrice().getTiers().getTier().length; i++)
					arrayList.add(Transform.populateTierData(data.getPrice().getTiers().getTier(i)));
				entry.setTiers(arrayList);
			}
		}
		
		entry.setUnitOfMeasure(data.getUnitOfMeasure());
		// Without external system info, both the external id and the external source become empty
		// strings, not null.
		entry.setExtId(data.getExternalSystemInfo() != null ? data.getExternalSystemInfo().getExternalId() : "");
		entry.setExtSource(data.getExternalSystemInfo() != null ? data.getExternalSystemInfo().getExternalName() : "");
		
		/* TimeZone Specific conversions */
		Date startDate = data.getStartDate();
		Date endDate = data.getEndDate();
		
		// Each date present is converted with its time; a missing date stays null.
		if(startDate != null)
			startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), data.getStartTime(),uc.getTimeZone());
		if(endDate != null)
			endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate(), data.getEndTime(),uc.getTimeZone());
		
		entry.setStartDate(startDate);
		entry.setEndDate(endDate);
		
		return entry;
	}	
	
	/**
	 * Copies list price and the quantity range into tier data and always marks the tier type as
	 * PerUnit.
	 */
	private static TiersData populateTierData(PriceTier tier) {
		TiersData data = new TiersData();
		data.setAmount(tier.getListPrice().doubleValue());
		data.setQtyFrom(tier.getQuantityFrom().intValue());
		data.setQtyTo(tier.getQuantityTo().intValue());
		data.setType("PerUnit");
		return data;
	}
	
	/**
	 * A null id returns null without any lookup; otherwise the name comes from the loaded
	 * simple-setup definition.
	 */
	private static String getSimpleSetupNameFromId(String id) {
		if(id == null)
			return null;
		ILoadSimpleSetupDefinitionData data = m_simpleSetupBO.loadSimpleSetupDefinition(id);
		ISimpleSetupDefinitionData ssData = data.getSimpleSetupDefinitionData();
		return ssData.getName();
	}
}
