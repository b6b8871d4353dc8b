/*
 * Declares the two remote operations of the contract-class SOAP service, implemented by
 * BindingImpl and forwarded by the skeleton; each takes one request object and may raise system,
 * authorization or authentication faults besides RemoteException.
 */
package com.solmevex.webservices.services.contractclass;

public interface ContractClassServices_PortType extends java.rmi.Remote {
    public void create(com.solmevex.webservices.services.contractclass.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.types.domain.ContractClasses getContractClasses(com.solmevex.webservices.services.contractclass.GetContractClassesRequest getContractClassesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault;
}
