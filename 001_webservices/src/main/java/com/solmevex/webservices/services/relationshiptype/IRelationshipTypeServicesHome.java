/*
 * EJB home for the relationship-type bean: the delegate gives JNDI_NAME as its lookup name and
 * calls create to obtain the remote interface.
 */
package com.solmevex.webservices.services.relationshiptype;

public interface IRelationshipTypeServicesHome extends javax.ejb.EJBHome
{
    String COMP_NAME = "java:comp/env/ejb/RelationshipTypeServices";
    String JNDI_NAME = "solmevex.contracts.ejb.webservices.RelationshipTypeServices";

    IRelationshipTypeServices create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
