/*
 * Service endpoint interface for the two SOAP operations, implemented by both the skeleton and the
 * binding implementation. Each takes a request wrapper that carries authentication and request
 * data. AuthenticationFault appears here but not on the EJB interface because authentication
 * happens before the bean is called.
 */
package com.solmevex.webservices.services.relationshiptype;

public interface RelationshipTypeServices_PortType extends java.rmi.Remote
{
    public com.solmevex.webservices.services.relationshiptype.SearchResponse search(com.solmevex.webservices.services.relationshiptype.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
    public com.solmevex.webservices.services.relationshiptype.GetResponse get(com.solmevex.webservices.services.relationshiptype.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
}
