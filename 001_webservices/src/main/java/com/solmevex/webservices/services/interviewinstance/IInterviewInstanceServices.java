/*
 * Remote EJB component interface for interview instances, with a create returning a String, a get
 * by id String and a search by SearchData. Each method takes the caller's IUserInfo first.
 */
package com.solmevex.webservices.services.interviewinstance;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

public interface IInterviewInstanceServices extends javax.ejb.EJBObject {

    /**
     * Only this method declares CreateFault and DataValidationFault. Only get declares
     * ObjectNotFoundFault.
     */
    public String createInterviewInstance(IUserInfo userInfo, InterviewInstanceData data) throws AuthorizationFault, CreateFault, SystemFault, DataValidationFault,
                                                                                        java.rmi.RemoteException;
    public GetResponse get(IUserInfo userInfo, String interviewInstanceId) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, java.rmi.RemoteException;
    public SearchResponse search(IUserInfo userInfo, SearchData data) throws AuthorizationFault, SystemFault, java.rmi.RemoteException;

}
