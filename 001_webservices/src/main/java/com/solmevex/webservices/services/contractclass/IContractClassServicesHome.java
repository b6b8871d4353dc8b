/*
 * Home interface that creates the remote contract class services bean; the two constants hold the
 * environment-relative and the global JNDI name under which this home can be looked up.
 */
package com.solmevex.webservices.services.contractclass;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IContractClassServicesHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/ContractClassServices";
    public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.ContractClassServices";

    IContractClassServices create() throws CreateException, RemoteException;
}
