/*
 * Declares the remote web-service port for folders: creating and deleting folders, adding,
 * removing, moving and copying contracts, listing a folder's contracts or a contract's folders,
 * and searching. Every operation takes a single request object and declares RemoteException and
 * AuthenticationFault. All but search also declare ObjectNotFoundFault.
 */
package com.solmevex.webservices.services.folder;

import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Solmevex folders service interface end-point definition.
 * The intent of this service is to allow programmatic management (create, remove) of
 * Solmevex contract folders (as well as add or remove contracts from a folder).
 *
 */

public interface FolderServices_PortType extends Remote {
    /**
     * Only createFolder declares DataValidationFault and CreateFault beyond the common faults, and
     * it returns a String where the contract operations return nothing.
     */
    public String createFolder(CreateFolderRequest createFolderRequest) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault;
    public void addContracts(AddContractsRequest addContractsRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    public void removeContracts(RemoveContractsRequest removeContractsRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    /**
     * The two lookups return response objects but declare the same faults as the void contract
     * operations around them.
     */
    public GetContractsInFolderResponse getContractsInFolder(GetContractsInFolderRequest getContractsInFolderRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    public GetFoldersForContractResponse getFoldersForContract(GetFoldersForContractRequest getFoldersForContractRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    /**
     * search declares the fewest faults: no ObjectNotFoundFault, DataValidationFault or
     * CreateFault.
     */
    public SearchResponse search(SearchRequest searchRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault;
    public void deleteFolder(DeleteFolderRequest deleteFolderRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    /**
     * Move and copy have exactly the same fault lists as addContracts and removeContracts.
     */
    public void moveContractsToFolder(MoveContractsToFolderRequest moveContractsToFolderRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
    public void copyContractsToFolder(CopyContractsToFolderRequest copyContractsToFolderRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;
}
