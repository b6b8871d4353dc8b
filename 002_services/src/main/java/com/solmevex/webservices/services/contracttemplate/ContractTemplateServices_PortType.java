/*
 * Remote interface for the two contract template search operations, each taking one request
 * wrapper and returning its response type. BindingImpl and the skeleton both implement it, which
 * lets the skeleton forward to any implementation.
 */
package com.solmevex.webservices.services.contracttemplate;

/**
 * Interface to allow reading of contract templates.
 */
public interface ContractTemplateServices_PortType extends java.rmi.Remote {
    /**
     * Besides RemoteException, callers must handle the three service faults.
     */
    public com.solmevex.webservices.services.contracttemplate.SearchResponse search(com.solmevex.webservices.services.contracttemplate.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.contracttemplate.SearchResponseWithLineDefinitions searchWithLineDefinitions(com.solmevex.webservices.services.contracttemplate.SearchRequestWithLineDefinitions searchRequestWithLineDefinitions) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault;
}
