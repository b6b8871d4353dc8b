/*
 * Client-side wrapper that forwards each of the five value list operations to one remote session
 * bean stub, which every caller shares through a lazily built singleton. getInstance must succeed
 * before any call. Its constructor looks up the home and creates the stub, and it turns lookup,
 * create and remote failures into SystemException. Each forwarding method times the call as a
 * PerfStats event and, when debug logging is on, logs the elapsed milliseconds. Faults that the
 * bean declares keep their type, and other RemoteExceptions become AxisFaults through
 * RemoteFaults.
 */
package com.solmevex.webservices.services.valuelist;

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
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * A singleton to manage interactions with the ValuelistServices.
 */
public class ValuelistServicesDelegate extends AbstractBusinessDelegate
{
    // Constants
    //
    private static final ILogger m_log = Logger.getLogger(ValuelistServicesDelegate.class);

    // Ptr. to the actual bean
    //
    private final IValuelistServices m_bean;

    // Instance of this class.
    //
    private static ValuelistServicesDelegate m_instance;

    // Constructor.
    //
    private ValuelistServicesDelegate()
            throws SystemException
    {
        // This runs from getInstance. A failure here reaches its caller, and the next call retries.
        try
        {
            // Get the home
            //
            IValuelistServicesHome home = (IValuelistServicesHome) getEJBHome();
            // A null home is treated like a failed lookup, so the constructor throws rather than
            // leaving m_bean unassigned.
            if (home == null)
            {
                //Problem
                //
                String msg = "Could not find IValuelistServicesHome";

                //Log it first
                //
                m_log.error(msg);

                //Throw it back
                //
                throw new SystemException(msg);
            }
            // The one stub created here serves every later call through the singleton; no stub is
            // created per request.
            m_bean = home.create();
        }
        catch (ServiceLocatorException e)
        {
            //Log it
            //
            m_log.error("Could not locate IValuelistServicesHome home. Misconfigured system.", e);

            //Throw it
            //
            throw new SystemException(e);
        }
        catch (CreateException e)
        {
            //Log it
            //
            m_log.error("Could not create IValuelistServicesHome instance. Misconfigured system.", e);

            //Throw it
            //
            throw new SystemException(e);
        }
        catch (RemoteException e)
        {
            //Log it
            //
            m_log.error("Could not reach IValuelistServicesHome home. Networking problem?.", e);

            //Throw it
            //
            throw new SystemException(e);
        }
        // Reached only after the stub was created, because every failure above has already thrown.
        m_log.debug("ValuelistServicesDelegate constructed.");
    }

    /**
     * Return JNDI name.
     *
     * @return JNDI name
     */
    @Override
    protected String getJNDIName()
    {
        // Override of the base class hook. It returns the global name declared on the home
        // interface, not the component name.
        return IValuelistServicesHome.JNDI_NAME;
    }

    /**
     * Return home class.
     *
     * @return Home class.
     */
    @Override
    protected Class getEJBHomeClass()
    {
        // Returns the same home interface whose JNDI_NAME getJNDIName supplies, so the two
        // overrides stay consistent.
        return IValuelistServicesHome.class;
    }

    /**
     * Return instance of this class.
     *
     * @return Instance of this class.
     */
    public static synchronized ValuelistServicesDelegate getInstance()
            throws SystemException
    {
        // Builds the instance on the first successful call, so no partly built instance is ever
        // returned.
        if (m_instance == null)
        {
            // The method is synchronized on the class, so concurrent first calls build only one
            // instance, and every later call still takes the lock.
            m_instance = new ValuelistServicesDelegate();
        }
        return m_instance;
    }

    /**
     * Forwards to the bean. Each declared fault is rethrown as the same object, and a
     * RemoteException is replaced by its cause when that is an AxisFault, else wrapped in one.
     */
    public AddValuesResponse addValues(IUserInfo uc, AddValuesRequestData data)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault
    {
        // The event starts before the bean call and ends in finally, so failed calls are timed as
        // well as successful ones.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ValuelistServicesDelegate::addValues");
        // Stays 0 when debug logging is off, and the finally block reads it only when debug is on.
        long m_startTime = 0;
        if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
        try
        {
            return m_bean.addValues(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // fillInStackTrace resets the fault's recorded trace to this point in the delegate and
            // returns the same object, so the cast cannot fail.
            throw (AuthorizationFault) e.fillInStackTrace();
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
            // An AxisFault cause is rethrown; any other exception is wrapped in an AxisFault.
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if (t_log.isDebugEnabled())
            {
                // The elapsed time is measured from m_startTime, which was taken on entry before
                // the bean call.
                t_log.debug("com.solmevex.webservices.services.valuelist.ValuelistServicesDelegate::addValues total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            // Runs on return and on every exception, so the PerfStats event is closed for each
            // call.
            ed.endEvent();
        }
    }

    /**
     * Same forwarding pattern as addValues: time the call, call the bean, rethrow the declared
     * faults and convert other remote failures.
     */
    public GetResponse get(IUserInfo uc, String valueListName)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault
    {
        // Each method names its own event, so PerfStats keeps a separate timing for each
        // operation.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ValuelistServicesDelegate::get");
        long m_startTime = 0;
        // The clock is read only when debug is on, while PerfStats timing runs either way.
        if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
        try
        {
            // The list name is passed through unchanged, and no check on it is made here.
            return m_bean.get(uc, valueListName);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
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
            // Remote failures that are not one of the declared faults end up here and leave as an
            // AxisFault.
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if (t_log.isDebugEnabled())
            {
                t_log.debug("com.solmevex.webservices.services.valuelist.ValuelistServicesDelegate::get total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }

    /**
     * The dummy argument is forwarded as given, and the bean never reads it.
     */
    public GetTypesResponse getTypes(IUserInfo uc, String dummy)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ValuelistServicesDelegate::getTypes");
        long m_startTime = 0;
        if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
        try
        {
            return m_bean.getTypes(uc, dummy);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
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
                t_log.debug("com.solmevex.webservices.services.valuelist.ValuelistServicesDelegate::getTypes total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }

    /**
     * Returns nothing on success. Unlike get and getTypes, it also passes DataValidationFault
     * through, matching the faults the bean declares for updates.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData propertiesData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ValuelistServicesDelegate::updateProperties");
        long m_startTime = 0;
        if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
        try
        {
            m_bean.updateProperties(uc, propertiesData);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundFault e)
        {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        }
        catch (SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch (DataValidationFault e)
        {
            throw (DataValidationFault) e.fillInStackTrace();
        }
        catch (RemoteException e)
        {
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if (t_log.isDebugEnabled())
            {
                t_log.debug("com.solmevex.webservices.services.valuelist.ValuelistServicesDelegate::updateProperties total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            ed.endEvent();
        }
    }

    /**
     * Uses the same handling as updateProperties, including DataValidationFault, and returns the
     * bean's response as it is.
     */
    public UpdateValuesResponse updateValues(IUserInfo uc, UpdateValuesRequestData requestData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault, AxisFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ValuelistServicesDelegate::updateValues");
        long m_startTime = 0;
        if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
        try
        {
            // The bean may already have marked its transaction rollback-only before a fault
            // arrives here; the delegate neither undoes that nor retries.
            return m_bean.updateValues(uc, requestData);
        }
        catch (AuthorizationFault e)
        {
            throw (AuthorizationFault) e.fillInStackTrace();
        }
        catch (ObjectNotFoundFault e)
        {
            throw (ObjectNotFoundFault) e.fillInStackTrace();
        }
        catch (SystemFault e)
        {
            throw (SystemFault) e.fillInStackTrace();
        }
        catch (DataValidationFault e)
        {
            throw (DataValidationFault) e.fillInStackTrace();
        }
        catch (RemoteException e)
        {
            throw RemoteFaults.toAxisFault(e);
        }
        finally
        {
            if (t_log.isDebugEnabled())
            {
                t_log.debug("com.solmevex.webservices.services.valuelist.ValuelistServicesDelegate::updateValues total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
            }
            // Closed last, after the debug log line, whether the call returned or threw.
            ed.endEvent();
        }
    }
}
