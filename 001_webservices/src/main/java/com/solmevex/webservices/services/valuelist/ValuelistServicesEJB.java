/*
 * Server-side session bean behind the value list web service. Each of its five operations opens
 * the shared connection manager, checks the caller's value list permissions with a message in the
 * caller's language, hands the request to the bean's service object, and ends the connection
 * manager in finally. Service exceptions are translated into web service faults. updateProperties
 * and updateValues mark the container transaction rollback-only on every failure except
 * authorization, and addValues does the same except for authorization and not-found. The rollback
 * calls use the session context stored by setSessionContext.
 */
package com.solmevex.webservices.services.valuelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DataValidationException;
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
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Bean implementation class for Enterprise Bean: ValuelistServices
 */
public class ValuelistServicesEJB implements SessionBean
{
    // Constants
    //
    private static final ILogger m_log = Logger.getLogger(ValuelistServicesEJB.class);

    // Service object
    //
    private ValuelistServicesSO m_valuelistServicesSO = ValuelistServicesSO.createInstance();

    // Session context
    //
    private SessionContext m_sessionContext;

    // Connection manager
    //
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    /**
     * A read-only path: no failure marks rollback. An AuthorizationFault is caught first, so it
     * keeps its own type. For example, if no list named Colors exists, the caller gets an
     * ObjectNotFoundFault with the service's text. Any other exception instead yields a
     * SystemFault whose text is the localized prefix followed directly by Colors, with no
     * separator added.
     */
    public GetResponse get(IUserInfo uc, String valueListName)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        // begin sits inside the try, so end in finally still runs when begin itself throws.
        try
        {
            // Start connection mgr
            //
            m_connectionMgr.begin("");

            // Check perms
            //
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingValueList", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // The localized message is computed on every call, whether or not the check passes.
            // get and getTypes require only VALUE_LISTS_ADMINISTER_PERFORM.
            PermissionChecker.checkPermission(uc, PermissionEnum.VALUE_LISTS_ADMINISTER_PERFORM, errMsg);

            // Get it
            //
            return m_valuelistServicesSO.get(uc, valueListName);
        }
        catch (AuthorizationFault e)
        {
            // Bubble it up
            //
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundException e)
        {
            //Rethrow it
            //
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch (Exception e)
        {
            //Compose msg
            //
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetValuelistWithName", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + valueListName;

            //Log it
            //
            m_log.error(msg, e);

            //Throw  fault
            //
            throw new SystemFault(msg);
        }
        finally
        {
            //End connection mgr
            //
            m_connectionMgr.end();
        }
    }

    /**
     * The dummy argument is never read. No not-found handler exists here, so an
     * ObjectNotFoundException from the service falls into the general handler and becomes a
     * SystemFault, never an ObjectNotFoundFault.
     */
    public GetTypesResponse getTypes(IUserInfo uc, String dummy)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        // Unlike the update paths, getTypes never calls setRollbackOnly.
        try
        {
            // Start connection mgr
            //
            m_connectionMgr.begin("");

            // Check perms
            //
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingValueListTypes", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // getTypes takes no list name, so its general error text is the localized message
            // alone.
            PermissionChecker.checkPermission(uc, PermissionEnum.VALUE_LISTS_ADMINISTER_PERFORM, errMsg);

            // Get it
            //
            return m_valuelistServicesSO.getTypes(uc);
        }
        catch (AuthorizationFault e)
        {
            // Bubble it up
            //
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (Exception e)
        {
            //Compose msg
            //
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetTheSetOfValuelistTypes", I18NUtil.getLocaleById(uc.getLanguageId().toString()));

            //Log it
            //
            m_log.error(msg, e);

            //Throw  fault
            //
            throw new SystemFault(msg);
        }
        finally
        {
            //End connection mgr
            //
            m_connectionMgr.end();
        }
    }

    /**
     * Not-found, validation, system and any other exceptions mark the container transaction
     * rollback-only before rethrowing, so its work is undone. An AuthorizationFault is rethrown
     * without marking it here. The not-found fault text ends with the request's valuelist
     * id, not the service message.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData propertiesData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault
    {
        // For valuelist id 42, a SystemException is logged as the localized prefix plus 42 without
        // a stack trace, and the caller gets the exception's own message. An unexpected exception
        // is logged as a different prefix plus 42 with its stack trace, and the caller gets that
        // same text.
        try
        {
            // Start connection mgr
            //
            m_connectionMgr.begin("");

            // Check perms
            //
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingValuelist", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // The two permissions are passed together, and checkPermissions decides how they
            // combine.
            PermissionEnum[] permissions = {PermissionEnum.VALUE_LISTS_ADMINISTER_PERFORM,
                    PermissionEnum.VALUE_LISTS_UPDATE};

            // An AuthorizationFault thrown here is caught first, so it leaves with its own type
            // and without a rollback mark.
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            //Update the properties.
            //
            m_valuelistServicesSO.updateProperties(uc, propertiesData);
        }
        catch (AuthorizationFault e)
        {
            // Bubble it up
            //
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundException e)
        {
            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new ObjectNotFoundFault(ResourceManager.getString("error.admin.webService.objectNotFoundForValuelistId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + propertiesData.getValuelistId());
        }
        catch (DataValidationException e)
        {
            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new DataValidationFault(e.getMessage());
        }
        catch (SystemException e)
        {
            //Log it
            //
            m_log.error(ResourceManager.getString("error.admin.webService.systemExceptionOccuredAttemptingToUpdateTheValuelist", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + propertiesData.getValuelistId());

            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new SystemFault(e.getMessage());
        }
        catch (Exception e)
        {
            //Compose msg
            //
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToUpdateValuelistWithId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + propertiesData.getValuelistId();

            //Log it
            //
            m_log.error(msg, e);

            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Throw  fault
            //
            throw new SystemFault(msg);
        }
        finally
        {
            //End connection mgr
            //
            m_connectionMgr.end();
        }
    }

    /**
     * Error handling matches updateProperties. Not-found, validation, system and other exceptions
     * all mark rollback, and the not-found fault text ends with the request's valuelist id. Only
     * AuthorizationFault leaves without a rollback mark. The service response is returned
     * unchanged.
     */
    public UpdateValuesResponse updateValues(IUserInfo uc, UpdateValuesRequestData requestData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault
    {
        try
        {
            // Start connection mgr
            //
            m_connectionMgr.begin("");

            // Check perms
            //
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingValuelist", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Adds VALUE_LISTS_ENTRY_UPDATE to the two permissions that updateProperties checks.
            PermissionEnum[] permissions = {PermissionEnum.VALUE_LISTS_ADMINISTER_PERFORM,
                    PermissionEnum.VALUE_LISTS_UPDATE,
                    PermissionEnum.VALUE_LISTS_ENTRY_UPDATE};

            // Throws AuthorizationFault before the service is called, so the service is never
            // called for a denied request.
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            //Update the values in this request.
            //
            return m_valuelistServicesSO.updateValues(uc, requestData);
        }
        catch (AuthorizationFault e)
        {
            // Bubble it up
            //
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundException e)
        {
            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new ObjectNotFoundFault(ResourceManager.getString("error.admin.webService.objectNotFoundForValuelistId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + requestData.getValuelistId());
        }
        catch (DataValidationException e)
        {
            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new DataValidationFault(e.getMessage());
        }
        catch (SystemException e)
        {
            //Log it
            //
            m_log.error(ResourceManager.getString("error.admin.webService.systemExceptionOccuredAttemptingToUpdateTheValuelist", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + requestData.getValuelistId());

            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Rethrow
            //
            throw new SystemFault(e.getMessage());
        }
        catch (Exception e)
        {
            //Compose msg
            //
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToUpdateValuelistWithId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + requestData.getValuelistId();

            //Log it
            //
            m_log.error(msg, e);

            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Throw  fault
            //
            throw new SystemFault(msg);
        }
        finally
        {
            //End connection mgr
            //
            m_connectionMgr.end();
        }
    }

    /**
     * Here the catch-all is Throwable, so Errors also become a SystemFault, and its text ends with
     * the cause's message. The catch-all marks rollback, and a not-found error keeps the service
     * message rather than the list id.
     */
    public AddValuesResponse addValues(IUserInfo uc, AddValuesRequestData data)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        // Unlike the update methods, a not-found error here throws its fault without marking
        // rollback. For example, an exception with the message "bad value" becomes a SystemFault
        // that reads the localized add-value prefix followed by "bad value".
        try
        {
            // Start connection mgr
            //
            m_connectionMgr.begin("");

            // Check perms
            //
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForAddValue", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // The third permission here is entry creation, not entry update.
            PermissionEnum[] permissionEnums = {PermissionEnum.VALUE_LISTS_ADMINISTER_PERFORM,
                    PermissionEnum.VALUE_LISTS_UPDATE,
                    PermissionEnum.VALUE_LISTS_ENTRY_CREATE};
            PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

            //Add the new values to the value list.
            //
            return m_valuelistServicesSO.addValues(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // Bubble it up
            //
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundException e)
        {
            //Rethrow it
            //
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch (Throwable e)
        {
            //Compose msg
            //
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToAddValueToValuelist", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();

            //Log it
            //
            m_log.error(msg, e);

            //Set rollback
            //
            m_sessionContext.setRollbackOnly();

            //Throw a fault
            //
            throw new SystemFault(msg);
        }
        finally
        {
            //End connection mgr
            //
            m_connectionMgr.end();
        }
    }

    /**
     * Nothing is set up here: the service object is created along with the bean instance, and all
     * bean instances share the connection manager.
     */
    public void ejbCreate()
            throws CreateException
    {
    }

    /**
     * Empty, because nothing in this bean is acquired on activation.
     */
    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext sessionContext)
    {
        // Stored for the setRollbackOnly calls in updateProperties, updateValues and addValues.
        // The container calls this method before any business method runs.
        m_sessionContext = sessionContext;
    }
}
