/*
 * Forwards each address web-service operation to a remote session bean and times every call. The
 * private constructor looks up the bean's home interface and creates one bean reference, using the
 * JNDI name and home class returned by getJNDIName and getEJBHomeClass. getInstance builds the
 * single shared delegate, and callers reach the operations through it. Each operation follows the
 * same steps: it opens a PerfStats event, records a start time when debug logging is on, and calls
 * the bean method of the same name. It then rethrows the declared faults with a fresh stack trace
 * and turns other RemoteExceptions into an AxisFault through RemoteFaults. A finally block logs
 * the elapsed time and ends the event.
 */
package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import org.apache.axis.AxisFault;

/**
 * AddressServicesDelegate class is the delegate for the address web
 * service.
 * 
 */
public class AddressServicesDelegate extends AbstractBusinessDelegate
{

   /**
    * Used only by the constructor, to record lookup and creation failures and the final
    * construction message.
    */
   private static final ILogger m_log = Logger
         .getLogger(AddressServicesDelegate.class);
   /**
    * Created once in the constructor and used by every operation for the life of the shared
    * instance.
    */
   private final IAddressServices m_bean;
   /**
    * Built by the first successful getInstance call. A failure there leaves it null, so the next
    * call retries the lookup.
    */
   private static AddressServicesDelegate m_instance;

   /**
    * Private, so instances come only from getInstance. Every failure path logs first and then
    * throws SystemException, so callers see a single exception type whatever went wrong during
    * setup.
    */
   private AddressServicesDelegate() throws SystemException
   {

      try
      {

         // A null home is handled as its own case, because it reaches here without any exception
         // that the catch blocks below could handle.
         IAddressServicesHome home = (IAddressServicesHome) getEJBHome();
         if (home == null)
         {
            final String msg = "Could not find IAddressServicesHome";
            m_log.error(msg);
            throw new com.solmevex.infra.common.SystemException(msg);
         }

         // Any exception from create leaves the final field unassigned and ends construction. The
         // bean reference therefore exists only once the home was found and create succeeded.
         m_bean = home.create();

      }
      catch (com.solmevex.infra.utility.ServiceLocatorException e)
      {
         m_log
               .error(
                     "Could not locate IAddressServicesHome home. Misconfigured system.",
                     e);
         throw new com.solmevex.infra.common.SystemException(e);
      }
      catch (javax.ejb.CreateException e)
      {
         m_log
               .error(
                     "Could not create IAddressServicesHome instance. Misconfigured system.",
                     e);
         throw new com.solmevex.infra.common.SystemException(e);
      }
      catch (java.rmi.RemoteException e)
      {
         m_log
               .error(
                     "Could not reach IAddressServicesHome home. Networking problem?.",
                     e);
         throw new com.solmevex.infra.common.SystemException(e);
      }

      // Reached only after the bean reference has been created.
      m_log.debug("AddressServicesDelegate constructed.");

   }

   /**
    * This method returns the actual JNDI name of the EJB being serviced.
    */
   protected String getJNDIName()
   {
      // Name under which the address session bean's home is looked up.
      return "solmevex.contracts.ejb.webservices.AddressServices";
   }

   /**
    * Returns the class of the EJB Home interface.
    */
   protected Class getEJBHomeClass()
   {
      return IAddressServicesHome.class;
   }

   /**
    * Returns the same instance on every call, building it on the first successful one.
    */
   public static synchronized AddressServicesDelegate getInstance()
         throws SystemException
   {
      // The method is synchronized, so two threads arriving together on the first call cannot both
      // construct a delegate.
      if (m_instance == null)
      {
         m_instance = new AddressServicesDelegate();
      }
      return m_instance;
   }

   /**
    * @param uc
    *           IUserInfo
    * @param data
    *           CreateData
    * @return CreateResponse
    * @throws AuthorizationFault
    * @throws CreateFault
    * @throws SystemFault
    * @throws AxisFault
    */
   public CreateResponse create(IUserInfo uc, CreateData data)
         throws AuthorizationFault, CreateFault, SystemFault, AxisFault
   {

      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::create");
      // Stays 0 when debug logging is off. The finally block reads it only under the same debug
      // check.
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {
         // The bean call is the only work in the method; the rest is timing and exception mapping.
         return m_bean.create(uc, data);
      }
      catch (AuthorizationFault e)
      {
         // fillInStackTrace resets the trace to this point and returns Throwable, so the cast back
         // to the caught type is needed. It cannot fail, because the object is the one just
         // caught.
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (CreateFault e)
      {
         throw (CreateFault) e.fillInStackTrace();
      }
      catch (SystemFault e)
      {
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (java.rmi.RemoteException e)
      {
         // Rethrows the AxisFault wrapped by the remote exception. A missing cause or a cause of
         // any other type is wrapped in a new AxisFault so the original failure is kept.
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::create total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         // Runs on every exit, normal or exceptional, so each profiling event that was opened is
         // also ended.
         ed.endEvent();
      }

   }

   /**
    * This method delegates to the bulk create method on the business object.
    * 
    * @param uc
    *           IUserInfo
    * @param data
    *           CreateData
    * @return CreateResponse
    * @throws AxisFault
    */
   public CreateResponse createBulk(IUserInfo uc, CreateData data)
         throws AxisFault
   {
      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::createBulk");
      // Same timing scheme as create: the start time is taken only when debug logging is on.
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {
         return m_bean.createBulk(uc, data);
      }
      catch (AxisFault e)
      {
         // AxisFault extends java.rmi.RemoteException, so it must be caught before the
         // RemoteException clause. An AxisFault thrown by the bean is rethrown as it is rather
         // than wrapped again by RemoteFaults.
         throw (AxisFault) e.fillInStackTrace();
      }
      catch (java.rmi.RemoteException e)
      {
         // Any other remote failure, such as a transport error, becomes an AxisFault. This keeps
         // the method's declared throws limited to AxisFault.
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::createBulk total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         // Ends the profiling event even when the bean call fails.
         ed.endEvent();
      }

   }

   /**
    * 
    * @param uc
    *           IUserInfo
    * @param id
    *           String
    * @throws AuthorizationFault
    * @throws NonDeletableFault
    * @throws SystemFault
    * @throws AxisFault
    */
   public void delete(IUserInfo uc, String id)
         throws AuthorizationFault, NonDeletableFault, SystemFault,
         AxisFault
   {
      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::delete");
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {
         // Returns nothing. Success is signalled only by the absence of an exception.
         m_bean.delete(uc, id);
      }
      catch (AuthorizationFault e)
      {
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (NonDeletableFault e)
      {
         // A NonDeletableFault reaches the client as its own fault type rather than being folded
         // into the generic AxisFault path.
         throw (NonDeletableFault) e.fillInStackTrace();
      }
      catch (SystemFault e)
      {
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (java.rmi.RemoteException e)
      {
         // Remote failures other than the three declared faults end up here.
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::delete total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }

   /**
    * 
    * @param uc
    *           IUserInfo
    * @param id
    *           String
    * @return GetResponse
    * @throws ObjectNotFoundFault
    * @throws AuthorizationFault
    * @throws SystemFault
    * @throws AxisFault
    */
   public GetResponse get(IUserInfo uc, String id)
         throws ObjectNotFoundFault, AuthorizationFault, SystemFault,
         AxisFault
   {
      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::get");
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {

         // The response comes straight from the bean, so a missing address is reported by the bean
         // as ObjectNotFoundFault, not as a null result.
         return m_bean.get(uc, id);

      }
      catch (ObjectNotFoundFault e)
      {
         // ObjectNotFoundFault keeps its own type so clients can tell a missing id apart from
         // authorization and system errors.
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
      catch (java.rmi.RemoteException e)
      {
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::get total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }

   /**
    * 
    * @param uc
    *           IUserInfo
    * @param data
    *           SearchData
    * @return SearchResponse
    * @throws AuthorizationFault
    * @throws SystemFault
    * @throws AxisFault
    */
   public SearchResponse search(IUserInfo uc, SearchData data)
         throws AuthorizationFault, SystemFault, AxisFault
   {
      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::search");
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {
         // Only authorization and system faults are declared for search, so every other remote
         // failure goes through RemoteFaults.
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
      catch (java.rmi.RemoteException e)
      {
         // Converts remote failures that are not declared faults into an AxisFault.
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::search total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }

   /**
    * 
    * @param uc
    *           IUserInfo
    * @param data
    *           UpdatePropertiesData
    * @throws AuthorizationFault
    * @throws ObjectNotFoundFault
    * @throws DataValidationFault
    * @throws SystemFault
    * @throws AxisFault
    */
   public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
         throws AuthorizationFault, ObjectNotFoundFault,
         DataValidationFault, SystemFault, AxisFault
   {
      // profiling adjunct
      PerfStats.EventDuration ed = new PerfStats.EventDuration(
            "AddressServicesDelegate::updateProperties");
      long m_startTime = 0;
      if (t_log.isDebugEnabled())
      {
         m_startTime = System.currentTimeMillis();
      }

      try
      {
         // Only the properties carried in the update data are sent; the delegate does not inspect
         // or validate them.
         m_bean.updateProperties(uc, data);
      }
      catch (AuthorizationFault e)
      {
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (ObjectNotFoundFault e)
      {
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch (DataValidationFault e)
      {
         // Validation failures found by the bean are passed through with their own fault type.
         throw (DataValidationFault) e.fillInStackTrace();
      }
      catch (SystemFault e)
      {
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (java.rmi.RemoteException e)
      {
         throw RemoteFaults.toAxisFault(e);
      }
      finally
      {
         if (t_log.isDebugEnabled())
         {
            t_log
                  .debug("com.solmevex.webservices.services.organization.address.AddressServicesDelegate::updateProperties total time = "
                        + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         // Ends the profiling event on every exit path, as in the other operations.
         ed.endEvent();
      }
   }

}
