package com.solmevex.webservices.sso;

import com.solmevex.webservices.types.common.Authentication;

import javax.security.auth.callback.Callback;

/**
 * A {@link Callback} object for retrieving the {@link Authentication} object.
 */
public class EcmWSAuthenticationCallback implements Callback {

    /**
     * The {@link Authentication}
     */
    private Authentication _authentication;

    /**
     * Gets the {@link Authentication} object.
     * 
     * @return The {@link Authentication} object.
     */
    public Authentication getAuthentication() {
        // Stays null until a handler such as EcmWSCallbackHandler has processed this callback.
        return _authentication;
    }

    /**
     * Sets the {@link Authentication} object.
     * 
     * @param authentication
     *            the {@link Authentication}
     */
    public void setAuthentication(Authentication authentication) {
        _authentication = authentication;
    }

}
