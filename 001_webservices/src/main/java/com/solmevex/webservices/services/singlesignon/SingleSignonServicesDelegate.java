package com.solmevex.webservices.services.singlesignon;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/** 
 * A business delegate acting as a service facade for the single signon services. This class resides in the WAR and consumes the stateless session
 * business bean in the EJB. Return domain objects.
 */
						   
public class SingleSignonServicesDelegate extends AbstractBusinessDelegate
{
	private static final ILogger m_log = Logger.getLogger(SingleSignonServicesDelegate.class);
	private final ISingleSignonServices m_bean;
	
	/**
	 * The instance is created lazily by getInstance. If the constructor fails, getInstance
	 * throws the SystemException it declares and the next call tries again.
	 */
	private static SingleSignonServicesDelegate m_instance;

	/**
	 * The Constructor
	 * @throws SystemException if there are locate, creation or connection errors
	 */
	private SingleSignonServicesDelegate() throws SystemException {
		try
		{
			// getEJBHome resolves the home through getJNDIName and getEJBHomeClass below. A null
			// home is handled like a failed lookup.
			ISingleSignonServicesHome home = (ISingleSignonServicesHome)getEJBHome();
			if (home==null) {
				String msg = "Could not find ISingleSignonServicesHome";
				m_log.error(msg);
				throw new SystemException(msg);
			}
			// This one bean reference is reused for every call made through the shared delegate.
			m_bean = home.create();
		}
		catch (ServiceLocatorException e) {
			m_log.error("Could not locate ISingleSignonServicesHome home. " +
							"Misconfigured system.", e);
			throw new SystemException(e);
		}
		catch (CreateException e) {
			m_log.error("Could not create ISingleSignonServicesHome instance. " +
							"Misconfigured system.", e);
			throw new SystemException(e);
		}
		catch (RemoteException e) {
			m_log.error("Could not reach ISingleSignonServicesHome home. " +
							"Networking problem?.", e);
			throw new SystemException(e);
		}
		m_log.debug("SingleSignonServicesDelegate constructed.");
	}
	
	/**
	 * Retrieves the JNDI name of class 
	 */
	protected String getJNDIName() { return ISingleSignonServicesHome.JNDI_NAME; }
	
	/**
	 * Retrieves the class of EJBHome that corresponds to the Delegate
	 */
	protected Class getEJBHomeClass() { return ISingleSignonServicesHome.class; }
	

	/**
	 * Singleton implementation
	 * @return an instance of this class 
	 * @throws SystemException if there are locate, creation or connection errors
	 */
	public static SingleSignonServicesDelegate getInstance() throws SystemException {
		synchronized (SingleSignonServicesDelegate.class) {
			if (m_instance == null) m_instance = new SingleSignonServicesDelegate();
			return m_instance;
		}
	}

	/**
	 * Generates and returns a secure URL based on the SharedSecretCredential provided in GetUrlData for Single Signon
	 * @param GetUrlData object
	 * @return String object containing the string representation of the Url
	 * @throws ObjectNotFoundFault Exception thrown if the URL requested does not exist
	 * @throws AuthorizationFault Exception thrown if not privileged to execute
	 * @throws SystemFault Exception thrown if webservices API encountered problem
	 */	
	public String getUrl(IUserInfo uc,GetUrlData getUrlData) 
				throws  	ObjectNotFoundFault,
							AuthorizationFault,
							SystemFault,
							InvalidSharedSecretCredentialFault,
							AxisFault
	{
		// The event is ended in the finally block, so the duration is recorded whether the call
		// returns or throws.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("SingleSignonServicesDelegate::"+"getUrl");
		// check to see if we are debugging
		long m_startTime = 0L;
		// The start time is taken only when debug logging is on. The finally block checks the same
		// flag before it uses the value.
		if ( t_log.isDebugEnabled() ) m_startTime = System.currentTimeMillis();
		
		// Each checked fault is rethrown with its stack trace refilled at this point. A
		// RemoteException whose cause is an AxisFault is replaced by that cause, which is rethrown;
		// any other RemoteException is wrapped in an AxisFault.
		try {
			return m_bean.getUrl(uc,getUrlData);
		}
		catch (ObjectNotFoundFault e) { throw (ObjectNotFoundFault)e.fillInStackTrace(); }
		catch (AuthorizationFault e) {throw (AuthorizationFault)e.fillInStackTrace(); }
		catch (SystemFault e) {throw (SystemFault)e.fillInStackTrace(); }
		catch (InvalidSharedSecretCredentialFault e) {throw (InvalidSharedSecretCredentialFault)e.fillInStackTrace(); }
		catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		}
		finally{
			if( t_log.isDebugEnabled() ) {
				t_log.debug("com.solmevex.webservices.services.singlesignon.SingleSignonServicesDelegate::"+"getUrl" + " total time = " + (System.currentTimeMillis()-m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}	
}
