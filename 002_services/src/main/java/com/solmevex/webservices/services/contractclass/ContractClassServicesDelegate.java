/*
 * Adapts the local contract-class EJB for the web-service layer: one lazily built shared instance
 * looks up the bean through JNDI once, and each call forwards to that bean, turning its checked
 * exceptions into fault types that keep only the message. Both methods time the call with a
 * PerfStats event and, when the Timing logger has debug on, log the elapsed milliseconds. Callers
 * obtain the object through getInstance, since the constructor is private.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ECMEJBNameResolver;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ContractClasses;
import com.emptoris.utility.PerfStats;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ContractClassServicesDelegate implements IContractClassServicesWS {
	
	/**
	 * Shared timing logger; its debug level decides whether each method reads the clock and logs a
	 * total time.
	 */
	protected static final ILogger t_log = Logger.getLogger("Timing");
	private static final ILogger m_log = Logger.getLogger(ContractClassServicesDelegate.class);

	/**
	 * Set once by the constructor from the JNDI lookup and used by every call afterwards.
	 */
	private IContractClassServicesLocal m_localbean = null;
	private static ContractClassServicesDelegate m_instance;
	private static final String localJndiName = "contracts/ContractClassServices/local";
	
	private ContractClassServicesDelegate() throws SystemException {
		try{
			Properties props = new Properties();
			// The provider URL comes from the property named providerURL, so the lookup goes to
			// the naming service that property names.
			props.put(Context.PROVIDER_URL, PropMgr.getProperty("providerURL"));
			InitialContext m_initialContext = new InitialContext(props);
			
			// The JNDI name is resolved from the local interface's canonical class name instead of
			// being fixed in this class.
			String jndiName = ECMEJBNameResolver.getLocalEJBName(IContractClassServicesLocal.class.getCanonicalName());
			m_localbean = (IContractClassServicesLocal) m_initialContext.lookup(jndiName);			
		}
		catch (NamingException e) {
			m_log.error("Could not lookup " + localJndiName + " EJB ", e);
			// A failed lookup becomes a SystemException, so getInstance stores no instance and the
			// next call tries the lookup again.
			throw new SystemException(e);			
		}
		m_log.debug("ContractClassServicesDelegate constructed.");	
	}

	/**
	 * Synchronized so that concurrent first callers build only one instance.
	 */
	public static synchronized ContractClassServicesDelegate getInstance() throws SystemException {
		if (m_instance == null) {
			m_instance = new ContractClassServicesDelegate();
		}
		return m_instance;
	}
	
	public void create(IUserInfo uc, CreateData data) throws AuthorizationFault, DuplicateNameFault, SystemFault {
		PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractClassServicesDelegate::create");
		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			// Each exception type maps to the fault of the same kind; only its message is carried
			// over, not the cause or stack trace.
			m_localbean.create(uc, data);
		}
		catch (AuthorizationException e) {
			throw new AuthorizationFault(e.getMessage());
		}
		catch (DuplicateNameException e) {
			throw new DuplicateNameFault(e.getMessage());
		}
		catch (SystemException e) {
			throw new SystemFault(e.getMessage());
		}

		if (t_log.isDebugEnabled()) {
			t_log.debug(ContractClassServicesDelegate.class.getCanonicalName() + "::create total time = "
					+ (System.currentTimeMillis() - m_startTime) + "ms");
		}
		ed.endEvent();
		
	}
	
	public ContractClasses getContractClasses(
			IUserInfo uc,
			String dummy)
			throws AuthorizationFault, SystemFault {

		PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractClassServicesDelegate::getContractClasses");
		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
	
		ContractClasses res = null;
		try {
			// The dummy string is passed to the bean unchanged.
			res = m_localbean.getContractClasses(uc, dummy);
		}
		catch (AuthorizationException e) {
			throw new AuthorizationFault(e.getMessage());
		}
		catch (SystemException e) {
			throw new SystemFault(e.getMessage());
		}

		if (t_log.isDebugEnabled()) {
			t_log.debug(ContractClassServicesDelegate.class.getCanonicalName() + "::getContractClasses total time = "
					+ (System.currentTimeMillis() - m_startTime) + "ms");
		}
		ed.endEvent();
		return res;
	}
}
