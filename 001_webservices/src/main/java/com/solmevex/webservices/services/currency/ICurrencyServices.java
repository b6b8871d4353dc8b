/*
 * Remote EJB interface that the delegate calls: search takes the already resolved user and the
 * request data, and CurrencyServicesEJB supplies a method with the same signature.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ICurrencyServices extends EJBObject
{
    public SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;
}
