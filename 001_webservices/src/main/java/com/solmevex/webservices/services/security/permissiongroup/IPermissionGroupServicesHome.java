/*
 * Home interface for the permission group service bean: create() returns a remote
 * IPermissionGroupServices handle, and the delegate reports JNDI_NAME as the name to look the home
 * up by.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface for Enterprise Bean: PermissionGroupServices
 */
public interface IPermissionGroupServicesHome extends EJBHome {
    public static final String COMP_NAME="java:comp/env/ejb/PermissionGroupServices";
    public static final String JNDI_NAME="solmevex.contracts.ejb.webservices.PermissionGroupServices";

    /**
     * Creates a PermissionGroupServices stateless session bean.
     */
    public IPermissionGroupServices create()
        throws CreateException, RemoteException;

}
