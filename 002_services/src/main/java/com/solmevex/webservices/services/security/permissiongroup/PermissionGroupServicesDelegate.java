/*
 * Forwards permission group operations from the web-service layer to the local EJB. A single
 * delegate is built eagerly when the class is initialized, and it looks up the local bean once
 * through JNDI. Each of the five operations calls that bean and converts each checked exception
 * into the fault of the same kind. When timing debug is on, it also logs elapsed milliseconds,
 * while a PerfStats event brackets the call. Every caller of getInstance shares the one bean
 * reference.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ECMEJBNameResolver;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.PermissiongroupReference;
import com.emptoris.utility.PerfStats;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class PermissionGroupServicesDelegate implements IPermissionGroupServicesWS {

    /** Timing log. */
    protected static final ILogger t_log = Logger.getLogger("Timing");

    private static final ILogger m_log = Logger.getLogger(PermissionGroupServicesDelegate.class);

    /**
     * Filled in by the constructor's lookup; every operation uses this reference, and no method
     * reassigns it.
     */
    private IPermissionGroupServicesLocal m_localbean = null;

    /**
     * Built during class initialization, before any getInstance call returns, so getInstance needs
     * no lock or null check.
     */
    private static final PermissionGroupServicesDelegate m_instance = new PermissionGroupServicesDelegate();

    /**
     * Appears only in the lookup failure log; the lookup itself resolves its name from the
     * interface's canonical name.
     */
    private static final String localJndiName = "contracts/PermissionGroupServices/local";

    private PermissionGroupServicesDelegate() throws SystemException {

        try {
            // Get initial context.
            Properties props = new Properties();
            // The JNDI provider URL is read from the providerURL property, and only at
            // construction time.
            props.put(Context.PROVIDER_URL, PropMgr.getProperty("providerURL"));
            InitialContext m_initialContext = new InitialContext(props);

            // look up the local bean
            String jndiName = ECMEJBNameResolver.getLocalEJBName(IPermissionGroupServicesLocal.class
                    .getCanonicalName());
            // The cast expects the bound object to implement the local interface; otherwise a
            // ClassCastException passes the catch below, which handles only NamingException.
            m_localbean = (IPermissionGroupServicesLocal) m_initialContext.lookup(jndiName);
        } catch (NamingException e) {
            m_log.error("Could not lookup " + localJndiName + " EJB ",e);
            // Logged with its stack, then rethrown wrapped in a SystemException.
            throw new SystemException(e);
        }

        m_log.debug("PermissionGroupServicesDelegate constructed.");
    }

    /**
     * Returns the instance made at class initialization and does no lookup of its own.
     */
    public static PermissionGroupServicesDelegate getInstance() throws SystemException {
        return m_instance;
    }

    public void addPermissions(IUserInfo uc, AddPermissionsData data) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault {
        // The PerfStats event opens before the bean call and is ended only after a normal return.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::addPermissions");
        
        // Remains zero when timing debug is off, since the later log line is guarded by the same
        // check.
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        try {
            // Returns nothing, so success is signalled only by the absence of an exception.
            this.m_localbean.addPermissions(uc, data);
        } catch (AuthorizationException e) {
            // Each catch maps one checked exception to the fault of the same kind and passes on
            // only its message; for example, an ObjectNotFoundException with message X reaches the
            // client as an ObjectNotFoundFault with message X.
            throw new AuthorizationFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (DuplicateNameException e) {
            throw new DuplicateNameFault(e.getMessage());
        } catch (DataValidationException e) {
            throw new DataValidationFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        // Skipped on every exception path, as is endEvent below, so timing covers only successful
        // calls.
        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permissiongroup."
                    + "PermissionGroupServicesDelegate::addPermissions total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        ed.endEvent();
    }

    public CreateResponse create(IUserInfo uc, CreateData data) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::create");
        
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        CreateResponse res = null;

        try {
            // The bean's response object is returned as is, with no copying or checks here.
            res = this.m_localbean.create(uc, data);
        } catch (AuthorizationException e) {
            throw new AuthorizationFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (DuplicateNameException e) {
            throw new DuplicateNameFault(e.getMessage());
        } catch (DataValidationException e) {
            // Create and addPermissions are the only calls in this class that can yield a
            // DataValidationFault.
            throw new DataValidationFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permissiongroup."
                    + "PermissionGroupServicesDelegate::create total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        ed.endEvent();
        return res;
    }

    public GetResponse get(IUserInfo uc, PermissiongroupReference ref) throws ObjectNotFoundFault,
            AuthorizationFault, SystemFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::get");
        
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        GetResponse res = null;

        try {
            // The reference is handed to the bean without any check in this method.
            res = this.m_localbean.get(uc, ref);
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (AuthorizationException e) {
            throw new AuthorizationFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permissiongroup."
                    + "PermissionGroupServicesDelegate::get total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        ed.endEvent();
        return res;
    }

    public void removePermissions(IUserInfo uc, RemovePermissionsData data)
            throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::removePermissions");
        
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        try {
            // No DataValidationException is caught here, because the local removePermissions does
            // not declare one.
            this.m_localbean.removePermissions(uc, data);
        } catch (AuthorizationException e) {
            throw new AuthorizationFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (DuplicateNameException e) {
            throw new DuplicateNameFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permissiongroup."
                    + "PermissionGroupServicesDelegate::removePermissions total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        ed.endEvent();
    }

    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault,
            SystemFault {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("PermissionGroupServicesDelegate::search");
        
        long m_startTime = 0L;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();

        SearchResponse res = null;

        try {
            // Search can end only in AuthorizationFault or SystemFault, the narrowest set of
            // faults among the five operations.
            res = this.m_localbean.search(uc, data);
        } catch (AuthorizationException e) {
            throw new AuthorizationFault(e.getMessage());
        } catch (SystemException e) {
            throw new SystemFault(e.getMessage());
        }

        if (t_log.isDebugEnabled())
            t_log.debug("com.solmevex.webservices.services.security.permissiongroup."
                    + "PermissionGroupServicesDelegate::search total time = "
                    + (System.currentTimeMillis() - m_startTime) + "ms");

        // Ends the PerfStats event on the success path before handing the response back.
        ed.endEvent();
        return res;
    }
}
