package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.types.domain.UsergroupReference;

import javax.ejb.Local;

/**
 * This is the EJB interface for all User Group services.
 */
@Local
public interface IUserGroupServicesLocal {
	
	/**
	 * This method adds members to a specific group.
	 * 
	 * @param uc the security context
	 * @param data the add members data
	 * 
	 * @throws AuthorizationException if the caller is not authorized to perform 
	 * the operation
	 * @throws ObjectNotFoundException if the requested user group does not exist
	 * @throws DuplicateNameException if the users to be added as members 
	 * are already members
	 * @throws SystemException if there's a system error
	 */
	void addMembers(IUserInfo uc, AddMembersData data) 
			throws AuthorizationException, ObjectNotFoundException,
			DuplicateNameException, SystemException;
	
	/**
	 * This method creates a new user group.
	 * 
	 * @param uc the security context
	 * @param data the create data
	 * @return the create response
	 * 
	 * @throws AuthorizationException if the caller is not authorized to
	 * perform the operation
	 * @throws DuplicateNameException if a user group with the same name already 
	 * exists in the system
	 * @throws SystemException if there is a system error
	 * @throws DataValidationException if the data provided in the request is invalid
	 * 	
	 */
	CreateResponse create(IUserInfo uc, CreateData data) 
			throws AuthorizationException, DuplicateNameException, 
			SystemException, DataValidationException;
	
	/**
	 * This method returns all of the metadata for an existing user group
	 * identified by the specified reference.
	 * 
	 * @param uc the security context
	 * @param reference the user group reference
	 * @return the user group
	 * 
	 * @throws ObjectNotFoundException if no user group exists for the specified 
	 * reference
	 * @throws AuthorizationException if the caller is not authorized to
	 * perform the operation
	 * @throws SystemException if there's a system error
	 */
	GetResponse get(IUserInfo uc, UsergroupReference reference) 
			throws ObjectNotFoundException, AuthorizationException, SystemException;
	
	/**
	 * This method removes members from a specific group.
	 * 
	 * @param uc the security context
	 * @param data the remove members data
	 * 
	 * @throws AuthorizationException if the caller is not authorized to
	 * perform the operation
	 * @throws ObjectNotFoundException if the targeted user group does not exist
	 * in the system
	 * @throws DuplicateNameException if a specified user is not a member
	 * @throws SystemException if there's a system error
	 */
	void removeMembers(IUserInfo uc, RemoveMembersData data) 
			throws AuthorizationException, ObjectNotFoundException, 
			DuplicateNameException, SystemException;
	
	/**
	 * This method searches the user groups according to the specified search
	 * criteria and return a list of matching results.
	 * 
	 * @param uc the security context
	 * @param data the search data (everything is optional)
	 * @return the list of matching user groups
	 * 
	 * @throws AuthorizationException if the caller is not authorized to
	 * perform the operation
	 * @throws SystemException if there's a system error
	 */
	SearchResponse search(IUserInfo uc, SearchData data)
			throws AuthorizationException, SystemException;

}
