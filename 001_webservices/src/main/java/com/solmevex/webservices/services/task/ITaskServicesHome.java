/*
 * Remote home of the task bean: create returns an ITaskServices proxy, and JNDI_NAME is what the
 * delegate returns from getJNDIName.
 */
package com.solmevex.webservices.services.task;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ITaskServicesHome extends EJBHome {

	public static final String COMP_NAME = "java:comp/env/ejb/TaskServices";
	public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.TaskServices";
	
	public ITaskServices create() throws CreateException, RemoteException; 
}
