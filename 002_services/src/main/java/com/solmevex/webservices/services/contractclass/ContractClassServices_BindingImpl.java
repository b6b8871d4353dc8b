/*
 * Serves the two SOAP operations for Axis: each finds the caller's user info, then hands the
 * request data to the shared delegate. The user info is read from the Axis session under the key
 * userInfo; the request's authentication is checked via the inherited authenticate only when there
 * is no session or nothing is cached yet, and a fresh result is then stored in the session for
 * later calls.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;
import org.apache.axis.transport.http.HTTPConstants;

public class ContractClassServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.contractclass.ContractClassServices_PortType {
	
	public void create(com.solmevex.webservices.services.contractclass.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault {
		// A null session means nothing can be cached, so every such call authenticates from the
		// request.
		Session session = MessageContext.getCurrentContext().getSession();
		// The servlet request is passed to authenticate along with the credentials carried in the
		// request.
		HttpServletRequest httpServletRequest = (HttpServletRequest) MessageContext.getCurrentContext().getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(createRequest.getAuthentication(), httpServletRequest);
		}
		else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(createRequest.getAuthentication(), httpServletRequest);
				session.set("userInfo", userInfo);	
			}
		}
		

		// Faults thrown by the delegate pass through unchanged to the SOAP caller.
		ContractClassServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());
	}

	public com.solmevex.webservices.types.domain.ContractClasses getContractClasses(com.solmevex.webservices.services.contractclass.GetContractClassesRequest getContractClassesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		HttpServletRequest httpServletRequest = (HttpServletRequest) MessageContext.getCurrentContext().getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(getContractClassesRequest.getAuthentication(), httpServletRequest);
		}
		else {
			userInfo = (IUserInfo)session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(getContractClassesRequest.getAuthentication(), httpServletRequest);
				session.set("userInfo", userInfo);
			}
		}

		// The request data string goes to the delegate's dummy parameter as is.
		return ContractClassServicesDelegate.getInstance().getContractClasses(userInfo, getContractClassesRequest.getRequestData());
	}

}
