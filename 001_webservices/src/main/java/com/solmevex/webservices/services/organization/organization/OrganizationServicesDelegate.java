/*
 * Forwards organization web-service operations to one remote session bean, timing each call and
 * reshaping its failures for the Axis layer. The private constructor looks up the bean home and
 * creates a single remote reference. Any lookup, creation or network failure becomes a
 * SystemException, and getInstance shares the one delegate built on the first successful call.
 * Each public operation opens a PerfStats event and reads a start time when debug logging is on.
 * It then calls the matching bean method and rethrows that method's declared faults with a
 * refreshed stack. Other remote failures pass through RemoteFaults.toAxisFault, and finally logs
 * the elapsed time and closes the event.
 */
package com.solmevex.webservices.services.organization.organization;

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
import com.solmevex.webservices.faults.IndividualsInUseFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.faults.UserTaskHolderFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * Callers reach this class only through getInstance, because the constructor is private. Every
 * operation calls the same m_bean reference, so all threads share one remote reference. A new
 * operation should copy the existing pattern with the bean method's exact signature and fault
 * list, keeping the specific fault catches above the RemoteException catch.
 */
public class OrganizationServicesDelegate extends AbstractBusinessDelegate
{
    /**
     * Logger instance.
     */
    private static final ILogger m_log = Logger
            .getLogger(OrganizationServicesDelegate.class);
    
    /**
     * Remote interface of the bean.
     */
    private final IOrganizationServices m_bean;   
  
    /**
     * Singleton instance of this class.
     */
    private static OrganizationServicesDelegate m_instance;
    
    /**
     * Constructor.
     * 
     * @throws SystemException
     *             If JNDI context cannot be obtained, JNDI home cannot be
     *             looked up or the necessary remote interfaces cannot be
     *             created.
     */
    private OrganizationServicesDelegate() throws SystemException
    {
        // Each path through this block either assigns the final m_bean or throws, as the compiler
        // requires. A delegate without a bean reference therefore never reaches m_instance.
        try
        {
            // getEJBHome comes from the base class. The cast assumes the returned home implements
            // IOrganizationServicesHome. Any other type would raise a ClassCastException, and none
            // of the catch clauses below handle it.
            final IOrganizationServicesHome home = (IOrganizationServicesHome) getEJBHome();
            // A missing home is reported at once as a configuration error. Otherwise it would fail
            // later at create() with a less informative NullPointerException.
            if (home == null)
            {
                final String msg = "Could not find IOrganizationServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            // This is the one remote reference every operation in this class uses. The EJB
            // create() call is what can raise CreateException or RemoteException, both handled
            // below.
            m_bean = home.create();
        } catch (ServiceLocatorException e)
        {
            m_log
                    .error(
                            "Could not locate IOrganizationServicesHome home. Misconfigured system.",
                            e);
            // This branch handles a failed home lookup. The error is logged here and the
            // ServiceLocatorException is wrapped in a SystemException, so getInstance callers deal
            // with one exception type and m_instance stays null for a retry.
            throw new SystemException(e);
        } catch (CreateException e)
        {
            m_log
                    .error(
                            "Could not create IOrganizationServicesHome instance. Misconfigured system.",
                            e);
            // This branch handles a home that was found but whose create() refused to build a bean
            // instance. It is logged and wrapped the same way as the lookup failure.
            throw new SystemException(e);
        } catch (RemoteException e)
        {
            m_log
                    .error(
                            "Could not reach IOrganizationServicesHome home. Networking problem?.",
                            e);
            // This branch handles a network failure talking to the home. It is wrapped in the same
            // SystemException type, so callers cannot tell it from a configuration failure except
            // by the wrapped exception.
            throw new SystemException(e);
        }
        
        // Only reached when m_bean was assigned, so this message confirms the delegate is fully
        // usable.
        m_log.debug("OrganizationServicesDelegate constructed.");
    }
    
    /**
     * Returns the JNDI name of the bean home.
     * 
     * @return The JNDI name of the bean home.
     */
    @Override
    protected String getJNDIName()
    {
        // This string is the only place this class names the bean's JNDI binding. Changing it
        // changes which deployed bean every operation reaches.
        return "solmevex.contracts.ejb.webservices.OrganizationServices";
    }
    
    /**
     * Returns the class of the bean home.
     * 
     * @return The class of the bean home.
     */
    @Override
    protected Class getEJBHomeClass()
    {
        // Names the home type. It has to agree with the cast to IOrganizationServicesHome in the
        // constructor.
        return IOrganizationServicesHome.class;
    }

    /**
     * Returns the instance of this class.
     * 
     * @return The instance of this class.
     */
    public static synchronized OrganizationServicesDelegate getInstance() throws SystemException
    {
        // Builds the instance on the first successful call; if the constructor throws, the next
        // call tries again.
        if (m_instance == null)
        {
            // getInstance is synchronized, so two concurrent first callers cannot both run the
            // constructor and create two remote bean references. If the constructor throws, the
            // assignment never happens.
            m_instance = new OrganizationServicesDelegate();
        }
        return m_instance;
    }

    /**
     * Returns the bean's AddAddressResponse unchanged. AuthorizationFault, ObjectNotFoundFault and
     * SystemFault keep their own types, and any other remote failure comes out as an AxisFault.
     */
    public AddAddressResponse addAddress(
        IUserInfo uc,
        AddAddressData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::addAddress");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only when debug logging is enabled, so with logging off the call pays
      // for no time lookup. The finally block checks the same flag before it uses m_startTime.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The bean call's result is fixed before finally runs. The timing log and endEvent
        // therefore follow the remote call whether it returns or throws.
        return m_bean.addAddress(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        // fillInStackTrace replaces the fault's stack with the current one in this delegate and
        // returns the same object. The cast is needed because fillInStackTrace is typed as
        // Throwable, and without it the throws clause would not cover the rethrow.
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        // Same rethrow as above. The type, message and any data on the fault object are kept, and
        // only its stack trace changes.
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        // SystemFault is caught explicitly before RemoteException. Java tries catch clauses top to
        // bottom, so a fault type that is also a RemoteException must sit above the general clause
        // to avoid being converted.
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Any other remote failure that wraps an AxisFault has its cause rethrown with a refreshed
        // stack trace. A failure with no cause, or a cause of another type, is itself turned into
        // an AxisFault so the original remote error reaches the caller.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Example: a start time of 1,000 ms and a finish at 1,250 ms give the log line "addAddress
        // total time = 250ms". With debug off, neither clock call happens.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::addAddress total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Alias version of addAddress with the same three declared faults. The AddAliasData request
     * goes to the bean's addAlias, and its AddAliasResponse comes back as is.
     */
    public AddAliasResponse addAlias(
        IUserInfo uc,
        AddAliasData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::addAlias");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is taken only under debug logging, which matches the guarded log in the
      // finally block below.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // A remote call on the shared bean reference. A fault raised by the bean arrives here as
        // an exception and is sorted by the catch clauses that follow.
        return m_bean.addAlias(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        // The authorization failure is rethrown with this delegate's stack so the trace points at
        // the web-service path that called it.
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        // SystemFault must stay above the RemoteException clause below. Moving the general clause
        // up would send this fault through toAxisFault, or fail to compile if the fault subclasses
        // RemoteException.
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures not matched above go through the same conversion as in addAddress.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // The guard repeats the earlier debug check, so the elapsed-time subtraction and string
        // building are skipped when debug logging is off.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::addAlias total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Unlike the other add operations, this returns a plain String from the bean. It also declares
     * IndividualsInUseFault, so callers must handle four specific faults besides AxisFault.
     */
    public String addContact(
        IUserInfo uc,
        AddContactData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  IndividualsInUseFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::addContact");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is recorded under the same debug condition used in the finally block.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The String result passes straight to the caller without checks, so a null from the bean
        // comes back as null.
        return m_bean.addContact(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(IndividualsInUseFault e2)
      {
        // IndividualsInUseFault is specific to this operation. It is rethrown with its type intact
        // so callers can react to it separately from a not-found or authorization failure.
        throw (IndividualsInUseFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        // This catch sits above RemoteException so a SystemFault is not turned into a generic
        // AxisFault.
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures that match none of the four specific faults above are converted here.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed milliseconds for addContact when debug logging is on.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::addContact total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Phone version of addAddress. It returns the bean's AddPhoneResponse and declares the same
     * three faults.
     */
    public AddPhoneResponse addPhone(
        IUserInfo uc,
        AddPhoneData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::addPhone");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only under debug logging, so timing costs nothing otherwise.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The response is returned only when the bean call succeeds. Every failure leaves through
        // one of the catches below after the finally block.
        return m_bean.addPhone(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // This conversion is the last catch, reached only by RemoteExceptions that are not one of
        // the three declared faults.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Elapsed time is logged for addPhone when debug is enabled. ed.endEvent runs regardless
        // of the debug setting.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::addPhone total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Adds a relationship through the bean and returns its AddRelationshipResponse. The faults and
     * their handling match addAddress.
     */
    public AddRelationshipResponse addRelationship(
        IUserInfo uc,
        AddRelationshipData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::addRelationship");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The same debug-only start time as the other operations.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The AddRelationshipData request is passed to the bean without checks here, so any
        // validation happens on the bean side.
        return m_bean.addRelationship(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures become AxisFault as in the other operations.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for addRelationship. Example: a start at 5,000 ms and a finish at 5,040 ms
        // give 40ms.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::addRelationship total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Creates one organization from CreateData. Besides authorization and system faults, it passes
     * DuplicateNameFault through with its type intact so a name clash can be told apart from other
     * errors.
     */
    public CreateResponse create(
        IUserInfo uc,
        CreateData data)
        throws  AuthorizationFault,  DuplicateNameFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::create");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time, matching the guarded log below.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // Returns the bean's CreateResponse directly.
        return m_bean.create(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(DuplicateNameFault e2)
      {
        // DuplicateNameFault sits between the other two specific faults. Its position only needs
        // to stay above the RemoteException clause.
        throw (DuplicateNameFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Other remote failures are converted to AxisFault here.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for create when debug is on.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::create total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Calls the createBulk method on the organization service EJB on the server
     */
    public CreateResponse createBulk(
        IUserInfo uc,
        OrganizationCreateData data)
        throws  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::createBulk");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is read only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // createBulk takes OrganizationCreateData but returns the same CreateResponse type as
        // create. Its only declared failure is AxisFault.
        return m_bean.createBulk(uc,data);
            }
      catch(AxisFault e2)
      {
        // AxisFault is itself a RemoteException subtype in Axis, so this clause must come before
        // the RemoteException clause. Otherwise the code would not compile, because the later
        // clause would be unreachable. An AxisFault from the bean keeps its type and only gets a
        // new stack.
        throw (AxisFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Only non-AxisFault remote failures reach this conversion.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for createBulk, guarded like the others.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::createBulk total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Deletes by id and returns nothing. NonDeletableFault is listed first and passes through
     * unchanged, so callers can tell a refused delete apart from a missing permission.
     */
    public void delete(
        IUserInfo uc,
        String id)
        throws  NonDeletableFault,  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::delete");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time, matching the guarded log below.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void remote call. Success is signalled only by the absence of an exception.
        m_bean.delete(uc,id);
           
        
        // The explicit return only ends the try block. The finally block still runs before control
        // returns to the caller.
        return;
            }
      catch(NonDeletableFault e2)
      {
        // NonDeletableFault is rethrown with this delegate's stack and its original type.
        throw (NonDeletableFault)  e2.fillInStackTrace();
      }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures other than the three declared faults become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for delete under debug.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::delete total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Fetches one organization by its String id. ObjectNotFoundFault is passed through for an
     * unknown id, and the bean's GetResponse is returned as is.
     */
    public GetResponse get(
        IUserInfo uc,
        String id)
        throws  ObjectNotFoundFault,  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::get");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Start time recorded only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The id goes to the bean unchanged. How an empty or null id is handled is left to the
        // bean.
        return m_bean.get(uc,id);
            }
      catch(ObjectNotFoundFault e2)
      {
        // ObjectNotFoundFault keeps its type, so callers can handle a missing organization
        // separately.
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures are converted to AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for get.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::get total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Same id-based lookup and fault set as get, but it calls the bean's getProperties and returns
     * GetPropertiesResponse.
     */
    public GetPropertiesResponse getProperties(
        IUserInfo uc,
        String id)
        throws  ObjectNotFoundFault,  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::getProperties");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The bean's response is passed back without changes.
        return m_bean.getProperties(uc,id);
            }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Other remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for getProperties under debug.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::getProperties total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Runs the organization selector query. It declares only authorization and system faults, so a
     * not-found result is not raised as a fault by this method.
     */
    public OrgSelectorResponse orgSelector(
        IUserInfo uc,
        OrgSelectorData data)
        throws  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::orgSelector");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time for orgSelector.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // Returns OrgSelectorResponse from the bean as is.
        return m_bean.orgSelector(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures other than AuthorizationFault and SystemFault are converted here.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for orgSelector.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::orgSelector total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Removes an address. Success returns nothing, and failure is reported through the three
     * declared faults or an AxisFault.
     */
    public void removeAddress(
        IUserInfo uc,
        RemoveAddressData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::removeAddress");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Start time recorded only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void remote call, so no result is checked. Completion without an exception counts as
        // success.
        m_bean.removeAddress(uc,data);
           
        
        // The finally block still runs after this return.
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for removeAddress under debug.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::removeAddress total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Removes an alias, with the same void shape and fault set as removeAddress.
     */
    public void removeAlias(
        IUserInfo uc,
        RemoveAliasData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::removeAlias");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is read only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards RemoveAliasData to the bean unchanged.
        m_bean.removeAlias(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures are converted to AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for removeAlias.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::removeAlias total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Removes a contact. This is the only operation declaring UserTaskHolderFault, which passes
     * through with its type intact alongside the usual authorization, not-found and system faults.
     */
    public void removeContact(
        IUserInfo uc,
        RemoveContactData data)
        throws  AuthorizationFault,  UserTaskHolderFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::removeContact");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time for removeContact.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void call. The specific refusal reasons arrive as the faults caught below.
        m_bean.removeContact(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(UserTaskHolderFault e2)
      {
        // UserTaskHolderFault is rethrown as its own type rather than converted. It must stay
        // above the RemoteException clause for that.
        throw (UserTaskHolderFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures not among the four declared faults become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for removeContact under debug.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::removeContact total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Removes a phone. The void shape and the three faults match removeAddress.
     */
    public void removePhone(
        IUserInfo uc,
        RemovePhoneData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::removePhone");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards RemovePhoneData to the bean.
        m_bean.removePhone(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures are converted.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for removePhone.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::removePhone total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Removes a relationship with the same pattern and faults as the other remove operations.
     */
    public void removeRelationship(
        IUserInfo uc,
        RemoveRelationshipData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::removeRelationship");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void remote call on the shared bean.
        m_bean.removeRelationship(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for removeRelationship.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::removeRelationship total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Searches organizations using SearchData. Only authorization and system faults are declared,
     * so an empty result comes back in the SearchResponse rather than as a fault.
     */
    public SearchResponse search(
        IUserInfo uc,
        SearchData data)
        throws  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::search");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is read only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // Returns the bean's SearchResponse unchanged.
        return m_bean.search(uc,data);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Other remote failures are converted to AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for search.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::search total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Looks up by a UUID string and returns SearchSynchUUIDResponse. Like search, it declares no
     * not-found fault.
     */
    public SearchSynchUUIDResponse searchUUID(
        IUserInfo uc,
        String uuid)
        throws  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::searchUUID");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time for searchUUID.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The uuid string is passed to the bean unchanged.
        return m_bean.searchUUID(uc,uuid);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for searchUUID.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::searchUUID total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates an address. It is void and raises the same three faults as the add and remove
     * address operations.
     */
    public void updateAddress(
        IUserInfo uc,
        UpdateAddressData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateAddress");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards UpdateAddressData to the bean.
        m_bean.updateAddress(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures are converted.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for updateAddress.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateAddress total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates a contact with the void shape and the three usual faults.
     */
    public void updateContact(
        IUserInfo uc,
        UpdateContactData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateContact");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void remote call. Success means no exception was thrown.
        m_bean.updateContact(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Other remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for updateContact.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateContact total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates several custom properties at once. Besides the usual three, it declares
     * DataValidationFault for rejected values.
     */
    public void updateCustomProperties(
        IUserInfo uc,
        UpdateCustomPropertiesData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  DataValidationFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateCustomProperties");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Start time recorded only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards UpdateCustomPropertiesData to the bean unchanged.
        m_bean.updateCustomProperties(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch(DataValidationFault e2)
      {
        // DataValidationFault is caught after SystemFault. The only order that matters is that it
        // stays above the RemoteException clause, so it keeps its type.
        throw (DataValidationFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for updateCustomProperties.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateCustomProperties total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Single-property counterpart of updateCustomProperties. Unlike the plural form, it declares
     * no DataValidationFault.
     */
    public void updateCustomProperty(
        IUserInfo uc,
        UpdateCustomPropertyData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateCustomProperty");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards UpdateCustomPropertyData to the bean.
        m_bean.updateCustomProperty(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Unmatched remote failures are converted to AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for updateCustomProperty.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateCustomProperty total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
    * Calls the updateFastLoadedOrganizations method on the organization service EJB
    * 
    * @param uc the IUserInfo object of the logged in user
    * @param requestData the fast load request data
    * @return UpdateFastloadedOrganizationsResponse the response of the operation
    */
    public UpdateFastloadedOrganizationsResponse updateFastLoadedOrganizations(
        IUserInfo uc,
        String requestData)
        throws  AuthorizationFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateFastLoadedOrganizations");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The request arrives as a raw String and goes to the bean unchanged. Parsing and
        // validation of requestData are left to the bean.
        return m_bean.updateFastLoadedOrganizations(uc,requestData);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remote failures other than the two declared faults become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for updateFastLoadedOrganizations.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateFastLoadedOrganizations total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates a phone, with the same void shape and fault set as updateAddress.
     */
    public void updatePhone(
        IUserInfo uc,
        UpdatePhoneData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updatePhone");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The clock is read only under debug logging.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // Forwards UpdatePhoneData to the bean.
        m_bean.updatePhone(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures are converted.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for updatePhone.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updatePhone total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates core properties and declares the widest fault set here: authorization, not-found,
     * duplicate name, system and data validation. Each keeps its own type for the caller.
     */
    public void updateProperties(
        IUserInfo uc,
        UpdatePropertiesData data)
        throws  AuthorizationFault,  ObjectNotFoundFault,  DuplicateNameFault,  SystemFault,  DataValidationFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateProperties");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // Debug-only start time for updateProperties.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
      
        // A void remote call. A rename that clashes arrives as DuplicateNameFault, and bad values
        // arrive as DataValidationFault.
        m_bean.updateProperties(uc,data);
           
        
        return;
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(DuplicateNameFault e2)
      {
        // DuplicateNameFault is rethrown as its own type, as in create.
        throw (DuplicateNameFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch(DataValidationFault e2)
      {
        // DataValidationFault is rethrown with its type kept.
        throw (DataValidationFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Only remote failures outside the five declared faults reach this conversion.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Timing log for updateProperties.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateProperties total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
    
    
    /**
     * Updates UUID data from UpdateUUIDRequestData and returns the bean's UpdateSynchUUIDResponse.
     * Unlike searchUUID, it also declares ObjectNotFoundFault.
     */
    public UpdateSynchUUIDResponse updateUUID(
        IUserInfo uc,
        UpdateUUIDRequestData uuidRequestData)
        throws  AuthorizationFault,  ObjectNotFoundFault,  SystemFault,  AxisFault
    {
      // create an event so we can track org. service performance statistics
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "OrganizationServicesDelegate::updateUUID");
      
      // measure organization service performance
      long m_startTime = 0L;    
      // The start time is read only when debug logging is enabled.
      if (t_log.isDebugEnabled())
      {
        m_startTime = System.currentTimeMillis();
      }
      
      try
      {
        // The response is returned unchanged once the bean call succeeds.
        return m_bean.updateUUID(uc,uuidRequestData);
            }
      catch(AuthorizationFault e2)
      {
        throw (AuthorizationFault)  e2.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e2)
      {
        throw (ObjectNotFoundFault)  e2.fillInStackTrace();
      }
      catch(SystemFault e2)
      {
        throw (SystemFault)  e2.fillInStackTrace();
      }
      catch (RemoteException e)
      {
        // Remaining remote failures become AxisFault.
        throw RemoteFaults.toAxisFault(e);
      } finally
      {
        // Logs elapsed time for updateUUID. ed.endEvent then closes the PerfStats event whatever
        // the debug setting.
        if (t_log.isDebugEnabled())
        {
          t_log.debug("com.solmevex.webservices.services.organization.organization.OrganizationServicesDelegate::updateUUID total time = " 
              + (System.currentTimeMillis() - m_startTime) + "ms");
        }
        // end the event tracking the service call
        ed.endEvent();
      }
    }
  
}
