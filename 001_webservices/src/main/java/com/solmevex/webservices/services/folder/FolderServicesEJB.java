package com.solmevex.webservices.services.folder;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.SrcTargetFolderData;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The EJB counterpart of the FolderServices implementation class.
 * Runs the Folder Services web service methods in a container managed
 * transaction.
 *
 */
public class FolderServicesEJB implements SessionBean {

    private static final ILogger m_log = Logger.getLogger(FolderServicesEJB.class);

    /**
     * Each bean instance gets its own service object from the constructor, and every business
     * method delegates to it.
     */
    private FolderServicesSO m_folderServicesSO = null;

    private SessionContext m_sessionContext;

    /**
     * One static manager is shared by all bean instances. Each call opens it for the caller's host
     * and closes it in finally.
     */
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();

    public FolderServicesEJB() {
        m_folderServicesSO = FolderServicesSO.createInstance();
    }

    /**
     * Creates a new Contract Group (Folder).
     *
     * @param userInfo the user instance
     * @param folderData folder data.
     * @return Id of the created folder.
     *
     * @throws ObjectNotFoundFault, CreateFault, SystemFault, AuthorizationFault
     */
    public String createFolder(IUserInfo userInfo, FolderRequestData folderData) throws ObjectNotFoundFault, SystemFault, AuthorizationFault, CreateFault{
        // Every business method has the same frame. It calls begin() on the caller's host id, runs
        // the permission checks, makes one call to the service object and maps exceptions to
        // faults. Failures other than AuthorizationFault mark the container transaction
        // rollback-only before the fault is thrown. end() runs in finally on every path, including
        // when begin() itself threw.
        try {
            m_connectionMgr.begin(userInfo.getHostId());

            String parentFolderId = folderData.getParentFolderId();

            // The create-permission check applies only when the parent is a public folder, so
            // under a non-public parent the folder is created without it. An unknown parent id
            // arrives as ObjectNotFoundException and becomes ObjectNotFoundFault.
            if (m_folderServicesSO.isPublicFolder(parentFolderId)) {
                // Check if the user has create permission on Contract Groups
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_CREATE};
                // The message is resolved in the caller's language. A null language id throws
                // before the check runs and ends as SystemFault.
                String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForCreateFolder",
                                            I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
                PermissionChecker.checkPermissions(userInfo, parentFolderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }

            return m_folderServicesSO.createFolder(parentFolderId, folderData.getName(), folderData.getDescription(), userInfo.getId());
        } catch(AuthorizationFault e) {
            // Authorization failures are logged and rethrown without setRollbackOnly. They are
            // raised by the checks, before the write call is reached.
            m_log.error(e);
            // fillInStackTrace resets the fault's recorded trace to this point and returns
            // Throwable, hence the cast.
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch(ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.getMessage());
            throw fault;
        } catch(PersistenceException e) {
             // Only createFolder maps PersistenceException to CreateFault. In the other methods it
             // falls to the Throwable branch and becomes SystemFault.
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            CreateFault fault = new CreateFault(e.getMessage());
            throw fault;
        } catch (Throwable e) {
             // Anything else ends here as a SystemFault that carries only the message text. This
             // includes runtime errors such as a null userInfo or request.
             m_sessionContext.setRollbackOnly();
             m_log.error(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Associates contract(s) with a Contract Group (Folder).
     *
     * @param userInfo the user instance
     * @param requestData list of contract ids to be added to the folder
     * @throws ObjectNotFoundFault, SystemFault, AuthorizationFault
     */
    public void addContracts(IUserInfo userInfo, FolderContractData requestData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault{
        try {
            m_connectionMgr.begin(userInfo.getHostId());

            String folderId = requestData.getFolderId();
            // One localized message serves both the folder check and the contract read check, so
            // the text alone does not show which check failed.
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForAddingContractsToFolder",
                                                            I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            // The member-create check is skipped for non-public folders. The contract read check
            // below always runs.
            if (m_folderServicesSO.isPublicFolder(folderId)) {
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_MEMBER_CREATE};
                PermissionChecker.checkPermissions(userInfo, folderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }

            // Check if user has permission to read the contract(s)
            PermissionChecker.checkPermission(userInfo, requestData.getContractIdList().getIds(), AuthorizableObjectsEnum.CONTRACT, PermissionEnum.CONTRACT_READ, errMsg);

            // This is reached only after every permission check has passed. The id array from the
            // request is handed on unchanged.
            m_folderServicesSO.addContracts(folderId, requestData.getContractIdList().getIds(), userInfo.getId());

        } catch(AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch(ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.getMessage());
            throw fault;
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             m_log.error(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Removes association of contract(s) with a Contract Group (Folder).
     *
     * @param userInfo the user instance
     * @param requestData list of contract ids whose association is to be removed from the folder
     *
     * @throws ObjectNotFoundFault, SystemFault, AuthorizationFault
     */
    public void removeContracts(IUserInfo userInfo, FolderContractData requestData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault{
        try {
            m_connectionMgr.begin(userInfo.getHostId());

            String folderId = requestData.getFolderId();
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissioCheckFailedForRemovingContractsFromFolder",
                                                                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            // This mirrors addContracts with the member-delete permission. The service object also
            // rejects any id not currently in the folder with ObjectNotFoundException, which
            // becomes ObjectNotFoundFault.
            if (m_folderServicesSO.isPublicFolder(folderId)) {
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_MEMBER_DELETE};
                PermissionChecker.checkPermissions(userInfo, folderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }

            // Check if user has permission to read the contract(s)
            PermissionChecker.checkPermission(userInfo, requestData.getContractIdList().getIds(), AuthorizableObjectsEnum.CONTRACT, PermissionEnum.CONTRACT_READ, errMsg);

            m_folderServicesSO.removeContracts(folderId, requestData.getContractIdList().getIds(), userInfo);

        } catch(AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch(ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.getMessage());
            throw fault;
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             m_log.error(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Gets a list of contracts that exists in the given Contract Group (Folder).
     *
     * @param userInfo the user instance
     * @param folderId id of the folder.
     * @return contracts which belong to the folder.
     *
     * @throws SystemFault, ObjectNotFoundFault
     */
    public GetContractsInFolderResponse getContractsInFolder(IUserInfo userInfo, String folderId) throws ObjectNotFoundFault,
            SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());
            // No permission check runs in this method; the user info is passed down to the service
            // object instead. With no AuthorizationFault branch, every failure other than
            // ObjectNotFoundException becomes SystemFault.
            return m_folderServicesSO.getContractsInFolder(folderId, userInfo);
        } catch(ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.getMessage());
            throw fault;
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             m_log.error(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Get the list of folders to which a particular contract belongs.
     *
     * @param userInfo the user instance
     * @param contractId the Id of the contract.
     * @return list of folders to which the contract belongs.
     *
     * @throws SystemFault, AuthorizationFault
     */
     public GetFoldersForContractResponse getFoldersForContract(IUserInfo userInfo, String contractId)
                                                                          throws AuthorizationFault, SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());

            // Check if the user has permission to read the Contract.
            PermissionEnum[] permissions = {PermissionEnum.CONTRACT_READ};
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedToGetFoldersForContract",
                                            I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            // This requires read permission on the contract itself. The folder list is then
            // fetched by contract id alone.
            PermissionChecker.checkPermissions(userInfo, contractId, AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            return m_folderServicesSO.getFoldersForContract(contractId);
        } catch(AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             // Failures here are logged at debug level. ObjectNotFoundException has no branch of
             // its own and becomes SystemFault.
             m_log.debug(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Search for folder(s) based on the criteria.
     *
     * @param userInfo the user instance
     * @param searchData the search criteria.
     * @return list of folder(s) satisfying the criteria.
     *
     * @throws SystemFault
     */
    public SearchResponse search(IUserInfo userInfo, SearchData searchData) throws SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());

            // No permission check runs here. The user id goes into the folder query itself.
            return m_folderServicesSO.search(userInfo.getId(), searchData);
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             m_log.debug(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Deletes a Contract Group (Folder).
     *
     * @param userInfo the user instance
     * @param folderId the Id of the folder.
     *
     * @throws SystemFault, ObjectNotFoundFault, AuthorizationFault
     */
    public void deleteFolder(IUserInfo userInfo, String folderId) throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());
            // Delete permission is required only for public folders.
            if (m_folderServicesSO.isPublicFolder(folderId)) {
                // Check if the user has delete permission on the Contract Group.
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_DELETE};
                String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForDeleteFolder",
                                               I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
                PermissionChecker.checkPermissions(userInfo, folderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions, errMsg);
            }

            m_folderServicesSO.deleteFolder(userInfo.getId(), folderId);
        } catch(AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch(ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.debug(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.getMessage());
            throw fault;
        } catch (Throwable e) {
             m_sessionContext.setRollbackOnly();
             m_log.debug(e.toString());
             SystemFault fault = new SystemFault(e.getMessage());
             throw fault;
        } finally {
             m_connectionMgr.end();
        }
    }

    /**
     * Moves the contracts from source folder to target folder.
     *
     * @param userInfo the user instance.
     * @param requestData source folder, target folder and contract ids that are to be moved.
     *
     * @throws AuthorizationFault, ObjectNotFoundFault, SystemFault
     */
    public void moveContractsToFolder(IUserInfo userInfo, SrcTargetFolderData requestData) throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());
            String sourceFolderId = requestData.getSourceFolderId();
            String targetFolderId = requestData.getTargetFolderId();
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedToMoveContracts",
                                                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
            // A move needs member-delete on a public source and member-create on a public target.
            // Each check is skipped on its own when that folder is not public.
            if (m_folderServicesSO.isPublicFolder(sourceFolderId)) {
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_MEMBER_DELETE};
                PermissionChecker.checkPermissions(userInfo, sourceFolderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }

            if (m_folderServicesSO.isPublicFolder(targetFolderId)) {
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_MEMBER_CREATE};
                PermissionChecker.checkPermissions(userInfo, targetFolderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }
            // Check if user has permission to read the contract(s)
            PermissionChecker.checkPermission(userInfo, requestData.getContractIds().getIds(), AuthorizableObjectsEnum.CONTRACT, PermissionEnum.CONTRACT_READ, errMsg);

            // Move the contracts from source folder to target folder
            m_folderServicesSO.moveContractsFromFolderToFolder(sourceFolderId, targetFolderId, requestData.getContractIds().getIds(), userInfo.getId());
        } catch (AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            // Move and copy build the fault text from toString(), which prefixes the exception
            // class name. The other methods use getMessage().
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.toString());
            throw fault;
        } catch (Throwable e) {
              m_sessionContext.setRollbackOnly();
              m_log.error(e.toString());
              SystemFault fault = new SystemFault(e.toString());
              throw fault;
        } finally{
              m_connectionMgr.end();
        }
    }

    /**
     * Copy the contracts from source folder to target folder.
     *
     * @param  userInfo the user instance
     * @param  requestData source folder, target folder and contract ids that are to be copied.
     *
     * @throws    AuthorizationFault, ObjectNotFoundFault, SystemFault
     */

    public void copyContractsToFolder(IUserInfo userInfo, SrcTargetFolderData requestData) throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin(userInfo.getHostId());
            String sourceFolderId = requestData.getSourceFolderId();
            String targetFolderId = requestData.getTargetFolderId();
            String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedToMoveContracts",
                                                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));

            // Copying checks member-create on a public target only. The source folder gets no
            // folder permission check here.
            if (m_folderServicesSO.isPublicFolder(targetFolderId)) {
                PermissionEnum[] permissions = {PermissionEnum.CONTRACT_FOLDER_MEMBER_CREATE};
                PermissionChecker.checkPermissions(userInfo, targetFolderId, AuthorizableObjectsEnum.CONTRACT_FOLDER, permissions,
                        errMsg);
            }

            // Check if user has permission to read the contract(s)
            PermissionChecker.checkPermission(userInfo, requestData.getContractIds().getIds(), AuthorizableObjectsEnum.CONTRACT, PermissionEnum.CONTRACT_READ, errMsg);

            // Copy the contracts from source folder to target folder
            m_folderServicesSO.copyContractsFromFolderToFolder(sourceFolderId, targetFolderId, requestData.getContractIds().getIds(), userInfo.getId());
        } catch (AuthorizationFault e) {
            m_log.error(e);
            throw (AuthorizationFault)e.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
             m_sessionContext.setRollbackOnly();
            m_log.error(e.toString());
            ObjectNotFoundFault fault = new ObjectNotFoundFault(e.toString());
            throw fault;
        } catch (Throwable e) {
              m_sessionContext.setRollbackOnly();
              m_log.error(e.toString());
              SystemFault fault = new SystemFault(e.toString());
              throw fault;
        } finally{
              m_connectionMgr.end();
        }
    }

    /**
     * Nothing to set up, because the service object is created in the constructor.
     */
    public void ejbCreate() throws CreateException {
        return;
    }

    /**
     * No per-instance state needs saving or releasing, since connections are opened and closed
     * within each call.
     */
    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    /**
     * The container calls this before any business method, and every rollback branch depends on
     * the stored context.
     */
    public void setSessionContext(SessionContext sessionContext) {
          m_sessionContext = sessionContext;
    }

}
