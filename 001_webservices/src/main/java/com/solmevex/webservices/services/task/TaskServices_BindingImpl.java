/*
 * Implements the Axis SOAP port for task operations. Each of the five operations works out the
 * caller's IUserInfo and forwards the request payload to TaskServicesDelegate. Without an HTTP
 * session the authentication block is checked on every call. With a session, the identity is
 * stored under "userInfo" on the first call and reused after that. Every operation repeats the
 * same identity-resolution block.
 */
package com.solmevex.webservices.services.task;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class TaskServices_BindingImpl extends AbstractServicesImpl
    implements TaskServices_PortType
{
	public GetResponse get(GetRequest getRequest)
		throws RemoteException, ObjectNotFoundFault, AuthorizationFault,
			SystemFault, AuthenticationFault{
		// Once a session holds a "userInfo" entry, later calls in that session reuse that identity
		// and do not look at their own authentication block.
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(getRequest.getAuthentication());
		} else {
			userInfo = ((IUserInfo)session.get("userInfo")); 
			if (userInfo == null) {
				userInfo = authenticate(getRequest.getAuthentication());
				// The identity is stored only after authenticate returns. A failed authentication
				// therefore leaves the session empty, and the next call tries again.
				session.set("userInfo", userInfo);
			}
		}		
		return TaskServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
	}

	public SearchResponse search(SearchRequest searchRequest) 
		throws RemoteException, ObjectNotFoundFault, DataValidationFault, 
			AuthorizationFault, SystemFault, AuthenticationFault{

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(searchRequest.getAuthentication());
		} else {
			userInfo = ((IUserInfo)session.get("userInfo")); 
			if (userInfo == null) {
				userInfo = authenticate(searchRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}				
		// The delegate receives the resolved identity separately from the request data, and the
		// task layer compares the two user ids.
		return TaskServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
	}

	public SearchResponseDetail searchDetail(
			SearchRequestDetail searchRequestDetail) throws RemoteException,
			ObjectNotFoundFault, DataValidationFault,
			AuthorizationFault, SystemFault, AuthenticationFault {

		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(searchRequestDetail.getAuthentication());
		} else {
			userInfo = ((IUserInfo)session.get("userInfo")); 
			if (userInfo == null) {
				userInfo = authenticate(searchRequestDetail.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}				
		return TaskServicesDelegate.getInstance().
			searchDetail(userInfo, searchRequestDetail.getRequestData());
	}

	public SearchResponseDetail searchDetailWithSSOId(
		SearchRequestDetailWithSSOId searchRequestDetailWithSSOId) 
			throws RemoteException, ObjectNotFoundFault, DataValidationFault, 
				AuthorizationFault, SystemFault, AuthenticationFault {
		
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(searchRequestDetailWithSSOId.getAuthentication());
		} else {
			userInfo = ((IUserInfo)session.get("userInfo")); 
			if (userInfo == null) {
				userInfo = authenticate(searchRequestDetailWithSSOId.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}				
		return TaskServicesDelegate.getInstance().
			searchDetailWithSSOId(userInfo, searchRequestDetailWithSSOId.getRequestData());
	}

	/**
	 * Returns nothing on success; every outcome other than success reaches the client as one of
	 * the declared faults or a RemoteException.
	 */
	public void reassignTask(ReassignTaskRequest reassignTaskRequest) 
		throws RemoteException, ObjectNotFoundFault, 
			DataValidationFault, AuthorizationFault, SystemFault, 
			AuthenticationFault {
		
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(reassignTaskRequest.getAuthentication());
		} else {
			userInfo = ((IUserInfo)session.get("userInfo")); 
			if (userInfo == null) {
				userInfo = authenticate(reassignTaskRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}				
		TaskServicesDelegate.getInstance().
			reassignTask(userInfo, reassignTaskRequest.getRequestData());
	}

}
