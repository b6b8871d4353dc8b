/*
 * Remote port contract for the permission service: one search call that takes the request message
 * and declares remote errors plus system, authorization and authentication faults.
 */
package com.solmevex.webservices.services.security.permission;

public interface PermissionServices_PortType extends java.rmi.Remote {
    
    public com.solmevex.webservices.services.security.permission.SearchResponse search(
            com.solmevex.webservices.services.security.permission.SearchRequest searchRequest)
            throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.AuthenticationFault;
}
