/*
 * Local EJB contract that the delegate looks up through JNDI and calls; it raises internal
 * exceptions, including DuplicateNameException on create, which the delegate turns into
 * web-service faults.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.types.domain.ContractClasses;

import javax.ejb.Local;

@Local
public interface IContractClassServicesLocal {
	public void create(
		IUserInfo uc,
		CreateData data
	) throws AuthorizationException, DuplicateNameException, SystemException;
	
	public ContractClasses getContractClasses(
			IUserInfo uc,
			String dummy) 
	throws AuthorizationException, SystemException;
}
