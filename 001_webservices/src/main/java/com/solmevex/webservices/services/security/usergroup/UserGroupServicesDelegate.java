/*
 * Forwards user group calls from the web service layer to a remote session bean through one shared
 * delegate that is built on first use. getInstance builds the delegate once. The constructor
 * obtains the bean's home and creates the remote bean kept in m_bean, turning lookup, creation and
 * network failures into SystemException. Each service method times the bean call with a PerfStats
 * event, and also with a wall clock reading when debug logging is on. It rethrows the bean's
 * declared faults with their stack trace reset to this call, and turns other RemoteException
 * failures into an AxisFault through RemoteFaults.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.UsergroupReference;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * The business delegate class for the user group service calls 
 */
public class UserGroupServicesDelegate extends AbstractBusinessDelegate {

	private static final ILogger m_log = Logger.getLogger(
		UserGroupServicesDelegate.class);
	
	/**
	 * Remote bean created once in the constructor and shared by every caller of the singleton;
	 * each service method passes its arguments straight to it.
	 */
	private final IUserGroupServices m_bean;
	
	/**
	 * Built by the first successful getInstance call. A failure in the constructor surfaces from
	 * getInstance as SystemException, and the next call tries again.
	 */
	private static UserGroupServicesDelegate m_instance;
	
	/**
	 * Private, so instances only come from getInstance. m_bean is assigned only on the success
	 * path and every other path throws, which is what lets the final field compile.
	 */
	private UserGroupServicesDelegate() throws SystemException {
		try {
		    final IUserGroupServicesHome home = 
		    	(IUserGroupServicesHome)getEJBHome();
			
			// A null home is handled as a configuration error, the same as a lookup failure,
			// before home.create() is ever reached.
			if (home == null) {
				final String msg = "Could not find IUserGroupServicesHome";
				m_log.error(msg);
				throw new SystemException(msg);
			} else {
				m_bean = home.create();
			}
		} catch (final ServiceLocatorException e) {
			m_log.error("Could not locate IUserGroupServicesHome home. "
				+ "Misconfigured system.", e);
		    throw new SystemException(e);
		} catch (final CreateException e) { //NOPMD - not empty
			m_log.error("Could not create IUserGroupServicesHome instance. "
				+ "Misconfigured system.", e);
		    throw new SystemException(e);
		} catch (final RemoteException e) {
			m_log.error("Could not reach IUserGroupServicesHome home. "
				+ "Networking problem?.", e);
		    throw new SystemException(e);
		}
		
		m_log.debug("UserGroupServicesDelegate constructed.");
	}

	/**
	 * The constructor casts the result of getEJBHome to IUserGroupServicesHome, so this name and
	 * the home class below are expected to refer to that same bean home.
	 */
	protected String getJNDIName() {
		return "solmevex.contracts.ejb.webservices.UserGroupServices";
	}
	
	protected Class getEJBHomeClass() {
		return IUserGroupServicesHome.class;
	}
	
	/**
	 * Gets the singleton instance of this delegate.
	 */
	public static synchronized UserGroupServicesDelegate getInstance() throws SystemException {
		// Synchronized, so concurrent first calls build only one delegate and one remote bean.
		if (m_instance == null) {
			m_instance = new UserGroupServicesDelegate();
		}
		return m_instance;
	}
	
	public void addMembers(IUserInfo uc,AddMembersData data) 
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, AxisFault {

		// Opened before the call and ended in finally, so a PerfStats event is recorded whether
		// the bean returns or throws.
		PerfStats.EventDuration ed = new PerfStats.EventDuration(
			"UserGroupServicesDelegate::addMembers");

		// Stays 0 unless debug logging is on; the finally block prints a duration only under the
		// same check.
		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			// Each declared fault is caught ahead of RemoteException, because a catch for a
			// supertype must follow its subtypes, and any fault that is a RemoteException would
			// otherwise be rewrapped by RemoteFaults.
			m_bean.addMembers(uc,data);
		}

		catch (AuthorizationFault e) {
			// fillInStackTrace returns Throwable, hence the cast. It resets the trace to this
			// point in the delegate, so the remote frames are replaced, while the fault's type and
			// message reach the caller unchanged.
			throw (AuthorizationFault)(e.fillInStackTrace());
		}
		catch (ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)(e.fillInStackTrace());
		}
		catch (DuplicateNameFault e) {
			throw (DuplicateNameFault)(e.fillInStackTrace());
		}
		catch (com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)(e.fillInStackTrace());
		}
		catch (RemoteException e) {
			// An AxisFault cause is what reaches the web service layer; any other failure is
			// wrapped in an AxisFault.
			throw RemoteFaults.toAxisFault(e);
		}
		finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.security.usergroup."+
					"UserGroupServicesDelegate::addMembers total time = " +
					(System.currentTimeMillis() - m_startTime) +
					"ms");
			}
			// Runs on every exit path, including each rethrow above.
			ed.endEvent();
		}

	}

	/**
	 * Same timing and fault handling as addMembers, with DataValidationFault added. The bean's
	 * response is returned as is, and the finally block ends the event after the return value has
	 * been computed.
	 */
	public CreateResponse create(IUserInfo uc, CreateData data) 
	throws AuthorizationFault, DuplicateNameFault, SystemFault, DataValidationFault, AxisFault {

		PerfStats.EventDuration ed = new PerfStats.EventDuration(
			"UserGroupServicesDelegate::create");

		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.create(uc,data);
		}

		catch (AuthorizationFault e) {
			throw (AuthorizationFault)(e.fillInStackTrace());
		}
		catch (DuplicateNameFault e) {
			throw (DuplicateNameFault)(e.fillInStackTrace());
		}
		catch (com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)(e.fillInStackTrace());
		}
		catch (DataValidationFault e) {
			throw (DataValidationFault)(e.fillInStackTrace());
		}
		catch (RemoteException e) {
			// Any RemoteException not matched by a declared fault above leaves as an AxisFault.
			throw RemoteFaults.toAxisFault(e);
		}
		finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.security.usergroup."+
					"UserGroupServicesDelegate::create total time = " +
					(System.currentTimeMillis() - m_startTime) +
					"ms");
			}
			ed.endEvent();
		}

	}

	/**
	 * Same pattern as create, for a single group reference; an ObjectNotFoundFault from the bean
	 * keeps its type.
	 */
	public GetResponse get(IUserInfo uc, UsergroupReference ref) 
	throws ObjectNotFoundFault, AuthorizationFault, SystemFault, AxisFault {

		PerfStats.EventDuration ed = new PerfStats.EventDuration(
			"UserGroupServicesDelegate::get");

		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.get(uc,ref);
		}

		catch (ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)(e.fillInStackTrace());
		}
		catch (AuthorizationFault e) {
			throw (AuthorizationFault)(e.fillInStackTrace());
		}
		catch (com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)(e.fillInStackTrace());
		}
		catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		}
		finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.security.usergroup."+
					"UserGroupServicesDelegate::get total time = " +
					(System.currentTimeMillis() - m_startTime) +
					"ms");
			}
			ed.endEvent();
		}

	}

	/**
	 * Mirror of addMembers, with the same declared faults handled in the same order.
	 */
	public void removeMembers(IUserInfo uc, RemoveMembersData data) 
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, AxisFault {

		PerfStats.EventDuration ed = new PerfStats.EventDuration(
			"UserGroupServicesDelegate::removeMembers");

		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			m_bean.removeMembers(uc,data);
		}

		catch (AuthorizationFault e) {
			throw (AuthorizationFault)(e.fillInStackTrace());
		}
		catch (ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)(e.fillInStackTrace());
		}
		catch (DuplicateNameFault e) {
			throw (DuplicateNameFault)(e.fillInStackTrace());
		}
		catch (com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)(e.fillInStackTrace());
		}
		catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		}
		finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.security.usergroup."+
					"UserGroupServicesDelegate::removeMembers total time = " +
					(System.currentTimeMillis() - m_startTime) +
					"ms");
			}
			ed.endEvent();
		}

	}

	/**
	 * Declares fewer faults than the other methods: only authorization and system faults keep
	 * their type, and every other RemoteException caught here leaves as an AxisFault.
	 */
	public SearchResponse search(IUserInfo uc, SearchData data) 
	throws AuthorizationFault, SystemFault, AxisFault {

		PerfStats.EventDuration ed = new PerfStats.EventDuration(
			"UserGroupServicesDelegate::search");

		long m_startTime = 0;
		if (t_log.isDebugEnabled()) {
			m_startTime = System.currentTimeMillis();
		}
		try {
			return m_bean.search(uc,data);
		}

		catch (AuthorizationFault e) {
			throw (AuthorizationFault)(e.fillInStackTrace());
		}
		catch (com.solmevex.webservices.faults.SystemFault e) {
			throw (com.solmevex.webservices.faults.SystemFault)(e.fillInStackTrace());
		}	
		catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
		}
		finally {
			if (t_log.isDebugEnabled()) {
				t_log.debug("com.solmevex.webservices.services.security.usergroup."+
					"UserGroupServicesDelegate::search total time = " +
					(System.currentTimeMillis() - m_startTime) +
					"ms");
			}
			ed.endEvent();
		}

	}

}
