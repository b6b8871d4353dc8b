/*
 * Remote EJB interface for creating, reading and updating user accounts. Each method takes the
 * caller's IUserInfo first and a request object second, and returns a response object or nothing.
 * Failures arrive as checked faults alongside RemoteException. Only create can raise the two
 * faults declared in this package, DuplicatedLoginFault and PasswordChangeFault.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Extends EJBObject, so clients get an instance from IUserServicesHome.create rather than by
 * construction, and every method must declare RemoteException.
 */
public interface IUserServices extends EJBObject {

	/**
	 * Creates a user.
	 */
	public CreateResponse create(IUserInfo service_data, CreateData create_data) 
	throws AuthorizationFault, SystemFault, DuplicatedLoginFault, PasswordChangeFault,DataValidationFault, RemoteException;

	/**
	 * This services return a user base on identifier is provide.
	 */
	public GetResponse get(IUserInfo service_data, GetData data) 
	throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

	/**
	 * This service updates the user properties.
	 */
	public void updateProperties(IUserInfo service_data, UpdatePropertiesData data) 
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, RemoteException;

}
