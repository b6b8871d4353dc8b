/*
 * Exposes the five user-group operations as an Axis service binding. Each operation resolves the
 * caller's IUserInfo and forwards its request payload to UserGroupServicesDelegate. When the
 * current Axis message context has a session, the IUserInfo is stored there under "userInfo" after
 * the first authentication. Later calls in the same session reuse it and do not authenticate the
 * credentials in their own request. Without a session, every call authenticates from its request.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class UserGroupServices_BindingImpl extends AbstractServicesImpl
		implements com.solmevex.webservices.services.security.usergroup.UserGroupServices_PortType
{
	public CreateResponse create( CreateRequest createRequest ) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault
    {
		// The session comes from the Axis message context of the request being handled, and it is
		// null when the service runs without sessions.
		Session session = MessageContext.getCurrentContext().getSession();

		IUserInfo userInfo = null;
		if (session == null) {
			// With no session there is nowhere to cache the result, so each sessionless request
			// authenticates.
			userInfo = authenticate( createRequest.getAuthentication() );
		}
		else { //Reuse the session's userInfo, authenticating once if it is not there yet.
			userInfo = (IUserInfo)session.get("userInfo");

			if (userInfo == null) {
				userInfo = authenticate( createRequest.getAuthentication() );

				// Caching here means the credentials are checked at most once per session. All
				// five operations read and write the same "userInfo" key.
				session.set("userInfo", userInfo);
			}
		}
        // The delegate receives only the resolved user and the request data; the authentication
        // part of the request is not passed on.
        return UserGroupServicesDelegate.getInstance().create( userInfo, createRequest.getRequestData() );
    }

    public SearchResponse search( SearchRequest searchRequest ) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault
    {
		Session session = MessageContext.getCurrentContext().getSession();

		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate( searchRequest.getAuthentication() );
		}
		else { //Reuse the session's userInfo, authenticating once if it is not there yet.
			userInfo = (IUserInfo)session.get("userInfo");

			if (userInfo == null) {
				userInfo = authenticate( searchRequest.getAuthentication() );

				session.set("userInfo", userInfo);
			}
		}
        // Search uses the same session lookup as create, so a user cached by any operation serves
        // here too.
        return UserGroupServicesDelegate.getInstance().search( userInfo, searchRequest.getRequestData() );
    }

    public GetResponse get( GetRequest getRequest ) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
		Session session = MessageContext.getCurrentContext().getSession();

		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate( getRequest.getAuthentication() );
		}
		else { //Reuse the session's userInfo, authenticating once if it is not there yet.
			userInfo = (IUserInfo)session.get("userInfo");

			if (userInfo == null) {
				userInfo = authenticate( getRequest.getAuthentication() );

				session.set("userInfo", userInfo);
			}
		}
       // A group that is not found surfaces through the delegate, after the user has been
       // resolved.
       return UserGroupServicesDelegate.getInstance().get( userInfo, getRequest.getRequestData() );
    }

    public void addMembers( AddMembersRequest addMembersRequest ) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
		Session session = MessageContext.getCurrentContext().getSession();

		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate( addMembersRequest.getAuthentication() );
		}
		else { //Reuse the session's userInfo, authenticating once if it is not there yet.
			userInfo = (IUserInfo)session.get("userInfo");

			if (userInfo == null) {
				userInfo = authenticate( addMembersRequest.getAuthentication() );

				session.set("userInfo", userInfo);
			}
		}
        // Member changes return nothing, so failures can only reach the client as faults.
        UserGroupServicesDelegate.getInstance().addMembers( userInfo, addMembersRequest.getRequestData() );
    }

    public void removeMembers( RemoveMembersRequest removeMembersRequest ) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
	{
		Session session = MessageContext.getCurrentContext().getSession();

		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate( removeMembersRequest.getAuthentication() );
		}
		else { //Reuse the session's userInfo, authenticating once if it is not there yet.
			userInfo = (IUserInfo)session.get("userInfo");

			if (userInfo == null) {
				userInfo = authenticate( removeMembersRequest.getAuthentication() );

				session.set("userInfo", userInfo);
			}
		}
        // Removal checks against the stored group happen behind the delegate, after the user has
        // been resolved.
        UserGroupServicesDelegate.getInstance().removeMembers( userInfo, removeMembersRequest.getRequestData() );
	}
}
