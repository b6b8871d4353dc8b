/*
 * Declares the remote contract service: each operation takes one request object and returns a
 * response object, a String, or nothing. A caller builds the request bean, calls the method, and
 * either reads the result or catches one of the declared faults. No state is shared at this level,
 * so each call stands alone. The methods get, getProperties, getContractApprovalActivity and
 * getLines all take the same GetRequest type and differ only in what they return. Every method
 * declares AuthorizationFault, SystemFault and AuthenticationFault, and adds other faults that
 * depend on what the operation touches.
 */
package com.solmevex.webservices.services.contract;

/**
 * Extending java.rmi.Remote is why every method declares java.rmi.RemoteException, which reports a
 * remoting failure apart from the domain faults. ContractLockFault appears on most operations that
 * change an existing contract, such as updateProperties, addTerm, addLines and withdrawContract.
 * It is not declared on setInternalParty, deleteContracts or the quote, filed, filed amendment and
 * amendment execute methods. ObjectNotFoundFault is absent from search and from every create
 * operation. DuplicateNameFault appears only on addTerm, IllegalOperationFault only on removeTerm,
 * and InvalidDateRangeFault only on updateProperties.
 */
public interface ContractServices_PortType extends java.rmi.Remote {

    /**
     * Performs a bulk load of contracts specified by a bulk load file (stored
     * as a generated attachment)
     */
    public CreateBulkResponse bulkLoadContract(BulkLoadContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Create filed contract.
     */
    public java.lang.String createFiledContract(CreateFiledContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Create filed amendment.
     */
    public java.lang.String createFiledAmendmentContract(CreateFiledAmendmentContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Create the authored contract with contract language. Returns a package
     * of data to the requester.
     */
    public CreateAuthResponse createAuthoredContract(CreateAuthoredContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, AuthoredContractCreationFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Create the quote contract from the passed-in properties.
     */
    public java.lang.String createQuote(CreateQuoteRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Create the amendment.
     */
    public java.lang.String createAmendment(CreateAmendmentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Search for contracts based on criteria.
     */
    public SearchResponse search(SearchRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get a contract.
     */
    public GetResponse get(GetRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get properties of a contract.
     */
    public GetPropertiesResponse getProperties(GetRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get the contract approval activity.
     */
    public GetContractApprovalActivityResponse getContractApprovalActivity(GetRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Update properties of the the contract.
     */
    public void updateProperties(UpdatePropertiesRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, InvalidDateRangeFault;

    /**
     * Update the substatus of the contract.
     */
    public void updateSubstatus(UpdateSubstatusRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Set the internal party for the contract.
     */
    public void setInternalParty(SetInternalPartyRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Set the external party for the contract.
     */
    public void setExternalParty(SetExternalPartyRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add an address to the contract.
     */
    public void addAddress(AddAddressRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Remove an address from the contract.
     */
    public void removeAddress(RemoveAddressRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add an attachment to a contract.
     */
    public void addAttachment(AddAttachmentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get the attachment from the contract.
     */
    public GetAttachmentResponse getAttachment(GetAttachmentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Remove an attachment from the contract.
     */
    public void removeAttachment(RemoveAttachmentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Update a contract attachment.
     */
    public void updateAttachment(UpdateAttachmentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add a comment to a contract
     */
    public void addComment(AddCommentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get a comment from a contract.
     */
    public GetCommentResponse getComment(GetCommentRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add contract term.
     */
    public void addTerm(AddTermRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Remove the contract term from the contract.
     */
    public void removeTerm(RemoveTermRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.IllegalOperationFault;

    /**
     * Update an existing contract term.
     */
    public void updateTerm(UpdateTermRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Update an existing contract terms.
     */
    public void updateTerms(UpdateTermsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get a term from a contract.
     */
    public GetTermResponse getTerm(GetTermRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Update a contract custom property.
     */
    public void updateCustomProperty(UpdateCustomPropertyRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Execute the quote contract.
     */
    public void executeQuoteContract(ExecuteQuoteContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Execute the filed contract.
     */
    public void executeFiledContract(ExecuteFiledContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Execute the filed amendment contract.
     */
    public void executeFiledAmendmentContract(ExecuteFiledAmendmentContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Execute the amendment contract.
     */
    public void executeAmendmentContract(ExecuteAmendmentContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get the contract lines.
     */
    public GetLinesResponse getLines(GetRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Withdraw a quote/contract.
     */
    public void withdrawContract(WithdrawContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Get relationships of the specified contract(s).
     */
    public GetRelationshipsResponse getRelationships(GetRelationshipsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Create the authored contract via SSO with contract language. Returns a
     * package of data to the requester.
     */
    public CreateAuthResponse createAuthoredContractWithSSO(CreateAuthoredContractSsoRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, AuthoredContractCreationFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Read the permissions for the specified user.
     */
    public ReadUserPermissionsResponse readUserPermissions(ReadUserPermissionsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Read users that possess the specified permission.
     */
    public ReadPermissionUsersResponse readPermissionUsers(ReadPermissionUsersRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add the specified permissions to the user.
     */
    public void addUserPermissions(AddUserPermissionsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add the specified user(s) to the permission/access group.
     */
    public void addPermissionUsers(AddPermissionUsersRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Removes the specified permissions from the user.
     */
    public void removeUserPermissions(RemoveUserPermissionsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Remove the specified user(s) from the permission/access group.
     */
    public void removePermissionUsers(RemovePermissionUsersRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Gets the specified language for the contract
     */
    public GetLanguageResponse getLanguage(GetLanguageRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Searches for attachments that match the specified search criteria.
     */
    public SearchAttachmentsResponse searchAttachments(SearchAttachmentsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Execute the contract.
     */
    public void executeContract(ExecuteContractRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add an attachment to the specified language.
     */
    public void addAttachmentToLanguage(AddAttachmentToLanguageRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault;

    /**
     * Get an attachment from the language.
     */
    public GetAttachmentFromLanguageResponse getAttachmentFromLanguage(GetAttachmentFromLanguageRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Deletes the specified contracts.
     */
    public DeleteContractsResponse deleteContracts(DeleteContractsRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Update the primary contact.
     */
    public void updatePrimaryContact(UpdatePrimaryContactRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Sets the contracts relationship.
     */
    public void setContractsRelationship(SetContractsRelationshipRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Remove parties from the contracts specified in the parameters.
     */
    public RemovePartiesResponse removeParties(RemovePartiesRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Delete all the lines of the contract.
     */
    public void deleteAllLines(DeleteAllLinesRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;

    /**
     * Add the specified lines to the contract.
     */
    public AddLinesResponse addLines(AddLinesRequest parameters) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.ContractLockFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault;
}
