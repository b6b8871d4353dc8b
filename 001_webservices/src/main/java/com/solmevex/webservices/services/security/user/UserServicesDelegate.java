/*
 * Client-side wrapper around the remote user services bean. getInstance builds one shared
 * delegate, whose constructor looks up the EJB home and creates the bean that every later call
 * reuses. Each business method forwards to the bean and rethrows declared faults with a fresh
 * stack trace. Other RemoteExceptions become AxisFaults. Every call is timed by a PerfStats event
 * and, when debug logging is on, by a logged duration.
 */
package com.solmevex.webservices.services.security.user;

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

public class UserServicesDelegate extends AbstractBusinessDelegate {

  private final static ILogger				m_log			= Logger.getLogger(UserServicesDelegate.class);

  /**
   * Created once in the constructor and shared by all callers of the singleton.
   */
  private final IUserServices				m_bean;

  /**
   * Built by the first successful getInstance call. A failed lookup surfaces from getInstance,
   * and the next call tries again.
   */
  private static UserServicesDelegate	m_instance;

  private UserServicesDelegate() throws SystemException {
    try {
      // The inherited lookup uses getJNDIName and getEJBHomeClass below; a null result is turned
      // into a SystemException.
      IUserServicesHome home = (IUserServicesHome)getEJBHome();
      if (home == null) {
        String msg = "Could not find IUserServicesHome";
        m_log.error(msg);
        throw new SystemException(msg);
      }
      m_bean = home.create();
    } catch (ServiceLocatorException se) {
      m_log.error("Could not locate IUserServicesHome home. Misconfigured system.", se);
      throw new SystemException(se);
    } catch (CreateException ce) {
      m_log.error("Could not create IUserServicesHome instance. Misconfigured system.", ce);
      throw new SystemException(ce);
    } catch (RemoteException re) {
      m_log.error("Could not reach IUserServicesHome home. Networking problem?.", re);
      throw new SystemException(re);
    }

    m_log.debug("UserServicesDelegate constructed.");
  }

  protected String getJNDIName() {
    return IUserServicesHome.JNDI_NAME;
  }

  protected Class getEJBHomeClass() {
    return IUserServicesHome.class;
  }

  /**
   * Synchronized so that concurrent first calls construct only one delegate.
   */
  public static synchronized UserServicesDelegate getInstance() throws SystemException {
    if (m_instance == null) {
      m_instance = new UserServicesDelegate();
    }
    return m_instance;
  }

  /**
   * Creates a user.
   */
  public CreateResponse create(IUserInfo service_data, CreateData create_data) throws AuthorizationFault, SystemFault, DuplicatedLoginFault, PasswordChangeFault, DataValidationFault, AxisFault {
    // The event is started before the call and ended in the finally block, so it is recorded on
    // success and on every failure.
    PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::create");
    // Stays 0 unless debug logging is enabled; the timing line is printed only under that same
    // check.
    long m_startTime = 0;
    if (t_log.isDebugEnabled()) {
      m_startTime = System.currentTimeMillis();
    }
    try {
      return m_bean.create(service_data, create_data);
    } catch (AuthorizationFault e) {
      // fillInStackTrace resets the trace to this point and returns Throwable, so the cast
      // restores the declared type.
      throw (AuthorizationFault)e.fillInStackTrace();
    } catch (SystemFault e) {
      throw (SystemFault)e.fillInStackTrace();
    } catch (DuplicatedLoginFault e) {
        throw (DuplicatedLoginFault)e.fillInStackTrace();
    } catch (PasswordChangeFault e) {
        throw (PasswordChangeFault)e.fillInStackTrace();
    } catch (DataValidationFault e) {
        throw (DataValidationFault)e.fillInStackTrace();
    } catch (RemoteException e) {
      // A remote failure is rethrown as its AxisFault cause when there is one, else wrapped in an AxisFault.
      throw RemoteFaults.toAxisFault(e);
    } finally {
      if (t_log.isDebugEnabled()) {
        t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::create total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
      }
      ed.endEvent();
    }
  }

  /**
   * This services return a user base on identifier is provide.
   */
  public GetResponse get(IUserInfo service_data, GetData data) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, AxisFault {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::get");
    long m_startTime = 0;
    if (t_log.isDebugEnabled()) {
      m_startTime = System.currentTimeMillis();
    }
    try {
      // The bean's result is returned as is; the delegate does not convert it.
      return m_bean.get(service_data, data);
    } catch (ObjectNotFoundFault e) {
      throw (ObjectNotFoundFault)e.fillInStackTrace();
    } catch (AuthorizationFault e) {
      throw (AuthorizationFault)e.fillInStackTrace();
    } catch (SystemFault e) {
      throw (SystemFault)e.fillInStackTrace();
    } catch (RemoteException e) {
      // Any RemoteException that is not one of the faults caught above ends here.
      throw RemoteFaults.toAxisFault(e);
    } finally {
      if (t_log.isDebugEnabled()) {
        t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
      }
      ed.endEvent();
    }
  }

  /**
   * This service updates the user properties.
   */
  public void updateProperties(IUserInfo service_data, UpdatePropertiesData data) throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, AxisFault {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::updateProperties");
    long m_startTime = 0;
    if (t_log.isDebugEnabled()) {
      m_startTime = System.currentTimeMillis();
    }
    try {
      // There is no result; success is signalled only by returning without a fault.
      m_bean.updateProperties(service_data, data);
    } catch (AuthorizationFault e) {
      throw (AuthorizationFault)e.fillInStackTrace();
    } catch (ObjectNotFoundFault e) {
      throw (ObjectNotFoundFault)e.fillInStackTrace();
    } catch (DuplicateNameFault e) {
      throw (DuplicateNameFault)e.fillInStackTrace();
    } catch (SystemFault e) {
      throw (SystemFault)e.fillInStackTrace();
    } catch (RemoteException e) {
      throw RemoteFaults.toAxisFault(e);
    } finally {
      if (t_log.isDebugEnabled()) {
        t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::updateProperties total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
      }
      // Ends the PerfStats event on every path, matching the start before the try.
      ed.endEvent();
    }
  }

}
