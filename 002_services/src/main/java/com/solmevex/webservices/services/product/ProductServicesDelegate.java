/*
 * Singleton adapter that puts the product web-service contract on top of the local EJB, which it
 * looks up once through JNDI when the class loads. Each method follows the same pattern: start a
 * PerfStats event, forward to the bean, and map each checked infrastructure exception to the
 * matching fault with the same message. On success it then logs the elapsed milliseconds to the
 * Timing logger if that logger's debug level is on, and ends the event.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ECMEJBNameResolver;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ProductServicesDelegate
  implements IProductServicesWS
{
  /**
   * Shared timing logger; its debug level controls whether elapsed times are measured and written.
   */
  protected static final ILogger t_log = Logger.getLogger("Timing");
  private static final ILogger m_log = Logger.getLogger(ProductServicesDelegate.class);
  /**
   * Set only in the constructor and never replaced, so every call goes to the same bean reference.
   */
  private IProductServicesLocal m_localbean;
  /**
   * Created eagerly when the class initializes. Because a static initializer cannot throw checked
   * exceptions, SystemException must be unchecked, and a failed lookup turns into an
   * ExceptionInInitializerError that makes the class unusable.
   */
  private static final ProductServicesDelegate m_instance = new ProductServicesDelegate();
  private static final String localJndiName = "contracts/ProductServices/local";

  private ProductServicesDelegate()
    throws SystemException
  {
    this.m_localbean = null;

    try
    {
      Properties props = new Properties();
      // The naming provider URL comes from the providerURL property.
      props.put("java.naming.provider.url", PropMgr.getProperty("providerURL"));
      InitialContext m_initialContext = new InitialContext(props);
      // The JNDI name is resolved from the interface's canonical name, not taken from the fixed
      // constant above.
      String jndiName = ECMEJBNameResolver.getLocalEJBName(IProductServicesLocal.class.getCanonicalName());
      this.m_localbean = ((IProductServicesLocal)m_initialContext.lookup(jndiName));
    }
    catch (NamingException e) {
      // A failed lookup is logged and rethrown, so no instance is left holding a null bean.
      m_log.error("Could not lookup contracts/ProductServices/local EJB ", e);
      throw new SystemException(e);
    }
    m_log.debug("ProductServicesDelegate constructed.");
  }

  /**
   * Returns the instance built when the class loaded; nothing is created lazily, so no locking is
   * needed.
   */
  public static ProductServicesDelegate getInstance()
    throws SystemException
  {
    return m_instance;
  }

  public CreateResponse create(IUserInfo uc, CreateData data)
    throws AuthorizationFault, DuplicateNameFault, DataValidationFault, SystemFault
  {
    // The event is ended only when the bean call succeeds; a thrown fault skips both endEvent and
    // the timing log.
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::create");

    long m_startTime = 0L;
    // The start time is read only when timing debug is enabled; otherwise it stays 0 and no log
    // line is written.
    if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();

    CreateResponse res = null;
    try
    {
      res = this.m_localbean.create(uc, data);
    }
    catch (AuthorizationException e) {
      // Only the message carries over into the fault, not the cause or its stack trace; runtime
      // exceptions other than SystemException pass through unmapped.
      throw new AuthorizationFault(e.getMessage());
    }
    catch (DuplicateNameException e) {
      throw new DuplicateNameFault(e.getMessage());
    }
    catch (DataValidationException e) {
      throw new DataValidationFault(e.getMessage());
    }
    catch (SystemException e) {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled()) {
      t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::create total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    }

    ed.endEvent();
    return res;
  }

  /**
   * Same pattern as create, with ObjectNotFoundException mapped to ObjectNotFoundFault in place of
   * the data-validation mapping.
   */
  public GetResponse get(IUserInfo uc, String id)
    throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault
  {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::get");

    long m_startTime = 0L;
    if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();

    GetResponse res = null;
    try
    {
      res = this.m_localbean.get(uc, id);
    }
    catch (AuthorizationException e) {
      throw new AuthorizationFault(e.getMessage());
    }
    catch (DuplicateNameException e) {
      throw new DuplicateNameFault(e.getMessage());
    }
    catch (ObjectNotFoundException e) {
      throw new ObjectNotFoundFault(e.getMessage());
    }
    catch (SystemException e) {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled()) {
      t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    }

    ed.endEvent();
    return res;
  }

  /**
   * Search maps only the authorization, duplicate-name and system exceptions, matching its
   * declared faults.
   */
  public SearchResponse search(IUserInfo uc, SearchData data)
    throws AuthorizationFault, DuplicateNameFault, SystemFault
  {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::search");

    long m_startTime = 0L;
    if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();

    SearchResponse res = null;
    try
    {
      res = this.m_localbean.search(uc, data);
    }
    catch (AuthorizationException e) {
      throw new AuthorizationFault(e.getMessage());
    }
    catch (DuplicateNameException e) {
      throw new DuplicateNameFault(e.getMessage());
    }
    catch (SystemException e) {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled()) {
      t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::search total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    }

    ed.endEvent();
    return res;
  }

  /**
   * The only method that maps all five exception types; it has no response, so success is shown
   * only by not throwing.
   */
  public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, DataValidationFault, SystemFault
  {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ProductServicesDelegate::updateProperties");

    long m_startTime = 0L;
    if (t_log.isDebugEnabled()) m_startTime = System.currentTimeMillis();
    try
    {
      this.m_localbean.updateProperties(uc, data);
    }
    catch (AuthorizationException e) {
      throw new AuthorizationFault(e.getMessage());
    }
    catch (DuplicateNameException e) {
      throw new DuplicateNameFault(e.getMessage());
    }
    catch (ObjectNotFoundException e) {
      throw new ObjectNotFoundFault(e.getMessage());
    }
    catch (DataValidationException e) {
      throw new DataValidationFault(e.getMessage());
    }
    catch (SystemException e) {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled()) {
      t_log.debug("com.solmevex.webservices.services.product.ProductServicesDelegate::updateProperties total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
    }

    ed.endEvent();
  }
}
