/*
 * Only an internal user who holds the permission-groups administer right gets a permission search
 * run, and it runs inside the platform connection scope.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;

/**
 * Local session bean behind PermissionServicesDelegate. Each call opens a connection scope, checks
 * that the caller is not an external user and may administer permission groups, then hands off to
 * PermissionServicesSO. A refused check leaves as AuthorizationException, any other failure as
 * SystemException.
 */
public class PermissionServicesEJB implements IPermissionServicesLocal {

    private static final ILogger m_log = Logger.getLogger(PermissionServicesEJB.class);

    private PermissionServicesSO m_permissionServicesSO = PermissionServicesSO.createInstance();

    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationException, SystemException {
        try {
            m_connectionMgr.begin("");
            // The external-user check runs before the permission check and before the message is
            // built, so an external caller is turned away without any lookup of rights.
            PermissionChecker.checkExternalUser(uc);
            // The denial text is built from the caller's login, with empty strings for the
            // remaining message arguments, in the caller's locale.
            String errMsg = I18NUtil.getFormattedMessage(
                "error.admin.webService.userDoesNotHaveSufficientPermissionsToCompleteOperation",
                uc.getLogin(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionChecker.checkPermission(uc, PermissionEnum.PERMISSION_GROUPS_ADMINISTER_PERFORM, errMsg);
            return m_permissionServicesSO.search(uc, data);
        } catch (AuthorizationFault e) {
            // A refusal is logged here before it is converted, so denied searches show up in the
            // log.
            m_log.error(e.getFaultString(), e);
            throw new AuthorizationException(e.getFaultString());
        } catch (Throwable e) {
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredTryingToSearchPermissions",
                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemException(msg, e);
        } finally {
            // Ending in finally closes the scope on success, on refusal and on failure alike.
            m_connectionMgr.end();
        }
    }
}
