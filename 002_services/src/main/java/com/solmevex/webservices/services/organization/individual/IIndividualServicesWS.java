package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import org.apache.axis.AxisFault;

/**
 * Web service view of the operations in IIndividualServicesLocal. The names, parameter types and
 * return types are the same. Each domain exception declared there appears here as its Fault type
 * (AuthorizationFault, ObjectNotFoundFault, DataValidationFault, NonDeletableFault, SystemFault).
 * createBulk is the one exception: it declares Apache Axis's AxisFault. Any change to one
 * interface has to be made in the other as well.
 */
public interface IIndividualServicesWS
{

	/**
	 * Create a new Individual
	 * 
	 * @param userInfo the user info
	 * @param createData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse create(IUserInfo userInfo, CreateData createData) throws AuthorizationFault, SystemFault;

	/**
	 * Create a new Individual
	 * 
	 * @param userInfo the user info
	 * @param createData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse createBulk(IUserInfo userInfo, IndividualCreateData createData) throws AxisFault;

	/**
	 * Create new Individual
	 * 
	 * @param userInfo the user info
	 * @param createIndividualUserData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse createIndividualUser(IUserInfo userInfo, CreateIndividualUserData createIndividualUserData)
			throws AuthorizationFault, SystemFault;

	/**
	 * Delete an Individual
	 * 
	 * @param userInfo the user info
	 * @param id the individual id
	 */
	public void delete(IUserInfo userInfo, String id) throws AuthorizationFault, NonDeletableFault, SystemFault;

	/**
	 * Get Individual with specified ID
	 * 
	 * @param userInfo the user info
	 * @param id the individual id
	 * @return the GetResponse
	 */
	public GetResponse get(IUserInfo userInfo, String id) throws ObjectNotFoundFault, AuthorizationFault, SystemFault;

	/**
	 * Search
	 * 
	 * @param userInfo the user info
	 * @param searchData the search data
	 * @return the SearchResponse
	 */
	public SearchResponse search(IUserInfo userInfo, SearchData searchData) throws AuthorizationFault, SystemFault;

	/**
	 * Update an Individual
	 * 
	 * @param userInfo the user info
	 * @param updateIndividualUserData the update data
	 */
	public void updateIndividualUser(IUserInfo userInfo, UpdateIndividualUserData updateIndividualUserData)
			throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault;

	/**
	 * Update an Individual's core properties
	 * 
	 * @param userInfo the user info
	 * @param updateData the update data
	 */
	public void updateProperties(IUserInfo userInfo, UpdatePropertiesData updateData) throws AuthorizationFault,
			ObjectNotFoundFault, DataValidationFault, SystemFault;

	/**
	 * Get the current users properties
	 * 
	 * @param userInfo the user info
	 * @param requestingUserId the current user's id
	 * @return the GetPropertiesResponse
	 */
	public GetPropertiesResponse getProperties(IUserInfo userInfo, String requestingUserId) throws ObjectNotFoundFault,
			AuthorizationFault, SystemFault;

	/**
	 * Add a phone
	 * 
	 * @param userInfo the user info
	 * @param addPhoneData the addphonedata
	 * @return the AddPhoneResponse
	 */
	public AddPhoneResponse addPhone(IUserInfo userInfo, AddPhoneData addPhoneData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Update a phone
	 * 
	 * @param userInfo the user info
	 * @param updatePhoneData the updatephonedata
	 */
	public void updatePhone(IUserInfo userInfo, UpdatePhoneData updatePhoneData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Remove a phone
	 * 
	 * @param userInfo the user info
	 * @param removePhoneData the removephonedata
	 */
	public void removePhone(IUserInfo userInfo, RemovePhoneData removePhoneData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Add an address
	 * 
	 * @param userInfo the user info
	 * @param addAddressData the addaddressdata
	 * @return the AddAddressResponse
	 */
	public AddAddressResponse addAddress(IUserInfo userInfo, AddAddressData addAddressData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Updates Individual's address
	 * 
	 * @param userInfo the user info
	 * @param updateAddressData the UpdateAddressData
	 */
	public void updateAddress(IUserInfo userInfo, UpdateAddressData updateAddressData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Remove Address
	 * 
	 * @param userInfo the user info
	 * @param removeAddressData the RemoveaddressData
	 */
	public void removeAddress(IUserInfo userInfo, RemoveAddressData removeAddressData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Add the Alias
	 * 
	 * @param userInfo the user info
	 * @param addAliasData the addAliasData
	 * @return the AddAliasResponse
	 */
	public AddAliasResponse addAlias(IUserInfo userInfo, AddAliasData addAliasData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

	/**
	 * Remove the Alias
	 * 
	 * @param userInfo the user info
	 * @param removeAliasData the RemoveAliasData
	 */
	public void removeAlias(IUserInfo userInfo, RemoveAliasData removeAliasData) throws AuthorizationFault,
			ObjectNotFoundFault, SystemFault;

}
