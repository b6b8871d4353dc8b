/*
 * Declares the EJB local business view of the permission search, which throws the infrastructure's
 * checked authorization and system exceptions.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.SystemException;

import javax.ejb.Local;

@Local
public interface IPermissionServicesLocal {

    SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationException, SystemException;
}
