/*
 * Bridges the web-service layer to the permission EJB. A lazily built singleton looks up the local
 * bean through JNDI once. After that, each search call forwards to that bean, turns its checked
 * exceptions into web-service faults and records timing. Callers reach search through getInstance,
 * and every caller shares the one bean reference.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ECMEJBNameResolver;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class PermissionServicesDelegate implements IPermissionServicesWS {

    /** Timing log. */
    protected static final ILogger t_log = Logger.getLogger("Timing");

    private static final ILogger m_log = Logger.getLogger(PermissionServicesDelegate.class);

    private IPermissionServicesLocal m_localbean = null;

    /**
     * Created by the first successful getInstance call. If the constructor throws, getInstance
     * throws too and the next call tries again.
     */
    private static PermissionServicesDelegate m_instance;

    /**
     * Used only in the failure log message; the lookup itself uses the name resolved from the
     * interface's canonical name.
     */
    private static final String localJndiName = "contracts/PermissionServices/local";

    private PermissionServicesDelegate() throws SystemException {

        try {
            // Get initial context.
            Properties props = new Properties();
            // The provider URL comes from the application property providerURL, so configuration
            // decides which naming service is asked.
            props.put(Context.PROVIDER_URL, PropMgr.getProperty("providerURL"));
            InitialContext m_initialContext = new InitialContext(props);

            // look up the local bean
            String jndiName = ECMEJBNameResolver.getLocalEJBName(IPermissionServicesLocal.class
                    .getCanonicalName());
            m_localbean = (IPermissionServicesLocal) m_initialContext.lookup(jndiName);
        } catch (NamingException e) {
            m_log.error("Could not lookup " + localJndiName + " EJB ",e);
            // The naming failure is logged and then wrapped, so callers, including getInstance,
            // see it as a SystemException.
            throw new SystemException(e);
        }

        m_log.debug("PermissionServicesDelegate constructed.");
    }

    /**
     * Synchronized so that concurrent first callers cannot each run the JNDI lookup and publish
     * separate delegates.
     */
    public static synchronized PermissionServicesDelegate getInstance() throws SystemException {
        if (m_instance == null) {
            m_instance = new PermissionServicesDelegate();
        }
        return m_instance;
    }

    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault,
            SystemFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionServicesDelegate::search");
        
        // Stays zero unless the timing logger is at debug level, which saves a clock read on the
        // usual path.
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        SearchResponse res = null;

        try {
            res = this.m_localbean.search(uc, data);
        } catch (AuthorizationException e) {
            // Only the message crosses into the fault; the original exception and its stack trace
            // are not kept.
            throw new AuthorizationFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        // Reached only when the bean call returns normally, so a thrown fault skips both this
        // timing line and endEvent.
        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permission."
                    + "PermissionServicesDelegate::search total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        ed.endEvent();
        return res;
    }
}
