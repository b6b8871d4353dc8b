/*
 * Session bean behind the user group web service. Each method opens a unit of work on the shared
 * ConnectionMgr, looks up a localized denial message in the caller's language, rejects external
 * users, checks user group permissions and then hands the request to UserGroupServicesSO.
 * Lower-level exceptions are translated into web service faults, and the finally block always ends
 * the unit of work. create, addMembers and removeMembers mark the container transaction
 * rollback-only on most failures, through the SessionContext supplied via setSessionContext; get
 * and search never do.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.UsergroupReference;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class UserGroupServicesEJB implements SessionBean {
	
	private static final ILogger m_log = Logger.getLogger(
		UserGroupServicesEJB.class);

	/**
	 * Created for each bean instance when it is constructed; every service method delegates to it.
	 */
	private UserGroupServicesSO m_userGroupServicesSO = 
		UserGroupServicesSO.createInstance();
	private SessionContext m_sessionContext;

    /**
     * Static, so one ConnectionMgr is shared by every instance of this bean; each method pairs
     * begin with end in finally.
     */
    private static final ConnectionMgr m_connectionMgr =
        ConnectionMgr.getInstance();
	
	public UserGroupServicesEJB() {
	}
	
	/**
	 * The get service call
	 * @throws ObjectNotFoundFault
	 * @throws AuthorizationFault
	 * @throws SystemFault
	 */
	public GetResponse get(final IUserInfo uc, final UsergroupReference ref) 
	throws ObjectNotFoundFault, AuthorizationFault, SystemFault {
		try {
	        // begin comes first and end runs in finally, so the unit of work closes even if the
	        // message lookup or a permission check throws.
	        m_connectionMgr.begin("");
	        // Looked up before the checks so that a denial is reported in the caller's language;
	        // uc.getLanguageId() must be non-null here, and it is called again on the fault paths.
	        String errMsg = ResourceManager.getString(
					"error.admin.webService.permissionCheckFailedForGettingUsergroup",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        // get needs only USER_GROUPS_ADMINISTER_PERFORM. AuthorizationFault and unchecked
	        // exceptions are not caught in get and leave unchanged.
	        PermissionChecker.checkExternalUser(uc);
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_ADMINISTER_PERFORM, errMsg);
			return m_userGroupServicesSO.get(uc,ref.getId());
        } catch (ObjectNotFoundException e) {
			// Formatted with the requested id and three empty arguments; get sets no rollback
			// mark.
			throw new ObjectNotFoundFault(
				I18NUtil.getFormattedMessage(
					"error.admin.webService.idDoesSpecifyValidUserGroup",
					ref.getId(),"","","",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()))
			);
        } catch (PersistenceException e) {
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
	}

	/**
	 * The create service call
	 * @throws AuthorizationFault
	 * @throws DuplicateNameFault
	 * @throws SystemFault
	 * @throws DataValidationFault
	 */
	public CreateResponse create(final IUserInfo uc,final CreateData data) 
	throws AuthorizationFault, DuplicateNameFault, SystemFault, DataValidationFault {
		try {
	        m_connectionMgr.begin("");
	        String errMsg = ResourceManager.getString(
					"error.admin.webService.permissionCheckFailedForCreatingUsergroup",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        PermissionChecker.checkExternalUser(uc);
	        // Creating needs both permissions, which checkPermissions receives together with one
	        // shared message.
	        PermissionEnum[] permissions = new PermissionEnum[]
			{
				PermissionEnum.USER_GROUPS_ADMINISTER_PERFORM,
				PermissionEnum.USER_GROUPS_CREATE
			};
	        PermissionChecker.checkPermissions(uc,permissions,errMsg);
			return m_userGroupServicesSO.create(uc,data);
		} catch (AuthorizationFault e) {
			// Logged with its fault string and rethrown as is, without a rollback mark.
			m_log.error(e.getFaultString(),e);
			throw e;
		} catch (ValidationException e) {
			// Validation failures map to DataValidationFault and, unlike the cases below, leave
			// the transaction unmarked.
			m_log.error(e.getMessage());
			throw new DataValidationFault(e.getMessage());
		} catch (CreateException e) {
			// From here on, each failure marks the transaction rollback-only before its fault is
			// thrown.
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} catch (PersistenceException e) {
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(e.getMessage());
		} catch (DuplicateNameException e) {
			m_sessionContext.setRollbackOnly();
			throw new DuplicateNameFault(e.getMessage());
		} catch (Throwable e) {
			m_sessionContext.setRollbackOnly();
			// The cause's message is appended to the localized text, so a message "x" gives the
			// text followed by "x", and a null message gives the text followed by "null".
			final String msg = 
				ResourceManager.getString(
					"error.admin.webService.unknownErrorOccuredAttemptingToCreateUserGroup",
				    I18NUtil.getLocaleById(uc.getLanguageId().toString())
				)
				+ e.getMessage();
			m_log.error(msg,e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * The search service call
	 * @throws AuthorizationFault
	 * @throws SystemFault
	 */
	public SearchResponse search(final IUserInfo uc, final SearchData data) 
	throws AuthorizationFault, SystemFault {
		try {
	        m_connectionMgr.begin("");
	        String errMsg = ResourceManager.getString(
					"error.admin.webService.permissionCheckFailedForSearchingUsergroup",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        PermissionChecker.checkExternalUser(uc);
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_ADMINISTER_PERFORM, errMsg);
			// Any failure other than an authorization fault becomes a SystemFault with a fixed
			// localized message; the cause is neither logged nor included, and no rollback is
			// marked.
			return m_userGroupServicesSO.search(uc,data);
		} catch (AuthorizationFault e) {
			m_log.error(e.getFaultString(),e);
			throw e;
		} catch (Throwable e) {
			throw new SystemFault(
				ResourceManager.getString(
					"error.admin.webService.errorOccuredTryingToSearchUserGroups",
				    I18NUtil.getLocaleById(uc.getLanguageId().toString())
				)
			);
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * The add members service call
	 * @throws AuthorizationFault
	 * @throws ObjectNotFoundFault
	 * @throws DuplicateNameFault
	 * @throws SystemFault
	 */
	public void addMembers(final IUserInfo uc, final AddMembersData data) 
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault {
		try {
	        m_connectionMgr.begin("");
	        // Here the external user check runs before the message lookup, the reverse of the
	        // order in get, create and search.
	        PermissionChecker.checkExternalUser(uc);
	        String errMsg = ResourceManager.getString(
					"error.admin.webService.permissionCheckFailedForAddingMembers",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        // Two separate checks with the same message: the caller needs both
	        // USER_GROUPS_ADMINISTER_PERFORM and USER_GROUPS_UPDATE.
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_ADMINISTER_PERFORM, errMsg);
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_UPDATE, errMsg);
			m_userGroupServicesSO.addMembers(uc,data);
        } catch (AuthorizationFault e) {
			// Passed through without logging or a rollback mark.
			throw e;
        } catch (DuplicateNameException e) {
			m_sessionContext.setRollbackOnly();
			throw new DuplicateNameFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
			m_sessionContext.setRollbackOnly();
			// Missing objects and duplicates from the service object both mark rollback and keep
			// their message in the fault.
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (Throwable e) {
			m_sessionContext.setRollbackOnly();
			final String msg = 
				ResourceManager.getString(
					"error.admin.webService.unknownErrorOccuredAttemptingToAddMembersToUserGroup",
					I18NUtil.getLocaleById(uc.getLanguageId().toString())
				);
			// Logged with the cause, but the fault carries only the localized text.
			m_log.error(msg,e);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}

	/**
	 * The remove members service call
	 * @throws AuthorizationFault
	 * @throws ObjectNotFoundFault
	 * @throws DuplicateNameFault
	 * @throws SystemFault
	 */
	public void removeMembers(final IUserInfo uc, final RemoveMembersData data) 
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault {
		try {
	        m_connectionMgr.begin("");
	        // Same permission pair and fault mapping as addMembers.
	        PermissionChecker.checkExternalUser(uc);
	        String errMsg = ResourceManager.getString(
					"error.admin.webService.permissionCheckFailedForRemovingMembers",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_ADMINISTER_PERFORM, errMsg);
	        PermissionChecker.checkPermission(uc,
		        PermissionEnum.USER_GROUPS_UPDATE, errMsg);
			m_userGroupServicesSO.removeMembers(uc,data);
		} catch (final AuthorizationFault e) {
			throw e;
		} catch (final DuplicateNameException e) {
			m_sessionContext.setRollbackOnly();
			throw new DuplicateNameFault(e.getMessage());
		} catch (final ObjectNotFoundException e) {
			m_sessionContext.setRollbackOnly();
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (final Throwable e) {
			m_sessionContext.setRollbackOnly();
			final String msg = 
				ResourceManager.getString(
					"error.admin.webService.unknownErrorOccuredAttemptingToRemoveMembersFromUserGroup",
					I18NUtil.getLocaleById(uc.getLanguageId().toString())
				);
			m_log.error(msg,e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}


	/**
	 * Container lifecycle callbacks; nothing is done on create, activation, passivation or
	 * removal.
	 */
	public void ejbCreate() throws javax.ejb.CreateException {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void ejbRemove() {}
	
	/**
	 * Setter for m_sessionContext
	 * 
	 * @param   sessionContext 
	 */
	public void setSessionContext(SessionContext sessionContext) {
		// Must be set before any failure path that calls setRollbackOnly, or that path throws
		// NullPointerException; the EJB container calls it when it sets up the instance.
		m_sessionContext = sessionContext;
	}
	
}
