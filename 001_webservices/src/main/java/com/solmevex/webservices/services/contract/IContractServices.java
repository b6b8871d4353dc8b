/*
 * Declares the remote EJB view of the contract services, which a client obtains from
 * IContractServicesHome.create() and calls as remote invocations. Every method takes the caller's
 * IUserInfo first and a single request object second, and returns nothing, a String, or a
 * dedicated response type. Because the interface extends EJBObject, every method declares
 * RemoteException, and arguments and results cross the remote boundary by value, so changes the
 * service makes to in1 are not visible to the caller. Each throws clause lists the faults a caller
 * must be ready to handle, and bulkLoadContract alone narrows its list to AxisFault.
 */
package com.solmevex.webservices.services.contract;

/**
 * Contract services EJB remote interface.
 */
public interface IContractServices extends javax.ejb.EJBObject {

	/**
	 * Takes an AddAddressData and returns nothing, so a caller learns of failure only through the
	 * five declared faults, which include ContractLockFault and DataValidationFault.
	 */
	public void addAddress(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddAddressData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Declares the same fault set as addAddress in a different order; throws order has no effect
	 * on callers or on how their catch blocks match.
	 */
	public void addAttachment(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddAttachmentData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares the broadest fault set of the add methods and is the only add method declaring
	 * CreateFault, so a caller must handle seven fault types besides RemoteException.
	 */
	public void addAttachmentToLanguage(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddAttachmentToLanguageData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.CreateFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Unlike the other add methods, declares no DataValidationFault, which leaves only the
	 * authorization, not-found, lock and system faults to handle.
	 */
	public void addComment(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddCommentData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * The only add method that returns a value, an AddLinesResponse. Its six faults match
	 * deleteAllLines, including AuthenticationFault.
	 */
	public com.solmevex.webservices.services.contract.AddLinesResponse addLines(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddLinesData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Like every permission method here, declares no ContractLockFault, but it does declare
	 * AuthenticationFault. Its fault set is identical to that of addUserPermissions.
	 */
	public void addPermissionUsers(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddPermissionUsersData in1)
			throws com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * The only method in this interface that declares DuplicateNameFault, alongside the lock,
	 * validation and not-found faults that the other edits also declare.
	 */
	public void addTerm(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddTermData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DuplicateNameFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Takes AddUserPermissionsData rather than AddPermissionUsersData. Its fault set matches
	 * addPermissionUsers and removeUserPermissions.
	 */
	public void addUserPermissions(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.AddUserPermissionsData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares only AxisFault besides RemoteException, so callers get no compile-time list of
	 * specific fault types and handle a general AxisFault. In Axis 1, AxisFault is itself a
	 * RemoteException subclass. Returns a CreateBulkResponse.
	 */
	public com.solmevex.webservices.services.contract.CreateBulkResponse
			bulkLoadContract(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.BulkLoadContractData in1)
					throws org.apache.axis.AxisFault, java.rmi.RemoteException;

	/**
	 * Returns a String rather than a response object. createFiledAmendmentContract,
	 * createFiledContract and createQuote declare the same four faults, including CreateFault.
	 */
	public java.lang.String createAmendment(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.CreateAmendmentData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.CreateFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Returns a CreateAuthResponse and is one of only two methods that declare
	 * AuthoredContractCreationFault, a fault type from this package rather than from the shared
	 * faults package.
	 */
	public com.solmevex.webservices.services.contract.CreateAuthResponse
			createAuthoredContract(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.CreateAuthoredContractData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.CreateFault,
					com.solmevex.webservices.services.contract.AuthoredContractCreationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Has the same request type, response type and fault set as createAuthoredContract, so a
	 * caller can switch between the two without changing its fault handling.
	 */
	public com.solmevex.webservices.services.contract.CreateAuthResponse
			createAuthoredContractWithSSO(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.CreateAuthoredContractData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.CreateFault,
					com.solmevex.webservices.services.contract.AuthoredContractCreationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Takes CreateFiledAmendmentContractData and, like createAmendment, returns a String and
	 * declares neither ContractLockFault nor ObjectNotFoundFault.
	 */
	public java.lang.String createFiledAmendmentContract(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.CreateFiledAmendmentContractData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.CreateFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Has the same shape as createFiledAmendmentContract but takes a CreateFiledContractData
	 * request, and also returns a String.
	 */
	public java.lang.String createFiledContract(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.CreateFiledContractData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.CreateFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares the same four faults and String result as the other String-returning create
	 * methods, with CreateQuoteData as the request.
	 */
	public java.lang.String createQuote(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.CreateQuoteData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.CreateFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Returns nothing and declares the same six faults as addLines, including ContractLockFault
	 * and AuthenticationFault.
	 */
	public void deleteAllLines(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.DeleteAllLinesData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * The only method that takes a Uuids object, and it returns a DeleteContractsResponse. It
	 * declares neither ContractLockFault nor DataValidationFault.
	 */
	public com.solmevex.webservices.services.contract.DeleteContractsResponse
			deleteContracts(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.types.domain.Uuids in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Takes ExecuteAuthoredContractData and declares InvalidDateRangeFault, the AxisFault subclass
	 * in this package whose writeDetails emits its faultString as the fault detail.
	 */
	public void executeAmendmentContract(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.ExecuteAuthoredContractData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.services.contract.InvalidDateRangeFault,
			java.rmi.RemoteException;

	/**
	 * Takes ExecuteContractData. Unlike the other execute methods, it declares AuthenticationFault
	 * and does not declare InvalidDateRangeFault.
	 */
	public void executeContract(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.ExecuteContractData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Shares ExecuteNonauthoredContractData and an identical fault list with executeFiledContract
	 * and executeQuoteContract, so the operation performed is chosen by the method called, not by
	 * the request type.
	 */
	public void executeFiledAmendmentContract(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.services.contract.InvalidDateRangeFault,
			java.rmi.RemoteException;

	/**
	 * Takes the same request type and declares the same faults as executeFiledAmendmentContract,
	 * including InvalidDateRangeFault.
	 */
	public void executeFiledContract(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.services.contract.InvalidDateRangeFault,
			java.rmi.RemoteException;

	/**
	 * The third method that takes ExecuteNonauthoredContractData, with the same six declared
	 * faults as the other two.
	 */
	public void executeQuoteContract(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.ExecuteNonauthoredContractData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.services.contract.InvalidDateRangeFault,
			java.rmi.RemoteException;

	/**
	 * Takes a ContractReference and returns a GetResponse. Like getLines and getProperties, it
	 * declares only the not-found, authorization and system faults.
	 */
	public com.solmevex.webservices.services.contract.GetResponse get(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.types.domain.ContractReference in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Declares no lock or validation fault, only the authorization, not-found and system faults.
	 */
	public com.solmevex.webservices.services.contract.GetAttachmentResponse
			getAttachment(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.GetAttachmentData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Unlike getAttachment, also declares AuthenticationFault and DataValidationFault. Its request
	 * is GetAttachmentFromLanguageData.
	 */
	public com.solmevex.webservices.services.contract.GetAttachmentFromLanguageResponse
			getAttachmentFromLanguage(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.GetAttachmentFromLanguageData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault,
					com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares the same three faults as getAttachment and getTerm.
	 */
	public com.solmevex.webservices.services.contract.GetCommentResponse
			getComment(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.GetCommentData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Takes a ContractReference like get, but also declares AuthenticationFault and returns a
	 * GetContractApprovalActivityResponse.
	 */
	public com.solmevex.webservices.services.contract.GetContractApprovalActivityResponse
			getContractApprovalActivity(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.types.domain.ContractReference in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * The only method that takes a LanguageReference. It declares DataValidationFault, which none
	 * of the ContractReference readers declare.
	 */
	public com.solmevex.webservices.services.contract.GetLanguageResponse
			getLanguage(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.types.domain.LanguageReference in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault,
					com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Has the same parameter and fault set as get and getProperties, and returns a
	 * GetLinesResponse.
	 */
	public com.solmevex.webservices.services.contract.GetLinesResponse getLines(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.types.domain.ContractReference in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * The third ContractReference reader with only the basic three faults; it returns a
	 * GetPropertiesResponse.
	 */
	public com.solmevex.webservices.services.contract.GetPropertiesResponse
			getProperties(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.types.domain.ContractReference in1)
					throws com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Takes a GetRelationshipsData request instead of a ContractReference, and declares the same
	 * three faults as get.
	 */
	public com.solmevex.webservices.services.contract.GetRelationshipsResponse
			getRelationships(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.GetRelationshipsData in1)
					throws com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Returns a GetTermResponse for a GetTermData request, and its three faults match getComment.
	 */
	public com.solmevex.webservices.services.contract.GetTermResponse getTerm(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.GetTermData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Declares AuthenticationFault but not DataValidationFault, unlike addPermissionUsers and
	 * removePermissionUsers.
	 */
	public com.solmevex.webservices.services.contract.ReadPermissionUsersResponse
			readPermissionUsers(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.ReadPermissionUsersData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Declares the same four faults as readPermissionUsers, taking ReadUserPermissionsData and
	 * returning ReadUserPermissionsResponse.
	 */
	public com.solmevex.webservices.services.contract.ReadUserPermissionsResponse
			readUserPermissions(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.ReadUserPermissionsData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Takes RemoveAddressData and declares the same five faults as addAddress.
	 */
	public void removeAddress(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.RemoveAddressData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares no DataValidationFault, unlike addAttachment and updateAttachment, and its faults
	 * match addComment.
	 */
	public void removeAttachment(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.RemoveAttachmentData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * The only remove method that returns a value, a RemovePartiesResponse. Its six faults match
	 * setContractsRelationship and updatePrimaryContact.
	 */
	public com.solmevex.webservices.services.contract.RemovePartiesResponse
			removeParties(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.RemovePartiesData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.ContractLockFault,
					com.solmevex.webservices.faults.DataValidationFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Declares the same faults as addPermissionUsers, with no ContractLockFault.
	 */
	public void removePermissionUsers(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.RemovePermissionUsersData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * The only method in this interface that declares IllegalOperationFault, in addition to the
	 * lock and validation faults that addTerm also declares.
	 */
	public void removeTerm(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.RemoveTermData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.IllegalOperationFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Declares the same five faults as addUserPermissions, with RemoveUserPermissionsData as the
	 * request.
	 */
	public void removeUserPermissions(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.RemoveUserPermissionsData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Returns a SearchResponse. It declares DataValidationFault but not AuthenticationFault, while
	 * searchAttachments declares the opposite pair.
	 */
	public com.solmevex.webservices.services.contract.SearchResponse search(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.SearchData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Returns a SearchAttachmentsResponse, and its four faults match readPermissionUsers.
	 */
	public com.solmevex.webservices.services.contract.SearchAttachmentsResponse
			searchAttachments(
					com.solmevex.appfound.common.IUserInfo in0,
					com.solmevex.webservices.services.contract.SearchAttachmentsData in1)
					throws com.solmevex.webservices.faults.AuthorizationFault,
					com.solmevex.webservices.faults.SystemFault,
					com.solmevex.webservices.faults.ObjectNotFoundFault,
					com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Takes SetContractsRelationshipData and declares the same six faults as removeParties,
	 * including the lock fault.
	 */
	public void setContractsRelationship(
			com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.SetContractsRelationshipData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * Declares the same five faults as setInternalParty and updateAttachment: authorization,
	 * not-found, lock, system and validation.
	 */
	public void setExternalParty(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.SetExternalPartyData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Differs from setExternalParty only in its request type, SetInternalPartyData.
	 */
	public void setInternalParty(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.SetInternalPartyData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares DataValidationFault, which removeAttachment does not.
	 */
	public void updateAttachment(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdateAttachmentData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Declares the same five faults as updateAttachment, for an UpdateCustomPropertyData request.
	 */
	public void updateCustomProperty(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdateCustomPropertyData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault, java.rmi.RemoteException;

	/**
	 * Adds AuthenticationFault to the usual update faults, and its fault set matches removeParties
	 * and setContractsRelationship.
	 */
	public void updatePrimaryContact(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdatePrimaryContactData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthenticationFault, java.rmi.RemoteException;

	/**
	 * The only update method that declares InvalidDateRangeFault, a fault it shares with the four
	 * execute methods that take authored or non-authored execute data.
	 */
	public void updateProperties(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdatePropertiesData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.services.contract.InvalidDateRangeFault,
			java.rmi.RemoteException;

	/**
	 * Unlike the other update methods, declares no DataValidationFault, leaving only the
	 * not-found, authorization, lock and system faults.
	 */
	public void updateSubstatus(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdateSubstatusData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Takes a single UpdateTermData, and updateTerms declares the same five faults for an
	 * UpdateTermsData.
	 */
	public void updateTerm(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdateTermData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Takes UpdateTermsData and returns void, so the signature offers no per-item result and any
	 * declared fault applies to the call as a whole.
	 */
	public void updateTerms(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.UpdateTermsData in1)
			throws com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

	/**
	 * Returns nothing and declares the same five faults as updateTerm, including
	 * ContractLockFault.
	 */
	public void withdrawContract(com.solmevex.appfound.common.IUserInfo in0,
			com.solmevex.webservices.services.contract.WithdrawContractData in1)
			throws com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.ContractLockFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
}
