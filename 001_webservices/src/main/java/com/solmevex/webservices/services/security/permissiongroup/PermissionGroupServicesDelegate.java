/*
 * Client-side wrapper that gives callers one shared handle to the remote permission group bean and
 * forwards each service call to it. getInstance builds the single delegate, and its constructor
 * looks up the home and creates the bean once. After that, addPermissions, create, get,
 * removePermissions and search each time the bean call, rethrow the faults they declare and turn
 * communication failures into AxisFault. The five service methods share one pattern, so a new
 * operation should copy it, including its finally block.
 */
package com.solmevex.webservices.services.security.permissiongroup;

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
import com.solmevex.webservices.types.domain.PermissiongroupReference;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

public class PermissionGroupServicesDelegate extends AbstractBusinessDelegate 
{
	private static final ILogger m_log = Logger.getLogger(PermissionGroupServicesDelegate.class);
	/**
	 * Remote stub shared by every call through the single instance. It is final, so it cannot be
	 * replaced once construction has finished.
	 */
	private final IPermissionGroupServices m_bean;
	/**
	 * Built lazily on first use. If construction fails, SystemException reaches the caller and a
	 * later call tries again.
	 */
	private static PermissionGroupServicesDelegate m_instance;

	private PermissionGroupServicesDelegate()throws SystemException
	{

		// Lookup and creation failures are logged and rethrown as SystemException
		try {
		    IPermissionGroupServicesHome home=(IPermissionGroupServicesHome)getEJBHome();

		    // A null home gets its own message and SystemException, so the create call below never
		    // runs on a missing home.
		    if (home==null) {
		        String msg = "Could not find IPermissionGroupServicesHome";
		        m_log.error(msg);
		        throw new SystemException(msg);
		    }
		    // This is the only assignment to m_bean, and every failing path above or below throws,
		    // so a delegate that finishes construction always holds a bean.
		    m_bean=home.create();
		}catch(ServiceLocatorException e)
		{
            m_log.error("Could not locate IPermissionGroupServicesHome home. Misconfigured system.",e);
 			throw new SystemException (e);
		}
		catch(CreateException e1)
		{
            m_log.error("Could not create IPermissionGroupServicesHome instance. Misconfigured system.",e1);
			throw new SystemException (e1);
		}catch (RemoteException r){
			m_log.error("Could not reach IPermissionGroupServicesHome home. Networking problem?.",r);
			throw new SystemException (r);
		}
		// Reached only when lookup and bean creation both succeeded.
		m_log.debug("PermissionGroupServicesDelegate constructed.");
	}

	/**
	 * Returns the home interface's JNDI_NAME, so that name is defined in one place.
	 */
	protected String getJNDIName() {
		return IPermissionGroupServicesHome.JNDI_NAME;
	}

	/**
	 * Supplies the home interface type, which the constructor also casts the looked-up home to.
	 */
	protected Class getEJBHomeClass() {
		return IPermissionGroupServicesHome.class;
	}
	
	/**
	 * This builds the instance on first use. A failed construction leaves it unset, so the next
	 * call tries again.
	 */
	public static synchronized PermissionGroupServicesDelegate getInstance() throws SystemException{
		if (m_instance == null) {
			m_instance = new PermissionGroupServicesDelegate();
		}
		return m_instance;
	}

	public void addPermissions(IUserInfo uc, AddPermissionsData data)
		throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault, AxisFault {
		
		// The perf event starts before the bean call and ends in finally, so it is closed whether
		// the call returns normally or any fault or AxisFault is thrown.
		PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::addPermissions");
		long m_startTime = 0;
		// The clock is read only when t_log debug output is on, so the timing call is skipped when
		// no timing line will be written.
		if (t_log.isDebugEnabled()){
			m_startTime=System.currentTimeMillis();
		}
		try{
			m_bean.addPermissions(uc, data);
		} catch(AuthorizationFault e) {
			// fillInStackTrace resets the fault's trace to this point, so the trace shows the
			// delegate as the thrower. The cast is needed because fillInStackTrace returns
			// Throwable. The same fault object is rethrown with its own type.
			throw (AuthorizationFault)e.fillInStackTrace();
		} catch(ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)e.fillInStackTrace();
		} catch(DuplicateNameFault e) {
			throw (DuplicateNameFault)e.fillInStackTrace();
		} catch(DataValidationFault e) {
			throw (DataValidationFault)e.fillInStackTrace();
		} catch(SystemFault e) {
			throw (SystemFault)e.fillInStackTrace();
		} catch (RemoteException re){
			// A RemoteException is replaced by its cause when that is an AxisFault; otherwise it
			// is wrapped in an AxisFault.
			throw RemoteFaults.toAxisFault(re);
		}finally{
			if (t_log.isDebugEnabled()){
				// Elapsed time is the current clock minus m_startTime; for example, a start of
				// 1000 and an end of 1250 logs total time = 250ms.
				t_log.debug("com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServicesDelegate::addPermissions total time = "+(System.currentTimeMillis() - m_startTime)+"ms");
			}
			ed.endEvent();
		}
	}
	

	public CreateResponse create(IUserInfo uc, CreateData data) 
		throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault,  AxisFault {
		
		PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::create");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()){
			m_startTime=System.currentTimeMillis();
		}
		
		try{
			// The bean's response is returned unchanged; finally still runs after the return value
			// is computed, so timing covers the whole remote call.
			return m_bean.create(uc, data);
		} catch(AuthorizationFault e) {
			throw (AuthorizationFault)e.fillInStackTrace();
		} catch(ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)e.fillInStackTrace();
		} catch(DuplicateNameFault e) {
			throw (DuplicateNameFault)e.fillInStackTrace();
		} catch(DataValidationFault e) {
			throw (DataValidationFault)e.fillInStackTrace();
		} catch(SystemFault e) {
			throw (SystemFault)e.fillInStackTrace();
		} catch (RemoteException re){
			// Communication failures are the only path that changes the exception type; each
			// declared fault keeps its own type.
			throw RemoteFaults.toAxisFault(re);
		}finally{
			if (t_log.isDebugEnabled()){
				t_log.debug("com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServicesDelegate::create total time = "+(System.currentTimeMillis() - m_startTime)+"ms");
			}
			ed.endEvent();
		}
	}
	

	public GetResponse get(IUserInfo uc, PermissiongroupReference ref) 
		throws ObjectNotFoundFault, AuthorizationFault, SystemFault,  AxisFault {
		
		PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::get");
		long m_startTime = 0;
		if (t_log.isDebugEnabled()){
			m_startTime=System.currentTimeMillis();
		}
		try{
			// get declares only ObjectNotFoundFault, AuthorizationFault and SystemFault, so only
			// those three are rethrown by type before the RemoteException branch.
			return m_bean.get(uc, ref);
		} catch(ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)e.fillInStackTrace();
		} catch(AuthorizationFault e) {
			throw (AuthorizationFault)e.fillInStackTrace();
		} catch(SystemFault e) {
			throw (SystemFault)e.fillInStackTrace();
		} catch (RemoteException re){
			throw RemoteFaults.toAxisFault(re);
		}finally{
			if (t_log.isDebugEnabled()){
				t_log.debug("com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServicesDelegate::get total time = "+(System.currentTimeMillis() - m_startTime)+"ms");
			}
			ed.endEvent();
		}
	}
	

	public void removePermissions(IUserInfo uc, RemovePermissionsData data) 
		throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault,  AxisFault {
		
		PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::removePermissions");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()){
			m_startTime=System.currentTimeMillis();
		}
		
		try{
			// Same pattern as addPermissions but without a DataValidationFault branch, matching
			// the removePermissions signature on the remote interface.
			m_bean.removePermissions(uc, data);
		} catch(AuthorizationFault e) {
			throw (AuthorizationFault)e.fillInStackTrace();
		} catch(ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)e.fillInStackTrace();
		} catch(DuplicateNameFault e) {
			throw (DuplicateNameFault)e.fillInStackTrace();
		} catch(SystemFault e) {
			throw (SystemFault)e.fillInStackTrace();
		} catch (RemoteException re){
			throw RemoteFaults.toAxisFault(re);
		}finally{
			if (t_log.isDebugEnabled()){
				t_log.debug("com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServicesDelegate::removePermissions total time = "+(System.currentTimeMillis() - m_startTime)+"ms");
			}
			ed.endEvent();
		}
	}
	

	public SearchResponse search(IUserInfo uc, SearchData data) 
		throws AuthorizationFault, SystemFault,  AxisFault {		
		
		PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::search");
		long m_startTime = 0;
		
		if (t_log.isDebugEnabled()){
			m_startTime=System.currentTimeMillis();
		}

		try{
			// search declares only AuthorizationFault and SystemFault, so any other remote failure
			// takes the RemoteException branch.
			return m_bean.search(uc, data);
		} catch(AuthorizationFault e) {
			throw (AuthorizationFault)e.fillInStackTrace();
		} catch(SystemFault e) {
			throw (SystemFault)e.fillInStackTrace();
		} catch (RemoteException re){
			throw RemoteFaults.toAxisFault(re);
		}finally{
			if (t_log.isDebugEnabled()){
				t_log.debug("com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServicesDelegate::search total time = "+(System.currentTimeMillis() - m_startTime)+"ms");
			}
			// The perf event is ended here on every exit path, as in the other four service
			// methods.
			ed.endEvent();
		}
	}
	

}
