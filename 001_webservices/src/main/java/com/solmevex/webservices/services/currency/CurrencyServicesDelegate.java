/*
 * Gives web-service code one shared client for the currency session bean. getInstance builds the
 * delegate once, and its constructor gets the home through the base class's getEJBHome and creates
 * the remote bean kept in m_bean. getJNDIName and getEJBHomeClass supply the base class with the
 * home's JNDI name and interface class. search forwards each call to that bean and rethrows its
 * declared faults with a fresh stack trace. It turns other RemoteExceptions into AxisFaults and
 * records how long the call took.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

public class CurrencyServicesDelegate extends AbstractBusinessDelegate
{
    private static final ILogger m_log = Logger.getLogger(CurrencyServicesDelegate.class);

    /**
     * Set once in the constructor, and every failure path there throws, so a delegate never exists
     * without a bean.
     */
    private final ICurrencyServices m_bean;

    /**
     * Built by getInstance on first use. A failure surfaces there as SystemException and is
     * retried on the next call.
     */
    private static CurrencyServicesDelegate m_instance;

    private CurrencyServicesDelegate() throws SystemException
    {
        try
        {
            ICurrencyServicesHome home = (ICurrencyServicesHome)getEJBHome();
            // A null home would make create() fail with a NullPointerException, so it is reported
            // as a SystemException with a readable message instead.
            if (home == null)
            {
                String msg = "Could not find ICurrencyServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            m_bean = home.create();
        }
        catch (ServiceLocatorException e)
        {
            // Each lookup, creation or network failure is logged and wrapped in SystemException,
            // so callers see one exception type and getInstance leaves m_instance null.
            m_log.error("Could not locate ICurrencyServicesHome home. Misconfigured system.",e);
            //TODO Better Exception Here
            throw new SystemException(e);
        }
        catch (CreateException e)
        {
            m_log.error("Could not create ICurrencyServicesHome instance. Misconfigured system.",e);
            //TODO Better Exception Here
            throw new SystemException(e);
        }
        catch (RemoteException e)
        {
            m_log.error("Could not reach ICurrencyServicesHome home. Networking problem?.",e);
            //TODO Better Exception Here
            throw new SystemException(e);
        }
        m_log.debug("CurrencyServicesDelegate constructed.");
    }
    
    /**
     * @see com.solmevex.infra.common.AbstractBusinessDelegate#getJNDIName()
     */
    protected String getJNDIName()
    {
    
        // Supplies the home's JNDI name to the base class.
        return ICurrencyServicesHome.JNDI_NAME;
    }
    
    /**
     * @see com.solmevex.infra.common.AbstractBusinessDelegate#getEJBHomeClass()
     */
    protected Class getEJBHomeClass()
    {

    	return ICurrencyServicesHome.class;
    }
    
    /**
     * Always returns the same instance, building it on the first successful call.
     */
    public static synchronized CurrencyServicesDelegate getInstance() throws SystemException
    {
        // synchronized on the class, so concurrent first callers cannot each build a delegate.
        if (m_instance == null)
        {
            m_instance = new CurrencyServicesDelegate();
        }
        return m_instance;
    }

    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("CurrencyServicesDelegate::search");
        // The start time is taken only when debug logging is on, and the finally block reads it
        // under the same check, so the zero value never ends up in a logged duration.
        long m_startTime = 0;
        if(t_log.isDebugEnabled())
        {
            m_startTime = System.currentTimeMillis();
        }
        try
        {

            return m_bean.search( uc,  data);
        }
        catch ( AuthorizationFault e)
        {
            // fillInStackTrace returns Throwable, hence the cast; it resets the fault's trace to
            // this frame before rethrowing, and the next two catches do the same.
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch ( DuplicateNameFault e)
        {
            throw (DuplicateNameFault) e.fillInStackTrace();
        }
        catch ( SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch ( java.rmi.RemoteException e)
        {
            // The RemoteException itself is not rethrown. An AxisFault cause is rethrown with the
            // trace reset to this point; any other RemoteException is wrapped in an AxisFault.
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if(t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.currency.CurrencyServicesDelegate::search total time = "+ (System.currentTimeMillis() - m_startTime)+"ms");
            
            // Sits in finally so the duration event ends on every return and every thrown fault.
            ed.endEvent();
        }

    }

}
