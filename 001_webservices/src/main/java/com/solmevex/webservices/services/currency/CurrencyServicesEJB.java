/*
 * Server-side session bean for currency search. Each search opens connection-manager work, checks
 * that the user holds the currency administration permission, and passes the request to the
 * service object. The finally block ends the work on every path. An AuthorizationFault passes
 * through unchanged, and any other exception is logged and becomes a SystemFault. That fault's
 * text is a localized message in the user's language followed by the exception's own message.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class CurrencyServicesEJB implements SessionBean
{
    /**
     * The log.
     */
    private static final ILogger m_log = Logger.getLogger(CurrencyServicesEJB.class);

    /**
     * The service object instance. Same for all calls to this EJB.
     */
    private CurrencyServicesSO m_currencyServicesSO = CurrencyServicesSO.createInstance();
    private SessionContext m_sessionContext;

    /**
     * Gets the singleton instance of the connection manager to use with this class.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();


    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, DuplicateNameFault, SystemFault
    {
        try
        {
            // begin sits inside try, so end() in finally also runs if begin itself throws.
            m_connectionMgr.begin("");
            
            // Runs after begin, so a refused user still reaches end() in finally.
            checkPermissionForRead(uc);
            
            return m_currencyServicesSO.search(uc, data);
        }
        catch(AuthorizationFault e)
        {
            // Caught before Exception so permission failures reach the caller as themselves rather
            // than as SystemFault.
            throw e;
        }
        catch(Exception e)
        {
            // The locale comes from uc's language id, so this path also needs uc to be non-null.
            String msg = ResourceManager.getString(
                    "error.admin.webService.errorOccuredAttemptingToSearchCurrency", //$NON-NLS-1$
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + e.getMessage();
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    
    /**
     * The one permission required is CURRENCIES_ADMINISTER_PERFORM; the localized refusal text is
     * built on every call, before the check runs.
     */
    private static void checkPermissionForRead(IUserInfo uc) throws AuthorizationFault
    {
        String errMsg = 
            ResourceManager.getString("error.admin.webService.userDoesnotHaveEnoughPermissions", //$NON-NLS-1$
                                      I18NUtil.getLocaleById(uc.getLanguageId().toString()));
        
        PermissionEnum[] permissions = new PermissionEnum[]
            {
                PermissionEnum.CURRENCIES_ADMINISTER_PERFORM                
            };
        
        PermissionChecker.checkPermissions(uc, permissions, errMsg);
    }

        
    /**
     * Container lifecycle callbacks; none of them does any work.
     */
    public void ejbCreate() throws CreateException
    {

    }

    public void ejbActivate()
    {

    }

    public void ejbPassivate()
    {

    }

    public void ejbRemove()
    {

    }

    public void setSessionContext(SessionContext sessionContext)
    {
        m_sessionContext = sessionContext;
    }
}
