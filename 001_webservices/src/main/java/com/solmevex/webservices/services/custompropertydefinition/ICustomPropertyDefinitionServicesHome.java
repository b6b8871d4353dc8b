package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.webservices.common.IJndiNames;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home the delegate uses to create the single bean reference it keeps.
 */
public interface ICustomPropertyDefinitionServicesHome extends EJBHome
{
    public static final String COMP_NAME = "java:comp/env/ejb/CustomPropertyDefinitionServices";

    /** JNDI Name for lookup of this EJB. */
    public static final String JNDI_NAME = IJndiNames.CUSTOM_PROPERTY_DEFINITION_SERVICES;

    public ICustomPropertyDefinitionServices create() throws CreateException, RemoteException;
}
