/*
 * Remote home for the value list session bean: create() returns a bean stub, and the two constants
 * hold its component-environment and global lookup names.
 */
package com.solmevex.webservices.services.valuelist;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IValuelistServicesHome
        extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ValuelistServices";
    public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.ValuelistServices";

    public IValuelistServices create()
            throws CreateException, RemoteException;
}
