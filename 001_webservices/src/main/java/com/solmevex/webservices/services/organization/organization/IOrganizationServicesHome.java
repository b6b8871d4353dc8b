/*
 * EJB home interface through which clients create the remote IOrganizationServices bean, with the
 * names used to locate it through JNDI.
 */
package com.solmevex.webservices.services.organization.organization;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * COMP_NAME is a component-relative java:comp/env reference; JNDI_NAME is a global name.
 */
public interface IOrganizationServicesHome extends EJBHome {
    /**
     * Link Name
     */
    public static final String COMP_NAME = "java:comp/env/ejb/OrganizationServices";

    /**
     * JNDI Name
     */
    public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.OrganizationServices";

    /**
     * Creates the bean
     *
     * @return OrganizationServices remote object
     */
    public IOrganizationServices create() throws CreateException, RemoteException;
}
