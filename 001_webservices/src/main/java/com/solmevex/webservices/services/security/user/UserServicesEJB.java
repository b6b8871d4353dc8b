package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.PasswordChangeException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This implementation provides web services for user operations - create, get, and UpdateProperties
 */
public class UserServicesEJB implements SessionBean {

    private static final ILogger m_log = Logger.getLogger(UserServicesEJB.class);

    /**
     * Each bean instance gets its own service object, because createInstance builds a new one on
     * every call.
     */
    private UserServicesSO m_userServicesSO = UserServicesSO.createInstance();
    private SessionContext m_sessionContext;
    private OrganizationBO m_organizationBO = OrganizationBO.getInstance();
    /**
     * This is shared by all bean instances. Each business method pairs one begin with one end, the
     * end in finally.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    /**
     * retrieves the specified <code>User</code>.
     *
     * @return The details of the retrieved user, an instance of {@link com.solmevex.webservices.services.security.user.GetResponse}
     * @throws ObjectNotFoundFault if the specified resource is not found.
     * @throws AuthorizationFault  if the user does not have permission to complete requested operation on the specified resource
     * @throws com.solmevex.webservices.faults.SystemFault
     *                             if an unrecoverable error occurred in processing the request
     * @see com.solmevex.webservices.services.security.user.GetResponse
     * @see com.solmevex.webservices.services.security.user.GetData
     */
    public GetResponse get(IUserInfo userInfo, GetData requestData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault {

        GetResponse responseData = null;
        String errMsg = null;

        try {

            // This is inside the try, so the finally clause ends the connection on every exit,
            // including a failed begin.
            m_connectionMgr.begin("");

            // This runs inside the try, so whatever it throws goes through the same catch mapping
            // as the permission check.
            PermissionChecker.checkExternalUser(userInfo);

            // The denial text is resolved in the caller's language before the check, because
            // checkPermission receives it ready-made.
            errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForGettingUserProperties",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            PermissionChecker.checkPermission(
                    userInfo,
                    PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
                    errMsg);

            responseData = m_userServicesSO.get(userInfo, requestData);

        } catch (ObjectNotFoundException e) {
            // The message includes both the id and the username, because the lookup can fail on
            // either one or on a mismatch between them.
            throw new ObjectNotFoundFault(I18NUtil.getFormattedMessage("error.admin.webService.idOrUsernameDoesNotSpecifyValidUser",
                    requestData.getIndividualId(), requestData.getUsername(), "", "",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
        } catch (SystemException e) {
            // This leaves as a SystemFault with the exception's message. Unlike the Throwable
            // branch, this path does not mark the transaction for rollback.
            throw new SystemFault(e.getMessage());
        } catch (AuthorizationFault fault) {
            m_log.error(fault.getFaultString(), fault);
            throw fault;
        } catch (PersistenceException e) {
            // This is thrown from a catch clause, so the Throwable clause below never sees it and
            // no rollback is marked.
            throw new SystemFault(e.getMessage());
        } catch (Throwable t) {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetUser",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            m_log.error(msg, t);
            // Only unexpected errors mark the container transaction for rollback before the fault
            // is returned.
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally{
           m_connectionMgr.end();
        }

        return responseData;
    }

    /**
     * Creates a user account for an existing individual.
     * It can persist only a single user object at each request.
     *
     * @param userInfo    The authenticated user context
     * @param createData   An object representing the new user account being created.
     * @return A reference, as an instance of CreateResponse, to the created resource.  It consists of the newly created object's Id
     * @throws com.solmevex.webservices.faults.AuthorizationFault
     *          if the user does not have permission to complete requested operation on the specified resource
     * @throws com.solmevex.webservices.faults.SystemFault
     *          if an unrecoverable error occurred in processing the request
     */
    public CreateResponse create(IUserInfo userInfo, CreateData createData) throws AuthorizationFault, SystemFault,
            DuplicatedLoginFault, PasswordChangeFault, DataValidationFault {

        CreateResponse createResponse = null;
        String errMsg = null;
        PermissionEnum[] permissionEnums = null;

        try {

            m_connectionMgr.begin("");


            PermissionChecker.checkExternalUser(userInfo);

            errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForCreatingUser",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            // The target's party type picks the account-creation permission. The first two
            // permissions are the same either way.
            if (m_organizationBO.isInternalParty(createData.getIndividualId()))
                permissionEnums = new PermissionEnum[]{
                        PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
                        PermissionEnum.INDIVIDUALS_UPDATE,
                        PermissionEnum.INDIVIDUALS_INTERNAL_USER_ACCOUNTS_CREATE};
            else
                permissionEnums = new PermissionEnum[]{
                        PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
                        PermissionEnum.INDIVIDUALS_UPDATE,
                        PermissionEnum.INDIVIDUALS_EXTERNAL_USER_ACCOUNTS_CREATE};

            PermissionChecker.checkPermissions(
                    userInfo,
                    permissionEnums,
                    errMsg);

            createResponse = m_userServicesSO.create(userInfo, createData);


        } catch (AuthorizationFault fault) {
            m_log.error(fault.getFaultString(), fault);
            throw fault;
        } catch (ValidationException e) {
            // Each checked error from the service object maps to its own fault type, and its
            // message passes through unchanged.
            m_log.error(e.getMessage(), e);
            throw new DataValidationFault(e.getMessage());
        } catch (DuplicateNameException e) {
            m_log.error(e.getMessage(), e);
            throw new DuplicatedLoginFault(e.getMessage());
        } catch (PasswordChangeException e) {
            m_log.error(e.getMessage(), e);
            throw new PasswordChangeFault(e.getMessage());
        } catch (PersistenceException e) {
            // As in get, this fault bypasses the Throwable clause and marks no rollback.
            throw new SystemFault(e.getMessage());
        } catch (Throwable t) {
            String msg = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToCreateUser",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())) + t.getMessage();
            m_log.error(msg, t);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally{
            m_connectionMgr.end();
        }

        return createResponse;

    }

    /**
     * Modifies the user's properties
     *
     * @param userInfo    The authenticated user context
     * @param requestData A object representing the data used to update
     * @throws com.solmevex.webservices.faults.AuthorizationFault
     *          if the user does not have permission to complete requested operation on the specified resource
     * @throws com.solmevex.webservices.faults.SystemFault
     *          if an unrecoverable error occurred in processing the request
     */
    public void updateProperties(IUserInfo userInfo, UpdatePropertiesData requestData) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, SystemFault {

        PermissionEnum[] permissionEnums = null;
        String errMsg = null;

        try {
            m_connectionMgr.begin("");

            PermissionChecker.checkExternalUser(userInfo);

            errMsg = ResourceManager.getString("error.admin.webService.permissionCheckFailedForUpdatingProperties",
                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            // This is the same split as in create, but using the account-update permissions.
            if (m_organizationBO.isInternalParty(requestData.getIndividualId()))
                permissionEnums = new PermissionEnum[]{
                        PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
                        PermissionEnum.INDIVIDUALS_UPDATE,
                        PermissionEnum.INDIVIDUALS_INTERNAL_USER_ACCOUNTS_UPDATE};
            else
                permissionEnums = new PermissionEnum[]{
                        PermissionEnum.INDIVIDUALS_ADMINISTER_PERFORM,
                        PermissionEnum.INDIVIDUALS_UPDATE,
                        PermissionEnum.INDIVIDUALS_EXTERNAL_USER_ACCOUNTS_UPDATE};

            PermissionChecker.checkPermissions(
                    userInfo,
                    permissionEnums,
                    errMsg);


            m_userServicesSO.updateProperties(userInfo, requestData);

        } catch (AuthorizationFault fault) {
            m_log.error(fault.getFaultString(), fault);
            throw fault;
        } catch (ObjectNotFoundException e) {
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (DuplicateNameException e) {
            m_log.error(e.getMessage(), e);
            throw new DuplicateNameFault(e.getMessage());
        } catch (Exception e) {
            // Every other exception reaches the caller as a SystemFault with rollback marked.
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Constructor for the UserServices object
     */
    public UserServicesEJB() {
    }

    /**
     * The lifecycle callbacks have nothing to set up or release, because the fields are
     * initialized at construction.
     */
    public void ejbCreate() throws CreateException {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    /**
     * The stored context is what the failure paths use to mark the transaction for rollback.
     */
    public void setSessionContext(SessionContext ctx) {
        m_sessionContext = ctx;
    }
}
