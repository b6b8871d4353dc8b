/*
 * Exposes the contract web service operations over Axis, turning each SOAP request into a call on
 * the single ContractServicesDelegate instance. Every operation first resolves an IUserInfo. With
 * no Axis session it authenticates from the request's authentication element on every call. With a
 * session it reuses the object cached under the key "userInfo", authenticating and caching only
 * when that slot is empty. The resolved user and the request's getRequestData payload then go to
 * the delegate, whose result or fault reaches the caller unchanged, and the "userInfo" slot is
 * shared by every operation of the class.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ContractLockFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IllegalOperationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * Implementation of the Contract API.
 */
public class ContractServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.contract.ContractServices_PortType
{
	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#bulkLoadContract(com.solmevex.webservices.services.contract.BulkLoadContractRequest)
	 */
	public CreateBulkResponse bulkLoadContract(BulkLoadContractRequest bcrq) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		// The session is read per call from the thread's current Axis message context, so this
		// must run while Axis is handling a request; a null session means each call stands alone
		// and credentials are checked every time.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			// Without a session there is nowhere to keep the result, so the user lives only for
			// this call and is dropped when the method returns.
			userInfo = authenticate(bcrq.getAuthentication());
		} else {
			// The cast assumes the "userInfo" slot holds an IUserInfo; every method here writes
			// only authenticate's result to that key, so other code must not store a different
			// type under the same name.
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				// Reached on the first call of a session, or while the slot is still empty; if
				// authenticate throws, the set below is skipped, so a failed login never leaves a
				// cached user behind.
				userInfo = authenticate(bcrq.getAuthentication());
				// Caching here lets later calls in the same session skip the check: a session that
				// calls bulkLoadContract and then search authenticates once, and search uses the
				// cached user even if its own authentication element names someone else.
				msgSession.set("userInfo", userInfo);
			}
		}
		// The bulk payload and the resolved user go to the singleton delegate; its
		// CreateBulkResponse, or any fault it raises, passes straight back to the SOAP caller,
		// since nothing here catches.
		return ContractServicesDelegate.getInstance().bulkLoadContract(userInfo, bcrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createFiledContract(com.solmevex.webservices.services.contract.CreateFiledContractRequest)
	 */
	public String createFiledContract(CreateFiledContractRequest filedContractRequest) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		// Resolves the user exactly as bulkLoadContract does; the credentials read below come from
		// this CreateFiledContractRequest only when the session slot is empty or absent.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(filedContractRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(filedContractRequest.getAuthentication());
				// Two calls arriving together on a new session can both find the slot empty and
				// both authenticate; the later set simply replaces the earlier value.
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's String unchanged; nothing in this layer inspects or wraps it.
		return ContractServicesDelegate.getInstance().createFiledContract(userInfo, filedContractRequest.getRequestData());
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createFiledAmendmentContract(com.solmevex.webservices.services.contract.CreateFiledAmendmentContractRequest)
	 */
	public String createFiledAmendmentContract(CreateFiledAmendmentContractRequest filedAmendmentContractRequest) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		// Once a session holds a user, this filed-amendment call runs as that user, whatever
		// credentials its request carries.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(filedAmendmentContractRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(filedAmendmentContractRequest.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Filed amendments go to their own delegate operation, and the String it returns is
		// relayed as is.
		return ContractServicesDelegate.getInstance().createFiledAmendmentContract(userInfo, filedAmendmentContractRequest.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createAuthoredContract(com.solmevex.webservices.services.contract.CreateAuthoredContractRequest)
	 */
	public CreateAuthResponse createAuthoredContract(CreateAuthoredContractRequest authoredContractRequest)
	  throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthoredContractCreationFault, 
	         AuthenticationFault, CreateFault {
		// Besides the faults of the other create operations, this one declares
		// AuthoredContractCreationFault, which can only arise in the calls below, since this body
		// throws nothing of its own.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(authoredContractRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(authoredContractRequest.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The CreateAuthResponse built by the delegate is returned directly to the caller.
		return ContractServicesDelegate.getInstance().createAuthoredContract(userInfo, authoredContractRequest.getRequestData());
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createQuote(com.solmevex.webservices.services.contract.CreateQuoteRequest)
	 */
	public String createQuote(CreateQuoteRequest quoteRequest) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		// A quote request follows the same user lookup; the request's authentication element is
		// read only when no usable cached user exists.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(quoteRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(quoteRequest.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The quote payload is handed to the delegate, and the String result it returns becomes
		// the SOAP response.
		return ContractServicesDelegate.getInstance().createQuote(userInfo, quoteRequest.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createAmendment(com.solmevex.webservices.services.contract.CreateAmendmentRequest)
	 */
	public String createAmendment(CreateAmendmentRequest amendmentRequest) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		// Nothing in this class clears the "userInfo" slot, so an amendment request made late in a
		// session still runs as whoever authenticated first.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(amendmentRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(amendmentRequest.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Only the request data crosses into the delegate; the authentication element stays in
		// this layer.
		return ContractServicesDelegate.getInstance().createAmendment(userInfo, amendmentRequest.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#search(com.solmevex.webservices.services.contract.SearchRequest)
	 */
	public SearchResponse search(SearchRequest sr) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Because the method declares only DataValidationFault, AuthorizationFault, SystemFault
		// and AuthenticationFault besides RemoteException, neither authenticate nor the delegate's
		// search may throw another checked exception without this signature and the port type
		// being widened.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(sr.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(sr.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The SearchResponse from the delegate is passed back without filtering or paging in this
		// layer.
		return ContractServicesDelegate.getInstance().search(userInfo, sr.getRequestData());
	}

	/*
	 * Get a contract.
	 */
	public GetResponse get(GetRequest gcbisrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// GetRequest is the request type of get, getProperties, getLines and
		// getContractApprovalActivity; the same payload yields different results only through the
		// delegate method each one calls.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gcbisrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gcbisrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's GetResponse; an unknown contract surfaces as the
		// ObjectNotFoundFault declared above.
		return ContractServicesDelegate.getInstance().get(userInfo, gcbisrq.getRequestData());
	}
	
	/*
	 * Get the properties of a contract.
	 */
	public GetPropertiesResponse getProperties(GetRequest gcbisrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Takes the same GetRequest as get, so a client can send one request body to either
		// operation.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gcbisrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gcbisrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The properties view comes entirely from the delegate's getProperties.
		return ContractServicesDelegate.getInstance().getProperties(userInfo, gcbisrq.getRequestData());
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#updateProperties(com.solmevex.webservices.services.contract.UpdatePropertiesRequest)
	 */
	public void updateProperties(UpdatePropertiesRequest upsrq)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault, InvalidDateRangeFault {
		// InvalidDateRangeFault, declared only on this operation and taken from this package
		// rather than the faults package, can reach the caller through the delegate call below.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(upsrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(upsrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Nothing is returned; success is signalled by the absence of a fault.
		ContractServicesDelegate.getInstance().updateProperties(userInfo, upsrq.getRequestData());
	}

	/*
	 * Update the substatus of a contract.
	 */
	public void updateSubstatus(UpdateSubstatusRequest ussrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Resolves the user before any change is attempted, so an authentication failure stops the
		// call before the delegate sees the substatus data.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(ussrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(ussrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// A lock held on the contract reaches the caller as ContractLockFault from this call.
		ContractServicesDelegate.getInstance().updateSubstatus(userInfo, ussrq.getRequestData());
	}
	
	/*
	 * Set an internal party.
	 */
	public void setInternalParty(SetInternalPartyRequest sipr)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Unlike setExternalParty, this operation declares no ContractLockFault, so the delegate's
		// setInternalParty may not throw that checked fault.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(sipr.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(sipr.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The internal-party data is applied by the delegate under the resolved user's identity.
		ContractServicesDelegate.getInstance().setInternalParty(userInfo, sipr.getRequestData());
	}

	/*
	 * Set an external party.
	 */
	public void setExternalParty(SetExternalPartyRequest sepr)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The same session lookup keeps a client from logging in again for each party it sets
		// within one session.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(sepr.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(sepr.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// ContractLockFault is declared here, so the delegate may refuse the change while the
		// contract is locked.
		ContractServicesDelegate.getInstance().setExternalParty(userInfo, sepr.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#addAddress(com.solmevex.webservices.services.contract.AddAddressRequest)
	 */
	public void addAddress(AddAddressRequest adrq)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The address is added on behalf of the resolved user; with no session, that user comes
		// fresh from this request's credentials.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(adrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(adrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Address validation happens in the delegate and surfaces as DataValidationFault.
		ContractServicesDelegate.getInstance().addAddress(userInfo, adrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#removeAddress(com.solmevex.webservices.services.contract.RemoveAddressRequest)
	 */
	public void removeAddress(RemoveAddressRequest atrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Removal declares no DataValidationFault, so the delegate's removeAddress cannot raise
		// that checked fault.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(atrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(atrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The removal itself is carried out entirely by the delegate.
		ContractServicesDelegate.getInstance().removeAddress(userInfo, atrq.getRequestData());
	}
	
	/*
	 * Add an attachment to the contract.
	 */
	public void addAttachment(AddAttachmentRequest aarq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The attachment payload travels inside the request data; only the authentication part is
		// consumed here.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(aarq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(aarq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Adding an attachment may fail with ContractLockFault or ObjectNotFoundFault, both from
		// the delegate call.
		ContractServicesDelegate.getInstance().addAttachment(userInfo, aarq.getRequestData());
	}

	/*
	 * Get the attachment of the contract.
	 */
	public GetAttachmentResponse getAttachment(GetAttachmentRequest garqd)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Read operations use the same cached user as writes, so permissions are those of whoever
		// authenticated first in the session.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(garqd.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(garqd.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The GetAttachmentResponse is returned as built by the delegate.
		return ContractServicesDelegate.getInstance().getAttachment(userInfo, garqd.getRequestData());
	}

	/*
	 * Remove an attachment of the contract.
	 */
	public void removeAttachment(RemoveAttachmentRequest ratrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Removal follows the same order: resolve the user, then delegate; the delegate is never
		// reached if authentication throws.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(ratrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(ratrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// A locked contract is reported through ContractLockFault from this call.
		ContractServicesDelegate.getInstance().removeAttachment(userInfo, ratrq.getRequestData());
	}
	
	/*
	 * Update an attachment of the contract.
	 */
	public void updateAttachment(UpdateAttachmentRequest uarq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Updating an attachment uses the same user resolution as adding one.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(uarq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(uarq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate decides which attachment the request data identifies and applies the
		// update.
		ContractServicesDelegate.getInstance().updateAttachment(userInfo, uarq.getRequestData());
	}

	/*
	 * Add a comment to the contract.
	 */
	public void addComment(AddCommentRequest acrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Comments are recorded under the resolved user; in a session, that is the cached user
		// rather than the request's credentials.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(acrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(acrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Like other writes on a contract, this may fail with ContractLockFault from the delegate.
		ContractServicesDelegate.getInstance().addComment(userInfo, acrq.getRequestData());
	}

	/*
	 * Get a comment for the contract.
	 */
	public GetCommentResponse getComment(GetCommentRequest gcrqd)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Fetching a comment requires a resolved user just as writing one does.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gcrqd.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gcrqd.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's GetCommentResponse unchanged.
		return ContractServicesDelegate.getInstance().getComment(userInfo, gcrqd.getRequestData());
	}

	/*
	 * Add a term to the contract.
	 */
	public void addTerm(AddTermRequest atrq)
	  throws RemoteException, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// DuplicateNameFault is declared only on this operation, so only the delegate's addTerm
		// among these calls may raise it.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(atrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(atrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The term data, name included, is checked and stored by the delegate.
		ContractServicesDelegate.getInstance().addTerm(userInfo, atrq.getRequestData());
	}

	/*
	 * Remove a term from the contract.
	 */
	public void removeTerm(RemoveTermRequest rtrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault, IllegalOperationFault {
		// IllegalOperationFault is declared only here, allowing the delegate to refuse removing a
		// term without that being treated as a lock or validation failure.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(rtrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(rtrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The term named in the request data is removed by the delegate.
		ContractServicesDelegate.getInstance().removeTerm(userInfo, rtrq.getRequestData());
	}

	/*
	 * Update a term on the contract.
	 */
	public void updateTerm(UpdateTermRequest utrq)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// A single-term update; updateTerms below takes a set of terms under the same fault list.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(utrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(utrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Validation of the new term value surfaces as DataValidationFault from the delegate.
		ContractServicesDelegate.getInstance().updateTerm(userInfo, utrq.getRequestData());
	}

	/*
	 * Update a set of terms on the contract.
	 */
	public void updateTerms(UpdateTermsRequest utrq)
	  throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Whether the delegate applies the whole set of terms or stops part way is decided below
		// this layer.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(utrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(utrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// All terms in the request data are handed over in one delegate call.
		ContractServicesDelegate.getInstance().updateTerms(userInfo, utrq.getRequestData());
	}

	/*
	 * Get a term of the contract.
	 */
	public GetTermResponse getTerm(GetTermRequest gtrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Term reads share the session user with every other operation in the class.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gtrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gtrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The GetTermResponse is returned as the delegate produced it.
		return ContractServicesDelegate.getInstance().getTerm(userInfo, gtrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#updateCustomProperty(com.solmevex.webservices.services.contract.UpdateCustomPropertyRequest)
	 */
	public void updateCustomProperty(UpdateCustomPropertyRequest piptrq)
	  throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Custom-property updates declare no DataValidationFault, so the delegate cannot raise
		// that checked fault here.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(piptrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(piptrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The custom property carried in the request data is written by the delegate.
		ContractServicesDelegate.getInstance().updateCustomProperty(userInfo, piptrq.getRequestData());
	}
	
	/*
	 * Execute a quoted contract.
	 */
	public void executeQuoteContract(ExecuteQuoteContractRequest eqcrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The execute operations resolve the user the same way; none of them checks the contract's
		// state in this layer.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(eqcrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(eqcrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Executing a quote declares no ContractLockFault, unlike executeContract, so a lock
		// cannot reach the caller as that fault from here.
		ContractServicesDelegate.getInstance().executeQuoteContract(userInfo, eqcrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#executeFiledContract(com.solmevex.webservices.services.contract.ExecuteFiledContractRequest)
	 */
	public void executeFiledContract(ExecuteFiledContractRequest efcrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Filed contracts are executed through a separate delegate operation from quotes, each
		// taking its own request type.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(efcrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(efcrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Execution returns nothing; errors come back as the declared faults.
		ContractServicesDelegate.getInstance().executeFiledContract(userInfo, efcrq.getRequestData());
	}

	/**
	 * Execute an amendment contract.
	 */
	public void executeAmendmentContract(ExecuteAmendmentContractRequest eacrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// User resolution precedes execution, so an unauthenticated call never reaches the
		// delegate.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(eacrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(eacrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The amendment to execute is identified by the request data, which the delegate
		// interprets.
		ContractServicesDelegate.getInstance().executeAmendmentContract(userInfo, eacrq.getRequestData());
	}

	/**
	 * Executes a filed amendment contract through the delegate after resolving the calling user.
	 */
	public void executeFiledAmendmentContract(ExecuteFiledAmendmentContractRequest efacrq)
	  throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The same session slot applies here, so a client that authenticated on any earlier
		// operation in the session is reused.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(efacrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(efacrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Declares the same faults as the other filed and quote execute operations.
		ContractServicesDelegate.getInstance().executeFiledAmendmentContract(userInfo, efacrq.getRequestData());
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#getLines(com.solmevex.webservices.services.contract.GetRequest)
	 */
	public GetLinesResponse getLines(GetRequest glrq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Uses the shared GetRequest type, so the contract is identified the same way as in get.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(glrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(glrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The lines come back in the delegate's GetLinesResponse.
		return ContractServicesDelegate.getInstance().getLines(userInfo, glrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#withdrawContract(com.solmevex.webservices.services.contract.WithdrawContractRequest)
	 */
	public void withdrawContract(WithdrawContractRequest wcrq) throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Withdrawal is a write, so it declares ContractLockFault alongside the read faults.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(wcrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(wcrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate performs the withdrawal for the resolved user.
		ContractServicesDelegate.getInstance().withdrawContract(userInfo, wcrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#getRelationships(com.solmevex.webservices.services.contract.GetRelationshipsRequest)
	 */
	public GetRelationshipsResponse getRelationships(GetRelationshipsRequest grrq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// Relationship reads use the cached session user when one exists.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(grrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(grrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The GetRelationshipsResponse is relayed unchanged.
		return ContractServicesDelegate.getInstance().getRelationships(userInfo, grrq.getRequestData());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.webservices.services.contract.ContractServices_PortType#createAuthoredContractWithSSO(com.solmevex.webservices.services.contract.CreateAuthoredContractSsoRequest)
	 */
	public CreateAuthResponse createAuthoredContractWithSSO(CreateAuthoredContractSsoRequest sarq)
	  throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthoredContractCreationFault, 
	         AuthenticationFault, CreateFault {
		// The SSO variant still resolves the user through the session slot or authenticate; the
		// SSO-specific data reaches the delegate only after that.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(sarq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(sarq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the same CreateAuthResponse type as createAuthoredContract, from a separate
		// delegate operation.
		return ContractServicesDelegate.getInstance().createAuthoredContractWithSSO(userInfo, sarq.getRequestData());
	}
	
	
	/**
	 * Reads the permissions of users on a contract, delegating after resolving the caller.
	 */
	public ReadUserPermissionsResponse readUserPermissions(ReadUserPermissionsRequest urprq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		// The caller resolved here is the one whose rights the delegate applies, separate from any
		// users named in the request data.
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(urprq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(urprq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The ReadUserPermissionsResponse comes straight from the delegate.
		return ContractServicesDelegate.getInstance().readUserPermissions(userInfo, urprq.getRequestData());
	}
	
	
	/**
	 * The reverse view of readUserPermissions, sharing its fault list and user resolution.
	 */
	public ReadPermissionUsersResponse readPermissionUsers(ReadPermissionUsersRequest prurq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(prurq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(prurq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's ReadPermissionUsersResponse as is.
		return ContractServicesDelegate.getInstance().readPermissionUsers(userInfo, prurq.getRequestData());
	}
	
	
	/**
	 * Grants permissions to users; DataValidationFault lets the delegate reject malformed grants.
	 */
	public void addUserPermissions(AddUserPermissionsRequest aurq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(aurq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(aurq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The grant is applied by the delegate as the resolved user.
		ContractServicesDelegate.getInstance().addUserPermissions(userInfo, aurq.getRequestData());
	}

	
	/**
	 * Mirror of addUserPermissions, with the same faults and the same user resolution.
	 */
	public void addPermissionUsers(AddPermissionUsersRequest aprq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(aprq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(aprq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate applies the grants described in the request data.
		ContractServicesDelegate.getInstance().addPermissionUsers(userInfo, aprq.getRequestData());
	}

	
	/**
	 * Revokes permissions from users, resolving the caller first.
	 */
	public void removeUserPermissions(RemoveUserPermissionsRequest rurq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(rurq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(rurq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The revocation is performed by the delegate.
		ContractServicesDelegate.getInstance().removeUserPermissions(userInfo, rurq.getRequestData());
	}

	
	/**
	 * Mirror of removeUserPermissions, with the same fault list.
	 */
	public void removePermissionUsers(RemovePermissionUsersRequest rprq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(rprq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(rprq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate removes the users described in the request data.
		ContractServicesDelegate.getInstance().removePermissionUsers(userInfo, rprq.getRequestData());
	}
	
	
	/**
	 * Fetches contract language after resolving the user in the usual way.
	 */
	public GetLanguageResponse getLanguage(GetLanguageRequest glrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(glrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(glrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The GetLanguageResponse is built by the delegate and returned directly.
		return ContractServicesDelegate.getInstance().getLanguage(userInfo, glrq.getRequestData());
	}
	
	
	/**
	 * Searches attachments; the user resolved here determines which results the delegate may
	 * return.
	 */
	public SearchAttachmentsResponse searchAttachments(SearchAttachmentsRequest sarq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(sarq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(sarq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's SearchAttachmentsResponse unchanged.
		return ContractServicesDelegate.getInstance().searchAttachments(userInfo, sarq.getRequestData());
	}
	
	
	/**
	 * Unlike the other execute operations, this one declares DataValidationFault and
	 * ContractLockFault, so the delegate may reject data or refuse a locked contract.
	 */
	public void executeContract(ExecuteContractRequest ecrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(ecrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(ecrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Execution is carried out by the delegate with no return value.
		ContractServicesDelegate.getInstance().executeContract(userInfo, ecrq.getRequestData());
	}
	
	
	/**
	 * The only void operation here declaring CreateFault, so the delegate may report a failed
	 * creation while attaching to the language.
	 */
	public void addAttachmentToLanguage(AddAttachmentToLanguageRequest aatlrq) throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(aatlrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(aatlrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The attachment is linked to the language by the delegate.
		ContractServicesDelegate.getInstance().addAttachmentToLanguage(userInfo, aatlrq.getRequestData());
	}
	
	
	/**
	 * Retrieves an attachment held on the contract language, after the usual user lookup.
	 */
	public GetAttachmentFromLanguageResponse getAttachmentFromLanguage(GetAttachmentFromLanguageRequest gatlrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gatlrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gatlrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The response object is returned as the delegate produced it.
		return ContractServicesDelegate.getInstance().getAttachmentFromLanguage(userInfo, gatlrq.getRequestData());
	}


	/**
	 * Deletes contracts in bulk; the response lets the delegate report an outcome rather than
	 * returning nothing.
	 */
	public DeleteContractsResponse deleteContracts(DeleteContractsRequest dcqrq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(dcqrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(dcqrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// Returns the delegate's DeleteContractsResponse.
		return ContractServicesDelegate.getInstance().deleteContracts(userInfo, dcqrq.getRequestData());
	}

	
	/**
	 * Changes the primary contact, resolving the caller first so the change is made as that user.
	 */
	public void updatePrimaryContact(UpdatePrimaryContactRequest upcrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(upcrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(upcrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate validates the contact and may raise ContractLockFault.
		ContractServicesDelegate.getInstance().updatePrimaryContact(userInfo, upcrq.getRequestData());
	}

	
	/**
	 * Links contracts to each other on behalf of the resolved user.
	 */
	public void setContractsRelationship(SetContractsRelationshipRequest scrrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(scrrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(scrrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The delegate creates the relationship described in the request data.
		ContractServicesDelegate.getInstance().setContractsRelationship(userInfo, scrrq.getRequestData());
	}

	
	/**
	 * Removes parties and, unlike the single-party setters, returns a response from the delegate.
	 */
	public RemovePartiesResponse removeParties(RemovePartiesRequest rprq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(rprq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(rprq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The RemovePartiesResponse is relayed unchanged.
		return ContractServicesDelegate.getInstance().removeParties(userInfo, rprq.getRequestData());
	}

	
	/**
	 * Clears every line of a contract; the user is resolved before anything is deleted.
	 */
	public void deleteAllLines(DeleteAllLinesRequest dalrq) throws RemoteException, ObjectNotFoundFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(dalrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(dalrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// A lock on the contract surfaces as ContractLockFault from the delegate.
		ContractServicesDelegate.getInstance().deleteAllLines(userInfo, dalrq.getRequestData());
	}

	
	/**
	 * Adds lines to a contract and returns the delegate's response about them.
	 */
	public AddLinesResponse addLines(AddLinesRequest alrq) throws RemoteException, ObjectNotFoundFault, DataValidationFault, ContractLockFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(alrq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(alrq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The AddLinesResponse built by the delegate is returned directly.
		return ContractServicesDelegate.getInstance().addLines(userInfo, alrq.getRequestData());
	}

	
	/**
	 * Uses the shared GetRequest type, so a contract is addressed the same way as in get and
	 * getLines.
	 */
	public GetContractApprovalActivityResponse getContractApprovalActivity(GetRequest gcaarq) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session msgSession = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (msgSession == null) {
			userInfo = authenticate(gcaarq.getAuthentication());
		} else {
			userInfo = (IUserInfo)msgSession.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(gcaarq.getAuthentication());
				msgSession.set("userInfo", userInfo);
			}
		}
		// The approval activity comes from the delegate and is returned unchanged.
		return ContractServicesDelegate.getInstance().getContractApprovalActivity(userInfo, gcaarq.getRequestData());
	}
}
