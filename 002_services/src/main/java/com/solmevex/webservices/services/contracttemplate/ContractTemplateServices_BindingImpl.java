/*
 * Serves the two SOAP search operations by finding the caller's user info and handing it, with the
 * request data, to the shared delegate. Both methods follow the same rule. Without an Axis
 * session, every call authenticates from the request's credentials. With a session, the first call
 * authenticates and stores the result under "userInfo" for later calls.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;
import org.apache.axis.transport.http.HTTPConstants;

public class ContractTemplateServices_BindingImpl extends AbstractServicesImpl implements ContractTemplateServices_PortType {
    public com.solmevex.webservices.services.contracttemplate.SearchResponse search(com.solmevex.webservices.services.contracttemplate.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault {
        // May be null when the service runs without sessions, which selects the
        // authenticate-every-call branch below.
        Session session = MessageContext.getCurrentContext().getSession();
        // The servlet request is taken from the Axis message context and passed to authenticate
        // alongside the credentials.
        HttpServletRequest httpServletRequest = (HttpServletRequest) MessageContext.getCurrentContext().getProperty( HTTPConstants.MC_HTTP_SERVLETREQUEST );
        IUserInfo userInfo = null;
        if ( session == null )
        {
          userInfo = authenticate( searchRequest.getAuthentication(), httpServletRequest );
        }
        else
        {
          // Once the user info is cached, it is reused, and the authentication element of later
          // requests in this session is not read.
          userInfo = (IUserInfo) session.get( "userInfo" );
          if ( userInfo == null )
          {
            userInfo = authenticate( searchRequest.getAuthentication(), httpServletRequest );
            session.set( "userInfo", userInfo );
          }
        }
        // Faults raised by the delegate propagate unchanged to the caller.
        return ContractTemplateServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());      
    }

    public com.solmevex.webservices.services.contracttemplate.SearchResponseWithLineDefinitions searchWithLineDefinitions(com.solmevex.webservices.services.contracttemplate.SearchRequestWithLineDefinitions searchRequestWithLineDefinitions) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        HttpServletRequest httpServletRequest = (HttpServletRequest) MessageContext.getCurrentContext().getProperty( HTTPConstants.MC_HTTP_SERVLETREQUEST );
        IUserInfo userInfo = null;
        if ( session == null )
        {
          userInfo = authenticate( searchRequestWithLineDefinitions.getAuthentication(), httpServletRequest );
        }
        else
        {
          userInfo = (IUserInfo) session.get( "userInfo" );
          if ( userInfo == null )
          {
            userInfo = authenticate( searchRequestWithLineDefinitions.getAuthentication(), httpServletRequest );
            session.set( "userInfo", userInfo );
          }
        }
        // Same session handling as search; only the request type and the delegate method differ.
        return ContractTemplateServicesDelegate.getInstance().searchWithLineDefinitions(userInfo, searchRequestWithLineDefinitions.getRequestData());
    }

}
