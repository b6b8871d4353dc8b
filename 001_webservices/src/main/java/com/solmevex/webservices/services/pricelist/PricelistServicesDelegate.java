package com.solmevex.webservices.services.pricelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 * The type Pricelist delegate.
 */
public class PricelistServicesDelegate extends AbstractBusinessDelegate {
    private static final ILogger m_log = Logger.getLogger(PricelistServicesDelegate.class);
    private final IPricelistServices m_bean;
    /**
     * Built by the first successful getInstance call. A lookup or create failure in the
     * constructor surfaces from getInstance and is retried on the next call; all callers share
     * the single remote reference m_bean.
     */
    private static PricelistServicesDelegate m_instance;

    /**
     * Converts each lookup, create and remote failure into SystemException after logging, so
     * construction either yields a usable m_bean or fails outright.
     */
    private PricelistServicesDelegate()
        throws SystemException {
        try {
            IPricelistServicesHome home = (IPricelistServicesHome) getEJBHome();

            // A null home is treated like a lookup failure rather than left to fail later on first
            // use.
            if (home == null) {
                String msg = "Could not find IPricelistServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }
            m_bean = home.create();
        } catch (ServiceLocatorException e) {
            m_log.error(
                    "Could not locate IPricelistServicesHome home. Misconfigured system.",
                    e);
            throw new SystemException(e);
        } catch (CreateException e) {
            m_log.error(
                    "Could not create IPricelistServicesHome instance. Misconfigured system.",
                    e);
            throw new SystemException(e);
        } catch (RemoteException e) {
            m_log.error(
                    "Could not reach IPricelistServicesHome home. Networking problem?.",
                    e);
            throw new SystemException(e);
        }

        m_log.debug("PricelistServicesDelegate constructed.");
    }

    protected String getJNDIName() {
        return IPricelistServicesHome.JNDI_NAME;
    }

    protected Class getEJBHomeClass() {
        return IPricelistServicesHome.class;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     * @throws SystemException the system exception
     */
    public static synchronized PricelistServicesDelegate getInstance()
        throws SystemException {
        if (m_instance == null) {
            m_instance = new PricelistServicesDelegate();
        }
        return m_instance;
    }

    /**
     * Add entry to pricelist.
     *
     * @param uc   the UserContext
     * @param data the entry data
     * @return the result returned by the bean
     * @throws AuthorizationFault    Authorization fault exception
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.NonDeletableFault          the non deletable fault
     * @throws com.solmevex.webservices.faults.SystemFault      if any other problem happen;
     * @throws org.apache.axis.AxisFault the cause of a remote exception
     */
    public String addEntry(IUserInfo uc, AddEntryData data)
                             throws AuthorizationFault, DuplicateNameFault, NonDeletableFault, SystemFault, AxisFault {
               // The PerfStats event is ended in the finally block, so it is recorded on every
               // exit, including faults.
               PerfStats.EventDuration ed = new PerfStats.EventDuration(
               		"PricelistServicesDelegate::addEntry");
               // Stays 0 unless debug logging is enabled, and is only read under the same check in
               // finally.
               long m_startTime = 0L;
               if (t_log.isDebugEnabled()) {
               	m_startTime = System.currentTimeMillis();
               }
               try {
    			return m_bean.addEntry(uc, data);            
               } catch (AuthorizationFault e) {
            	// Rethrows the same fault object with its stack trace reset to this call site, so
            	// the logged trace points at the delegate caller.
            	throw (AuthorizationFault)e.fillInStackTrace();
            } catch (DuplicateNameFault e) {
            	throw (DuplicateNameFault)e.fillInStackTrace();
            } catch (NonDeletableFault e) {
			throw (NonDeletableFault)e.fillInStackTrace();
            } catch (ObjectNotFoundFault e) {
			throw (ObjectNotFoundFault)e.fillInStackTrace();
            } catch (SystemFault e) {
		    throw (SystemFault)e.fillInStackTrace();
            } catch (RemoteException e) {
			// An AxisFault cause is rethrown with a fresh stack trace. Any other remote failure
			// is wrapped in an AxisFault that keeps the original exception.
			throw RemoteFaults.toAxisFault(e);
            } finally {
                // Elapsed wall-clock time, logged only at debug level. For example, a call started
                // at 1000 ms and ending at 1250 ms logs "total time = 250ms".
                if (t_log.isDebugEnabled()) {
                	t_log.debug("com.solmevex.webservices.services.pricelist.PricelistServicesDelegate::addEntry total time = "
			+ ( System.currentTimeMillis() - m_startTime) + "ms");                            		
                }
                ed.endEvent();
            }   
    }

    /**
     * Create new price list.
     *
     * @param uc   the UserContext
     * @param d the data
     * @return the result returned by the bean
     * @throws AuthorizationFault    if the user doesn't have proper role
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.SystemFault      any other problem happen;
     * @throws org.apache.axis.AxisFault the cause of a remote exception
     */
    public String create(
                         IUserInfo uc, CreateData d)
                  throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault {
               // Same timing, fault-passthrough and RemoteException unwrapping pattern as
               // addEntry.
               PerfStats.EventDuration ed = new PerfStats.EventDuration(
               		"PricelistServicesDelegate::create");
               long m_startTime = 0L;
               if (t_log.isDebugEnabled()) {
               	m_startTime = System.currentTimeMillis();
               }
               try {
			return m_bean.create(uc, d);
            } catch (AuthorizationFault e) {
                throw (AuthorizationFault)e.fillInStackTrace();                  
            } catch (DuplicateNameFault e) {
		    throw (DuplicateNameFault)e.fillInStackTrace();
            } catch (SystemFault e) {
                 throw (SystemFault)e.fillInStackTrace();                  
            } catch (RemoteException e) {
			// As in addEntry, an AxisFault cause is propagated, otherwise the remote error is wrapped.
			throw RemoteFaults.toAxisFault(e);
            } finally {
                if (t_log.isDebugEnabled()) {
                	t_log.debug("com.solmevex.webservices.services.pricelist.PricelistServicesDelegate::create total time = "
			+ ( System.currentTimeMillis() - m_startTime) + "ms");                            		
                }
                ed.endEvent();
            }   
    }

    /**
     * Gets a pricelist.
     *
     * @param uc       the UserContext
     * @param priceLID the price list id
     * @return the get response
     * @throws AuthorizationFault      Authorization fault exception
     * @throws DuplicateNameFault      the duplicate name fault
     * @throws com.solmevex.webservices.faults.ObjectNotFoundFault       if id not found
     * @throws com.solmevex.webservices.faults.SystemFault        if any other problem happen;
     * @throws org.apache.axis.AxisFault the cause of a remote exception
     */
    public GetResponse get(
                                IUserInfo uc, String priceLID)
                         throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault, AxisFault {
               // Same pattern as addEntry. ObjectNotFoundFault is passed through unchanged as
               // well.
               PerfStats.EventDuration ed = new PerfStats.EventDuration(
               		"PricelistServicesDelegate::get");
               long m_startTime = 0L;
               if (t_log.isDebugEnabled()) {
               	m_startTime = System.currentTimeMillis();
               }
               try {
			return m_bean.get(uc, priceLID);
            } catch (AuthorizationFault e) {            
                 throw (AuthorizationFault)e.fillInStackTrace();             
            } catch (DuplicateNameFault e) {
		     throw (DuplicateNameFault)e.fillInStackTrace();
            } catch (ObjectNotFoundFault e) {
		     throw (ObjectNotFoundFault)e.fillInStackTrace();
            } catch (SystemFault e) {
                 throw (SystemFault)e.fillInStackTrace();                 
            } catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
            } finally {
                if (t_log.isDebugEnabled()) {
                	t_log.debug("com.solmevex.webservices.services.pricelist.PricelistServicesDelegate::get total time = "
			+ ( System.currentTimeMillis() - m_startTime) + "ms");                                      		
                }
                ed.endEvent();
            }   
    }

    /**
     * Searches pricelists.
     *
     * @param uc          the UserContext
     * @param d           the search data
     * @return the search response
     * @throws AuthorizationFault    Authorization fault exception
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.SystemFault      if any other problem happen;
     * @throws org.apache.axis.AxisFault the cause of a remote exception
     */
    public SearchResponse search(
                                 IUserInfo uc, SearchData d)
                          throws AuthorizationFault, DuplicateNameFault, SystemFault, AxisFault {
               // Same pattern as addEntry, without NonDeletableFault.
               PerfStats.EventDuration ed = new PerfStats.EventDuration(
               		"PricelistServicesDelegate::search");
               long m_startTime = 0L;
               if (t_log.isDebugEnabled()) {
               	m_startTime = System.currentTimeMillis();
               }
               try {
			return m_bean.search(uc, d);            
            } catch (AuthorizationFault e) {
                 throw (AuthorizationFault)e.fillInStackTrace();                  
            } catch (DuplicateNameFault e) {
		     throw (DuplicateNameFault)e.fillInStackTrace();
            } catch (SystemFault e) {
                 throw (SystemFault)e.fillInStackTrace();                  
            } catch (RemoteException e) {
			throw RemoteFaults.toAxisFault(e);
            } finally {
                if (t_log.isDebugEnabled()) {
                	t_log.debug("com.solmevex.webservices.services.pricelist.PricelistServicesDelegate::search total time = "
			+ ( System.currentTimeMillis() - m_startTime) + "ms");                    		
                }
                ed.endEvent();
            }   
    }
}
