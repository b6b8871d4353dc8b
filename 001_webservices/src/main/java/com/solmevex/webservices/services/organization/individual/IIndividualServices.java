/*
 * Declares the remote EJB operations for individuals: create (single, bulk or with user data),
 * delete, get, getProperties, search, property updates, adding, updating or removing addresses and
 * phones, and adding or removing aliases. Each call takes the caller's IUserInfo first, then an id
 * or a request data object. Failures surface as typed web-service faults such as
 * AuthorizationFault, ObjectNotFoundFault, NonDeletableFault or DataValidationFault, plus
 * RemoteException from the EJB transport. createBulk alone declares AxisFault instead of the typed
 * faults. Clients get an instance from IIndividualServicesHome.create().
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.apache.axis.AxisFault;

/**
 * Remote interface for IndividualService<br>
 * <br>
 */
public interface IIndividualServices extends EJBObject {

  /*
   * create
   */
  public CreateResponse create(IUserInfo uc, CreateData data)
    throws AuthorizationFault, SystemFault, RemoteException;

  /*
   * createBulk
   */
  public CreateResponse createBulk(IUserInfo uc, IndividualCreateData data)
    throws AxisFault, RemoteException;

  /*
   * delete
   */
  public void delete(IUserInfo uc, String id)
    throws AuthorizationFault, NonDeletableFault, SystemFault, RemoteException;

  /*
   * get
   */
  public GetResponse get(IUserInfo uc, String id)
    throws ObjectNotFoundFault, AuthorizationFault, SystemFault,
    RemoteException;

  /*
   * getProperties
   */
  public GetPropertiesResponse getProperties(IUserInfo uc, String id)
    throws ObjectNotFoundFault, AuthorizationFault, SystemFault,
    RemoteException;

  /*
   * search
   */
  public SearchResponse search(IUserInfo uc, SearchData data)
    throws AuthorizationFault, SystemFault, RemoteException;

  /*
   * addAddress
   */
  public AddAddressResponse addAddress(IUserInfo uc, AddAddressData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * updateAddress
   */
  public void updateAddress(IUserInfo uc, UpdateAddressData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * removeAddress
   */
  public void removeAddress(IUserInfo uc, RemoveAddressData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * addAlias
   */
  public AddAliasResponse addAlias(IUserInfo uc, AddAliasData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * removeAlias
   */
  public void removeAlias(IUserInfo uc, RemoveAliasData removeAliasData)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * addPhone
   */
  public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * updatePhone
   */
  public void updatePhone(IUserInfo uc, UpdatePhoneData data)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * removePhone
   */
  public void removePhone(IUserInfo uc, RemovePhoneData removePhoneData)
    throws AuthorizationFault, ObjectNotFoundFault, SystemFault,
    RemoteException;

  /*
   * updateProperties
   */
  public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault,
    SystemFault, RemoteException;

  /**
   * Returns the same CreateResponse type and declares the same faults as create, so callers can
   * handle both results alike.
   */
  public CreateResponse createIndividualUser(IUserInfo uc, CreateIndividualUserData data)
    throws AuthorizationFault, SystemFault, RemoteException;

  /**
   * Returns nothing; a missing target shows up only as ObjectNotFoundFault and rejected input as
   * DataValidationFault, the same fault set that updateProperties declares.
   */
  public void updateIndividualUser(IUserInfo uc, UpdateIndividualUserData data)
    throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;
}
