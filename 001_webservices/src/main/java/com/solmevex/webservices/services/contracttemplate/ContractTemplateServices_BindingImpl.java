/*
 * Web-service endpoint for contract template searches. Each operation finds the caller's user
 * info, either from the Axis session or by authenticating the request's credentials, and hands it
 * with the request data to the shared ContractTemplateServicesDelegate. Both operations resolve
 * the user in the same way.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class ContractTemplateServices_BindingImpl extends AbstractServicesImpl implements ContractTemplateServices_PortType
{
    public SearchResponse search( SearchRequest searchRequest ) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        // With no session, the request's credentials are authenticated on every call.
        if ( session == null ) {
            userInfo = authenticate( searchRequest.getAuthentication() );
        } else {
            userInfo = (IUserInfo) session.get( "userInfo" );
            // A session caches the user info under the key userInfo after its first request
            // authenticates. Later requests in the same session reuse that value and do not read
            // their own authentication data.
            if ( userInfo == null ) {
                userInfo = authenticate( searchRequest.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }

        // The delegate is fetched on every call; getInstance builds it only on the first
        // successful call and throws SystemException if building fails.
        return ContractTemplateServicesDelegate.getInstance().search( userInfo, searchRequest.getRequestData() );
    }

    public SearchResponseWithLineDefinitions searchWithLineDefinitions( SearchRequestWithLineDefinitions searchRequestWithLineDefinitions ) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if ( session == null ) {
            userInfo = authenticate( searchRequestWithLineDefinitions.getAuthentication() );
        } else {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if ( userInfo == null ) {
                userInfo = authenticate( searchRequestWithLineDefinitions.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }

        return ContractTemplateServicesDelegate.getInstance().searchWithLineDefinitions( userInfo, searchRequestWithLineDefinitions.getRequestData() );
    }
}
