/*
 * JAX-RPC client service for the endpoint: it reports the endpoint address and returns a port
 * either for that address or for an explicitly given URL.
 */
package com.solmevex.webservices.services.relationshiptype;

public interface RelationshipTypeServices_Service extends javax.xml.rpc.Service {
    public java.lang.String getRelationshipTypeServicesAddress();

    public com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType getRelationshipTypeServices() throws javax.xml.rpc.ServiceException;

    public com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType getRelationshipTypeServices(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
