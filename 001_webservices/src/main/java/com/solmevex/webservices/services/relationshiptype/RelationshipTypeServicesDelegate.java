/*
 * Client-side access point to the relationship-type session bean. A lazily built shared instance
 * holds one remote bean reference, created at construction, and get and search forward to it.
 * Construction fetches the home through the inherited getEJBHome, for which the two overrides
 * supply the JNDI name and home class, and turns lookup, creation and network failures into
 * SystemException. Each forwarded call is timed by a PerfStats event, plus a debug log line when
 * debug logging is on. Declared faults are rethrown with a fresh stack trace, and other remote
 * failures become an AxisFault.
 */
package com.solmevex.webservices.services.relationshiptype;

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

public class RelationshipTypeServicesDelegate extends AbstractBusinessDelegate
{
    private static final ILogger m_log = Logger.getLogger(RelationshipTypeServicesDelegate.class);

    /**
     * Remote bean reference, created once in the constructor and used by every caller of the
     * shared instance.
     */
    private final IRelationshipTypeServices m_bean;
    /**
     * Built on the first getInstance call. A SystemException from the constructor surfaces
     * from getInstance, and the next call tries again.
     */
    private static RelationshipTypeServicesDelegate m_instance;


    /**
     * Runs only inside the synchronized getInstance, so at most one construction happens at a
     * time.
     */
    private RelationshipTypeServicesDelegate() throws SystemException
    {
        try
        {
            IRelationshipTypeServicesHome home = (IRelationshipTypeServicesHome) getEJBHome();

            // A null home is treated like a failed lookup, so no instance is ever built without a
            // bean reference.
            if (home == null)
            {
                String msg = "Could not find IRelationshipTypeServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            m_bean = home.create();
        }
        catch (ServiceLocatorException e)
        {
            m_log.error("Could not locate IRelationshipTypeServicesHome home. Misconfigured system.", e);
            throw new SystemException(e);
        }
        catch (CreateException e)
        {
            m_log.error("Could not create IRelationshipTypeServicesHome instance. Misconfigured system.", e);
            throw new SystemException(e);
        }
        catch (RemoteException e)
        {
            m_log.error("Could not reach IRelationshipTypeServicesHome home. Networking problem?.", e);
            throw new SystemException(e);
        }

        m_log.debug("RelationshipTypeServicesDelegate constructed.");
    }


    /**
     * Lookup name for the home; it must match the name the bean is bound under.
     */
    protected String getJNDIName()
    {
        return IRelationshipTypeServicesHome.JNDI_NAME;
    }

    protected Class getEJBHomeClass()
    {
        return IRelationshipTypeServicesHome.class;
    }


    /**
     * Returns the shared instance, building it on first use. A failed build throws
     * SystemException and is retried on the next call.
     */
    public static synchronized RelationshipTypeServicesDelegate getInstance() throws SystemException
    {
        if (m_instance == null)
            m_instance = new RelationshipTypeServicesDelegate();
        return m_instance;
    }

    public com.solmevex.webservices.services.relationshiptype.GetResponse get(com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.types.domain.RelationshipTypeReference ref) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
    {
        // The event is ended in finally, so its duration is recorded whether the call returns or
        // throws.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("RelationshipTypeServicesDelegate::get");
        long m_startTime = 0;
        // The start time is read only when debug logging is on; otherwise it stays 0 and the
        // finally block skips the log line as well.
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try
        {
            return m_bean.get(uc, ref);
        }
        catch (ObjectNotFoundFault e)
        {
            // fillInStackTrace resets the fault's trace to this point and returns the same fault
            // object, so the bean's message is kept.
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch (RemoteException e)
        {
            // Unwraps the RemoteException and rethrows its cause when that is an AxisFault;
            // any other remote failure is wrapped in an AxisFault.
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            // Elapsed time is end minus start, e.g. a start of 1000 ms and an end of 1250 ms logs
            // total time = 250ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.relationshiptype.RelationshipTypeServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
            ed.endEvent();
        }
    }

    /**
     * Same forwarding and timing as get, without ObjectNotFoundFault because the remote search
     * does not declare it.
     */
    public com.solmevex.webservices.services.relationshiptype.SearchResponse search(com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.relationshiptype.SearchData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("RelationshipTypeServicesDelegate::search");
        long m_startTime = 0;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try
        {
            return m_bean.search(uc, data);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch (RemoteException e)
        {
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.relationshiptype.RelationshipTypeServicesDelegate::search total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
            ed.endEvent();
        }
    }
}
