/*
 * Client-side wrapper around one remote IProductServices bean, shared through getInstance. The
 * constructor gets the home from the inherited getEJBHome, fails with SystemException when it is
 * missing or unreachable, and creates the bean. getJNDIName and getEJBHomeClass return the
 * constants of IProductServicesHome. Each business method forwards to the bean and rethrows each
 * declared fault as its own type after fillInStackTrace. Other RemoteExceptions go through
 * RemoteFaults.toAxisFault. In a finally block each method ends a PerfStats event and, when debug
 * logging is on, logs the elapsed milliseconds.
 */
package com.solmevex.webservices.services.product;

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
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * This class supplies a delegate for the ProductServices EJB.
 */
public class ProductServicesDelegate extends AbstractBusinessDelegate
{
    private static final ILogger m_log = Logger.getLogger(ProductServicesDelegate.class);
    /**
     * Set once in the constructor. All callers of the shared instance use this one remote
     * reference.
     */
    private final IProductServices m_bean;

    /**
     * Built lazily by getInstance. A failed lookup surfaces as SystemException to that caller,
     * and the next call tries again.
     */
    private static ProductServicesDelegate m_instance;

    private ProductServicesDelegate()
        throws SystemException
    {
        try
        {
            // A null home is treated like a failed lookup: it is logged and becomes a
            // SystemException.
            IProductServicesHome home = (IProductServicesHome) getEJBHome();
            if (home == null)
            {
                String msg = "Could not find IProductServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            // Each failure below is logged and wrapped in SystemException. The constructor then
            // never completes, so getInstance leaves m_instance null.
            m_bean = home.create();
        }
        catch (ServiceLocatorException e)
        {
            m_log.error("Could not locate IProductServicesHome home. Misconfigured system.", e);
            throw new SystemException(e);
        }
        catch (CreateException e)
        {
            m_log.error("Could not create IProductServicesHome instance. Misconfigured system.", e);
            throw new SystemException(e);
        }
        catch (RemoteException e)
        {
            m_log.error("Could not reach IProductServicesHome home. Networking problem?.", e);
            throw new SystemException(e);
        }

        m_log.debug("ProductServicesDelegate constructed.");
    }

    protected String getJNDIName()
    {
        return IProductServicesHome.JNDI_NAME;
    }

    protected Class getEJBHomeClass()
    {
        return IProductServicesHome.class;
    }

    /**
     * Returns the shared instance, building it on first successful use. Throws SystemException
     * when construction fails.
     */
    public static synchronized ProductServicesDelegate getInstance()
        throws SystemException
    {
        // Synchronized, so concurrent first callers build only one instance. If construction
        // throws, nothing is stored and the next call tries again.
        if (m_instance == null)
        {
            m_instance = new ProductServicesDelegate();
        }
        return m_instance;
    }

    public CreateResponse create(IUserInfo uc, CreateData data)
        throws AuthorizationFault, DuplicateNameFault, DataValidationFault, SystemFault, AxisFault
    {
        // Started before the remote call and ended in finally, so the event is closed on success
        // and on every fault.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::create");
        // Read only when debug logging is on, and the finally logs only under the same check.
        // Otherwise it stays 0 and goes unused.
        long m_startTime = 0;
        if (t_log.isDebugEnabled()) 
        {
        	m_startTime = System.currentTimeMillis();
        }

        try
        {
            return m_bean.create(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // fillInStackTrace resets the fault's stack trace to this point in the delegate before
            // it is rethrown with its declared type.
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (DuplicateNameFault e)
        {
            throw (DuplicateNameFault) e.fillInStackTrace();
        }
        catch (DataValidationFault e)
        {
            throw (DataValidationFault) e.fillInStackTrace();
        }
        catch (SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch (RemoteException e)
        {
            // An AxisFault cause is rethrown as is. Any other failure is wrapped in an AxisFault.
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
        	if (t_log.isDebugEnabled()) 
        	{
        		t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::create total time = " +
                (System.currentTimeMillis() - m_startTime) + "ms");
        	}
            // Runs after the optional timing log, on every exit path.
            ed.endEvent();
        }
    }

    public GetResponse get(IUserInfo uc, String id)
        throws AuthorizationFault, DuplicateNameFault,
               ObjectNotFoundFault, SystemFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::get");
        long m_startTime = 0;
        if (t_log.isDebugEnabled())
        {
        	m_startTime = System.currentTimeMillis();
        }
        try
        {
            // Same pattern as create. Here ObjectNotFoundFault is passed through, and
            // DataValidationFault is not in the catch list.
            return m_bean.get(uc, id);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (DuplicateNameFault e)
        {
            throw (DuplicateNameFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundFault e)
        {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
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
        	{
        		t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::get total time = " +
                (System.currentTimeMillis() - m_startTime) + "ms");
        	}
            ed.endEvent();
        }
    }
    
    public SearchResponse search(IUserInfo uc, SearchData data)
        throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::search");
        long m_startTime = 0;
        if (t_log.isDebugEnabled())
        {
        	m_startTime = System.currentTimeMillis();
        }
        try
        {
            // search passes through only authorization, duplicate-name and system faults. Other
            // remote failures become AxisFault.
            return m_bean.search(uc, data);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (DuplicateNameFault e)
        {
            throw (DuplicateNameFault) e.fillInStackTrace();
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
        	{
        		t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::search total time = " +
                (System.currentTimeMillis() - m_startTime) + "ms");
        	}
            ed.endEvent();
        }
    }

    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
        throws AuthorizationFault, DuplicateNameFault,
            ObjectNotFoundFault, DataValidationFault, SystemFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::updateProperties");
        long m_startTime = 0;
        if (t_log.isDebugEnabled())
        {
        	m_startTime = System.currentTimeMillis();
        }

        try
        {
            // Has no return value. The same finally timing and event handling applies.
            m_bean.updateProperties(uc, data);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (DuplicateNameFault e)
        {
            throw (DuplicateNameFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundFault e)
        {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        }
        catch (DataValidationFault e)
        {
            throw (DataValidationFault) e.fillInStackTrace();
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
        	{
        		t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::updateProperties total time = " +
                (System.currentTimeMillis() - m_startTime) + "ms");
        	}
            ed.endEvent();
        }
    }

}
