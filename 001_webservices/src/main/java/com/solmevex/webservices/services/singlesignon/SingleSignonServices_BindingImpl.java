package com.solmevex.webservices.services.singlesignon;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * This class is the Java Binding implementation class that corresponds to the interface
 * specified in the WSDL.
 * It tries to find a session at the MessageContext. 
 * - If a session is found it uses the userinfo object stored at the session, authenticating and storing one if none is set yet.  
 * - If no session is found it authenticates with the authentication passed in the request
 */
public class SingleSignonServices_BindingImpl extends AbstractServicesImpl implements SingleSignonServices_PortType {

	
    public java.lang.String getUrl(GetUrlRequest getUrlRequest) 
    	throws RemoteException, InvalidSharedSecretCredentialFault, AuthorizationFault, SystemFault, AuthenticationFault 
	{	
		// With a SOAP session, the user is authenticated once and cached under "userInfo" for
		// later requests. Without a session, every request must carry its own authentication.
		Session session = MessageContext.getCurrentContext().getSession();
		IUserInfo userInfo = null;
		if (session == null) {
			userInfo = authenticate(getUrlRequest.getAuthentication());
		} else {
			userInfo = (IUserInfo) session.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(getUrlRequest.getAuthentication());
				session.set("userInfo",userInfo);
			}
		}
        return SingleSignonServicesDelegate.getInstance().getUrl(userInfo,getUrlRequest.getRequestData());
    }

}
