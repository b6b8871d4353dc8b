/*
 * Authenticates a user id against the platform authenticator with a shared-secret credential and,
 * on success, loads that user's info from the user store. getInstance returns one shared instance.
 * To build the credential, authenticate decrypts the configured default shared secret, dates a
 * credential with the current time, copies it into a fresh one, sets the user and generates a
 * token. It then opens a connection scope, validates the credential, looks the user up by login
 * and closes the scope in a finally block, turning failures into AuthenticationException.
 */
package com.solmevex.webservices.sso;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.UserInfo;
import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.infra.auth.AuthenticationException;
import com.solmevex.infra.auth.AuthenticationResult;
import com.solmevex.infra.auth.SolmeVexAuthenticator;
import com.solmevex.infra.auth.SharedSecretCredential;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.CryptUtil;
import com.solmevex.infra.utility.PropMgr;

import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Authenticator {

	private static final SimpleDateFormat SHARED_SECRET_DATE_FORMAT = new SimpleDateFormat("MMMMMMMM dd, yyyy hh:mm:ss aa");
	private static final String DEFAULT_SHARED_SECRET = PropMgr.getProperty("solmeVex.sharedSecret.DEFAULT");
	private static final String DEFAULT_SEEDED_USER = PropMgr.getProperty("sso.seededUser.default");
	private ILogger m_log = Logger.getLogger(getClass().getName());
	
	private static Authenticator m_instance = new Authenticator();
	
	public static Authenticator getInstance() {
		return m_instance;
	}
	
	/**
	 * Builds a shared secret credential carrying a generated token for the given user.
	 */
	private  SharedSecretCredential generateSharedSecretCredentialData(String userid) throws Exception{
		m_log.info("Authenticator::generateSharedSecretCredentialData()");
		//check by notNull
		if(DEFAULT_SHARED_SECRET!=null && !DEFAULT_SHARED_SECRET.equalsIgnoreCase("")){
			String sharedSecret = CryptUtil.decrypt(DEFAULT_SHARED_SECRET);
			
			if (userid == null) {
				throw new Exception("User can't be null");
			}
			SharedSecretCredential cred = new SharedSecretCredential();
			cred.setCredDate(new java.util.Date());
	
			String token = null;
			// The copy carries only what cred holds at this point, which is the creation date,
			// because host, source and token were never set on cred. The digest algorithm is
			// copied only when cred has one.
			cred = getSharedSecretCredentialData(cred);
			// The user is set after the copy because getSharedSecretCredentialData does not copy
			// the user field.
			cred.setUser(userid);
			try {
				// If the digest algorithm is unavailable, the exception is logged and the
				// credential is returned with no token.
				token = SharedSecretCredential.GenerateToken(cred, sharedSecret);
				cred.setToken(token);
			} catch (NoSuchAlgorithmException ignoreIt) {
				//encryption failed to generate token
				m_log.error("Authenticator::NoSuchAlgorithmException()++++"+" need to ignore it");
			}
			 return cred;

		}else{
			throw new Exception("DEFAULT_SHARED_SECRET can't be null");
		}
	}
	
	/**
	 * Given a user id, will create a sharedSecret credential and attempt to authenticate the user.
	 * If successfull, a IUserInfo object will be returned.
	 */
	public IUserInfo authenticate(String userid) throws Exception {
		m_log.info("Authenticator::authenticate()");
		// Built before the try, so a null user id or a missing secret reaches the caller as a
		// plain Exception, and no connection scope is opened.
		SharedSecretCredential credential = generateSharedSecretCredentialData(userid);
		IUserInfo userInfo;
		
		try {
			ConnectionMgr.getInstance().begin("");
			// The password argument is empty, so the credential alone has to carry the proof of
			// identity.
			AuthenticationResult authResult = SolmeVexAuthenticator.getInstance().authenticate(credential.getUser(), "", credential);
			if (authResult.isValid()) {
				userInfo = getUserInfo(credential); 
				m_log.debug("Successfully authentication user: " + credential.getUser() + " for webservice access");
			}
			else
				throw new AuthenticationException("Unable to authenticate user:" + credential.getUser());
		}
		catch(AuthenticationException e) {
			// An AuthenticationException, including the one thrown above for an invalid result, is
			// rethrown unchanged. The next handler wraps every other exception.
			e.printStackTrace();
			throw e;
		}	
		catch (Exception e) {
			e.printStackTrace();
			throw new AuthenticationException("Excepiton AuthenticationException" + e.getMessage());
		}	
		finally {
			// Runs on success and on failure, so the scope opened by begin is always paired with
			// end.
			ConnectionMgr.getInstance().end();
		}
		
		
		return userInfo;
	}
	
	/**
	 * Copies host, source, token, digest algorithm and date of the given credential into a new one.
	 */
	public static SharedSecretCredential getSharedSecretCredentialData(
			SharedSecretCredential cred) {
		// Builds a new credential instead of changing the argument. The user field is not copied,
		// so callers must set it afterwards.
		SharedSecretCredential _cred = new SharedSecretCredential();

		_cred.setHost(cred.getHost() != null ? cred.getHost() : null);
		_cred.setSource(cred.getSource() != null ? cred.getSource() : null);
		_cred.setToken(cred.getToken());
		if(cred.getDigestAlgorithm() !=null)
			_cred.setDigestAlgorithm(cred.getDigestAlgorithm());
		_cred.setCredDate(cred.getCredDate() != null ? cred.getCredDate()
				: null);

		return _cred;
	}
	
	/**
	 * Check if user has a UserData entry in the DB and return the user info.
	 * @throws AuthenticationException
	 */
	private static IUserInfo getUserInfo(SharedSecretCredential credential) throws AuthenticationException {
		try {
			// Resolves the login to its stored record, then builds UserInfo from the record id and
			// loads its full data. A login with no record becomes an AuthenticationException.
			UserData userData = UserManagerBO.getUserByLogin(credential.getUser());
			UserInfo userInfo = new UserInfo(userData.getId());
			userInfo.loadUserData();
			return userInfo;
		} catch (ObjectNotFoundException e) {
			throw new AuthenticationException("Internal error: Unable to find UserInfo for user: " + credential.getUser());
		}
	}
}
