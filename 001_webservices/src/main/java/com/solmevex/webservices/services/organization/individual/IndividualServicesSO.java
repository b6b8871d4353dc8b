/*
 * Provides the web-service operations for individuals by turning request objects into calls on
 * business objects for individuals, aliases, phones, addresses, organizations, simple setup and
 * locales, and turning their results back into response types. Reads combine an individual's
 * editor data with paged address, phone and alias views. Writes first check input such as the
 * allowed language list, locale, title and the company type against the organization, then save
 * through property adapters. createBulk and createIndividualUser both end in create, and
 * updateIndividualUser ends in updateProperties followed by the user service. Persistence failures
 * are mostly rethrown as SystemException, with messages looked up in the caller's language.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.app.admin.organization.IIndividualAdminData;
import com.solmevex.app.admin.organization.server.bo.OrganizationAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.PasswordChangeException;
import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateExternalInfoException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SSOSyncException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.i18n.ILocaleProperties;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.i18n.server.bo.I18NServicesBO;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IAliasData;
import com.solmevex.infra.organization.IIndividualAliasProperties;
import com.solmevex.infra.organization.IIndividualEditorData;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.infra.organization.IPartyTypeProperties;
import com.solmevex.infra.organization.IPhoneProperties;
import com.solmevex.infra.organization.IPhoneType;
import com.solmevex.infra.organization.IPhonesPage;
import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.IRelatedAddressRole;
import com.solmevex.infra.organization.server.bo.AddressBO;
import com.solmevex.infra.organization.server.bo.AliasBO;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.bo.PhoneBO;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.organization.server.persistence.PhoneData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.IWSDLJavaComparator;
import com.solmevex.webservices.common.WSDLJavaComparator;
import com.solmevex.webservices.services.organization.organization.PhonePaginationParameters;
import com.solmevex.webservices.services.organization.organization.RelatedAddressPaginationParameters;
import com.solmevex.webservices.services.security.user.UserServicesSO;
import com.solmevex.webservices.types.domain.CompanyType;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;
import com.solmevex.webservices.types.domain.Individual;
import com.solmevex.webservices.types.domain.IndividualDescriptor;
import com.solmevex.webservices.types.domain.IndividualDescriptors;
import com.solmevex.webservices.types.domain.IndividualProperties;
import com.solmevex.webservices.types.domain.IndividualReference;
import com.solmevex.webservices.types.domain.LanguageId;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.PartyAlias;
import com.solmevex.webservices.types.domain.PartyAliases;
import com.solmevex.webservices.types.domain.UserDescriptor;
import com.solmevex.webservices.types.domain.UserReference;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Web service operations for individuals.
 */
public class IndividualServicesSO
{
    /**
     * logger
     */
    private static final ILogger m_log = Logger.getLogger(IndividualServicesSO.class);

    /**
     * implementation bo
     */
    private IndividualBO m_individualBO = IndividualBO.getInstance();
    
    /**
     * implementation bo
     */
    private OrganizationAdminServicesBO m_organizationAdminServicesBO = OrganizationAdminServicesBO.getInstance();
    
    /**
     * implementation bo
     */
    private AliasBO m_aliasBO = AliasBO.getInstance();
    
    /**
     * implementation bo
     */
    private PhoneBO m_phoneBO = PhoneBO.getInstance();
    
    /**
     * implementation bo
     */
    private AddressBO m_addressBO = AddressBO.getInstance();
    
    /**
     * implementation bo
     */
    private SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();
    
    /**
     * implementation bo
     */
    private OrganizationBO m_organizationBO = OrganizationBO.getInstance();

    
    /**
     * user service
     */
    private UserServicesSO m_userSO = UserServicesSO.createInstance();

    /**
     * This creates an instance of IndividualServicesSO.
     */
    public synchronized static IndividualServicesSO createInstance()
    {
        // Each call builds a new service object; its field initialisers fetch the business objects
        // through their getInstance methods and create a new user service, so nothing is cached by
        // this factory itself.
        return new IndividualServicesSO();
    }

    /**
     * Loads an individual together with its addresses, phones, user and aliases.
     */
    public GetResponse get(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        // The response body is built up in stages (editor data, addresses, phones, user, aliases)
        // and is wrapped in a GetResponse only after every stage has succeeded.
        Individual individual = new Individual();
        try
        {
            // The individual's id is wrapped in IdData because the business object takes an
            // identifier object rather than a raw string.
            IIndividualEditorData data = m_individualBO.loadIndividualEditorData(uc, new IdData(id));
           
            // An unknown id comes back as editor data whose id is null, so the existence test is
            // on getId() and not on data itself.
            if (data.getId() == null)
            {
                // The message text is looked up for the caller's language and the requested id is
                // appended to it, so the reply names the missing record.
                throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.unableToFindIndividual",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id);
            }
            
            // Addresses and phones are loaded as paged views keyed by the individual's id and
            // passed, together with the editor data, to Transform, which fills the response
            // object.
            IPageView addressView = m_addressBO.loadRelatedAddresses(new RelatedAddressPaginationParameters(id));
            IPhonesPage phonesView = m_phoneBO.loadPhones(new PhonePaginationParameters(id));           
            Transform.IndividualEditorData2Individual(uc, data, individual, addressView, phonesView);
            
           
            /* Sets user to individual */
            try {
                    // The user is looked up with the individual's own id. When no user exists, the
                    // ObjectNotFoundException is swallowed and the user field of the response
                    // stays unset, which is treated as a normal outcome.
                    UserData userData = UserManagerBO.getUser(id.toString());
                    individual.setUser(new UserDescriptor(userData.getLogin(), new UserReference(userData.getId())));
            } catch (ObjectNotFoundException e)
            {
                // User does not exits for this individual
                //No need to log exception as it is an expected scenario.
            }
            
            // set aliases to individual
            IPageView pageView = m_aliasBO.loadAliases(new IndividualAliasPaginationParameters(id));
            
            // The array length comes from the page total, and the loop below fills it in iteration
            // order starting at index 0.
            PartyAlias[] aliases = new PartyAlias[pageView.getTotal()];
            IDataIterator iter = pageView.getResults();
            
            int i = 0;
            // The iterator may be null, so both the loop and the later close are guarded. Only the
            // alias id and name are copied into each PartyAlias.
            while ((iter != null) && (iter.hasNext()))
            {
                IAliasData aliasData = (IAliasData) iter.next();
                PartyAlias alias = new PartyAlias();
                alias.setId(aliasData.getId());
                alias.setName(aliasData.getName());
                aliases[i] = alias;
                i++;
            }
            // The iterator is closed once, after the loop has read every alias.
            if (iter != null)
            {
                iter.close();
            }
            individual.setAliases(new PartyAliases(aliases));

        }
        catch (PersistenceException e)
        {
            // Persistence failures are rethrown as unchecked SystemException, so
            // ObjectNotFoundException stays the only checked exception callers see.
            throw new SystemException(e);
        }
                
        // The response is created only after all lookups have succeeded; any exception above
        // leaves nothing half built for the caller.
        GetResponse response = new GetResponse();
        response.setResponseData(individual);
        
        return response;
        
    }
    
    
    /**
	 * Loads the properties of an individual.
	 */
	public GetPropertiesResponse getProperties(IUserInfo uc, String id) throws ObjectNotFoundException
	{
	    // Loads the same editor data as get, but maps it into the lighter properties type without
	    // addresses, phones, user or aliases.
	    IndividualProperties individual = new IndividualProperties();
	    try 
	    {
	    	IIndividualEditorData data = m_individualBO.loadIndividualEditorData(uc, new IdData(id));
	        
	    	// A null id in the returned data means no such individual, as in get; the missing id
	    	// is appended to the localized message.
	    	if (data.getId() == null)
        	{
	    		throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.induvidualDataNotFound",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id);
        	}
	        // Transform copies the editor fields into the properties object and receives the
	        // caller's context, which it can use for formatting.
	        Transform.IndividualEditorData2IndividualProperties(uc, data, individual);
	    }
	    catch (PersistenceException e)
	    {
	        throw new SystemException(e);
	    }
	            
	    // The response is created only after the load and mapping above have succeeded.
	    GetPropertiesResponse response = new GetPropertiesResponse();
	    response.setResponseData(individual);
	    return response;
	    
	}

    /**
     * Deletes an individual.
     */
    public void delete(IUserInfo uc, String id) throws NonDeletableObjectException
    {
        try
        {
            // Deletion is passed straight to the business object. NonDeletableObjectException
            // propagates unchanged, while persistence errors are wrapped in SystemException.
            m_individualBO.deleteIndividual(new IdData(id));
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
    }

    /**
     * Updates an individual and then its linked user. User groups are refused when the individual
     * counts as external. By default that is decided by the stored party, but a company type in
     * the request overrides it.
     */
    public void updateIndividualUser(IUserInfo uc, UpdateIndividualUserData data)
            throws ObjectNotFoundException, DataValidationException, DuplicateNameException {
 
        // The starting value comes from the stored party: a party that is not internal counts as
        // external.
        boolean isExternal = !m_organizationBO.isInternalParty(data.getId());
        if (data.getCompanyType() != null)
        {
            // A company type in the request replaces the stored decision, and any value other than
            // Mine counts as external. Example: stored internal party, request type Other with
            // user groups set, gives a rejection.
            isExternal = !CompanyType.Mine
                    .equals(data.getCompanyType());
        }
        // Without user groups in the request there is nothing to refuse, so an external individual
        // can still be updated.
        if (isExternal && data.getUserGroups() != null)
        {
            // The message ends with the two company types that forbid user groups, Other and None,
            // joined by a slash.
            throw new DataValidationException(ResourceManager.getString(
                    "error.admin.webService.cannotSetUserGroupsToIndividualWithCompanyType",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + CompanyType.Other
                    + "/"
                    + CompanyType.None);
        }
        
        // The individual is updated first, from data derived from the request, and then the user
        // properties are updated through the user service. If the individual update throws, the
        // user is never touched.
        updateProperties(uc, Transform.IndividualUser2Individual4Update(data));
        m_userSO.updateProperties(uc, Transform.IndividualUser2User4Update(data));
    }

    /**
     * Loads the stored individual and decides whether the locale and title are unchanged (blocale,
     * btitle). It checks the language, fills in missing halves of the start and end date/time from
     * stored values, and returns without saving when nothing differs. Otherwise it applies every
     * non-null request field, checks the company type against the organization and the dates, and
     * saves through an adapter that carries the name-changed and organization-changed flags.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws ObjectNotFoundException, DataValidationException {
        try {
        	
        	//Process the Individual object
    		IndividualData indData = m_individualBO.loadIndividualEditorData(uc, new IdData(data.getId()));
    		// As in get, a not-found individual is recognised by a null id in the loaded data
    		// rather than by a null result.
    		if(indData.getId() ==null)
    		{
    			throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.objectNotFoundExceptionForGivenId",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getId());
    		}
    		// nameChanged becomes true only when the first or last name differs. orgChanged is set
    		// whenever an organization id is supplied or the company type is None. Both flags go
    		// to the save adapter.
    		boolean nameChanged = false;
    		boolean orgChanged = false;
    		// Holds the organization used for the company-type checks below: the requested
    		// organization if one is given, otherwise the individual's current one.
    		PartyData partyData = null;
    		
    		
			//we need to update the given properties
			//only if it logically changes, so we are comparing it 
			//with the existing record
    		boolean blocale = false;
        	// blocale true means the locale counts as unchanged for the early-return test; a
        	// request with no locale at all leaves the locale as it is.
        	if(data.getLocale() == null)
            	blocale = true;
            
            // A locale wrapper with a null or empty value counts as unchanged only if no locale is
            // stored. Example: request value "" with a stored locale gives false, so the update is
            // not skipped.
            if( data.getLocale() != null &&
			    ((data.getLocale().getValue()!= null && data.getLocale().getValue().equals("")) 
            	|| data.getLocale().getValue()==null))
            {
            	if(indData.getLocaleId() == null)
            		blocale = true;
	        	else
	        		blocale = false;
            }
        	
        	// A locale that resolves to the same id as the stored one also counts as unchanged,
        	// even though the request supplied a value.
        	ILocaleProperties requestLocale = (data.getLocale() != null) ?
        			I18NServicesBO.getInstance().getLocale(data.getLocale().getValue()) : null;
        	if(requestLocale != null &&
    				requestLocale.getId().equals(indData.getLocaleId()))
		        	blocale = true;
            
        	//validate the language based upon the 'languages.include'
        	//property.
			if(data.getLanguageId() != null)
			{			
				// The request language must appear in the comma-separated languages.include
				// property, which defaults to en_US. Each entry is parsed with
				// LanguageId.fromString and compared without regard to case. Example: property
				// "en_US,fr_FR" accepts fr_FR and rejects any other value.
				boolean languageStatus = false;
				String patternStr = ",";
				String listOfLanguage = PropMgr.getProperty("languages.include", "en_US");
				String arrLanguage[] = listOfLanguage.split(patternStr);
				LanguageId languageName = null;
				for (int i = 0; i < arrLanguage.length; i++)
				{
					languageName = LanguageId.fromString(arrLanguage[i]);
					if((languageName.toString()).equalsIgnoreCase(data.getLanguageId().toString()))
					{
						languageStatus = true;
					}
				}
				// No entry matched, so the request fails with ValidationException; the rejected
				// language is appended to the localized message.
				if(!languageStatus)
				{
			    	throw new ValidationException(ResourceManager.getString("error.admin.webService.languageValueIsInvalid",
							I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getLanguageId().toString());
				}
			}    	
        	
        	
        	// btitle follows the same rule as blocale: a null title leaves the stored title
        	// untouched and counts as unchanged.
        	boolean btitle = false;        	
        	if(data.getTitle() == null)
        		btitle = true;
        	
        	if(data.getTitle()!= null)
        	{
        		String titleId = null;        				
	        	// A non-empty title name is resolved to its id in the TITLE simple-setup table, so
	        	// the comparison below is done on ids, not names.
	        	if(!data.getTitle().equals(""))
	        	{
	        		titleId = m_simpleSetupBO.getIdByNameAndType(data.getTitle(), SimpleSetUpEnum.TITLE.toString());			
	            }
	        	
	        	// An empty title counts as unchanged only when no title id is stored; otherwise it
	        	// is a change that clears the title.
	        	if(data.getTitle().equals("") &&  indData.getTitleId() == null )
	        		btitle = true;
	        	else if(data.getTitle().equals("") && indData.getTitleId() != null )
	        		btitle = false;
	        	           	 		        	
	        	// A title id that is present on only one side counts as a change. Example: a name
	        	// that resolves to no id while a title is stored gives btitle false.
	        	if((titleId != null && indData.getTitleId() == null) 
				   || (titleId==null && indData.getTitleId() != null))
				{
		        	btitle = false;
				}
	        
	        	// When both ids exist, the title is unchanged only if they are equal.
	        	if(indData.getTitleId() != null && titleId !=null )
	        	{
	        		if(titleId.equals(indData.getTitleId()))
	        		{
	        			btitle = true;
	        		}
	        		else
	        			btitle = false;
	        	}
        	} 
			//processing for start date start time and end date end time for null date logic.
			if (data.getStartDate() != null || data.getStartTime() != null)
			{
				// When only a start time is sent, the date part is taken from the stored start
				// date converted to the caller's zone, so the stored day is kept when the two are
				// combined later.
				if (data.getStartDate() == null && indData.getStartDate() != null)
				{
					data.setStartDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(
							indData.getStartDate(), uc.getTimeZone()).getTime());
				}
				// When only a start date is sent, the time part is taken from the stored start
				// date in the caller's zone, so the stored time of day is kept.
				if (data.getStartTime() == null)
				{
					data.setStartTime(com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(
							indData.getStartDate(), uc.getTimeZone()));
				}
			}
			if (data.getEndDate() != null || data.getEndTime() != null)
			{
				// Missing end date or time is filled from the stored end date, but only when a
				// start date is stored. The date is wrapped in NullDate because the request
				// carries the end date in that form.
				if (indData.getStartDate() != null && data.getEndDate() == null)
				{
					data.setEndDate(new NullDate(com.solmevex.webservices.common.Transform.convertToClientTimezone(
							indData.getEndDate(), uc.getTimeZone()).getTime()));
				}
				if (indData.getStartDate() != null && data.getEndTime() == null)
				{
					data.setEndTime(com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(
							indData.getEndDate(), uc.getTimeZone()));
				}
			}			
			
        	// External id and name may be sent only when the externalinfo.editable property parses
        	// as true (Boolean.valueOf ignores case). With the default "false", any external info
        	// in the request is refused.
        	if(data.getExternalSystemInfo() != null && ! Boolean.valueOf(PropMgr.getProperty("externalinfo.editable", "false")) )
			{
				throw new SystemException("External Id /External Name of Individual is not editable");			
			}
			
        	// The comparator is given the caller's time zone so that dates from the request and
        	// stored dates are compared in the same zone.
        	IWSDLJavaComparator comparator = WSDLJavaComparator.getInstance();
        	comparator.setTimeZone(uc.getTimeZone());      	 		
        	//compare the vales received from UI and BO
        	//if all are same then donot do any update and reurn back
        	if(blocale && btitle 
        	   && comparator.equals(data, indData)
        	   && comparator.sameExternalInfo(data.getExternalSystemInfo(),indData) )
	       	{
	        	// Locale, title, the remaining compared fields and the external info all match the
	        	// stored record, so nothing is saved.
	        	return ;
        	}
        	// A null field in the request means "keep the stored value"; only a differing first
        	// name marks nameChanged.
        	if(data.getFirstName() != null)
			{
        		if(!indData.getFirstName().equals(data.getFirstName()))
        		{
            		nameChanged = true;
        		}
            	indData.setFirstName(data.getFirstName());
			}
        	
          	// The middle name is applied when present but never sets nameChanged, so only first
          	// and last name changes reach the adapter as a name change.
          	if(data.getMiddleName() != null)
			{
          		indData.setMiddleName(data.getMiddleName());
			}
          	
          	// A differing last name marks nameChanged, as for the first name.
          	if(data.getLastName() != null)
			{
          		if(!indData.getLastName().equals(data.getLastName()))
        		{
            		nameChanged = true;
        		}
          		indData.setLastName(data.getLastName());
			}
          	
            // The number is copied whenever it is present, with no comparison against the stored
            // value.
            if(data.getNumber() != null)
			{
            	indData.setNumber(data.getNumber());
			}  
            
                
            // An empty title clears the stored title id. A non-empty name is looked up again in
            // the TITLE setup table and the returned id is stored as it is.
            if(data.getTitle() != null)
            {
            	if(!data.getTitle().equals(""))
            	{
	        		String titleId = m_simpleSetupBO.getIdByNameAndType(data.getTitle(), SimpleSetUpEnum.TITLE.toString());			
	    			indData.setTitleId(titleId);
            	}
            	else
            		indData.setTitleId(null);
			}
            
            
            // Setting an organization always marks orgChanged, even when the id is the same as the
            // stored one, and the organization is loaded for the company-type checks below.
            if(data.getOrganizationId() != null)
            {
                indData.setOrganizationId(data.getOrganizationId());
                orgChanged = true;

            	try 
            	{
            		partyData = m_organizationBO.getPartyById(data.getOrganizationId());
            		// An empty party (null id) and a SystemException during the lookup both turn
            		// into the same localized ObjectNotFoundException naming the requested
            		// organization.
            		if (partyData.getId() == null)
            		{
            			throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.objectNotFoundExceptionForGivenOrgId",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getOrganizationId());
            		}
            	}
            	catch (SystemException e)
            	{
            		throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.objectNotFoundExceptionForGivenOrgId",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getOrganizationId());
            	}
            }
            else
            {
	        	// With no organization in the request, the current organization is loaded for the
	        	// company-type checks; lookup failures are ignored and leave partyData null.
	        	try{
	            	if(indData.getCurrentOrganizationId() != null)
	            	{
	            		partyData = m_organizationBO.getPartyById(indData.getCurrentOrganizationId());
	            	}
	        	}catch (SystemException ignore){}
            }
            
           // The requested company type is mapped by its value onto CompanyTypeEnum; when absent,
           // the stored company type is the one checked below.
           if(data.getCompanyType() != null)
           {
        	   indData.setCompanyType(CompanyTypeEnum.get(data.getCompanyType().getValue()));
           }
           
           	
        	// Company type None must not come with an organization id, and it clears any stored
        	// organization and marks orgChanged.
        	if(indData.getCompanyType() == CompanyTypeEnum.NONE )
        	{
    		   if(data.getOrganizationId()!= null)
    		   {
		   		   throw new DataValidationException(ResourceManager.getString("error.admin.webService.companyTypeNoneOrganizationShouldNotProvided",
	                       I18NUtil.getLocaleById(uc.getLanguageId().toString())));			   
    		   }
    		   indData.setOrganizationId(null);
    		   orgChanged = true;           
            } 
            else if( indData.getCompanyType() == CompanyTypeEnum.MINE )
            {
        	   
        	   // Mine needs an organization, either in the request or already on the individual,
        	   // and the organization must be internal.
        	   if(data.getOrganizationId()== null && partyData==null)
        	   {
		   		   throw new DataValidationException(ResourceManager.getString("error.admin.webService.companyTypeMineOrganizationShouldProvided",
	                       I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        	   }
        	   if(!partyData.isInternal())
        	   {
		   		   throw new DataValidationException(ResourceManager.getString("error.admin.webService.companyTypeMineOrganizationShouldInternalOne",
	                       I18NUtil.getLocaleById(uc.getLanguageId().toString())));			   
        	   }
            	
            } 
            else if( indData.getCompanyType() == CompanyTypeEnum.OTHER)
            {
        	   // Other needs an organization, from the request or the current one, and the
        	   // organization must be external.
        	   if(data.getOrganizationId()== null && partyData==null)
        	   {
		   		   throw new DataValidationException(ResourceManager.getString("error.admin.webService.companyTypeOtherOrganizationShouldProvided",
	                       I18NUtil.getLocaleById(uc.getLanguageId().toString())));    		   
        	   }
        	   if(partyData.isInternal())
        	   {
		   		   throw new DataValidationException(ResourceManager.getString("error.admin.webService.companyTypeOtherOrganizationShouldExternalOne",
	                       I18NUtil.getLocaleById(uc.getLanguageId().toString())));			   
        	   }                	
            }
        	
        	
        	
            // Manager, email and notes follow the null-means-keep rule; an empty string is stored
            // as sent.
            if(data.getManagerId() != null)
            {
            	indData.setManagerId(data.getManagerId());
            }
            
            if(data.getEmail() != null)
            {
            	indData.setEmail(data.getEmail());
            }
            
        	if(data.getNotes() != null)
            {
        		indData.setNotes(data.getNotes());
        	}
        	
        	// A stored start date may be changed only while it is still in the
        	// future. Date and time are combined and converted from the caller's zone to server
        	// time.
        	if (data.getStartDate() != null || data.getStartTime() != null)
        	{
        		// The request date and time (filled from stored values above when only one was
        		// sent) are combined and converted before the stored start date is checked.
        		Date startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), 
						data.getStartTime(), uc.getTimeZone());
        		
        		 // The refusal is a SystemException, not a validation error, and it compares the
        		 // stored start with the current server time.
        		 if(indData.getStartDate() != null && ! indData.getStartDate().after(new Date()))
  			     {
        			throw new SystemException(ResourceManager.getString("error.admin.webService.startDatesEarlierOrEqualToCurrentDateCannotUpdated",
        					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
  			     }
    	   		indData.setStartDate(startDate); 
        	}
    		
        	// The end date is applied only when the individual has a start date, which may be the
        	// one just set. The request's NullDate is unwrapped and combined with the end time in
        	// server time.
        	if ((data.getEndDate() != null || data.getEndTime() !=null) && indData.getStartDate() != null)
        	{        		
        		Date endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate().getEndDate(), 
						data.getEndTime(), uc.getTimeZone());
    		   
				// An end before the start is refused, while an end equal to the start is allowed
				// because only compareTo > 0 fails. Example: start at 10:00 and end at 09:00 of
				// the same day is rejected.
				if (endDate != null && (indData.getStartDate()).compareTo(endDate) > 0)
				{	
					throw new DataValidationException(ResourceManager.getString("error.admin.webService.endDateCannotLessThanStartDate",
	                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
				}			
				indData.setEndDate(endDate);
        	}
            
            
            // The locale value is looked up. A lookup failure is ignored and ends up with the same
            // ValidationException as an unknown locale, and only the found locale's id is stored.
            if(data.getLocale() != null)
            {
                ILocaleProperties loadLocaleFormats = null;
                try
                {
                	loadLocaleFormats = I18NServicesBO.getInstance().getLocale(data.getLocale().getValue());
                }catch (PersistenceException ignore) 
                {
                }
            	if (loadLocaleFormats == null)
            	{
        			throw new ValidationException(ResourceManager.getString("error.admin.webService.localeValueIsInvalid",
            			I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getLocale());
            	}

                indData.setLocaleId(loadLocaleFormats.getId());

            }
        	// Time zone and language are converted to their enums through their string forms; the
        	// language has already passed the allowed-list check above.
        	if(data.getTimeZone() != null)
            {
            	indData.setTimeZone(TimeZoneEnum.get(data.getTimeZone().toString()));
            }
        	
        	if(data.getLanguageId() != null)
            {
        		indData.setLanguageId(LanguageEnum.get(data.getLanguageId().toString()));
            }
            
            // External id and name are copied only after the editability check above has allowed
            // them.
            if(data.getExternalSystemInfo() != null)
            {
            	indData.setExternalId(data.getExternalSystemInfo().getExternalId());
            	indData.setExternalName(data.getExternalSystemInfo().getExternalName());
            }
            // The adapter exposes the changed record together with the two flags, and
            // saveIndividualImpl persists it with the caller's context.
            IndividualData2PropertiesAdapter adapter = new IndividualData2PropertiesAdapter(indData,nameChanged, orgChanged);
            m_individualBO.saveIndividualImpl(uc, adapter);

        } 
        catch(SystemException e)
        {
            // SystemException, ObjectNotFoundException and DataValidationException are rethrown
            // unchanged, so the final catch does not wrap them; every other exception becomes a
            // SystemException.
            throw e;
        } 
        catch(ObjectNotFoundException e)
        {
            throw e;
        }
        catch(DataValidationException e)
        {
            throw e;
        }
        catch (Exception e) {
            throw new SystemException(e);
        }
    }

    /**
     * Turns a flat create request, which refers to organization and address by external ids, into
     * CreateData and passes it to create. Blank strings are dropped, lookup values are checked
     * against simple-setup tables, and any exception, validation errors included, is wrapped in
     * SystemException.
     */
    public CreateResponse createBulk(IUserInfo uc, IndividualCreateData data) {
        CreateResponse response = null;
        try {
            String id = null;
            CreateData cData = new CreateData();
            
            /** Individual external system info */
            String extIndId = data.getExternalIndividualSystemId();
            // An external individual id that already belongs to a party with a name is refused as
            // a duplicate; otherwise it is kept with a null external name.
            if( !isEmpty(extIndId))
            {
                PartyData indPartyData = m_organizationBO
                .getPartyByExternalId(extIndId);
                if (indPartyData != null && indPartyData.getName() != null)
                {
                    throw new SystemException(
                            ResourceManager
                            .getString(
                                    "error.admin.webService.duplicateExternalIndividualId",
                                    I18NUtil
                                    .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }
                ExternalSystemInfo externalSysInfo = new ExternalSystemInfo(
                        extIndId, null);
                cData.setExternalSystemInfo(externalSysInfo);
            }
            
            //Copy the individual data received from user.          
            if(!isEmpty(data.getFirstName()))
            {
            	// Each text field is copied only when isEmpty reports it as non-blank, so
            	// whitespace-only values are left unset.
            	cData.setFirstName(data.getFirstName());
            }

            if(!isEmpty(data.getMiddleName()))
            {
            	cData.setMiddleName(data.getMiddleName());
            }

            if(!isEmpty(data.getLastName()))
            {
            	cData.setLastName(data.getLastName());
            }
            if(!isEmpty(data.getNumber()))
            {
            	cData.setNumber(data.getNumber());
            }			
            if(!isEmpty(data.getTitle()))
            {
                //Title input received from the Individual data.
                //Validate the title via Simplesetup business service table name.
                //The table name Title should be avilable in Simplesetup for positive case.
                validateMasterData("Title",data.getTitle(),"Title", uc);
    			// The title has just been checked against the "Title" simple-setup table, ignoring
    			// case, and the name is passed on as sent.
    			cData.setTitle(data.getTitle());	
            }
    		// An external organization id must resolve to a party; the company type then comes
    		// from it, Mine for internal and Other for external. Without one the company type is
    		// None.
    		if(!isEmpty(data.getExternalOrganizationSystemId()))
    		{
                //Organization External id is  not empty.
                //So we need to retrieve the organization ID.
                //If Organization not found, then it is invalid external id.
                String extOrgId = data.getExternalOrganizationSystemId();
                if (!isEmpty(extOrgId))
                {
                    PartyData partyData = m_organizationBO
                            .getPartyByExternalId(extOrgId);
                    // A party with a null id means the external id matched no organization.
                    if (null == partyData.getId())
                    {
                        throw new SystemException(
                                ResourceManager
                                    .getString(
                                        "error.admin.webService.invalidOrganizationExternalId",
                                        I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                            .toString())));
                    }     
                    
                    //Organization found with input External ID.
                    cData.setOrganizationId(partyData.getId());
                    if (partyData.isInternal())
                    {
                        cData.setCompanyType(CompanyType.Mine);
                    }
                    else
                    {
                        cData.setCompanyType(CompanyType.Other);
                    }            
                }                 
    		}
    		else
    		{
    	        //Let us set the company type as None since External Org Id is empty.
		        cData.setCompanyType(CompanyType.None);       		    
    		}
    		
    		if(!isEmpty(data.getManagerId()))
    		{
    			cData.setManagerId(data.getManagerId());	
    		}
            if(!isEmpty(data.getEmail()))
            {
            	cData.setEmail(data.getEmail());
            }
            if(!isEmpty(data.getNotes()))
            {
            	cData.setNotes(data.getNotes());
            }
            
            if(data.getStartDate()!=null)
            {
            	// Start and end dates are copied only when present, while both times are copied
            	// even when null. The end date is wrapped in NullDate, the form CreateData carries
            	// it in.
            	cData.setStartDate(data.getStartDate());
            }
            
            cData.setStartTime(data.getStartTime());
            if(data.getEndDate()!=null)
            {
            	cData.setEndDate(new NullDate(data.getEndDate()));
            }            
            
        	cData.setEndTime(data.getEndTime());

    		//Locale input received from Individual data.    		
        	cData.setLocale(data.getLocale());


        	//Time zone from Individual results from UI data.
        	cData.setTimeZone(data.getTimeZone());
        	
    		//Language input received from UI data.
            //validate the language based upon the 'languages.include'
            //property.
                			
				if(data.getLanguageId() != null)
				{			
					// Same allowed-language check as in updateProperties; create repeats it on the
					// data it receives.
					boolean languageStatus = false;
					String patternStr = ",";
					String listOfLanguage = PropMgr.getProperty("languages.include", "en_US");
					String arrLanguage[] = listOfLanguage.split(patternStr);
					LanguageId languageName = null;
					for (int i = 0; i < arrLanguage.length; i++)
					{
						languageName = LanguageId.fromString(arrLanguage[i]);
						if((languageName.toString()).equalsIgnoreCase(data.getLanguageId().toString()))
						{
							languageStatus = true;
						}
					}
					if(!languageStatus)
					{
				    	throw new ValidationException(ResourceManager.getString("error.admin.webService.languageValueIsInvalid",
								I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getLanguageId().toString());
					}
				}
				
			cData.setLanguageId(data.getLanguageId());


			
			//Get phone data from the individual Data received from user.
            
            
            PhoneCreateData[] phonesData = data.getPhoneCreateData();
            // The phone array has the same length as the input. Null input entries leave null
            // slots, which create skips.
            PhonesCreateData pscd = new PhonesCreateData();
            if(phonesData != null )
            {
            	PhoneCreateData[] pcd = new PhoneCreateData[phonesData.length];
		    	for(int i=0; null!=phonesData && i< phonesData.length; i++)
		    	{
		    		if(phonesData[i]!=null)
		    		{
		    			
			    		//Phone# not null.
			    		PhoneCreateData pcData = new PhoneCreateData();
			    		//Phone#
			    		pcData.setPhoneNumber(phonesData[i].getPhoneNumber());
			    		
			
			    		//Phone Type
			    		//Validate the received Phone Type and validate via simpleSetupBO
                        if(!isEmpty(phonesData[i].getPhoneType()))
                        {
                            // Phone types are checked against the "PhoneType" table, and the
                            // property label names the entry by position. Example: the third phone
                            // is reported as "PhoneT3".
                            validateMasterData("PhoneType", phonesData[i].getPhoneType(), "PhoneT" +(i+1), uc);
                        }                                
			    		pcData.setPhoneType(phonesData[i].getPhoneType());
			    		pcd[i]= pcData;
		    		}
	
		    	}
		    	pscd.setPhone(pcd);
		    	cData.setPhones(pscd);
            }
            
			//Get Address data from the individual Data received from user.		
            String externalAddressId = data.getExternalAddressSystemId();
		    String addressId = null;
		    // A non-blank external address id must resolve to an address; that address becomes the
		    // only address entry, with the external address type as its role.
		    if( !isEmpty(externalAddressId))
		    {
		        addressId = m_addressBO
                .getAddressByExternalSystemId(externalAddressId);
        		if (isEmpty(addressId))
        		{
        		     throw new SystemException(
                             ResourceManager.getString("error.admin.webService.invalidAddressExternalId",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        		}
        		AddressesCreateData ascd = new AddressesCreateData();
        		AddressCreateData [] acd = new AddressCreateData[1];
        		AddressCreateData acData = new AddressCreateData();
        		acData.setAddressId(addressId);
                if( !isEmpty(data.getExternalAddressSystemType()))
                {                        
                    // The role is checked against the "AddressRole" table only when it is
                    // non-blank, but it is copied in either case.
                    validateMasterData("AddressRole", data.getExternalAddressSystemType(), "AddressRole", uc);
                }                
        		acData.setRole(data.getExternalAddressSystemType());
        		acd[0]=acData;
        		ascd.setAddress(acd);
        		cData.setAddresses(ascd);
            
		    }	
			
        	response = new CreateResponse();
        	// The placeholder response is replaced by the result of create, which carries the new
        	// individual's id.
        	response = this.create(uc, cData);
        

        }catch(Exception e)
		{
		    // Any failure, including the SystemExceptions and ValidationExceptions raised above,
		    // is wrapped once more, so callers always receive SystemException.
		    throw new SystemException(e);

		}
        
        return response;
    }

    
    
    /**
     * Creates an individual and a user for it.
     */
    public CreateResponse createIndividualUser(IUserInfo uc, CreateIndividualUserData data)
    throws ValidationException, PasswordChangeException, DuplicateNameException, ValidationException, SSOSyncException
    {
        // Throw exception if Individual Company Type is other than 'Mine' and User Groups are set to Individuals 	
    	if(!CompanyType.Mine.equals(data.getCompanyType())  && data.getUserGroups() != null)
		{
			// Only company type Mine may carry user groups. A missing company type is not equal to
			// Mine, so groups with no company type are also refused.
			throw new ValidationException(ResourceManager.getString("error.admin.webService.cannotSetUserGroupsToIndividualWithCompanyType",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + CompanyType.Other + "/" + CompanyType.None);
		}
		
    	// The individual is created first, so its new id is available to link the user to it.
    	CreateData  individualData = Transform.IndividualUser2Individual(data);
        CreateResponse response = create(uc, individualData);		
        
        // User data is built from the same request plus the new individual's id. If creating the
        // user fails, the individual already exists.
        com.solmevex.webservices.services.security.user.CreateData userData =
            Transform.IndividualUser2User(data, response.getId());

        m_userSO.create(uc, userData);
        
        return response;
    }

	/**
     * Creates an individual with its phones, aliases and addresses.
     */
    public CreateResponse create(IUserInfo uc, CreateData data) throws ValidationException
    {
    	// The locale comes from the request when given, otherwise from the caller's locale. The
    	// language is checked against the allowed list, and the company-type rules and the
    	// organization's end date are checked before the individual is created. Phones, aliases
    	// and addresses are then added one by one to the new id.
    	CreateResponse response = null;
    	try
    	{
    		
        	String localeId = null;
        	if(data.getLocale() != null)
            {

                ILocaleProperties loadLocaleFormats = null;
                try
                {
                	// Lookup failures are ignored, so a failing lookup and an unknown locale both
                	// end in the same ValidationException.
                	loadLocaleFormats = I18NServicesBO.getInstance().getLocale(data.getLocale().getValue());
                }catch (PersistenceException ignore) 
                {
                }
            	if (loadLocaleFormats == null)
            	{
        			throw new ValidationException(ResourceManager.getString("error.admin.webService.localeValueIsInvalid",
            			I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getLocale());
            	}
            	localeId = loadLocaleFormats.getId();

            }
        	// Without a locale in the request, the caller's own locale id is used, so the new
        	// individual always gets one.
        	if(null==localeId)
        	{
        		localeId = uc.getLocaleId();
        	}
        	//validate the language based upon the 'languages.include'
        	//property.
			if(data.getLanguageId() != null)
			{			
				boolean languageStatus = false;
				String patternStr = ",";
				String listOfLanguage = PropMgr.getProperty("languages.include", "en_US");
				String arrLanguage[] = listOfLanguage.split(patternStr);
				LanguageId languageName = null;
				for (int i = 0; i < arrLanguage.length; i++)
				{
					languageName = LanguageId.fromString(arrLanguage[i]);
					if((languageName.toString()).equalsIgnoreCase(data.getLanguageId().toString()))
					{
						languageStatus = true;
					}
				}
				if(!languageStatus)
				{
			    	throw new ValidationException(ResourceManager.getString("error.admin.webService.languageValueIsInvalid",
							I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getLanguageId().toString());
				}
			}
			
            // The adapter presents the request, the caller context and the resolved locale id as
            // the properties the business object expects.
            IIndividualProperties props = new IndividualPropertiesAdapter(data, uc, localeId);
            // company type None
            if (props.getCompanyType().ord == 0)
            {
				// For company type None, the organization, manager and title must all be empty; a
				// non-empty value of any of them is refused with its own message.
				if (props.getOrganizationId() != null && props.getOrganizationId().length() > 0)
				{
					throw new SystemException(ResourceManager.getString("error.admin.webService.expectingEmptyOrganizationIDWhenCompanyTypeNone",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
				}
				
				if (props.getManagerId() != null && props.getManagerId().length() > 0)
				{
					throw new SystemException(ResourceManager.getString("error.admin.webService.expectingEmptyForManagerWhenCompanyTypeIsNone",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
				}
				
				if (props.getTitleId() != null && props.getTitleId().length() > 0)
				{
					throw new SystemException(ResourceManager.getString("error.admin.webService.expectingEmptyForTitleWhenCompanyTypeIsNone",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
				}
            }
           
            // An organization whose end date lies before the current time is refused as inactive;
            // a party without an end date passes.
            PartyData party = m_organizationBO.getPartyById(props.getOrganizationId());
            if (party != null && party.getEndDate() != null) {
                if(party.getEndDate().before(new Date())) {
                    throw new SystemException(ResourceManager.getString("error.admin.webService.organizationIsNotActive",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
            }
            // The individual is created before its phones, aliases and addresses, because each of
            // those is attached to the id returned here.
            String id = m_individualBO.createIndividualImpl(uc, props);
            
            // Null phone entries are skipped, which matters for the null slots createBulk can
            // leave. Each phone goes through the duplicate check in addPhoneToIndividual.
            if (data.getPhones() != null && data.getPhones().getPhone()!= null)
            {
                PhoneCreateData[] phones = data.getPhones().getPhone();
                for (int i = 0; i < phones.length; i++)
                {
                    PhoneCreateData phoneData = phones[i];
                    if (phoneData == null)
                    {
                        continue;
                    }
                    addPhoneToIndividual(uc, id, phoneData.getPhoneNumber(),
                        phoneData.getPhoneType());
                }
            }
            
            // Each alias entry is added with its first and last name; failures from the alias
            // business object arrive here as SystemException.
            if (data.getAliases() != null && data.getAliases().getAlias() != null)
            {
                AliasCreateData[] aliases = data.getAliases().getAlias();
                for (int i = 0; i < aliases.length; i++)
                {
                    AliasCreateData aliasData = aliases[i];
                    addAliasToIndividual(uc, id, aliasData.getFirstName(),
                        aliasData.getLastName());
                }
            }
            
            if (data.getAddresses() != null && data.getAddresses().getAddress() != null)
            {

                // Each address is added with its role name, which addAddressToIndividual resolves
                // to a role id before attaching it.
                AddressCreateData[] addresses = data.getAddresses().getAddress();
                for (int i = 0; i < addresses.length; i++)
                {
                    AddressCreateData addressData = addresses[i];
                    addAddressToIndividual(uc, id, addressData.getAddressId(),
                        addressData.getRole());
                }
            }
                    
            // The response carries only the new individual's id.
            response = new CreateResponse();
            response.setId(id);
    	}
    	catch (PersistenceException e)
    	{
    	    // Persistence and duplicate-external-info failures are both wrapped in
    	    // SystemException.
    	    throw new SystemException(e);
    	}
        catch (DuplicateExternalInfoException e)
        {
            throw new SystemException(e);
        }
		return response;
    }

    /**
     * Searches individuals.
     */
    public SearchResponse search(IUserInfo uc, SearchData data)
    {
        // The adapter turns the search request and caller context into criteria, and the full page
        // parameters are passed so the page view reports its total.
        IndividualSearchAdapter adapter = new IndividualSearchAdapter(data, uc);
        
        SearchResponse response = null;
        try
        {
            IPageView pageView = m_organizationAdminServicesBO.searchIndividuals(uc, adapter, IndividualPaginationParametersData.getFullIndividualPageParameters());
            // The array length comes from the page total and is filled in iteration order. Only
            // the id and name of each match go into the descriptors.
            IndividualDescriptor[] descs = new IndividualDescriptor[pageView.getTotal()];
            IndividualDescriptor desc = null;
            IndividualReference ref = null;
            IDataIterator iter = pageView.getResults();
            int i = 0;
            // The iterator is closed after all results have been read; with a null iterator the
            // response holds the sized array unfilled.
            if(null != iter) 
            {
                while ((iter != null) && (iter.hasNext()))
                {
                    IIndividualAdminData individual = (IIndividualAdminData) iter.next();
                    ref = new IndividualReference();
                    ref.setId(individual.getId());
                    
                    desc = new IndividualDescriptor();
                    desc.setReference(ref);
                    desc.setName(individual.getName());
                    descs[i] = desc;
                    i++;
                }
                iter.close();
            }
            
            response = new SearchResponse();
            response.setResponseData(new IndividualDescriptors(descs));
            
        }
        catch (PersistenceException e)
        {
            // Persistence failures are wrapped, so search declares no checked exceptions.
            throw new SystemException(e);
        }
        
        return response;
    }

    /**
     * Adds an alias to an individual.
     */
    public AddAliasResponse addAlias(IUserInfo uc, AddAliasData data)
        throws ObjectNotFoundException
    {
        // Delegates to the shared alias helper that create also uses; the returned alias id is
        // placed in the response.
        AddAliasResponse response = new AddAliasResponse();
        String id = addAliasToIndividual(uc, data.getIndividualId(), data.getFirstName(), data.getLastName());
        response.setId(id);
        return response;
    }

    /**
     * Removes an alias unless it is not deletable or is the initial name.
     */
    public void removeAlias(IUserInfo uc, RemoveAliasData data)
        throws ObjectNotFoundException
    {
        // The adapter is built from the alias id and is what deleteAlias receives after the checks
        // below.
        IPartyTypeProperties props = new PartyTypePropertiesAdapter(data.getAliasId());
        try
        {
            // The owning individual is found from the alias, so that the alias can be checked
            // within that individual's alias list.
            String id = m_aliasBO.getIndividualId(data.getAliasId());
            IPageView pageView = m_aliasBO.loadAliases(new IndividualAliasPaginationParameters(id));
    		IDataIterator iter = pageView.getResults();
            try
            {
            while ((iter != null) && (iter.hasNext()))
    		{
                IAliasData aliasData = (IAliasData)iter.next();
                    // Only the entry whose id matches is checked. An alias that is not
                    // delete-enabled, or that was created as the initial name, is refused.
                    if(aliasData.getId().equals(data.getAliasId()))
                    {
                            if(aliasData.isDeleteEnabled() == false || aliasData.getCreationType() == AliasCreationTypeEnum.INITIAL_NAME) {
                                throw new SystemException(ResourceManager.getString("error.admin.webService.aliasCannotDeleted",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                            }
                    }
            }
            }
            finally
            {
                // The finally block closes the iterator whether the scan finishes or the refusal
                // is thrown.
                if (iter != null)
                {
                    iter.close();
                }
            }
            // Deletion runs only after the scan. An alias id that is not in the list is not
            // refused here and goes straight to the business object.
            m_aliasBO.deleteAlias(props);
        }
        catch (Exception e)
        {
            // Every failure, the refusal above included, becomes a SystemException that keeps the
            // original message and cause.
            throw new SystemException(e.getMessage(), e);
        }
    }

    /**
     * Adds a phone to an individual.
     */
    public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData data) throws ObjectNotFoundException, ValidationException 
    {
        AddPhoneResponse response = new AddPhoneResponse();
        // Goes through the same helper as create, so the duplicate-phone check applies here too;
        // the new phone's id is returned.
        String id = addPhoneToIndividual(uc, data.getIndividualId(),
            data.getPhoneNumber(), data.getPhoneType());
        response.setId(id);
        return response;
    }

    /**
     * Removes a phone.
     */
    public void removePhone(IUserInfo uc, RemovePhoneData data)
        throws ObjectNotFoundException
    {
        // The phone is deleted by its id alone, together with the caller's id; the individual id
        // in the request is not used here.
        IId props = new IdData(data.getPhoneId());
        try
        {
            // delete phone.
            m_phoneBO.deletePhone(uc.getId(), props);
        }
        catch (Exception e)
        {
            // Any failure is wrapped in SystemException, keeping the original message and cause.
            throw new SystemException(e.getMessage(), e);
        }
    }

    /**
     * Updates the type and primary flag of a phone.
     */
    public void updatePhone(IUserInfo uc, UpdatePhoneData data)
        throws ObjectNotFoundException, ValidationException
    {
        // Changes the phone type only when a type is sent and it differs from the stored one.
        // Makes the phone primary only when isPrimary is true; false or null leaves the primary
        // flag as it is.
        IId propsId = new IdData(data.getPhoneId());
        try
        {
        	
        	// getPhoneData refuses organization ids and returns null when the phone is not among
        	// the individual's phones.
        	AddPhoneData currentData = getPhoneData(data.getIndividualId(), data.getPhoneId(), uc);
            if (currentData == null)
            {
                 // The formatted message receives the phone id twice and the individual id, so the
                 // reply names the missing phone and its owner.
                 throw new ObjectNotFoundException(
                        I18NUtil.getFormattedMessage(
                            "error.admin.webService.propertyNameNotFound",
                            data.getPhoneId(), data.getPhoneId(),
                            data.getIndividualId(), "",
                            I18NUtil.getLocaleById(
                                uc.getLanguageId().toString())));
            }
        	/**
        	 * Compare the current phone type with the input phone type;
        	 * if phone type is changed, then call the business service otherwise skip to phone primary.
        	 */
        	if (data.getPhoneType() != null)
            {
        	 	// The adapter pairs the requested type with the stored phone number, the form
        	 	// setPhoneType expects.
        	 	IPhoneType props = new PhoneTypeAdapter(data, currentData.getPhoneNumber());
        	 	if (!currentData.getPhoneType().equals(data.getPhoneType()))
        	 	{
                	m_phoneBO.setPhoneType(uc.getId(), props);
        	 	}         	 
            }	
        	 // test primary here.            
            if (data.getIsPrimary() != null && data.getIsPrimary().booleanValue())
            {
                // Making a phone primary needs only its id.
                m_phoneBO.setPhoneToPrimary(uc.getId(), propsId);
            }
        }
        catch(ValidationException e)
        {
            // Validation and not-found errors pass through unchanged; any other failure becomes a
            // localized SystemException about updating the phone type.
            throw e;
        }
        catch(ObjectNotFoundException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SystemException(
                ResourceManager.getString(
                    "error.admin.webService.errorWhileUpdatingPhoneType",
                    I18NUtil.getLocaleById(uc.getLanguageId()
                            .toString())), e);
        }
    }

    /**
     * Adds an address to an individual.
     */
    public AddAddressResponse addAddress(IUserInfo uc, AddAddressData data)
        throws ObjectNotFoundException
    {
        AddAddressResponse response = new AddAddressResponse();
        // The returned value is whatever addAddressToIndividual yields, which is the individual id
        // passed in, not a relationship id.
        String id = addAddressToIndividual(uc, data.getIndividualId(),
            data.getAddressId(), data.getRole());
        response.setId(id);
        return response;
    }    
    
    /**
     * Removes an address unless it is not deletable.
     */
    public void removeAddress(IUserInfo uc, RemoveAddressData data)
        throws ObjectNotFoundException, ValidationException
    {
        // The party-address id is both the key of the relationship to delete and the value matched
        // against each loaded address's relationship id.
        IPartyTypeProperties props = new PartyTypePropertiesAdapter(data.getPartyAddressId());
        try
        {
        	String partyId = null; 
        	// A null party id means the relationship does not exist; the ObjectNotFoundException
        	// thrown here is replaced by the address-specific message in the catch block below.
        	partyId = m_addressBO.getPartyId(data.getPartyAddressId());
        	if(partyId == null)
        	{
        		throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.aliasNotFound",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            IPageView addressView = m_addressBO.loadRelatedAddresses(new RelatedAddressPaginationParameters(partyId));
	       	IDataIterator iterator = addressView.getResults();
	    	try
	    	{
	    	// The owning party's addresses are scanned for the matching relationship, and a
	    	// relationship that is not delete-enabled blocks deletion with a ValidationException.
	    	while(iterator.hasNext()){
	    		RelatedAddressData addressData = (RelatedAddressData)iterator.next();
	    		if(addressData.getRelationshipId().equals(data.getPartyAddressId()))
	    		{
	    			if(addressData.isDeleteEnabled() == false) {
	    				throw new ValidationException(ResourceManager.getString("error.admin.webService.primAddressAssociatedSecAddressWithSameRoleCannotDeleted",
	                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	    			}
	    		}
            }
	    	}
	    	finally
	    	{
	    		// The iterator is closed in finally, so a refusal does not leave it open.
	    		iterator.close();
	    	}
    		
    		// Deletion runs only after the scan has found nothing that blocks it.
    		m_addressBO.deleteRelatedAddress(uc.getId(), props);
    	}
        catch(ValidationException e)
        {
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // Every not-found case is reported with one message that includes the party-address
            // id.
            throw new ObjectNotFoundException(
                ResourceManager.getString(
                    "error.admin.webService.AddressDataNotFoundForAddressId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getPartyAddressId());
        }
        catch (Exception e)
        {
            throw new SystemException(
                ResourceManager.getString(
                    "error.admin.webService.errorWhileRemovingAddress",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
         }

    }    
    
    
    /**
     * Updates the role and primary flag of an address.
     */
    public void updateAddress(IUserInfo uc, UpdateAddressData data)
        throws ObjectNotFoundException, ValidationException
    {
        // The role adapter wraps the whole request, while the id adapter wraps only the
        // party-address id for the primary-flag call.
        IRelatedAddressRole props = new AddressRoleAdapter(data);
        IPartyTypeProperties propsId = new PartyTypePropertiesAdapter(data.getPartyAddressId());
        try
        {
        	// The deletability scan runs only when a party is found. When none is found, the check
        	// below against the address record decides whether the id exists.
        	String partyId = m_addressBO.getPartyId(data.getPartyAddressId());
        	if(partyId != null){
                IPageView addressView = m_addressBO.loadRelatedAddresses(new RelatedAddressPaginationParameters(partyId));
        	   	IDataIterator iterator = addressView.getResults();
    	    	try
    	    	{
    	    	while(iterator.hasNext()){
    	    		RelatedAddressData addressData = (RelatedAddressData)iterator.next();
    	    		if(addressData.getRelationshipId().equals(data.getPartyAddressId()))
    	    		{
    	    			// A relationship that cannot be deleted cannot have its role changed
    	    			// either, and gets its own message.
    	    			if(addressData.isDeleteEnabled() == false) {
    	    				throw new ValidationException(ResourceManager.getString("error.admin.webService.primAddressAssociatedSecAddressWithSameRoleCannotUpdated",
    	                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
    	    			}
    	    		}
                }
    	    	}
    	    	finally
    	    	{
    	    		iterator.close();
    	    	}
        	}
    		
    		// A null record means the party-address id is unknown, and the reply names that id.
    		RelatedAddressData relatedAddress = m_addressBO.getAddressDataByPartyAddressId(data.getPartyAddressId());
    		if(relatedAddress == null)
    		{
    			 throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.invalidPartyAddressId",
                         I18NUtil.getLocaleById(uc.getLanguageId().toString()))+ data.getPartyAddressId());
    		}
    	    // The role is always set. Primary is set only when isPrimary is true, so false never
    	    // clears an existing primary flag.
    	    m_addressBO.setRelatedAddressRole(uc.getId(), props);
            if(data.isIsPrimary())
            {
            	m_addressBO.setRelatedAddressToPrimary(uc.getId(), propsId);
            }
        }
        catch(ValidationException e)
        {
            // Validation and not-found errors pass through; any other failure becomes a localized
            // SystemException about updating the address role.
            throw e;
        }
        catch(ObjectNotFoundException e1)
        {
            throw e1;
        }
        catch (Exception e)
        {
            throw new SystemException(
                ResourceManager.getString(
                    "error.admin.webService.errorUpdatingAddressRole",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
         }

    }



	/**
	 * Returns the id of the individual owning the given alias.
	 */
	public String getIndividualIdByAlias(String aliasId)
			throws ObjectNotFoundException {

		// Persistence failures are reported as ObjectNotFoundException rather than
		// SystemException, and a null result is returned as it is.
		String indId = null;
		try {
			indId = m_aliasBO.getIndividualId(aliasId);
		} catch (PersistenceException e) {
			throw new ObjectNotFoundException(e);
		}
		return indId;
	}

    
    
    
    /**
     * Adds phone to individual
     * @param uc user context
     * @param id individual id
     * @param phoneNumber phone number
     * @param phoneType phone type
     * @return phone id
     * @throws ValidationException
     */
    private String addPhoneToIndividual(IUserInfo uc, String id, String phoneNumber,
        String phoneType) throws ValidationException
    {
    	
        // The request form AddPhoneData is reused as the carrier for the adapter, pairing the
        // individual id with the number and type.
        AddPhoneData data = new AddPhoneData(id, phoneNumber, phoneType);
        IPhoneProperties props = new PhonePropertiesAdapter(data);
        try
        {
           // The business object is asked whether this phone already exists, and an existing one
           // is refused with a ValidationException before anything is added.
           if(m_phoneBO.isPhoneExitsForOrganization(props))
        {
                throw new ValidationException(ResourceManager.getString("error.admin.webService.phoneNumberAlreadyAvailable",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }	
            // Returns the new phone's id; the caller's user id goes along with the call.
            return m_phoneBO.addPhoneImpl(uc.getId(), props);
        }
        catch (ValidationException e)
        {
            // The duplicate refusal passes through as ValidationException; every other failure is
            // wrapped with a localized add-phone message.
            throw e;
        }
        catch (Exception e)
        {
            throw new SystemException(
                ResourceManager.getString(
                    "error.admin.webService.errorOccuredWhileAddingPhone",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
    }

    /**
     * Adds alias to individual
     * @param uc user context
     * @param id individual id
     * @param firstName first name of alias
     * @param lastName last name of alias
     * @return alias id
     */
    private String addAliasToIndividual(IUserInfo uc, String id, String firstName,
        String lastName)
    {
        // The alias fields are packed into AddAliasData so the adapter can expose them as alias
        // properties; any failure becomes SystemException with the original message.
        AddAliasData data = new AddAliasData(id, firstName, lastName);
        IIndividualAliasProperties props = new IndividualAliasPropertiesAdapter(data);
        try
        {
            return m_aliasBO.addIndividualAliasImpl(uc.getId(), props);
        }
        catch (Exception e)
        {
            throw new SystemException(e.getMessage(), e);
        }
    }

    /**
     * Adds address to individual
     * @param uc user context
     * @param id individual id
     * @param addressId address id
     * @param role address role name
     * @return id
     */
    private String addAddressToIndividual(IUserInfo uc, String id, String addressId,
        String role)
    {

        // The role name is resolved in the ADDRESSROLE setup table. An unknown name gives a null
        // id and a SystemException that names the role.
        String roleId = m_simpleSetupBO.getIdByNameAndType(role,
            SimpleSetUpEnum.ADDRESSROLE.toString());
        if (roleId == null)
        {
            throw new SystemException(I18NUtil.getFormattedMessage(
                "error.admin.webService.propertyNameNotFound", role, "",
                "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

        AddAddressData data = new AddAddressData(id, addressId, roleId);
        IRelatedAddressProperties props = new AddressPropertiesAdapter(data);

        try
        {
            // The relationship is added with the caller's user id, and any failure is wrapped with
            // a localized add-address message.
            m_addressBO.addRelatedAddress(uc.getId(), props);
        }
        catch (Exception e)
        {
            throw new SystemException(
                ResourceManager.getString(
                    "error.admin.webService.errorOccuredWhileAddingAddress",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
        // Returns the individual id carried in the data object, not an id for the new
        // relationship.
        return data.getIndividualId();
    }	

    /**
     * Checks that the value exists in the given simple setup table.
     */
    private void validateMasterData(String tableName, String value, String propertyName, IUserInfo uc) 
    {
        // The table is first found by name; an unknown table name fails with a message naming the
        // table, the value and the property label.
        String tableId = m_simpleSetupBO.getIdByName(tableName);
        if(tableId==null) 
        {
        	throw new SystemException (I18NUtil.getFormattedMessage(
                    "error.admin.webService.propertyNameNotFound", tableName, value, propertyName, "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        // The table's values are scanned in list order and compared without regard to case,
        // stopping at the first match. Example: "mobile" matches a stored value "Mobile".
        List list = m_simpleSetupBO.getSimpleSetupValuesList(tableId);
        boolean found = false;
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            SSetUpValuesListData sSetUpValueListData = (SSetUpValuesListData) iterator.next();
            String valueString = sSetUpValueListData.getName();
            if (valueString.equalsIgnoreCase(value))
            {
                found = true;
                break;
            }
        }
        // No value matched, so a SystemException names the table, the rejected value and the
        // property label given by the caller.
        if(!found)
        {
            throw new SystemException(I18NUtil.getFormattedMessage(
                    "error.admin.webService.propertyValueNotFound", tableName, value, propertyName, "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));    
        }
    }
    
    
    
    /**
     * Finds one phone of an individual. An id that belongs to an organization is refused with
     * ObjectNotFoundException, and null is returned when no phone has the given id.
     */
    private AddPhoneData getPhoneData(String individualId, String phoneId, IUserInfo uc) throws ObjectNotFoundException
    {
    	IDataIterator phonesIterator = null;
    	AddPhoneData data = null;
        try
        {
            IId props = new IdData(individualId);
            // This check refuses organization ids so that phones of an organization cannot be
            // reached through the individual operations.
            if (m_organizationBO.isPartyOrganization(props))
            {
                throw new ObjectNotFoundException(
                    ResourceManager.getString(
                        "error.admin.webService.invalidIndividualId",
                        I18NUtil.getLocaleById(uc.getLanguageId()
                                .toString())) + individualId);
            }
	
            
            IPhonesPage phonesView = m_phoneBO.loadPhones(new PhonePaginationParameters(individualId));
    	    phonesIterator  = phonesView.getResults();
    	    
    	    while(phonesIterator != null && phonesIterator.hasNext())
			{
				PhoneData pData = (PhoneData)phonesIterator.next();
				// The scan stops at the first phone with the requested id. The returned
				// AddPhoneData holds the phone id in the slot the constructor uses for the owner
				// id, together with the stored number and type name.
				if(pData.getId().equals(phoneId))
				{
					data = new AddPhoneData(phoneId, pData.getPhone(), pData.getTypeName());
					break;
				}
            }
        	
        }
		catch (ObjectNotFoundException e)
		{
		    throw e;
		}
		catch (Exception e)
		{
		    // Failures other than not-found are reported with the phone-type update message, since
		    // updatePhone is the caller.
		    throw new SystemException(ResourceManager
		            .getString(
		                "error.admin.webService.errorWhileUpdatingPhoneType",
		                I18NUtil.getLocaleById(uc.getLanguageId()
		                        .toString())), e);
		}
		finally
		{
			// The finally block closes the iterator on every path, including the early break and
			// the thrown exceptions.
			if(null != phonesIterator)
			{
				phonesIterator.close();
			}
		}
        return data;
    }
    
    /**
     * Returns true for null, for "" and for whitespace-only text such as "  ", because the value
     * is trimmed before its length is checked.
     */
    private boolean isEmpty(String data) {
        if (null != data && data.trim().length() != 0) {
            return false;
        }
        return true;
        
    }


}
