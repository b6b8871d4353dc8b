/*
 * Declares the remote calls of the user group session bean, which are reached through
 * IUserGroupServicesHome.create(). Every call takes the caller's IUserInfo. Failures are reported
 * only through the declared faults, or as a RemoteException from the EJB layer.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.UsergroupReference;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote Interface for Enterprise Bean: UserGroupServices
 */
public interface IUserGroupServices extends EJBObject {

	public GetResponse get(IUserInfo uc, UsergroupReference ref)
	throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

	public CreateResponse create(IUserInfo uc, CreateData data)
	throws AuthorizationFault, DuplicateNameFault, SystemFault, DataValidationFault, RemoteException;

	public SearchResponse search(IUserInfo uc, SearchData data)
	throws AuthorizationFault, SystemFault, RemoteException;

	/**
	 * Adding and removing members returns nothing. The outcome is known only from whether one of
	 * the listed faults is raised.
	 */
	public void addMembers(IUserInfo uc, AddMembersData data)
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, RemoteException;

	public void removeMembers(IUserInfo uc, RemoveMembersData data)
	throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, RemoteException;
}
