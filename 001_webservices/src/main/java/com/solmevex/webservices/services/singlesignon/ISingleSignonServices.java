package com.solmevex.webservices.services.singlesignon;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** 
 * A stateless session EJB interface for Single Signon on Web Server
 */

public interface ISingleSignonServices extends EJBObject 
{		
		/**
		 * Generates and returns a secure URL based on the SharedSecretCredential provided in GetUrlData for Single Signon
		 * @param GetUrlData object
		 * @return String containing the URL
		 * @throws ObjectNotFoundFault Exception thrown if the URL requested does not exist
		 * @throws AuthorizationFault Exception thrown if not privileged to execute
		 * @throws SystemFault Exception thrown if webservices API encountered problem
		 */
	    public String getUrl(IUserInfo userInfo,GetUrlData getUrlData) 
	    					throws ObjectNotFoundFault,
                                    AuthorizationFault,
                                    SystemFault,
                                    InvalidSharedSecretCredentialFault,
					   				RemoteException;
	
}
