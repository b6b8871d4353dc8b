package com.solmevex.webservices.services.singlesignon;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** 
 * A stateless session EJB implementation interface for Single Signon Services on Web Server
 */
public class SingleSignonServicesEJB implements SessionBean 
{	
	private static final ILogger m_log = Logger.getLogger(SingleSignonServicesEJB.class);
	
    /**
     * Each bean instance gets its own service object. The service object holds no instance state,
     * so any bean may serve any call.
     */
    private SingleSignonServicesSO m_singleSignonServicesSO = SingleSignonServicesSO.createInstance();
    private SessionContext m_sessionContext;
	/**
	 * This is shared by all bean instances. The begin in getUrl and the end in its finally block
	 * bracket every call's transaction.
	 */
	private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();
	
	/**
	 * Generates and returns a secure URL based on the SharedSecretCredential provided in GetUrlData for Single Signon
	 * @param GetUrlData object
	 * @return String object containing the string representation of the Url
	 * @throws ObjectNotFoundFault Exception thrown if the URL requested does not exist
	 * @throws AuthorizationFault Exception thrown if not privileged to execute
	 * @throws SystemFault Exception thrown if webservices API encountered problem
	 */
    public String getUrl(IUserInfo uc,GetUrlData getUrlData) 
    							throws ObjectNotFoundFault,
                                		AuthorizationFault,
                                		SystemFault,
                                		InvalidSharedSecretCredentialFault
    {
		// begin sits inside the try block. That way end runs in finally on every path, including a
		// failing begin, a fault thrown by the service, and a normal return.
		try {
			//Start DB Transaction
			m_connectionMgr.begin(""); 
			
			//Call Business Logic Layer to get the secure URL
			return m_singleSignonServicesSO.getUrl(uc,getUrlData);
		} catch (com.solmevex.infra.common.SystemException e) {
			// The message is localized from the caller's language id, so uc must not be null. A
			// SystemException reaches the SOAP client as a SystemFault.
			String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetSingleSingleURL",I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			m_log.error(msg, e);
			throw (new SystemFault(msg));
		} catch (PersistenceException e) {
			// Persistence errors are logged with a localized message and then rethrown wrapped in
			// a SystemException.
			String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToGetSingleSingleURL",I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			m_log.error(msg, e);
			throw (new com.solmevex.infra.common.SystemException(e));
		} finally {
			//End DB Transaction 
			m_connectionMgr.end();
		}	
    }
    
    
	/**
	 * Classic EJB implementation
	 */
    public void ejbCreate() throws CreateException {
    }

	/**
	 * Classic EJB implementation
	 */     
    public void ejbActivate() { }

	/**
	 * Classic EJB implementation
	 */     
    public void ejbPassivate(){  }
    
	/**
	 * Classic EJB implementation
	 */    
    public void ejbRemove(){  }
    
	/**
	 * Classic EJB implementation
	 */     
    public void setSessionContext(SessionContext sessionContext) {
        this.m_sessionContext = sessionContext;
    }
    

}
