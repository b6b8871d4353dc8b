/*
 * Forwards contract web-service operations to one remote bean, which is obtained once and shared
 * through a lazily built singleton. getInstance must succeed before any operation can run, because
 * the constructor it calls looks up the bean home and creates the bean into m_bean. Each public
 * operation passes the caller's IUserInfo and request object to the bean method of the same name
 * and returns that result unchanged. Around each call it opens a PerfStats event and, when debug
 * logging is on, takes a start time. It rethrows the declared faults with a fresh stack trace,
 * turns any other RemoteException into an AxisFault through RemoteFaults, and in a finally block
 * logs the elapsed time and ends the event.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * This class acts as a business delegate to hide communication with the EJB.
 * Specifically it provides lookup of the bean home and deals with RemoteExceptions in
 * a single place.
 *
 */
public class ContractServicesDelegate extends AbstractBusinessDelegate{
    // Logging

    private static final ILogger m_log = Logger.getLogger(ContractServicesDelegate.class);

    // Bean interface to which method calls are forwarded

    private final IContractServices m_bean;

    // Singleton instance

    private static ContractServicesDelegate m_instance;

    /**
     * Runs from getInstance until it succeeds once. A SystemException thrown here reaches the
     * caller of getInstance, and the next call tries again.
     */
    private ContractServicesDelegate() throws SystemException{
        // Every catch clause below ends in a throw, so the constructor either finishes with m_bean
        // assigned or fails. That is also why the compiler accepts a final field that is assigned
        // inside a try. Each failure is written to m_log before it is wrapped, so the server log
        // keeps the original exception while the caller receives a SystemException.
        try{
            // Look up the EJB home

            IContractServicesHome home  = (IContractServicesHome) getEJBHome();

            // A null home is turned into a SystemException before create can be reached. m_bean is
            // therefore never built from a null home, and the message is logged before it is
            // thrown.
            if (home == null){
                String msg = "Could not find IContractServicesHome";
                m_log.error(msg);
                throw new SystemException(msg);
            }

            // On an EJB home, create may throw CreateException or RemoteException, which the last
            // two clauses wrap. The reference stored here is the only bean that any later call on
            // this delegate uses. m_bean is final and getInstance never clears m_instance, so
            // nothing in this class replaces that reference afterwards.
            m_bean = home.create();
        }catch(ServiceLocatorException e){
            // ServiceLocatorException is not a RemoteException, so it gets its own clause. The
            // original exception is passed to the SystemException constructor and to the log call
            // alike.
            m_log.error("Could not locate IContractServicesHome home. Misconfigured system.",e);
            throw new SystemException(e);
        }catch(CreateException e){
            // CreateException is the checked failure of home.create; it is logged together with
            // the exception and then wrapped the same way as the other two failures.
            m_log.error("Could not create IContractServicesHome instance. Misconfigured system.",e);
            throw new SystemException(e);
        }catch(RemoteException e){
            // RemoteException here can only come from the lookup or create steps above, because no
            // bean method has been called yet; the forwarding methods handle their own
            // RemoteExceptions separately.
            m_log.error("Could not reach IContractServicesHome home. Networking problem?.",e);
            throw new SystemException(e);
        }

        // Reached only after m_bean has been set. getInstance stores the finished object, so this
        // line is logged once per successful construction and not on every call.
        m_log.debug("ContractServicesDelegate constructed.");
    }

    /**
     * JNDI name of the EJBHome to be retrieved.
     *
     * @return JNDI name of the EJBHome to be retrieved.
     */
    @Override
    protected String getJNDIName() {
        // Returns the same constant string on every call. This is the JNDI name this delegate
        // supplies through its base class's hook, so editing it changes which binding the lookup
        // name refers to.
        return "solmevex.contracts.ejb.webservices.ContractServices";
    }

    /**
     * Class of the EJBHome to be retrieved.
     *
     * @return Class of the EJBHome to be retrieved.
     */
    @Override
    protected Class getEJBHomeClass() {
        // Names the same home interface that the constructor casts the looked-up home to. Keeping
        // the two in step avoids a ClassCastException when the delegate is built.
        return IContractServicesHome.class;
    }

    /**
     * Returns singleton instance of this delegate.
     *
     * @return singleton instance of this delegate.
     */
    public static synchronized ContractServicesDelegate getInstance() throws SystemException{
        // Builds the instance on the first successful call; a failed build is retried next time.
        if (m_instance == null) {
            // Runs while the static synchronized modifier holds the lock on the class object.
            // Threads making their first call at the same moment therefore wait, instead of each
            // doing its own remote lookup and bean creation.
            m_instance = new ContractServicesDelegate();
        }
        // Every caller after the first success gets this same object and therefore the same
        // m_bean. The forwarding methods are not synchronized, so concurrent requests all use that
        // one bean reference at once.
        return m_instance;
    }

    /**
     * Forwards an AddAddressData request for the given user to the bean and returns nothing. The
     * throws list matches the five fault clauses below one for one. AxisFault is added for the
     * value that RemoteFaults builds in the last clause.
     */
    public void addAddress(IUserInfo uc, AddAddressData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // The event is opened before the try so that the finally block can end it on every exit
        // path. The label is a literal naming this method, so a method copied from this one needs
        // its own label, or its events carry the addAddress label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addAddress");
        // Stays 0 unless debug logging is on when the method starts. The clock is read only in
        // that case, so calls with debug off skip System.currentTimeMillis here.
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        // Every specific fault is caught before the general RemoteException clause. Any listed
        // fault that is itself a RemoteException is therefore rethrown with its own type instead
        // of being unwrapped. The final RemoteException clause drops the wrapper and rethrows only
        // its cause when that cause is an AxisFault, so the wrapper's own message does not reach
        // the caller. A RemoteException with no cause, or with any other cause type, is rethrown
        // as an AxisFault made from the exception itself.
        try{
            // This is the bean created in the constructor. A null uc or data is passed on as is,
            // because this delegate checks neither argument before the remote call.
            m_bean.addAddress(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            // fillInStackTrace overwrites this fault's stack with the current one and returns it
            // as a Throwable, which is why the cast back to the fault type is needed. It is still
            // the same object, so its message and fields reach the caller unchanged, and its trace
            // now starts in this method.
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Runs whether the try returned normally, rethrew a fault, or threw the converted
            // AxisFault, so the logged time covers the whole remote call. For example, a start of
            // 1000 and a finish of 1250 log total time = 250ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addAddress total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on both success and failure, so every event opened at the top of the
            // method is closed when the method leaves.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddAttachmentData and returns nothing, with the same five faults as addAddress but
     * with SystemFault caught before DataValidationFault. The compiler rejects a clause for a
     * subtype placed after its supertype. Since both orders compile in this class, neither of
     * these two fault types extends the other, and their order here changes no behaviour.
     */
    public void addAttachment(IUserInfo uc, AddAttachmentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Each forwarding method opens an event under its own literal label, so this one is told
        // apart from the addAddress event even though the bodies match line for line.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addAttachment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The bean returns nothing here, so success is signalled only by returning without an
            // exception.
            m_bean.addAttachment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Like the clauses above it, this rethrows the very object it caught rather than a new
            // fault, so a caller that inspects the fault's fields sees exactly what the bean put
            // there.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Only the elapsed-time line depends on the debug level. The PerfStats event below
            // ends whether or not this line logs anything.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addAttachment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Closes the event opened at the top of the method even when one of the fault clauses
            // above has thrown.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddAttachmentToLanguageData and declares seven fault types, more than any other
     * method in this class. It is also the only method here that declares CreateFault together
     * with ContractLockFault, so callers must handle both creation and lock failures from this one
     * call.
     */
    public void addAttachmentToLanguage(IUserInfo uc, AddAttachmentToLanguageData addAttachmentToLanguageData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.CreateFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The event label repeats the method name exactly; if the method is renamed, this literal
        // and the one in the debug message below need changing by hand.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addAttachmentToLanguage");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request object is named addAttachmentToLanguageData here, but it is handed to
            // the bean exactly as received, with no copying or checking.
            m_bean.addAttachmentToLanguage(uc, addAttachmentToLanguageData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault comes after ObjectNotFoundFault in this method but first in
            // addPermissionUsers. Both orders compile, so neither type is a subtype of the other,
            // and the order does not change which clause runs.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            // CreateFault is rethrown as its own type like the others. Without this clause it
            // would still be caught by the RemoteException clause below if it is a
            // RemoteException, and it would then go through RemoteFaults instead of reaching the
            // caller as CreateFault.
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The timing covers the remote call and any fault handling. For example, if the clock
            // reads 5000 at the start and 5042 here, the log shows total time = 42ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addAttachmentToLanguage total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event whatever path the method took, including unchecked exceptions from
            // the bean that none of the clauses above catch.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddCommentData and returns nothing. It is the only add method here that declares no
     * DataValidationFault. Any RemoteException from the bean other than its four caught faults
     * therefore leaves through the RemoteFaults clause as an AxisFault.
     */
    public void addComment(IUserInfo uc, AddCommentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Opened before the try so the finally block has an event to end. If this constructor
        // throws, the method fails before the bean is called and no event needs ending.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addComment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // A RuntimeException thrown by the bean call matches none of the clauses below. It
            // passes to the caller unchanged, with only the finally block running on the way out.
            m_bean.addComment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Logs only when debug is on at this point, using the start time taken at the top of
            // the method.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addComment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            ed.endEvent();
        }
    }

    /**
     * Forwards AddLinesData and returns the bean's AddLinesResponse as it comes back, with no
     * check for null. The six fault types it declares are the same set that deleteAllLines
     * declares, in the same order.
     */
    public AddLinesResponse addLines(IUserInfo uc, AddLinesData addLinesData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The event is started before the try, so the time spent opening the event is not inside
        // the guarded region, but the event still ends in the finally block.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addLines");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Because the return is inside the try, the finally block runs after the bean has
            // produced its response and before the caller receives it. The logged time therefore
            // includes the whole round trip.
            return m_bean.addLines(uc, addLinesData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific clause here; any RemoteException subtype
            // not listed above it falls through to the RemoteFaults clause.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 200 and a finish of 1700 log total time = 1500ms for this
            // method.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addLines total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event after the response has been obtained or a fault has been raised, so
            // each call ends the event it opened.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddPermissionUsersData and returns nothing. AuthenticationFault is caught first
     * here; the order among these five clauses does not matter as long as none of the fault types
     * extends another.
     */
    public void addPermissionUsers(IUserInfo uc, AddPermissionUsersData addPermissionUsersData) throws com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The label string ties this event to addPermissionUsers alone, so its events stay apart
        // from those of readPermissionUsers and removePermissionUsers, which pass the same
        // IUserInfo argument.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addPermissionUsers");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request is passed through unchanged; whatever the bean does with the listed
            // users, this delegate adds no checks of its own.
            m_bean.addPermissionUsers(uc, addPermissionUsersData);
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrows the caught DataValidationFault itself with the stack reset to this point,
            // so the fault keeps its own type instead of being converted by RemoteFaults.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Runs on both normal and exceptional exit; when debug is off the condition is false
            // and nothing is logged, although the event below still ends.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addPermissionUsers total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on every path out of the method.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddTermData and returns nothing. It is the only method in this class that declares
     * DuplicateNameFault, so callers adding a term need a handler for it that no other method here
     * requires.
     */
    public void addTerm(IUserInfo uc, AddTermData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Unique label for this method's event; a copy of this method that keeps the literal would
        // put its events under addTerm.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addTerm");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The bean receives the same data object the caller passed, so any changes the bean
            // makes to it are not undone here.
            m_bean.addTerm(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DuplicateNameFault e){
            // DuplicateNameFault gets its own clause so that it reaches the caller as
            // DuplicateNameFault. Without it, a DuplicateNameFault that is a RemoteException would
            // be handled by the RemoteFaults clause below.
            throw (com.solmevex.webservices.faults.DuplicateNameFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 10000 and an end of 10003 log total time = 3ms for addTerm.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addTerm total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event after the debug line, so a caller catching a fault from this method
            // sees it only after the event has ended.
            ed.endEvent();
        }
    }

    /**
     * Forwards AddUserPermissionsData and returns nothing. Its five faults and their order match
     * removeUserPermissions, so a change to one list usually has a counterpart in the other.
     */
    public void addUserPermissions(IUserInfo uc, AddUserPermissionsData addUserPermissionsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The event exists for the life of this call only; it is a local, and nothing is kept in
        // the delegate between calls.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::addUserPermissions");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // This goes through the same m_bean that every other method uses; this method keeps no
            // per-call state besides its local event and start time.
            m_bean.addUserPermissions(uc, addUserPermissionsData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown as its own type with a fresh stack; the original throw site is not kept in
            // the trace the caller sees.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The elapsed figure is computed only when debug is on, from the start time taken
            // under the same condition at the top.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::addUserPermissions total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on every exit from this method.
            ed.endEvent();
        }
    }

    /**
     * Declares only AxisFault, so every checked failure from the bean reaches the caller as that
     * type. An AxisFault is passed through itself, and any other RemoteException is replaced by
     * its AxisFault cause, or else by an AxisFault made from it.
     */
    public CreateBulkResponse bulkLoadContract(IUserInfo uc, BulkLoadContractData data) throws org.apache.axis.AxisFault{
        // The event is opened before the try so that its end in the finally block is reached on
        // every path.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::bulkLoadContract");
        // Start time is left at zero when debug is off and is read only by the debug-guarded log
        // line below.
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The CreateBulkResponse is returned exactly as the bean built it; this delegate
            // neither checks it nor changes it.
            return m_bean.bulkLoadContract(uc, data);
        }catch(org.apache.axis.AxisFault e){
            // This clause must stay above the RemoteException one. AxisFault extends
            // RemoteException in Axis, so placing it second would not compile, and the
            // RemoteException clause would otherwise take every AxisFault.
            throw (org.apache.axis.AxisFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a bulk call that starts at 60000 and ends at 64500 logs total time =
            // 4500ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::bulkLoadContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event even when the bulk load fails with an AxisFault.
            ed.endEvent();
        }
    }

    /**
     * Forwards CreateAmendmentData and returns the bean's String as is; this delegate neither
     * interprets it nor checks it for null. Its four faults, in this order, are shared with
     * createFiledAmendmentContract, createFiledContract and createQuote.
     */
    public java.lang.String createAmendment(IUserInfo uc, CreateAmendmentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The label names createAmendment; the three other methods with the same fault list each
        // carry their own literal.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createAmendment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The String is produced by the bean and goes straight back through the return; the
            // finally block runs after it has been obtained.
            return m_bean.createAmendment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            // CreateFault is caught right after AuthorizationFault here, and in the same position
            // in the other methods that share this list.
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 700 and a finish of 1900 log total time = 1200ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createAmendment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on success and on each fault path alike.
            ed.endEvent();
        }
    }

    /**
     * Forwards CreateAuthoredContractData and returns the bean's CreateAuthResponse. It declares
     * AuthoredContractCreationFault between CreateFault and SystemFault, a fault that only this
     * method and createAuthoredContractWithSSO declare.
     */
    public CreateAuthResponse createAuthoredContract(IUserInfo uc, CreateAuthoredContractData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, AuthoredContractCreationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The label distinguishes this call from the WithSSO variant, which takes the same request
        // type.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createAuthoredContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The response object is returned unchanged once the finally block has run.
            return m_bean.createAuthoredContract(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(AuthoredContractCreationFault e){
            // AuthoredContractCreationFault is rethrown as its own type; removing this clause
            // would send it through RemoteFaults if it is a RemoteException.
            throw (AuthoredContractCreationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The same timing applies as elsewhere: a start at 300 and a finish at 450 log total
            // time = 150ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createAuthoredContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event for this call whether or not the contract was created.
            ed.endEvent();
        }
    }

    /**
     * Has the same fault list and argument type as createAuthoredContract; only the bean method
     * called differs. Any difference in behaviour between the two therefore lies in the bean, not
     * in this delegate.
     */
    public CreateAuthResponse createAuthoredContractWithSSO(IUserInfo uc, CreateAuthoredContractData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, AuthoredContractCreationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // This literal label is what separates this method's events from those of
        // createAuthoredContract, since the bodies are otherwise identical.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createAuthoredContractWithSSO");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The bean's createAuthoredContractWithSSO is called with the same uc and data this
            // method received.
            return m_bean.createAuthoredContractWithSSO(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(AuthoredContractCreationFault e){
            // Rethrows with a fresh stack, matching the handling in createAuthoredContract, so
            // both paths present this fault the same way.
            throw (AuthoredContractCreationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names createAuthoredContractWithSSO, so the two create variants can
            // be told apart in the log.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createAuthoredContractWithSSO total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event opened for this call.
            ed.endEvent();
        }
    }

    /**
     * Forwards CreateFiledAmendmentContractData and returns the bean's String. It has the same
     * four faults, in the same order, as createAmendment.
     */
    public java.lang.String createFiledAmendmentContract(IUserInfo uc, CreateFiledAmendmentContractData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The event label is specific to this method, unlike the otherwise shared shape.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createFiledAmendmentContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The returned String is passed through unchanged.
            return m_bean.createFiledAmendmentContract(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific fault; any other RemoteException is handled
            // by the clause after it.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 2000 to 2600 the log shows total time = 600ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createFiledAmendmentContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event after the timing line on every exit.
            ed.endEvent();
        }
    }

    /**
     * Forwards CreateFiledContractData and returns the bean's String. Its fault list and order
     * match createFiledAmendmentContract.
     */
    public java.lang.String createFiledContract(IUserInfo uc, CreateFiledContractData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Separate label so this method's events are not merged with those of the amendment
        // variant.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createFiledContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The String from the bean is returned as is, with no check.
            return m_bean.createFiledContract(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown as its own type after resetting the stack to this method.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Runs for both success and failure, so failed creates are timed too.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createFiledContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event for this call.
            ed.endEvent();
        }
    }

    /**
     * Forwards CreateQuoteData and returns the bean's String. It is the fourth method with the
     * AuthorizationFault, CreateFault, SystemFault and DataValidationFault list.
     */
    public java.lang.String createQuote(IUserInfo uc, CreateQuoteData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.CreateFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The label names createQuote, so its events are kept apart from the create methods that
        // share its shape.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::createQuote");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns whatever String the bean produces; this delegate does not look at it.
            return m_bean.createQuote(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.CreateFault e){
            throw (com.solmevex.webservices.faults.CreateFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // The last specific clause; anything else that is a RemoteException is converted by
            // RemoteFaults below.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 90 and a finish of 95 log total time = 5ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::createQuote total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on every path.
            ed.endEvent();
        }
    }

    /**
     * Forwards DeleteAllLinesData and returns nothing. Its six faults match addLines one for one,
     * including ContractLockFault and AuthenticationFault.
     */
    public void deleteAllLines(IUserInfo uc, DeleteAllLinesData deleteAllLinesData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // The event covers the whole call, from before the try until the finally block.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::deleteAllLines");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request on unchanged. A void bean call means success is known only from
            // the absence of an exception.
            m_bean.deleteAllLines(uc, deleteAllLinesData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            // ContractLockFault is rethrown with its own type so the caller can tell a lock
            // failure from other faults.
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line reports deleteAllLines together with the elapsed milliseconds when
            // debug is on.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::deleteAllLines total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event whatever the outcome.
            ed.endEvent();
        }
    }

    /**
     * Forwards a Uuids list of contract ids and returns the bean's DeleteContractsResponse. It is
     * the only method here whose request is a domain Uuids object rather than a request-data type.
     * It declares no ContractLockFault or DataValidationFault.
     */
    public DeleteContractsResponse deleteContracts(IUserInfo uc, com.solmevex.webservices.types.domain.Uuids contractIds) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Its own literal label, separate from deleteAllLines.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::deleteContracts");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The response is returned exactly as built by the bean; it is not inspected here.
            return m_bean.deleteContracts(uc, contractIds);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause here; any other RemoteException
            // reaches the caller only through RemoteFaults as an AxisFault.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 4000 to 4800 the log shows total time = 800ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::deleteContracts total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event for every call.
            ed.endEvent();
        }
    }

    /**
     * Forwards ExecuteAuthoredContractData and returns nothing. It adds InvalidDateRangeFault as
     * the last specific fault, a fault also declared by the three filed or quote execute methods
     * and by updateProperties.
     */
    public void executeAmendmentContract(IUserInfo uc, ExecuteAuthoredContractData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, InvalidDateRangeFault, org.apache.axis.AxisFault{
        // Separate label from the other execute methods, which share most of this body.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::executeAmendmentContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The authored-contract request type used here differs from the
            // ExecuteNonauthoredContractData taken by the filed and quote execute methods.
            m_bean.executeAmendmentContract(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(InvalidDateRangeFault e){
            // InvalidDateRangeFault is rethrown as its own type; it is caught after
            // DataValidationFault, which compiles only because neither type extends the other.
            throw (InvalidDateRangeFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 100 and a finish of 160 log total time = 60ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::executeAmendmentContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on all paths.
            ed.endEvent();
        }
    }

    /**
     * Forwards ExecuteContractData and returns nothing. Its six faults differ from the other
     * execute methods: it has AuthenticationFault instead of InvalidDateRangeFault.
     */
    public void executeContract(IUserInfo uc, ExecuteContractData executeContractData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // The label names executeContract, separating it from the four other execute variants.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::executeContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request object on unchanged.
            m_bean.executeContract(uc, executeContractData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is rethrown as its own type; among the execute methods, only
            // this one declares it.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The same timing rule applies: a start at 0 seconds plus 2 seconds of work logs total
            // time = 2000ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::executeContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event after logging.
            ed.endEvent();
        }
    }

    /**
     * Forwards ExecuteNonauthoredContractData and returns nothing. executeFiledContract and
     * executeQuoteContract take the same type and declare the same six faults in the same order.
     */
    public void executeFiledAmendmentContract(IUserInfo uc, ExecuteNonauthoredContractData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, InvalidDateRangeFault, org.apache.axis.AxisFault{
        // Its own label among the three methods that share this request type.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::executeFiledAmendmentContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Only the bean method called distinguishes this from the other two methods taking
            // this request type.
            m_bean.executeFiledAmendmentContract(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(InvalidDateRangeFault e){
            // InvalidDateRangeFault is rethrown unchanged except for its stack.
            throw (InvalidDateRangeFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 1500 to 1510 the log shows total time = 10ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::executeFiledAmendmentContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on every exit.
            ed.endEvent();
        }
    }

    /**
     * Forwards ExecuteNonauthoredContractData to the bean's executeFiledContract and returns
     * nothing, with the same faults as executeFiledAmendmentContract.
     */
    public void executeFiledContract(IUserInfo uc, ExecuteNonauthoredContractData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, InvalidDateRangeFault, org.apache.axis.AxisFault{
        // The literal separates this method's events from the filed-amendment and quote variants.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::executeFiledContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.executeFiledContract(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(InvalidDateRangeFault e){
            // Rethrown as its own type; leaving this clause out would send the fault to
            // RemoteFaults if it is a RemoteException.
            throw (InvalidDateRangeFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timing runs even for faults, so failed executions appear in the debug log with their
            // duration.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::executeFiledContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards ExecuteNonauthoredContractData to the bean's executeQuoteContract and returns
     * nothing. It is the third method with this request type and this fault list.
     */
    public void executeQuoteContract(IUserInfo uc, ExecuteNonauthoredContractData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, InvalidDateRangeFault, org.apache.axis.AxisFault{
        // Its own label among the three methods that share this body.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::executeQuoteContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the same data object to the bean.
            m_bean.executeQuoteContract(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(InvalidDateRangeFault e){
            // Rethrows with the stack reset to this method, like the matching clauses in the two
            // sibling methods.
            throw (InvalidDateRangeFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 33 and an end of 48 log total time = 15ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::executeQuoteContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards a ContractReference and returns the bean's GetResponse. It declares only
     * ObjectNotFoundFault, AuthorizationFault and SystemFault, the same three as getLines and
     * getProperties.
     */
    public GetResponse get(IUserInfo uc, com.solmevex.webservices.types.domain.ContractReference ref) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // The label is the short literal ContractServicesDelegate::get.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::get");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The response is returned as received, after the finally block has run.
            return m_bean.get(uc, ref);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause here; other RemoteExceptions go through
            // RemoteFaults.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 5 to 25 the log shows total time = 20ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::get total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event for this call.
            ed.endEvent();
        }
    }

    /**
     * Forwards GetAttachmentData and returns the bean's GetAttachmentResponse. It declares the
     * same three faults as get, with AuthorizationFault first.
     */
    public GetAttachmentResponse getAttachment(IUserInfo uc, GetAttachmentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Separate label from getAttachmentFromLanguage.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getAttachment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The attachment response is returned unchanged.
            return m_bean.getAttachment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // Rethrown as its own type, like the two clauses above.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The elapsed time includes transferring the response from the bean, because the
            // finally block runs after the bean call returns.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getAttachment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards GetAttachmentFromLanguageData and returns the bean's response. Unlike
     * getAttachment, it also declares AuthenticationFault and DataValidationFault.
     */
    public GetAttachmentFromLanguageResponse getAttachmentFromLanguage(IUserInfo uc, GetAttachmentFromLanguageData getAttachmentFromLanguageData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Its own literal label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getAttachmentFromLanguage");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request on unchanged and returns the bean's result directly.
            return m_bean.getAttachmentFromLanguage(uc, getAttachmentFromLanguageData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific fault; the RemoteFaults clause handles any
            // other RemoteException.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 400 and an end of 470 log total time = 70ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getAttachmentFromLanguage total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event on all paths.
            ed.endEvent();
        }
    }

    /**
     * Forwards GetCommentData and returns the bean's GetCommentResponse, with the same three
     * faults and order as getAttachment.
     */
    public GetCommentResponse getComment(IUserInfo uc, GetCommentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Label specific to getComment.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getComment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns the bean's response without checking it.
            return m_bean.getComment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // Rethrows with a fresh stack.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Debug timing covers the remote call only when debug was on at the start and is still
            // on here.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getComment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards a ContractReference and returns the bean's approval-activity response. It adds
     * AuthenticationFault to the three faults that get declares.
     */
    public GetContractApprovalActivityResponse getContractApprovalActivity(IUserInfo uc, com.solmevex.webservices.types.domain.ContractReference ref) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Own literal label for this method's events.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getContractApprovalActivity");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The ContractReference is passed straight through.
            return m_bean.getContractApprovalActivity(uc, ref);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause here.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 1000 to 1100 the log shows total time = 100ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getContractApprovalActivity total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards a LanguageReference and returns the bean's GetLanguageResponse. It is the only
     * method here taking a LanguageReference, and it declares five faults, including
     * DataValidationFault.
     */
    public GetLanguageResponse getLanguage(IUserInfo uc, com.solmevex.webservices.types.domain.LanguageReference languageReference) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Label specific to getLanguage.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getLanguage");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The languageReference argument is passed as is.
            return m_bean.getLanguage(uc, languageReference);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown as its own type; any other RemoteException goes through RemoteFaults below.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 70 and an end of 90 log total time = 20ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getLanguage total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards a ContractReference and returns the bean's GetLinesResponse, with the same three
     * faults and order as get.
     */
    public GetLinesResponse getLines(IUserInfo uc, com.solmevex.webservices.types.domain.ContractReference ref) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Separate label so line reads are kept apart from plain get calls.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getLines");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns the bean's response directly.
            return m_bean.getLines(uc, ref);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names getLines with the elapsed milliseconds.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getLines total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards a ContractReference and returns the bean's GetPropertiesResponse, with the same
     * fault list as get and getLines.
     */
    public GetPropertiesResponse getProperties(IUserInfo uc, com.solmevex.webservices.types.domain.ContractReference ref) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Own label among the three methods that take a ContractReference with this fault list.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getProperties");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The reference reaches the bean unchanged.
            return m_bean.getProperties(uc, ref);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // Rethrown with its stack reset to this method.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 10 to 35 the log shows total time = 25ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getProperties total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards GetRelationshipsData and returns the bean's GetRelationshipsResponse, with
     * ObjectNotFoundFault, AuthorizationFault and SystemFault in that order.
     */
    public GetRelationshipsResponse getRelationships(IUserInfo uc, GetRelationshipsData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Label specific to getRelationships.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getRelationships");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns whatever the bean produces.
            return m_bean.getRelationships(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific fault.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timing applies to failures as well as successes.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getRelationships total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards GetTermData and returns the bean's GetTermResponse, with AuthorizationFault caught
     * first, then ObjectNotFoundFault and SystemFault.
     */
    public GetTermResponse getTerm(IUserInfo uc, GetTermData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Own label for term reads.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::getTerm");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            return m_bean.getTerm(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // Rethrown as its own type.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 600 to 612 the log shows total time = 12ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::getTerm total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards ReadPermissionUsersData and returns the bean's response. Its four faults match
     * readUserPermissions in the same order.
     */
    public ReadPermissionUsersResponse readPermissionUsers(IUserInfo uc, ReadPermissionUsersData rpud) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Label separates this from readUserPermissions, which has the same shape.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::readPermissionUsers");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The rpud argument is passed to the bean as is.
            return m_bean.readPermissionUsers(uc, rpud);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names readPermissionUsers.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::readPermissionUsers total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards ReadUserPermissionsData and returns the bean's response, with the same faults as
     * readPermissionUsers.
     */
    public ReadUserPermissionsResponse readUserPermissions(IUserInfo uc, ReadUserPermissionsData rupd) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Own label for this method.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::readUserPermissions");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The rupd argument reaches the bean unchanged.
            return m_bean.readUserPermissions(uc, rupd);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // Rethrown with a fresh stack.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a start of 1 and an end of 9 log total time = 8ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::readUserPermissions total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemoveAddressData and returns nothing. It declares the same five faults as
     * addAddress, with SystemFault before DataValidationFault.
     */
    public void removeAddress(IUserInfo uc, RemoveAddressData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Label specific to removeAddress.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removeAddress");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through; the void result means only exceptions signal failure.
            m_bean.removeAddress(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 3000 to 3020 the log shows total time = 20ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removeAddress total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemoveAttachmentData and returns nothing. It declares no DataValidationFault,
     * unlike removeAddress and updateAttachment.
     */
    public void removeAttachment(IUserInfo uc, RemoveAttachmentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removeAttachment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.removeAttachment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause, so a validation failure the bean raises as
            // a plain RemoteException leaves this method as an AxisFault.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timed in the same way as every other method here.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removeAttachment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemovePartiesData and returns the bean's RemovePartiesResponse. Unlike the other
     * remove methods it returns a value, and it declares six faults.
     */
    public RemovePartiesResponse removeParties(IUserInfo uc, RemovePartiesData removePartiesData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Label specific to removeParties.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removeParties");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns the bean's response after the finally block has run.
            return m_bean.removeParties(uc, removePartiesData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause in this method.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 250 to 330 the log shows total time = 80ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removeParties total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemovePermissionUsersData and returns nothing. It has the same five faults as
     * removeUserPermissions but a different order from addPermissionUsers, which does not matter
     * while the types are unrelated.
     */
    public void removePermissionUsers(IUserInfo uc, RemovePermissionUsersData removePermissionUsersData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removePermissionUsers");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through unchanged.
            m_bean.removePermissionUsers(uc, removePermissionUsersData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown as its own type.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names removePermissionUsers.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removePermissionUsers total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemoveTermData and returns nothing. It is the only method here that declares
     * IllegalOperationFault, caught between ContractLockFault and DataValidationFault.
     */
    public void removeTerm(IUserInfo uc, RemoveTermData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.IllegalOperationFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Label specific to removeTerm.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removeTerm");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean as is.
            m_bean.removeTerm(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.IllegalOperationFault e){
            // IllegalOperationFault is rethrown as its own type, so callers can tell it apart from
            // the generic AxisFault path.
            throw (com.solmevex.webservices.faults.IllegalOperationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 800 to 805 the log shows total time = 5ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removeTerm total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards RemoveUserPermissionsData and returns nothing, with the same faults and order as
     * addUserPermissions.
     */
    public void removeUserPermissions(IUserInfo uc, RemoveUserPermissionsData removeUserPermissionsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::removeUserPermissions");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.removeUserPermissions(uc, removeUserPermissionsData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timed only when debug is on.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::removeUserPermissions total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards SearchData and returns the bean's SearchResponse. It declares four faults,
     * including DataValidationFault but not AuthenticationFault.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Label specific to search.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::search");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The search response is returned unchanged.
            return m_bean.search(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown with a fresh stack.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, a search from 0 to 900 logs total time = 900ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::search total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards SearchAttachmentsData and returns the bean's response. Unlike search, it declares
     * AuthenticationFault but not DataValidationFault.
     */
    public SearchAttachmentsResponse searchAttachments(IUserInfo uc, SearchAttachmentsData searchAttachmentsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::searchAttachments");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Returns the bean's response directly.
            return m_bean.searchAttachments(uc, searchAttachmentsData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names searchAttachments.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::searchAttachments total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards SetContractsRelationshipData and returns nothing. It declares six faults, the same
     * set as updatePrimaryContact in the same order.
     */
    public void setContractsRelationship(IUserInfo uc, SetContractsRelationshipData relationshipdata) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Label specific to setContractsRelationship.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::setContractsRelationship");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The relationshipdata argument is passed to the bean as is.
            m_bean.setContractsRelationship(uc, relationshipdata);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 20 to 45 the log shows total time = 25ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::setContractsRelationship total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards SetExternalPartyData and returns nothing. Its five faults and their order match
     * setInternalParty.
     */
    public void setExternalParty(IUserInfo uc, SetExternalPartyData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Own label, which keeps this method's events apart from setInternalParty.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::setExternalParty");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.setExternalParty(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timed in the same way as the other methods.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::setExternalParty total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards SetInternalPartyData and returns nothing, with the same faults as setExternalParty.
     */
    public void setInternalParty(IUserInfo uc, SetInternalPartyData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Label specific to setInternalParty.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::setInternalParty");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.setInternalParty(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown as its own type.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 50 to 52 the log shows total time = 2ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::setInternalParty total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdateAttachmentData and returns nothing. Its faults match removeAddress and
     * updateCustomProperty in the same order.
     */
    public void updateAttachment(IUserInfo uc, UpdateAttachmentData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateAttachment");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.updateAttachment(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // DataValidationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names updateAttachment.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateAttachment total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdateCustomPropertyData and returns nothing, with the same five faults as
     * updateAttachment.
     */
    public void updateCustomProperty(IUserInfo uc, UpdateCustomPropertyData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, org.apache.axis.AxisFault{
        // Label specific to updateCustomProperty.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateCustomProperty");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.updateCustomProperty(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            // Rethrown with a fresh stack.
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 900 to 960 the log shows total time = 60ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateCustomProperty total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdatePrimaryContactData and returns nothing, with the same six faults as
     * setContractsRelationship.
     */
    public void updatePrimaryContact(IUserInfo uc, UpdatePrimaryContactData contactData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthenticationFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updatePrimaryContact");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The contactData argument is passed as is.
            m_bean.updatePrimaryContact(uc, contactData);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthenticationFault e){
            // AuthenticationFault is the last specific clause.
            throw (com.solmevex.webservices.faults.AuthenticationFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timed only when debug is on.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updatePrimaryContact total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdatePropertiesData and returns nothing. It is the only update method here that
     * declares InvalidDateRangeFault, and it shares that fault with the execute methods that take
     * authored or non-authored execute data.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.DataValidationFault, InvalidDateRangeFault, org.apache.axis.AxisFault{
        // Label specific to updateProperties.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateProperties");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.updateProperties(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(InvalidDateRangeFault e){
            // InvalidDateRangeFault is rethrown as its own type.
            throw (InvalidDateRangeFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 120 to 200 the log shows total time = 80ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateProperties total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdateSubstatusData and returns nothing. It declares four faults and no
     * DataValidationFault, so any other RemoteException from the bean goes through RemoteFaults.
     */
    public void updateSubstatus(IUserInfo uc, UpdateSubstatusData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Own label.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateSubstatus");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.updateSubstatus(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // The debug line names updateSubstatus.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateSubstatus total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdateTermData and returns nothing. Its five faults and order match updateTerms.
     */
    public void updateTerm(IUserInfo uc, UpdateTermData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Label specific to updateTerm, separate from updateTerms.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateTerm");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.updateTerm(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // Rethrown as its own type.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 7 to 19 the log shows total time = 12ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateTerm total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards UpdateTermsData and returns nothing, with the same faults as updateTerm.
     */
    public void updateTerms(IUserInfo uc, UpdateTermsData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // The literal differs from updateTerm's by one letter, which is all that keeps their
        // events apart.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::updateTerms");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // The request reaches the bean unchanged.
            m_bean.updateTerms(uc, data);
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // Timed in the same way as updateTerm.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::updateTerms total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event.
            ed.endEvent();
        }
    }

    /**
     * Forwards WithdrawContractData and returns nothing. It declares ObjectNotFoundFault first,
     * then AuthorizationFault, ContractLockFault, DataValidationFault and SystemFault.
     */
    public void withdrawContract(IUserInfo uc, WithdrawContractData data) throws com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, org.apache.axis.AxisFault{
        // Label specific to withdrawContract.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("ContractServicesDelegate::withdrawContract");
        long m_startTime = 0 ;
        if (t_log.isDebugEnabled())
            m_startTime = System.currentTimeMillis();
        try{
            // Passes the request through.
            m_bean.withdrawContract(uc, data);
        }catch(com.solmevex.webservices.faults.ObjectNotFoundFault e){
            throw (com.solmevex.webservices.faults.ObjectNotFoundFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.AuthorizationFault e){
            throw (com.solmevex.webservices.faults.AuthorizationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.ContractLockFault e){
            throw (com.solmevex.webservices.faults.ContractLockFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.DataValidationFault e){
            throw (com.solmevex.webservices.faults.DataValidationFault)e.fillInStackTrace();
        }catch(com.solmevex.webservices.faults.SystemFault e){
            // SystemFault is the last specific clause before the RemoteFaults conversion.
            throw (com.solmevex.webservices.faults.SystemFault)e.fillInStackTrace();
        }catch(java.rmi.RemoteException e){
            // Extract the AxisFault from the RemoteException and re-throw it.
            throw RemoteFaults.toAxisFault(e);
        }finally{
            // For example, from 440 to 470 the log shows total time = 30ms.
            if (t_log.isDebugEnabled())
                t_log.debug("com.solmevex.webservices.services.contract.ContractServicesDelegate::withdrawContract total time = "+
                            (System.currentTimeMillis() - m_startTime)+"ms");
            // Ends the event for the last forwarding method in the class, on every path out of it.
            ed.endEvent();
        }
    }


}
