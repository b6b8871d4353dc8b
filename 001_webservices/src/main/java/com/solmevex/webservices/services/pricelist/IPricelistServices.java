/*
 * Remote EJB view of the price-list operations (create, get by id, search and add entry), each
 * taking the caller's IUserInfo. Clients get it from IPricelistServicesHome.create().
 * PricelistServicesDelegate shares one such reference and turns RemoteException into AxisFault.
 */
package com.solmevex.webservices.services.pricelist;

import com.solmevex.appfound.common.IUserInfo;

/**
 * Remote interface for the pricelist services bean.
 */
public interface IPricelistServices extends javax.ejb.EJBObject {

    /**
     * Besides the faults shared with create and search, it may throw NonDeletableFault and
     * ObjectNotFoundFault. The bean maps an ObjectNotFoundException to ObjectNotFoundFault.
     */
    String addEntry(IUserInfo uc, AddEntryData data) throws  com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.NonDeletableFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

    String create(IUserInfo uc, CreateData data) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

    /**
     * The bean throws ObjectNotFoundFault when an unknown id surfaces as the cause of the failure.
     */
    GetResponse get(IUserInfo uc, String id) throws  com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

    SearchResponse search(IUserInfo uc, SearchData data) throws  com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;

}
