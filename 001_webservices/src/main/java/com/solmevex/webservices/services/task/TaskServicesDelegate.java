/*
 * Client-side singleton that wraps the remote task bean for the web-service layer. The constructor
 * looks up the home and creates one bean proxy, which every later call reuses. Each public method
 * starts a PerfStats event and optionally records a start time, then forwards its arguments to the
 * bean unchanged. It rethrows the bean's declared faults with their own types and converts any
 * other remote failure into AxisFault. A finally block closes the event and logs the elapsed time.
 */
package com.solmevex.webservices.services.task;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.TaskReference;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

public class TaskServicesDelegate extends AbstractBusinessDelegate {
    private static final ILogger m_log = Logger.getLogger(TaskServicesDelegate.class);
    /**
     * Remote bean proxy created once in the constructor and used by every call; being final, it is
     * never replaced, even if the remote bean later becomes unreachable.
     */
    private final ITaskServices m_bean;
    /**
     * Built by the first successful getInstance call. If the constructor throws, getInstance
     * throws too and the next call tries again.
     */
    private static TaskServicesDelegate m_instance;

    /**
     * Private, so instances come only from getInstance. A null home and each lookup, create or
     * network failure are logged and turned into SystemException, so no delegate exists without a
     * bean.
     */
    private TaskServicesDelegate() throws SystemException {
        try {
            ITaskServicesHome home = (ITaskServicesHome) getEJBHome();
            if (home == null) {
                String msg = "Could not find ITaskServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            m_bean = home.create();
        } catch (ServiceLocatorException e) {
            m_log.error("Could not locate ITaskServicesHome home. Misconfigured system.", e);
            throw new SystemException(e);
        } catch (CreateException e) {
        	m_log.error("Could not create ITaskServicesHome instance. Misconfigured system.", e);
            throw new SystemException(e);
        } catch (RemoteException e) {
            m_log.error("Could not reach ITaskServicesHome home. Networking problem?.", e);
            throw new SystemException(e);
        }
        m_log.debug("TaskServicesDelegate constructed.");
    }
    
    /**
     * Hook for the base class: the home's JNDI name and interface type both come from
     * ITaskServicesHome.
     */
    protected String getJNDIName() {
        return ITaskServicesHome.JNDI_NAME;
    }
    
    protected Class getEJBHomeClass() {
        return ITaskServicesHome.class;
    }
    
    /**
     * Public accessor 
     * @return singleton
     * @throws SystemException
     */
    public static synchronized TaskServicesDelegate getInstance() throws SystemException {
        // The lock on getInstance means concurrent first calls build only one delegate.
        if (m_instance == null) m_instance = new TaskServicesDelegate();
        return m_instance;
    }
    
    /**
     * Public accessor for data via stateless session bean.
     * Rethrows remote failures as AxisFault.
     */
    public GetResponse get(IUserInfo uc, TaskReference ref) throws ObjectNotFoundFault, SystemFault, AxisFault {
    	// The PerfStats event starts here and is closed in the finally block whatever the outcome,
    	// so every call is recorded, failed ones included.
    	PerfStats.EventDuration ed = new PerfStats.EventDuration("TaskServicesDelegate::get");
    	// Stays 0 when debug logging is off; the elapsed time is computed and logged only when
    	// debug is on.
    	long m_startTime = 0;
    	if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    	try {
    		return m_bean.get(uc, ref);
    	} catch (ObjectNotFoundFault e) {
    		// fillInStackTrace resets the fault's stack trace to this point in the delegate before
    		// the fault is rethrown with its declared type, so callers get the same fault object
    		// with a new trace.
    		throw (ObjectNotFoundFault) e.fillInStackTrace();
    	} catch (SystemFault e) {
    		throw (SystemFault) e.fillInStackTrace();
    	} catch (RemoteException e) {
    		// An AxisFault cause of the RemoteException is rethrown as is. Any other failure is
    		// wrapped in a new AxisFault.
    		throw RemoteFaults.toAxisFault(e);
    	} finally {
    		// Reports wall-clock milliseconds between start and end of the remote call; for
    		// example, a start at 1000 and an end at 1250 logs 250ms.
    		if (t_log.isDebugEnabled()) t_log.debug("com.solmevex.webservices.services.task.TaskServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    		ed.endEvent();
    	}
    }
    
    /**
     * Same pattern as get: time the call, forward it, rethrow the four declared faults as
     * themselves, and convert other remote failures to AxisFault. Nothing is returned, so success
     * means the bean call completed without throwing.
     */
    public void reassignTask(IUserInfo uc, ReassignTaskData reassignTaskData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, DataValidationFault, AxisFault {
    	PerfStats.EventDuration ed = new PerfStats.EventDuration("TaskServicesDelegate::reassignTask");
    	long m_startTime = 0;
    	if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    	try {
    		m_bean.reassignTask(uc, reassignTaskData);
    	} catch (ObjectNotFoundFault e) {
    		throw (ObjectNotFoundFault) e.fillInStackTrace();
    	} catch (AuthorizationFault e) {
    		throw (AuthorizationFault) e.fillInStackTrace();
    	} catch (SystemFault e) {
    		throw (SystemFault) e.fillInStackTrace();
    	} catch (DataValidationFault e) {
    		throw (DataValidationFault) e.fillInStackTrace();
    	} catch (RemoteException e) {
    		// Reached only for remote failures other than the faults caught above, since catch
    		// clauses are tried in order.
    		throw RemoteFaults.toAxisFault(e);
    	} finally {
    		if (t_log.isDebugEnabled()) t_log.debug("com.solmevex.webservices.services.task.TaskServicesDelegate::reassignTask total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    		ed.endEvent();    		
    	}
    }
    /**
     * Forwards the search unchanged and returns the bean's SearchResponse as received.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws ObjectNotFoundFault, DataValidationFault, SystemFault, AxisFault {
    	PerfStats.EventDuration ed = new PerfStats.EventDuration("TaskServicesDelegate::search");
    	long m_startTime = 0;
    	if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    	try {
    		return m_bean.search(uc, data);
    	} catch (ObjectNotFoundFault e) {
    		throw (ObjectNotFoundFault) e.fillInStackTrace();
    	} catch (DataValidationFault e) {
    		throw (DataValidationFault) e.fillInStackTrace();
    	} catch (SystemFault e) {
    		throw (SystemFault) e.fillInStackTrace();
    	} catch (RemoteException e) {
    		throw RemoteFaults.toAxisFault(e);
    	} finally {
    		if (t_log.isDebugEnabled()) t_log.debug("com.solmevex.webservices.services.task.TaskServicesDelegate::search total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    		ed.endEvent();        
    	}
    }
    /**
     * Unlike search, this call can also fail with AuthorizationFault, which is passed through
     * first.
     */
    public SearchResponseDetail searchDetail(IUserInfo uc, SearchDetailData data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, AxisFault {
    	PerfStats.EventDuration ed = new PerfStats.EventDuration("TaskServicesDelegate::searchDetail");
    	long m_startTime = 0;
    	if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    	try {
    		return m_bean.searchDetail(uc, data);
    	} catch (AuthorizationFault e) {
    		throw (AuthorizationFault) e.fillInStackTrace();
    	} catch (ObjectNotFoundFault e) {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        } catch (DataValidationFault e) {
            throw (DataValidationFault) e.fillInStackTrace();
        } catch (SystemFault e) {
            throw (SystemFault) e.fillInStackTrace();
        } catch (RemoteException e) {
            throw RemoteFaults.toAxisFault(e);
        } finally {
	    	if (t_log.isDebugEnabled()) t_log.debug("com.solmevex.webservices.services.task.TaskServicesDelegate::searchDetail total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
			ed.endEvent(); 			    		
        }
    }
    
    /**
     * Same as searchDetail, except that the request carries an SSO id and an internal flag instead
     * of SearchDetailData.
     */
    public SearchResponseDetail searchDetailWithSSOId(IUserInfo uc, SearchDetailDataWithSSOId data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, AxisFault {
    	PerfStats.EventDuration ed = new PerfStats.EventDuration("TaskServicesDelegate::searchDetailWithSSOId");
    	long m_startTime = 0;
    	if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    	try {
    		return m_bean.searchDetailWithSSOId(uc, data);
    	} catch (AuthorizationFault e) {
    		throw (AuthorizationFault) e.fillInStackTrace();
    	} catch (ObjectNotFoundFault e) {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        } catch (DataValidationFault e) {
            throw (DataValidationFault) e.fillInStackTrace();
        } catch (SystemFault e) {
            throw (SystemFault) e.fillInStackTrace();
        } catch (RemoteException e) {
            throw RemoteFaults.toAxisFault(e);
        } finally {
	    	// Event names and log text differ per method, so the timings of the five calls stay
	    	// apart in PerfStats and in the log.
	    	if (t_log.isDebugEnabled()) t_log.debug("com.solmevex.webservices.services.task.TaskServicesDelegate::searchDetailWithSSOId total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
			ed.endEvent(); 			    		
        }
    }  
}
