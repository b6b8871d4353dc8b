package com.solmevex.webservices.services.singlesignon;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.auth.AuthenticationException;
import com.solmevex.infra.auth.SharedSecretCredential;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.linkin.UrlContext;
import com.solmevex.infra.linkin.UrlGeneratorService;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;

import java.text.ParseException;

/** 
 * The service object implementing other services. 
 * Contains the business logic for generating secure URL based on the SharedSecretCredential provided in GetUrlData for Single Signon
 */
public class SingleSignonServicesSO {

	private static final ILogger m_log = Logger.getLogger(SingleSignonServicesSO.class);

	/**
	 * Returns a new object on every call. The lock only serializes creation, and no instance is
	 * kept or shared.
	 */
	public static synchronized SingleSignonServicesSO createInstance() {
		return new SingleSignonServicesSO();
	}
	
	
	/**
	 * Generates and returns a secure URL based on the SharedSecretCredential provided in GetUrlData for Single Signon
	 * @param GetUrlData
	 * @return Secure URL
	 * @throws SystemException thrown if the credential date has an incorrect format
	 * @throws InvalidSharedSecretCredentialFault thrown if the shared secret credential fails authentication
	 */
	 public String getUrl(IUserInfo userInfo,GetUrlData getUrlData) 
	 						throws InvalidSharedSecretCredentialFault
	 {
			
	 		//Transform the GetUrlData object to UrlContext object
	 		UrlContext urlContext = Transform.GetUrlData2UrlContext(getUrlData);
		
	 		SharedSecretCredential cred = null;
	 		// A credential date that does not parse becomes a SystemException with a message in
	 		// the user's language, so userInfo must not be null here.
	 		try{
	 			//Transform the GetUrlData object to SharedSecretCredential object
	 			cred = Transform.GetUrlData2SharedSecretCredential(getUrlData);
	 		}catch(ParseException e){
	 			throw new SystemException(ResourceManager.getString("error.admin.webService.incorrectDateFormat", I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
	 		}

	 		// The page value selects which URL is generated. Protocol, host, port and query
	 		// parameters come from urlContext.
	 		String urlDesc = getUrlData.getPage();
	 		String url = null;
	 		try {
	 			//Generate a secure URL based on the SharedSecretCredential information and the UrlContext information
	 			url = UrlGeneratorService.getInstance().generateSingleSignOnUrl(cred,urlDesc,urlContext);
	 		} catch (AuthenticationException e) {
	 			// Any credential authentication failure is reported to the client as
	 			// InvalidSharedSecretCredentialFault, and the details of the
	 			// AuthenticationException are not passed on.
	 			throw new InvalidSharedSecretCredentialFault();
	 		}
	 		return url;
	 }
}
