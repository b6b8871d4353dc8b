/*
 * Axis-facing implementation of both operations: it resolves the caller's user info, then forwards
 * the request data to the shared delegate. Without an Axis session, every call authenticates from
 * the request's authentication block. With one, the first call authenticates and stores the result
 * under "userInfo", and later calls in that session reuse it.
 */
package com.solmevex.webservices.services.relationshiptype;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class RelationshipTypeServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType
{
    public RelationshipTypeServices_BindingImpl()
    {
    }

    public com.solmevex.webservices.services.relationshiptype.SearchResponse search(com.solmevex.webservices.services.relationshiptype.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null)
        {
            // No session means nothing can be cached, so this path authenticates on every request.
            userInfo = authenticate(searchRequest.getAuthentication());
        }
        else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            // A cached user wins: later requests in the same session are not re-authenticated,
            // whatever their authentication block holds.
            if (userInfo == null)
            {
                userInfo = authenticate(searchRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        // getInstance may throw SystemException on first use when the bean cannot be located or
        // created.
        return RelationshipTypeServicesDelegate.getInstance().search(userInfo,searchRequest.getRequestData());
    }


    public com.solmevex.webservices.services.relationshiptype.GetResponse get(com.solmevex.webservices.services.relationshiptype.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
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
                // If authenticate throws, nothing is stored in the session and the delegate is
                // never called.
                session.set("userInfo", userInfo);
            }
        }
        return RelationshipTypeServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
    }
}
