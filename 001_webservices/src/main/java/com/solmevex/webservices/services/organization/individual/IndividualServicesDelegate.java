/*
 * Forwards each individual-services web call to one remote session bean, timing the call and
 * sorting out the exceptions it raises. getInstance builds the single delegate lazily. Its
 * constructor gets the home through the superclass utilities and creates the bean once, so every
 * later call on any thread uses the same m_bean. Each public method has the same shape: open a
 * PerfStats event and, when debug logging is on, take a start time; call the bean with the
 * caller's IUserInfo and request; rethrow declared faults with a fresh stack trace; hand any other
 * RemoteException to RemoteFaults; and in finally log the elapsed time and end the event.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Singleton whose constructor is private, so callers must go through getInstance to reach any of
 * the forwarding methods.
 */
public class IndividualServicesDelegate extends AbstractBusinessDelegate {
	/**
	 * Used only for construction errors and the construction debug message; the per-call timing
	 * lines go to t_log instead.
	 */
	private static final ILogger m_log = Logger.getLogger(IndividualServicesDelegate.class);
	/**
	 * Final and assigned once in the constructor; every path that skips the assignment throws, so
	 * a constructed delegate never holds an unassigned bean. All public methods share this one
	 * reference and add no locking of their own.
	 */
	private final IIndividualServices m_bean;
	/**
	 * Built on the first successful call to getInstance. If the constructor throws, the field
	 * stays null and the next call to getInstance tries again.
	 */
	private static IndividualServicesDelegate m_instance;
	
	/**
	 * Every checked failure from lookup or creation is logged and rethrown as SystemException, the
	 * only exception this constructor declares, so getInstance has a single failure type to pass
	 * on.
	 */
	private IndividualServicesDelegate() throws SystemException {
		super();

		// use the super class utility methods to get the home
		// and create the bean. We'll keep a reference to the bean around
		// in an instance variable
		try {
			// A home of another type fails this cast with ClassCastException, which is unchecked
			// and escapes all three catches below; m_instance then stays null.
			IIndividualServicesHome home = (IIndividualServicesHome)getEJBHome();
			
			// Checked before create so that a missing home is logged and reported as
			// SystemException, instead of a NullPointerException on the create call.
			if (home == null) {
				String msg = "Could not find IIndividualServicesHome";
				m_log.error(msg);
				throw new SystemException(msg);
			}
			// create can fail with CreateException or RemoteException, both handled below; the
			// bean made here serves every call the singleton will forward.
			m_bean = home.create();
		} catch (ServiceLocatorException e) {
			// Each catch logs which stage failed (locating the home, creating the bean, or
			// reaching it) and keeps the original exception as the cause of the SystemException.
			m_log.error("Could not locate IIndividualServicesHome home. Misconfigured system.", e);
			throw new SystemException(e);
		} catch (CreateException e) {
			m_log.error("Could not create IIndividualServicesHome instance. Misconfigured system.", e);
			throw new SystemException(e);
		} catch (RemoteException e) {
			m_log.error("Could not reach IIndividualServicesHome home. Networking problem?.", e);
			throw new SystemException(e);
		} 
		
		// Reached only after m_bean has been assigned, so this message marks a delegate that is
		// ready for use.
		m_log.debug("IndividualServicesDelegate constructed.");
	}

	/*
	 * @see com.solmevex.infra.common.AbstractBusinessDelegate#getJNDIName()
	 */
	protected String getJNDIName() {
		return "solmevex.contracts.ejb.webservices.IndividualServices";
	}

	/*
	 * @see com.solmevex.infra.common.AbstractBusinessDelegate#getEJBHomeClass()
	 */
	protected Class getEJBHomeClass() { return IIndividualServicesHome.class; }

	/**
	 * Builds the single instance on the first call. A lookup or create failure surfaces here as
	 * SystemException, and a later call tries again.
	 */
	public static synchronized IndividualServicesDelegate getInstance() throws SystemException {
		// The check and the assignment run under the class monitor taken by synchronized. When two
		// threads race on the first call, only one constructs; the other waits and then finds
		// m_instance set.
		if (m_instance == null) {
			m_instance = new IndividualServicesDelegate();
		}
		return m_instance;
	}

	/**
		@see IIndividualServices
	*/
	public AddAddressResponse addAddress(
		IUserInfo uc,
		AddAddressData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Opened before the try so that the finally block can always end it, whether the bean call
		// returns or throws; the label names this method.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::addAddress");
		// Stays 0 when debug is off; finally tests the same flag before subtracting, so with debug
		// off no elapsed time is computed or logged.
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			// The bean's response is returned as is; this delegate neither reads nor changes it.
			return m_bean.addAddress(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			// fillInStackTrace records the current stack into the same fault object and returns it
			// typed as Throwable, hence the cast back; the rethrown fault shows this delegate's
			// frames rather than those from where it was built.
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			// These catches precede the RemoteException catch, so each declared fault leaves as
			// itself and only other remote failures reach toAxisFault.
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			// Unwraps the transport exception and rethrows its cause, so the caller sees the
			// AxisFault carried inside. When the cause is missing or is not an AxisFault, the
			// exception itself is wrapped in an AxisFault, so only declared types reach the caller.
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				// Covers the bean call plus exception handling; for example a start of 1000 and an
				// end of 1250 logs 250ms.
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::addAddress total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			// Runs on every exit, including the fault and AxisFault paths above, so no PerfStats
			// event is left open.
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public AddAliasResponse addAlias(
		IUserInfo uc,
		AddAliasData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same timing and fault handling as addAddress, with the same three declared faults passed
		// through unchanged.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::addAlias");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.addAlias(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			// Same conversion as in addAddress: a remote failure that is none of the three faults
			// above reaches the caller as an AxisFault.
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::addAlias total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public AddPhoneResponse addPhone(
		IUserInfo uc,
		AddPhoneData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same pattern as addAddress; the phone request goes to the bean as given and its response
		// comes back unchanged.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::addPhone");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.addPhone(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::addPhone total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public CreateResponse create(
		IUserInfo uc,
		CreateData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Only AuthorizationFault and SystemFault are passed through here; any other
		// RemoteException from the bean goes to toAxisFault.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::create");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.create(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::create total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public CreateResponse createBulk(
		IUserInfo uc,
		IndividualCreateData data
	)  throws org.apache.axis.AxisFault {
		// Declares only AxisFault, so no specific fault types are singled out for this bulk call.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::createBulk");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.createBulk(
					uc,
					data
			);

		} catch(org.apache.axis.AxisFault e) {
			// AxisFault extends RemoteException, and Java rejects a catch for a subclass placed
			// after its superclass, so this order is required. Any AxisFault from the bean passes
			// through with a refreshed stack; only other RemoteExceptions are converted.
			throw (org.apache.axis.AxisFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::createBulk total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public CreateResponse createIndividualUser(
		IUserInfo uc,
		CreateIndividualUserData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same shape as create: returns a CreateResponse and passes authorization and system
		// faults through as themselves.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::createIndividualUser");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.createIndividualUser(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::createIndividualUser total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void delete(
		IUserInfo uc,
		String id
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.NonDeletableFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Void, so success is simply the absence of an exception. Among these methods only delete
		// declares NonDeletableFault, and it is passed through like the other faults.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::delete");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			// The id goes to the bean unchanged; this delegate does no null or format check on it.
			m_bean.delete(
					uc,
					id
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.NonDeletableFault e) {
			throw (com.solmevex.webservices.faults.NonDeletableFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::delete total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public GetResponse get(
		IUserInfo uc,
		String id
	) throws com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// ObjectNotFoundFault is caught before AuthorizationFault here, the reverse of addAddress.
		// Both orders compile, so neither type extends the other, and the order does not change
		// which fault escapes.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::get");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			// The id is forwarded unchanged; lookup and any not-found result come from the bean as
			// ObjectNotFoundFault.
			return m_bean.get(
					uc,
					id
			);

		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::get total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public GetPropertiesResponse getProperties(
		IUserInfo uc,
		String id
	) throws com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same pattern as get: keyed by id, same three faults passed through, returning a
		// GetPropertiesResponse.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::getProperties");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.getProperties(
					uc,
					id
			);

		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::getProperties total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void removeAddress(
		IUserInfo uc,
		RemoveAddressData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Void update path: the three declared faults pass through, and every other remote failure
		// becomes an AxisFault.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::removeAddress");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.removeAddress(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::removeAddress total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void removeAlias(
		IUserInfo uc,
		RemoveAliasData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same handling as removeAddress, applied to an alias request.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::removeAlias");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.removeAlias(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::removeAlias total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void removePhone(
		IUserInfo uc,
		RemovePhoneData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same handling as removeAddress, applied to a phone request.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::removePhone");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.removePhone(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::removePhone total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public SearchResponse search(
		IUserInfo uc,
		SearchData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Only authorization and system faults pass through; the SearchResponse is returned
		// exactly as the bean built it.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::search");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.search(
					uc,
					data
			);

		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::search total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void updateAddress(
		IUserInfo uc,
		UpdateAddressData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Void; the same three faults as the add and remove methods are passed through, with
		// timing logged in finally.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::updateAddress");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.updateAddress(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::updateAddress total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void updateIndividualUser(
		IUserInfo uc,
		UpdateIndividualUserData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.DataValidationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// DataValidationFault is declared here and in updateProperties; in both it is rethrown as
		// itself rather than being turned into an AxisFault.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::updateIndividualUser");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.updateIndividualUser(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.DataValidationFault e) {
			// Caught before the RemoteException catch like the other faults, so a validation
			// failure keeps its own type on the way out.
			throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::updateIndividualUser total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void updatePhone(
		IUserInfo uc,
		UpdatePhoneData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Same handling as updateAddress, applied to a phone request.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::updatePhone");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.updatePhone(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::updatePhone total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			ed.endEvent();
		}
	}

	/**
		@see IIndividualServices
	*/
	public void updateProperties(
		IUserInfo uc,
		UpdatePropertiesData data
	) throws com.solmevex.webservices.faults.AuthorizationFault,com.solmevex.webservices.faults.ObjectNotFoundFault,com.solmevex.webservices.faults.DataValidationFault,com.solmevex.webservices.faults.SystemFault,org.apache.axis.AxisFault {
		// Passes through the same four faults as updateIndividualUser, including
		// DataValidationFault.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("IndividualServicesDelegate::updateProperties");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.updateProperties(
					uc,
					data
			);
		} catch(com.solmevex.webservices.faults.AuthorizationFault e) {
			throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.ObjectNotFoundFault e) {
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.DataValidationFault e) {
			throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
		} catch(com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
		} catch (java.rmi.RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		} finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.organization.individual.IndividualServicesDelegate::updateProperties total time = " +
							(System.currentTimeMillis() - m_startTime) + "ms");
			}
			// As in every method here, the event ends on every exit path, whatever the bean call
			// did.
			ed.endEvent();
		}
	}

}
