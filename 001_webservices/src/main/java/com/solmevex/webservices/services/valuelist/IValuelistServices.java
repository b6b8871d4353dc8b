package com.solmevex.webservices.services.valuelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view of the value list web services. Every method declares RemoteException as an
 * EJBObject requires; the fault types are checked exceptions that ValuelistServicesDelegate
 * catches and rethrows unchanged. Each call takes the requesting user first. The bean reads that
 * user's language id to pick the locale of every fault message, so it must not be null. getTypes
 * takes a second argument only to keep the same shape as get; its value is ignored.
 */
public interface IValuelistServices
        extends EJBObject
{
    /**
     * Add values to the value list.
     *
     * @param uc The user that makes the request.
     * @param data The request data.
     * @return The result of the add operation.
     * @throws AuthorizationFault
     * @throws ObjectNotFoundFault
     * @throws SystemFault
     * @throws RemoteException
     */
    public AddValuesResponse addValues(IUserInfo uc, AddValuesRequestData data)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Return the specified value list.
     *
     * @param uc The user that makes the request.
     * @param valueListName The name of the value list to return.
     * @return The value list.
     * @throws AuthorizationFault
     * @throws ObjectNotFoundFault
     * @throws SystemFault
     * @throws RemoteException
     */
    public GetResponse get(IUserInfo uc, String valueListName)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Return the list of value list types.
     *
     * @param uc The user that makes the request.
     * @param dummy Unused.
     * @return The value list types.
     * @throws AuthorizationFault
     * @throws ObjectNotFoundFault
     * @throws SystemFault
     * @throws RemoteException
     */
    public GetTypesResponse getTypes(IUserInfo uc, String dummy)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Update the properties of a value list.
     *
     * @param uc The user that makes the request.
     * @param propertiesData The request data.
     * @throws AuthorizationFault
     * @throws ObjectNotFoundFault
     * @throws SystemFault
     * @throws DataValidationFault
     * @throws RemoteException
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData propertiesData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault, RemoteException;

    /**
     * Update some values in a value list.
     *
     * @param uc The user that makes the request.
     * @param requestData The request data.
     * @return The result of the update operation.
     * @throws AuthorizationFault
     * @throws ObjectNotFoundFault
     * @throws SystemFault
     * @throws DataValidationFault
     * @throws RemoteException
     */
    public UpdateValuesResponse updateValues(IUserInfo uc, UpdateValuesRequestData requestData)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault, RemoteException;

}
