/*
 * Session bean that handles contract template searches on the server side. Each search opens a
 * connection-manager scope, builds a message in the caller's locale, and checks that the caller
 * holds the template-administer permission before it hands the request to the service object. The
 * scope is closed in finally. Authorization faults pass through, and any other exception is logged
 * and replaced with a localized SystemFault.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ContractTemplateServicesEJB implements SessionBean
{
    public SearchResponse search( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault
    {
        try {
            // begin must come before the permission check and the search, and the matching end in
            // finally closes the scope whether the call returns or throws.
            m_connectionMgr.begin( "" );
            // The message is resolved before the check because checkPermission takes it as the
            // text to use when the check fails.
            final String errMsg = ResourceManager.getString( "error.kmgr.webService.permissionCheckFailedForSearchingContractTemplates",
                    I18NUtil.getLocaleById( uc.getLanguageId().toString() ) );
            PermissionChecker.checkPermission( uc, PermissionEnum.CONTRACT_TEMPLATES_ADMINISTER_PERFORM, errMsg );
            return m_contractTemplateServicesSO.search( uc, data );
        } catch ( AuthorizationFault e ) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch ( Exception e ) {
            String msg = ResourceManager.getString( "error.kmgr.webService.errorOccuredAttemptingSearchContractTemplates",
                    I18NUtil.getLocaleById( uc.getLanguageId().toString() ) );
            m_log.error( msg, e );
            throw new SystemFault( msg );
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Identical to search, with the same permission and messages, except for the service method it
     * calls.
     */
    public SearchResponseWithLineDefinitions searchWithLineDefinitions( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault
    {
        try {
            m_connectionMgr.begin( "" );
            final String errMsg = ResourceManager.getString( "error.kmgr.webService.permissionCheckFailedForSearchingContractTemplates",
                    I18NUtil.getLocaleById( uc.getLanguageId().toString() ) );
            PermissionChecker.checkPermission( uc, PermissionEnum.CONTRACT_TEMPLATES_ADMINISTER_PERFORM, errMsg );
            return m_contractTemplateServicesSO.searchWithLineDefinitions( uc, data );
        } catch ( AuthorizationFault e ) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch ( Exception e ) {
            String msg = ResourceManager.getString( "error.kmgr.webService.errorOccuredAttemptingSearchContractTemplates",
                    I18NUtil.getLocaleById( uc.getLanguageId().toString() ) );
            m_log.error( msg, e );
            throw new SystemFault( msg );
        } finally {
            m_connectionMgr.end();
        }
    }


    /**
     * The lifecycle callbacks do nothing; the service object is created by the field initializer
     * when the bean instance is constructed.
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

    public void setSessionContext( SessionContext sessionContext )
    {
        this.m_sessionContext = sessionContext;
    }

    private static final ILogger m_log = Logger.getLogger( ContractTemplateServicesEJB.class );
    /**
     * Each bean instance gets its own service object; createInstance returns a new one on every
     * call.
     */
    private ContractTemplateServicesSO m_contractTemplateServicesSO = ContractTemplateServicesSO.createInstance();
    private javax.ejb.SessionContext m_sessionContext;
    /**
     * Static, so every bean instance shares one connection manager.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();
}
