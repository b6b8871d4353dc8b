package com.solmevex.webservices.services.singlesignon;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** 
 * The home interface of the SingleSignonServices session EJB
 */

public interface ISingleSignonServicesHome extends EJBHome 
{
	/**
	 * COMP_NAME is the component-scoped java:comp/env name. JNDI_NAME is the global name that the
	 * delegate returns from getJNDIName to locate this home.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/SingleSignonServices";
	public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.SingleSignonServices"; 
	
	/**
     * Create() method to create an instance of the session bean
     * @return ISingleSignonServices 
     * @throws CreateException if SingleSignonServices Bean creation failed
     * @throws RemoteException if there were any network issues
     */
    public ISingleSignonServices create() throws CreateException, RemoteException;
}
