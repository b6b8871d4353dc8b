/*
 * Exposes the local user services bean through the web service interface, turning each checked
 * service exception into the matching fault. One instance is built when the class loads: the
 * constructor looks up the local bean through JNDI and keeps it for every later call, so all
 * callers share that reference. Each operation times the bean call with a PerfStats event and,
 * when the timing logger has debug on, with wall-clock milliseconds; both are recorded only when
 * the call returns normally.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.DuplicatedLoginException;
import com.solmevex.appfound.security.PasswordChangeException;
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

/**
 * Client delegate for the local user services bean.
 */
public class UserServicesDelegate implements IUserServicesWS
{
    /**
     * Timing logger.
     */
    protected static final ILogger t_log = Logger.getLogger("Timing");
    
    /**
     * logger.
     */
    private static final ILogger m_log = Logger.getLogger(UserServicesDelegate.class);
    
    /**
     * Discovered local bean.
     */
    private IUserServicesLocal m_localbean = null;
    
    /**
     * Singleton instance.
     */
    private final static UserServicesDelegate m_instance;

    /**
     * JNDI name of the local bean.
     */
    private static final String localJndiName = "contracts/UserServices/local";

    /**
     * Static initialization of this singleton.
     */
    static
    {
        // Built eagerly so a failed lookup surfaces at class load; wrapping it in
        // ExceptionInInitializerError makes the class unusable, and later uses fail with
        // NoClassDefFoundError instead of retrying the lookup.
        try
        {
            m_instance = new UserServicesDelegate();
        }
        catch (SystemException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }
    
    /**
     * Initializes the context for the call.
     * 
     * @throws SystemException if the EJB could not be found. 
     */
    private UserServicesDelegate() throws SystemException
    {
        try
        {
            Properties props = new Properties();
            // Only the provider URL, read from the providerURL property, is set here; other naming
            // settings come from the environment.
            props.put("java.naming.provider.url", PropMgr.getProperty("providerURL"));
            
            InitialContext m_initialContext = new InitialContext(props);
            
            // The JNDI name is resolved from the local interface's canonical name, and the
            // looked-up object is cast to that interface.
            String jndiName = ECMEJBNameResolver.getLocalEJBName(IUserServicesLocal.class.getCanonicalName());
    
            m_localbean = (IUserServicesLocal) m_initialContext.lookup(jndiName);
            
        }
        catch (NamingException e)
        {
            // A lookup failure is logged and rethrown as SystemException, which the static block
            // turns into an initializer error.
            m_log.error("Could not lookup contracts/UserServices/local EJB ", e);
            throw new SystemException(e);
        }
        
        m_log.debug("UserServicesDelegate constructed.");
    }
    
    /**
     * Returns the single instance of the Delegate client.
     * 
     * @return the single instance of this class.
     * @throws SystemException if the singleton could not be initialized.
     */
    public static UserServicesDelegate getInstance() throws SystemException { return m_instance; }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public CreateResponse create(IUserInfo uc, CreateData in) throws AuthorizationFault, SystemFault, DuplicatedLoginFault, PasswordChangeFault, DataValidationFault
    {
        // The PerfStats event starts before the bean call; m_startTime stays 0 unless timing debug
        // is on, and the elapsed time is logged only under that same check.
        PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::create");
        long m_startTime = 0L ;
        if(t_log.isDebugEnabled())
        {
            m_startTime = System.currentTimeMillis() ;
        }
        
        CreateResponse res = null;
        try
        {   
            // Each checked exception from the bean becomes the fault of the same kind carrying
            // only its message, so the original cause and stack trace do not reach the caller.
            res = m_localbean.create(uc, in);
            
        }
        catch (AuthorizationException e)
        {
            throw new AuthorizationFault(e.getMessage());
        }
        catch (SystemException e) 
        {
            throw new SystemFault(e.getMessage());
        }
        catch (DuplicatedLoginException e) 
        {
            throw new DuplicatedLoginFault(e.getMessage());
        }
        catch (PasswordChangeException e) 
        {
            throw new PasswordChangeFault(e.getMessage());
        }
        catch (DataValidationException e) 
        {
            throw new DataValidationFault(e.getMessage());
        }
        catch (Throwable e) 
        {
            // Any failure not matched above, including unchecked exceptions and errors from the
            // bean, is reported as a SystemFault.
            throw new SystemFault(e.getMessage());
        }   
        
        if(t_log.isDebugEnabled())
        {
            t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::create total time = " + (System.currentTimeMillis() - m_startTime) + "ms") ;
        }       
        // Reached only on success: a thrown fault skips both the timing log and endEvent, so
        // failed calls are not timed.
        ed.endEvent();
        return res;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public GetResponse get(IUserInfo uc, GetData in) throws ObjectNotFoundFault, AuthorizationFault, SystemFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::get");
        long m_startTime = 0L ;
        if(t_log.isDebugEnabled())
        {
            m_startTime = System.currentTimeMillis() ;
        }
        
        GetResponse res = null;
        try
        {   
            // Unlike create and updateProperties there is no Throwable catch, so unchecked
            // exceptions from the bean reach the caller unchanged.
            res = m_localbean.get(uc, in);
        }
        catch (ObjectNotFoundException e)
        {
            throw new ObjectNotFoundFault (e.getMessage());
        }
        catch (AuthorizationException e)
        {
            throw new AuthorizationFault(e.getMessage());
        }
        catch (SystemException e) 
        {
            throw new SystemFault(e.getMessage());
        }
        
        if(t_log.isDebugEnabled())
        {
            t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::get total time = " + (System.currentTimeMillis() - m_startTime) + "ms") ;
        }
        ed.endEvent();        
        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateProperties(IUserInfo uc, UpdatePropertiesData in)
                                 throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault
    {
        PerfStats.EventDuration ed = new PerfStats.EventDuration("UserServicesDelegate::updateProperties");
        long m_startTime = 0L ;
        if(t_log.isDebugEnabled())
        {
            m_startTime = System.currentTimeMillis() ;
        }
        
        try
        {   
            // Exceptions are mapped as in create, with ObjectNotFoundException and
            // DuplicateNameException in place of the login and password exceptions.
            m_localbean.updateProperties(uc,in);
        }
        catch (AuthorizationException e)
        {
            throw new AuthorizationFault(e.getMessage());
        }
        catch(ObjectNotFoundException e)
        {
                throw new ObjectNotFoundFault (e.getMessage());
        }
        catch (DuplicateNameException e)
        {
                throw new DuplicateNameFault (e.getMessage());
        }
        catch (DataValidationException e) 
        {
                throw new DataValidationFault(e.getMessage());
        }
        catch (SystemException e) 
        {
                throw new SystemFault(e.getMessage());
        }
        catch (Throwable e) 
        {
                // Anything not matched above, unchecked exceptions included, becomes a
                // SystemFault.
                throw new SystemFault(e.getMessage());
        }   

        if(t_log.isDebugEnabled())
        {
            t_log.debug("com.solmevex.webservices.services.security.user.UserServicesDelegate::updateProperties total time = " + (System.currentTimeMillis() - m_startTime) + "ms") ;
        }
        // As in create, the event ends only when the update returns without throwing.
        ed.endEvent();
    }
}
