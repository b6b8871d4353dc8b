/*
 * Receives single-sign-on events for organizations and users and applies them to the local
 * organization store through the organization services delegate. For each handled event it first
 * authenticates the configured seeded user, whose identity is then passed to every delegate call.
 * It acts only when synchronization is enabled and the matching acceptance rule accepts the event.
 * It then converts the SSO object into local properties, fills in locally held values such as ids,
 * start dates and parent organizations, and asks the delegate to create or update. An update for
 * something that has no local party record is replayed as a create. Any failure is logged and
 * rethrown as a RuntimeException with a localized message. Delete events and create-with-user
 * events are accepted and ignored.
 */
package com.solmevex.webservices.sso;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.auth.servlet.sso.OrganizationAcceptanceRule;
import com.solmevex.infra.auth.servlet.sso.UserAcceptanceRule;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.OrganizationServicesDelegate;
import com.solmevex.infra.organization.client.forms.IndividualProperties;
import com.solmevex.infra.organization.client.forms.OrganizationProperties;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.infra.utility.ResourceManager;
import com.emptoris.framework.remote.client.event.OrganizationCreateEvent;
import com.emptoris.framework.remote.client.event.OrganizationCreateWithUserEvent;
import com.emptoris.framework.remote.client.event.OrganizationDeleteEvent;
import com.emptoris.framework.remote.client.event.OrganizationUpdateEvent;
import com.emptoris.framework.remote.client.event.SSOClientEventHandler;
import com.emptoris.framework.remote.client.event.UserCreateEvent;
import com.emptoris.framework.remote.client.event.UserDeleteEvent;
import com.emptoris.framework.remote.client.event.UserUpdateEvent;
import com.emptoris.framework.remote.client.fieldMapping.Converter;
import com.emptoris.framework.remote.client.fieldMapping.exception.MappingException;
import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;
import com.emptoris.framework.remote.common.constant.SSOUserType;

public class ECMSSOEventHandler implements SSOClientEventHandler {
	
	private OrganizationBO orgBO;
	private static final String DEFAULT_SEEDED_USER = PropMgr.getProperty("sso.seededUser.default");
	/**
	 * Boolean.valueOf yields true only for the text "true", ignoring case. A missing property
	 * falls back to "false", so synchronization stays off unless it is configured.
	 */
	private static final boolean SSO_SYNC_ENABLED = Boolean.valueOf(PropMgr.getProperty("sso.sync.enabled","false"));
	
	
	/**
	 * Created during class initialization, after the two property constants above have been read,
	 * because they are declared earlier.
	 */
	private static ECMSSOEventHandler m_instance = new ECMSSOEventHandler();
	private ILogger m_log = Logger.getLogger(getClass().getName());
	private Authenticator authenticator;
	private OrganizationServicesDelegate orgDelegate ;
	
	public static ECMSSOEventHandler getInstance() {
		return m_instance;
	}
	
	public ECMSSOEventHandler() {
		orgBO = OrganizationBO.getInstance();
		authenticator = Authenticator.getInstance();
		orgDelegate = OrganizationServicesDelegate.getInstance();
		m_log.info("ECMSSOEventHandler constructed.");
	}

	@Override
	public void processOrganizationCreateEvent(OrganizationCreateEvent event) {
		m_log.info("+++ ECMSSOEventHandler::processOrganizationCreateEvent +++ ENTRY");
		
		SSOOrganization ssoOrg = event.getOrganization();
		
		IUserInfo userInfo = null;
		
		try {
			// Authentication runs before the sync flag is checked, so a seeded user who cannot be
			// authenticated makes this event fail even when synchronization is disabled.
			userInfo = authenticator.authenticate(DEFAULT_SEEDED_USER);
			
			if (SSO_SYNC_ENABLED && OrganizationAcceptanceRule.create(ssoOrg)) {
				m_log.info("+++ ECMSSOEventHandler::processOrganizationCreateEvent +++ SSO Synchrnization is enabled");
				OrganizationProperties orgData = convertOrganization(ssoOrg);
				// Marks the properties as coming from SSO before they are handed to the delegate.
				orgData.setSyncFromSSO(true);
				orgDelegate.createOrganizationFromSSO(userInfo, orgData);
			} else {
					m_log.info("+++ ECMSSOEventHandler::processOrganizationCreateEvent +++ SSO Synchrnization is disabled");
			}
		}catch (Exception e) {
			m_log.error("+++ ECMSSOEventHandler::processOrganizationCreateEvent++++"+e.getMessage());
			// Falls back to en_US when authentication failed and left userInfo null, or when the
			// user has no language id.
			String localeId = "en_US";
			if (userInfo != null && userInfo.getLanguageId() != null) {
				localeId = userInfo.getLanguageId().toString();
			}
			// The original exception is not chained. Only its message is kept, and only in the log
			// line above.
			throw new RuntimeException(ResourceManager.getString("error.infra.sso.organizationCreateEventError", I18NUtil.getLocaleById(localeId)));
		}
		m_log.info("+++ ECMSSOEventHandler::processOrganizationCreateEvent +++ END");
	}

	@Override
	public void processOrganizationDeleteEvent(OrganizationDeleteEvent event) {
		
		
	}

	@Override
	public void processOrganizationUpdateEvent(OrganizationUpdateEvent event) {
		m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ ENTRY");
		
		SSOOrganization ssoOrg = event.getOrganization();

		IUserInfo userInfo = null;
		
		try {
			userInfo = authenticator.authenticate(DEFAULT_SEEDED_USER);
			if (SSO_SYNC_ENABLED && OrganizationAcceptanceRule.update(ssoOrg)) {
				m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ SSO Synchrnization is enabled");
				
				// A null result means the organization has no local party yet, so it is routed to
				// the create path instead.
				if(getPartyData(ssoOrg.getUuId()) == null){
					m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ SSO Organization is a candidate for Create event not for Update");
					// The nested call authenticates again and applies the create rule. A
					// RuntimeException it throws is caught by the handler below and rethrown with
					// the update error message.
					processOrganizationCreateEvent(new OrganizationCreateEvent(ssoOrg));
				} else {
					m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ SSO Organization is a candidate for Update event");
					OrganizationProperties orgData = convertOrganization(ssoOrg);
					// Fills in the stored id, start date and SSO flag after conversion, so the
					// delegate updates the existing record.
					fillOrganizationDefaultFieldValuesForUpdate(orgData);
					orgDelegate.updateOrganizationFromSSO(userInfo, orgData);
				}
			} else {
					m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ SSO Synchrnization is disabled");
			}
		}catch (Exception e) {
			m_log.error("+++ ECMSSOEventHandler::processOrganizationUpdateEvent++++"+e.getMessage());
			String localeId = "en_US";
			if (userInfo != null && userInfo.getLanguageId() != null) {
				localeId = userInfo.getLanguageId().toString();
			}
			throw new RuntimeException(ResourceManager.getString("error.infra.sso.organizationUpdateEventError", I18NUtil.getLocaleById(localeId)));
		}
		
		m_log.info("+++ ECMSSOEventHandler::processOrganizationUpdateEvent +++ END");
	}

	@Override
	public void processUserCreateEvent(UserCreateEvent event) {
		m_log.info("+++ ECMSSOEventHandler::processUserCreateEvent +++ ENTRY");
		
		SSOUser ssoUser = event.getUser();
		SSOOrganization ssoOrg = event.getOrganization();
		
		IUserInfo userInfo = null;
		
		try {
			userInfo = authenticator.authenticate(DEFAULT_SEEDED_USER);
			if (SSO_SYNC_ENABLED && UserAcceptanceRule.create(ssoUser, ssoOrg)) {
				m_log.info("+++ ECMSSOEventHandler::processUserCreateEvent +++ SSO Synchrnization is enabled");
				// Compared against the enum constant, so a null type raises an exception and the
				// event ends in the error handler.
				boolean isSystemUser = ssoUser.getType().equals(SSOUserType.System);
				IndividualProperties userData = convertUser(ssoUser);
				// Sets the parent organization from the SSO organization's party, or the root
				// organization for system users, before the delegate creates the user.
				fillUserDefaultFieldValuesForCreate(userData,ssoOrg,isSystemUser);
				orgDelegate.createUserFromSSO(userInfo, userData);
			} else {
					m_log.info("+++ ECMSSOEventHandler::processUserCreateEvent +++ SSO Synchrnization is disabled");
			}
		}catch (Exception e) {
			m_log.error("+++ ECMSSOEventHandler::processUserCreateEvent++++"+e.getMessage());
			String localeId = "en_US";
			if (userInfo != null && userInfo.getLanguageId() != null) {
				localeId = userInfo.getLanguageId().toString();
			}
			throw new RuntimeException(ResourceManager.getString("error.infra.sso.userCreateEventError", I18NUtil.getLocaleById(localeId)));
		}
		
		m_log.info("+++ ECMSSOEventHandler::processUserCreateEvent +++ END");
	}
	
	@Override
	public void processUserDeleteEvent(UserDeleteEvent event) {
		
	}

	@Override
	public void processUserUpdateEvent(UserUpdateEvent event) {
		m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ ENTRY");
		
		SSOUser ssoUser = event.getUser();
		SSOOrganization ssoOrg = event.getOrganization();
		
		IUserInfo userInfo = null;
		
		try {
			userInfo = authenticator.authenticate(DEFAULT_SEEDED_USER);
			if (SSO_SYNC_ENABLED && UserAcceptanceRule.update(ssoUser, ssoOrg)) {
				m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ SSO Synchrnization is enabled");
				boolean isSystemUser = ssoUser.getType().equals(SSOUserType.System);
				// The lookup uses the user's own SSO id. With no local party the event is replayed
				// as a create, which authenticates again.
				if(getPartyData(ssoUser.getUuId()) == null){
					m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ SSO User is a candidate for Create event not for Update");
					processUserCreateEvent(new UserCreateEvent(ssoOrg,ssoUser));
				} else {
					m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ SSO User is a candidate for update event");
					IndividualProperties userData = convertUser(ssoUser);
					// Copies the stored id, start date, locale and parent organization into the
					// converted data, so the update keeps them.
					fillUserDefaultFieldValuesForUpdate(userData,ssoOrg,isSystemUser);
					orgDelegate.updateUserFromSSO(userInfo, userData);
				}
			} else {
					m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ SSO Synchrnization is disabled");
			}
			
		}catch (Exception e) {
			m_log.error("+++ ECMSSOEventHandler::processUserUpdateEvent++++"+e.getMessage());
			String localeId = "en_US";
			if (userInfo != null && userInfo.getLanguageId() != null) {
				localeId = userInfo.getLanguageId().toString();
			}
			throw new RuntimeException(ResourceManager.getString("error.infra.sso.userUpdateEventError", I18NUtil.getLocaleById(localeId)));
		}
		m_log.info("+++ ECMSSOEventHandler::processUserUpdateEvent +++ END");
	}

	@Override
	public void processOrganizationCreateWithUserEvent(
			OrganizationCreateWithUserEvent event) {
		
		
	}
	
	private IndividualProperties convertUser(SSOUser user){
		try {

			IndividualProperties individualData = new IndividualProperties();
			// The mapping exception is logged and rethrown unchecked, which the event handlers
			// then turn into their localized error.
			Converter.convertUserFromSSO(user, individualData);
			
			return individualData;
		}catch (MappingException e) {	
			m_log.error("+++ ECMSSOEventHandler::convertUser++++"+e.getMessage());
			throw new RuntimeException(e);
		}		
	}
	
	private OrganizationProperties convertOrganization(SSOOrganization organization){
		try {
			
			OrganizationProperties organizationData = new OrganizationProperties();
			// When the organization already exists locally, its stored fields are preloaded first.
			// The converter then writes the SSO values on top, so any field the converter leaves
			// unset keeps its stored value.
			PartyData partyData =  getPartyData(organization.getUuId());
			if(partyData!=null){
				// Loads the full organization record using the id of the party found for the SSO
				// uuid.
				OrganizationData orgData = orgBO.findOrganizationById(new IdData(partyData.getId()));
				organizationData.setName(orgData.getName());
				organizationData.setNumber(orgData.getNumber());
				organizationData.setId(orgData.getId());
				organizationData.setExternalId(orgData.getExternalId());
				organizationData.setExternalName(orgData.getExternalName());
				organizationData.setEmail(orgData.getEmail());
				organizationData.setDashboardAvailable(orgData.isDashboardAvailable());
				organizationData.setDashboardFolder(orgData.getDashboardFolder());
				organizationData.setDashboardUsergroupId(orgData.getDashboardUserGroupId());
				organizationData.setOrganizationLevelId(orgData.getOrganizationLevelId());
				organizationData.setType(orgData.getTypeName());
				organizationData.setDunsNumber(orgData.getDunsNumber());
				organizationData.setNaicsCode(orgData.getNaicsCode()); 
				organizationData.setFederalTaxId(orgData.getFederalTaxId());
				organizationData.setIsExternal(orgData.isExternal());
				organizationData.setIsLegalEntity(orgData.isLegalEntity());
				organizationData.setCurrencyCode(orgData.getCurrencyCode());
			}
			Converter.convertOrganizationFromSSO(organization, organizationData);
			
			return organizationData;
		}catch (PersistenceException e) {
			String errMsg = "Error while getting party data for party ssoId" + organization.getUuId();
			// Persistence failures become a SystemException whose message holds the SSO uuid.
			// Mapping failures become a plain RuntimeException.
			throw new SystemException(errMsg, e);
		}catch (MappingException e) {	
			m_log.error("+++ ECMSSOEventHandler::convertOrganization++++"+e.getMessage());
			throw new RuntimeException(e);
		}		
	}
	
	
	
	/**
	 * This method should be used only when a user has to be created. To update user info, <code>fillUserDefaultFieldValuesForUpdate()</code> should be used.
	 * @throws Exception 
	 */
	private void fillUserDefaultFieldValuesForCreate(IndividualProperties individualData, SSOOrganization ssoOrg , boolean systemUser) throws Exception{
		
		// Nothing is set when the SSO organization or its uuid is missing, so the user keeps
		// whatever the conversion produced.
		if(ssoOrg!=null && ssoOrg.getUuId()!=null){
			PartyData partyData = null;
			try {
				partyData = getPartyData(ssoOrg.getUuId());
			} catch (PersistenceException e) {
				m_log.error("+++ ECMSSOEventHandler::fillUserDefaultFieldValuesForCreate +++Exception while create of Party Data+++++"+e.getMessage());
				throw new Exception(e.getMessage());
			}
			// With a local party for the organization, the user is attached to it and flagged as
			// not a user and synced from SSO.
			if(partyData!=null){
				individualData.setOrganizationId(partyData.getId());
				individualData.setUser(false);
				individualData.setSyncFromSSO(true);
			}
			// A system user is moved to the root organization even when the step above found a
			// party. For example, a system user whose organization has party id P ends with the
			// root id, not P.
			if(systemUser){
				individualData.setOrganizationId("FullServiceRootOrganization___ID");
				individualData.setUser(false);
				individualData.setSyncFromSSO(true);
			}
		}	
	}

	/**
	 * This method should be used only when a user has to be updated.
	 * @throws Exception
	 */
	private void fillUserDefaultFieldValuesForUpdate(IndividualProperties individualData, SSOOrganization ssoOrg , boolean systemUser) throws Exception{
		if(individualData!=null){
			PartyData partyData = null;
			try {
				// Looks up the user's own party by the SSO id that conversion put on the
				// properties, not the organization's party.
				partyData = getPartyData(individualData.getSSOId());
			} catch (PersistenceException e) {
				m_log.error("+++ ECMSSOEventHandler::fillUserDefaultFieldValuesForUpdate +++Exception while update of Party Data+++++"+e.getMessage());
				throw new Exception(e.getMessage());
			}

			if(partyData!=null){
				// Restores the stored identity and state so the update does not reset them: the
				// id, start date, locale and parent organization come from the database, and the
				// password and user-group change flags are cleared.
				individualData.setId(partyData.getId());
				individualData.setUser(true);
				individualData.setStartDate(partyData.getStartDate());
				individualData.setSyncFromSSO(true);
				individualData.setUserGroupsChanged(false);
				String userLocaleId=IndividualBO.getInstance().getIndividualLocaleById(partyData.getId());
				individualData.setLocaleId(userLocaleId);
				individualData.setPasswordChanged(Boolean.FALSE);
				// The parent organization comes from the stored hierarchy, not from the event's
				// organization.
				individualData.setOrganizationId(IndividualBO.getInstance().getParentOrganizationIdById(partyData.getId()));
				
			}

		}
		if(individualData!=null && ssoOrg!=null && ssoOrg.getUuId()!=null){
			try {
				getPartyData(ssoOrg.getUuId());
			} catch (PersistenceException e) {
				m_log.error("+++ ECMSSOEventHandler::fillUserDefaultFieldValuesForUpdate +++Exception while update of Party Data+++++"+e.getMessage());
				throw new Exception(e.getMessage());
			}
			// For a system user this overrides the stored parent organization set above with the
			// root organization. It applies only when the event names an organization with a uuid.
			if(systemUser){
				individualData.setOrganizationId("FullServiceRootOrganization___ID");
			}
		}

	}

	private void fillOrganizationDefaultFieldValuesForUpdate(OrganizationProperties orgProps) throws Exception{
		
		if(orgProps!=null){
			PartyData partyData = null;
			try {
				// Finds the existing party by the SSO id on the converted properties, so that its
				// id and start date can be carried into the update.
				partyData = getPartyData(orgProps.getSSOId());
			} catch (PersistenceException e) {
				m_log.error("+++ ECMSSOEventHandler::fillOrganizationDefaultFieldValuesForUpdate +++Exception while update of Party Data+++++"+e.getMessage());
				throw new Exception(e.getMessage());
			}
			if(partyData!=null){
				orgProps.setId(partyData.getId());
				orgProps.setStartDate(partyData.getStartDate());
				orgProps.setSyncFromSSO(true);
			}
		}	
	}

	private PartyData getPartyData(String ssoId) throws PersistenceException{
		PartyData partyData = null;
		try {	
			// Callers treat a null result as meaning that no local party exists for this SSO id.
			partyData = orgBO.getPartyDataBySSOId(ssoId);
		} catch (PersistenceException e) {
			m_log.error("+++ ECMSSOEventHandler::getPartyData +++Exception while fetcing Party Data+++++"+e.getMessage());
			// The original exception is logged here and replaced by one with a fixed message, so
			// callers see only that text.
			throw new PersistenceException("Exception while fetcing Party Data");
		}	
		return partyData;		
	}
	
	

}
