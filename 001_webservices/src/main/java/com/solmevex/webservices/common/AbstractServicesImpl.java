/*
 * Authenticates a web service caller through SSO and returns the resulting user, turning SSO
 * failures into an AuthenticationFault. Both authenticate forms end in authenticateCall, which
 * builds a fresh context named ECMWS, a controller over that context, and a callback handler
 * carrying the caller's credentials. The handler is attached to the context before the controller
 * authenticates, and the controller's result is cast to IUserInfo.
 */
package com.solmevex.webservices.common;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.sso.EcmBaseSsoContext;
import com.solmevex.appfound.common.sso.EcmWebServiceSsoController;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.sso.EcmWSCallbackHandler;
import com.solmevex.webservices.types.common.Authentication;
import com.emptoris.framework.SSO.SsoException;
import com.emptoris.framework.SSO.authentication.SsoLoginException;

import javax.servlet.http.HttpServletRequest;

public class AbstractServicesImpl {
	private static final ILogger m_log = Logger
			.getLogger(AbstractServicesImpl.class);

	/**
	 * Either SSO exception becomes an AuthenticationFault that carries only the exception's
	 * message, so callers handle one fault type.
	 */
	protected IUserInfo authenticate(Authentication authInfo)
			throws AuthenticationFault {
		try {
			return authenticateCall(authInfo);
		} catch (SsoLoginException e) {
			e.printStackTrace();
			throw new AuthenticationFault(e.getMessage());
		} catch (SsoException e) {
			e.printStackTrace();
			throw new AuthenticationFault(e.getMessage());
			
		}
	}

	/**
	 * The form the 002 bindings call; the HTTP request adds nothing to the credentials, so this
	 * authenticates like the one-argument form.
	 */
	protected IUserInfo authenticate(Authentication authInfo, HttpServletRequest request)
			throws AuthenticationFault {
		return authenticate(authInfo);
	}

	/**
	 * Each call builds its own context, controller and handler, so no SSO state is shared between
	 * calls.
	 */
	public IUserInfo authenticateCall(Authentication authInfo) throws SsoLoginException, SsoException{
    
	
	String ctx = "ECMWS";
	try {
		EcmBaseSsoContext ssoContext = new EcmBaseSsoContext(ctx);
		EcmWebServiceSsoController controller = new EcmWebServiceSsoController(ssoContext);
		
		EcmWSCallbackHandler handler = new EcmWSCallbackHandler(ssoContext, authInfo);
		ssoContext.setCallbackHandler(handler);
		// The same context that holds the handler is passed in; a result that is not an IUserInfo
		// would raise a ClassCastException, which neither method catches.
		IUserInfo userInfo = (IUserInfo) controller.authenticateAndCreateServiceSession(ssoContext);
		return userInfo;
	} catch (SsoLoginException ex) {
		throw ex;
	} catch (SsoException ex) {
		throw ex;
	}
        
	}



}
