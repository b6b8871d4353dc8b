/*
 * Exposes product operations for a web-service layer: creating a product, searching products,
 * fetching one with its prices, and partially updating an existing product. Each public method
 * takes the caller's IUserInfo, which supplies the language for localized error text, the time
 * zone for date conversion and the id written to audit fields. Request objects are validated
 * against lookup values held by SimpleSetUpBO and against the custom property definitions for
 * products. They are then mapped through Transform into ProductData and persisted by ProductBO.
 * Validation and not-found failures surface as checked exceptions, and every other failure is
 * wrapped in SystemException.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyValueBO;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.appfound.pricing.server.bo.PriceListEntryBO;
import com.solmevex.appfound.product.common.data.ProductData;
import com.solmevex.appfound.product.common.data.ProductInfoData;
import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.appfound.product.server.bo.ProductBO;
import com.solmevex.appfound.product.server.bo.ProductException;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.types.domain.Product;
import com.solmevex.webservices.types.domain.ProductDescriptors;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The <code>ProductServicesSO</code> class provides all facilities required for product services
 */
public class ProductServicesSO {
  private static final ILogger m_log = Logger.getLogger(ProductServicesSO.class);
  
  /**
   * Collaborators are created per service object; ProductBO and PriceListEntryBO are constructed
   * fresh, while the setup and custom-property objects come from their getInstance methods.
   */
  private ProductBO m_productBO = new ProductBO();
  private SimpleSetUpBO m_simpleSetUpBO = SimpleSetUpBO.getInstance();
  private CustomPropertyValueBO m_customPropertyValueBO = CustomPropertyValueBO.getInstance();
  private PriceListEntryBO m_priceListEntryBO = new PriceListEntryBO();

  /**
   * Returns a new service object on every call, so each caller gets its own ProductBO and
   * PriceListEntryBO instances.
   */
  public static synchronized ProductServicesSO createInstance() {
    return new ProductServicesSO();
  }

  /**
   * Validates every optional field before anything is written, so a failing check leaves no
   * partial product behind. Only after all checks pass does it build the ProductData and call
   * createProduct, returning the generated id.
   */
  public CreateResponse create(IUserInfo uc, CreateData data) throws ObjectNotFoundException, DataValidationException {
    try {
      // check if replacement product exists
      if(data.getReplacementProduct() != null) {
        // Any failure of the lookup, including an exception thrown by findByProductId itself, is
        // turned into ObjectNotFoundException with the requested id appended to the localized
        // message.
        try {
          ProductData replacementProduct = m_productBO.findByProductId(data.getReplacementProduct());
          if(replacementProduct== null) {
            // A bare Exception is thrown here only to reach the catch below, so a null result and
            // a lookup error are reported the same way.
            throw new Exception();
          }
        } catch (Exception e) {
          throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.replacementProductNotFound",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString()))
              + data.getReplacementProduct());
        }
      }

      Date convertedStartDate = null;
      if (data.getStartDate() != null) {
        // Start date and time are combined and shifted from the caller's time zone to server time,
        // so the ordering check below compares server-side instants.
        convertedStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone (data.getStartDate(), data.getStartTime(), uc.getTimeZone());
      }

      Date convertedEndDate = null;
      if (data.getEndDate() != null) {
        convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone (data.getEndDate(), data.getEndTime(), uc.getTimeZone());
      }
      
      // The start-after-end rule applies only when both dates were supplied; equal dates pass
      // because after() is strict.
      if(convertedStartDate != null && convertedEndDate!=null) {
        if(convertedStartDate.after(convertedEndDate)) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.startDateCannotAfterEndDate",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getEntitlementUnit() != null) {
        // getIdByNameAndType returns null when the name is not a known value of the given lookup
        // type, which is treated as invalid input.
        if(m_simpleSetUpBO.getIdByNameAndType(data.getEntitlementUnit(), "EntitlementUnit") == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidEntitlementUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      // A quantity without its unit is rejected, but a unit without a quantity is allowed.
      if(data.getEntitlementQuantity() != null) {
        if(data.getEntitlementUnit() == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.entitlementQuantityCanSetWithEntitlementUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getTermUnit() != null) {
        if(m_simpleSetUpBO.getIdByNameAndType(data.getTermUnit(), "TermUnit") == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidTermUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getTermQuantity() != null) {
        if(data.getTermUnit() == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.termQuantityCanSetWithTermUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getProductClass() != null) {
        if(m_simpleSetUpBO.getIdByNameAndType(data.getProductClass(), "ProductClass") == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductClass",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        else if(data.getProductSubclass() != null) {
          // Subclasses are looked up with the product class name as their lookup type, so a
          // subclass is valid only under the class it was defined for.
          if(m_simpleSetUpBO.getIdByNameAndType(data.getProductSubclass(), data.getProductClass()) == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductSubClass",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
      }
      else if(data.getProductSubclass() != null) {
        throw new DataValidationException(ResourceManager.getString("error.admin.webService.productSubClassExistsOnlyIfProductClassExists",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }
      
      if(data.getProductFamily() != null) {
        if(m_simpleSetUpBO.getIdByNameAndType(data.getProductFamily(), "ProductFamily") == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductFamily",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      BoInfo boInfo = new BoInfo();
      boInfo.setObjectName(CustomPropertyObjectTypeEnum.PRODUCT.toString());
      // Loads the custom property definitions for the PRODUCT object type; the matching entries
      // receive the request's values and are saved with the product.
      List cps = m_customPropertyValueBO.getPropertyValuesForObject(boInfo);
        List listOfCust = new ArrayList();
        if (data.getCustomProperties() != null &&
            data.getCustomProperties().getCustomProperty() != null){
            // For each supplied property, all definitions are scanned and every definition with
            // the same name is validated, filled and wrapped. If a name is sent twice, the same
            // definition object is updated twice and added twice, and the last value wins.
            for(int i=0; i<data.getCustomProperties().getCustomProperty().length; i++) {
              Iterator iter = cps.iterator();
              while(iter.hasNext()) {
                CustomPropValueData cpData = (CustomPropValueData)iter.next();
                CustomPropertyData customPropertyData = data.getCustomProperties().getCustomProperty(i);
                if(cpData.getName().equals(customPropertyData.getName())) {
                  // The boolean result is ignored here, because on create every matched property
                  // is saved regardless of whether its value changed.
                  checkAndSetCustomPropValueData(uc, cpData, customPropertyData, cpData.getSimpleSetupLOVList());
                  
                  listOfCust.add(new CustomPropertiesProductAdapter(cpData));
                }
              }
            }
            // Fails only when none of the supplied names matched a definition; if at least one
            // matched, unmatched names are dropped without an error.
            if(listOfCust.size()==0) {
              throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.customPropertiesNotAvailableForPRODUCT",
                                  I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        }
        
        // Transform maps the remaining request fields; the custom properties and creation audit
        // fields are set afterwards so they reflect this call.
        ProductData productData = Transform.CreateData2ProductData(uc, data);
        productData.setCustomPropertiesForSave(listOfCust);
        productData.setCreatedBy(uc.getId());
        productData.setCreatedOn(new java.util.Date());
        String uuid = m_productBO.createProduct(productData);

        CreateResponse response = new CreateResponse();
        response.setId(uuid);
        return response;
    } catch(DataValidationException e) {
      throw e;
    } catch(ObjectNotFoundException e) {
      throw e;
    } catch (Exception e) {
      throw new SystemException(e);
    }
  }

  /**
   * Copies one request value into a custom property definition according to the definition's data
   * type and reports whether the stored value changed. A null request entry does nothing and
   * returns false, and so does a data type other than DATE, DECIMAL or STRING.
   */
  private boolean checkAndSetCustomPropValueData(IUserInfo uc, CustomPropValueData customPropValueData, CustomPropertyData value, List lovList) throws DataValidationException {
    boolean needsUpdate = false;
    if(value != null) {
      if (customPropValueData.getDataType() == DataTypeEnum.DATE) {
        // The entry's value wrapper may be null, which clears the property. If the wrapper is
        // present but lacks a value of the expected type, the request is rejected.
        if(value.getValue() != null && value.getValue().getDateValue() == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.dateTypeCustomValue",
                                  I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        // A property sent without a value clears it.
        Date convertedDate = value.getValue() == null ? null : com.solmevex.webservices.common.Transform.convertToServerTimezone (value.getValue().getDateValue().getDate().getValue(),
            value.getValue().getDateValue().getTime(), uc.getTimeZone());
        // The stored value is replaced when it was null or differs. A null stored value always
        // counts as a change, even when the new value is also null: stored null with incoming null
        // still returns true.
        if(customPropValueData.getDateValue() == null || !customPropValueData.getDateValue().equals(convertedDate)) {
          customPropValueData.setDateValue(convertedDate);
          
          needsUpdate = true;
        }
      }
      else {
        if (customPropValueData.getDataType() == DataTypeEnum.DECIMAL) {
          if(value.getValue() != null  && value.getValue().getNumberValue() == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.numberTypeCustomValue",
                                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
          
          // The number is taken from the wrapper; a null wrapper yields null, which clears the
          // value and skips the list-of-values check.
          BigDecimal number = value.getValue() == null ? null : value.getValue().getNumberValue().getValue();
          // For list-of-values properties, a non-null number must be an element of the
          // definition's LOV list. contains uses BigDecimal.equals, which compares scale, so 2.5
          // does not match an entry of 2.50.
          if(number != null && customPropValueData.getFormEntryType() == FormEntryTypeEnum.LIST_OF_VALUES) {
            if(!lovList.contains(number)) {
              throw new DataValidationException(ResourceManager.getString("error.admin.webService.customValueNotValidLOVValue",
                                      I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
          }
          
          // BigDecimal.equals is scale-sensitive here too: replacing a stored 2.50 with 2.5 counts
          // as a change.
          if(customPropValueData.getDecimalValue() == null || !customPropValueData.getDecimalValue().equals(number)) {
            customPropValueData.setDecimalValue(number);

            needsUpdate = true;
          }
        }
        else if (customPropValueData.getDataType() == DataTypeEnum.STRING) {
          if(value.getValue() != null && value.getValue().getStringValue() == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.stringTypeCustomValue",
                                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
            
          String text = value.getValue() == null ? null : value.getValue().getStringValue();
          // String LOV membership is exact and case-sensitive, unlike the case-insensitive
          // comparisons used for plain product fields in updateProperties.
          if(text != null && customPropValueData.getFormEntryType() == FormEntryTypeEnum.LIST_OF_VALUES) {
            if(!lovList.contains(text)) {
              throw new DataValidationException(ResourceManager.getString("error.admin.webService.customValueNotValidLOVValue",
                                      I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
          }
          
          // Here too a null stored string always counts as a change.
          if(customPropValueData.getStringValue() == null || !customPropValueData.getStringValue().equals(text)) {
            customPropValueData.setStringValue(text);

            needsUpdate = true;
          }
        }
      }
    }
    return needsUpdate;
  }
  
  /**
   * Converts the request into search criteria, runs the query, and returns one descriptor per
   * result row holding only the product id and name.
   */
  public SearchResponse search(IUserInfo uc, SearchData data) {
    ProductSearchCriteria criteria = Transform.SearchData2ProductSearchCriteria(uc, data);
    try {
      IDataIterator iter = m_productBO.findBySQLWhere(criteria);
      iter.prefetch();

      java.util.List list = new java.util.ArrayList();
      // The result array is sized from iter.count() and filled in iteration order; an empty result
      // produces an empty array rather than null.
      com.solmevex.webservices.types.domain.ProductDescriptor[] descs = new com.solmevex.webservices.types.domain.ProductDescriptor[iter.count()];
      com.solmevex.webservices.types.domain.ProductDescriptor desc = null;
      com.solmevex.webservices.types.domain.ProductReference ref = null;
      ProductInfoData product;
      int i = 0;
      while (iter.hasNext()) {
        product = (ProductInfoData) iter.next();
        ref = new com.solmevex.webservices.types.domain.ProductReference();
        ref.setId(product.getId());
        desc = new com.solmevex.webservices.types.domain.ProductDescriptor();
        desc.setReference(ref);
        desc.setName(product.getProdName());
        descs[i] = desc;
        i++;
      }
      
      SearchResponse response = new SearchResponse();
      response.setResponseData(new ProductDescriptors(descs));
      return response;
    } catch (Exception e) {
      throw new SystemException(e);
    }
  }

  /**
   * Loads the product and its price entries by the same id, maps the product to the web type and
   * then attaches the prices to it. A failure in either lookup or mapping is wrapped in
   * SystemException.
   */
  public GetResponse get(IUserInfo uc, String id) {
    try {
      ProductData data = m_productBO.findByProductId(id);
      ArrayList prdPrcsList = m_priceListEntryBO.getProductPrices(id);
      
      GetResponse response = new GetResponse();
      Product product = Transform.getProductPriceList(Transform.ProductData2Product(uc,data), prdPrcsList, uc);
      response.setResponseData(product);
      return response;
    } catch (Exception e) {
      throw new SystemException(e);
    }
  }
  
  /**
   * Applies a partial update. A null field in the request leaves the stored value untouched, and
   * needsUpdate records whether anything changed so an unchanged product is never written.
   * Cross-field rules are checked on the merged state after the relevant fields are applied, so
   * they can reject combinations made of stored and new values.
   */
  public void updateProperties(IUserInfo uc, UpdatePropertiesData data) throws ObjectNotFoundException, DataValidationException {
    try {
      boolean needsUpdate = false;
      ProductData productBOData = m_productBO.findByProductId(data.getId());
      // A product is treated as missing both when the lookup returns null and when it returns data
      // without an id.
      if (productBOData == null || productBOData.getId() == null) {
        throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.productNotFound",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                                    + data.getId());
      }

      if(data.getName() != null) {
        // Comparison ignores case, so sending "WIDGET" for a stored "Widget" counts as no change
        // and the stored casing is kept.
        if(productBOData.getProdName() == null || !productBOData.getProdName().equalsIgnoreCase(data.getName())) {
          productBOData.setProdName(data.getName());
          
          needsUpdate = true;
        }
      }
      
      if(data.getNumber() != null) {
        if(productBOData.getProdNumber() == null || !productBOData.getProdNumber().equalsIgnoreCase(data.getNumber())) {
          productBOData.setProdNumber(data.getNumber());
          
          needsUpdate = true;
        }
      }
      
      if(data.getVersion() != null) {
        // The version is trimmed before comparing. A blank version such as "  " becomes "" and is
        // then stored as a single space; because the stored version is also trimmed, a later blank
        // request matches it and is not counted as a change.
        String version = data.getVersion().trim();
        if(productBOData.getProdVersion() == null || !productBOData.getProdVersion().trim().equalsIgnoreCase(version)) {
          if(version.equals(""))
            version = " ";
          productBOData.setProdVersion(version);
          
          needsUpdate = true;
        }
      }
      
      if(data.getExternalSystemInfo() != null) {
        // If either the stored or the requested external id is null, the value is written and
        // counted as a change without comparing, so a null request id clears the stored one. The
        // external source below follows the same rule.
        if(productBOData.getExtID() == null || data.getExternalSystemInfo().getExternalId() == null ||
                !productBOData.getExtID().equalsIgnoreCase(data.getExternalSystemInfo().getExternalId())) {
          productBOData.setExtID(data.getExternalSystemInfo().getExternalId());
          
          needsUpdate = true;
        }
        
        if(productBOData.getExtSource() == null || data.getExternalSystemInfo().getExternalName() == null ||
                !productBOData.getExtSource().equalsIgnoreCase(data.getExternalSystemInfo().getExternalName())) {
          productBOData.setExtSource(data.getExternalSystemInfo().getExternalName());
          
          needsUpdate = true;
        }
      }
      
      if(data.getProductClass() != null) {
        String productClass = "";
        // An empty string skips the lookup and is written as the new class value; any other name
        // must exist as a ProductClass. The stored field receives the given name, not the
        // looked-up id.
        if(!data.getProductClass().equals("")) {
          productClass = m_simpleSetUpBO.getIdByNameAndType(data.getProductClass(), "ProductClass");
          if(productClass == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductClass",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
        if(productBOData.getProdClassID() == null || !productBOData.getProdClassID().equalsIgnoreCase(data.getProductClass())) {
          productBOData.setProdClassID(data.getProductClass());
          
          needsUpdate = true;
        }
      }
      
      if(data.getProductSubclass() != null) {
        // A subclass requires a stored class, which by now includes a class set earlier in this
        // same request.
        if(!(productBOData.getProdClassID() != null)) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.productSubClassExistsOnlyIfProductClassExists",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        String productSubClass = "";
        if(!data.getProductSubclass().equals("")) {
          // The subclass is looked up under the stored class value, which after the step above is
          // the class name just supplied, if any.
          productSubClass = m_simpleSetUpBO.getIdByNameAndType(data.getProductSubclass(), productBOData.getProdClassID());
          if(productSubClass == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductSubClass",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
        if(productBOData.getProdSubclassID() == null || !productBOData.getProdSubclassID().equalsIgnoreCase(data.getProductSubclass())) {
          productBOData.setProdSubclassID(data.getProductSubclass());
          
          needsUpdate = true;
        }
      }
      
      // Checks the merged result, so a request can't leave a subclass without a class even when it
      // sends neither field.
      if(productBOData.getProdClassID() == null) {
        if(productBOData.getProdSubclassID() != null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.productSubClassExistsOnlyIfProductClassExists",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getProductFamily() != null) {
        String productFamily = "";
        if(!data.getProductFamily().equals("")) {
          productFamily = m_simpleSetUpBO.getIdByNameAndType(data.getProductFamily(), "ProductFamily");
          if(productFamily == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidProductFamily",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
        if(productBOData.getProdFamilyID() == null || !productBOData.getProdFamilyID().equalsIgnoreCase(data.getProductFamily())) {
          productBOData.setProdFamilyID(data.getProductFamily());
          
          needsUpdate = true;
        }
      }
      
      if(data.getType() != null) {
        // Type comparison uses the type's toString form, case-insensitively.
        if(!(productBOData.getProdType().equalsIgnoreCase(data.getType().toString()))) {
          productBOData.setProdType(data.getType().toString());
          
          needsUpdate = true;
        }
      }
      
      if(data.getIsRenewable() != null) {
        // The renewable flag is rejected for products whose effective type is "Buy", using the
        // type already updated above. A request that sets type Buy together with a renewable value
        // therefore fails.
        if(productBOData.getProdType().equalsIgnoreCase("Buy")) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.renewableNotApplicableForProductTypeBuy",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        // The Boolean maps to "Y" or "N" and is compared case-insensitively with the stored flag.
        String renewable = "N";
        if(data.getIsRenewable()) {
          renewable = "Y";
        }
        if(!(productBOData.getRenewable().equalsIgnoreCase(renewable))) {
          productBOData.setRenewable(renewable);
          
          needsUpdate = true;
        }
      }
      
      // The from-date wrapper distinguishes "not sent" (null wrapper, no change) from "clear"
      // (wrapper with null value, stored date set to null). A sent value is shifted to server time
      // first. The to-date below follows the same rule.
      if(data.getFromDate() != null) {
        Date convertedStartDate = null;
        if (data.getFromDate().getValue() != null) {
          convertedStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone (data.getFromDate().getValue().getTime(), uc.getTimeZone());
        }
        if(productBOData.getFromDate() == null || !productBOData.getFromDate().equals(convertedStartDate)) {
          productBOData.setFromDate(convertedStartDate);
          
          needsUpdate = true;
        }
      }
      
      if(data.getToDate() != null) {
        Date convertedEndDate = null;
        if (data.getToDate().getValue() != null) {
          convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone (data.getToDate().getValue().getTime(), uc.getTimeZone());
        }
        if(productBOData.getToDate() == null || !productBOData.getToDate().equals(convertedEndDate)) {
          productBOData.setToDate(convertedEndDate);
          
          needsUpdate = true;
        }
      }
      
      // Ordering is checked on the merged dates. For example, sending only a new to-date that
      // falls before the stored from-date is rejected.
      if(productBOData.getFromDate() != null && productBOData.getToDate() != null) {
        if(productBOData.getFromDate().after(productBOData.getToDate())) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.startDateCannotAfterEndDate",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getTermUnit() != null) {
        // An empty term unit skips the lookup and is stored as an empty string; any other value
        // must be a valid TermUnit.
        if(!data.getTermUnit().equals("")) {
          if(m_simpleSetUpBO.getIdByNameAndType(data.getTermUnit(), "TermUnit") == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidTermUnit",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
        
        if(productBOData.getTermUnits() == null || !productBOData.getTermUnits().equalsIgnoreCase(data.getTermUnit())) {
          productBOData.setTermUnits(data.getTermUnit());

          needsUpdate = true;
        }
      }
      
      if(data.getTermQuantity() != null) {
        // intValue drops any fractional part of the requested quantity before it is compared with
        // the stored int.
        if(productBOData.getLTermQty() != data.getTermQuantity().intValue()) {
          productBOData.setLTermQty(data.getTermQuantity().intValue());
          
          needsUpdate = true;
        }
      }
      
      // A nonzero stored quantity needs a non-null unit. An empty-string unit is not null, so it
      // satisfies this check.
      if(productBOData.getLTermQty() != 0) {
        if(productBOData.getTermUnits() == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.termQuantityCanSetWithTermUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      if(data.getEntitlementUnit() != null) {
        // Entitlement unit follows the same empty-string and lookup rule as the term unit above.
        if(!data.getEntitlementUnit().equals("")) {
          if(m_simpleSetUpBO.getIdByNameAndType(data.getEntitlementUnit(), "EntitlementUnit") == null) {
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.invalidEntitlementUnit",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }
        
        if(productBOData.getEntitlementUnit() == null || !productBOData.getEntitlementUnit().equalsIgnoreCase(data.getEntitlementUnit())) {
          productBOData.setEntitlementUnit(data.getEntitlementUnit());
          
          needsUpdate = true;
        }
      }
      
      if(data.getEntitlementQuantity() != null) {
        if(productBOData.getLEntitlementQty() != data.getEntitlementQuantity().intValue()) {
          productBOData.setLEntitlementQty(data.getEntitlementQuantity().intValue());
          
          needsUpdate = true;
        }
      }
      
      // Mirrors the term check: after merging, a nonzero entitlement quantity requires a unit.
      if(productBOData.getLEntitlementQty() != 0) {
        if(productBOData.getEntitlementUnit() == null) {
          throw new DataValidationException(ResourceManager.getString("error.admin.webService.entitlementQuantityCanSetWithEntitlementUnit",
                              I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
      }
      
      BoInfo boInfo = new BoInfo();
      boInfo.setObjectName(CustomPropertyObjectTypeEnum.PRODUCT.toString());
      List cps = m_customPropertyValueBO.getPropertyValuesForObject(boInfo);
      Iterator iter = cps.iterator();
      
      // Indexes the product's custom property definitions by name. If two definitions share a
      // name, the later one replaces the earlier in the map.
      HashMap cpMap = new HashMap();
      while(iter.hasNext()) {
        CustomPropValueData cpData = (CustomPropValueData)iter.next();
        cpMap.put(cpData.getName(), cpData);
      }
      
      List listOfCust = new ArrayList();
      if (data.getCustomProperties() != null &&
          data.getCustomProperties().getCustomProperty() != null) {
          for(int i=0; i < data.getCustomProperties().getCustomProperty().length; i++) {
            CustomPropertyData customPropertyData = data.getCustomProperties().getCustomProperty(i);
            CustomPropValueData cpData = (CustomPropValueData)cpMap.get(customPropertyData.getName());

            // Unlike create, any unknown property name fails the whole update, and the name is
            // appended to the message.
            if(cpData == null) {
              throw new DataValidationException(ResourceManager.getString("error.admin.webService.customPropertiesNotAvailableForPRODUCT",
                                  I18NUtil.getLocaleById(uc.getLanguageId().toString())) + customPropertyData.getName());
            }
            
            // Each supplied property is validated and copied into its definition. Unchanged
            // properties are still wrapped and added to the save list.
            needsUpdate = checkAndSetCustomPropValueData (uc, cpData, customPropertyData, cpData.getSimpleSetupLOVList());

            listOfCust.add(new CustomPropertiesProductAdapter(cpData));
          }
          // Any non-empty list is attached for saving and forces needsUpdate to true, so sending
          // at least one custom property always causes a write.
          if(listOfCust.size()>0) {
            productBOData.setCustomPropertiesForSave(listOfCust);
            
            needsUpdate = true;
          }
      }
      
      if(data.getNotes() != null) {
        if(productBOData.getNotes() == null || !productBOData.getNotes().equalsIgnoreCase(data.getNotes())) {
          productBOData.setNotes(data.getNotes());
          
          needsUpdate = true;
        }
      }
      
      if(data.getReplacementProduct() != null ) {
        try {
          // Replacement products are resolved through a separate lookup. Either a null result or
          // one without an id is reported as not found, with the requested id appended.
          ProductInfoData replacementProduct = m_productBO.findReplacementProductById(data.getReplacementProduct());
          if (replacementProduct == null || replacementProduct.getId() == null) {
            throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.replacementProductNotFound",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                                    + data.getReplacementProduct());
          }
          
          // Both the replacement id and its product number are copied, so the stored number
          // follows the id. The comparison is by id only, ignoring case.
          if(productBOData.getReplacedByProdID() == null || !productBOData.getReplacedByProdID().equalsIgnoreCase(replacementProduct.getId())) {
            productBOData.setReplacedByProdID(replacementProduct.getId());
            productBOData.setReplacedByProdNo(replacementProduct.getProdNumber());
            
            needsUpdate = true;
          }
        } catch (PersistenceException e) {
          throw new SystemException(ResourceManager.getString("error.admin.webService.unknownExceptionOccurred",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                                + e.toString());
        }
      }

      // The modifier and time are stamped only when something changed, and updateProduct is
      // skipped otherwise.
      if(needsUpdate) {
        productBOData.setModifiedBy(uc.getId());
        productBOData.setModifiedOn(new java.util.Date());
        m_productBO.updateProduct(productBOData);
      }
    } catch(DataValidationException e) {
      throw e;
    } catch(ObjectNotFoundException e) {
      throw e;
    } catch(ProductException e) {
      throw new DataValidationException(ResourceManager.getString("error.admin.webService.exceptionOccurredWhenTriedToUpdate",
          I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage());
    } catch (Exception e) {
      throw new SystemException(e);
    }
  }

}
