package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view of the custom property definition web services. The faults are the ones
 * CustomPropertyDefinitionServicesDelegate catches and rethrows; each call takes the requesting
 * user first.
 */
public interface ICustomPropertyDefinitionServices extends EJBObject
{
    public CreateResponse create(IUserInfo uc, CreateData data)
            throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;

    public GetResponse get(IUserInfo uc, String name)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public SearchResponse search(IUserInfo uc, SearchData data)
            throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;
}
