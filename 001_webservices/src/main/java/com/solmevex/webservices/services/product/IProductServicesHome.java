/*
 * EJB home interface that creates IProductServices beans and names their JNDI locations.
 */
package com.solmevex.webservices.services.product;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** IProductServicesHome home interface
 */
public interface IProductServicesHome extends EJBHome
{
    public IProductServices create() throws CreateException, RemoteException;

    public final static String COMP_NAME = "java:comp/env/ejb/ProductServices";
    /**
     * Name that ProductServicesDelegate.getJNDIName returns.
     */
    public final static String JNDI_NAME = "solmevex.contracts.ejb.webservices.ProductServices";
}
