package com.solmevex.webservices.services.pricelist;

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
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The type Pricelist services ejb.
 */
public class PricelistServicesEJB implements SessionBean {
    private static final ILogger m_log = Logger.getLogger(PricelistServicesEJB.class);
    /**
     * One service object per bean instance. The container may pool instances, so it must not hold
     * per-call state.
     */
    private PricelistServicesSO m_pricelistServicesSO = PricelistServicesSO.createInstance();
    private SessionContext m_sessionContext;

    /**
     * Shared by every instance. Each business method pairs begin with end in finally, so the
     * connection scope is closed on every path.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();


    /**
     * EJB Create method
     *
     * @throws CreateException if an error occurs creating the session
     */
    public void ejbCreate()
                   throws CreateException {
    }

    /**
     * EJB Remove method
     */
    public void ejbRemove() {
    }

    /**
     * Called by container to notify the instance that it will be
     * associated with a new session context
     */
    public void setSessionContext(SessionContext sessionContext) {
        // Kept so the failure paths of create and addEntry can mark the container transaction for
        // rollback.
        m_sessionContext = sessionContext;
    }

    /**
     * EJB Activate method
     */
    public void ejbActivate() {
    }

    /**
     * EJB Passivate method
     */
    public void ejbPassivate() {
    }

    /**
     * Create new price list.
     *
     * @param uc   the UserContext
     * @param data the data
     * @return the result of the creation
     * @throws AuthorizationFault    ,  if the user doesn't have proper role
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.SystemFault      if any other problem happen;
     */
    public String create(IUserInfo uc, CreateData data) throws AuthorizationFault, DuplicateNameFault, SystemFault {
        try {
            // Begins before the permission check, so the check and the creation run in the same
            // connection scope.
            m_connectionMgr.begin("");
            // Resolved up front in the caller's locale because the permission checker needs it as
            // the denial text.
            final String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCraetingPricelist",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));

            PermissionEnum[] permissionEnums = {PermissionEnum.PRICE_LISTS_ADMINISTER_PERFORM, PermissionEnum.PRICE_LISTS_CREATE };
            // Runs before the service object is called, so a denied user causes no writes.
            PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

            return m_pricelistServicesSO.create(uc, data);
        } catch (AuthorizationFault e) {
            m_log.error(e.getFaultString());
            throw e;
        } catch (Throwable e) {
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCreatePricelist",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            // Must stay before the throw so partial work from this call is not committed.
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Searches pricelists.
     *
     * @param uc   the UserContext
     * @param data the data
     * @return the search response
     * @throws AuthorizationFault    ,  if the user doesn't have proper role
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.SystemFault      if any other problem happen;
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, DuplicateNameFault, SystemFault {
        try {
            m_connectionMgr.begin("");
            final String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForSearchingPricelistWith",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));

            // Needs only the administer permission, unlike create and addEntry, which check two.
            PermissionChecker.checkPermission(uc, PermissionEnum.PRICE_LISTS_ADMINISTER_PERFORM, errMsg);
            return m_pricelistServicesSO.search(uc, data);
        } catch (AuthorizationFault e) {
            m_log.error(e.getFaultString());
            throw e;
        } catch (Throwable e) {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToSearchPricelist",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Gets a pricelist.
     *
     * @param uc      the UserContext
     * @param priceLId the id
     * @return the get response
     * @throws AuthorizationFault      ,  if the user doesn't have proper role
     * @throws DuplicateNameFault      the duplicate name fault
     * @throws com.solmevex.webservices.faults.ObjectNotFoundFault       Object not found for the given id.
     * @throws com.solmevex.webservices.faults.SystemFault        if any other problem happen;
     */
    public GetResponse get(IUserInfo uc, String priceLId) throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault {

        try {
            m_connectionMgr.begin("");
            // The price list id is appended, so the denial text names the requested list.
            final String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingPricelistWithId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + priceLId;

            PermissionChecker.checkPermission(uc, PermissionEnum.PRICE_LISTS_ADMINISTER_PERFORM, errMsg);
            return m_pricelistServicesSO.get(uc, priceLId);
        } catch (AuthorizationFault e) {
            m_log.error(e.getFaultString());
            throw e;
        } catch (Throwable e) {
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToGetPricelistWithId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + priceLId + ", " + e.getMessage();
            m_log.error(msg, e);
            // An unknown id reaches here as the cause of the service object's SystemException.
            if (e.getCause() instanceof ObjectNotFoundException)
                throw new ObjectNotFoundFault(msg);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Add entry to pricelist.
     *
     * @param uc   the UserContext
     * @param data the entry data
     * @return the result of adding the entry
     * @throws AuthorizationFault    ,  if the user doesn't have proper role
     * @throws DuplicateNameFault    the duplicate name fault
     * @throws com.solmevex.webservices.faults.NonDeletableFault          the non deletable fault
     * @throws com.solmevex.webservices.faults.SystemFault      if any other problem happen;
     */
    public String addEntry(IUserInfo uc, AddEntryData data) throws AuthorizationFault, DuplicateNameFault, NonDeletableFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // Reads data.getPricelistId() before the permission check, so data must be non-null
            // even for a denied user.
            String errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForAddingEntryToPricelistWithId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getPricelistId();

            // Requires the price-create permission together with administer, as opposed to
            // PRICE_LISTS_CREATE in create.
            PermissionEnum[] permissionEnums = {PermissionEnum.PRICE_LISTS_ADMINISTER_PERFORM, PermissionEnum.PRICE_LISTS_PRICE_CREATE };
            PermissionChecker.checkPermissions(uc, permissionEnums, errMsg);

            return m_pricelistServicesSO.addEntry(uc, data);
        } catch (AuthorizationFault e) {
            m_log.error(e.getFaultString());
            throw e;
        } catch (ObjectNotFoundException e) {
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (Throwable e) {
            String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToAddEntryToPricelistWithId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getPricelistId() + " , " + e.getMessage();
            m_log.error(msg, e);
            // Requested only for non-authorization failures, so a partially added entry is not
            // committed.
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }
}
