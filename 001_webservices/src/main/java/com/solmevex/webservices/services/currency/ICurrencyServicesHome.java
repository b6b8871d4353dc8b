package com.solmevex.webservices.services.currency;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home the delegate uses to create the single bean reference it keeps. JNDI_NAME is what the
 * delegate reports for lookup.
 */
public interface ICurrencyServicesHome extends EJBHome
{
    /** JNDI Name for lookup of this EJB. */
    public static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.CurrencyServices";

    /** COMP Name for lookup of this EJB (from the DD). */
    public static final String COMP_NAME = "java:comp/env/ejb/CurrencyServices";

    public ICurrencyServices create() throws CreateException, RemoteException;
}
