package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class AddressServices_BindingImpl extends AbstractServicesImpl implements
        com.solmevex.webservices.services.organization.address.AddressServices_PortType {
    public CreateResponse create(CreateRequest createRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        // Getting session from the MessageContext of the operation.
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            // Session is null; authenticate but don't set the session.
            userInfo = authenticate(createRequest.getAuthentication());
        } else {
            // Session is not null. Get the UserInfo from the session if non-null.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                // Authenticate and save UserInfo into the session
                userInfo = authenticate(createRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        return AddressServicesDelegate.getInstance().create(userInfo, createRequest.getRequestData());
    }

    public CreateResponse createBulk(CreateBulkRequest createBulkRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        // Getting session from the MessageContext of the operation.
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            // Session is null; authenticate but don't set the session.
            userInfo = authenticate(createBulkRequest.getAuthentication());
        } else {
            // Session is not null. Get the UserInfo from the session if non-null.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                // Authenticate and save UserInfo into the session
                userInfo = authenticate(createBulkRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        return AddressServicesDelegate.getInstance().createBulk(userInfo,
                createBulkRequest.getRequestData());
    }

    public SearchResponse search(SearchRequest searchRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            userInfo = authenticate(searchRequest.getAuthentication());
        } else {
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                userInfo = authenticate(searchRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        return AddressServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
    }

    public void updateProperties(UpdatePropertiesRequest updatePropertiesRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.ObjectNotFoundFault,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        // Getting session from the MessageContext of the operation.
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            // Session is null; authenticate but don't set the session.
            userInfo = authenticate(updatePropertiesRequest.getAuthentication());
        } else {
            // Session is not null. Get the UserInfo from the session if non-null.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                // Authenticate and save UserInfo into the session
                userInfo = authenticate(updatePropertiesRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        AddressServicesDelegate.getInstance().updateProperties(userInfo,
                updatePropertiesRequest.getRequestData());
    }

    public GetResponse get(GetRequest getRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.ObjectNotFoundFault,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        // Getting session from the MessageContext of the operation.
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            // Session is null; authenticate but don't set the session.
            userInfo = authenticate(getRequest.getAuthentication());
        } else {
            // Session is not null. Get the UserInfo from the session if non-null.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                // Authenticate and save UserInfo into the session
                userInfo = authenticate(getRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        return AddressServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
    }

    public void delete(DeleteRequest deleteRequest) throws java.rmi.RemoteException,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthenticationFault,
            com.solmevex.webservices.faults.NonDeletableFault {
        // Getting session from the MessageContext of the operation.
        Session session = MessageContext.getCurrentContext().getSession();

        IUserInfo userInfo = null;
        if (session == null) {
            // Session is null; authenticate but don't set the session.
            userInfo = authenticate(deleteRequest.getAuthentication());
        } else {
            // Session is not null. Get the UserInfo from the session if non-null.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null) {
                // Authenticate and save UserInfo into the session
                userInfo = authenticate(deleteRequest.getAuthentication());
                session.set("userInfo", userInfo);
            }
        }
        AddressServicesDelegate.getInstance().delete(userInfo, deleteRequest.getRequestData());
    }
}
