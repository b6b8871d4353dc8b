package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.UsergroupReference;

/**
 * Interface for all the user group services.
 */
public interface IUserGroupServicesWS {
	/**
	 * Add members to the specified user group. If a reference to a non existing
	 * user is provided, an error will be returned. If any of the users to add
	 * already exist in the user group, the whole add operation will be
	 * rejected.
	 * 
	 * @param userInfoImpl
	 * @param data
	 * @throws ObjectNotFoundFault
	 *             the reference for the user group or one of the members
	 *             references is not valid
	 * @throws DuplicateNameFault
	 *             some of the new users are already part of the specified user
	 *             group
	 * @throws AuthorizationFault
	 *             the security context passed in is not authorized to perform
	 *             the operation to add the members
	 * @throws SystemFault
	 *             if there's a system error
	 *             
	 */
	public void addMembers(IUserInfo userInfoImpl, AddMembersData data)
			throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault,
			SystemFault;

	/**
	 * Creates a new user group.
	 * 
	 * @param userInfoImpl
	 * @param data
	 * @return create response
	 * @throws DuplicateNameFault
	 * @throws AuthorizationFault
	 * @throws SystemFault
	 * @throws DataValidationFault
	 */
	public CreateResponse create(IUserInfo userInfoImpl, CreateData data)
			throws AuthorizationFault, DuplicateNameFault, SystemFault,
			DataValidationFault;

	/**
	 * Returns the user group identified by the given reference.
	 * 
	 * @param userInfoImpl
	 * @param data
	 * @return the resultResponse
	 * @throws ObjectNotFoundFault
	 * @throws AuthorizationFault
	 * @throws SystemFault
	 */
	public GetResponse get(IUserInfo userInfoImpl, UsergroupReference data)
			throws ObjectNotFoundFault, AuthorizationFault, SystemFault;

	/**
	 * Removes members from the specified user group. If a reference to a non
	 * existing user is provided, an error will be returned. If any of the users
	 * to be removed is not already part of the user group, the whole remove
	 * operation will be rejected.
	 * 
	 * @param userInfoImpl
	 * @param data
	 * @throws ObjectNotFoundFault
	 *             the reference for the user group or one of the members
	 *             references is not valid
	 * @throws DuplicateNameFault
	 *             some of the new users are already part of the specified user
	 *             group
	 * @throws AuthorizationFault
	 *             the security context passed in is not authorized to perform
	 *             the operation to add the members
	 * @throws SystemFault
	 *             if there's a system error
	 *             
	 */
	public void removeMembers(IUserInfo userInfoImpl, RemoveMembersData data)
			throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault,
			SystemFault;

	/**
	 * It searches user groups and it returns their description. The attributes
	 * to filter the search are optional.
	 * 
	 * @param userInfoImpl
	 * @param data
	 * @return the descriptor for the found user groups
	 * @throws AuthorizationFault
	 * @throws SystemFault
	 */
	public SearchResponse search(IUserInfo userInfoImpl, SearchData data)
			throws AuthorizationFault, SystemFault;

}
