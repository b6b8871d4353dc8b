/*
 * Exception with an optional message, the only failure that bulkLoadContract on the local contract
 * interface declares.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.common.exception.BaseException;

public class WebserviceException extends BaseException {
	private static final long serialVersionUID = 1L;
	
	public WebserviceException() {
		super();
	}
	
	public WebserviceException(String str) {
		super(str);
	}
}
