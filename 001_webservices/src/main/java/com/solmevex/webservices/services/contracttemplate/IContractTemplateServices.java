package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the contract template session bean. The caller's IUserInfo travels with
 * each call, and the bean checks permissions against it.
 */
public interface IContractTemplateServices extends EJBObject
{
    public SearchResponse search( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault, RemoteException;

    public SearchResponseWithLineDefinitions searchWithLineDefinitions( IUserInfo uc, SearchData data ) throws AuthorizationFault, SystemFault, RemoteException;
}
