/*
 * Server-side session bean behind the delegate. Each call opens a connection scope and closes it
 * in finally, runs the external-user check, checks the relationship-type administer permission
 * with a localized denial message, then hands the request to the service object.
 * AuthorizationFault passes through unchanged. In get, a missing type becomes ObjectNotFoundFault
 * naming the id. Any other failure is logged and reported as a SystemFault with a message in the
 * caller's language.
 */
package com.solmevex.webservices.services.relationshiptype;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.RelationshipTypeReference;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class RelationshipTypeServicesEJB implements SessionBean
{
    private static final ILogger m_log = Logger.getLogger(RelationshipTypeServicesEJB.class);
    /**
     * Each bean instance gets its own service object, which in turn holds its own business object.
     */
    private RelationshipTypeServicesSO m_relationshipTypeServicesSO = RelationshipTypeServicesSO.createInstance();
    private SessionContext m_sessionContext;
    /**
     * Shared by all bean instances; begin and end must be paired on every call, which the finally
     * blocks ensure.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();
    
    public RelationshipTypeServicesEJB()
    {
    }

    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            PermissionChecker.checkExternalUser(uc);
            // The denial message is resolved first because checkPermission takes it as an
            // argument; it is built in the locale of uc's language id.
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotPermissionToSearchRelationshipTypes", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.RELATIONSHIP_TYPES_ADMINISTER_PERFORM, errMsg);
            return m_relationshipTypeServicesSO.search(uc, data);
        }
        catch (AuthorizationFault e)
        {
            // Rethrown as is so the generic handler below does not turn a permission denial into a
            // SystemFault.
            throw e;
        }
        catch (Exception e)
        {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToSearchRelationshipTypes", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

    public GetResponse get(IUserInfo uc, RelationshipTypeReference ref) throws ObjectNotFoundFault, AuthorizationFault, SystemFault
    {
        try
        {
            m_connectionMgr.begin("");
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotPermissionToReadRelationshipTypes", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.RELATIONSHIP_TYPES_ADMINISTER_PERFORM, errMsg);
            return m_relationshipTypeServicesSO.get(uc, ref);
        }
        catch (ObjectNotFoundException e)
        {
            // The id goes in as the first message argument, and the three empty strings fill the
            // remaining ones.
            String msg = I18NUtil.getFormattedMessage("error.admin.webService.idDoesSpecifyValidRelationshipType", ref.getId().toString(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg,e);
            throw new ObjectNotFoundFault(msg);
        }
        catch (AuthorizationFault e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            // The message is the localized text followed by the id and a closing quote, e.g. id 42
            // appends 42'.
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetRelationshipTypeSpecifiedById",I18NUtil.getLocaleById(uc.getLanguageId().toString())) + ref.getId().toString() + "'";
            m_log.error(msg,e);
            throw new SystemFault(msg);
        }
        finally
        {
            m_connectionMgr.end();
        }
    }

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
        this.m_sessionContext = sessionContext;
    }
}
