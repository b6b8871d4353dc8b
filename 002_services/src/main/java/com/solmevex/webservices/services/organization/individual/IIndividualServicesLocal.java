package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.NonDeletableException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.services.contract.WebserviceException;

import javax.ejb.Local;

/**
 * EJB local business interface for individual operations. It throws the checked domain exceptions,
 * and IIndividualServicesWS declares the same operations with matching fault types. createBulk is
 * the one exception: it declares only WebserviceException. Adding, renaming or changing the
 * parameters of a method here needs the same change in IIndividualServicesWS so the two stay in
 * step. Every method takes the calling user's IUserInfo first.
 */
@Local
public interface IIndividualServicesLocal
{

	/**
	 * Create a new Individual
	 * 
	 * @param userInfo the user info
	 * @param createData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse create(IUserInfo userInfo, CreateData createData) throws AuthorizationException,
			SystemException;

	/**
	 * Create a new Individual
	 * 
	 * @param userInfo the user info
	 * @param createData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse createBulk(IUserInfo userInfo, IndividualCreateData createData) throws WebserviceException;

	/**
	 * Create new Individual
	 * 
	 * @param userInfo the user info
	 * @param createIndividualUserData the create data
	 * @return the CreateResponse
	 */
	public CreateResponse createIndividualUser(IUserInfo userInfo, CreateIndividualUserData createIndividualUserData)
			throws AuthorizationException, SystemException;

	/**
	 * Delete an Individual
	 * 
	 * @param userInfo the user info
	 * @param id the individual id
	 */
	public void delete(IUserInfo userInfo, String id) throws AuthorizationException, NonDeletableException,
			SystemException;

	/**
	 * Get Individual with specified ID
	 * 
	 * @param userInfo the user info
	 * @param id the individual id
	 * @return the GetResponse
	 */
	public GetResponse get(IUserInfo userInfo, String id) throws ObjectNotFoundException, AuthorizationException,
			SystemException;

	/**
	 * Search
	 * 
	 * @param userInfo the user info
	 * @param searchData the search data
	 * @return the SearchResponse
	 */
	public SearchResponse search(IUserInfo userInfo, SearchData searchData) throws AuthorizationException,
			SystemException;

	/**
	 * Update an Individual
	 * 
	 * @param userInfo the user info
	 * @param updateIndividualUserData the update data
	 */
	public void updateIndividualUser(IUserInfo userInfo, UpdateIndividualUserData updateIndividualUserData)
			throws AuthorizationException, ObjectNotFoundException, DataValidationException, SystemException;

	/**
	 * Update an Individual's core properties
	 * 
	 * @param userInfo the user info
	 * @param updateData the update data
	 */
	public void updateProperties(IUserInfo userInfo, UpdatePropertiesData updateData) throws AuthorizationException,
			ObjectNotFoundException, DataValidationException, SystemException;

	/**
	 * Get the current users properties
	 * 
	 * @param userInfo the user info
	 * @param requestingUserId the current user's id
	 * @return the GetPropertiesResponse
	 */
	public GetPropertiesResponse getProperties(IUserInfo userInfo, String requestingUserId)
			throws ObjectNotFoundException, AuthorizationException, SystemException;

	/**
	 * Add a phone
	 * 
	 * @param userInfo the user info
	 * @param addPhoneData the addphonedata
	 * @return the AddPhoneResponse
	 */
	public AddPhoneResponse addPhone(IUserInfo userInfo, AddPhoneData addPhoneData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Update a phone
	 * 
	 * @param userInfo the user info
	 * @param updatePhoneData the updatephonedata
	 */
	public void updatePhone(IUserInfo userInfo, UpdatePhoneData updatePhoneData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Remove a phone
	 * 
	 * @param userInfo the user info
	 * @param removePhoneData the removephonedata
	 */
	public void removePhone(IUserInfo userInfo, RemovePhoneData removePhoneData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Add an address
	 * 
	 * @param userInfo the user info
	 * @param addAddressData the addaddressdata
	 * @return the AddAddressResponse
	 */
	public AddAddressResponse addAddress(IUserInfo userInfo, AddAddressData addAddressData)
			throws AuthorizationException, ObjectNotFoundException, SystemException;

	/**
	 * Updates Individual's address
	 * 
	 * @param userInfo the user info
	 * @param updateAddressData the UpdateAddressData
	 */
	public void updateAddress(IUserInfo userInfo, UpdateAddressData updateAddressData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Remove Address
	 * 
	 * @param userInfo the user info
	 * @param removeAddressData the RemoveaddressData
	 */
	public void removeAddress(IUserInfo userInfo, RemoveAddressData removeAddressData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Add the Alias
	 * 
	 * @param userInfo the user info
	 * @param addAliasData the addAliasData
	 * @return the AddAliasResponse
	 */
	public AddAliasResponse addAlias(IUserInfo userInfo, AddAliasData addAliasData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

	/**
	 * Remove the Alias
	 * 
	 * @param userInfo the user info
	 * @param removeAliasData the RemoveAliasData
	 */
	public void removeAlias(IUserInfo userInfo, RemoveAliasData removeAliasData) throws AuthorizationException,
			ObjectNotFoundException, SystemException;

}
