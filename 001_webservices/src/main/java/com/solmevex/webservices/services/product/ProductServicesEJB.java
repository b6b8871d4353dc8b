/*
 * Session bean behind IProductServices that runs each product operation inside a ConnectionMgr
 * begin/end pair. Each method first checks permissions through PermissionChecker, using a message
 * localized to the caller's language. It then hands the work to a ProductServicesSO, turns
 * exceptions into web-service faults and, for most failures, marks the container transaction
 * rollback-only. create and updateProperties pass two permissions (administer-perform plus create
 * or update), while search and get check only administer-perform. The container must call
 * setSessionContext before any business method, because the catch blocks use m_sessionContext.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This class is product Services EJB
 */
public class ProductServicesEJB implements SessionBean
{

    private static final ILogger m_log = Logger.getLogger(ProductServicesEJB.class);
    /**
     * One service object per bean instance, created in the constructor rather than in ejbCreate.
     */
    private ProductServicesSO m_productServicesSO;
    private SessionContext m_sessionContext;

    /**
     * Static, so every bean instance in this class loader uses the same manager.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    public ProductServicesEJB()
    {
        m_productServicesSO = ProductServicesSO.createInstance();
    }

    public CreateResponse create(IUserInfo uc, CreateData data)
            throws AuthorizationFault, DuplicateNameFault, DataValidationFault, SystemFault
    {
        try
        {
            // begin sits inside the try, so end in finally runs even when the permission check or
            // the service call fails.
            m_connectionMgr.begin("");
            
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForProductCreate", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Both permissions are handed to checkPermissions together. A failure comes back as
            // AuthorizationFault, caught below.
            PermissionEnum[] permissionEnums = { PermissionEnum.PRODUCTS_ADMINISTER_PERFORM, PermissionEnum.PRODUCTS_CREATE };
            PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

            return m_productServicesSO.create(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // Log, roll back and rethrow.
            m_log.error(e.getFaultString(), e);
            // Marks the container transaction for rollback before the fault leaves the bean.
            m_sessionContext.setRollbackOnly();
            throw e;
        }
        catch (DataValidationException e)
        {
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            // The checked validation exception becomes the declared DataValidationFault with the
            // same message.
            throw new DataValidationFault(e.getMessage());
        }
        catch (ObjectNotFoundException e)
        {
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            // In create a missing referenced object is reported as DataValidationFault, while
            // updateProperties maps the same exception to ObjectNotFoundFault.
            throw new DataValidationFault(e.getMessage());
        }
        catch (Throwable e)
        {
            // Any other error becomes a SystemFault whose message is the localized prefix followed
            // directly by the exception's message.
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreateProduct", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
        throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault,
            DataValidationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForProductUpdate", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Same two-permission pattern as create, with the update permission in place of
            // create.
            PermissionEnum[] permissionEnums = { PermissionEnum.PRODUCTS_ADMINISTER_PERFORM, PermissionEnum.PRODUCTS_UPDATE };
            PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

            m_productServicesSO.updateProperties(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // Log, roll back and rethrow.
            m_log.error(e.getFaultString(), e);
            m_sessionContext.setRollbackOnly();
            throw e;
        }
        catch (DataValidationException e)
        {
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        }
        catch (ObjectNotFoundException e)
        {
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            // A missing target reaches the client as ObjectNotFoundFault.
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch (Throwable e)
        {
            String msg = ResourceManager.getString("error.admin.webService.exceptionOccurredWhenTriedToUpdate", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    public SearchResponse search(IUserInfo uc, SearchData data)
        throws AuthorizationFault, DuplicateNameFault, SystemFault
    {
        try 
        {
            m_connectionMgr.begin("");

           // check permission on service level.
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForProductSearch", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Search requires only the administer-perform permission.
            PermissionChecker.checkPermission(uc, PermissionEnum.PRODUCTS_ADMINISTER_PERFORM, errMsg);

            return m_productServicesSO.search(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // Just log and throw.
            m_log.error(e.getFaultString(), e);
            // Unlike create and updateProperties, an authorization failure in search does not mark
            // the transaction rollback-only.
            throw e;
        }
        catch (Throwable e)
        {
            // All other exceptions are handled here
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToSearchProducts", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }
    
    public GetResponse get(IUserInfo uc, String id)
        throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            
            // The product id is appended to the localized denial message.
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingProductWithId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id;
            PermissionChecker.checkPermission(uc, PermissionEnum.PRODUCTS_ADMINISTER_PERFORM, errMsg);

            return m_productServicesSO.get(uc, id);
        }
        catch (AuthorizationFault e)
        {
            // Logs only the fault string, without the stack trace, and does not mark rollback.
            m_log.error(e.getFaultString());
            throw e;
        }
        catch (Throwable e)
        {
            // Message is the localized prefix, the id, a comma and the exception's message.
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToGetProductWithId", I18NUtil.getLocaleById(uc.getLanguageId().toString())) + id + ", " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            // An unknown id reaches here as the cause of the service object's SystemException.
            if (e.getCause() instanceof ObjectNotFoundException)
                throw new ObjectNotFoundFault(msg);
            // Every other failure, including a direct ObjectNotFoundException with no matching
            // cause, ends as SystemFault.
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    /**
     * Empty, since the service object is already built in the constructor.
     */
    public void ejbCreate() throws CreateException
    {
    }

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
        // Kept so the catch blocks can call setRollbackOnly on the container transaction.
        m_sessionContext = sessionContext;
    }
}
