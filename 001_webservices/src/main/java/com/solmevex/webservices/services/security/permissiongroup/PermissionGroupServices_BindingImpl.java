/*
 * Exposes the permission group operations as web service endpoints. Each method resolves the
 * caller's identity and hands the request data to PermissionGroupServicesDelegate. When the
 * current Axis MessageContext has a session, identity is kept in it under the "userInfo" key. The
 * first call in a session authenticates with the request's credentials and stores the result, and
 * later calls reuse it without reading those credentials. Without a session, every call
 * authenticates, and the five methods repeat this sequence, differing only in request type and
 * delegate method.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class PermissionGroupServices_BindingImpl extends AbstractServicesImpl implements com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServices_PortType{
       
    public com.solmevex.webservices.services.security.permissiongroup.CreateResponse create(com.solmevex.webservices.services.security.permissiongroup.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault, com.solmevex.webservices.faults.CreateFault
    {
      // A null session selects per-call authentication below, with nothing remembered between
      // requests.
      Session session = MessageContext.getCurrentContext().getSession();
      IUserInfo userInfo = null;
    
          
      if (session == null)
      {
        userInfo = authenticate(createRequest.getAuthentication());
      }
      else
      {
        // A stored userInfo is used as is, so credentials sent on later requests in the same
        // session are not read.
        userInfo = (IUserInfo)session.get("userInfo");
    
        if (userInfo == null)
        {
             userInfo = authenticate(createRequest.getAuthentication());
    
          // Storing happens only after authenticate returns, so the next call in this session
          // skips authentication.
          session.set("userInfo", userInfo);
        }
      }
    
      // The response comes straight from the delegate; the declared faults arise either from
      // authentication or from the delegate.
      return PermissionGroupServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());
    }
    
    public com.solmevex.webservices.services.security.permissiongroup.SearchResponse search(com.solmevex.webservices.services.security.permissiongroup.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
      // Same session lookup as create; search requests carry their own authentication block.
      Session session = MessageContext.getCurrentContext().getSession();
      IUserInfo userInfo = null;
    
      if (session == null)
      {
        userInfo = authenticate(searchRequest.getAuthentication());
      }
      else
      {
        userInfo = (IUserInfo)session.get("userInfo");
    
        if (userInfo == null)
        {
             userInfo = authenticate(searchRequest.getAuthentication());
    
          session.set("userInfo", userInfo);
        }
      }
    
      return PermissionGroupServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());    }
    
    public com.solmevex.webservices.services.security.permissiongroup.GetResponse get(com.solmevex.webservices.services.security.permissiongroup.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
      // Same session and authentication sequence as create, with the group reference as request
      // data.
      Session session = MessageContext.getCurrentContext().getSession();
      IUserInfo userInfo = null;
    
      if (session == null)
      {
        userInfo = authenticate(getRequest.getAuthentication());
      }
      else
      {
        userInfo = (IUserInfo)session.get("userInfo");
    
        if (userInfo == null)
        {
             userInfo = authenticate(getRequest.getAuthentication());
    
          session.set("userInfo", userInfo);
        }
      }
    
      return PermissionGroupServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
    }
    
    public void addPermissions(com.solmevex.webservices.services.security.permissiongroup.AddPermissionsRequest addPermissionsRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
      Session session = MessageContext.getCurrentContext().getSession();
      IUserInfo userInfo = null;
      
      if (session == null)
      {
        userInfo = authenticate(addPermissionsRequest.getAuthentication());
      }
      else
      {
        userInfo = (IUserInfo)session.get("userInfo");
    
        if (userInfo == null)
        {
             userInfo = authenticate(addPermissionsRequest.getAuthentication());
    
          session.set("userInfo", userInfo);
        }
      }
    
      // Nothing is returned; success is signalled by completing without a fault.
      PermissionGroupServicesDelegate.getInstance().addPermissions(userInfo, addPermissionsRequest.getRequestData());
    }
    
    public void removePermissions(com.solmevex.webservices.services.security.permissiongroup.RemovePermissionsRequest removePermissionsRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
      Session session = MessageContext.getCurrentContext().getSession();
      IUserInfo userInfo = null;
    
      if (session == null)
      {
        userInfo = authenticate(removePermissionsRequest.getAuthentication());
      }
      else
      {
        userInfo = (IUserInfo)session.get("userInfo");
    
        if (userInfo == null)
        {
             userInfo = authenticate(removePermissionsRequest.getAuthentication());
    
          session.set("userInfo", userInfo);
        }
      }
    
      // Like addPermissions, completion without a fault is the only success signal.
      PermissionGroupServicesDelegate.getInstance().removePermissions(userInfo, removePermissionsRequest.getRequestData());
    }

    
    

}
