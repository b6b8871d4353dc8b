/*
 * EJB home for the individual service: create() returns the remote IIndividualServices, and the
 * two constants are the component-environment and global JNDI names for lookup.
 */
package com.solmevex.webservices.services.organization.individual;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for IndividualService<br>
 * <br>
 */
public interface IIndividualServicesHome extends EJBHome {
	  final static public String COMP_NAME = "java:comp/env/ejb/IndividualServices";
	  final static public String JNDI_NAME = "solmevex.contracts.ejb.webservices.IndividualServices";
	  public IIndividualServices create() throws CreateException, RemoteException;
	}
