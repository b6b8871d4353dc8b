/*
 * Web-service port implementation for interview instances. Each operation resolves the caller's
 * IUserInfo and then forwards the request data to the InterviewInstanceServicesDelegate singleton.
 * Without an Axis session, every call authenticates from the request. With a session, the first
 * call authenticates and caches the result under "userInfo", and later calls in that session reuse
 * it without reading the request's authentication.
 */
package com.solmevex.webservices.services.interviewinstance;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

public class InterviewInstanceServices_BindingImpl extends AbstractServicesImpl implements InterviewInstanceServices_PortType {

    public String createInterviewInstance(CreateInterviewInstanceRequest createInterviewInstanceRequest) throws RemoteException, DataValidationFault, AuthorizationFault, SystemFault, AuthenticationFault, CreateFault  {
        // The session comes from the Axis context of the request being processed and is null when
        // the service runs without sessions.
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null) { // without a session, authenticate on every call
             userInfo = authenticate(createInterviewInstanceRequest.getAuthentication());
        } else
        {
            // A cached user takes precedence over the request. For example, a second call in the
            // same session with different authentication still acts as the first caller.
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(createInterviewInstanceRequest.getAuthentication());
                // Caching happens only after authenticate returns. If it throws, nothing is stored
                // and the next call in the session authenticates again.
                session.set("userInfo",userInfo);
            }
        }
        // The delegate's faults and AxisFault pass straight through to Axis. getInstance's
        // SystemException is not declared here, so it propagates unchanged.
        return com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate.getInstance().createInterviewInstance(userInfo, createInterviewInstanceRequest.getRequestData());
    }

    public SearchResponse search(SearchRequest searchRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null) { // without a session, authenticate on every call
             userInfo = authenticate(searchRequest.getAuthentication());
        } else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(searchRequest.getAuthentication());
                session.set("userInfo",userInfo);
            }
        }
        // Same session handling as above, and the search data is forwarded untouched.
        return com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate.getInstance().search(userInfo, searchRequest.getRequestData());
    }

    public GetResponse get(GetRequest getRequest) throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;
        if (session == null) { // without a session, authenticate on every call
             userInfo = authenticate(getRequest.getAuthentication());
        } else
        {
            userInfo = (IUserInfo) session.get("userInfo");
            if (userInfo == null)
            {
                userInfo = authenticate(getRequest.getAuthentication());
                session.set("userInfo",userInfo);
            }
        }
        // The request data is the interview instance id String that the delegate's get receives.
        return com.solmevex.webservices.services.interviewinstance.InterviewInstanceServicesDelegate.getInstance().get(userInfo, getRequest.getRequestData());
    }

}
