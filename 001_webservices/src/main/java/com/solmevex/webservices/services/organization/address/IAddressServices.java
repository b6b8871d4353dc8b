package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.apache.axis.AxisFault;

/**
 * Remote interface for AddressService<br>
 * <br>
 */
public interface IAddressServices extends EJBObject {

  /*
   * get
   */
  public GetResponse get(IUserInfo uc, String id)
    throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

  /*
   * create
   */
  public CreateResponse create(IUserInfo uc, CreateData data)
    throws AuthorizationFault, CreateFault, SystemFault, RemoteException;

  /*
   * createBulk
   */
  public CreateResponse createBulk(IUserInfo uc, CreateData data)
    throws AxisFault, RemoteException;

  /*
   * search
   */
  public SearchResponse search(IUserInfo uc, SearchData data)
    throws AuthorizationFault, SystemFault, RemoteException;

  /*
   * updateProperties
   */
  public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;

  /*
   * delete
   */
  public void delete(IUserInfo uc, String id)
    throws AuthorizationFault, NonDeletableFault, SystemFault, RemoteException;
}
