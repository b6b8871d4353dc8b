/*
 * Exposes the pricelist operations as an Axis SOAP binding. Each operation first resolves the
 * caller's identity, then forwards the request payload to the pricelist delegate and returns its
 * result unchanged. When an Axis session exists, the user info from the first authentication is
 * stored under "userInfo", and later calls in that session reuse it without passing their own
 * credentials to authenticate. Without a session, every call authenticates.
 */
package com.solmevex.webservices.services.pricelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * The Pricelist service, as defined by the Pricelist services
 */
public class PricelistServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.pricelist.PricelistServices_PortType
{

	@Override
	public String create(CreateRequest createRequest)
			throws RemoteException, AuthorizationFault, SystemFault,
			AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		// No session is available, so the request's credentials are authenticated for this call
		// alone.
		if (session == null) {
			userInfo = authenticate(createRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo) session.get("userInfo");
			// Only the first call in a session authenticates. Its result is cached so the other
			// three operations, which share the same key, find it as well.
			if (userInfo == null) {
				userInfo = authenticate(createRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}
		// Faults raised by the delegate propagate straight to the SOAP caller.
		return PricelistServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());
		
	}

	@Override
	public SearchResponse search(SearchRequest searchRequest)
			throws RemoteException, ObjectNotFoundFault, AuthorizationFault,
			SystemFault, AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(searchRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo) session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(searchRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}
		return PricelistServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
	}

	@Override
	public GetResponse get(GetRequest getRequest) throws RemoteException,
			ObjectNotFoundFault, AuthorizationFault, SystemFault,
			AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(getRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo) session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(getRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}
		
		// The request data passed to the delegate here is the price list id.
		return PricelistServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
	}

	@Override
	public String addEntry(AddEntryRequest addEntryRequest)
			throws RemoteException, ObjectNotFoundFault, AuthorizationFault,
			SystemFault, AuthenticationFault {
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(addEntryRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo) session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(addEntryRequest.getAuthentication());
				session.set("userInfo", userInfo);
			}
		}
		return PricelistServicesDelegate.getInstance().addEntry(userInfo, addEntryRequest.getRequestData());
	}


}
