/*
 * Serves the five valuelist web-service operations through Apache Axis: each method first resolves
 * the caller's IUserInfo, then hands it, with the request's data, to the shared
 * ValuelistServicesDelegate instance. All five methods resolve the user the same way. With no Axis
 * session, they call the inherited authenticate on every request. With a session, they read its
 * "userInfo" entry and only authenticate, then store the result, when that entry is empty. That
 * entry is shared by all five methods, so a user cached by one call is reused by later calls of
 * any operation in the same session.
 */
package com.solmevex.webservices.services.valuelist;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class ValuelistServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.valuelist.ValuelistServices_PortType{
    public com.solmevex.webservices.services.valuelist.GetResponse get(com.solmevex.webservices.services.valuelist.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
    	Session session = MessageContext.getCurrentContext().getSession();
	    IUserInfo userInfo = null;
	    // A null session leaves nowhere to cache the user, so the credentials carried in this
	    // request are checked on every call.
	    if(session == null) {
	        userInfo = authenticate(getRequest.getAuthentication());
	    } else {
	        // Once the session holds "userInfo", the request's own authentication block is not
	        // read at all and the cached user is used as it stands.
	        userInfo = (IUserInfo)session.get("userInfo");
	        if(userInfo == null) {
	            userInfo = authenticate(getRequest.getAuthentication());
	            // Storing the user here is what lets later calls in this session skip
	            // authenticate; the key must match the one read above and in the other four
	            // methods.
	            session.set("userInfo",userInfo);
	        }
	    }
	    // userInfo comes from either the session or authenticate; nothing here catches what
	    // authenticate or the delegate throws, so those reach the caller as thrown.
	    return ValuelistServicesDelegate.getInstance().get(userInfo,getRequest.getRequestData());
    }

    public com.solmevex.webservices.services.valuelist.GetTypesResponse getTypes(com.solmevex.webservices.services.valuelist.GetTypesRequest getTypesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
	    IUserInfo userInfo = null;
	    if(session == null) {
	        userInfo = authenticate(getTypesRequest.getAuthentication());
	    } else {
	        userInfo = (IUserInfo)session.get("userInfo");
	        if(userInfo == null) {
	            userInfo = authenticate(getTypesRequest.getAuthentication());
	            session.set("userInfo",userInfo);
	        }
	    }
	    
	    // Same lookup as get; this operation's throws list has no ObjectNotFoundFault, unlike get,
	    // addValues and the two update operations.
	    return ValuelistServicesDelegate.getInstance().getTypes(userInfo,getTypesRequest.getRequestData());
    }

    public com.solmevex.webservices.services.valuelist.AddValuesResponse addValues(com.solmevex.webservices.services.valuelist.AddValuesRequest addValuesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
	    IUserInfo userInfo = null;
	    if(session == null) {
	        userInfo = authenticate(addValuesRequest.getAuthentication());
	    } else {
	        userInfo = (IUserInfo)session.get("userInfo");
	        if(userInfo == null) {
	            userInfo = authenticate(addValuesRequest.getAuthentication());
	            session.set("userInfo",userInfo);
	        }
	    }
	    
	    // The delegate's response, with its valid and invalid values, is returned to the client
	    // without change.
	    return ValuelistServicesDelegate.getInstance().addValues(userInfo,addValuesRequest.getRequestData());
    }

    public void updateProperties(com.solmevex.webservices.services.valuelist.UpdatePropertiesRequest updatePropertiesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
	    IUserInfo userInfo = null;
	    if(session == null) {
	        userInfo = authenticate(updatePropertiesRequest.getAuthentication());
	    } else {
	        userInfo = (IUserInfo)session.get("userInfo");
	        if(userInfo == null) {
	            userInfo = authenticate(updatePropertiesRequest.getAuthentication());
	            session.set("userInfo",userInfo);
	        }
	    }
	    
	    // Returns nothing, so success is shown to the client only by the call ending without a
	    // fault.
	    ValuelistServicesDelegate.getInstance().updateProperties(userInfo,updatePropertiesRequest.getRequestData());
    }

    public com.solmevex.webservices.services.valuelist.UpdateValuesResponse updateValues(com.solmevex.webservices.services.valuelist.UpdateValuesRequest updateValuesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
	    IUserInfo userInfo = null;
	    if(session == null) {
	        userInfo = authenticate(updateValuesRequest.getAuthentication());
	    } else {
	        userInfo = (IUserInfo)session.get("userInfo");
	        if(userInfo == null) {
	            userInfo = authenticate(updateValuesRequest.getAuthentication());
	            session.set("userInfo",userInfo);
	        }
	    }
	    
	    // The response with the updated and the rejected values is passed back as the delegate
	    // builds it.
	    return ValuelistServicesDelegate.getInstance().updateValues(userInfo,updateValuesRequest.getRequestData());
    }

}
