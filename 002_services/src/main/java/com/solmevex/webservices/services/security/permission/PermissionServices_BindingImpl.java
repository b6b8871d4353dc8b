/*
 * Implements the permission search port. It settles which user the request runs as, reusing a user
 * stored in the Axis session when there is one. It then hands the request data to the shared
 * permission delegate and returns that response unchanged.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;
import org.apache.axis.transport.http.HTTPConstants;

public class PermissionServices_BindingImpl extends AbstractServicesImpl implements
        com.solmevex.webservices.services.security.permission.PermissionServices_PortType {

    public com.solmevex.webservices.services.security.permission.SearchResponse search(
            com.solmevex.webservices.services.security.permission.SearchRequest searchRequest)
            throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.AuthenticationFault {
            
        // Both the session and the servlet request come from the Axis context of the message being
        // handled.
        Session session = MessageContext.getCurrentContext().getSession();
        HttpServletRequest httpServletRequest = (HttpServletRequest) MessageContext.getCurrentContext()
                .getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
        
        IUserInfo userInfo = null;
        // Without a session, every call authenticates from the credentials carried in the request
        // itself.
        if (session == null){
            userInfo = authenticate(searchRequest.getAuthentication(), httpServletRequest);
        }else{ 
            userInfo = (IUserInfo)session.get("userInfo");
            // When a session has no stored user, the request is authenticated here and the result
            // is cached under userInfo for later calls in that session.
            if (userInfo == null){
                // reauthenticate
                userInfo = authenticate(searchRequest.getAuthentication(), httpServletRequest);
                session.set("userInfo",userInfo);
            }
        }    

        SearchResponse searchResponse = PermissionServicesDelegate.getInstance().search(
                userInfo,
                searchRequest.getRequestData());
        return searchResponse;
    }
}
