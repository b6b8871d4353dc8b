/*
 * Session bean that exposes web-service operations on individuals: reading, searching, creating,
 * updating and deleting them, and managing their aliases, phones and addresses. Every business
 * method follows the same order: open a unit of work on the shared ConnectionMgr, check the
 * caller's permissions through PermissionChecker with a localized denial message, delegate to one
 * IndividualServicesSO, and close the unit of work in a finally block. Failures are logged with
 * text localized from the caller's language id and translated into the fault types each method
 * declares. On failure, methods that change data mark the container transaction rollback-only
 * through the SessionContext stored by setSessionContext.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.apache.axis.AxisFault;

/**
 * Every business method takes the caller's IUserInfo first; its language id picks the locale for
 * every message, and it is passed unchanged to the permission checks and to the service object.
 */
public class IndividualServicesEJB implements SessionBean
{
    /**
     * One logger is shared by all instances; each catch logs the full cause here before throwing a
     * fault that usually carries only a message string.
     */
    private static final ILogger m_log = Logger.getLogger(IndividualServicesEJB.class);
    /**
     * Created once per bean instance when the bean is constructed; all business logic and data
     * access for these operations runs through this object.
     */
    private IndividualServicesSO m_individualServicesSO = IndividualServicesSO.createInstance();
    /**
     * Supplied by the container; it is only used to call setRollbackOnly, so it must be set before
     * any rollback path runs or that call throws NullPointerException.
     */
    private SessionContext m_sessionContext;
    /**
     * Process-wide singleton; each business method brackets its work with begin and a matching end
     * in finally, so the two calls always come in pairs.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    /**
     * Only this method also runs the external-user check, and it does so before the
     * administer-permission check; neither read path marks the transaction for rollback.
     */
    public GetResponse get(IUserInfo uc, String id) throws ObjectNotFoundFault, AuthorizationFault, SystemFault
    {
        try
        {
            // begin comes before any check so that even a denied call goes through the finally
            // block and its end call.
            m_connectionMgr.begin("");
            // If this check throws AuthorizationFault, the permission message below is never
            // built, but the AuthorizationFault catch still logs localized text.
            PermissionChecker.checkExternalUser(uc);
            
            // The denial text is resolved before the check, even when the check passes, because
            // checkPermission takes the message as an argument.
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, errMsg);            
            
            return m_individualServicesSO.get(uc, id);

        }
        catch(ObjectNotFoundException e)
        {
            // A missing individual becomes ObjectNotFoundFault whose message is the localized text
            // formatted with the requested id, so the client sees which id failed.
            String msg = I18NUtil.getFormattedMessage("error.admin.webService.idDoesSpecifyValidIndividual", id, "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        }
        catch(AuthorizationFault fault)
        {
            // The same fault object is logged and rethrown unchanged, keeping the message built by
            // PermissionChecker.
            String msg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, fault);
            throw fault;
        }
        catch(Exception e)
        {
            // Only Exception subclasses reach this branch; an Error passes through unconverted
            // after finally runs. The log text has the raw id appended, for example id "17" gives
            // the localized text followed by "17", but the fault carries only the cause's message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetIndividualSpecified", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id;
            m_log.error(msg, e);
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            // Runs after the return value is computed and after every catch branch, so the unit of
            // work is closed on success and on each fault.
            m_connectionMgr.end();
        }
    }

    /**
     * Needs only the administer permission and, unlike get, runs no external-user check; it
     * catches Throwable, so Errors are converted into SystemFault too.
     */
    public GetPropertiesResponse getProperties(IUserInfo uc, String id) throws ObjectNotFoundFault, AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingIndividualProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, errMsg);
            return m_individualServicesSO.getProperties(uc, id);

        }
        catch(AuthorizationFault e)
        {
            // fillInStackTrace resets the fault's stack trace to this frame and returns Throwable,
            // hence the cast; this branch rethrows without logging.
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(ObjectNotFoundException e)
        {
            // The localized message with the id goes only to the log; the ObjectNotFoundFault
            // carries the message of the service's exception.
            String msg = I18NUtil.getFormattedMessage("error.admin.webService.idDoesNotSpecifyValidIndividual", id, "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch(Throwable e)
        {
            // Same handling as get's general branch: the localized text with the id appended is
            // logged, and the client receives only the cause's message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetIndividualSpecified", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id;
            m_log.error(msg, e);
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Passes both the administer and delete permissions to checkPermissions. A
     * NonDeletableObjectException maps to NonDeletableFault. The authorization and unexpected-error
     * paths mark rollback here.
     */
    public void delete(IUserInfo uc, String id) throws AuthorizationFault, NonDeletableFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForDeletingIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = new PermissionEnum[] {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_DELETE};
            // Both permissions go to checkPermissions in one call, with a single denial message.
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            // Reached only after the permission check returns; the service performs the deletion
            // inside the unit of work opened above.
            m_individualServicesSO.delete(uc, id);
        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(NonDeletableObjectException e)
        {
            // The localized text formatted with the id is both logged and sent as the
            // NonDeletableFault message.
            String msg = I18NUtil.getFormattedMessage("error.admin.webService.idDoesSpecifyDeletableIndividual", id, "", "" , "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new NonDeletableFault(msg);
        }
        catch(Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToDeleteIndividualSpecified", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id;
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Requires the administer and create permissions and returns the service's CreateResponse for
     * the new individual user.
     */
    public CreateResponse createIndividualUser(IUserInfo uc, CreateIndividualUserData data) throws AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingIndividualuser", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_CREATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_individualServicesSO.createIndividualUser(uc, data);

        }
        catch(AuthorizationFault e)
        {
            // Marks rollback so nothing written earlier in this transaction is committed, then
            // rethrows with the trace reset to this frame.
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // The log text is the localized prefix followed directly by the cause's message; the
            // SystemFault carries only the cause's message.
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreateIndividualUser", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    /**
     * Same permission pair and flow as createIndividualUser, but delegates to the service's create
     * with CreateData.
     */
    public CreateResponse create(IUserInfo uc, CreateData data) throws AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_CREATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_individualServicesSO.create(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(SystemException e){
        	String msg = "An error occured attempting to create an Individual";
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        }
        catch(Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreateIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Declares only AxisFault and checks through checkPermissionBulk with the create permission
     * alone; any non-authorization failure becomes a plain AxisFault instead of SystemFault.
     */
    public CreateResponse createBulk(IUserInfo uc, IndividualCreateData data) throws  AxisFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // checkPermissionBulk takes a single permission instead of an array, and the
            // administer permission that the other create methods require is not passed here.
            PermissionChecker.checkPermissionBulk(uc, PermissionEnum.INDIVIDUALS_CREATE, errMsg);
            return m_individualServicesSO.createBulk(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
        	// Builds the client message in two steps: a cause message "duplicate login" yields the
        	// localized error prefix followed by "duplicate login", while a null cause message is
        	// replaced first by the localized unknown-error text, giving prefix plus that text.
        	String msg = e.getMessage();
        	if(msg == null)
        		msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToCreateIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreateIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + msg;
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            // Unlike the SystemFault branches elsewhere, the AxisFault carries the fully composed
            // localized text, so the client sees the same message that was logged.
            throw new AxisFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Guarded by the administer permission alone, the same one used by the read methods, and
     * returns the service's SearchResponse for the given criteria.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForSearchingIndividuals", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, errMsg);
            return m_individualServicesSO.search(uc, data);

        }
        catch(AuthorizationFault e)
        {
            // An authorization failure marks the transaction rollback-only before the fault is
            // rethrown with its trace reset to this frame.
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // Only the localized text is logged here; the client's SystemFault carries the cause's
            // message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToSearchIndividuals", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(e.getMessage());
        }
        finally
        {
            m_connectionMgr.end();
        }

    }

    /**
     * Runs two permission checks, the second depending on the submitted data, before the service
     * applies the update.
     */
    public void updateIndividualUser(IUserInfo uc, UpdateIndividualUserData data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingIndividualProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            
            // Assigning user groups additionally requires the user group update permission
            errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingUsergroup", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	        // The extra check only applies when groups are supplied: data with two user groups
	        // also needs USER_GROUPS_UPDATE, while null groups or a zero-length array need only
	        // the two permissions checked above.
	        if(data.getUserGroups() != null && data.getUserGroups().getUserGroup().length > 0)
	        {
		        // Reuses the local array for the single extra permission; the earlier pair has
		        // already been checked by then.
		        permissions = new PermissionEnum[] {PermissionEnum.USER_GROUPS_UPDATE};
		        PermissionChecker.checkPermissions(uc, permissions, errMsg);	        
	        }
            // Runs only after every required check has passed, so a denied caller never reaches
            // the service.
            m_individualServicesSO.updateIndividualUser(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(DataValidationException e)
        {
            // A DataValidationException is logged with its own message, marked for rollback so
            // partial writes are discarded, and returned as DataValidationFault carrying that same
            // message.
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        }
        catch(Throwable e)
        {
            // The SystemFault carries the composed text: for id "42" and cause "bad name" the
            // message is the localized prefix followed by "42,bad name".
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToUpdateIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getId() + "," + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Same permissions and fault mapping as updateIndividualUser, but without the user-group
     * check.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingIndividualProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.updateProperties(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(DataValidationException e)
        {
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());

        }
        catch(Throwable e)
        {
            // Composes prefix, id, a comma and the cause's message, and sends that same text as
            // the SystemFault message.
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToUpdateIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getId() + "," + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);

        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    /**
     * Requires the administer and update permissions and returns the service's AddAliasResponse.
     */
    public AddAliasResponse addAlias(IUserInfo uc, AddAliasData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {

        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForAddingAlias", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_individualServicesSO.addAlias(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            // Rethrown as caught, without resetting the stack trace, so the fault keeps the trace
            // from where PermissionChecker created it.
            throw e;
        }
        catch(Throwable e)
        {
            // Both log and fault use the localized prefix followed by the individual id, " , " and
            // the cause's message.
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToAddAliasToIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getIndividualId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);

        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    public void removeAlias(IUserInfo uc, RemoveAliasData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {

        try
        {
            m_connectionMgr.begin("");
            
            // Resolves the alias to its individual before any permission check; the result is only
            // tested for null, and a null result raises ObjectNotFoundException inside the try so
            // the catch below turns it into ObjectNotFoundFault.
            String indId = m_individualServicesSO.getIndividualIdByAlias(data.getAliasId());
            if(indId == null)
				throw new ObjectNotFoundException( ResourceManager.getString("error.admin.webService.individualAliasNotFound", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
			
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForRemovingAlias", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            // Reached only when the alias resolves; the same permission pair as addAlias then
            // guards the removal.
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.removeAlias(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(ObjectNotFoundException e)
        {
            // A missing alias, whether found by the lookup above or raised by the service, is
            // logged and returned as ObjectNotFoundFault without marking rollback.
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch(Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToRemoveAliasFromIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }

    }

    /**
     * Requires the administer and update permissions and returns the service's AddPhoneResponse.
     */
    public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForAddingPhone", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE}; 
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_individualServicesSO.addPhone(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // The individual id is appended to the logged text only; the fault carries the cause's
            // message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToAddPhoneToIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getIndividualId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    /**
     * Same permission pair as addPhone; every failure except authorization becomes SystemFault
     * after rollback is marked.
     */
    public void removePhone(IUserInfo uc, RemovePhoneData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForRemovingPhone", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE}; 
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.removePhone(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToRemovePhoneToIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Same permission pair; the fault message combines the localized prefix, the phone id, a comma
     * and the cause's message.
     */
    public void updatePhone(IUserInfo uc, UpdatePhoneData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {

        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingPhone", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.updatePhone(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // For phone id "7" and cause "invalid number" the logged and returned text ends in
            // "7,invalid number".
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToUpdatePhone", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getPhoneId() + "," + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);

        }        
        finally
        {
            m_connectionMgr.end();
        }

    }
    
    /**
     * Requires the administer and update permissions and returns the service's AddAddressResponse.
     */
    public AddAddressResponse addAddress(IUserInfo uc, AddAddressData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForAddingAddress", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE}; 
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            return m_individualServicesSO.addAddress(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // The individual id is appended to the logged text only; the client gets the cause's
            // message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToAddAddressToIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getIndividualId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    /**
     * Like removeAlias, it maps ObjectNotFoundException separately, but the lookup happens inside
     * the service rather than before the permission check.
     */
    public void removeAddress(IUserInfo uc, RemoveAddressData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForRemovingAddress", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.removeAddress(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(ObjectNotFoundException e)
        {
            // A missing address is logged with the exception's own message and returned as
            // ObjectNotFoundFault without marking rollback.
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch(Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToRemoveAddressFromIndividual", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Same permission pair; any non-authorization failure becomes SystemFault after rollback is
     * marked.
     */
    public void updateAddress(IUserInfo uc, UpdateAddressData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingAddress", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM, PermissionEnum.INDIVIDUALS_UPDATE};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);
            m_individualServicesSO.updateAddress(uc, data);

        }
        catch(AuthorizationFault e)
        {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch(Throwable e)
        {
            // The party address id is appended to the logged text only; the fault carries the
            // cause's message.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToUpdateAddressWithPartyAddressId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getPartyAddressId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());

        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * The lifecycle callbacks do nothing, because each business method opens and closes its own
     * unit of work and leaves none open between calls.
     */
    public void ejbCreate() throws CreateException{}
    public void ejbActivate(){}
    public void ejbPassivate(){}
    public void ejbRemove(){}

    /**
     * Called by the container before business methods run; the stored context is what every
     * setRollbackOnly call above relies on.
     */
    public void setSessionContext(SessionContext sessionContext)
    {
        m_sessionContext = sessionContext;
    }

}
