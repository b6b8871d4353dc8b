/*
 * Serves the four product operations by finding the caller's IUserInfo and passing it, with the
 * request payload, to ProductServicesDelegate. Each operation reads the Axis session of the
 * current call. With no session it authenticates from the request's authentication data on every
 * call. With a session it reuses the user info cached under "userInfo", and authenticates and
 * stores it only when that entry is missing. No exception is caught, so faults from authentication
 * or from the delegate reach the caller unchanged.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * authenticate is not declared in this class, so every operation relies on the version inherited
 * through AbstractServicesImpl.
 */
public class ProductServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.product.ProductServices_PortType{
    public com.solmevex.webservices.services.product.CreateResponse create(com.solmevex.webservices.services.product.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
	    // The context belongs to the request being handled now. Its session may be null, and then
	    // there is no place to cache the user between calls.
	    MessageContext context = MessageContext.getCurrentContext() ;
		Session session = context.getSession() ;
		IUserInfo userInfo = null ;
        
        // Without a session the credentials in this request are checked every time, and nothing is
        // remembered afterwards.
        if(session == null){
          userInfo = authenticate(createRequest.getAuthentication()) ;
        } else {
          userInfo = (IUserInfo)session.get("userInfo") ;
            // This is the first authenticated call in this session. If authenticate throws, set is
            // never reached, so nothing is cached and the next call tries again.
            if(userInfo == null){
              userInfo = authenticate(createRequest.getAuthentication()) ;
              session.set("userInfo",userInfo) ;
            }
        }
        
        // Only the user info and the request data go to the delegate; the authentication block of
        // the request stops here.
        return ProductServicesDelegate.getInstance().create(userInfo,createRequest.getRequestData()) ;
    }

    /**
     * Resolves the user the same way create does. The delegate may also raise ObjectNotFoundFault,
     * which is passed straight through.
     */
    public com.solmevex.webservices.services.product.SearchResponse search(com.solmevex.webservices.services.product.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        MessageContext context = MessageContext.getCurrentContext() ;
        Session session = context.getSession() ;
        IUserInfo userInfo = null ;
        
        if(session == null){
          userInfo = authenticate(searchRequest.getAuthentication()) ;
        } else {
          userInfo = (IUserInfo)session.get("userInfo") ;
            if(userInfo == null){
              userInfo = authenticate(searchRequest.getAuthentication()) ;
              session.set("userInfo",userInfo) ;
            }
        }
        
        return ProductServicesDelegate.getInstance().search(userInfo,searchRequest.getRequestData()) ;
    }
    
    /**
     * Handles an update properties request
     */
    public void updateProperties(com.solmevex.webservices.services.product.UpdatePropertiesRequest updatePropertiesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        // The result is void, so a normal return is the only sign that the update succeeded.
        MessageContext context = MessageContext.getCurrentContext() ;
        Session session = context.getSession() ;
        IUserInfo userInfo = null ;
        
        if(session == null){
          userInfo = authenticate(updatePropertiesRequest.getAuthentication()) ;
        } else {
          userInfo = (IUserInfo)session.get("userInfo") ;
            if(userInfo == null){
              userInfo = authenticate(updatePropertiesRequest.getAuthentication()) ;
              session.set("userInfo",userInfo) ;
            }
        }
        
        //Calling Product services delegator 
        ProductServicesDelegate.getInstance().updateProperties(userInfo,updatePropertiesRequest.getRequestData()) ;
    }

    /**
     * Uses the same session-or-authenticate lookup as the other operations, then returns the
     * delegate's GetResponse as it is.
     */
    public com.solmevex.webservices.services.product.GetResponse get(com.solmevex.webservices.services.product.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault {
        MessageContext context = MessageContext.getCurrentContext() ;
        Session session = context.getSession() ;
        IUserInfo userInfo = null ;
        
        if(session == null){
          userInfo = authenticate(getRequest.getAuthentication()) ;
        } else {
          userInfo = (IUserInfo)session.get("userInfo") ;
            if(userInfo == null){
              userInfo = authenticate(getRequest.getAuthentication()) ;
              session.set("userInfo",userInfo) ;
            }
        }
        
        // A repeat call in the same session reaches this line without touching the credentials,
        // because the cached user info is used.
        return ProductServicesDelegate.getInstance().get(userInfo,getRequest.getRequestData()) ;
    }

}
