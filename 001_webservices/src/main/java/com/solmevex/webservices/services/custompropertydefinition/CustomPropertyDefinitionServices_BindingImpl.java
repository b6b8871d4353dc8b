/*
 * SOAP endpoint that resolves the caller's user info and passes each request's data to the shared
 * delegate. Without an Axis session, every call authenticates with the request's credentials. With
 * a session, the user info is stored under userInfo after the first authentication and reused by
 * later calls on that session, including calls to the other two operations.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class CustomPropertyDefinitionServices_BindingImpl extends AbstractServicesImpl implements CustomPropertyDefinitionServices_PortType{

    public CreateResponse create(CreateRequest createRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {
        // The Axis context of the request that is currently being served; its session may be null.
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null)
        {
            userInfo = authenticate(createRequest.getAuthentication());

        }
        else
        {
            // Once stored, the session's user info is used in place of the request's
            // authentication data.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(createRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        // getInstance builds the shared delegate on first use; the delegate's faults pass through
        // unchanged.
        return CustomPropertyDefinitionServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());

    }

    public GetResponse get(GetRequest getRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null)
        {
            userInfo = authenticate(getRequest.getAuthentication());

        }
        else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(getRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        // Same user-info flow as create; the request data is the definition name.
        return CustomPropertyDefinitionServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
    }

    public SearchResponse search(SearchRequest searchRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null)
        {
            userInfo = authenticate(searchRequest.getAuthentication());

        }
        else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(searchRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        // Same user-info flow as create; the search data is passed through to the delegate.
        return CustomPropertyDefinitionServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
    }

}
