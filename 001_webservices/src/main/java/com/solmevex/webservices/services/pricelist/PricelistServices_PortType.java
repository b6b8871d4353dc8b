/*
 * Remote contract for the four price-list calls: create, search, get and addEntry. Each takes one
 * request object and either returns a value or throws RemoteException or one of its listed faults.
 * The binding skeleton both implements this interface and delegates to an object of this type.
 */
package com.solmevex.webservices.services.pricelist;

public interface PricelistServices_PortType extends java.rmi.Remote {
    public java.lang.String create(com.solmevex.webservices.services.pricelist.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.pricelist.SearchResponse search(com.solmevex.webservices.services.pricelist.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.pricelist.GetResponse get(com.solmevex.webservices.services.pricelist.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public java.lang.String addEntry(com.solmevex.webservices.services.pricelist.AddEntryRequest addEntryRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
}
