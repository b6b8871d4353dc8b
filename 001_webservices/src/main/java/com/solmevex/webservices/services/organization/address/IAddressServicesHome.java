/*
 * Gives the two lookup names of the address services bean and the create call that yields its
 * remote IAddressServices reference.
 */
package com.solmevex.webservices.services.organization.address;

import com.solmevex.webservices.common.IJndiNames;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for AddressService<br>
 * <br>
 */
public interface IAddressServicesHome extends EJBHome {
	  /**
	   * The java:comp/env name resolves only inside a component that declares this EJB reference;
	   * other callers use JNDI_NAME.
	   */
	  final static public String COMP_NAME = "java:comp/env/ejb/AddressServices";
	  final static public String JNDI_NAME = IJndiNames.ADDRESS_SERVICES;
	  /**
	   * Throws CreateException when the container cannot make the bean.
	   */
	  public IAddressServices create() throws CreateException, RemoteException;
	}
