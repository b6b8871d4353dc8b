/*
 * Client-side proxy that forwards create, get and search calls to the custom property definition
 * session bean. One shared instance gets the bean's home through the base delegate, creates the
 * bean reference once in its constructor and reuses it for all three calls. Each call is recorded
 * as a PerfStats event and, when debug logging is on, logged with its time in milliseconds.
 * Declared faults from the bean are rethrown with a fresh stack trace; any other remote failure is
 * turned into an AxisFault.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * This class is the client side representation of the CustomPropertyDefinitionServices EJB
 */
public class CustomPropertyDefinitionServicesDelegate extends
		AbstractBusinessDelegate {
	private static final ILogger m_log = Logger.getLogger(CustomPropertyDefinitionServicesDelegate.class);

	/**
	 * Created once in the constructor and shared by all three calls; because it is final, a failed
	 * creation throws instead of leaving a partly built delegate.
	 */
	private final ICustomPropertyDefinitionServices m_bean;

	/**
	 * Created by the first successful getInstance call and shared by every caller; a failure in
	 * the constructor leaves it null, so the next call tries again.
	 */
	private static CustomPropertyDefinitionServicesDelegate m_instance;

	/**
	 * CustomPropertyDefinitionServicesDelegate default constructor.
	 * 
	 * @throws SystemException
	 */
	private CustomPropertyDefinitionServicesDelegate() throws SystemException {
		try {
			ICustomPropertyDefinitionServicesHome home = (ICustomPropertyDefinitionServicesHome) getEJBHome();
			// A null home is reported as a SystemException, just like the three lookup failures
			// caught below.
			if (home == null) {
				String msg = "Could not find ICustomPropertyDefinitionServicesHome";
				m_log.error(msg);
				throw new SystemException(msg);
			}
			m_bean = home.create();

		} catch (ServiceLocatorException e) {
			m_log.error("Could not locate ICustomPropertyDefinitionServicesHome home. Misconfigured system.",
					e);
			throw new SystemException(e);
		} catch (CreateException e) {
			m_log.error("Could not create ICustomPropertyDefinitionServicesHome instance. Misconfigured system.",
					e);
			throw new SystemException(e);
		} catch (RemoteException e) {
			m_log.error("Could not reach ICustomPropertyDefinitionServicesHome home. Networking problem?.",
					e);
			throw new SystemException(e);
		}
		m_log.debug("CustomPropertyDefinitionServicesDelegate constructed.");
	}

	/**
	 * @see com.solmevex.infra.common.AbstractBusinessDelegate#getJNDIName
	 */
	protected String getJNDIName() {
		// Name under which the bean's home is looked up; it must match the name the bean is
		// deployed under.
		return "solmevex.contracts.ejb.webservices.CustomPropertyDefinitionServices";
	}

	/**
	 * @see com.solmevex.infra.common.AbstractBusinessDelegate#getEJBHomeClass
	 */
	protected Class getEJBHomeClass() {
		return ICustomPropertyDefinitionServicesHome.class;
	}

	/**
	 * getInstance.
	 * 
	 * @return CustomPropertyDefinitionServicesDelegate
	 * @throws SystemException
	 */
	public static synchronized CustomPropertyDefinitionServicesDelegate getInstance()
			throws SystemException {
		// The class lock makes sure that concurrent first calls build only one delegate and one
		// bean reference.
		if (m_instance == null) {
			m_instance = new CustomPropertyDefinitionServicesDelegate();
		}
		return m_instance;
	}

  public CreateResponse create(IUserInfo uc, CreateData data)
			throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault
	{
          // Closed in the finally block, so the event is recorded whether the bean returns or
          // throws.
          PerfStats.EventDuration ed =
            new PerfStats.EventDuration("CustomPropertyDefinitionServicesDelegate::create");

          // Stays 0 when debug logging is off; the finally block reads it only when debug logging
          // is on.
          long m_startTime = 0;

          if (t_log.isDebugEnabled())
            m_startTime =  System.currentTimeMillis();

          try {
		      return m_bean.create(uc, data);
		  }
			catch (AuthorizationFault e)
			{
				// fillInStackTrace resets the trace to this point and returns the same fault,
				// which is cast back to its declared type and rethrown.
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
			  // Other remote failures are rethrown as their cause when it is an AxisFault,
			  // otherwise wrapped in an AxisFault.
			  throw RemoteFaults.toAxisFault(e);
		  }
			finally
			{
				if (t_log.isDebugEnabled())
					t_log.debug("com.solmevex.webservices.services.custompropertydefinition.CustomPropertyDefinitionServicesDelegate::create total time = " + (System.currentTimeMillis() - m_startTime) + "ms");

		        ed.endEvent();
			}
}

  /**
   * Same timing and fault handling as create; a name the bean cannot find arrives here as an
   * ObjectNotFoundFault and is passed on.
   */
  public GetResponse get(IUserInfo uc, String name)
			throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault
	{
        PerfStats.EventDuration ed =
          new PerfStats.EventDuration("CustomPropertyDefinitionServicesDelegate::get");

        long m_startTime = 0;

        if (t_log.isDebugEnabled())
          m_startTime =  System.currentTimeMillis();

        try {
		      return m_bean.get(uc, name);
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
			// Same conversion as in create: an AxisFault cause is rethrown as is, and anything
			// else is wrapped.
			throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug("com.solmevex.webservices.services.custompropertydefinition.CustomPropertyDefinitionServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms");

            ed.endEvent();
		}
     }

  /**
   * Same timing and fault handling as create, including the branch for DuplicateNameFault.
   */
  public SearchResponse search(IUserInfo uc, SearchData data)
			throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault
	{
          PerfStats.EventDuration ed =
            new PerfStats.EventDuration("CustomPropertyDefinitionServicesDelegate::search");

          long m_startTime = 0;

          if (t_log.isDebugEnabled())
            m_startTime =  System.currentTimeMillis();

          try {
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
					t_log.debug("com.solmevex.webservices.services.custompropertydefinition.CustomPropertyDefinitionServicesDelegate::search total time = " + (System.currentTimeMillis() - m_startTime) + "ms");

		        ed.endEvent();
			}
}
}
