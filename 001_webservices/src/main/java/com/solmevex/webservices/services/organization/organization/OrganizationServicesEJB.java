/*
 * Exposes organization administration as session-bean web-service operations. Each operation opens
 * a connection scope on the shared ConnectionMgr and resolves a localized permission-failure
 * message from the caller's language. It then checks permissions through PermissionChecker and
 * hands the work to OrganizationServicesSO. Which permissions apply usually depends on whether the
 * target organization is internal or external, as reported by isInternalParty. Checked failures
 * are logged and mapped to web-service fault types, and most write paths mark the container
 * transaction rollback-only through the injected SessionContext. A finally block ends the
 * connection scope on every exit, keeping begin and end paired.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameAndNumberException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SSOException;
import com.solmevex.infra.common.SSOSyncException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.IndividualsInUseException;
import com.solmevex.infra.organization.UserTaskHolderException;
import com.solmevex.infra.organization.server.bo.AddressBO;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IndividualsInUseFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.faults.UserTaskHolderFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.apache.axis.AxisFault;

/**
 * Keeps no per-request data in fields: the service objects and the session context are the only
 * instance state, and every request value travels through method parameters.
 */
public class OrganizationServicesEJB implements SessionBean {

	/**
	 * One logger shared by all instances; it receives the localized failure text together with the
	 * original exception.
	 */
	private static final ILogger m_log = Logger
			.getLogger(OrganizationServicesEJB.class);
	/**
	 * Created once per bean instance when fields initialize. Every business operation delegates
	 * its lookups, classification and persistence to it.
	 */
	private OrganizationServicesSO m_organizationServicesSO = OrganizationServicesSO
			.createInstance();
	/**
	 * Used only by removeAddress and updateAddress, which must turn a party-address id into the
	 * owning party id before they can check permissions.
	 */
	private AddressBO m_addressBO = AddressBO.getInstance();
	/**
	 * Assigned by the container in setSessionContext. The setRollbackOnly calls in the catch
	 * blocks depend on it being set before any business method runs.
	 */
	private SessionContext m_sessionContext;

	/**
	 * Static, so one manager serves every bean instance. Each operation calls begin before
	 * touching data and calls end in its finally block.
	 */
	private static final ConnectionMgr m_connectionMgr = ConnectionMgr
	.getInstance();

	/**
	 * @param uc
	 * @param args
	 *            id : The organization id
	 */
	public GetResponse get(IUserInfo uc, String args)
			throws ObjectNotFoundFault, AuthorizationFault, SystemFault {
		try{
			// Opened before isInternalParty because classification already reads data. The
			// matching end sits in the finally block, so an early fault cannot leave the scope
			// open.
			m_connectionMgr.begin("");
			// Resolved before the check and passed to PermissionChecker as the failure text, in
			// the caller's language id converted to a locale.
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingOrganization",I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			
			// Reading needs only the administer permission of the organization's own side.
			// Internal organizations use the internal permission; every other id uses the external
			// one.
			boolean isMyOrganization=m_organizationServicesSO.isInternalParty(args);
			if(isMyOrganization){
				PermissionChecker.checkPermission(uc,PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM, errMsg);
			}else{
				PermissionChecker.checkPermission(uc,PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM, errMsg);
			}

			// The service object builds the response. This method adds only permission gating and
			// fault mapping around it.
			return m_organizationServicesSO.get(uc,args);
		}catch(ObjectNotFoundException e){		
			// A missing organization becomes an ObjectNotFoundFault naming the requested id. The
			// id fills the first placeholder and the three empty strings fill the unused ones, so
			// for id 42 only 42 appears in the text.
			String msg = I18NUtil
					.getFormattedMessage(
							"error.admin.webService.idDoesSpecifyValidOrganization",
							args, "", "", "", I18NUtil.getLocaleById(uc
									.getLanguageId().toString()));
			m_log.error(msg, e);
			throw new ObjectNotFoundFault(msg);
		}catch (AuthorizationFault ae) {			
			// The checker's fault is replaced by a new AuthorizationFault whose text names the
			// caller's login instead of the operation-specific message passed to the check.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.userDoesNotHaveSufficientPermissionsToCompleteOperation",
					uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, ae);
			throw new AuthorizationFault(msg);
		} catch (Throwable e) {
			// The log gets the localized text with the id appended. The SystemFault carries only
			// the original exception's message, which can be null.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToGetOrganizationSpecifiedById",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ args;
			m_log.error(msg, e);
			throw new SystemFault(e.getMessage());
		} finally {
			// Runs on success and on every fault path alike, closing the scope opened at the top.
			m_connectionMgr.end();
		}
	}
	
	/**
	 * @param uc
	 * @param args
	 *            id : The organization id
	 */
	public GetPropertiesResponse getProperties(IUserInfo uc, String args)
			throws ObjectNotFoundFault, AuthorizationFault, SystemFault {
		try{
			m_connectionMgr.begin("");
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingOrganizationProperties",I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			
			// Uses the same internal/external split as get: properties are readable with the
			// administer permission of the organization's side.
			boolean isMyOrganization=m_organizationServicesSO.isInternalParty(args);
			if(isMyOrganization){
				PermissionChecker.checkPermission(uc,PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM, errMsg);
			}else{
				PermissionChecker.checkPermission(uc,PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM, errMsg);
			}

			// Returns the property view from the service object. The permission check has already
			// passed when this runs.
			return m_organizationServicesSO.getProperties(uc,args);
		}catch(ObjectNotFoundException e){
			// Same mapping as in get: the missing id fills the first placeholder of the not-found
			// message.
			String msg = I18NUtil
			.getFormattedMessage(
					"error.admin.webService.idDoesSpecifyValidOrganization",
					args, "", "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, e);
			throw new ObjectNotFoundFault(msg);
		}catch (AuthorizationFault ae) {			
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.userDoesNotHaveSufficientPermissionsToCompleteOperation",
					uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, ae);
			throw new AuthorizationFault(msg);
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToGetOrganizationSpecifiedById",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ args;
			m_log.error(msg, e);
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * @param uc
	 * @param args
	 *            id : The organization id
	 */
	public void delete(IUserInfo uc, String args) throws NonDeletableFault,
			AuthorizationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			// Checking if the given Id is party Id
			boolean validOrganization = m_organizationServicesSO
					.isPartyOrganization(args);
			// An id that is not an organization party stops the call here, before classification,
			// permission checks or deletion. The exception text is the localized message followed
			// directly by the raw id.
			if (!validOrganization) {
				throw new SystemException(ResourceManager
						.getString(
								"error.admin.webService.notValidOrganizationId",
								I18NUtil.getLocaleById(uc
										.getLanguageId().toString()))
						+ args);
			}
			//Checking if the given id is that of internal or external org.
			boolean isInternal = m_organizationServicesSO.isInternalParty(args);
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForDeletingOrganization", 
					I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			// Deletion passes both the administer permission and the delete permission for the
			// organization's side to the checker.
			if (isInternal) {
				//checking the required permissions for performing the operation
				PermissionEnum[] permissions={PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,PermissionEnum.INTERNAL_ORGANIZATIONS_DELETE};
				PermissionChecker
						.checkPermissions(uc,permissions, errMsg);
			} else {
				PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,PermissionEnum.EXTERNAL_ORGANIZATIONS_DELETE};
				PermissionChecker.checkPermissions(uc,permissions,errMsg);
			}

			// Runs only after the id has been confirmed as an organization and the permission
			// check has returned without a fault.
			m_organizationServicesSO.delete(uc, args);
		} 
		catch (AuthorizationFault e) {
			// Marks the container transaction rollback-only so nothing done so far commits, then
			// rethrows the same fault. fillInStackTrace resets its trace to this point and returns
			// Throwable, hence the cast.
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (NonDeletableObjectException e) {
			// A non-deletable organization becomes NonDeletableFault, with the id in the first
			// placeholder of the localized text.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.idDoesSpecifyDeletableOrganization",
					args, "", "", "", I18NUtil.getLocaleById(uc.getLanguageId()
							.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new NonDeletableFault(msg);
		} catch (SSOException e) {
			// An SSO failure is reported as a SystemFault carrying localized text that names the
			// id, rather than the raw cause message the generic branch forwards.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.ssoErrorCannotDeleteOrganization",
					args, "", "", "", I18NUtil.getLocaleById(uc.getLanguageId()
							.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(msg);
		} catch (SSOSyncException e) {
			// Handled the same way as SSOException but with its own message key, so clients can
			// tell the two SSO failures apart.
			String msg = I18NUtil
					.getFormattedMessage(
							"error.admin.webService.ssoErrorAttemptingDeleteOrganization",
							args, "", "", "", I18NUtil.getLocaleById(uc
									.getLanguageId().toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(msg);
		} catch (Throwable e) {
			// Any other failure, including the not-an-organization SystemException raised above,
			// is logged with the id and rolled back. The fault carries the cause's own message.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToDeleteOrganizationSpecifiedById",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ args;
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * @param uc
	 * @param data
	 *            createdata : Organization record to create.
	 */
	public CreateResponse create(IUserInfo uc, CreateData data)
			throws AuthorizationFault, DuplicateNameFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingOrganization", 
					I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			// The side comes from the request's isExternal flag because the organization does not
			// exist yet and cannot be classified with isInternalParty.
			PermissionEnum[] permissions=null;
			//checking the required permissions for performing the operation
			if(data.isIsExternal()){
				permissions= new PermissionEnum[]{PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,PermissionEnum.EXTERNAL_ORGANIZATIONS_CREATE};
				PermissionChecker.checkPermissions(uc,permissions, errMsg);
			}else{
				permissions= new PermissionEnum[]{PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,PermissionEnum.INTERNAL_ORGANIZATIONS_CREATE};
				PermissionChecker.checkPermissions(uc,permissions, errMsg);
			}
			
			// The create permission for the chosen side has been checked before the service object
			// persists the record.
			return m_organizationServicesSO.create(uc, data);
		}
		
		catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (DuplicateNameException e) {
			// Both duplicate kinds become DuplicateNameFault carrying the service's own message.
			// The localized text goes only to the log.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new DuplicateNameFault(e.getMessage());
		} catch (DuplicateNameAndNumberException e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new DuplicateNameFault(e.getMessage());
		} catch (SystemException e) {
			// Java uses the first catch that matches, so the two duplicate branches above take
			// priority over this one whenever they apply.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} catch (Throwable e) {
			// Here the fault text joins the localized prefix with the cause message. A cause
			// message "x" gives the prefix followed by "x", and a null message appends the word
			// null.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ e.getMessage();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}
	
	/**
	 * Bulk creation reports every failure except an authorization failure as a plain AxisFault,
	 * rather than the typed faults used by create.
	 */
	public CreateResponse createBulk(IUserInfo uc, OrganizationCreateData data) throws AxisFault{
		try {
			m_connectionMgr.begin("");
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingOrganization", 
					I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));			
			// Checks only the external create permission, through the bulk variant of the checker,
			// and makes no internal/external split.
			PermissionChecker.checkPermissionBulk(uc,PermissionEnum.EXTERNAL_ORGANIZATIONS_CREATE, errMsg);
			
			return m_organizationServicesSO.createBulk(uc, data);
		}	
		catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// Worked case: a cause message "m" gives the error prefix followed by "m". A null
			// message is first replaced by the unknown-error text, so the result is the error
			// prefix followed by that text.
			String msg = e.getMessage();
			if(msg == null)
				msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemptingToCreateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ msg;
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new AxisFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}

	public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
			throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault,
			SystemFault, DataValidationFault {
		try {
			m_connectionMgr.begin("");
			// The service object receives the whole request, but the permission check uses only
			// its id to pick the internal or external permission pair.
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForUpdatingOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getId(), errMsg);
			// Performing the operation
			m_organizationServicesSO.updateProperties(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// One localized text, with the cause message appended, is shared by every fault type
			// chosen below.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemtingToUpdateOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ e.getMessage();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			// The service object wraps each checked failure in a SystemException; its cause
			// decides the fault.
			Throwable cause = (e instanceof SystemException && e.getCause() != null) ? e.getCause() : e;
			// Example: a SystemException wrapping a DuplicateNameException gives
			// DuplicateNameFault. A SystemException without a cause stays itself and ends as
			// SystemFault, as does any cause not listed here.
			if (cause instanceof DuplicateNameException) {
				throw new DuplicateNameFault(msg);
			}
			if (cause instanceof ObjectNotFoundException) {
				throw new ObjectNotFoundFault(msg);
			}
			// Both validation exception types map to DataValidationFault, so the client sees a
			// single validation fault kind.
			if (cause instanceof DataValidationException || cause instanceof ValidationException) {
				throw new DataValidationFault(msg);
			}
			throw new SystemFault(msg);
		}finally {
			m_connectionMgr.end();
		}
	}

	public SearchResponse search(IUserInfo uc, SearchData data)
			throws AuthorizationFault, SystemFault {

		try {
			m_connectionMgr.begin("");
			// Resolved in the caller's language before the check, like every other permission
			// message in this class.
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForSearchOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));

			// checking the required permissions for performing the operation
			PermissionChecker.checkPermission(uc,
					PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
					errMsg);
			// Searching is gated by the external administer permission alone, with no
			// per-organization classification.
			return m_organizationServicesSO.search(uc, data);
		} catch (AuthorizationFault e) {
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToSearchOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));

			m_log.error(msg, e);
			// Read-only path: the failure is logged with localized text, and the fault carries the
			// cause message.
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public AddAliasResponse addAlias(IUserInfo uc, AddAliasData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			// The alias's target organization is classified inside checkSecurityPermissions, which
			// needs the open scope to read data.
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForAddingAlias",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));

			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getOrganizationId(), errMsg);
			// Performing the operation
			return m_organizationServicesSO.addAlias(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The log text names the organization id. The fault forwards only the cause message.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToAddAliasOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void removeAlias(IUserInfo uc, RemoveAliasData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForRemovingAlias",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// Getting Organization id fromALias id for checking the required
			// permissions
			String orgId = m_organizationServicesSO
					.getOrganizationIdByAlias(data.getAliasId());

			// The request carries only an alias id, so the owning organization is looked up to
			// choose permissions. An unknown alias raises ObjectNotFoundException, which is
			// handled by the branch below.
			if (orgId == null) {
				throw new ObjectNotFoundException(
						ResourceManager
								.getString(
										"error.admin.webService.aliasNotFound",
										I18NUtil.getLocaleById(uc.getLanguageId()
												.toString())));
			}
			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, orgId, errMsg);
			// Performing the operation
			m_organizationServicesSO.removeAlias(uc, data);
		} catch (AuthorizationFault e) {

			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		}
		catch (ObjectNotFoundException e) {
			// Reports the requested alias id in the first placeholder, replacing the text of the
			// exception thrown above.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.aliasIdNotFound",
					data.getAliasId(), "", "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, e);
			throw new ObjectNotFoundFault(msg);
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToRemoveAliasFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * Adds a phone once the administer and update permissions of the organization's side have
	 * passed.
	 */
	public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForAddingPhone",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getOrganizationId(), errMsg);
			// Performing the operation
			return m_organizationServicesSO.addPhone(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The log text names the organization id. The fault carries the cause message.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToAddPhoneFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString())) + data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void removePhone(IUserInfo uc, RemovePhoneData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForRemovingPhone",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getOrganizationId(), errMsg);
			// Performing the operation
			m_organizationServicesSO.removePhone(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		}

		catch (Throwable e) {
			// Both the log text and the fault use the cause message. The log prefixes it with the
			// localized text.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToRemovePhoneFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString())) + e.getMessage();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void updatePhone(IUserInfo uc, UpdatePhoneData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForUpdatingPhone",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getOrganizationId(), errMsg);
			// Performing the operation
			m_organizationServicesSO.updatePhone(uc, data);
		} catch (ObjectNotFoundException e) {
			// Caught before the generic branch, so a missing target reaches the client as
			// ObjectNotFoundFault with the service's message rather than as a SystemFault.
			m_log.error(e);
			m_sessionContext.setRollbackOnly();
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToUpdatePhone",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * Adds an address once the administer and update permissions of the organization's side have
	 * passed.
	 */
	public AddAddressResponse addAddress(IUserInfo uc, AddAddressData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForAddingAddress",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));

			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, data.getOrganizationId(), errMsg);
			// Performing the operation
			return m_organizationServicesSO.addAddress(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The log text names the organization id. The fault forwards only the cause message.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToAddAddressToOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void removeAddress(IUserInfo uc, RemoveAddressData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForRemovingAddress",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// Getting Organization id from Partyaddress for verifying the
			// permission
			String partyId = m_addressBO.getPartyId(data.getPartyAddressId());
			// The request identifies only the party address, so the owning party id is resolved
			// first. Permissions are checked against that party, and the id is also passed on to
			// the service object.
			if (partyId == null) {
				throw new ObjectNotFoundException(
						ResourceManager
								.getString(
										"error.admin.webService.aliasNotFound",
										I18NUtil.getLocaleById(uc.getLanguageId()
												.toString())));
			}

			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, partyId, errMsg);
			// Performing the operation
			m_organizationServicesSO.removeAddress(uc, data, partyId);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (ObjectNotFoundException e) {
			// The fault names the requested party-address id, whatever text the thrown exception
			// carried.
			String msg = I18NUtil
					.getFormattedMessage(
							"error.admin.webService.partyAddressIdNotFound",
							data.getPartyAddressId(), "", "", "",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			throw new ObjectNotFoundFault(msg);
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToRemoveAddressFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void updateAddress(IUserInfo uc, UpdateAddressData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForUpdatingAddress",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// Getting Organization id from Partyaddress for verifying the
			// permission
			String partyId = m_addressBO.getPartyId(data.getPartyAddressId());
			// Same lookup as in removeAddress. An unknown party-address id is raised with its own
			// invalid-id message.
			if (partyId == null) {
				throw new ObjectNotFoundException(
						ResourceManager
								.getString(
										"error.admin.webService.invalidPartyAddressId",
										I18NUtil.getLocaleById(uc.getLanguageId()
												.toString())));
			}

			// validating if the user has internal org update/administer access
			// or external org update/administer access
			checkSecurityPermissions(uc, partyId, errMsg);
			// Performing the operation
			m_organizationServicesSO.updateAddress(uc, data);
		} catch (ObjectNotFoundException e) {
			// The fault forwards the exception's message unchanged, whether it comes from the
			// lookup above or from the service object.
			m_log.error(e);
			m_sessionContext.setRollbackOnly();
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToUpdateAddress",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getPartyAddressId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * Relationship changes are checked against external permissions only, without classifying
	 * either organization.
	 */
	public AddRelationshipResponse addRelationship(IUserInfo uc,
			AddRelationshipData data) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForAddingRelationship",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// checking the required permissions for performing the operation
			PermissionEnum[] permissions = { PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
					PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
			PermissionChecker.checkPermissions(uc,permissions, errMsg);
			return m_organizationServicesSO.addRelationship(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The fault text is the localized message, then the target organization id, a comma
			// and the cause message; for example, prefix + "org7" + "," + "msg".
			String msg = ResourceManager
					.getString(
							"error.admin.webService.errorOccuredAttemptingToAddRelationshipToOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getToOrganizationId() + "," + e.getMessage();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}

	public void removeRelationship(IUserInfo uc, RemoveRelationshipData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {

		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForRemovingRelationship",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// checking the required permissions for performing the operation
			PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
					PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
			PermissionChecker.checkPermissions(uc,permissions,errMsg);
			m_organizationServicesSO.removeRelationship(uc, data);
		} catch (ObjectNotFoundException e) {
			// A missing relationship or organization becomes ObjectNotFoundFault carrying the
			// service's message.
			m_log.error(e);
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToRemoveRelationshipFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * This method updates the custom property of the organization.
	 * 
	 * @param uc
	 * @param data
	 * @throws AuthorizationFault
	 * @throws ObjectNotFoundFault
	 * @throws SystemFault
	 */
	public void updateCustomProperty(IUserInfo uc,
			UpdateCustomPropertyData data) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString("error.admin.webService.permissionCheckFailedForUpdatingProperty", I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));

			// verifying if is internal party
			boolean isInternal = m_organizationServicesSO.isInternalParty(data
					.getOrganizationId());
			// Internal organizations are refused before the permission check. The SystemFault
			// thrown here is caught by the Throwable branch below, which rolls back and rethrows a
			// new SystemFault with the same message.
			if (isInternal) {
				throw new SystemFault(ResourceManager
						.getString("error.admin.webService.internalOrganizationsNotHaveCustomPropertiesToUpdate", I18NUtil.getLocaleById(uc
						.getLanguageId().toString())));
			}

			// checking the required permissions for performing the operation
			PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
					PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
			// Reached only for external organizations, so only the external administer and update
			// permissions apply.
			PermissionChecker.checkPermissions(uc,permissions, errMsg);
			m_organizationServicesSO.updateCustomProperty(uc, data);
		} 	
		catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The property name fills the first placeholder and the organization id the second in
			// the logged message.
			String msg = I18NUtil
					.getFormattedMessage(
							"error.admin.webService.unknownErrorOccuredAttemptingToUpdateCustomPropertyWithId",
							data.getName(), data.getOrganizationId(), "", "",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		}finally {
			m_connectionMgr.end();
		}
	}

	public void updateCustomProperties(IUserInfo uc,
			UpdateCustomPropertiesData data) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault, DataValidationFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString("error.admin.webService.permissionCheckFailedForUpdatingProperties", I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			// The returned value is discarded. The call makes an unknown organization fail before
			// the internal check, and that failure leaves through the generic branch as a
			// SystemFault.
			m_organizationServicesSO.get(uc, data.getOrganizationId());
			// verifying if is internal party
			boolean isInternal = m_organizationServicesSO.isInternalParty(data
					.getOrganizationId());
			// Refused as DataValidationFault, which the dedicated catch below rethrows unchanged
			// instead of letting the generic branch turn it into a SystemFault.
			if (isInternal) {
				throw new DataValidationFault(ResourceManager
						.getString("error.admin.webService.internalOrganizationsNotHaveCustomPropertiesToUpdate", I18NUtil.getLocaleById(uc
						.getLanguageId().toString())));
			}
			// checking the required permissions for performing the operation
			PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
					PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
			PermissionChecker.checkPermissions(uc,permissions, errMsg);
			m_organizationServicesSO.updateCustomProperties(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (DataValidationFault e) {
			// The order of catches matters: this branch sits above the Throwable branch, so the
			// validation fault keeps its type after rollback is marked.
			m_sessionContext.setRollbackOnly();
			throw (DataValidationFault) e.fillInStackTrace();	
		} catch (Throwable e) {
			String msg = I18NUtil
					.getFormattedMessage(
							"error.admin.webService.unknownErrorOccurredAttemptingToUpdateCustomProperties",
							data.getOrganizationId(), "", "", "",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public String addContact(IUserInfo uc, AddContactData data)
			throws AuthorizationFault, ObjectNotFoundFault,
			IndividualsInUseFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			// The side is needed first because the permission set includes that side's contacts
			// change-organization permission, in addition to administer and update.
			boolean isInternal = m_organizationServicesSO
					.isInternalParty(data.getOrganizationId());
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedToAddContactsToOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			if (isInternal) {
				// checking the required permissions for performing the
				// operation
				PermissionEnum[] permissions={PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.INTERNAL_ORGANIZATIONS_UPDATE,PermissionEnum.INTERNAL_CONTACTS_CHANGE_ORGANZATION_PERFORM};
				PermissionChecker.checkPermissions(uc,permissions, errMsg);
			} else {
				PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE,PermissionEnum.EXTERNAL_CONTACTS_CHANGE_ORGANZATION_PERFORM};
				PermissionChecker.checkPermissions(uc,permissions,errMsg);	
			}			
			return m_organizationServicesSO.addContact(uc, data);
		} catch (IndividualsInUseException e) {
			// An individual already in use becomes IndividualsInUseFault, with the individual id
			// in the first placeholder.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.idIsInUse",
					data.getIndividualId(), "", "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new IndividualsInUseFault(msg);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToAddContactToOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void removeContact(IUserInfo uc, RemoveContactData data)
			throws AuthorizationFault, UserTaskHolderFault,
			ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForDeletingContact",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// Uses the contact-specific permission set, which adds a contact-transfer permission
			// to the organization's administer and update permissions.
			checkSecurityPermissionsForOrganizationContacts(uc, data
					.getOrganizationId(), errMsg);
			m_organizationServicesSO.removeContact(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (UserTaskHolderException e) {
			// The contact id and the service's message fill the first two placeholders of the
			// in-use text.
			String msg = I18NUtil.getFormattedMessage(
					"error.admin.webService.idIsInUse",
					data.getContactId(), e.getMessage(), "", "", I18NUtil.getLocaleById(uc
							.getLanguageId().toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new UserTaskHolderFault(msg);
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToRemoveContactFromOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	public void updateContact(IUserInfo uc, UpdateContactData data)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
		

		try {
			m_connectionMgr.begin("");

			// Only setting a contact as primary is supported. A false flag is refused before any
			// permission check, and the thrown SystemFault is caught below, rolled back and
			// rethrown with the same message.
			if (!data.isIsPrimary()) {
				throw new SystemFault(
						ResourceManager
								.getString(
										"error.admin.webService.operationUsedOnlyForSettingContactToPrimary",
										I18NUtil.getLocaleById(uc.getLanguageId()
												.toString())));
			}

			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForUpdatingContact",
							I18NUtil.getLocaleById(uc.getLanguageId().toString()));

			// Same contact permission set as removeContact, chosen by the organization's side.
			checkSecurityPermissionsForOrganizationContacts(uc, data
					.getOrganizationId(), errMsg);
			m_organizationServicesSO.updateContact(uc, data);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToUpdateContactInOrganization",
							I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ data.getOrganizationId();
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		}finally {
			m_connectionMgr.end();
		}
		
	}

	public OrgSelectorResponse orgSelector(IUserInfo uc, OrgSelectorData data)
			throws AuthorizationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			// No permission check runs here. The caller and selector data go straight to the
			// service object.
			return m_organizationServicesSO.orgSelector(uc, data);
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToGetOrganizations",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * Lifecycle callbacks do nothing. The service objects are created at field initialization, not
	 * here.
	 */
	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 * Container callback that stores the context used for every rollback marking in this class.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		m_sessionContext = sessionContext;
	}

	/**
	 * Classifies the organization and checks the administer and update permissions of its side.
	 * Shared by the property, alias, phone and address operations.
	 */
	private void checkSecurityPermissions(IUserInfo uc, String organizationId,
			String errMsg) throws AuthorizationFault {
		boolean isInternal = m_organizationServicesSO
				.isInternalParty(organizationId);

		if (isInternal) {
			// checking the required permissions
			PermissionEnum[] permissions={PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.INTERNAL_ORGANIZATIONS_UPDATE};
			PermissionChecker
					.checkPermissions(uc,permissions, errMsg);
		} else {
			PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
			PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
			PermissionChecker.checkPermissions(uc,permissions, errMsg);
		}
	}
	/**
	 * Overload without an organization: passes all four internal and external administer/update
	 * permissions in a single check, for operations not tied to one organization.
	 */
	private void checkSecurityPermissions(IUserInfo uc,
			String errMsg) throws AuthorizationFault {
		PermissionEnum[] permissions={PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.INTERNAL_ORGANIZATIONS_UPDATE,
				PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE};
		PermissionChecker.checkPermissions(uc,permissions, errMsg);
		
	}

	/**
	 * Like the per-organization check but with a contact-transfer permission added. Internal
	 * organizations use transfer-from-my-company and external ones use transfer-to-my-company.
	 */
	private void checkSecurityPermissionsForOrganizationContacts(
			IUserInfo uc, String organizationId, String errMsg)
			throws AuthorizationFault {

		boolean isInternal = m_organizationServicesSO
				.isInternalParty(organizationId);

		if (isInternal) {
			// checking the required permissions for performing the operation
			PermissionEnum[] permissions={PermissionEnum.INTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.INTERNAL_ORGANIZATIONS_UPDATE,PermissionEnum.INTERNAL_CONTACTS_TRANSFER_FROM_MY_COMPANY_PERFORM};
			PermissionChecker.checkPermissions(uc,permissions, errMsg);

		} else {
			PermissionEnum[] permissions={PermissionEnum.EXTERNAL_ORGANIZATIONS_ADMINISTER_PERFORM,
				PermissionEnum.EXTERNAL_ORGANIZATIONS_UPDATE,PermissionEnum.EXTERNAL_CONTACTS_TRANSFER_TO_MY_COMPANY_PERFORM};
			PermissionChecker.checkPermissions(uc,permissions, errMsg);
		}
	}
	/**
	 * This method returns UUID for the given Id by searching the
	 * configuration.
	 * 
	 * @param uc
	 * @param applicationId
	 * @return
	 * @throws AuthorizationFault
	 * @exception SystemFault
	 *                If any error occurs while searching the uuid.
	 */
	public SearchSynchUUIDResponse searchUUID(IUserInfo uc, String applicationId)
			throws AuthorizationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			// The UUID operations are gated by the individuals administer permission, not by any
			// organization permission.
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForSearchingUuid",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// checking the required permissions
			PermissionChecker
					.checkPermission(uc, PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
							errMsg);
			// Searches configuration by application id. This call needs no caller context.
			return m_organizationServicesSO.searchUUIDFromConfig(applicationId);
		}			
		catch (AuthorizationFault e) {
			// Read-only path: the fault is rethrown with its trace reset to this point.
			throw (AuthorizationFault) e.fillInStackTrace();
		}		
		catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToSearchUuid",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}
	
	public UpdateSynchUUIDResponse updateUUID(IUserInfo uc,
			UpdateUUIDRequestData uuidRequestData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			// Reuses the searching-uuid message key and the same individuals permission as
			// searchUUID.
			String errMsg = ResourceManager
					.getString(
							"error.admin.webService.permissionCheckFailedForSearchingUuid",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			// checking the required permissions
			PermissionChecker
					.checkPermission(uc, PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
							errMsg);
			// Passes the request data to the service object and returns its response. A failure
			// here is rolled back through the generic branch.
			return m_organizationServicesSO
					.updateUUIDFromConfig(uuidRequestData);
		}

		catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			String msg = ResourceManager
					.getString(
							"error.admin.webService.unknownErrorOccuredAttemptingToUpdateUuid",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}
	
	public UpdateFastloadedOrganizationsResponse updateFastLoadedOrganizations(IUserInfo uc, String requestData
			) throws AuthorizationFault, SystemFault{
		try{
			m_connectionMgr.begin("");
			// Checked through the organization-less overload, because the update does not target a
			// single organization.
			String errMsg=ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingOrganization", 
					I18NUtil.getLocaleById(uc
					.getLanguageId().toString()));
			// validating if the user has internal org update/administer access
			// and external org update/administer access
			checkSecurityPermissions(uc, errMsg);
		  // Delegates with only the caller once the combined permission check has passed.
		  return m_organizationServicesSO.updateFastLoadedOrganizations(uc);
		} catch (AuthorizationFault e) {
			m_sessionContext.setRollbackOnly();
			throw (AuthorizationFault) e.fillInStackTrace();
		} catch (Throwable e) {
			// The log uses the not-updated message. The fault carries the cause message after
			// rollback is marked.
			String msg = ResourceManager
					.getString(
							"error.admin.webService.fastLoaderOrganizationNotUpdated",
							I18NUtil.getLocaleById(uc.getLanguageId()
									.toString()));
			m_log.error(msg, e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} finally {
			m_connectionMgr.end();
		}
		
	}
	
}
