/*
 * Remote EJB component interface with one method for each folder port operation. Each method takes
 * the caller's IUserInfo plus a plain argument instead of a request object. None declares
 * AuthenticationFault, and several fault lists are narrower than the port's.
 */
package com.solmevex.webservices.services.folder;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.SrcTargetFolderData;

/**
 * Folder services EJB API.
 *
 */

public interface IFolderServices extends javax.ejb.EJBObject {

    /**
     * This is the only method declaring CreateFault, and unlike the port's createFolder it omits
     * DataValidationFault.
     */
    public String createFolder(IUserInfo userInfo, FolderRequestData data) throws ObjectNotFoundFault, SystemFault, AuthorizationFault, CreateFault, java.rmi.RemoteException;

    public void addContracts(IUserInfo userInfo, FolderContractData data) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, java.rmi.RemoteException;

    public void removeContracts(IUserInfo userInfo, FolderContractData data) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, java.rmi.RemoteException;

    /**
     * This method declares no AuthorizationFault, while getFoldersForContract below declares no
     * ObjectNotFoundFault.
     */
    public GetContractsInFolderResponse getContractsInFolder(IUserInfo userInfo, String folderId) throws ObjectNotFoundFault, SystemFault, java.rmi.RemoteException;

    public GetFoldersForContractResponse getFoldersForContract(IUserInfo userInfo, String contractId) throws AuthorizationFault,SystemFault, java.rmi.RemoteException;

    /**
     * search takes SearchData and declares only SystemFault besides RemoteException.
     */
    public SearchResponse search(IUserInfo userInfo, SearchData data) throws SystemFault, java.rmi.RemoteException;

    /**
     * deleteFolder needs only the folder id String, while move and copy both take one
     * SrcTargetFolderData type.
     */
    public void deleteFolder(IUserInfo userInfo, String folderId) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, java.rmi.RemoteException;

    public void moveContractsToFolder(IUserInfo userInfo, SrcTargetFolderData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, java.rmi.RemoteException;

    public void copyContractsToFolder(IUserInfo userInfo, SrcTargetFolderData data) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, java.rmi.RemoteException;
}
