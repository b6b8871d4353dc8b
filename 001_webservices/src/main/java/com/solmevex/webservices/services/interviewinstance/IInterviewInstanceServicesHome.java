package com.solmevex.webservices.services.interviewinstance;

/**
 * InterviewServicesBean home bean.
 * The bean's publicly exposed methods. Used in conjunction with the bean's ejb-jar.xml
 * metadata to generate the EJBHome and EJBObject remote method interfaces, as well as
 * the stateless bean lifecycle methods that have to be implemented by the calling
 * component (ejbCreate). The signature of this interface is strictly standardized.
 *
 */

public interface IInterviewInstanceServicesHome extends javax.ejb.EJBHome {
    /**
     * Environment-relative reference name; JNDI_NAME is the global name returned by the delegate's
     * getJNDIName.
     */
    static final String COMP_NAME = "java:comp/env/ejb/InterviewInstanceServices";
    static final String JNDI_NAME = "solmevex.contracts.ejb.webservices.InterviewInstanceServices";
    /**
     * Stateless home, so create takes no arguments.
     */
    public IInterviewInstanceServices create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
