package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

/**
 * Web services interface in charge of creation of users.
 */
public interface IUserServicesWS
{
    /**
     * Creates a user on the spot.
     * 
     * @param uc the context of the caller.
     * @param in the data for this call.
     * @return a Create response object.
     * @throws AuthorizationFault user is not authorized.
     * @throws SystemFault internal exception or system exception.
     * @throws DuplicatedLoginFault other person has the same login name.
     * @throws PasswordChangeFault user's password could not be changed.
     * @throws DataValidationFault wrong data passed in.
     */
    CreateResponse create(IUserInfo uc, CreateData in) throws AuthorizationFault, SystemFault, DuplicatedLoginFault, PasswordChangeFault, DataValidationFault;
    
    /**
     * Returns information about a user.
     * 
     * @param uc the user context.
     * @param in the import data.
     * @return information about the user.
     * @throws ObjectNotFoundFault user does not exist.
     * @throws AuthorizationFault user is not authorized.
     * @throws SystemFault an internal exception occurred.
     */
    public GetResponse get(IUserInfo uc, GetData in) throws ObjectNotFoundFault, AuthorizationFault, SystemFault;

    /**
     * Updates the properties on a user.
     * 
     * @param uc the user context of the caller.
     * @param in the import data.
     * @throws AuthorizationFault user is not authorized to update users.
     * @throws ObjectNotFoundFault user to update does not exist.
     * @throws DuplicateNameFault the new user name is already in use by another user.
     * @throws DataValidationFault wrong data passed in.
     * @throws SystemFault if a system exception occurred.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData in) throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, DataValidationFault, SystemFault;        
}
