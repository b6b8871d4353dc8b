package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.PermissiongroupReference;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote Interface for Enterprise Bean: PermissionGroupServices
 */
public interface IPermissionGroupServices extends EJBObject {
    /**
     * Invoke the add permissions operation to the selected object on the server.
     *
     * @param uc the user context
     * @param data the add permissions input data.
     * @throws AuthorizationFault if the object could not be operated by the caller
     * @throws ObjectNotFoundFault if the object referenced is not persisted
     * @throws DuplicateNameFault if the permissiongroup with the same name as the one provided already exists
     * @throws DataValidationFault if the object data is invalid
     * @throws SystemFault in case of system failure
     * @throws RemoteException in case of communication error
     */
	public void addPermissions(IUserInfo uc, AddPermissionsData data) throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault, RemoteException;

    /**
     * Invoke the create operation to the selected object on the server.
     *
     * @param uc the user context
     * @param data the create input data.
     * @throws AuthorizationFault if the object could not be operated by the caller
     * @throws ObjectNotFoundFault if the object referenced is not persisted
     * @throws DuplicateNameFault if the permissiongroup with the same name as the one provided already exists
     * @throws DataValidationFault if the object data is invalid
     * @throws SystemFault in case of system failure
     * @throws RemoteException in case of communication error
     */
	public CreateResponse create(IUserInfo uc, CreateData data) throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault, RemoteException;

    /**
     * Invoke the get operation to the selected object on the server.
     *
     * @param uc the user context
     * @param ref the reference to the permissiongroup to read.
     * @throws ObjectNotFoundFault if the object referenced is not persisted
     * @throws AuthorizationFault if the object could not be operated by the caller
     * @throws SystemFault in case of system failure
     * @throws RemoteException in case of communication error
     */
	public GetResponse get(IUserInfo uc, PermissiongroupReference ref) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

    /**
     * Invoke the remove permissions operation to the selected object on the server.
     *
     * @param uc the user context
     * @param data the remove permissions input data.
     * @throws AuthorizationFault if the object could not be operated by the caller
     * @throws ObjectNotFoundFault if the object referenced is not persisted
     * @throws DuplicateNameFault if the permissiongroup with the same name as the one provided already exists
     * @throws SystemFault in case of system failure
     * @throws RemoteException in case of communication error
     */
	public void removePermissions(IUserInfo uc, RemovePermissionsData data) throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, RemoteException;

    /**
     * Invoke the search operation to the selected object on the server.
     *
     * @param uc the user context
     * @param data the search input data.
     * @throws AuthorizationFault if the object could not be operated by the caller
     * @throws SystemFault in case of system failure
     * @throws RemoteException in case of communication error
     */
	public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault, RemoteException;

}
