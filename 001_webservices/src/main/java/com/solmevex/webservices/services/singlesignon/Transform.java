package com.solmevex.webservices.services.singlesignon;

import com.solmevex.infra.auth.SharedSecretCredential;
import com.solmevex.infra.linkin.UrlContext;
import com.solmevex.webservices.types.domain.Parameter;

import java.text.ParseException;
import java.util.Date;

/**
 * Transform, as its name suggests, transforms <tt>WSDL2Java</tt> generated code to other domain objects
 *
 */
public class Transform {
	/**
	 * Transform from GetUrlData to UrlContext
	 * @param getUrlData GetUrlData
	 * @return UrlContext
	 */
	public static UrlContext GetUrlData2UrlContext(GetUrlData getUrlData) {
		// getUrlDesc and its port must not be null. The port is unboxed with intValue, so a
		// missing port fails at this point.
		UrlContext urlContext = new UrlContext();
		urlContext.setProtocol(getUrlData.getUrlDesc().getProtocol());
		urlContext.setPort(getUrlData.getUrlDesc().getPort().intValue());
		urlContext.setHostName(getUrlData.getUrlDesc().getHost());
		
		// Either the parameters wrapper or its array may be absent, and in both cases no
		// parameters are added.
		if (getUrlData.getUrlDesc().getParameters()!=null) {
			Parameter[] params = getUrlData.getUrlDesc().getParameters().getParameters();
			if(null != params){
				for (int i = 0; i < params.length; i++) {
					Parameter param = params[i];
					// Parameters are added in array order, and repeated names are passed to
					// addParameter exactly as they arrive.
					urlContext.addParameter(param.getName(),param.getValue());
				}
			}
		}
		return urlContext;
	}
	

	/**
	 * Transform from GetUrlData to SharedSecretCredential
	 * @param getUrlData GetUrlData
	 * @return SharedSecretCredential
	 */
	public static SharedSecretCredential GetUrlData2SharedSecretCredential(GetUrlData getUrlData) throws ParseException {
		
		SharedSecretCredential cred = new SharedSecretCredential();
		
		cred.setUser(getUrlData.getUser());
		cred.setSource(getUrlData.getSharedSecretCredential().getSource());
		// A date string not in SHARED_SECRET_DATE_FORMAT raises ParseException, which
		// SingleSignonServicesSO turns into a SystemException.
		Date date = SharedSecretCredential.SHARED_SECRET_DATE_FORMAT.parse(getUrlData.getSharedSecretCredential().getDate());
		cred.setCredDate(date);
		cred.setDigestAlgorithm(getUrlData.getSharedSecretCredential().getAlgorithm());
		cred.setToken(getUrlData.getSharedSecretCredential().getToken());
		cred.setHost(""); // Host is set to an empty string
		
		return cred;
	}
	
}
