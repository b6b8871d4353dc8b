/*
 * EJB home for IPricelistServices stubs; the delegate looks it up and calls create() once.
 */
package com.solmevex.webservices.services.pricelist;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IPricelistServicesHome extends EJBHome {
    String COMP_NAME = "java:comp/env/ejb/PricelistServices";
    /**
     * Returned by the delegate's getJNDIName for the home lookup.
     */
    String JNDI_NAME = "solmevex.contracts.ejb.webservices.PricelistServices";

    IPricelistServices create() throws CreateException, RemoteException;
}
