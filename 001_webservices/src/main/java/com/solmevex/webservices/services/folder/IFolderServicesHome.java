package com.solmevex.webservices.services.folder;

/**
 * FolderServicesBean home bean.
 * The bean's publicly exposed methods. Used in conjunction with the bean's ejb-jar.xml
 * metadata to generate the EJBHome and EJBObject remote method interfaces, as well as
 * the stateless bean lifecycle methods that have to be implemented by the calling
 * component (ejbCreate). The signature of this interface is strictly standardized.
 *
 */

public interface IFolderServicesHome extends javax.ejb.EJBHome {

    /**
     * Environment-relative reference name; JNDI_NAME below is the global lookup name.
     */
    static final String COMP_NAME = "java:comp/env/ejb/FolderServices";

    /**
     * The JNDI lookup name of this bean.
     */
    static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.FolderServices";

    /**
     * Stateless home, so create takes no arguments.
     */
    public IFolderServices create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
