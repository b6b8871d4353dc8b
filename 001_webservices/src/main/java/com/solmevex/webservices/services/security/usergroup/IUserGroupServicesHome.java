package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.webservices.common.IJndiNames;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface for Enterprise Bean: UserGroupServices
 */
public interface IUserGroupServicesHome extends EJBHome {

	public static final String COMP_NAME = "java:comp/env/ejb/UserGroupServices";
	public static final String JNDI_NAME = IJndiNames.USERGROUP_SERVICES;

	/**
	 * Creates a UserGroupServices stateless session bean.
	 */
	public IUserGroupServices create() throws CreateException, RemoteException;
}
