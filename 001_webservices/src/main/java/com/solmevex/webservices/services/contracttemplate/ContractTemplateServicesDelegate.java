/*
 * Client-side delegate to the remote contract template services bean, shared as a lazy singleton.
 * The constructor looks up the home through the JNDI name and home class that it supplies to the
 * base class, then creates one bean that every caller uses afterwards. Both search methods forward
 * to that bean with the same wrapping. They restamp authorization and system faults, convert
 * remote failures to Axis faults, time the call when debug logging is on, and always close a
 * performance event.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

public class ContractTemplateServicesDelegate extends AbstractBusinessDelegate
{

    /**
     * The base class uses this name and the home class below to find the bean's home; the name
     * must match the bean's global JNDI binding.
     */
    protected String getJNDIName()
    {
        return "solmevex.contracts.ejb.webservices.ContractTemplateServices";
    }

    protected Class getEJBHomeClass()
    {
        return IContractTemplateServicesHome.class;
    }

    /**
     * The instance is created on the first successful call. A constructor failure surfaces here as
     * SystemException, and the next call tries again.
     */
    public static synchronized ContractTemplateServicesDelegate getInstance() throws SystemException
    {
        if ( m_instance == null )
            m_instance = new ContractTemplateServicesDelegate();
        return m_instance;
    }

    /**
     * Private so that instances come only from getInstance. Each failure is logged and rethrown as
     * SystemException: a null home, a failed lookup, a failed create or an unreachable home.
     * Because getInstance assigns the field only after the constructor returns, a failed attempt
     * leaves no half-built delegate behind.
     */
    private ContractTemplateServicesDelegate() throws SystemException
    {
        try {
            final IContractTemplateServicesHome home = (IContractTemplateServicesHome) getEJBHome();
            if ( home == null ) {
                String msg = "Could not find IContractTemplateServicesHome";
                m_log.error( msg );
                throw new SystemException( msg );
            }
            // The bean created here is kept for the delegate's lifetime and is never created
            // again, even after later calls fail.
            m_bean = home.create();
        } catch ( ServiceLocatorException e ) {
            m_log.error( "Could not locate IContractTemplateServicesHome home. Misconfigured system.", e );
            throw new SystemException( e );
        } catch ( CreateException e ) {
            m_log.error( "Could not create IContractTemplateServicesHome instance. Misconfigured system.", e );
            throw new SystemException( e );
        } catch ( RemoteException e ) {
            m_log.error( "Could not reach IContractTemplateServicesHome home. Networking problem?.", e );
            throw new SystemException( e );
        }
        m_log.debug( "ContractTemplateServicesDelegate constructed." );
    }

    public SearchResponse search( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault, AxisFault
    {
        // The start time is read only when debug logging is on, and the finally block logs only
        // under the same check.
        long m_startTime = 0;
        final PerfStats.EventDuration ed = new PerfStats.EventDuration( "ContractTemplateServicesDelegate::search" );
        if ( t_log.isDebugEnabled() )
            m_startTime = System.currentTimeMillis();
        try {
            return m_bean.search( uc, data );
        } catch ( AuthorizationFault e ) {
            // fillInStackTrace replaces the trace that the fault carried from the bean call with
            // the current stack before the fault is rethrown unchanged in type.
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch ( SystemFault e ) {
            throw (SystemFault) e.fillInStackTrace();
        } catch ( RemoteException e ) {
            // A remote failure is replaced by its cause when that is an AxisFault; any other
            // failure is wrapped in an AxisFault.
            throw RemoteFaults.toAxisFault(e);
        } finally {
            if ( t_log.isDebugEnabled() )
                t_log.debug( "com.solmevex.webservices.services.contracttemplate.ContractTemplateServicesDelegate::search total time = " +
                        ( System.currentTimeMillis() - m_startTime ) + "ms" );
            // Runs in finally, so the performance event is closed on success and on every thrown
            // fault.
            ed.endEvent();
        }
    }

    public SearchResponseWithLineDefinitions searchWithLineDefinitions( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault, AxisFault
    {
        long m_startTime = 0;
        final PerfStats.EventDuration ed = new PerfStats.EventDuration( "ContractTemplateServicesDelegate::searchWithLineDefinitions" );
        if ( t_log.isDebugEnabled() )
            m_startTime = System.currentTimeMillis();
        try {
            // The same forwarding, fault handling and timing as search, applied to the
            // line-definition variant.
            return m_bean.searchWithLineDefinitions( uc, data );
        } catch ( AuthorizationFault e ) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch ( SystemFault e ) {
            throw (SystemFault) e.fillInStackTrace();
        } catch ( RemoteException e ) {
            throw RemoteFaults.toAxisFault(e);
        } finally {
            if ( t_log.isDebugEnabled() )
                t_log.debug( "com.solmevex.webservices.services.contracttemplate.ContractTemplateServicesDelegate::searchWithLineDefinitions total time = " +
                        ( System.currentTimeMillis() - m_startTime ) + "ms" );
            ed.endEvent();
        }
    }

    /**
     * Set once in the constructor; every search and searchWithLineDefinitions call goes through
     * it.
     */
    private final IContractTemplateServices m_bean;
    private static final ILogger m_log = Logger.getLogger( ContractTemplateServicesDelegate.class );
    /**
     * Written only inside the synchronized getInstance, which keeps construction to one thread at
     * a time.
     */
    private static ContractTemplateServicesDelegate m_instance;
}
