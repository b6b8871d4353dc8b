/*
 * Remote EJB interface for contract classes: callers create one or read contract classes by name,
 * and each call takes the caller's user info first and can fail with authorization, system or
 * remote errors.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ContractClasses;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IContractClassServices extends EJBObject
{
    /**
     * Creation can also be refused with a duplicate-name fault, which the lookup method does not
     * declare.
     */
    void create( IUserInfo uc, CreateData contractClass )
            throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;

    ContractClasses getContractClasses( IUserInfo uc, String contractClassName ) throws AuthorizationFault, SystemFault, RemoteException;
}
