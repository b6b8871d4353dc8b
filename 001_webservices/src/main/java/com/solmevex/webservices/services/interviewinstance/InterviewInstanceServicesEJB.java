/*
 * Stateless session bean that serves interview-instance requests. Each business method opens a
 * ConnectionMgr scope, checks INTERVIEWS_ADMINISTER_PERFORM with an error message localised to the
 * caller's language, delegates to InterviewInstanceServicesSO, and ends the scope in finally.
 * Failures are mapped onto web-service faults, and any unexpected Throwable becomes a SystemFault
 * that carries only its message. Only createInterviewInstance marks the transaction rollback-only,
 * and only on that unexpected path. That path needs setSessionContext to have been called first.
 */
package com.solmevex.webservices.services.interviewinstance;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.SessionContext;

/**
 * InterviewServicesBean implementation.
 * The concrete implementation of the stateless session bean business and lifecycle
 * methods. The signature of the ejbXXX methods is strictly specified by the EJB
 * standard. The public methods in this interface can match but do not have to the
 * methods that appear in the local and remote method interfaces;
 * however, remote methods that throw RemoteException must have the same signature
 * as their matching methods here, and remote methods that throw application
 * exceptions must have the same signature apart from a "throws clause"
 *
 */

public class InterviewInstanceServicesEJB implements javax.ejb.SessionBean {
    private static final ILogger m_log = Logger.getLogger(InterviewInstanceServicesEJB.class);
    private static final ILogger m_tLog = Logger.getLogger("Timing");
    /**
     * Built with the bean instance and reused by search and get. createInterviewInstance builds
     * its own instance instead.
     */
    private InterviewInstanceServicesSO m_interviewServicesSO = InterviewInstanceServicesSO.createInstance();
    private SessionContext m_sessionContext;
    /**
     * One ConnectionMgr shared by all bean instances. Every begin below is paired with an end in a
     * finally block, so the scope closes on success and on failure.
     */
    private final static ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();


    public String createInterviewInstance(IUserInfo userInfo, InterviewInstanceData data)
            throws AuthorizationFault,
                   CreateFault,
                   SystemFault,
                   DataValidationFault {

        long start = System.currentTimeMillis();
        try {
            m_connectionMgr.begin("");

            // The localised message is resolved before the check, so it is looked up on every
            // call. A null userInfo or language id throws here, and the Throwable branch turns
            // that into a SystemFault.
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForCreateInterviewInstance", I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            PermissionEnum permissions[] = new PermissionEnum[] { PermissionEnum.INTERVIEWS_ADMINISTER_PERFORM };
            PermissionChecker.checkPermissions(userInfo, permissions, errMsg);
            // A new service object per creation: it keeps the request's answers in its maps.
            return InterviewInstanceServicesSO.createInstance().createInterviewInstance(userInfo, data);
        } catch (AuthorizationFault e) {
            // The fault is rebuilt from its message alone, so the caller gets no cause or original
            // stack, and rollback-only is not set on this path.
            m_log.error(e);
            throw new AuthorizationFault(e.getMessage());
        } catch (ValidationException ve) {
            m_log.error(ve);
            // A ValidationException becomes a DataValidationFault with the same message, again
            // without marking rollback.
            throw new DataValidationFault(ve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            // Only this branch marks rollback-only, so work done before an unexpected failure is
            // not committed. It uses the context stored by setSessionContext.
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        } finally {
            if (m_tLog.isDebugEnabled()) {
                // Logged to the separate Timing logger. start was taken before begin, so the
                // figure includes opening the connection scope.
                m_tLog.debug("InterviewInstanceServicesEJB::createInterviewInstance::Processing time for the web service: " + (System.currentTimeMillis() - start) + " ms.");
            }
            m_connectionMgr.end();
        }
    }


    public SearchResponse search(IUserInfo userInfo, SearchData data)
            throws AuthorizationFault, SystemFault {

        try {
            m_connectionMgr.begin("");

            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForAccessInterviewInstance", I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            PermissionEnum permissions[] = new PermissionEnum[] { PermissionEnum.INTERVIEWS_ADMINISTER_PERFORM };
            PermissionChecker.checkPermissions(userInfo, permissions, errMsg);
            return m_interviewServicesSO.search(userInfo, data);
        } catch (AuthorizationFault e) {
            // search and get rethrow the same AuthorizationFault object with its trace refilled,
            // whereas createInterviewInstance builds a new one.
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch (Throwable e) {
            // Unlike in createInterviewInstance, an unexpected failure here becomes a SystemFault
            // without setting rollback-only.
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    public GetResponse get(IUserInfo userInfo, String interviewInstanceUUID)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForAccessInterviewInstance", I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            PermissionEnum permissions[] = new PermissionEnum[] { PermissionEnum.INTERVIEWS_ADMINISTER_PERFORM };
            PermissionChecker.checkPermissions(userInfo, permissions, errMsg);
            return m_interviewServicesSO.get(userInfo, interviewInstanceUUID);
        } catch (AuthorizationFault e) {
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            m_log.error(e);
            // Caught before Throwable, so a missing instance reaches the caller as
            // ObjectNotFoundFault with its message rather than as SystemFault.
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * The lifecycle hooks do nothing. m_interviewServicesSO is created with the instance itself,
     * not in ejbCreate.
     */
    public void ejbCreate() throws javax.ejb.CreateException {
        // implement this if bean uses environment data from ejbcontext
    }

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void ejbRemove() {}

    /**
     * Keeps the context that createInterviewInstance needs to mark rollback-only.
     */
    public void setSessionContext(javax.ejb.SessionContext ctx) {
        m_sessionContext = ctx;
    }
}
