/*
 * Forwards the two contract template searches from the web-service layer to a local EJB and turns
 * its checked exceptions into web-service faults. A single eagerly created instance looks up the
 * bean through JNDI once, during class initialization, and every later call reuses that reference.
 * Each search records a PerfStats event and, when the Timing logger is at debug level, logs the
 * elapsed milliseconds.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ECMEJBNameResolver;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ContractTemplateServicesDelegate implements IContractTemplateServicesWS
{
  protected final static ILogger t_log = Logger.getLogger( "Timing" );
  private static final ILogger m_log = Logger.getLogger( ContractTemplateServicesDelegate.class );
  /**
   * Set once by the constructor and read by both search methods; nothing reassigns it afterwards.
   */
  private IContractTemplateServicesLocal m_localbean = null;
  
  /**
   * Created when the class initializes, so the JNDI lookup runs before the first getInstance call
   * returns. A static initializer cannot throw a checked exception, so SystemException is
   * unchecked here, and a failed lookup stops the class from initializing at all.
   */
  private static final ContractTemplateServicesDelegate m_instance = new ContractTemplateServicesDelegate();
  
  /**
   * Used only in the error message; the lookup itself uses the name resolved from the local
   * interface.
   */
  private static final String localJndiName = "contracts/ContractTemplateServices/local";

  private ContractTemplateServicesDelegate() throws SystemException
  {
    try
    {
      Properties props = new Properties();
      // The provider URL comes from the "providerURL" property.
      props.put(Context.PROVIDER_URL, PropMgr.getProperty("providerURL"));
      InitialContext m_initialContext = new InitialContext(  props  );
      
      String jndiName = ECMEJBNameResolver.getLocalEJBName( IContractTemplateServicesLocal.class.getCanonicalName() );
      
      // Java cast approach
      m_localbean = (IContractTemplateServicesLocal) m_initialContext.lookup( jndiName );
    }
    catch( NamingException e )
    {
      m_log.error( "Could not lookup " + localJndiName + " EJB ", e );
      throw new SystemException( e );
    }
    m_log.debug( "ContractTemplateServicesDelegate constructed." );
  }
  
  /**
   * Returns the shared instance; nothing in this body itself throws.
   */
  public static ContractTemplateServicesDelegate getInstance() throws SystemException
  {
    return m_instance;
  }
  
  /* (non-Javadoc)
   * @see com.solmevex.webservices.services.contracttemplate.IContractTemplateServicesWS#search(com.solmevex.appfound.common.IUserInfo, com.solmevex.webservices.services.contracttemplate.SearchData)
   */
  public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault
  {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractTemplateServicesDelegate::search");

    long m_startTime = 0;
    // The clock is read only when timing is logged, so the start time stays 0 otherwise.
    if (t_log.isDebugEnabled())
    {
      m_startTime = System.currentTimeMillis();
    }
    SearchResponse res = null;

    try
    {
      res = m_localbean.search(uc, data);
    }
    catch (AuthorizationException e)
    {
      // Only the message is carried into the fault; the original exception and its stack trace are
      // not passed on.
      throw new AuthorizationFault(e.getMessage());
    }
    catch (SystemException e)
    {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled())
    {
      t_log.debug("com.solmevex.webservices.services.contracttemplate.ContractTemplateServicesDelegate::search total time = "
      + (System.currentTimeMillis() - m_startTime) + "ms");
    }
    // Both the timing log and endEvent run only when the bean call returns normally; a fault
    // leaves this method before either of them.
    ed.endEvent();
    return res;
  }

  /* (non-Javadoc)
   * @see com.solmevex.webservices.services.contracttemplate.IContractTemplateServicesWS#searchWithLineDefinitions(com.solmevex.appfound.common.IUserInfo, com.solmevex.webservices.services.contracttemplate.SearchData)
   */
  public SearchResponseWithLineDefinitions searchWithLineDefinitions(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault
  {
    PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractTemplateServicesDelegate::searchWithLineDefinitions");

    long m_startTime = 0;
    if (t_log.isDebugEnabled())
    {
      m_startTime = System.currentTimeMillis();
    }
    SearchResponseWithLineDefinitions res = null;

    try
    {
      // Same pattern as search, against the bean's line-definition search.
      res = m_localbean.searchWithLineDefinitions(uc, data);
    }
    catch (AuthorizationException e)
    {
      throw new AuthorizationFault(e.getMessage());
    }
    catch (SystemException e)
    {
      throw new SystemFault(e.getMessage());
    }

    if (t_log.isDebugEnabled())
    {
      t_log.debug("com.solmevex.webservices.services.contracttemplate.ContractTemplateServicesDelegate::searchWithLineDefinitions total time = "
      + (System.currentTimeMillis() - m_startTime) + "ms");
    }
    ed.endEvent();
    return res;
  }
}
