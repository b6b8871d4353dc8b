package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * This implementation provides web services for user operations - create, get, and UpdateProperties
 */
public class UserServices_BindingImpl extends AbstractServicesImpl implements UserServices_PortType{

    /**
     * Creates a user account for an existing individual.
     * It can persist only a single user object at each request.
     *
     * @param createRequest The request that holds both the user data and the authentication used
     *
     * @return A reference, as an instance of CreateResponse, to the created resource.  It consists of the newly created object's Id
     */
    public CreateResponse create(CreateRequest createRequest) throws java.rmi.RemoteException,
            AuthorizationFault,PasswordChangeFault, DuplicatedLoginFault, SystemFault, AuthenticationFault {

        // Without a session, each call authenticates from the credentials in its own request.
        MessageContext messageContext = MessageContext.getCurrentContext();
        Session session = messageContext.getSession();

        IUserInfo userInfo = null;
        if(session == null){
            userInfo = authenticate(createRequest.getAuthentication());
        }        
        else{
            // With a session, the first call authenticates and caches the user under "userInfo".
            // Later calls reuse that entry and ignore the credentials they carry.
            userInfo = (IUserInfo)session.get("userInfo");
            if(userInfo == null){
                userInfo = authenticate(createRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }

        // return the result
        return UserServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());
        
    }


    /**
     * Retrieves the user
     *
     * @param getRequest   The instance representing the resource to retrieve
     *
     * @return The details of the retrieved user, an instance of {@link com.solmevex.webservices.services.security.user.GetResponse}
     *
     * @throws ObjectNotFoundFault if the specified resource is not found.
     */

    public GetResponse get(GetRequest getRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault,
            SystemFault, AuthenticationFault {

        // This uses the same session handling as create: authenticate per request, or once per
        // session.
        MessageContext messageContext = MessageContext.getCurrentContext();
        Session session = messageContext.getSession();

        IUserInfo userInfo = null;
        if(session == null)
            userInfo = authenticate(getRequest.getAuthentication());
        else{
            userInfo = (IUserInfo)session.get("userInfo");
            if(userInfo == null){
                userInfo = authenticate(getRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }

        // return the result
        return UserServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());

    }

    /**
     * Modifies the user's properties
     * 
     * @param updatePropertiesRequest The request holding the data used to update and the authentication
     */

    public void updateProperties(UpdatePropertiesRequest updatePropertiesRequest)
            throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {

        // This uses the same session handling as create, so a cached user takes precedence over
        // the request's authentication.
        MessageContext messageContext = MessageContext.getCurrentContext();
        Session session = messageContext.getSession();

        IUserInfo userInfo = null;
        if(session == null)
            userInfo = authenticate(updatePropertiesRequest.getAuthentication());
        else{
            userInfo = (IUserInfo)session.get("userInfo");
            if(userInfo == null){
                userInfo = authenticate(updatePropertiesRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }

        UserServicesDelegate.getInstance().updateProperties(userInfo, updatePropertiesRequest.getRequestData());
        
    }
}
