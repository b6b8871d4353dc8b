/*
 * Declares the local EJB business interface for contract operations: creating, executing,
 * withdrawing, deleting, reading, searching and editing contracts, amendments, quotes, their
 * lines, terms, attachments, comments, addresses, parties, properties, relationships and user
 * permissions. Every method takes the caller's IUserInfo first and one request object second. Each
 * one returns a response type, returns a String or returns nothing, so a void call reports failure
 * only by throwing. The declared exceptions let the caller tell failure kinds apart:
 * authorization, missing objects, contract locks, data validation and system faults, plus a few
 * that belong to one operation.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.SystemException;

import javax.ejb.Local;

@Local
public interface IContractServicesWSLocal {

	/**
	 * Takes an AddAddressData request and returns nothing. Besides authorization and system
	 * failures it declares ObjectNotFoundException, ContractLockException and
	 * DataValidationException, so the caller handles a missing target, a lock and rejected input
	 * as separate cases.
	 */
	public void addAddress(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddAddressData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares the same five exceptions as addAddress in a different order, for an
	 * AddAttachmentData request; order in a throws clause has no effect on callers.
	 */
	public void addAttachment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddAttachmentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Among the add operations, the only one declaring CreateException; it also declares
	 * AuthenticationException alongside the lock, validation and not-found failures.
	 */
	public void addAttachmentToLanguage(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddAttachmentToLanguageData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.CreateException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Unlike every other add operation, declares no DataValidationException, so the caller gets
	 * only authorization, not-found, lock or system failures.
	 */
	public void addComment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddCommentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException;
	/**
	 * Returns an AddLinesResponse rather than void, so the caller receives a response object and
	 * not just success or an exception; addBulkLines shares this return type and the same six
	 * declared exceptions.
	 */
	public com.solmevex.webservices.services.contract.AddLinesResponse addLines(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddLinesData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares no ContractLockException, and neither do addUserPermissions, removePermissionUsers
	 * and removeUserPermissions; the caller handles authentication, not-found and validation
	 * failures besides authorization and system ones.
	 */
	public void addPermissionUsers(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddPermissionUsersData data) throws com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.DataValidationException;
	/**
	 * The only method declaring DuplicateNameException, which the caller must handle in addition
	 * to the lock, not-found and validation failures.
	 */
	public void addTerm(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddTermData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.DuplicateNameException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares the same five exceptions as addPermissionUsers, with an AddUserPermissionsData
	 * request.
	 */
	public void addUserPermissions(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddUserPermissionsData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * The only declared failure here is WebserviceException, unlike every other method in this
	 * interface, which all list AuthorizationException and SystemException; the result is a
	 * CreateBulkResponse.
	 */
	public com.solmevex.webservices.services.contract.CreateBulkResponse bulkLoadContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.BulkLoadContractData data) throws WebserviceException;
	/**
	 * Returns a String rather than a response object, like createFiledAmendmentContract,
	 * createFiledContract and createQuote, which declare the same four exceptions: authorization,
	 * create, system and validation.
	 */
	public String createAmendment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateAmendmentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Returns a CreateAuthResponse and adds AuthoredContractCreationException to the creation
	 * failures; createAuthoredContractWithSSO and createAuthoredContractWithLinesAttachment
	 * declare the same return type and exceptions.
	 */
	public com.solmevex.webservices.services.contract.CreateAuthResponse createAuthoredContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateAuthoredContractData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.webservices.services.contract.AuthoredContractCreationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Has the same signature as createAuthoredContract, taking the same
	 * CreateAuthoredContractData, so at the call site only the method name tells the two apart.
	 */
	public com.solmevex.webservices.services.contract.CreateAuthResponse createAuthoredContractWithSSO(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateAuthoredContractData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.webservices.services.contract.AuthoredContractCreationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares no not-found or lock failure, only authorization, create, system and validation,
	 * for a CreateFiledAmendmentContractData request.
	 */
	public String createFiledAmendmentContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateFiledAmendmentContractData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Has the same return type and declared exceptions as createFiledAmendmentContract, for a
	 * CreateFiledContractData request.
	 */
	public String createFiledContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateFiledContractData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Has the same shape as the other create operations that return a String, for a
	 * CreateQuoteData request.
	 */
	public String createQuote(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.CreateQuoteData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.CreateException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares lock, authentication and validation failures besides not-found, for a
	 * DeleteAllLinesData request, and returns nothing.
	 */
	public void deleteAllLines(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.DeleteAllLinesData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Takes the shared Uuids domain type rather than a request type of its own and returns a
	 * DeleteContractsResponse; it declares no lock or validation failure.
	 */
	public com.solmevex.webservices.services.contract.DeleteContractsResponse deleteContracts(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.Uuids data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Takes ExecuteAuthoredContractData, not the ExecuteNonauthoredContractData used by the filed
	 * and quote execute methods, yet declares the same exceptions as they do,
	 * InvalidDateRangeException included.
	 */
	public void executeAmendmentContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ExecuteAuthoredContractData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException, InvalidDateRangeException;
	/**
	 * Unlike the other four execute methods, declares AuthenticationException and no
	 * InvalidDateRangeException, and takes its own ExecuteContractData request.
	 */
	public void executeContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ExecuteContractData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.SystemException;
	/**
	 * Shares ExecuteNonauthoredContractData and the same exception list with executeFiledContract
	 * and executeQuoteContract, so one request object type serves all three.
	 */
	public void executeFiledAmendmentContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException, InvalidDateRangeException;
	/**
	 * Has the same parameter and exception list as executeFiledAmendmentContract.
	 */
	public void executeFiledContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException, InvalidDateRangeException;
	/**
	 * Has the same parameter and exception list as executeFiledAmendmentContract and
	 * executeFiledContract.
	 */
	public void executeQuoteContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException, InvalidDateRangeException;
	/**
	 * Reads by ContractReference, the key also taken by getContractApprovalActivity, getLines and
	 * getProperties; it declares only not-found, authorization and system failures.
	 */
	public com.solmevex.webservices.services.contract.GetResponse get(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.ContractReference data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares only authorization, not-found and system failures for a GetAttachmentData request.
	 */
	public com.solmevex.webservices.services.contract.GetAttachmentResponse getAttachment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.GetAttachmentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.SystemException;
	/**
	 * Unlike getAttachment, also declares authentication and validation failures, for a
	 * GetAttachmentFromLanguageData request.
	 */
	public com.solmevex.webservices.services.contract.GetAttachmentFromLanguageResponse getAttachmentFromLanguage(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.GetAttachmentFromLanguageData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares the same three exceptions as getAttachment, for a GetCommentData request.
	 */
	public com.solmevex.webservices.services.contract.GetCommentResponse getComment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.GetCommentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.SystemException;
	/**
	 * Takes a ContractReference like get but also declares AuthenticationException.
	 */
	public com.solmevex.webservices.services.contract.GetContractApprovalActivityResponse getContractApprovalActivity(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.ContractReference data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * The only method taking a LanguageReference; it declares authentication and validation
	 * failures besides not-found.
	 */
	public com.solmevex.webservices.services.contract.GetLanguageResponse getLanguage(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.LanguageReference data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Has the same parameter type and three declared exceptions as get and returns a
	 * GetLinesResponse.
	 */
	public com.solmevex.webservices.services.contract.GetLinesResponse getLines(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.ContractReference data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException;
	/**
	 * Has the same parameter type and exceptions as get and getLines and returns a
	 * GetPropertiesResponse.
	 */
	public com.solmevex.webservices.services.contract.GetPropertiesResponse getProperties(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.ContractReference data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException;
	/**
	 * Takes a GetRelationshipsData request rather than a bare ContractReference, with the same
	 * three exceptions as get.
	 */
	public com.solmevex.webservices.services.contract.GetRelationshipsResponse getRelationships(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.GetRelationshipsData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares the same three exceptions as getAttachment and getComment, for a GetTermData
	 * request.
	 */
	public com.solmevex.webservices.services.contract.GetTermResponse getTerm(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.GetTermData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares authentication, authorization, not-found and system failures; readUserPermissions
	 * has the same list.
	 */
	public com.solmevex.webservices.services.contract.ReadPermissionUsersResponse readPermissionUsers(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ReadPermissionUsersData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Counterpart of readPermissionUsers, with its own request and response types.
	 */
	public com.solmevex.webservices.services.contract.ReadUserPermissionsResponse readUserPermissions(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.ReadUserPermissionsData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Declares the same five exceptions as addAddress, for a RemoveAddressData request.
	 */
	public void removeAddress(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemoveAddressData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares no DataValidationException, though addAttachment and updateAttachment both do.
	 */
	public void removeAttachment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemoveAttachmentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException;
	/**
	 * The only remove operation that returns something, a RemovePartiesResponse; the other remove
	 * operations return nothing.
	 */
	public com.solmevex.webservices.services.contract.RemovePartiesResponse removeParties(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemovePartiesData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Declares the same exceptions as addPermissionUsers and, like it, no ContractLockException.
	 */
	public void removePermissionUsers(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemovePermissionUsersData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * The only method declaring IllegalOperationException, which the caller must handle besides
	 * the lock, not-found and validation failures.
	 */
	public void removeTerm(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemoveTermData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.IllegalOperationException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares the same exceptions as removePermissionUsers.
	 */
	public void removeUserPermissions(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.RemoveUserPermissionsData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares DataValidationException but, unlike searchAttachments, no AuthenticationException.
	 */
	public com.solmevex.webservices.services.contract.SearchResponse search(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.SearchData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares AuthenticationException and no DataValidationException, the reverse of search.
	 */
	public com.solmevex.webservices.services.contract.SearchAttachmentsResponse searchAttachments(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.SearchAttachmentsData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Declares the same five exceptions as setInternalParty, updateAttachment and
	 * updateCustomProperty.
	 */
	public void setExternalParty(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.SetExternalPartyData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Differs from setExternalParty only in its SetInternalPartyData request.
	 */
	public void setInternalParty(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.SetInternalPartyData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares the same exceptions as setExternalParty, for an UpdateAttachmentData request.
	 */
	public void updateAttachment(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdateAttachmentData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Declares the same exceptions as setExternalParty, for an UpdateCustomPropertyData request.
	 */
	public void updateCustomProperty(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdateCustomPropertyData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException;
	/**
	 * Adds AuthenticationException to the lock, not-found and validation failures;
	 * setContractsRelationship declares the same list.
	 */
	public void updatePrimaryContact(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdatePrimaryContactData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * Declares the same exceptions as updatePrimaryContact, for a SetContractsRelationshipData
	 * request.
	 */
	public void setContractsRelationship(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.SetContractsRelationshipData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.auth.AuthenticationException;
	/**
	 * The only update operation declaring InvalidDateRangeException, which it shares with every
	 * execute method except executeContract.
	 */
	public void updateProperties(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdatePropertiesData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.DataValidationException, InvalidDateRangeException;
	/**
	 * Declares only not-found, authorization, lock and system failures, with no validation
	 * failure, for an UpdateSubstatusData request.
	 */
	public void updateSubstatus(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdateSubstatusData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.SystemException;
	/**
	 * Returns an UpdateTermResponse, while updateTerms, which declares the same exceptions,
	 * returns nothing.
	 */
	public com.solmevex.webservices.services.contract.UpdateTermResponse updateTerm(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdateTermData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Takes an UpdateTermsData request and returns nothing, so the caller gets no per-term result
	 * the way updateTerm gives one.
	 */
	public void updateTerms(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.UpdateTermsData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Declares lock and validation failures besides not-found, for a WithdrawContractData request,
	 * and returns nothing.
	 */
	public void withdrawContract(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.WithdrawContractData data) throws com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.infra.authorization.AuthorizationException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.common.DataValidationException, com.solmevex.infra.common.SystemException;
	/**
	 * Has the same return type and declared exceptions as createAuthoredContract, for a
	 * CreateAuthoredContractLinesAttachmentData request.
	 */
	public CreateAuthResponse createAuthoredContractWithLinesAttachment(IUserInfo userInfo,
			CreateAuthoredContractLinesAttachmentData data) throws AuthorizationException,
			CreateException, AuthoredContractCreationException, SystemException,DataValidationException ;
	/**
	 * Has the same return type and declared exceptions as addLines, for an AddBulkLinesData
	 * request.
	 */
	public com.solmevex.webservices.services.contract.AddLinesResponse addBulkLines(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.services.contract.AddBulkLinesData data) throws com.solmevex.infra.authorization.AuthorizationException, com.solmevex.infra.common.SystemException, com.solmevex.infra.common.ObjectNotFoundException, com.solmevex.appfound.contract.ContractLockException, com.solmevex.infra.auth.AuthenticationException, com.solmevex.infra.common.DataValidationException;
}
