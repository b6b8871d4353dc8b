/*
 * EJB home interface whose create() returns the term definition services remote interface;
 * COMP_NAME and JNDI_NAME are its two lookup names.
 */
package com.solmevex.webservices.services.termdefinition;

public interface ITermDefinitionServicesHome extends javax.ejb.EJBHome {
  public static final String COMP_NAME = "java:comp/env/ejb/TermDefinitionServices";
  public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.TermDefinitionServices";

  public com.solmevex.webservices.services.termdefinition.ITermDefinitionServices create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
