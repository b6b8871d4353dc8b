/*
 * SOAP entry point for currency search: it resolves the calling user, then hands the request data
 * to the shared CurrencyServicesDelegate.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class CurrencyServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.currency.CurrencyServices_PortType
{
    /**
     * @see com.solmevex.webservices.services.currency.CurrencyServices_PortType#search(com.solmevex.webservices.services.currency.SearchRequest)
     */
    public SearchResponse search(SearchRequest searchRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        // Without an Axis session, the caller is authenticated from the request's credentials on
        // every call.
        if(session == null)
        {
            userInfo = authenticate(searchRequest.getAuthentication());
        }
        else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            // With a session, the user resolved on the first call is cached under "userInfo", and
            // later calls in that session reuse it without calling authenticate.
            if(userInfo == null) 
            {
                userInfo = authenticate(searchRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        return CurrencyServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
    }

}
