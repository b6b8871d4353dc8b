package com.solmevex.webservices.services.singlesignon;

import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Single Signon Services responsibility is to create secure URL utilizing a
 * user/password and a shared secret for external applications to utilize to
 * access solmevex. The shared secret and the authentication are in the method
 * parameter GetUrlRequest.
 * See <code>{@link #getUrl(GetUrlRequest)}</code>
 */
public interface SingleSignonServices_PortType extends Remote {
    /**
     * The skeleton and the binding implementation both implement this. Its throws clause must stay
     * in step with the FaultDesc entries registered in the skeleton.
     */
    public java.lang.String getUrl(GetUrlRequest getUrlRequest) throws RemoteException, InvalidSharedSecretCredentialFault, AuthorizationFault, SystemFault, AuthenticationFault;
}
