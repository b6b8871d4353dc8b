/*
 * Mirrors the local permission search for the web-service layer, declaring fault types in place of
 * infrastructure exceptions.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

public interface IPermissionServicesWS {

    SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault;
}
