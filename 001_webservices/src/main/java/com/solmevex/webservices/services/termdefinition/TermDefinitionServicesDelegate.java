/*
 * Wraps the term definition session bean in one shared delegate that web service code calls in
 * place of the bean. getInstance builds the delegate once, under the class lock. The private
 * constructor obtains the home through the inherited getEJBHome, creates the bean, and turns
 * lookup, creation and network failures into SystemException. Each public method passes its
 * arguments to the bean method of the same name, rethrows that method's declared faults with their
 * stack traces restarted here, and hands any other RemoteException to RemoteFaults.toAxisFault. A
 * finally block in each method ends a duration event and, when debug logging is on, logs the
 * elapsed milliseconds.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.webservices.common.RemoteFaults;
import java.rmi.RemoteException;

/**
 * Delegate for remote interface TermDefinitionServices
 * @see com.solmevex.webservices.services.termdefinition.ITermDefinitionServices
 */
public class TermDefinitionServicesDelegate extends com.solmevex.infra.common.AbstractBusinessDelegate 
{
	
	/*
	 *
	 * ----   PRIVATE DATA MEMBERS    ---------------------------------------------------------------------------------------
	 *
	 */
       	// Logging interface

	private static final com.solmevex.infra.logging.ILogger m_log =
		com.solmevex.infra.logging.Logger.getLogger (TermDefinitionServicesDelegate.class);
		
	// Remote interface for the service bean
	
	private final ITermDefinitionServices m_bean;
	
	// Singleton instance of this this delegate
	
	private static TermDefinitionServicesDelegate m_instance;


	/*
	 *
	 * ----   CONSTRUCTION --------------------------------------------------------------------------------------
	 *
	 */

	private TermDefinitionServicesDelegate () throws com.solmevex.infra.common.SystemException
	{
		// Every failure path in this block logs and then throws SystemException. Construction
		// therefore either yields an assigned m_bean or no object at all, and getInstance leaves
		// m_instance null in the second case.
		try 
		{
			// Get the stateless session bean front end for this delegate
 			
			com.solmevex.webservices.services.termdefinition.ITermDefinitionServicesHome home = 
				(com.solmevex.webservices.services.termdefinition.ITermDefinitionServicesHome) getEJBHome ();			
			// A null home becomes a SystemException here rather than a NullPointerException at
			// home.create() below.
			if (null == home) 
			{
				String msg = "Could not find ITermDefinitionServicesHome";
				m_log.error (msg);
				throw new com.solmevex.infra.common.SystemException (msg);
			}
			
			// Now create the EJB itself...

			m_bean = home.create ();
		}
		catch (com.solmevex.infra.utility.ServiceLocatorException e )
		{
			// Each catch logs with the cause attached and wraps the same exception in
			// SystemException. Callers of getInstance therefore see one checked type whatever went
			// wrong.
			m_log.error( "Could not locate ITermDefinitionServicesHome home. Misconfigured system.", e );
			throw new com.solmevex.infra.common.SystemException( e );
		}		
		catch (javax.ejb.CreateException e) 
		{
			m_log.error( "Could not create ITermDefinitionServicesHome instance. Misconfigured system.", e );
			throw new com.solmevex.infra.common.SystemException( e );
		}
		catch( java.rmi.RemoteException e )
		{
			// A RemoteException raised while obtaining or creating the bean is wrapped in
			// SystemException. The wrapper methods below handle it differently and convert it into
			// an AxisFault.
			m_log.error("Could not reach ITermDefinitionServicesHome home. Networking problem?.", e );
			throw new com.solmevex.infra.common.SystemException( e );
		}
	
		// Reached only after m_bean has been assigned, because every failure above throws.
		m_log.debug( "TermDefinitionServicesDelegate constructed." );
	}


	/*
	 *
	 * ------------   Methods of AbstractBusinessDelegate   ------------------------------------
	 *
	 */


	protected String getJNDIName()
	{
		// Fixed name string handed to AbstractBusinessDelegate through this override.
		return "solmevex.contracts.ejb.webservices.TermDefinitionServices"; 
	}

	/**
	 * Gives the base class the home interface type, which is the same type the constructor casts
	 * the result of getEJBHome to.
	 */
	protected Class getEJBHomeClass()
	{
		return ITermDefinitionServicesHome.class;
	}


	/*
	 *
	 * ------------   Remote interface is depicted HERE  ------------------------------------
	 *
	 *	Follows are implementations of the remote methods which delegate to req/resp methods
	 */	


	/*
	 * Fetches the singleton delegate instance which can call all remote interface methods.
	 *
	 * @return	initialized state singleton delegate
	 */

	public static synchronized TermDefinitionServicesDelegate getInstance () throws com.solmevex.infra.common.SystemException 
	{
		// The instance is built on the first successful call, and every caller shares one bean
		// reference. A SystemException from the constructor reaches the caller, and the next call
		// tries again.
		if (null == m_instance)
		{
			// The constructor does the remote lookup and creates the bean. Running it inside the
			// class lock means two threads racing on the first call cannot build two delegates.
			m_instance = new TermDefinitionServicesDelegate ();
		}
		// Every caller gets the same object, so all threads that use this delegate share one
		// m_bean reference.
		return m_instance;
	}

	/*
	 * Remote call wrappers for interface.  
	 *
	 * These will translate exceptions which cannot be sent back across the EJB/WS barrier.
	 */
	 
	public com.solmevex.webservices.services.termdefinition.AddLovsResponse addLovs (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.termdefinition.AddLovsData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, org.apache.axis.AxisFault
	{		
    	// The duration event is opened before the try, so the finally block can end it on every
    	// path, including thrown faults.
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::addLovs");		
		// Stays 0 when debug logging is off. The finally block checks the debug flag again before
		// it uses this value.
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			// Arguments go to the bean unchanged and without null checks, so the bean decides how
			// a null uc or data is treated.
			return m_bean.addLovs (uc,data);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			// fillInStackTrace returns Throwable, so the cast restores the declared fault type.
			// The same exception object is rethrown, and its trace now starts in this method
			// instead of in the remote call.
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e)
		{
			throw (com.solmevex.webservices.faults.DataValidationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			// The typed catches come before the RemoteException catch. A declared fault that is
			// also a RemoteException subtype therefore keeps its own type and is not converted.
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   // Any other remote failure is unwrapped and its cause rethrown when that cause is an
			   // AxisFault, with fillInStackTrace restarting its trace at this delegate. Otherwise
			   // the remote exception itself is converted to an AxisFault.
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			// Elapsed time is wall-clock milliseconds measured from m_startTime. For example, a
			// start at 1000 and an end at 1045 logs "total time = 45ms".
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::addLovs total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            // Runs on normal returns and on every exception, so each event opened above is ended
            // once.
            ed.endEvent ();		
		}
	}


	/**
	 * Follows the same wrapper pattern as addLovs. Compared with addLovs, the declared faults add
	 * DuplicateNameFault and CreateFault and drop DataValidationFault and ObjectNotFoundFault.
	 */
	public com.solmevex.webservices.types.domain.TermDefinitionReference create (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.termdefinition.CreateData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.CreateFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::create");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			// Returns the TermDefinitionReference that the bean gives back for the newly created
			// term definition.
			return m_bean.create (uc,data);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.DuplicateNameFault e)
		{
			// Kept as a separate catch so that a name clash reaches the caller as
			// DuplicateNameFault rather than a generic AxisFault.
			throw (com.solmevex.webservices.faults.DuplicateNameFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.CreateFault e)
		{
			throw (com.solmevex.webservices.faults.CreateFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   // As in addLovs, an AxisFault cause is rethrown, else the exception is converted.
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::create total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            // Ends the create event whether the call returned or threw.
            ed.endEvent ();		
		}
	}


	/**
	 * Works like addLovs, with the same four declared faults listed in a different order. The
	 * order of catches among them matters only if one fault type extends another.
	 */
	public com.solmevex.webservices.services.termdefinition.DeleteLovsResponse deleteLovs (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.termdefinition.DeleteLovsData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::deleteLovs");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			// The response object from the bean is returned to the caller unchanged.
			return m_bean.deleteLovs (uc,data);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e)
		{
			throw (com.solmevex.webservices.faults.DataValidationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   // Any RemoteException not matched by the four typed catches above goes through the
			   // shared conversion.
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::deleteLovs total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            ed.endEvent ();		
		}
	}


	/**
	 * Fetches one term definition by reference and declares three faults. Any other
	 * RemoteException from the bean reaches the toAxisFault handler.
	 */
	public com.solmevex.webservices.services.termdefinition.GetResponse get (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.types.domain.TermDefinitionReference reference) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::get");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			// No lookup happens in this delegate; resolving the reference is left entirely to the
			// bean.
			return m_bean.get (uc,reference);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::get total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            // The event name passed at construction, TermDefinitionServicesDelegate::get, is the
            // label under which this call's duration is recorded.
            ed.endEvent ();		
		}
	}


	/**
	 * Same as get, but the lookup is keyed by a TermDefinitionLabel, and the bean's
	 * GetBylabelResponse is returned as it is.
	 */
	public com.solmevex.webservices.services.termdefinition.GetBylabelResponse getByLabel (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.types.domain.TermDefinitionLabel reference) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::getByLabel");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			return m_bean.getByLabel (uc,reference);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			// A label that matches nothing surfaces here only if the bean throws
			// ObjectNotFoundFault. This delegate performs no check of its own.
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::getByLabel total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            ed.endEvent ();		
		}
	}


	/**
	 * Works like deleteLovs and declares the same four faults, with timing and the event name set
	 * for getLovs.
	 */
	public com.solmevex.webservices.services.termdefinition.GetLovsResponse getLovs (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.termdefinition.GetLovsData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::getLovs");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			return m_bean.getLovs (uc,data);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e)
		{
			throw (com.solmevex.webservices.faults.DataValidationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   // As in the other wrappers, this is the only route by which an undeclared remote
			   // failure leaves the method, and it always leaves as an AxisFault.
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::getLovs total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            ed.endEvent ();		
		}
	}


	/**
	 * Passes SearchData to the bean's search method and returns its SearchResponse. Empty or null
	 * criteria are handled, if at all, by the bean.
	 */
	public com.solmevex.webservices.services.termdefinition.SearchResponse search (com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.termdefinition.SearchData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault
	{		
    	com.emptoris.utility.PerfStats.EventDuration
        	ed = new com.emptoris.utility.PerfStats.EventDuration ("TermDefinitionServicesDelegate::search");		
		long m_startTime = 0;
		if (t_log.isDebugEnabled())
			m_startTime = System.currentTimeMillis();
		try
		{		
			return m_bean.search (uc,data);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e)
		{
			throw (com.solmevex.webservices.faults.AuthorizationFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e)
		{
			throw (com.solmevex.webservices.faults.ObjectNotFoundFault) e.fillInStackTrace();
		}
		catch (com.solmevex.webservices.faults.SystemFault e)
		{
			throw (com.solmevex.webservices.faults.SystemFault) e.fillInStackTrace();
		}
		catch (RemoteException	e)
		{   
			   throw RemoteFaults.toAxisFault(e);
		}
		finally
		{
			if (t_log.isDebugEnabled())
				t_log.debug ("com.solmevex.webservices.services.termdefinition.TermDefinitionServicesDelegate::search total time = "+(System.currentTimeMillis()-m_startTime)+"ms");
            // Closes the search event last, after the optional debug log line.
            ed.endEvent ();		
		}
	}


}
