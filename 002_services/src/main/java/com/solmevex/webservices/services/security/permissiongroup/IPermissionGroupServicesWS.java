/*
 * Web-service view of the permission group operations. It has the same five calls and arguments as
 * the local interface, but uses fault types in place of its exceptions. Each call lists the faults
 * that correspond to the exceptions of its local counterpart.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.PermissiongroupReference;

public interface IPermissionGroupServicesWS {

    void addPermissions(IUserInfo uc, AddPermissionsData data) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault;

    CreateResponse create(IUserInfo uc, CreateData data) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault;

    GetResponse get(IUserInfo uc, PermissiongroupReference ref) throws ObjectNotFoundFault,
            AuthorizationFault, SystemFault;

    /**
     * Declares no DataValidationFault, matching the local removePermissions, which declares no
     * DataValidationException.
     */
    void removePermissions(IUserInfo uc, RemovePermissionsData data) throws AuthorizationFault,
            ObjectNotFoundFault, DuplicateNameFault, SystemFault;

    SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault;

}
