/*
 * EJB local business view of the permission group operations: adding and removing permissions,
 * creating a group, fetching one by reference and searching. Each call takes the caller's user
 * info first. Each declares the checked infrastructure exceptions it can raise, which the delegate
 * turns into matching faults.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.types.domain.PermissiongroupReference;

import javax.ejb.Local;

@Local
public interface IPermissionGroupServicesLocal {

    void addPermissions(IUserInfo uc, AddPermissionsData data) throws AuthorizationException,
            ObjectNotFoundException, DuplicateNameException, DataValidationException,
            SystemException;

    CreateResponse create(IUserInfo uc, CreateData data) throws AuthorizationException,
            ObjectNotFoundException, DuplicateNameException, DataValidationException, SystemException;

    /**
     * The only call here that takes a group reference rather than a request data object.
     */
    GetResponse get(IUserInfo uc, PermissiongroupReference ref) throws ObjectNotFoundException,
            AuthorizationException, SystemException;

    void removePermissions(IUserInfo uc, RemovePermissionsData data) throws AuthorizationException,
            ObjectNotFoundException, DuplicateNameException, SystemException;

    SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationException,
            SystemException;

}
