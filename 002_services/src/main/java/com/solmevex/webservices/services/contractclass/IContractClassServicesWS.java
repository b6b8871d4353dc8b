/*
 * Local contract implemented by the delegate, mirroring the EJB interface's methods but declaring
 * web-service fault types in place of the internal exceptions, so callers above it handle only
 * faults.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ContractClasses;

import javax.ejb.Local;

@Local
public interface IContractClassServicesWS {
	public void create(
		IUserInfo uc,
		CreateData data
	) throws AuthorizationFault, DuplicateNameFault, SystemFault;
	
	public ContractClasses getContractClasses(
			IUserInfo uc,
			String dummy) 
	throws AuthorizationFault, SystemFault;
}
