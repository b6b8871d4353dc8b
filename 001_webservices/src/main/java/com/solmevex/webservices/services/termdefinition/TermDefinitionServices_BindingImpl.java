/*
 * Exposes term-definition operations as an Axis SOAP port: create, get, search, getByLabel, and
 * adding, reading and deleting LOVs. Every operation first resolves an IUserInfo, then unwraps the
 * request's data payload and passes it with that user to the TermDefinitionServicesDelegate
 * singleton, returning the delegate's result as is. The only state shared across calls is the
 * "userInfo" attribute of the Axis session, written by whichever operation first authenticates in
 * that session and read by the rest. No call order is required, since any operation can open a
 * session.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.TermDefinitionReference;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * Each operation authenticates the caller, reusing the user info cached in the
 * Axis session when one is available, and hands the request to the delegate.
 */
public class TermDefinitionServices_BindingImpl extends AbstractServicesImpl implements TermDefinitionServices_PortType {

	/**
	 * Returns a reference to the created term definition; the user lookup below is repeated
	 * verbatim in all seven operations, so a change to it must be made in each.
	 */
	public TermDefinitionReference create(CreateRequest createRequest) throws java.rmi.RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {

		// With no session on the current message context, nothing is cached and the request's
		// credentials are checked on every call.
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(createRequest.getAuthentication());
		}else {
			// The cast relies on "userInfo" holding only IUserInfo objects, which is all this
			// class stores there.
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(createRequest.getAuthentication());
				// Once stored, later calls in the same session take this user without reading
				// their own authentication element, so changing credentials needs a new session.
				session.set("userInfo",userInfo);
			}
		}

		// Only the request data and the resolved user reach the delegate; the authentication
		// element goes no further than this method.
		return TermDefinitionServicesDelegate.getInstance().create(userInfo,createRequest.getRequestData());
}

	/**
	 * Fetches one term definition through the delegate's get after the same user lookup.
	 */
	public GetResponse get(GetRequest getRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(getRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(getRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}

		return TermDefinitionServicesDelegate.getInstance().get(userInfo,getRequest.getRequestData());
}

	/**
	 * Searches term definitions with the same lookup; the delegate builds the response.
	 */
	public SearchResponse search(SearchRequest searchRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(searchRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(searchRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}

		return TermDefinitionServicesDelegate.getInstance().search(userInfo,searchRequest.getRequestData());
}

	/**
	 * Nothing here validates the LOV data, so a DataValidationFault comes from the calls made
	 * below.
	 */
	public AddLovsResponse addLovs(AddLovsRequest addLovsRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(addLovsRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(addLovsRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}

		return TermDefinitionServicesDelegate.getInstance().addLovs(userInfo,addLovsRequest.getRequestData());
}

	/**
	 * Reads LOVs through the delegate with the cached or freshly authenticated user.
	 */
	public GetLovsResponse getLovs(GetLovsRequest getLovsRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(getLovsRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(getLovsRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}

		return TermDefinitionServicesDelegate.getInstance().getLovs(userInfo,getLovsRequest.getRequestData());
}

	/**
	 * Deletes LOVs; same user resolution before the delegate call.
	 */
	public DeleteLovsResponse deleteLovs(DeleteLovsRequest deleteLovsRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(deleteLovsRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(deleteLovsRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}

		return TermDefinitionServicesDelegate.getInstance().deleteLovs(userInfo,deleteLovsRequest.getRequestData());
}

	/**
	 * Looks up a term definition by label, reusing the session-cached user as the other operations
	 * do.
	 */
	public GetBylabelResponse getByLabel(GetBylabelRequest getBylabelRequest) throws java.rmi.RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session==null) {
			userInfo = this.authenticate(getBylabelRequest.getAuthentication());
		}else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo==null) {
				userInfo = this.authenticate(getBylabelRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}
		return TermDefinitionServicesDelegate.getInstance().getByLabel(userInfo,getBylabelRequest.getRequestData());
	}




}
