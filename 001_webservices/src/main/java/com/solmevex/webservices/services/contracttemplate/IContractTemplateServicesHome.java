package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.webservices.common.IJndiNames;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home the delegate uses to create the single bean reference it keeps.
 */
public interface IContractTemplateServicesHome extends EJBHome
{
    /** JNDI Name for lookup of this EJB. */
    public static final String JNDI_NAME = IJndiNames.CONTRACT_TEMPLATE_SERVICES;

    /** COMP Name for lookup of this EJB (from the DD). */
    public static final String COMP_NAME = "java:comp/env/ejb/ContractTemplateServices";

    public IContractTemplateServices create() throws CreateException, RemoteException;
}
