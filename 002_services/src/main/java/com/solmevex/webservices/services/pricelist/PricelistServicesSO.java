/*
 * Checks incoming price list web-service requests and passes them to PriceListBO and
 * PriceListEntryBO. create checks that the dates come as a pair and in order, that the currency
 * code exists, and that each optional setup name resolves to an id. It then fills in a default
 * currency and stores the list. search and get turn the business-layer results into response
 * descriptor types. addEntry checks the dates, the unit of measure, the parent list, the discount
 * fields and the quantity tiers before it creates the entry. Failures mostly reach the caller as
 * SystemException; a missing parent list in addEntry surfaces as ObjectNotFoundException.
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
import com.solmevex.appfound.transport.data.TransportUUID;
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

public class PricelistServicesSO
{
  private static final ILogger m_log = Logger.getLogger(PricelistServicesSO.class);
  /**
   * Each service object gets its own business objects from the constructor; the setup lookup
   * object is the shared singleton used to turn names into ids.
   */
  private PriceListBO m_pricelistBO;
  private PriceListEntryBO m_pricelistEntryBO;
  private SimpleSetUpBO m_simpleSetupBO;

  public PricelistServicesSO()
  {
    m_pricelistBO = new PriceListBO();
    m_pricelistEntryBO = new PriceListEntryBO();
    m_simpleSetupBO = SimpleSetUpBO.getInstance();
  }

  /**
   * Although synchronized, this factory caches nothing and returns a new service object on every
   * call.
   */
  public static synchronized PricelistServicesSO createInstance()
  {
    return new PricelistServicesSO();
  }

  /**
   * Returns the id that createPriceList gives the new price list, after every validation below has
   * passed.
   */
  public String create(IUserInfo uc, CreateData data)
  {
    try
    {
      // Start and end dates must be given together or not at all; either one alone is rejected
      // before any conversion happens.
      if ((data.getStartDate() != null) && (data.getEndDate() == null)) {
        throw new SystemException(ResourceManager.getString("error.admin.webService.endDateCannotEmptyWhenStartDateProvided", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }

      if ((data.getEndDate() != null) && (data.getStartDate() == null)) {
        throw new SystemException(ResourceManager.getString("error.admin.webService.startDateCannotEmptyWhenEndDateProvided", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }

      if ((data.getEndDate() != null) && (data.getStartDate() != null))
      {
        Date startDate = data.getStartDate();
        Date endDate = data.getEndDate();

        // Each date is combined with its time of day and converted from the caller's time zone to
        // the server's, so the ordering check compares server-side instants; equal start and end
        // pass because before() is strict.
        startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), data.getStartTime(), uc.getTimeZone());

        endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate(), data.getEndTime(), uc.getTimeZone());

        if (endDate.before(startDate)) {
          throw new SystemException(ResourceManager.getString("error.admin.webService.endDateShouldDateAfterStartDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

      }

      if (data.getCurrencyCode() != null)
      {
        try {
          // Only checks that the currency code exists
          CurrencyCodeBO.getInstance().getCurrencyCodeDataUsingCurrencyCode(data.getCurrencyCode());
        }
        catch (CurrencyCodeException ex)
        {
          // The lookup failure becomes a CreateException here, and the outer catch then wraps that
          // in a SystemException.
          throw new CreateException(ex);
        }
      }

      if (data.getOrganizationType() != null)
      {
        // Each optional setup name must resolve to an id of its own setup type, and a null id
        // means the name is unknown; the ids are only checked here, and the original names go on
        // to Transform.
        String organizationTypeId = m_simpleSetupBO.getIdByNameAndType(data.getOrganizationType(), SimpleSetUpEnum.ORGANIZATIONTYPE.toString());

        if (organizationTypeId == null) {
          throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationTypeNotFound", data.getOrganizationType(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

      }

      if (data.get_class() != null)
      {
        String productClassId = m_simpleSetupBO.getIdByNameAndType(data.get_class(), SimpleSetUpEnum.PRICELISTCLASS.toString());

        if (productClassId == null) {
          throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.priceListClassNotFound", data.get_class(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

      }

      if (data.getRegion() != null)
      {
        String regionId = m_simpleSetupBO.getIdByNameAndType(data.getRegion(), SimpleSetUpEnum.REGION.toString());

        if (regionId == null) {
          throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.regionNotFound", data.getRegion(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

      }

      if (data.getProductFamily() != null)
      {
        String productFamilyId = m_simpleSetupBO.getIdByNameAndType(data.getProductFamily(), SimpleSetUpEnum.PRODUCTFAMILY.toString());

        if (productFamilyId == null) {
          throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.productFamilyNotFound", data.getProductFamily(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

      }

      // With no currency given, the organization's default currency option name is written back
      // into the caller's data object; if there is no such option, the code stays null.
      if (data.getCurrencyCode() == null)
      {
        UserData uData = UserManagerBO.getUser(uc.getId());
        UserContext uCxt = new UserContext(uData, null, null, null);
        IIdName currOp = (IIdName)OrganizationBO.getInstance().getDefaultOrganizationCurrencyCodeOption("currency_code");

        if (currOp != null) {
          data.setCurrencyCode(currOp.getName());
        }
      }

      PriceListData pricelistData = Transform.CreateData2PriceListData(uc, data);

      // createPriceList is called with an empty TransportUUID array.
      String uuid = m_pricelistBO.createPriceList(pricelistData, new TransportUUID[0]);
      return uuid;
    }
    catch (Exception e)
    {
      // Every exception, including the SystemExceptions thrown by the validations above, is
      // wrapped again in a new SystemException.
      throw new SystemException(e);
    }
  }

  public SearchResponse search(IUserInfo uc, SearchData data)
  {
    // The criteria are built outside the try, so a failure during conversion reaches the caller
    // unwrapped.
    PLSearchCriteria criteria = Transform.SearchData2PLSearchCriteria(uc, data);

    try
    {
      IDataIterator iter = m_pricelistBO.getPriceLists(criteria);
      // The iterator is prefetched before count() is read, and the descriptor array is sized from
      // that count.
      iter.prefetch();

      ArrayList refs = new ArrayList();

      PricelistDescriptor[] descs = new PricelistDescriptor[iter.count()];
      PricelistDescriptor desc = null;
      PricelistReference ref = null;
      int i = 0;

      while (iter.hasNext())
      {
        PLSearchData pricelist = (PLSearchData)iter.next();

        // Each result row becomes a descriptor whose reference id is the row's pkid and whose name
        // is the list name.
        ref = new PricelistReference();
        ref.setId(pricelist.getPkid());

        desc = new PricelistDescriptor();
        desc.setReference(ref);
        desc.setName(pricelist.getName());

        descs[i] = desc;
        i++;
      }

      SearchResponse response = new SearchResponse();

      response.setResponseData(new PricelistDescriptors(descs));

      return response;
    }
    catch (Exception e) {
      throw new SystemException(e);
    }
  }

  /**
   * Loads the price list and an iterator over its entries, both by the same id, and lets Transform
   * merge them into one response; any failure is wrapped as a SystemException.
   */
  public GetResponse get(IUserInfo uc, String id)
  {
    try
    {
      PriceListData data = m_pricelistBO.getPriceList(id);
      IDataIterator iter = m_pricelistEntryBO.getPriceListEntries(id);

      GetResponse response = new GetResponse();

      response.setResponseData(Transform.PriceListDate2Pricelist(uc, data, iter));

      return response;
    }
    catch (Exception e)
    {
      throw new SystemException(e);
    }
  }

  public String addEntry(IUserInfo uc, AddEntryData data) throws ObjectNotFoundException
  {
    Date startDate = data.getStartDate();
    Date endDate = data.getEndDate();

    // Dates are converted and ordered only when both are present; a single start or end date
    // passes through without a check here.
    if ((startDate != null) && (endDate != null))
    {
      startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(startDate, data.getStartTime(), uc.getTimeZone());

      endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(endDate, data.getEndTime(), uc.getTimeZone());

      if (endDate.before(startDate)) {
        throw new SystemException(ResourceManager.getString("error.admin.webService.endDateCannotEarlierThanStartDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }
    }

    SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();

    if (data.getUnitOfMeasure() != null)
    {
      String uom = m_simpleSetupBO.getIdByNameAndType(data.getUnitOfMeasure(), SimpleSetUpEnum.UNITOFMEASURE.toString());

      if (uom == null) {
        throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.givenUOMNotFound", data.getUnitOfMeasure(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }

    }

    PriceListData pricelist = null;
    // Any exception while loading the parent list, or a null result, becomes
    // ObjectNotFoundException naming the requested id; this happens before the generic wrap, so
    // callers can tell a missing list apart from other errors.
    try {
      pricelist = m_pricelistBO.getPriceList(data.getPricelistId());
    }
    catch (Exception e) {
      throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.pricelistWithIdCouldNotFound", data.getPricelistId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    }

    if (pricelist == null) {
      throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.pricelistWithIdCouldNotFound", data.getPricelistId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    }

    // getPrice() is dereferenced with no null check, so a price must always be supplied; a
    // percentage without a discount type is rejected.
    if ((data.getPrice().getPercentage() != null) && (data.getPrice().getDiscountType() == null)) {
      throw new SystemException(ResourceManager.getString("error.admin.webService.discountTypeCannotNull", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    }

    try
    {
      PriceListEntryData entry = Transform.AddEntryData2PriceListEntryData(data, uc);
      // The entry always takes the parent list's currency, whatever Transform set.
      entry.setCurrencyCode(pricelist.getCurrencyCode());

      if (entry.getTiers() != null) {
        // Each tier is checked on its own and then against the next one, in list order with no
        // sorting. For example, 1-10 then 11-20 passes, 1-10 then 12-20 fails on the gap, and 1-10
        // then 10-20 fails on the overlap. Any such SystemException is wrapped again by the catch
        // below.
        for (int i = 0; i < entry.getTiers().size(); i++) {
          validateTier((TiersData)entry.getTiers().get(i), uc);
          if (i < entry.getTiers().size() - 1) {
            TiersData row1 = (TiersData)entry.getTiers().get(i);
            TiersData row2 = (TiersData)entry.getTiers().get(i + 1);
            validateTiers(row1, row2, uc);
          }
        }
      }

      String id = m_pricelistEntryBO.createPriceListEntry(entry);

      return id;
    }
    catch (Exception e)
    {
      throw new SystemException(e);
    }
  }

  /**
   * A tier's lower bound may equal its upper bound, so 5-5 passes while 6-5 is rejected.
   */
  private void validateTier(TiersData tiersData, IUserInfo uc)
  {
    if (tiersData.getQtyFrom() > tiersData.getQtyTo()) {
      throw new SystemException(ResourceManager.getString("error.admin.webService.quantityFromCannotLessThanQuantityTo", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    }
  }

  // Consecutive tiers must follow each other without gaps or overlaps
  private void validateTiers(TiersData row1, TiersData row2, IUserInfo uc) {
    // The next tier must start exactly one above where the previous one ends: a tier ending at 10
    // requires the next to start at 11.
    if (row2.getQtyFrom() != row1.getQtyTo() + 1) {
      throw new SystemException(ResourceManager.getString("error.admin.webService.quantityNotInSquence", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    }
  }
}
