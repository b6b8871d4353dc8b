/*
 * Client-side singleton that forwards interview-instance calls to the remote
 * IInterviewInstanceServices bean. getInstance builds the one delegate, whose constructor resolves
 * the home and creates the bean reference. Each business method wraps one bean call in a PerfStats
 * event and, when debug logging is on, an elapsed-time log line. Declared faults are rethrown with
 * their stack trace refilled here. Any other RemoteException goes through
 * RemoteFaults.toAxisFault.
 */
package com.solmevex.webservices.services.interviewinstance;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * Interview Services Delegate
 *
 */

public class InterviewInstanceServicesDelegate extends AbstractBusinessDelegate {
    private static final ILogger m_log = Logger.getLogger(InterviewInstanceServicesDelegate.class);
    /**
     * Bean reference created once in the constructor and shared by every caller of the singleton.
     * Because it is final, a delegate exists only once a bean has been created.
     */
    private final IInterviewInstanceServices m_bean;

    /**
     * Built by the first successful getInstance call. A failure in the constructor surfaces from
     * getInstance, and the next call tries again. All callers share this one m_bean reference.
     */
    private static InterviewInstanceServicesDelegate m_instance;

    /**
     * Private, so instances come only from getInstance. Each failure is logged and rethrown as
     * SystemException: a null home, a lookup failure, a failed create or an unreachable server.
     */
    private InterviewInstanceServicesDelegate() throws SystemException {
        try {
            // The inherited getEJBHome result is cast to the interview home. A null result is
            // reported as a missing home rather than being left to fail at create.
            IInterviewInstanceServicesHome home = (IInterviewInstanceServicesHome) getEJBHome();
            if (home == null) {
                String msg = "Could not find IInterviewInstanceServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            // Reached only with a non-null home, so m_bean is assigned exactly once on success and
            // the constructor throws otherwise.
            m_bean = home.create();
        } catch (ServiceLocatorException e) {
            m_log.error("Could not locate IInterviewInstanceServicesHome home. Misconfigured system.", e);
            throw new SystemException(e);
        } catch (CreateException e) {
            m_log.error("Could not create IInterviewInstanceServicesHome instance. Misconfigured system.", e);
            throw new SystemException(e);
        } catch (RemoteException e) {
            m_log.error("Could not reach IInterviewInstanceServicesHome home. Networking problem?.", e);
            throw new SystemException(e);
        }
        m_log.debug("InterviewInstanceServicesDelegate constructed.");
    }

    /**
     * @see com.solmevex.infra.common.AbstractBusinessDelegate#getJNDIName()
     */
    protected String getJNDIName() {
        // These two overrides point the AbstractBusinessDelegate hooks at
        // IInterviewInstanceServicesHome: this one returns its JNDI_NAME, the next one its Class.
        return IInterviewInstanceServicesHome.JNDI_NAME;
    }

    /**
     * @see com.solmevex.infra.common.AbstractBusinessDelegate#getEJBHomeClass()
     */
    protected Class getEJBHomeClass() {
        return IInterviewInstanceServicesHome.class;
    }


    /**
     * Get the singleton instance of the InterviewServicesDelegate.
     *
     * @return the singleton instance of the InterviewServicesDelegate.
     * @throws SystemException
     */
    public static synchronized InterviewInstanceServicesDelegate getInstance() throws SystemException {
        // The method is synchronized on the class, so concurrent first calls build only one
        // delegate. Every call takes that lock, even after creation.
        if (m_instance == null) {
            m_instance = new InterviewInstanceServicesDelegate();
        }
        return m_instance;
    }


    /**
     * Creates an interview instance.
     *
     * userInfo
     * data An InterviewInstanceData object.
     */

    public String createInterviewInstance(IUserInfo userInfo, InterviewInstanceData data)
            throws AuthorizationFault,
            CreateFault,
            SystemFault,
            DataValidationFault,
            AxisFault {

        // The event starts before the bean call and ends in finally, so its duration is recorded
        // whether the call returns or throws.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("InterviewInstanceServicesDelegate::createInterviewInstance");
        long m_startTime = 0L;
        // The start time is read only when debug logging is on. Otherwise it stays 0 and the
        // finally block writes nothing.
        if (t_log.isDebugEnabled()) {
            m_startTime = System.currentTimeMillis();
        }
        try {
            return m_bean.createInterviewInstance(userInfo, data);
        } catch (AuthorizationFault mafe) {
            // fillInStackTrace replaces the fault's recorded stack with this thread's current
            // stack. The same object and message reach the caller, but the trace points at this
            // delegate.
            throw (AuthorizationFault)mafe.fillInStackTrace();
        } catch (CreateFault mcfe) {
            throw (CreateFault )mcfe.fillInStackTrace();
        } catch (SystemFault msfe) {
            throw (SystemFault)msfe.fillInStackTrace();
        } catch (DataValidationFault cve) {
            throw (DataValidationFault)cve.fillInStackTrace();
        } catch (RemoteException re) {
            // When the RemoteException's cause is an AxisFault, that cause, not the
            // RemoteException, is what reaches the caller; otherwise the RemoteException is wrapped.
            throw RemoteFaults.toAxisFault(re);
        } finally {
            // Elapsed milliseconds since m_startTime. For example, a start at 1000 and an end at
            // 1250 logs "total time = 250ms".
            if (t_log.isDebugEnabled()) {
                t_log.debug("com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate::createInterviewInstance total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }

   /**
    *  Get the full information of an interview instance
    *
    */
    public GetResponse get(IUserInfo userInfo, String interviewInstanceUUID) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault {

        PerfStats.EventDuration ed = new PerfStats.EventDuration("InterviewInstanceServicesDelegate::get");
        long m_startTime = 0L;
        if (t_log.isDebugEnabled()) {
            m_startTime = System.currentTimeMillis();
        }
        try {
            return m_bean.get(userInfo, interviewInstanceUUID);
        } catch (AuthorizationFault mafe) {
            throw (AuthorizationFault)mafe.fillInStackTrace();
        } catch (ObjectNotFoundFault onfe) {
            throw (ObjectNotFoundFault)onfe.fillInStackTrace();
        } catch (SystemFault msfe) {
            throw (SystemFault)msfe.fillInStackTrace();
        } catch (RemoteException re) {
            // Same conversion as in createInterviewInstance: a RemoteException not caught by the
            // fault clauses above becomes the result of RemoteFaults.toAxisFault.
            throw RemoteFaults.toAxisFault(re);
        } finally {
            if (t_log.isDebugEnabled()) {
                t_log.debug("com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate::get total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }


    /**
     * Same pattern with the narrowest fault set: only AuthorizationFault and SystemFault are
     * rethrown as themselves.
     */
    public SearchResponse search(IUserInfo userInfo, SearchData data)
            throws AuthorizationFault, SystemFault, AxisFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("InterviewInstanceServicesDelegate::search");
        long m_startTime = 0L;
        if (t_log.isDebugEnabled()) {
            m_startTime = System.currentTimeMillis();
        }
        try {
            return m_bean.search(userInfo, data);
        } catch (AuthorizationFault mafe) {
            throw (AuthorizationFault)mafe.fillInStackTrace();
        } catch (SystemFault msfe) {
            throw (SystemFault)msfe.fillInStackTrace();
        } catch (RemoteException re) {
            throw RemoteFaults.toAxisFault(re);
        } finally {
            if (t_log.isDebugEnabled()) {
                t_log.debug("com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate::search total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }
}
