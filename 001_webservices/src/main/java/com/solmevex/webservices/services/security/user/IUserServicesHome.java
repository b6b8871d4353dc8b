/*
 * EJB home interface that creates remote IUserServices beans; its two constants name the
 * component-local and the global JNDI lookup keys.
 */
package com.solmevex.webservices.services.security.user;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IUserServicesHome extends EJBHome {

	public static final String COMP_NAME = "java:comp/env/ejb/UserServices";

	/**
	 * UserServicesDelegate returns this name from getJNDIName.
	 */
	public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.UserServices";

	public IUserServices create() throws CreateException, RemoteException;
}
