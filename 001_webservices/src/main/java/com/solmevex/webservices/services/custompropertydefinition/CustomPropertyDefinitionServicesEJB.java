/*
 * Session bean that runs each custom property definition operation inside a connection scope and
 * after a permission check. Each method begins a ConnectionMgr unit of work, checks the caller's
 * permissions with a localized failure message, delegates to its service object and ends the unit
 * in a finally block. Failures become web-service faults: authorization failures become
 * AuthorizationFault, the service object's not-found and duplicate-name cases get their own
 * faults, and everything else becomes SystemFault.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.common.DuplicateNameException;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class CustomPropertyDefinitionServicesEJB implements SessionBean

{
    private static final ILogger m_log = Logger.getLogger(CustomPropertyDefinitionServicesEJB.class);
    /**
     * One service object per bean instance, created when the bean instance is constructed.
     */
    private CustomPropertyDefinitionServicesSO m_customPropertyDefinitionServicesSO = CustomPropertyDefinitionServicesSO.createInstance();
    private SessionContext m_sessionContext;
    /**
     * Shared by all bean instances; each method pairs its begin with an end in a finally block.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    public GetResponse get(IUserInfo uc, String name) throws AuthorizationFault, ObjectNotFoundFault, SystemFault
   {
      try {
         m_connectionMgr.begin("");
         // Message the checker uses if the check fails, localized by the caller's language id.
         String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForSearchingCustomProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         // get needs only the administer permission, the same one that search checks.
         PermissionChecker.checkPermission(uc,
                                           PermissionEnum.CUSTOM_PROPERTIES_ADMINISTER_PERFORM,
                                           errMsg);
           return m_customPropertyDefinitionServicesSO.get(uc, name);
      }
      catch (AuthorizationFault ae)
      {
         // The checker's fault is replaced by a new one that names the login; the original is only
         // logged.
         String msg = "User '" + uc.getLogin() + "' does not have sufficient permissions " +
                      "to complete this operation";
         m_log.error(msg, ae);
         throw new AuthorizationFault(msg);
      }
      catch (Exception e)
      {
         // Every other exception ends here; the SO's ObjectNotFoundException for an unknown name
         // becomes an ObjectNotFoundFault, and the rest reach the caller as a SystemFault.
         if (e instanceof ObjectNotFoundException)
         {
            throw new ObjectNotFoundFault(e.getMessage());
         }
         // The localized message, with the requested name, goes only to the log; the SystemFault
         // carries just the raw exception message.
         String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToGetCustomProperty" , I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                      + name + "'" + e.getMessage();
         m_log.error(msg, e);
         throw new SystemFault(e.getMessage());
      }
      finally
      {
        m_connectionMgr.end();
      }
   }

   public CreateResponse create(IUserInfo uc, CreateData data) throws
			AuthorizationFault, DuplicateNameFault, SystemFault
	{
		try
		{
	           m_connectionMgr.begin("");
	           String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingCustomProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
	           // create checks two permissions where get and search check one.
	           PermissionEnum[] permissionEnums =
	           {
	               PermissionEnum.CUSTOM_PROPERTIES_ADMINISTER_PERFORM,
	               PermissionEnum.CUSTOM_PROPERTIES_CREATE
	           };
	           PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

	           return m_customPropertyDefinitionServicesSO.create(uc, data);
		}
	      catch (AuthorizationFault e)
	      {
	         m_log.error(e.getFaultString(), e);
	         // Here the checker's fault is logged and rethrown unchanged.
	         throw e;
	      }
	      catch (Throwable e)
	      {
	         // The SO wraps a DuplicateNameException in a SystemException.
	         if (e.getCause() instanceof DuplicateNameException)
	         {
	            throw new DuplicateNameFault(e.getMessage());
	         }
	         String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreateCustomPropertyDefinition" , I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
	         m_log.error(msg, e);
	         // Unlike get and search, this SystemFault carries the full localized message.
	         throw new SystemFault(msg);
	      }
	      finally
	      {
	        m_connectionMgr.end();
	      }
     }

   public SearchResponse search(IUserInfo uc, SearchData data) throws
		   AuthorizationFault, DuplicateNameFault, SystemFault
   {
      try {
         m_connectionMgr.begin("");
         String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForSearchingCustomProperties", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         PermissionChecker.checkPermission(uc,
                                           PermissionEnum.CUSTOM_PROPERTIES_ADMINISTER_PERFORM,
                                           errMsg);

           return m_customPropertyDefinitionServicesSO.search(uc, data);
      }
      catch (AuthorizationFault ae)
      {
         String msg = "User '" + uc.getLogin() + "' does not have sufficient permissions " +
                      "to complete this operation";
         m_log.error(msg, ae);
         throw new AuthorizationFault(msg);
      }
      catch (Exception e)
      {
         // Any failure from the check or the service object, other than authorization, becomes a
         // SystemFault with only the exception's own message.
         String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToCreateCustomPropertyDefinition" , I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
         m_log.error(msg, e);
         throw new SystemFault(e.getMessage());
      }
      finally
      {
        m_connectionMgr.end();
      }
   }

   /**
    * Needs no setup; the service object comes from the field initializer.
    */
   public void ejbCreate() throws CreateException
    {

    }

    /**
     * ejbActivate.
     */
    public void ejbActivate()
    {
    }

    /**
     * ejbPassivate.
     */
    public void ejbPassivate()
    {
    }

    /**
     * ejbRemove.
     */
    public void ejbRemove()
    {

    }

    /**
     * setSessionContext.
     * @param sessionContext SessionContext
     */

	public void setSessionContext(SessionContext sessionContext)
    {
        m_sessionContext = sessionContext;
    }
}
