/*
 * Declares the four product operations as a remote interface. create, search and get each return
 * their own response type, and updateProperties returns nothing. Every method declares
 * RemoteException plus the authentication, authorization and system faults, and all except create
 * also declare ObjectNotFoundFault. The skeleton and the binding implementation both implement it,
 * so the skeleton can forward to any implementation.
 */
package com.solmevex.webservices.services.product;

public interface ProductServices_PortType extends java.rmi.Remote {
    public com.solmevex.webservices.services.product.CreateResponse create(com.solmevex.webservices.services.product.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.product.SearchResponse search(com.solmevex.webservices.services.product.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    /**
     * The only operation that returns void, so callers learn of success only because no exception
     * was thrown.
     */
    public void updateProperties(com.solmevex.webservices.services.product.UpdatePropertiesRequest updatePropertiesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.product.GetResponse get(com.solmevex.webservices.services.product.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
}
