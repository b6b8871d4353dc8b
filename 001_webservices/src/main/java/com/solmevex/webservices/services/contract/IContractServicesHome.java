/*
 * Home interface whose create() gives a client the IContractServices remote object.
 */
package com.solmevex.webservices.services.contract;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Contract services EJB home interface.
 */
public interface IContractServicesHome extends EJBHome
{
	/**
	 * Interface constants are implicitly public static final, and this one names the home inside
	 * java:comp/env.
	 */
	String COMP_NAME = "java:comp/env/ejb/ContractServices";
	String JNDI_NAME = "solmevex.contracts.ejb.webservices.ContractServices";
	
	/**
	 * Create the remote interface.
	 */
	IContractServices create() throws CreateException, RemoteException;
}
