/*
 * Remote EJB interface for product create, get, search and property updates. Each method takes the
 * caller's IUserInfo first and declares web-service faults next to RemoteException.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Remote interface of the product services EJB.
 */
public interface IProductServices extends EJBObject
{
    /**
     * The faults declared here match the ones ProductServicesDelegate rethrows for the same
     * operation.
     */
    public CreateResponse create(IUserInfo uc, CreateData data)
                throws AuthorizationFault, DuplicateNameFault, DataValidationFault, SystemFault, RemoteException;
    
    public GetResponse get(IUserInfo uc, String id)
            throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault, RemoteException;
    
    public SearchResponse search(IUserInfo uc, SearchData data)
            throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;

    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
            throws AuthorizationFault, DuplicateNameFault,
                   ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;
}
