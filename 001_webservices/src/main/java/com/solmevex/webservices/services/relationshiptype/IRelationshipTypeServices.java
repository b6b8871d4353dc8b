/*
 * Remote business interface of the relationship-type session bean; the delegate calls it and the
 * bean class supplies methods with matching signatures. Every call takes the caller's user info.
 */
package com.solmevex.webservices.services.relationshiptype;

public interface IRelationshipTypeServices extends javax.ejb.EJBObject
{
    /**
     * Transport failures surface as RemoteException, which the delegate turns into an AxisFault.
     */
    public com.solmevex.webservices.services.relationshiptype.SearchResponse search(com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.services.relationshiptype.SearchData data) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault;

    public com.solmevex.webservices.services.relationshiptype.GetResponse get(com.solmevex.appfound.common.IUserInfo uc, com.solmevex.webservices.types.domain.RelationshipTypeReference ref) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault;

}
