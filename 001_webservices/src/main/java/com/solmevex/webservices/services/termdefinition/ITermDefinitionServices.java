/*
 * Declares the remote EJB contract for term definition services: creating, reading by reference or
 * label, searching, and adding, reading or deleting LOV values. Each call takes the caller's
 * IUserInfo first and reports failures as typed fault exceptions, alongside the RemoteException
 * that EJB remote methods must declare.
 */
package com.solmevex.webservices.services.termdefinition;

import javax.ejb.EJBObject;

/**
 * Extending EJBObject makes this the remote view; clients get instances through
 * ITermDefinitionServicesHome.create.
 */
public interface ITermDefinitionServices extends EJBObject {
    /**
     * addLovs, deleteLovs and getLovs are the only methods declaring DataValidationFault, so their
     * input payloads are the ones subject to data checks.
     */
    public AddLovsResponse addLovs(com.solmevex.appfound.common.IUserInfo userInfo, AddLovsData addLovsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.ObjectNotFoundFault, java.rmi.RemoteException;
    /**
     * create is the only method returning a plain TermDefinitionReference instead of a response
     * wrapper, and the only one declaring DuplicateNameFault and CreateFault.
     */
    public com.solmevex.webservices.types.domain.TermDefinitionReference create(com.solmevex.appfound.common.IUserInfo userInfo, CreateData createData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.DuplicateNameFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.CreateFault, java.rmi.RemoteException;
    public DeleteLovsResponse deleteLovs(com.solmevex.appfound.common.IUserInfo userInfo, DeleteLovsData deleteLovsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
    /**
     * get, getByLabel and search declare only authorization, not-found and system faults besides
     * RemoteException.
     */
    public GetResponse get(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.TermDefinitionReference termDefinitionReference) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
    public GetBylabelResponse getByLabel(com.solmevex.appfound.common.IUserInfo userInfo, com.solmevex.webservices.types.domain.TermDefinitionLabel termDefinitionLabel) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
    public GetLovsResponse getLovs(com.solmevex.appfound.common.IUserInfo userInfo, GetLovsData getLovsData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.DataValidationFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
    public SearchResponse search(com.solmevex.appfound.common.IUserInfo userInfo, SearchData searchData) throws com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.SystemFault, java.rmi.RemoteException;
}
