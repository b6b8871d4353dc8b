/*
 * Exposes permission-group operations (fetch, create, search, add permissions, remove permissions)
 * as session-bean methods that check authorization and delegate the real work to a
 * PermissionGroupServicesSO. Every business method follows the same path: open a connection scope
 * on the shared ConnectionMgr, reject external users, build a localized denial message, demand one
 * specific permission, call the service object, and close the scope in finally. Checked exceptions
 * from the service object are logged and turned into web-service fault types carrying text
 * localized to the caller's language. The three write methods also mark the container transaction
 * rollback-only on every failure except an authorization fault, using the SessionContext stored by
 * setSessionContext; get and search never do.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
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
import com.solmevex.webservices.types.domain.PermissiongroupReference;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class PermissionGroupServicesEJB implements SessionBean {
    /**
     * Shared by all bean instances; each failure path logs the full exception here before throwing
     * a fault, because the fault itself carries only message text and not the cause.
     */
    private static final com.solmevex.infra.logging.ILogger m_log 
        = com.solmevex.infra.logging.Logger.getLogger(PermissionGroupServicesEJB.class);

    /**
     * Created once per bean instance when the bean is constructed, and reused across calls; all
     * business logic and persistence work happens behind this object.
     */
    private PermissionGroupServicesSO m_permissionGroupServicesSO 
        = PermissionGroupServicesSO.createInstance();
    
    /**
     * Null until the container calls setSessionContext; it is read only in the failure paths of
     * create, addPermissions and removePermissions.
     */
    private SessionContext m_sessionContext;

    /**
     * Static singleton whose begin/end calls bracket every business method.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    /**
     * Get Permission Group
     * 
     * @param uc 
     * @param ref PermissiongroupReference representing the Permission Group to retrive it's data
     * @return GetResponse object
     * @throws ObjectNotFoundFault If the PermissiongroupReference does not specify a valid permission group
     * @throws AuthorizationFault If user does not have permission to get Permission Groups
     * @throws SystemFault If an unexcpected error occurs
     */
    public GetResponse get(IUserInfo uc, PermissiongroupReference ref) 
    throws ObjectNotFoundFault, AuthorizationFault, SystemFault 
    {
        try {
            // begin sits inside the try, so the finally's end runs on every exit path, including
            // authorization failures and normal returns.
            m_connectionMgr.begin("");
            PermissionChecker.checkExternalUser(uc);
            // The denial text is built before the check because checkPermissions takes it as an
            // argument; the login fills the first placeholder and empty strings fill the other
            // three.
            String errMsg = I18NUtil.getFormattedMessage(
                "error.admin.webService.userDoesNotHavePermissionToAccessPermissionGroup", 
                uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Reads require only the administer-perform permission; search demands the same one.
            PermissionEnum[] permissions = {PermissionEnum.PERMISSION_GROUPS_ADMINISTER_PERFORM};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            // The value is returned from inside the try, so the finally still ends the connection
            // scope before the caller receives the response.
            return m_permissionGroupServicesSO.get(uc, ref);
        } catch (AuthorizationFault e) {
            // Caught first so the Throwable handler below does not wrap it as a SystemFault;
            // fillInStackTrace resets the trace to this frame and returns Throwable, hence the
            // cast back before rethrowing the same instance.
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            // The fault text names the id taken from the caller's reference, so the client sees
            // which id failed to resolve.
            String msg = I18NUtil.getFormattedMessage(
                "error.admin.webService.idDoesNotSpecifyValidPermissionGroup",
                    ref.getId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
        	throw new ObjectNotFoundFault(msg);
        } catch (PersistenceException e) {
            // Only the localized text reaches the caller; the persistence details go to the log
            // alone.
            String msg = ResourceManager.getString(
                "error.admin.webService.unableToGetPermissionGroup", 
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } catch (Throwable e) {
			String msg = ResourceManager.getString("error.admin.webService.unableToGetPermissionGroup",
						I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			m_log.error(msg, e);
            // Unlike the persistence case, the exception's own message is appended after a space;
            // if it has none, Java string concatenation appends the literal "null".
            throw new SystemFault(msg + " " + e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Create Permission Group
     * 
     * @param uc 
     * @param data CreateData that represents the data of a Permission Group 
     * @return CreateResponse object with a PermissiongroupReference representing the Permission Group
     * @throws AuthorizationFault If user does not have permission to create Permission Groups
     * @throws ObjectNotFoundFault 
     * @throws DuplicateNameFault If a Permission Group with the same name already exists
     * @throws DataValidationFault If a required field has not been supplied or not valid
     * @throws SystemFault If an unexcpected error occurs
     */
    public CreateResponse create(IUserInfo uc, CreateData data)
        throws AuthorizationFault, 
               ObjectNotFoundFault,
               DuplicateNameFault,
               DataValidationFault,
               SystemFault {
                   try {
                       m_connectionMgr.begin("");
                       PermissionChecker.checkExternalUser(uc);
                       String errMsg = I18NUtil.getFormattedMessage(
                           "error.admin.webService.userDoesNotHavePermissionToCreatePermissionGroup",uc.getLogin(), "", "", "",
                           I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       // Creation needs its own permission, separate from the administer-perform
                       // permission used for reads.
                       PermissionEnum[] permissions = {PermissionEnum.PERMISSION_GROUPS_CREATE};
                       PermissionChecker.checkPermissions(uc, permissions, errMsg);
                       return m_permissionGroupServicesSO.create(uc, data);
                   } catch (AuthorizationFault e) {
                       // No rollback is needed here, since the permission check runs before the
                       // service object is called and nothing has been written yet.
                       throw (AuthorizationFault) e.fillInStackTrace();
                   } catch (CreateException e) {
                       // Marking the transaction rollback-only keeps anything the service object
                       // already wrote from being committed; the exception message is appended
                       // straight after the localized prefix with no separator.
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorCreatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
                       m_log.error(msg, e);
                       throw new SystemFault(msg);
                   } catch (DuplicateNameException e) {
                       // A name clash becomes a DuplicateNameFault, so clients can tell it apart
                       // from system errors, while using the same message prefix as the other
                       // create failures.
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorCreatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
                       m_log.error(msg, e);
                       throw new DuplicateNameFault(msg);
                   } catch (PersistenceException e) {
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorCreatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
                       m_log.error(msg, e);
                       throw new SystemFault(msg);
                   } catch (ValidationException e) {
                       // Missing or invalid fields reach the client as DataValidationFault, with
                       // the validator's message appended to the prefix.
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorCreatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
                       m_log.error(msg, e);
                       throw new DataValidationFault(msg);
                   } catch (Throwable e) {
					   // Any other failure also rolls back, and is reported as a SystemFault with
					   // the throwable's message appended directly to the prefix.
					   m_sessionContext.setRollbackOnly();
					   String msg = ResourceManager.getString("error.admin.webService.errorCreatingPermissionGroup",
									I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
					   m_log.error(msg, e);
                       throw new SystemFault(msg);
                   } finally {
                       m_connectionMgr.end();
                   }
               }
    
    
    /**
     * Search is a read: it needs the administer-perform permission, never marks rollback, and
     * reports every failure other than authorization as a SystemFault carrying only the localized
     * message.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault  {
        try {
            m_connectionMgr.begin("");
            PermissionChecker.checkExternalUser(uc);
            String errMsg = I18NUtil.getFormattedMessage(
                "error.admin.webService.userDoesNotHavePermissionToAccessPermissionGroup", 
                uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.PERMISSION_GROUPS_ADMINISTER_PERFORM};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_permissionGroupServicesSO.search(uc, data);
        } catch (AuthorizationFault e) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (Throwable e) {
            String msg = ResourceManager.getString(
                "error.admin.webService.errorOccuredTryingToSearchPermissionGroups", 
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Add Permissions to a Permission Group
     * 
     * @param uc
     * @param data AddPermissionsData that represents the permissions to be added
     * @throws AuthorizationFault If user does not have permission to update a Permission Group
     * @throws ObjectNotFoundFault If the PermissiongroupReference does not specify a valid Permission Group
     * @throws DuplicateNameFault If the permission already exists on the Permission Group
     * @throws DataValidationFault Invalid permission
     * @throws SystemFault If an unexcpected error occurs
     */
    public void addPermissions(IUserInfo uc, AddPermissionsData data)
        throws AuthorizationFault, 
               ObjectNotFoundFault, 
               DuplicateNameFault,
               DataValidationFault,
               SystemFault {
                   try {
                       m_connectionMgr.begin("");
                       PermissionChecker.checkExternalUser(uc);
                       String errMsg = I18NUtil.getFormattedMessage(
                           "error.admin.webService.userDoesNotHavePermissionToUpdatePermissionGroup",
                           uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       // Adding and removing permissions both require the update permission.
                       PermissionEnum[] permissions = {PermissionEnum.PERMISSION_GROUPS_UPDATE};
                       PermissionChecker.checkPermissions(uc, permissions, errMsg);
                       m_permissionGroupServicesSO.addPermissions(uc, data);
                   } catch (AuthorizationFault e) {
                        throw (AuthorizationFault) e.fillInStackTrace();
                   } catch (DuplicateNameException e) {
                       // The exception's own message is passed through unchanged, both to the log
                       // and to the DuplicateNameFault, without a localized prefix.
                       m_sessionContext.setRollbackOnly();
                       m_log.error(e.getMessage(), e);
                       throw new DuplicateNameFault(e.getMessage());
                   } catch (PersistenceException e) {
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorUpdatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       m_log.error(msg, e);
                       throw new SystemFault(msg);
                   } catch (ObjectNotFoundException e) {
                       m_sessionContext.setRollbackOnly();
                       // The fault names the id from the request's group reference, localized with
                       // the same four-placeholder pattern used for the denial message.
                       String msg = I18NUtil.getFormattedMessage(
                           "error.admin.webService.permissionGroupNotFound",
                               data.getReference().getId(), "", "", "", 
                               I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       m_log.error(msg, e);
                       throw new ObjectNotFoundFault(msg);
                   } catch (ValidationException e) {
                       // Validation failures, such as an invalid permission, become
                       // DataValidationFault, with the validator's message appended to the
                       // localized update-error prefix.
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorUpdatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
                       m_log.error(msg, e);
                       throw new DataValidationFault(msg);
                   } catch (Throwable e) {
					   // Every non-authorization failure in this method marks the transaction
					   // rollback-only, so a partially applied batch of additions is not
					   // committed.
					   m_sessionContext.setRollbackOnly();
					   String msg = ResourceManager.getString("error.admin.webService.errorUpdatingPermissionGroup",
								I18NUtil.getLocaleById(uc.getLanguageId().toString()));
					   m_log.error(msg, e);
                       throw new SystemFault(msg + " " + e.getMessage());
                   } finally {
                       m_connectionMgr.end();
                   }
               }
    
    /**
     * Remove Permissions from a Permission Group
     * 
     * @param uc
     * @param data RemovePermissionsData that represents the Permissions to be removed
     * @throws AuthorizationFault If user does not have permission to update a Permission Group
     * @throws ObjectNotFoundFault If the PermissiongroupReference does not specify a valid Permission Group
     * @throws DuplicateNameFault 
     * @throws SystemFault If an unexcpected error occurs
     */
    public void removePermissions(IUserInfo uc, RemovePermissionsData data)
        throws AuthorizationFault, 
               ObjectNotFoundFault,
               DuplicateNameFault, 
               SystemFault {
                   try {
                       m_connectionMgr.begin("");
                       PermissionChecker.checkExternalUser(uc);
                       String errMsg = I18NUtil.getFormattedMessage(
                           "error.admin.webService.userDoesNotHavePermissionToUpdatePermissionGroup",
                           uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       PermissionEnum[] permissions = {PermissionEnum.PERMISSION_GROUPS_UPDATE};
                       PermissionChecker.checkPermissions(uc, permissions, errMsg);
                       m_permissionGroupServicesSO.removePermissions(uc, data);
                   } catch (AuthorizationFault e) {
                       throw (AuthorizationFault) e.fillInStackTrace();
                   } catch (DuplicateNameException e) {
                       // Here a duplicate-name failure is reported with a fixed localized message
                       // rather than the exception's own text.
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.permissionGroupNameAlreadyExists",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       m_log.error(msg, e);
                       throw new DuplicateNameFault(msg);
                   } catch (PersistenceException e) {
                       m_sessionContext.setRollbackOnly();
                       String msg = ResourceManager.getString(
                           "error.admin.webService.errorUpdatingPermissionGroup",
                               I18NUtil.getLocaleById(uc.getLanguageId().toString()));
                       m_log.error(msg, e);
                       throw new SystemFault(msg);
                   } catch (ObjectNotFoundException e) {
                       // In this method the not-found case passes the exception's own message
                       // straight through, whereas addPermissions builds a localized message from
                       // the reference id.
                       m_sessionContext.setRollbackOnly();
                       m_log.error(e.getMessage(), e);
                       throw new ObjectNotFoundFault(e.getMessage());
                   } catch (Throwable e) {
					   m_sessionContext.setRollbackOnly();
					   String msg = ResourceManager.getString("error.admin.webService.errorUpdatingPermissionGroup",
								I18NUtil.getLocaleById(uc.getLanguageId().toString()));
					   m_log.error(msg, e);
                       throw new SystemFault(msg + " " + e.getMessage());
                   } finally {
                       m_connectionMgr.end();
                   }
               }

    /**
     * Nothing to initialize: the fields are set when the instance is constructed, and the session
     * context arrives through setSessionContext.
     */
    public void ejbCreate() throws javax.ejb.CreateException {
    }

    // session control
    public void ejbActivate() {
    }

    /**
     * No connection is held between calls, because each business method ends its connection scope
     * in finally, so passivation and removal have nothing to release.
     */
    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    /**
     * Container callback; the stored context is what the write methods use to mark the current
     * transaction rollback-only.
     */
    public void setSessionContext(SessionContext sessionContext) {
        m_sessionContext = sessionContext;
    }

}
