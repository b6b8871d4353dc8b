/*
 * Serves the organization web-service operations by turning request data objects into calls on
 * business-object singletons and wrapping the results in response objects. Read operations (get,
 * getProperties, search, orgSelector) load page views or iterators, copy each row into domain
 * objects or descriptors, and close the iterator in a finally block. Write operations (create,
 * createBulk, updateProperties) first check the request against the rules for external and
 * internal organizations and resolve setup names to ids, then pass an adapter to OrganizationBO.
 * After creating an organization, create attaches phones, aliases, addresses, relationships and
 * contacts through the private add*ToOrganization helpers, which the single-item add operations
 * reuse. Persistence failures are mostly rethrown as SystemException, with message text localized
 * by the caller's language id.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.app.admin.organization.IOrganizationAdminData;
import com.solmevex.app.admin.organization.server.bo.OrganizationAdminServicesBO;
import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyValueBO;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.companymaster.common.data.CompanyData;
import com.solmevex.appfound.companymaster.server.bo.CompanyBO;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeCriteria;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeData;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeDataIterator;
import com.solmevex.appfound.currencycode.server.bo.CurrencyCodeBO;
import com.solmevex.appfound.relationshiptype.server.bo.RelationshipTypeBO;
import com.solmevex.appfound.relationshiptype.server.persistence.LoadRelationshipData;
import com.solmevex.appfound.relationshiptype.server.persistence.RelationshipTypeSearchData;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateExternalInfoException;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.DuplicateNameAndNumberException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SSODuplicateNameException;
import com.solmevex.infra.common.SSOException;
import com.solmevex.infra.common.SSOSyncException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.IOrganizationAliasProperties;
import com.solmevex.infra.organization.IOrganizationData;
import com.solmevex.infra.organization.IOrganizationProperties;
import com.solmevex.infra.organization.IPartyTypeProperties;
import com.solmevex.infra.organization.IPhoneProperties;
import com.solmevex.infra.organization.IPhoneType;
import com.solmevex.infra.organization.IPhonesPage;
import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.IRelatedAddressRole;
import com.solmevex.infra.organization.IndividualContractContactException;
import com.solmevex.infra.organization.IndividualsInUseException;
import com.solmevex.infra.organization.UserTaskHolderException;
import com.solmevex.infra.organization.server.bo.AddressBO;
import com.solmevex.infra.organization.server.bo.AliasBO;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.bo.OrganizationContactBO;
import com.solmevex.infra.organization.server.bo.OrganizationRelationshipBO;
import com.solmevex.infra.organization.server.bo.PhoneBO;
import com.solmevex.infra.organization.server.persistence.AliasData;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.organization.server.persistence.OrganizationRelationshipData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.organization.server.persistence.PhoneData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.selectors.server.bo.SelectorServicesBO;
import com.solmevex.infra.selectors.server.persistence.SelectOrganizationData;
import com.solmevex.infra.sso.SynchronizationManager;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.services.contract.CustomPropertyValuePropertiesAdapter;
import com.solmevex.webservices.services.relationshiptype.RelationshipTypeSearchAdapter;
import com.solmevex.webservices.types.domain.CustomPropertyUpdateData;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.Organization;
import com.solmevex.webservices.types.domain.OrganizationDescriptor;
import com.solmevex.webservices.types.domain.OrganizationDescriptors;
import com.solmevex.webservices.types.domain.OrganizationProperties;
import com.solmevex.webservices.types.domain.OrganizationReference;
import com.solmevex.webservices.types.domain.OrganizationRelationship;
import com.solmevex.webservices.types.domain.OrganizationRelationships;
import com.solmevex.webservices.types.domain.RelationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.types.Time;

/**
 * Keeps no per-request state: each instance only caches business-object references, so any
 * instance can serve any caller.
 */
public class OrganizationServicesSO
{
    private static final ILogger m_log = Logger.getLogger( OrganizationServicesSO.class );

    /**
     * Business-object references, set once in the constructor and read by every operation below.
     */
    private OrganizationBO m_organizationBO;
    private OrganizationRelationshipBO m_organizationRelationshipBO;
    private OrganizationAdminServicesBO m_organizationAdminServicesBO;
    private IndividualBO m_individualBO;
    private AliasBO m_aliasBO;
    private PhoneBO m_phoneBO;
    private AddressBO m_addressBO;
    private SimpleSetUpBO m_simpleSetupBO;
    private OrganizationContactBO m_orgContactBO;
    private CustomPropertyValueBO m_customPropertyValueBO;
    private RelationshipTypeBO m_relationshipTypeBO;
    private SelectorServicesBO m_selectorServicesBO;

    /**
     * Obtains every collaborator through its getInstance accessor, except the relationship-type
     * BO, which comes from createInstance.
     */
    public OrganizationServicesSO()
    {
        m_organizationBO = OrganizationBO.getInstance();
        m_organizationRelationshipBO = OrganizationRelationshipBO.getInstance();
        m_organizationAdminServicesBO = OrganizationAdminServicesBO.getInstance();
        m_individualBO = IndividualBO.getInstance();
        m_aliasBO = AliasBO.getInstance();
        m_phoneBO = PhoneBO.getInstance();
        m_addressBO = AddressBO.getInstance();
        m_simpleSetupBO = SimpleSetUpBO.getInstance();
        m_orgContactBO = OrganizationContactBO.getInstance();
        m_customPropertyValueBO = CustomPropertyValueBO.getInstance();
        m_relationshipTypeBO = RelationshipTypeBO.createInstance();
        m_selectorServicesBO = SelectorServicesBO.getInstance();
    }

    /**
     * Returns a new wrapper on every call. The synchronized modifier locks on the class object, so
     * it only serializes construction.
     */
    public static synchronized OrganizationServicesSO createInstance()
    {
        return new OrganizationServicesSO();
    }

    /**
     * @param uc
     * @param id
     * @return GetResponse
     * @throws ObjectNotFoundException
     */
    public GetResponse get(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        try
        {
            // Builds the complete organization view by loading properties, aliases, contacts,
            // related addresses, phones and relationships, all keyed by the same id. Transform
            // then copies them into this object.
            Organization organization = new Organization();
            // Each load runs as its own persistence call, and the first one to fail ends the
            // method.
            IOrganizationData propsData = m_organizationBO.loadOrganizationProperties(new IdData(id));
            IPageView aliasesView = m_aliasBO.loadAliases(new OrganizationAliasPaginationParameters(id));
            IPageView orgContactsView = m_orgContactBO.loadContacts(new ContactPaginationParameters(id));
            IPageView addressView = m_addressBO.loadRelatedAddresses(new RelatedAddressPaginationParameters(id));
            IPhonesPage phonesView = m_phoneBO.loadPhones(new PhonePaginationParameters(id));
            // Custom properties arrive inside the properties data, so no separate custom-property
            // query is needed.
            List customProps = propsData.getCustomProperties();

            IPageView relationshipView = m_organizationRelationshipBO
                    .loadOrganizationRelationships(new OrganizationRelationshipPaginationParameters(id));

            // A second load by id supplies the editor-level organization record that Transform
            // also reads.
            OrganizationData orgEditorData = m_organizationBO.findOrganizationById(new IdData(id));


            // Relationship rows are left out of this call because getOrganizationRelationships has
            // to look up the party of each row before converting it.
            Transform.getOrganizationData(uc, organization, propsData, aliasesView, orgContactsView, addressView,
                    phonesView, customProps, orgEditorData);
            getOrganizationRelationships(organization, relationshipView);
            GetResponse response = new GetResponse();
            response.setResponseData(organization);

            return response;
        }
        catch (PersistenceException e)
        {
            // Only persistence failures are rewrapped here; a declared ObjectNotFoundException
            // from the loads reaches the caller unchanged.
            throw new SystemException(e);
        }
    }
    
    /**
     * Converts every relationship row into a domain relationship. For each row it loads the party
     * named by the row's organization id and hands both to Transform. The results are stored on
     * the organization as an array whose order matches the iterator.
     */
    private Organization getOrganizationRelationships(Organization organization, IPageView relationshipView) throws PersistenceException
    {
        IDataIterator relationshipIterator = relationshipView.getResults();
        List relationshipList = new ArrayList();
        try
        {
            // A null iterator or an empty page produces a zero-length array, not a null
            // relationships value.
            while (relationshipIterator != null && relationshipIterator.hasNext())
            {
                OrganizationRelationshipData relationshipData = (OrganizationRelationshipData) relationshipIterator
                        .next();
                PartyData partyData = m_organizationBO.getPartyById(relationshipData
                        .getOrganizationId());
                relationshipList.add(Transform.organizationRelationshipData2OrganizationRelationships(relationshipData,
                        partyData));
            }
            // Sizing the array from the list lets toArray fill it in place, so the array has
            // exactly one slot for each converted row.
            OrganizationRelationship[] relationships = new OrganizationRelationship[relationshipList.size()];
            relationshipList.toArray(relationships);
            organization.setRelationships(new OrganizationRelationships(relationships));

        }
        finally
        {
            // The iterator is closed even when a party lookup or conversion throws partway through
            // the loop.
            if (null != relationshipIterator)
            {
                relationshipIterator.close();
            }
        }
        return organization;
    }

    /**
     * @param uc
     * @param id
     * @return GetPropertiesResponse
     * @throws ObjectNotFoundException
     */
    public GetPropertiesResponse getProperties(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        try
        {
            // Returns only the properties section of the organization, without the aliases,
            // phones, addresses, contacts or relationships that get loads.
            OrganizationProperties organization = new OrganizationProperties();
            IOrganizationData data = m_organizationBO.loadOrganizationProperties(new IdData(id));
            Transform.OrganizationData2OrganizationProperties(uc, data, organization);

            GetPropertiesResponse response = new GetPropertiesResponse();
            response.setResponseData(organization);

            return response;
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
    }

    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     */
    public void updateProperties(final IUserInfo uc, UpdatePropertiesData data) throws ObjectNotFoundException
    {
        try
        {
            // Loads the stored organization and applies only the request fields that are non-null,
            // so a null field keeps the stored value. Nothing is saved until the adapter is passed
            // to saveOrganizationImpl at the end, so a check that throws before then saves no
            // change.
            OrganizationData orgData = m_organizationBO.loadOrganizationProperties(new IdData(data.getId()));
            // An external organization may not receive a non-blank parent id. A blank one gets
            // past this check but is rejected further down, because an empty parentId is refused
            // outright.
            if (orgData.isExternal() && !isEmpty(data.getParentId()))
                throw new SystemException(ResourceManager.getString("error.admin.webService.parentIDNotApplicableToExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                
            // These flags tell the adapter which identifying fields really changed. For example,
            // sending the name "Acme" for an organization already named "Acme" stores the name
            // again but leaves nameChanged false.
            boolean nameChanged = false;
            boolean numberChanged = false;
            boolean parentChanged = false;

            if (data.getName() != null)
            {
                // This comparison reads the stored name, so the stored name has to be non-null for
                // the check to run.
                if (!orgData.getName().equals(data.getName()))
                    nameChanged = true;
                orgData.setName(data.getName());
            }

            if (data.getNumber() != null)
            {
                // A stored number of null counts as a change whenever any number is supplied,
                // including one that matches nothing.
                if(orgData.getNumber()==null)
                    numberChanged = true;
                else if (!orgData.getNumber().equals(data.getNumber()))
                    numberChanged = true;
                orgData.setNumber(data.getNumber());
            }

            // When a parent id is supplied it must be non-empty, the organization must be
            // internal, and the parent must also be internal. Any failure while loading the parent
            // reaches the outer catch and is rethrown as a SystemException.
            if (data.getParentId() != null)
            {
                if(data.getParentId().equals("")){
                    throw new SystemException(ResourceManager.getString("error.admin.webService.parentIDMandatoryForInternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
                // The parent is loaded before the external check on the organization itself, so an
                // unknown parent id fails first even for an external organization.
                OrganizationData parentOrgData = m_organizationBO.loadOrganizationProperties(new IdData(data.getParentId()));
                
                if(orgData.getExternal()){
                    throw new SystemException(ResourceManager.getString("error.admin.webService.externalPartyHeirarchyCannotSet",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    
                }
                if(parentOrgData.isExternal()){
                    throw new SystemException(ResourceManager.getString("error.admin.webService.internalPartyCannotHaveExternalPartyItsParent",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    
                }
                orgData.setParentId(data.getParentId());
                // parentChanged becomes true whenever a parent id is sent, even if it equals the
                // stored parent.
                parentChanged = true;
            }

            // These optional fields are copied whenever they are non-null, so an empty string is
            // stored as sent. createBulk, by contrast, skips blank values.
            if (data.getDunsNumber() != null)
                orgData.setDunsNumber(data.getDunsNumber());

            if (data.getNaicsCode() != null)
                orgData.setNaicsCode(data.getNaicsCode());

            if (data.getWebsiteUrl() != null)
                orgData.setWebSiteUrl(data.getWebsiteUrl());

            if (data.getFederalTaxId() != null)
                orgData.setFederalTaxId(data.getFederalTaxId());

            if (data.getEmail() != null)
                orgData.setEmail(data.getEmail());

            if (data.getNotes() != null)
                orgData.setNotes(data.getNotes());

            // When a new start date arrives without a time, the stored start's time of day in the
            // client's zone is kept. Otherwise the supplied time is used, which may be null. The
            // date and time are then converted from the client's zone to the server's.
            Date startDate = data.getStartDate();
            Time sTime = null;
            if (startDate != null)
            {
                if((data.getStartTime() == null) && (com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(orgData.getStartDate(), uc.getTimeZone())) != null)
                    sTime = com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(orgData.getStartDate(), uc.getTimeZone());
                else 
                    sTime = data.getStartTime();
                startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getStartDate(), sTime, uc.getTimeZone());
                // This check reads the stored start date, not the new one. Once the stored start
                // is at or before the current moment, the start can no longer change. For example,
                // a stored start of yesterday rejects any new start, even one next year.
                if (!orgData.getStartDate().after(new Date()))
                    throw new SystemException(ResourceManager.getString("error.admin.webService.startDatesEarlierOrEqualToCurrentDateCannotUpdated",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                orgData.setStartDate(startDate);
            }
            
            // A time sent without a date keeps the stored calendar day: the stored start is
            // shifted into the client's zone, given the new time, and shifted back. This needs an
            // existing start date and is subject to the same not-yet-started check.
            Time startTime = data.getStartTime();
            if (startDate == null && startTime != null)
            {
                if (orgData.getStartDate() == null)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.startDateCannotNullWhenTimeIsSpecified",I18NUtil.getLocaleById(uc.getLanguageId().toString())));

                Date sDate = com.solmevex.webservices.common.Transform.convertToClientTimezone(orgData.getStartDate(), uc.getTimeZone()).getTime();
                startDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(sDate, data.getStartTime(), uc.getTimeZone());
                if (!orgData.getStartDate().after(new Date()))
                    throw new SystemException(ResourceManager.getString("error.admin.webService.startDatesEarlierOrEqualToCurrentDateCannotUpdated",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                orgData.setStartDate(startDate);
            }

            // The end date arrives in a NullDate wrapper, so a present wrapper can still carry a
            // null inner date. The time defaults to the stored end's client-zone time of day,
            // following the same rule as the start date.
            NullDate date = data.getEndDate();
            Time eTime = null;
            if (date != null)
            {
                
                if((data.getEndTime() == null) && (com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(orgData.getEndDate(), uc.getTimeZone())) != null)
                    eTime = com.solmevex.webservices.common.Transform.getTimeFromBOInClientTz(orgData.getEndDate(), uc.getTimeZone());
                else 
                    eTime = data.getEndTime();
                
                Date endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEndDate().getEndDate(), eTime, uc.getTimeZone());
                // The end is compared with the organization's start date, which already holds any
                // new start set above, so the start blocks must run first. An end equal to the
                // start is allowed; only a start strictly after the end is rejected. A null end
                // skips the comparison.
                if ((endDate != null) && (orgData.getStartDate().compareTo(endDate) > 0))
                    throw new DataValidationException(ResourceManager.getString("error.admin.webService.endDateCannotLessThanStartDate",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                
                orgData.setEndDate(endDate);
            }
            
            Time endTime = data.getEndTime();
            // An end time sent without an end date needs a stored end date, and it keeps that
            // date's client-zone calendar day while replacing its time.
            if (date == null && endTime != null)
            {
                if (orgData.getEndDate() == null)
                    throw new DataValidationException(ResourceManager.getString("error.admin.webService.endDateCannotNullWhenTimeIsSpecified",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                
                Date eDate = com.solmevex.webservices.common.Transform.convertToClientTimezone(orgData.getEndDate(), uc.getTimeZone()).getTime();
                Date endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(eDate, data.getEndTime(), uc.getTimeZone());
                
                if ((endDate != null) && (orgData.getStartDate().compareTo(endDate) > 0))
                    throw new DataValidationException(ResourceManager.getString("error.admin.webService.endDateCannotLessThanStartDate",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                
                orgData.setEndDate(endDate);
            }

            // An organization level that is present but blank leaves the id null, which clears the
            // level. A non-blank name is resolved through the ORGANIZATIONLEVEL setup list, and a
            // name with no match raises a localized error.
            if (data.getOrganizationLevel() != null)
            {
                String organizationLevelId = null;
                if (!isEmpty(data.getOrganizationLevel()))
                {
                    organizationLevelId = m_simpleSetupBO.getIdByNameAndType(data.getOrganizationLevel(),
                            SimpleSetUpEnum.ORGANIZATIONLEVEL.toString());
                    if(organizationLevelId == null)
                        throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationLevelWithNameNotFound",
                                data.getOrganizationLevel(),
                                "",
                                "",
                                "",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    
                }
                orgData.setOrganizationLevelId(organizationLevelId);
            }
            if (data.getType() != null)
            {
                // Check if the given organization type is valid (Customer/Supplier etc...)
                String organizationTypeId = null;
                // The type is handled the same way as the level: a blank value clears the type id,
                // and a non-blank name must resolve in the ORGANIZATIONTYPE setup list.
                if (!isEmpty(data.getType()))
                {
                    organizationTypeId = m_simpleSetupBO.getIdByNameAndType(data.getType(),
                            SimpleSetUpEnum.ORGANIZATIONTYPE.toString());
                    if(organizationTypeId == null)
                        throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationTypeWithNameNotFound",
                                data.getType(),
                                "",
                                "",
                                "",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
                orgData.setTypeId(organizationTypeId);
            }
            if (data.getIsLegalEntity() != null)
            {
                // The legal-entity flag is stored first. Setting it to true then needs a currency
                // either in this request or already stored as a currency id. An empty-string
                // currency counts as missing here.
                orgData.setLegalEntity(data.getIsLegalEntity());
                
                if(data.getIsLegalEntity() && (data.getCurrency() == null || data.getCurrency().equals("")) && orgData.getCurrencyId() == null)
                    throw new ValidationException(ResourceManager.getString("error.admin.webService.currencyIsMustForLegalEntityOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            if (data.getCurrency() != null)
            {
                // A non-blank currency code is looked up, and the id of the first matching
                // currency is stored; no match raises ObjectNotFoundException. The code itself is
                // set even when blank, while a blank code leaves the stored currency id as it is.
                if (!isEmpty(data.getCurrency()))
                {
                    CurrencyCodeCriteria currencyCodeCriteria = new CurrencyCodeCriteria();
                    currencyCodeCriteria.setCode(data.getCurrency());
                    CurrencyCodeDataIterator iterator = CurrencyCodeBO.getInstance().getCurrencyCodes(currencyCodeCriteria);
                    if (!iterator.hasNext())
                    {
                        throw new ObjectNotFoundException(ResourceManager
                                .getString("error.admin.webService.currencyCodeDataNotFoundGivenCode", I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                                + data.getCurrency());
                    }
                    CurrencyCodeData currencyCodeData = (CurrencyCodeData) iterator.next();                    
                    orgData.setCurrencyId(currencyCodeData.getId());
                }
                orgData.setCurrencyCode(data.getCurrency());
            }
            // Update DashboardAvailable flag
            if (data.getDashboardFlag() != null)
            {
                // The flag is stored before its rules are checked. Turning it on needs a folder
                // and a user group, each taken from the request or already stored. Turning it off
                // forbids sending either value and clears both stored values.
                orgData.setDashboardAvailable(data.getDashboardFlag());
                // Checking for dashboard details.
                if (data.getDashboardFlag())
                {
                    if ((data.getDashboardFolder() == null && orgData.getDashboardFolder() == null)
                            || (data.getDashboardUsergroupId() == null && orgData.getDashboardUserGroupId() == null))
                        throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsSetUpdateDashboardFolderOrUserGroupId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
                else
                {
                    if (data.getDashboardFolder() != null || data.getDashboardUsergroupId() != null)
                        throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsNotSetCannotUpdateDashboardFolderOrUserGroupId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));    
                    orgData.setDashboardFolder(null);
                    orgData.setDashboardUserGroupId(null);
                }                    
            }
            // Update only the dashboard details.If Dashboard flag is set and details are modified existing details will be modified automatically.
            else if(!orgData.getDashboardAvailable() && (data.getDashboardFolder() != null || data.getDashboardUsergroupId() != null))
                throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsNotSetDashboardDetailsCannotUpdated", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            // Folder and user-group values are applied after the flag rules. When no flag is sent,
            // they are accepted only if the stored organization already has its dashboard enabled.
            if (data.getDashboardFolder() != null)
                orgData.setDashboardFolder(data.getDashboardFolder());
            if (data.getDashboardUsergroupId() != null)
                orgData.setDashboardUserGroupId(data.getDashboardUsergroupId());
            if (data.getTimeZone() != null)
            {
                // The time zone is converted to the enum through its string form.
                orgData.setTimeZone(TimeZoneEnum.get(data.getTimeZone().toString()));
            }
            
            // Updating external info
            if(data.getExternalSystemInfo()!= null)
            {
                // External id and name can be changed only when the externalinfo.editable property
                // is set. With the default "false", or any value other than "true" in any letter
                // case, the update is refused.
                if(!(Boolean.valueOf(PropMgr.getProperty("externalinfo.editable","false"))))
                {
                    throw new SystemException("External Id /External Name of the organization is not editable");
                }
                orgData.setExternalId(data.getExternalSystemInfo().getExternalId());
                orgData.setExternalName(data.getExternalSystemInfo().getExternalName());
                
            }
            
              //Error if its an External Org and ECM Org user passes moduleVisibility param.
            if(orgData.isExternal() && data.getModuleVisibility()!=null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.moduleVisibilityErrorForExternalOrgUpdate",I18NUtil.getLocaleById(uc.getLanguageId().toString())));

              // Module visibility applies to internal organizations only. The value ECM_Sourcing,
              // matched ignoring case, needs sourcing or SPM to be enabled and is stored as 3. Any
              // other value is stored as 1.
              if(data.getModuleVisibility() != null)
              {
              boolean sourcingEnabled = SynchronizationManager
                    .isSourcingEnabled() || SynchronizationManager.isSpmEnabled();

              //Error out if for an ECM organization the moduleVisibility is Sourcing
              if (data.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing") && !sourcingEnabled)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.ecmNotSupportSourcingVisibility",I18NUtil.getLocaleById(uc.getLanguageId().toString())));

              // 3 = ECM and Sourcing, 1 = ECM only
              int moduleVisibility =  ((data.getModuleVisibility().toString()).equalsIgnoreCase("ECM_Sourcing"))  ?  
              3 :
              1;
              orgData.setModuleVisibility(moduleVisibility);
              } 
            // The adapter carries the changed flags along with the modified data, and this single
            // save call is the only write the method makes.
            OrganizationData2PropertiesAdapter adapter = new OrganizationData2PropertiesAdapter(orgData,nameChanged,numberChanged,parentChanged);
            m_organizationBO.saveOrganizationImpl(uc,adapter);
        }
        catch (SystemException e)
        {
              // SystemExceptions are rethrown as they are, so their localized messages reach the
              // caller. Every other exception, including the not-found and validation ones thrown
              // above, is wrapped in a new SystemException.
              throw e;
        }
        catch (Exception e)
        {
              throw new SystemException(e);
        }       
    }
      
    /**
     * Searches organizations and returns the descriptors (id and name) of the matches.
     * @param uc
     * @param data
     * @return SearchResponse
     */
    public SearchResponse search(IUserInfo uc, SearchData data )
    {
        // The adapter turns the request and the caller into search criteria, and the full-page
        // parameters ask for every match in a single page.
        OrganizationSearchAdapter adapter = new OrganizationSearchAdapter(data, uc);
        try
        {
            IPageView pageView = m_organizationAdminServicesBO.searchOrganizations(uc,
                                    adapter, 
                                    OrganizationPaginationParametersData
                                               .getFullOrganizationPageParameters());
            // The array is sized from the page's reported total and filled in iterator order. If
            // no iterator is returned, every slot stays null.
            OrganizationDescriptor[] descs = new OrganizationDescriptor[pageView.getTotal()];
            OrganizationDescriptor desc = null;
            OrganizationReference ref = null;
            
            IDataIterator iter = pageView.getResults();
            int i=0;
            if (null != iter)
            {
                try
                {
                while (iter.hasNext())
                {
                    IOrganizationAdminData org = (IOrganizationAdminData)iter.next();
                                       
                    ref = new OrganizationReference();
                    ref.setId(org.getId());
                    
                    desc = new OrganizationDescriptor();
                    desc.setReference(ref);
                    desc.setName(org.getName());
                    descs[i] = desc;
                    i++;
                }
                }
                finally
                {
                    // The iterator is closed even if a row fails to convert.
                    iter.close();
                }
            }
            SearchResponse response = new SearchResponse();
            response.setResponseData(new OrganizationDescriptors(descs));
            return response;
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
    }
    
    /**
     * @param uc
     * @param data
     * @return OrgSelectorResponse
     */
    public OrgSelectorResponse orgSelector(IUserInfo uc, OrgSelectorData data )
    {
        // use the selector data as criteria for selectOrganizations in m_selectorServicesBO
        OrganizationReference ref = null;
        OrganizationDescriptor desc = null;
        IDataIterator iterator = null;
        int i=0;
        // The selector query is scoped to the calling user's id and uses the same full-page
        // parameters as search.
        OrganizationSelectorAdapter adapter = new OrganizationSelectorAdapter(data);
        try
        {
            iterator = m_selectorServicesBO.selectOrganizations(uc.getId(),
                                    adapter, 
                                    OrganizationPaginationParametersData
                                               .getFullOrganizationPageParameters());
            // The iterator's count() sizes the array before the rows are read, so the array length
            // matches the number of rows the iterator reports.
            OrganizationDescriptor[] descs = new OrganizationDescriptor[iterator.count()];
            while (iterator.hasNext()) 
            {
                SelectOrganizationData orgData = (SelectOrganizationData) iterator.next();
                ref = new OrganizationReference();
                ref.setId(orgData.getId());
                desc = new OrganizationDescriptor();
                desc.setReference(ref);
                desc.setName(orgData.getName());
                descs[i] = desc;
                i++;
            }                    
            OrgSelectorResponse response = new OrgSelectorResponse();
            response.setResponseData(new OrganizationDescriptors(descs));
            return response;
        } 
        catch (PersistenceException e) 
        {
            throw new SystemException(e);
        }
        finally
        {
            // The finally block closes the iterator on success and on persistence failure alike.
            if (null != iterator)
            {
                iterator.close();
            }
        }
    }

    /**
     * @param uc
     * @param data
     * @return CreateResponse
     * @throws DuplicateNameException
     * @throws DuplicateNameAndNumberException
     * @throws DuplicateKeyException
     * @throws ValidationException
     * @throws CreateException
     */
    public CreateResponse create(IUserInfo uc, CreateData data) throws DuplicateNameException,
            DuplicateNameAndNumberException, DuplicateKeyException, ValidationException, CreateException, SSOSyncException
    {
        // The adapter gives the properties view of the request. The checks below use both that
        // view and the raw request, and the parent and type checks read their values through the
        // adapter.
        IOrganizationProperties props = new OrganizationPropertiesAdapter(data, uc);
        
        // An external organization may not have a non-blank parent, and it needs a type id that
        // the adapter could produce from the request.
        if (props.isExternal())
        {
            if (props.getParentId() != null && !(props.getParentId().trim().equals("")))
                throw new SystemException(ResourceManager.getString("error.admin.webService.externalOrganizationsCannotHaveParentId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                
            if (null == props.getTypeId()) {
                throw new SystemException(ResourceManager.getString("error.admin.webService.givenOrganizationTypeIsInvalid", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        }
        else
        {
            // An internal organization needs a non-blank parent id and may not name a type.
            if (data.getParentId() == null || (props.getParentId().trim().equals("")))
                    throw new SystemException(ResourceManager.getString("error.admin.webService.internalOrganizationsMustHaveParentId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            if(data.getType() != null)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.internalOrganizationsCannotHaveCompanyType", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        // A non-empty parent id shorter than 32 characters is rejected. For example, "abc" fails
        // here, while any string of 32 or more characters passes this check.
        if (props.getParentId() != null && !(props.getParentId().equals("")) && props.getParentId().length()<32)
            throw new SystemException(ResourceManager.getString("error.admin.webService.parentIdLength", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        
        if(null == props.getTypeId() && (data.isIsExternal()))
            throw new SystemException(ResourceManager.getString("error.admin.webService.givenOrganizationTypeIsInvalid", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        
        // NAICS code, website URL, federal tax id and DUNS number are accepted only for external
        // organizations, so an internal request that sends any of them fails.
        if (!data.isIsExternal())
        {
            if (props.getNaicsCode() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.NAICSSICCodeAppliesToExternalOrganizationsOnly", I18NUtil.getLocaleById(uc.getLanguageId().toString())));

            if (props.getWebSiteUrl() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.websiteUrlAppliesToExternalOrganizationsOnly", I18NUtil.getLocaleById(uc.getLanguageId().toString())));

            if (props.getFederalTaxId() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.federalTaxIDAppliesToExternalOrganizationsOnly", I18NUtil.getLocaleById(uc.getLanguageId().toString())));

            if (props.getDunsNumber() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.dunsNumberAppliesToExternalOrganizationsOnly", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
            
        // An external organization has to be a legal entity, and one with no flag sent is set to
        // true here. An internal organization marked as a legal entity needs a non-empty currency.
        if (data.getIsLegalEntity() != null) {
            if(data.isIsExternal() && !data.getIsLegalEntity()) 
                throw new SystemException(ResourceManager.getString("error.admin.webService.legalEntityAlwaysTrueForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            if (!data.isIsExternal() && data.getIsLegalEntity() && (data.getCurrency() == null || data.getCurrency().equals("")))
                throw new SystemException(ResourceManager.getString("error.admin.webService.currencyIsMustForLegalEntityOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        else
        {
            if(data.isIsExternal()) 
                data.setIsLegalEntity(new Boolean(true));
        }

        // Dashboard settings are refused for external organizations. Turning the flag on needs
        // both a folder and a user group in the request itself, since no stored values exist yet.
        // When the flag is false or absent, neither may be sent.
        if (data.getDashboardFlag() != null)
        {
            if (data.isIsExternal())
            {
                throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagNotApplicableForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));

            }

            if (data.getDashboardFlag())
            {
               if (data.getDashboardFolder() == null || data.getDashboardUsergroupId() == null)
               {
                  throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsSetUpdateDashboardFolderOrUserGroupId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
               }
            }
            else
            {
               if (data.getDashboardFolder() != null || data.getDashboardUsergroupId() != null)
               {
                  throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsNotSetCannotUpdateDashboardFolderOrUserGroupId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
               }
            }
        }
        else
        {
           if (data.getDashboardFolder() != null || data.getDashboardUsergroupId() != null)
           {
              throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagIsNotSetCannotUpdateDashboardFolderOrUserGroupId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
           }
        }
        
        // External organizations also may not carry dashboard details, a currency or a time zone.
        if (data.isIsExternal()) 
        {
            if(data.getDashboardFolder() != null || data.getDashboardUsergroupId() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.dashboardFlagNotApplicableForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            
            if(data.getCurrency() != null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.currencyIsNotApplicableForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            
            if(data.getTimeZone()!=null)
                throw new SystemException(ResourceManager.getString("error.admin.webService.timeZoneNotApplicableForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            
        }
        
       // Restricting moduleVisibility for Sourcing org

        if(data.getModuleVisibility() != null)
        {
        boolean sourcingEnabled = SynchronizationManager
            .isSourcingEnabled() || SynchronizationManager.isSpmEnabled();

      //Error out if for an ECM organization the moduleVisibility is Sourcing
      if (data.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing") && !sourcingEnabled)
            throw new SystemException(ResourceManager.getString("error.admin.webService.ecmNotSupportSourcingVisibility",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }
      
        try
        {
            // The organization is created first because every child record added below needs its
            // new id.
            String id = m_organizationBO.createOrganizationImpl(uc,props);

            // The parent-id requirement for internal organizations is checked again after creation
            // and raises its own localized message.
            if (!props.isExternal())
            {
              String parentId = props.getParentId();
              if (parentId == null || parentId.trim().length() <= 0)
              {
                  throw new SystemException(ResourceManager.getString("error.admin.webService.parentIdNeededIfIsExternalFalse",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
              }
            }
            
            // Children are added in this order: phones, aliases, addresses, relationships, then
            // contacts. Each array entry becomes one helper call, and the first failure ends the
            // method.
            if (data.getPhones() != null && data.getPhones().getPhone() != null)
            {
                PhoneCreateData[] phones = data.getPhones().getPhone();
                for (int i = 0; i < phones.length; i++)
                {
                    PhoneCreateData phoneData = phones[i];
                    addPhoneToOrganization(uc, id, phoneData.getPhoneNumber(), phoneData.getPhoneType());
                }
            }
            if (data.getAliases() != null && data.getAliases().getAlias() != null)
            {
                AliasCreateData[] aliases = data.getAliases().getAlias();
                for (int i = 0; i < aliases.length; i++)
                {
                    AliasCreateData aliasData = aliases[i];
                    addAliasToOrganization(uc, id, aliasData.getName());
                }
            }
            if (data.getAddresses() != null && data.getAddresses().getAddress() != null)
            {
                AddressCreateData[] addresses = data.getAddresses().getAddress();
                for (int i = 0; i < addresses.length; i++)
                {
                    AddressCreateData addressData = addresses[i];
                    addAddressToOrganization(uc, id, addressData.getAddressId(), addressData.getRole());
                }
            }
            if (data.getRelationships() != null && data.getRelationships().getRelationship() != null)
            {
                RelationshipCreateData[] relationships = data.getRelationships().getRelationship();
                for (int i = 0; i < relationships.length; i++)
                {
                    RelationshipCreateData relationshipData = relationships[i];
                    addRelationshipToOrganization(uc, id, relationshipData.getToOrganizationId(), relationshipData
                            .getRelationshipTypeId(), relationshipData.isFromOrgBaseOrg());
                }
            }
            if (data.getContacts() != null && data.getContacts().getContact() != null)
            {
                ContactCreateData[] contacts = data.getContacts().getContact();
                for (int i = 0; i < contacts.length; i++)
                {
                    ContactCreateData contactData = contacts[i];
                    // Each contact is added with the external flag of the new organization.
                    addContactToOrganization(uc, id, contactData.getIndividualId(), data.isIsExternal());
                }
            }
            CreateResponse response = new CreateResponse();
            response.setId(id);
            return response;
        }
        catch (SystemException e)
        {
            // SystemExceptions from the checks and helpers pass through unchanged. Persistence,
            // individuals-in-use and duplicate-external-info failures are wrapped, and an SSO
            // duplicate name becomes a localized message without the original exception.
            throw e;
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
        catch (IndividualsInUseException e)
        {
            throw new SystemException(e);
        }
        catch (DuplicateExternalInfoException e)
        {
            throw new SystemException(e);
        }  catch (SSODuplicateNameException e1) {

            throw new SystemException(ResourceManager.getString("error.admin.webService.ssoDuplicatePartyName",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
    }

    /**
     * @param   uc
     * @param   data
     * @return  CreateResponse
     * @throws DuplicateNameException
     * @throws DuplicateNameAndNumberException
     */
    public CreateResponse createBulk(IUserInfo uc, OrganizationCreateData data) throws DuplicateNameException,DuplicateNameAndNumberException
    {
        // Converts a request that refers to records by external ids into a CreateData request,
        // then hands it to create. Blank optional strings are left unset instead of copied, so
        // create sees them as absent.
        String id = null;
        try 
        {
            // If address external system Id specified, get address Id and populate the CreateData.
            CreateData cData = new CreateData();
            
            //Name.
            if(!isEmpty(data.getName()))
                cData.setName(data.getName());
            
            //External?
            if(data.getIsExternal() != null)
            {
                // For an internal organization, the parent is resolved from an external id to the
                // internal party id. When no parent is given, the internal company's id is used
                // instead, and an empty company id raises a localized error.
                cData.setIsExternal(data.getIsExternal());
                if (!data.getIsExternal())
                {
                    //Get the internal organization id by externalId passed in the parentId field.
                    if (!isEmpty(data.getParentId()))
                    {
                        PartyData partyData = m_organizationBO.getPartyByExternalId(data.getParentId());
                        if(partyData == null || partyData.getId() == null)
                            throw new ValidationException(ResourceManager.getString("error.admin.webService.invalidParentOrganizationId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getParentId());
                        cData.setParentId(partyData.getId());
                    }
                    else
                    {
                        CompanyBO cbo = new CompanyBO();
                        CompanyData cd = cbo.findInternalCompany(null);
                        if(isEmpty(cd.getCompanyID()))
                            throw new SystemException(ResourceManager.getString("error.admin.webService.noInternalCompanyFound", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                        cData.setParentId(cd.getCompanyID());
                    }                  
                }
            }

            //Is legal entity?
            if(data.getIsLegalEntity() != null)
            {
                // An external legal entity must have the flag set to true and no currency. An
                // internal one marked as a legal entity needs a currency, which is checked against
                // the currency codes before it is copied.
                if(data.getIsExternal())
                {
                    if (!data.getIsLegalEntity())
                        throw new SystemException(ResourceManager.getString("error.admin.webService.legalEntityAlwaysTrueForExternalOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    if (data.getCurrency() != null)
                        throw new SystemException(ResourceManager.getString("error.admin.webService.currencyCannotSetToExternalOrganization", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
                else
                {
                    if(data.getIsLegalEntity() && (data.getCurrency() == null || data.getCurrency().equals("")))
                        throw new SystemException(ResourceManager.getString("error.admin.webService.currencyIsMustForLegalEntityOrganization",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    if (data.getCurrency() != null)
                    {
                        // Check currency code
                       isValidCurrency(data.getCurrency(), uc);
                       cData.setCurrency(data.getCurrency());
                    }
                }
                cData.setIsLegalEntity(data.getIsLegalEntity());
            }
            
            //Number.
            if(!isEmpty(data.getNumber()))
                cData.setNumber(data.getNumber());
            
            //Duns Number.
            if(!isEmpty(data.getDunsNumber()))
                cData.setDunsNumber(data.getDunsNumber());
            
            //NAICS code.
            if(!isEmpty(data.getNaicsCode()))
                cData.setNaicsCode(data.getNaicsCode());
            
            //Website URL.
            if(!isEmpty(data.getWebsiteUrl()))
                cData.setWebsiteUrl(data.getWebsiteUrl());
            
            //Federal tax Id.
            if(!isEmpty(data.getFederalTaxId()))
                cData.setFederalTaxId(data.getFederalTaxId());
            
            //Email.
            if(!isEmpty(data.getEmail()))
                cData.setEmail(data.getEmail());
            
            //Notes.
            if(!isEmpty(data.getNotes()))
                cData.setNotes(data.getNotes());
            
            //Start date.
            if(data.getStartDate() != null)
                cData.setStartDate(data.getStartDate());
            
            //Start time, if given.
            cData.setStartTime(data.getStartTime());
            
            //End date.
            if(data.getEndDate() != null)
                cData.setEndDate(new NullDate(data.getEndDate()));
            
            //End time, if given.
            cData.setEndTime(data.getEndTime());
            
            //Time zone
            cData.setTimeZone(data.getTimeZone());
            
            
            //Org level.
            if(!isEmpty(data.getOrganizationLevel()))
            {
                // The level name is only checked against the OrganizationLevel setup list here.
                // The name, not the id, goes into CreateData, and create resolves it from there.
                String levelId;
                levelId = m_simpleSetupBO.getIdByNameAndType(data.getOrganizationLevel(), "OrganizationLevel");
                if(levelId == null)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.invalidOrganizationLevel", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                cData.setOrganizationLevel(data.getOrganizationLevel());
            }
            
            //Type.
            if(!isEmpty(data.getType()))
            {
                // The type is checked against the OrganizationType setup list in the same way, and
                // its name is passed on.
                String typeId = m_simpleSetupBO.getIdByNameAndType(data.getType(), "OrganizationType");
                if(typeId == null)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.invalidOrganizationType", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                cData.setType(data.getType());
            }
            
            //External System info.
            if(data.getExternalSystemInfo() != null)
            {
                // The external system id must not already belong to a party. A lookup result that
                // carries a name counts as a duplicate.
                String extOrgId = data.getExternalSystemInfo().getExternalId();
                PartyData partyData = m_organizationBO.getPartyByExternalId(extOrgId);
                if(partyData.getName() != null)
                    throw new SystemException(ResourceManager.getString("error.admin.webService.duplicateExternalSystemId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                cData.setExternalSystemInfo(data.getExternalSystemInfo());
            }

            // The level id is looked up again on every call, including when no level was sent, and
            // the result is stored on the incoming request object.
            String levelId = m_simpleSetupBO.getIdByNameAndType(data.getOrganizationLevel(), "OrganizationLevel");
            data.setOrganizationLevelId(levelId);
            
            //Phone details
            PhoneCreateData[] phonesData = data.getPhoneCreateData();
            // Each non-null phone is copied into a new array of the same length, so null input
            // entries leave null slots. A non-blank phone type is checked against the PhoneType
            // setup list, with a position-based reference for error messages; for example, the
            // third phone is reported as "PhoneT3".
            PhonesCreateData pscd = new PhonesCreateData();
            if(phonesData != null)
            {
                PhoneCreateData[] pcd = new PhoneCreateData[phonesData.length];
                for(int i=0;null != phonesData && i<phonesData.length;i++)
                {
                    if (phonesData[i] != null)
                    {
                        PhoneCreateData pcData = new PhoneCreateData();
                        pcData.setPhoneNumber(phonesData[i].getPhoneNumber());//FIXME : Invalid phone numbers not validated
                        if (!isEmpty(phonesData[i].getPhoneType()))
                            validateMasterData("PhoneType", phonesData[i].getPhoneType(), "PhoneT"+(i+1), uc);
                        pcData.setPhoneType(phonesData[i].getPhoneType());
                        pcd[i] = pcData;
                    }
                }
                pscd.setPhone(pcd);
                cData.setPhones(pscd);
            }
            
            //Addresses.
            String externalAddressId = data.getExternalAddressSystemId();
            // An external address id is resolved to an internal address id and wrapped as the only
            // address of the request. A non-blank role is checked against the AddressRole setup
            // list.
            String addressId = null; 
            if (!isEmpty(externalAddressId))
            {
                addressId = m_addressBO.getAddressByExternalSystemId(externalAddressId);
                if (isEmpty(addressId))
                    throw new SystemException(ResourceManager.getString("error.admin.webService.invalidAddressExternalId", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                AddressesCreateData ascd = new AddressesCreateData();
                AddressCreateData[] acd = new AddressCreateData[1];
                AddressCreateData acData = new AddressCreateData();
                acData.setAddressId(addressId);
                if (!isEmpty(data.getExternalAddressSystemType()))
                    validateMasterData("AddressRole", data.getExternalAddressSystemType(), "AddressRole", uc);
                acData.setRole(data.getExternalAddressSystemType());
                acd[0] = acData;
                ascd.setAddress(acd);
                cData.setAddresses(ascd);
            }
            
            //Module visibility.
            cData.setModuleVisibility(data.getModuleVisibility());
            
            CreateResponse response = new CreateResponse();
            // The whole create flow, with all its checks and child inserts, runs on the translated
            // request.
            response = create(uc, cData);
            return response;
        }
        catch(Exception e)
        {
            // Every exception, including SystemExceptions thrown by the checks above and by
            // create, is wrapped once more in a new SystemException.
            throw new SystemException(e);
        }
    }

    /**
     * @param uc
     * @param id
     * @throws NonDeletableObjectException
     */
    public void delete(IUserInfo uc, String id) throws NonDeletableObjectException, SSOException, SSOSyncException
    {
        try
        {
            // Deletion is keyed by the id alone; persistence failures are rewrapped, and the
            // declared SSO and non-deletable exceptions pass through.
            m_organizationBO.deleteOrganization(new IdData(id));
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
    }


    public boolean isInternalParty(String partyId) {
        return m_organizationBO.isInternalParty(partyId);
    }
    /**
     * @param uc
     * @param data
     * @return AddAliasResponse
     * @throws ObjectNotFoundException
     */
    public AddAliasResponse addAlias(IUserInfo uc, AddAliasData data) throws ObjectNotFoundException
    {
        AddAliasResponse response = new AddAliasResponse();
        // The response carries the new alias id returned by the shared helper.
        response.setId(addAliasToOrganization(uc, data.getOrganizationId(), data.getName()));
        return response;
    }
    
    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     */
    public void removeAlias(IUserInfo uc, RemoveAliasData data) throws ObjectNotFoundException
    {
        IPartyTypeProperties props = new PartyTypePropertiesAdapter(data.getAliasId());
        try
        {
            // All aliases of the alias's organization are scanned to find this alias and check
            // whether it may be deleted. An alias that is not delete-enabled, or that was created
            // as the initial name, is refused.
            String organizationId = m_aliasBO.getOrganizationId(data.getAliasId());
            IPageView aliasesView = m_aliasBO.loadAliases(new OrganizationAliasPaginationParameters(organizationId));
            IDataIterator aliasIterator = aliasesView.getResults();
            try
            {
            while(aliasIterator.hasNext())
            {
                AliasData aliasData = (AliasData)aliasIterator.next();
                //Should not delete the primary alias
                if(aliasData.getId().equals(data.getAliasId()) && (aliasData.getDeleteEnabled() != true || aliasData.getCreationType() == AliasCreationTypeEnum.INITIAL_NAME))
                {
                    throw new SystemException(ResourceManager.getString("error.admin.webService.aliasCannotDeleted", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                }
            }
            }
            finally
            {
                if (null != aliasIterator)
                {
                    aliasIterator.close();
                }
            }
            // The delete runs only after the scan has found no reason to refuse it, and after the
            // iterator has been closed.
            m_aliasBO.deleteAlias(props);
            
        }
        catch (PersistenceException e)
        {
            // Both catches keep the original message, so the localized refusal raised in the scan
            // stays the message of the wrapping SystemException.
            throw new SystemException(e.getMessage(), e);
        }
        catch (Exception e)
        {
            throw new SystemException(e.getMessage(), e);
        }
    }

    /**
     * @param uc
     * @param data
     * @return AddPhoneResponse
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData data) throws ObjectNotFoundException,  ValidationException
    {
        AddPhoneResponse response = new AddPhoneResponse();
        // The response carries the phone id returned by addPhoneImpl, and a duplicate number
        // raises ValidationException.
        response.setId(addPhoneToOrganization(uc, data.getOrganizationId(), data.getPhoneNumber(), data.getPhoneType()));
        return response;
    }
    
    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     */
    public void removePhone(IUserInfo uc, RemovePhoneData data) throws ObjectNotFoundException
    {
        IId props = new IdData(data.getPhoneId());
        try
        {
            // The phone must belong to the given organization before it can be deleted. An unknown
            // organization or a phone the organization does not own both end in
            // ObjectNotFoundException.
            if(!isValidPhoneId2PartyId(data.getOrganizationId(), data.getPhoneId(), uc))
            {
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.invalidPhoneIdOrDoesnotBelongsToOrganizationId", 
                        data.getPhoneId(), 
                        data.getPhoneId(),
                        data.getOrganizationId(),
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            m_phoneBO.deletePhone(uc.getId(),props);
        }
        catch (ObjectNotFoundException e1)
        {
            throw e1;
        }
        catch (Exception e)
        {
            // Other failures are wrapped with a localized prefix followed by the original message.
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorOccuredWhileRemovingPhone", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage(), e);
        }
        
    }

    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    public void updatePhone(IUserInfo uc, UpdatePhoneData data) throws ObjectNotFoundException, ValidationException
    {
        IDataIterator phonesIterator = null;
        IId propsId =  new IdData(data.getPhoneId());
        try
        {
            // Ownership is checked first, and then the current phone data is loaded so the number
            // can be sent along with any type change.
            if(!isValidPhoneId2PartyId(data.getOrganizationId(), data.getPhoneId(), uc))
            {
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.invalidPhoneIdOrDoesnotBelongsToOrganizationId", 
                        data.getPhoneId(), 
                        data.getPhoneId(),
                        data.getOrganizationId(),
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            //Get the phone type and number.
            AddPhoneData currentData = getPhoneData(data.getOrganizationId(), data.getPhoneId(), uc);
            IPhoneType props = new PhoneTypeAdapter(data, currentData.getPhoneNumber());
            
            // The type is changed only when a type is sent that differs from the current type
            // name. The primary flag is applied only when it is true; false leaves the primary
            // phone as it is.
            if (data.getPhoneType() != null && !(currentData.getPhoneType().equals(data.getPhoneType())))
                m_phoneBO.setPhoneType(uc.getId(), props);
            
            if (data.getIsPrimary() != null && data.getIsPrimary())
                m_phoneBO.setPhoneToPrimary(uc.getId(), propsId);
        }
        catch(ValidationException e)
        {
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorWhileUpdatingPhoneType", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
        finally 
        {
            if( null != phonesIterator )
            {
                phonesIterator.close();
            }
        }
    }

    
    /**
     * @param uc
     * @param data
     * @return AddAddressResponse
     * @throws ObjectNotFoundException
     */
    public AddAddressResponse addAddress(IUserInfo uc, AddAddressData data) throws ObjectNotFoundException
    {
        AddAddressResponse response = new AddAddressResponse();
        // The value returned by addAddressToOrganization is the organization id, so this response
        // carries that id.
        response.setId(addAddressToOrganization(uc, data.getOrganizationId(), data.getAddressId(), data.getRole()));
        return response;
    }
    
    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     * @throws ValidationException
     */
    public void removeAddress(IUserInfo uc, RemoveAddressData data, String partyId) throws ObjectNotFoundException, ValidationException
    {
        IPartyTypeProperties props = new PartyTypePropertiesAdapter(data.getPartyAddressId());
        try
        {
            // The related addresses of partyId are scanned, and the link whose relationship id
            // matches the request is refused when it is not delete-enabled. The delete itself is
            // keyed only by the party-address id.
            IPageView addressView = m_addressBO.loadRelatedAddresses(new RelatedAddressPaginationParameters(partyId));
            IDataIterator iterator = addressView.getResults();
            try
            {
            while (iterator.hasNext()) 
            {
                RelatedAddressData addressData = (RelatedAddressData) iterator.next();
                if (addressData.getRelationshipId().equals(data.getPartyAddressId()))
                {
                    if(!(addressData.isDeleteEnabled()))
                    {
                        throw new ValidationException(ResourceManager.getString("error.admin.webService.primAddressAssociatedSecAddressWithSameRoleCannotDeleted", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    }
                }
            }
            }
            finally
            {
                if (null != iterator)
                {
                    iterator.close();
                }
            }
            m_addressBO.deleteRelatedAddress(uc.getId(), props);
        }
        catch (PersistenceException e)
        {
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorWhileRemovingAddress", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
    }

    /**
     * @param uc
     * @param data
     * @throws ObjectNotFoundException
     */
    public void updateAddress(IUserInfo uc, UpdateAddressData data) throws ObjectNotFoundException
    {
        IRelatedAddressRole props = new AddressRoleAdapter(data);
        IPartyTypeProperties propsId = new PartyTypePropertiesAdapter(data.getPartyAddressId());
        try
        {
            //Throw ObjectNotFound Exception if the given party Address id is incorrect.
            RelatedAddressData relatedAddress = m_addressBO.getAddressDataByPartyAddressId(data.getPartyAddressId());
            if(relatedAddress == null)
                throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.invalidPartyAddressId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getPartyAddressId());
            m_addressBO.setRelatedAddressRole(uc.getId(), props);
            if (data.isIsPrimary() == true)
                m_addressBO.setRelatedAddressToPrimary(uc.getId(), propsId);
        }
        catch (ObjectNotFoundException e1)
        {
            throw e1;
        }
        catch (Exception e)
        {
            // Every other failure is wrapped with a localized message and the original exception
            // as cause.
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorWhileUpdatingAddressRole", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
    }
    
    /**
     * @param uc
     * @param data
     * @return AddRelationshipResponse
     * @throws ObjectNotFoundException
     * @throws DuplicateKeyException
     */
    public AddRelationshipResponse addRelationship(IUserInfo uc, AddRelationshipData data) throws ObjectNotFoundException, DuplicateKeyException
    {
        AddRelationshipResponse response = new AddRelationshipResponse();
        // The response carries the new relationship id from the shared helper, which checks the
        // relationship type, internal parties and duplicates.
        response.setId(addRelationshipToOrganization(uc, data.getFromOrganizationId(), data.getToOrganizationId(), data.getRelationshipTypeId(), data.isFromOrgBaseOrg()));
        return response;
    }

    public void removeRelationship(IUserInfo uc, RemoveRelationshipData data) throws ObjectNotFoundException
    {
        try {
            // A return value of zero means no relationship row matched the id, and this is
            // reported as not found with the id appended.
            int retValue = m_organizationRelationshipBO.deleteOrganizationRelationship(data.getRelationshipId());
            if(retValue == 0)
                throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.invalidRelationshipId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getRelationshipId());
            
        } catch (ObjectNotFoundException e1) {
            throw e1;
        }
        catch (PersistenceException e) {
            throw new SystemException(e);
        }
    }

    public void updateCustomProperty(IUserInfo uc, UpdateCustomPropertyData data)throws ObjectNotFoundException
    {
        // The BoInfo names the organization object type and the organization id, and both the
        // lookup and the update are keyed by it.
        BoInfo boInfo = new BoInfo();
        boInfo.setObjectName(CustomPropertyObjectTypeEnum.ORGANIZATION.toString());
        boInfo.addKey("id", data.getOrganizationId());

        List cps = m_customPropertyValueBO.getPropertyValuesForObject(boInfo);

        // A linear scan finds the first custom property whose name equals the request name
        // exactly, with case counting.
        Iterator iter = cps.iterator();
        CustomPropValueData theData = null;
        while (iter.hasNext())
        {
            CustomPropValueData cpData = (CustomPropValueData) iter.next();
            if (cpData.getName().equals(data.getName()))
            {
                theData = cpData;
                break;
            }
        }

        if (theData == null)
        {
            throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.noCustomPropertyWithNameFoundForOrganization",
                                                                            data.getName(),
                                                                            data.getOrganizationId(),
                                                                            "",
                                                                            "",
                                                                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        // LOV check
        if (theData.getSimpleSetDefinitionId() != null && 
                theData.getFormEntryType() == FormEntryTypeEnum.LIST_OF_VALUES)
          {
              List values = theData.getSimpleSetupLOVList();
              boolean found = false;
              for (int i=0; i<values.size(); i++)
              {
                  if (!theData.getDataType().toString().equals(DataTypeEnum.DATE.toString()))
                  {
                      if (theData.getDataType().toString().equals(DataTypeEnum.STRING.toString()))
                      {
                          if (values.get(i).equals(data.getValue().getStringValue()))
                          {
                              found = true;
                              break;
                          }
                      }
                      else if (theData.getDataType().toString().equals(DataTypeEnum.DECIMAL.toString()))
                      {
                          if (values.get(i).equals(data.getValue().getNumberValue().getValue()))
                          {
                              found = true;
                              break;
                          }
                      }
                      
                  }
              }
              if (!found)
              {
                  throw new ObjectNotFoundException(
                          ResourceManager.getString("error.admin.webService.updationFailedSpecifiedValueNotPresent",
                                                            I18NUtil.getLocaleById(uc.getLanguageId().toString())));
              }
          }
        
        // The single change is sent as a one-element list through the batch update call.
        CustomPropertyValuePropertiesAdapter dataAdapter = new CustomPropertyValuePropertiesAdapter(uc, theData, data.getValue());

        List list = new ArrayList();
        list.add(dataAdapter);

        m_customPropertyValueBO.batchUpdateCustomPropertyValues(boInfo, list);
        
    }
    
    public void updateCustomProperties(IUserInfo uc, UpdateCustomPropertiesData data) throws ObjectNotFoundException
    {
        
        // Maps current custom properties by name. If two share a name, the one that comes later in
        // the list replaces the earlier in the map.
        HashMap<String, CustomPropValueData> customPropertyMap = new HashMap<String, CustomPropValueData>();
        
        //Invalid/non-existent CP names
        ArrayList<String> invalidCPNames = new ArrayList<String>();
        
        //Invalid values for LOV CPs 
        ArrayList<String> invalidLOVCPNames = new ArrayList<String>();
        
        BoInfo boInfo = new BoInfo();
        boInfo.setObjectName(CustomPropertyObjectTypeEnum.ORGANIZATION.toString());
        boInfo.addKey("id", data.getOrganizationId());

        List customProperties = m_customPropertyValueBO.getPropertyValuesForObject(boInfo);

        Iterator iter = customProperties.iterator();
        while (iter.hasNext()){
            CustomPropValueData cpData = (CustomPropValueData) iter.next();
            customPropertyMap.put(cpData.getName(), cpData);
        }
      
        CustomPropertyUpdateData[] updatedCustomProperties = data.getCustomPropertiesUpdateData();
        
        // Every requested entry is checked before anything is written. Unknown names and rejected
        // list values are collected separately, so one error can report every bad name at once.
        for (CustomPropertyUpdateData updatedCPData : updatedCustomProperties)
        {
            String cpName = updatedCPData.getName();
            
            if(customPropertyMap.containsKey(cpName))
            {
                //Valid CP name. Check if invalid value for the LOV.
                
                CustomPropValueData cpValueData = customPropertyMap.get(cpName);
                //LOV check
                if (cpValueData.getSimpleSetDefinitionId() != null && 
                    cpValueData.getFormEntryType() == FormEntryTypeEnum.LIST_OF_VALUES)
                {
                    // The list-of-values rule is the same as in updateCustomProperty: STRING and
                    // DECIMAL values must equal a list entry, and every other data type counts as
                    // not found.
                    List values = cpValueData.getSimpleSetupLOVList();
                    boolean found = false;
                    for (int i=0; i<values.size(); i++)
                    {
                        if (!cpValueData.getDataType().toString().equals(DataTypeEnum.DATE.toString()))
                        {
                            if (cpValueData.getDataType().toString().equals(DataTypeEnum.STRING.toString()))
                            {
                                if (values.get(i).equals(updatedCPData.getValue().getStringValue()))
                                {
                                    found = true;
                                    break;
                                }
                            }
                            else if (cpValueData.getDataType().toString().equals(DataTypeEnum.DECIMAL.toString()))
                            {
                                if (values.get(i).equals(updatedCPData.getValue().getNumberValue().getValue()))
                                {
                                    found = true;
                                    break;
                                }
                            }
                            
                        }
                    }
                    if (!found)
                    {
                        invalidLOVCPNames.add(cpName);
                    }
                }
            }
            else
            {
                //Invalid CP name
                invalidCPNames.add(cpName);
            }
        }
        
        // Unknown names are reported before rejected values. One name uses the singular message;
        // several are joined with commas, so ["A","B"] builds "A,B," and the trailing comma is
        // then cut to give "A,B".
        if(invalidCPNames.size() > 0)
        {
            //Construct error message and throw exception
            if(invalidCPNames.size() == 1)
            {
                //Custom property with given name not present  
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.noCustomPropertyWithNameFoundForOrganization",
                        invalidCPNames.get(0),
                        data.getOrganizationId(),
                        "",
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            else
            {
                String invalidCPNameStr = "";
                for (String invalidCPName : invalidCPNames)
                {
                    invalidCPNameStr += invalidCPName + ",";
                }
                //Remove trailing comma
                invalidCPNameStr = invalidCPNameStr.substring(0, invalidCPNameStr.length()-1);

                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.customPropertiesWithNameNotFoundForOrganization",
                        invalidCPNameStr,
                        data.getOrganizationId(),
                        "",
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        }
        
        if(invalidLOVCPNames.size() > 0)
        {
            //Construct error message and throw exception
            if(invalidLOVCPNames.size() == 1)
            {
                //LOV value not present for Custom Property. 
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.updateFailedSpecifiedValueForOnePropertyNotPresent",
                        invalidLOVCPNames.get(0),
                        "",
                        "",
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            else
            {
                String invalidLOVCPNameStr = "";
                for (String invalidLOVCPName : invalidLOVCPNames)
                {
                    invalidLOVCPNameStr += invalidLOVCPName + ",";
                }
                //Remove trailing comma
                invalidLOVCPNameStr = invalidLOVCPNameStr.substring(0, invalidLOVCPNameStr.length()-1);

                //LOV value not present for Custom Properties
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.updateFailedSpecifiedValuesNotPresent",
                        invalidLOVCPNameStr,
                        "",
                        "",
                        "",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        }
            
        // This point is reached only when every entry passed, so all the adapters go into one
        // batch update. An empty request array sends an empty list.
        List<CustomPropertyValuePropertiesAdapter> list = new ArrayList<CustomPropertyValuePropertiesAdapter>();
        
        for (CustomPropertyUpdateData updatedCPData : updatedCustomProperties)
        {
            String cpName = updatedCPData.getName();
            CustomPropValueData cpValueData = customPropertyMap.get(cpName);
            CustomPropertyValuePropertiesAdapter dataAdapter = new CustomPropertyValuePropertiesAdapter(uc, cpValueData, updatedCPData.getValue());
            list.add(dataAdapter);
        }
        
        m_customPropertyValueBO.batchUpdateCustomPropertyValues(boInfo, list);
        
    }
    
    /**
     * @param uc
     * @param data This parameter
     * @return ID of new addtion
     * @throws ObjectNotFoundException
     * @throws IndividualsInUseException
     * 
     * Add an individual to an organization.
     */
    public String addContact(IUserInfo uc, AddContactData data) throws ObjectNotFoundException, IndividualsInUseException
    {
        //Check whether the given organization is external or internal.
        //If internal, check whether the individual is external or internal. (If individual and organization internal, then error).  
        IOrganizationData org = null;
        try
        {
            // The organization is loaded only to learn whether it is external, because that flag
            // is passed on with the contact.
            org = m_organizationBO.loadOrganizationProperties(new IdData(data.getOrganizationId()));
        }
        catch (PersistenceException e)
        {
            throw new SystemException(e);
        }
        return addContactToOrganization(uc, data.getOrganizationId(), data.getIndividualId(), org.isExternal());
    }
    
    /**
     * @param uc
     * @param data This parameter
     * @throws ObjectNotFoundException
     */
    public void removeContact(IUserInfo uc, RemoveContactData data) throws ObjectNotFoundException, UserTaskHolderException
    {
        try 
        {
            String individualId = data.getIndividualId();
            // An individual that checkIsPrimary reports as primary cannot be removed, which is
            // reported as UserTaskHolderException.
            if(m_individualBO.checkIsPrimary(individualId))
            {
                throw new UserTaskHolderException(
                        ResourceManager.getString("error.admin.webService.organizationServicesSORemoveContact", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            DeleteContactParams params = new DeleteContactParams(data.getContactId(), individualId,false);
            // Persistence and contract-contact failures from the delete are both wrapped in
            // SystemException.
            m_orgContactBO.deleteContact(params);
        }
        catch (PersistenceException e) 
        {
            throw new SystemException(e);
        } catch (IndividualContractContactException e) {
            throw new SystemException(e);
        }
    }

    /**
     * @param uc
     * @param data This parameter
     * @throws ObjectNotFoundException
     */
    public void updateContact(IUserInfo uc, UpdateContactData data) throws ObjectNotFoundException
    {
        // Only a true primary flag has any effect; false or absent does nothing. A persistence
        // failure is reported as not found.
        if (data.isIsPrimary() == true)
        {
            try 
            {
                m_orgContactBO.setContactToPrimary(new IdData(data.getIndividualOrganizationId()));
            }
            catch (PersistenceException e) 
            {
                throw new ObjectNotFoundException(e);
            }
        }
    }
    
    /**
     * @param aliasId
     * @exception ObjectNotFoundException - if the given alias id is not valid
     */
    public String getOrganizationIdByAlias(String aliasId) throws ObjectNotFoundException
    {
        String orgId = null;
        try 
        {
            // Any persistence failure in the lookup is reported as ObjectNotFoundException,
            // matching the declared contract.
            orgId = m_aliasBO.getOrganizationId(aliasId);
        }
        catch (PersistenceException e) 
        {
            throw new ObjectNotFoundException(e);
        }
        return orgId;
    }
    public boolean isPartyOrganization(String organizationId) throws PersistenceException {
        return m_organizationBO.isPartyOrganization(new IdData(organizationId));
    }
    /*
     * private methods starts -
     */
    private String addPhoneToOrganization(IUserInfo uc, String id, String phoneNumber, String phoneType) throws ValidationException
    {
        // Refuses a number that already exists for the organization, then adds the phone and
        // returns the id from addPhoneImpl. ValidationException passes through, and every other
        // failure, SystemException included, is wrapped with a localized message.
        AddPhoneData data = new AddPhoneData(id, phoneNumber, phoneType);
        IPhoneProperties props = new PhonePropertiesAdapter(data);
        // TODO : validate
        try
        {
            if (m_phoneBO.isPhoneExitsForOrganization(props))
            {
                throw new ValidationException(ResourceManager.getString("error.admin.webService.phoneNumberAlreadyAvailable", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            // If phone is validated, add it to the organization
            return m_phoneBO.addPhoneImpl(uc.getId(), props);
        }
        catch(ValidationException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorOccuredWhileAddingPhone", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
    }
    
    private String addAliasToOrganization(IUserInfo uc, String id, String aliasName)
    {
        // Returns the new alias id, and wraps any failure with a localized message.
        AddAliasData data = new AddAliasData(id, aliasName);
        IOrganizationAliasProperties props = new OrganizationAliasPropertiesAdapter(data);
        // TODO : validate
        try
        {
            return m_aliasBO.addOrganizationAliasImpl(uc.getId(), props);
        }
        catch (Exception e)
        {
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorOccuredWhileAddingAlias", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
    }
    
    private String addAddressToOrganization(IUserInfo uc, String id, String addressId, String role)
    {
        // Adds the address link and then returns the organization id taken from the request data,
        // not an id for the new link.
        AddAddressData data = new AddAddressData(id, addressId, role);
        IRelatedAddressProperties props = new AddressPropertiesAdapter(data);
        // TODO : validate
        try
        {
            m_addressBO.addRelatedAddress(uc.getId(), props);
        }
        catch (Exception e)
        {
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorOccuredWhileAddingAddress", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
         return data.getOrganizationId();
    }

    private String addRelationshipToOrganization(IUserInfo uc, String id, String toOrganizationId, String relationshipId, boolean isFromOrgBaseOrg)
                throws DuplicateKeyException
    {
        // Runs three checks before adding the relationship. The type id has to appear, ignoring
        // case, among the OrgToOrg relationship types returned by the search. Neither organization
        // may be an internal party. No existing relationship of the same organization may share
        // both the type name and the target organization.
        boolean isValidRelation = false;
        OrganizationRelationshipProperties props = new OrganizationRelationshipProperties(id, toOrganizationId, relationshipId, isFromOrgBaseOrg);
        
        // relationship type can only be from Org to Org
        try {
            com.solmevex.webservices.services.relationshiptype.SearchData searchData = new com.solmevex.webservices.services.relationshiptype.SearchData();
            searchData.setRelationType(RelationType.OrgToOrg);
            searchData.setIncludeSystemTypes(new Boolean(true));
            searchData.setIncludeSystemTypes(new Boolean(false));
            RelationshipTypeSearchAdapter searchAdapter = new RelationshipTypeSearchAdapter(searchData);
            IDataIterator iDataIterator = m_relationshipTypeBO.searchRelationshipTypes(uc, searchAdapter);
            try
            {
            // The scan stops at the first matching type, and the finally block closes the search
            // iterator even when a row fails to convert.
            while (iDataIterator.hasNext())
            {
                RelationshipTypeSearchData relationshipTypeViewData = (RelationshipTypeSearchData) iDataIterator.next();
                if(relationshipTypeViewData.getId().equalsIgnoreCase(relationshipId))
                {
                    isValidRelation = true;
                    break;
                }
            }
            }
            finally
            {
                if (null != iDataIterator)
                {
                    iDataIterator.close();
                }
            }
            if(!isValidRelation)
                throw new SystemException(ResourceManager.getString("error.admin.webService.relationshipTypeCanOnlyOrg2Org", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            
            //Only relationships between external organizations are allowed
            if(m_organizationBO.isInternalParty(toOrganizationId))
            {
                throw new SystemException(ResourceManager.getString("error.admin.webService.toOrganizationIdIsInternalParty", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            if(m_organizationBO.isInternalParty(id))
            {
                throw new SystemException(ResourceManager.getString("error.admin.webService.fromOrganizationIdIsInternalParty", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            IPageView view = m_organizationRelationshipBO.loadOrganizationRelationships(new OrganizationRelationshipPaginationParameters(id));
            IDataIterator relationshipIterator = view.getResults();
            if(relationshipIterator != null)
            {
                try
                {
                // The type name is loaded once and then compared, ignoring case, with each
                // existing relationship's name and target organization id.
                LoadRelationshipData data = m_relationshipTypeBO.loadRelationships(uc, relationshipId);
                String relationshipType =  data.getRelationshipTypeName();
                
                while (relationshipIterator.hasNext())
                {
                    OrganizationRelationshipData relationshipData = (OrganizationRelationshipData)relationshipIterator.next();
                    if(relationshipData.getName().equalsIgnoreCase(relationshipType) && relationshipData.getOrganizationId().equalsIgnoreCase(toOrganizationId))
                    {
                        throw new SystemException(ResourceManager.getString("error.admin.webService.duplicateRelationship", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                    }
                }
                }
                finally
                {
                    relationshipIterator.close();
                }
            }
            
            // The method returns the id of the new relationship. Persistence and not-found
            // failures from any step are wrapped in SystemException.
            return m_organizationRelationshipBO.addOrganizationRelationship(uc.getId(), props);
        } catch (PersistenceException | ObjectNotFoundException e) {
            throw new SystemException(e);
        }
    }

    private String addContactToOrganization(IUserInfo uc, String organizationId, String individualId, boolean isExternal) throws IndividualsInUseException
    {
        // Sends a one-element list through the bulk contact call. The call returns a map from
        // individual id to contact id, and the entry for this individual is returned, which is
        // null if the map has no such entry.
        List contactList = new ArrayList();
        contactList.add(individualId);
        AddContactsParams params = new AddContactsParams(organizationId, contactList, isExternal);
        // TODO : validate
        try 
        {
            Map idMap = m_orgContactBO.addContacts(uc, params);
            String contactId = (String) idMap.get(individualId);
            return contactId;
        }
        catch (PersistenceException e) 
        {
            throw new SystemException(e);
        }
        catch (AuthorizationException e) {
            throw new SystemException(e);
        }
    }
    
    /**
     * If the incoming string is not matching with the master data values under the given property,
     * then exception is thrown.
     * @param tableName
     * @param value
     * @param reference
     * @param uc
     */
    private void validateMasterData(String tableName, String value, String reference, IUserInfo uc)
    {
        // Resolves the setup table by name and then scans its values, ignoring case, so "mobile"
        // matches a stored "Mobile". Both error messages carry the table name, the value and the
        // caller's reference.
        String tableId = m_simpleSetupBO.getIdByName(tableName);
        if(tableId == null)
        {
            throw new SystemException(I18NUtil.getFormattedMessage(
                    "error.admin.webService.propertyNameNotFound", 
                    tableName,
                    value,
                    reference,
                    "",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        List list = m_simpleSetupBO.getSimpleSetupValuesList(tableId);
        //Check for the value we got.
        boolean found = false;
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            SSetUpValuesListData sSetUpValueListData = (SSetUpValuesListData)iterator.next();
            if(sSetUpValueListData.getName().equalsIgnoreCase(value))
            {
                found = true;
                break;
            }
        }
        if(!found)
        {
            throw new SystemException(I18NUtil.getFormattedMessage(
                    "error.admin.webService.propertyValueNotFound",
                    tableName,
                    value,
                    reference,
                    "",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
    }
    
    private boolean isValidPhoneId2PartyId(String organizationId, String phoneId, IUserInfo uc) throws ObjectNotFoundException
    {
        // Confirms the id belongs to a party organization, which otherwise raises not-found, and
        // then scans its phones for an exact id match. It returns false when no phone matches.
        IDataIterator phonesIterator = null;
        boolean validPhoneIdToPartyId = false;
        try
        {
            IId props =  new IdData(organizationId);
            boolean isMyOrganization = m_organizationBO.isPartyOrganization(props);
            if(!isMyOrganization)
            {
                throw new ObjectNotFoundException(
                        ResourceManager.getString("error.admin.webService.invalidOrganizationId", 
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())) + organizationId);
            }
            //Check whether the phone belongs to the organization.
            IPhonesPage phonesView = m_phoneBO.loadPhones(new PhonePaginationParameters(organizationId));
            phonesIterator = phonesView.getResults();
            while (phonesIterator != null && phonesIterator.hasNext())
            {
                PhoneData pData = (PhoneData)phonesIterator.next();
                if(pData.getId().equals(phoneId))
                {
                    validPhoneIdToPartyId = true;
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
            // Other failures are wrapped with the phone-type update message, since this check is
            // shared by phone update and removal.
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorWhileUpdatingPhoneType", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
        finally 
        {
            if( null != phonesIterator )
            {
                phonesIterator.close();
            }
        }
        return validPhoneIdToPartyId;
    }
    
    private boolean isEmpty(String data)
    {
        // Returns true for null and for any string made only of whitespace; for example, "  "
        // counts as empty.
        if (null == data || data.trim().length() == 0)
        {
            return true;
        }
        return false;
    }
    
 
    private void isValidCurrency(String currency,IUserInfo uc)
    {
        try{
            // Null and "" are skipped, so both pass. Any other string, including " ", must match
            // at least one currency code. The not-found raised inside the try is wrapped in
            // SystemException by the catch below.
            if(currency != null && !currency.equals(""))
            {
                CurrencyCodeCriteria currencyCodeCriteria = new CurrencyCodeCriteria();
               currencyCodeCriteria.setCode(currency);
               CurrencyCodeDataIterator iterator = CurrencyCodeBO.getInstance().getCurrencyCodes(currencyCodeCriteria);
               if (!iterator.hasNext())
               {
                   throw new ObjectNotFoundException(ResourceManager
                               .getString("error.admin.webService.currencyCodeDataNotFoundGivenCode", I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                               + currency);
               }
            }
            
        }
        catch(Exception e) {
         throw new SystemException(e);
        }
    
    }

    private AddPhoneData getPhoneData(String organizationId, String phoneId, IUserInfo uc) throws ObjectNotFoundException
    {
        // Uses the same ownership scan as isValidPhoneId2PartyId but keeps the matching phone's
        // number and type name. It returns null when no phone matches.
        IDataIterator phonesIterator = null;
        AddPhoneData data = null;
        String phoneType = null;
        try
        {
            IId props =  new IdData(organizationId);
            boolean isMyOrganization = m_organizationBO.isPartyOrganization(props);
            if(!isMyOrganization)
            {
                throw new ObjectNotFoundException(
                        ResourceManager.getString("error.admin.webService.invalidOrganizationId", 
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())) + organizationId);
            }
            //Get the phone type and number.
            IPhonesPage phonesView = m_phoneBO.loadPhones(new PhonePaginationParameters(organizationId));
            phonesIterator = phonesView.getResults();
            while (phonesIterator != null && phonesIterator.hasNext())
            {
                PhoneData pData = (PhoneData)phonesIterator.next();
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
            throw new SystemException(ResourceManager.getString("error.admin.webService.errorWhileUpdatingPhoneType", I18NUtil.getLocaleById(uc.getLanguageId().toString())), e);
        }
        finally 
        {
            if( null != phonesIterator )
            {
                phonesIterator.close();
            }
        }
        return data;
    }

    public SearchSynchUUIDResponse searchUUIDFromConfig(String paramValue)
    {
        try
        {
            boolean hasUUID = false;
            // Asks the admin BO whether the value exists in the configuration and wraps the
            // boolean answer in the response.
            hasUUID = m_organizationAdminServicesBO.searchUUIDFromConfig(paramValue);
            return new SearchSynchUUIDResponse(hasUUID);
        }
        catch (SystemException e)
        {
            throw e;
        }
    }

    public UpdateSynchUUIDResponse updateUUIDFromConfig(UpdateUUIDRequestData uuidRequestData)
    {

        try
        {
            boolean hasUUID = false;
            // Passes the parameter, value and timestamp on to the admin BO and wraps its boolean
            // result in the response.
            hasUUID = m_organizationAdminServicesBO.updateUUIDFromConfig(uuidRequestData.getParam(), uuidRequestData
                    .getParamValue(), uuidRequestData.getTimeStamp());
            return new UpdateSynchUUIDResponse(hasUUID);
        }
        catch (SystemException e)
        {
            throw e;
        }
    }

    //Updates organizations that were fast loaded
    public UpdateFastloadedOrganizationsResponse updateFastLoadedOrganizations(IUserInfo uc) {
    
        try {
        	// Returns the BO's boolean result. Any failure is replaced by a localized message, and
        	// the original exception is not attached.
        	boolean updated =m_organizationBO.updateFastLoadedOrganizations();
            return new UpdateFastloadedOrganizationsResponse(updated);
        } catch (Exception e) {
            throw new SystemException(ResourceManager.getString("error.admin.webService.fastLoaderOrganizationNotUpdated",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        
        
    }
    
}
