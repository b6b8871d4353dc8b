/*
 * Answers authentication callbacks with data from a web-service Authentication object and the SSO
 * context supplied when the handler was built. handle walks the callback array in order and fills
 * each one by its type. Name and password callbacks get the user name and password, the custom
 * authentication callback gets the whole Authentication object, and the context callback gets the
 * SSO context.
 */
package com.solmevex.webservices.sso;

import com.solmevex.webservices.types.common.Authentication;
import com.emptoris.framework.SSO.SsoContext;
import com.emptoris.framework.SSO.SsoException;
import com.emptoris.framework.SSO.authentication.SsoCallbackHandler;
import com.emptoris.framework.SSO.authentication.SsoContextCallback;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class EcmWSCallbackHandler extends SsoCallbackHandler {
	
	private Authentication _wsAuthentication;
    
	/**
	 * The Authentication object is stored as given and read on every call to handle.
	 */
	public EcmWSCallbackHandler(SsoContext context, Authentication auth) throws SsoException {
		super(context);
		_wsAuthentication = auth;
	}

	@Override
	public void handle(Callback[] callbacks)
			throws IOException, UnsupportedCallbackException {
		
		// An empty array fills nothing. Callbacks are filled in array order, so one of an unknown
		// type stops the loop, leaving the earlier callbacks filled and the later ones untouched.
		for (int i = 0; i < callbacks.length; i++) {
            // Handle NameCallback
            if (callbacks[i] instanceof NameCallback) {
            	NameCallback nc = (NameCallback) callbacks[i];
                nc.setName(_wsAuthentication.getUser());
                logDebug("Retrieved user name [" + _wsAuthentication.getUser() + "] from callback object.");
            }
            // Handle PasswordCallback
            else if (callbacks[i] instanceof PasswordCallback) {
            	PasswordCallback pc = (PasswordCallback) callbacks[i];
                String password = _wsAuthentication.getCredential().getPassword();
                // Passes the password as a character array, the form PasswordCallback accepts.
                pc.setPassword(password.toCharArray());
                logDebug("Retrieved user password from callback object.");
            }
            // Handle EcmWSAuthenticationCallback
            else if (callbacks[i] instanceof EcmWSAuthenticationCallback) {
            	EcmWSAuthenticationCallback callback = (EcmWSAuthenticationCallback) callbacks[i];
                callback.setAuthentication(_wsAuthentication);
            }
            // Handle SsoContextCallback
            else if (callbacks[i] instanceof SsoContextCallback) {
            	SsoContextCallback callback = (SsoContextCallback) callbacks[i];
                // _context is inherited from the parent handler and was set by the super(context)
                // call in the constructor.
                callback.setSsoContext(_context);
            } else {
                throw new UnsupportedCallbackException(callbacks[i], "Unrecognized Callback");
            }
        }
		
	}

}
