/*
 * Declares the remote contract for managing individual parties: creating them singly, as users or
 * in bulk, searching, fetching, deleting, and maintaining their properties, aliases, phones and
 * addresses. Each operation takes one request object that carries both the caller's authentication
 * data and the operation's payload. The binding implementation in this package first resolves the
 * caller from the Axis session's "userInfo" attribute, authenticating and caching it there when it
 * is absent, or authenticating on every call when there is no session. It then forwards the
 * request data together with that user to IndividualServicesDelegate.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Extending java.rmi.Remote obliges every method to declare RemoteException, which is why each
 * signature lists it next to the service faults that tell clients which failures to expect.
 */
public interface IndividualServices_PortType extends Remote
{
    /**
     * Credentials carried in the request are checked only when the session holds no cached user,
     * so later calls in the same session reuse the first authenticated user even if their own
     * authentication data differs.
     */
    public CreateResponse create( CreateRequest request ) throws RemoteException,
            AuthorizationFault, SystemFault, AuthenticationFault;

    /**
     * Shares CreateResponse with create and createBulk; only the request type differs, and its
     * request data is handed unchanged to the delegate's matching method.
     */
    public CreateResponse createIndividualUser( CreateIndividualUserRequest request )
            throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault;

    /**
     * Bulk creation still yields a single CreateResponse, so any per-item outcome has to be
     * carried inside that one object.
     */
    public CreateResponse createBulk( CreateBulkRequest request ) throws RemoteException,
            AuthorizationFault, SystemFault, AuthenticationFault;

    /**
     * Unlike get, search declares no ObjectNotFoundFault, so a search that matches nothing cannot
     * be reported through that fault.
     */
    public SearchResponse search( SearchRequest request ) throws RemoteException,
            AuthorizationFault, SystemFault, AuthenticationFault;

    /**
     * delete is the only operation that declares NonDeletableFault, and since it returns nothing,
     * success is signalled solely by the absence of a fault.
     */
    public void delete( DeleteRequest request ) throws RemoteException, AuthorizationFault,
            SystemFault, AuthenticationFault, NonDeletableFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#get(com.solmevex.webservices.services.organization.individual.GetRequest)
     */
    public GetResponse get( GetRequest request ) throws RemoteException, ObjectNotFoundFault,
            AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#getProperties(com.solmevex.webservices.services.organization.individual.GetRequest)
     */
    public GetPropertiesResponse getProperties( GetRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateProperties(com.solmevex.webservices.services.organization.individual.UpdatePropertiesRequest)
     */
    public void updateProperties( UpdatePropertiesRequest request ) throws RemoteException,
            ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault,
            AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateIndividualUser(com.solmevex.webservices.services.organization.individual.UpdateIndividualUserRequest)
     */
    public void updateIndividualUser( UpdateIndividualUserRequest request )
            throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault,
            SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addAlias(com.solmevex.webservices.services.organization.individual.AddAliasRequest)
     */
    public AddAliasResponse addAlias( AddAliasRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removeAlias(com.solmevex.webservices.services.organization.individual.RemoveAliasRequest)
     */
    public void removeAlias( RemoveAliasRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addPhone(com.solmevex.webservices.services.organization.individual.AddPhoneRequest)
     */
    public AddPhoneResponse addPhone( AddPhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removePhone(com.solmevex.webservices.services.organization.individual.RemovePhoneRequest)
     */
    public void removePhone( RemovePhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updatePhone(com.solmevex.webservices.services.organization.individual.UpdatePhoneRequest)
     */
    public void updatePhone( UpdatePhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addAddress(com.solmevex.webservices.services.organization.individual.AddAddressRequest)
     */
    public AddAddressResponse addAddress( AddAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removeAddress(com.solmevex.webservices.services.organization.individual.RemoveAddressRequest)
     */
    public void removeAddress( RemoveAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateAddress(com.solmevex.webservices.services.organization.individual.UpdateAddressRequest)
     */
    public void updateAddress( UpdateAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault;

}
