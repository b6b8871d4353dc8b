/*
 * Implements the price list web service operations on top of the pricing business objects. create
 * checks the request's date pair, currency code and named setup values, then converts the request
 * and stores a new price list. search maps each matching price list to an id and name descriptor.
 * get loads a price list with its entries into one response. addEntry checks dates, unit of
 * measure, the target price list, discount settings and quantity tiers before creating an entry.
 * Most failures reach the caller as SystemException.
 */
package com.solmevex.webservices.services.pricelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.currencycode.server.bo.CurrencyCodeBO;
import com.solmevex.appfound.currencycode.server.bo.CurrencyCodeException;
import com.solmevex.appfound.pricing.common.data.PLSearchCriteria;
import com.solmevex.appfound.pricing.common.data.PLSearchData;
import com.solmevex.appfound.pricing.common.data.PriceListData;
import com.solmevex.appfound.pricing.common.data.PriceListEntryData;
import com.solmevex.appfound.pricing.common.data.TiersData;
import com.solmevex.appfound.pricing.server.bo.PriceListBO;
import com.solmevex.appfound.pricing.server.bo.PriceListEntryBO;
import com.solmevex.appfound.security.bo.UserContext;
import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.types.domain.PricelistDescriptor;
import com.solmevex.webservices.types.domain.PricelistDescriptors;
import com.solmevex.webservices.types.domain.PricelistReference;

import java.util.ArrayList;
import java.util.Date;

public class PricelistServicesSO {
	
	private static final ILogger m_log = Logger.getLogger(PricelistServicesSO.class);
	    
    /**
     * Created per instance, so each instance made by createInstance gets its own price list and
     * entry BOs, while the setup BO comes from getInstance().
     */
    private PriceListBO m_pricelistBO = new PriceListBO();
    private PriceListEntryBO m_pricelistEntryBO = new PriceListEntryBO();
    private SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();
       
    
    /**
     * Returns a new object on every call rather than a cached one.
     */
    public static synchronized PricelistServicesSO createInstance() {
    	return new PricelistServicesSO();
    }
    
    /**
     * Start and end dates must be given together: one without the other is rejected, and when both
     * are null the range check is skipped.
     */
    public String create(IUserInfo uc, CreateData data){
		try{
			if(data.getStartDate()!=null && data.getEndDate()==null){
				throw new SystemException(ResourceManager.getString(
						"error.admin.webService.endDateCannotEmptyWhenStartDateProvided", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 			}
 			if(data.getEndDate()!=null && data.getStartDate()==null){
				throw new SystemException(ResourceManager.getString(
						"error.admin.webService.startDateCannotEmptyWhenEndDateProvided", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
				
 			}
 			
 			
			if(data.getEndDate()!=null && data.getStartDate()!=null){
 				Date startDate = data.getStartDate();
 				Date endDate = data.getEndDate();
				//		get the start date and time
 				startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), data.getStartTime(), uc.getTimeZone());
 				endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate(), data.getEndTime(), uc.getTimeZone());
 				if (endDate.before(startDate))
 				{
 					throw new SystemException(ResourceManager.getString(
 							"error.admin.webService.endDateShouldDateAfterStartDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 					
 				}
 			}
 			
 			
 			
 			if (data.getCurrencyCode() != null)  {
 	   			CurrencyCodeBO currbo;
				// The lookup result is discarded, so the call only proves that the code exists. A
				// CurrencyCodeException becomes a CreateException, which the outer catch wraps
				// again as a SystemException.
				try {
					currbo = CurrencyCodeBO.getInstance();
					currbo.getCurrencyCodeDataUsingCurrencyCode(data.getCurrencyCode());
				} catch (CurrencyCodeException ex) {
					throw new CreateException(ex);
				}
 			} 
 			if (data.getOrganizationType() != null)
   			{
 				// Each optional name must resolve to a setup id of its own kind. The ids found
 				// here are only tested for null and are not stored on the request.
 				String organizationTypeId = m_simpleSetupBO.getIdByNameAndType(data.getOrganizationType(),SimpleSetUpEnum.ORGANIZATIONTYPE.toString());
 				if(organizationTypeId == null){
	   				throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationTypeNotFound", data.getOrganizationType(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 				}
   			}
 			
 	   		
 			if (data.get_class() != null)
   			{
 				String productClassId = m_simpleSetupBO.getIdByNameAndType(data.get_class(),SimpleSetUpEnum.PRICELISTCLASS.toString());
 				if(productClassId == null){
	   				throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.priceListClassNotFound", data.get_class(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 				}
   			}
 			
 			
 			if (data.getRegion() != null)
   			{
 				String regionId = m_simpleSetupBO.getIdByNameAndType(data.getRegion(),SimpleSetUpEnum.REGION.toString());
 				if(regionId == null){
	   				throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.regionNotFound", data.getRegion(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
   				}
   			}
 			
 			
   			if (data.getProductFamily() != null)
   			{
 				String productFamilyId = m_simpleSetupBO.getIdByNameAndType(data.getProductFamily(),SimpleSetUpEnum.PRODUCTFAMILY.toString());
 				if(productFamilyId == null){
	 			throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.productFamilyNotFound", data.getProductFamily(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 				}
 						
   			}
 			
 			
 			// With no currency code given, the organization's default "currency_code" option fills
 			// it in. If that option is missing, the code stays null.
 			if (data.getCurrencyCode() == null)  {
	   			UserData uData = UserManagerBO.getUser(uc.getId());
 				new UserContext(uData,null,null,null);
   				IIdName currOp = (IIdName)OrganizationBO.getInstance().getDefaultOrganizationCurrencyCodeOption("currency_code"); 
   				if(currOp!=null)
   					data.setCurrencyCode(currOp.getName()); 
	 		} 
 			
 			// The converted data is passed to the BO, and the id it returns is the operation's
 			// result.
 			PriceListData pricelistData = Transform.CreateData2PriceListData(uc, data);
 			String uuid = m_pricelistBO.createPriceList(pricelistData);
 			return uuid;
 		} catch (Exception e) {
 			throw new SystemException(e);
 		}
	}

    public SearchResponse search(IUserInfo uc, SearchData data){
		// Built outside the try, so an error while converting the criteria is not wrapped.
		PLSearchCriteria criteria = Transform.SearchData2PLSearchCriteria(uc, data);
		try {
			IDataIterator iter = m_pricelistBO.getPriceLists(criteria);
			// The array is sized from count() after prefetch(), and the loop fills it in iteration
			// order. The loop therefore relies on the iterator yielding exactly count() rows.
			iter.prefetch();
 			new ArrayList();
 			PricelistDescriptor[] descs = new PricelistDescriptor[iter.count()];
 			
 			PricelistDescriptor desc = null;
 			PricelistReference ref = null;
 			int i = 0;
 			while (iter.hasNext()) {
 				PLSearchData pricelist = (PLSearchData) iter.next();
 				ref = new PricelistReference();
 				ref.setId(pricelist.getPkid());
 				desc = new PricelistDescriptor();
 				desc.setReference(ref);
 				desc.setName(pricelist.getName());
 				descs[i] = desc;
 				i = i + 1;
 			}
 			SearchResponse response= new SearchResponse();
 			response.setResponseData(new PricelistDescriptors(descs));
 			return response;
    	} catch (Exception e) {
    		throw new SystemException(e);
    	}
    }

    public GetResponse get(IUserInfo uc, String id){
		try {
     		// An unknown id or an entry lookup failure surfaces as a SystemException through the
     		// catch below.
     		PriceListData data = m_pricelistBO.getPriceList(id);
 			IDataIterator iter = m_pricelistEntryBO.getPriceListEntries(id);
 			 			
 			GetResponse response= new GetResponse();
 			response.setResponseData(Transform.PriceListDate2Pricelist(uc, data, iter));
 			return response;
    	} catch (Exception e) {
    		throw new SystemException(e);
    	}
	}


    public String addEntry(IUserInfo uc,AddEntryData data) throws ObjectNotFoundException{
  		Date startDate = data.getStartDate();
 		Date endDate = data.getEndDate();
 		// The range is checked only when both dates are present; a single date passes unchecked.
 		if (startDate != null && endDate != null)
 		{
 			//get the start date and time
			startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(startDate, data.getStartTime(), uc.getTimeZone());
			endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(endDate, data.getEndTime(), uc.getTimeZone());
 			if (endDate.before(startDate))
 			{
 				throw new SystemException(ResourceManager.getString(
						"error.admin.webService.endDateCannotEarlierThanStartDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 			}
 		}
				SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();
  	     		
 		
     		// The unit of measure is optional, but when given its name must resolve to a setup id.
     		if (data.getUnitOfMeasure() != null)
   			{
     		
    			String uom = m_simpleSetupBO.getIdByNameAndType(data.getUnitOfMeasure(),SimpleSetUpEnum.UNITOFMEASURE.toString());
     			
     			if(uom == null){
 	   				throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.givenUOMNotFound", data.getUnitOfMeasure(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 				}
     		
    			
   			}
    		// A failed lookup and a null result are both reported as ObjectNotFoundException. That
    		// exception is thrown outside the wrapping try, so it reaches the caller as declared.
    		PriceListData pricelist = null;
      		try {
       			pricelist = m_pricelistBO.getPriceList(data.getPricelistId());
      			
       		} catch (Exception e) {
 				throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.pricelistWithIdCouldNotFound",data.getPricelistId(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 			}
	 		if (pricelist == null)
     		{
      			throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.pricelistWithIdCouldNotFound",data.getPricelistId(), "", "", "",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 			}
    		// data.getPrice() must be non-null here. A percentage without a discount type is
    		// rejected.
    		if (data.getPrice().getPercentage() != null && data.getPrice().getDiscountType() == null) {
    			throw new SystemException(ResourceManager.getString(
						"error.admin.webService.discountTypeCannotNull", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
 			}
 		try {
     		
 			PriceListEntryData entry = Transform.AddEntryData2PriceListEntryData(data, uc);
     		// The entry always takes the currency of its price list, whatever the request carried.
     		entry.setCurrencyCode(pricelist.getCurrencyCode());
        		if(entry.getTiers()!=null)
    			{
    		      	//Validate each tier (qty to must not be less than qty from) and that consecutive tiers are in sequence
    				for(int i=0;i< entry.getTiers().size() ;i++){
    					validateTier((TiersData)entry.getTiers().get(i), uc);
    					if(i < entry.getTiers().size() -1 ){
     						TiersData row1 = (TiersData)entry.getTiers().get(i);
    						TiersData row2 = (TiersData)entry.getTiers().get(i+1);
    						validateTiers(row1,row2, uc);
    						
    					}
    				}
    					
    			}
    			
 			String id = m_pricelistEntryBO.createPriceListEntry(entry);
 			
 			return id;
 		} catch (Exception e) {
 			throw new SystemException(e);
 		}
	}
    
    /**
     * A tier whose from and to quantities are equal passes, so a single-quantity tier is allowed.
     */
    private void validateTier(TiersData tiersData, IUserInfo uc){
		if (tiersData.getQtyFrom() > tiersData.getQtyTo()) {
			throw new SystemException(ResourceManager.getString(
					"error.admin.webService.quantityFromCannotLessThanQuantityTo", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	}
	private void validateTiers(TiersData row1, TiersData row2, IUserInfo uc){
		
       	// The next tier must start exactly one above the previous tier's end, which forbids both
       	// gaps and overlaps.
       	if (row2.getQtyFrom() != (row1.getQtyTo() + 1)) {
			throw new SystemException(ResourceManager.getString(
					"error.admin.webService.quantityNotInSquence", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	}
    
    
}
