package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.DuplicatedLoginException;
import com.solmevex.appfound.security.PasswordChangeException;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;

import javax.ejb.Local;

/**
 * Local service for users.
 */
@Local
@SuppressWarnings("all")
public interface IUserServicesLocal
{
    /**
     * Creates a user on the spot.
     * 
     * @param uc the user context of the caller.
     * @param request the data for this request.
     * @return a response instance.
     * @throws AuthorizationException the user is not authorized.
     * @throws DuplicatedLoginException another person has the same login name. 
     * @throws PasswordChangeException could not change the user's password.
     * @throws DataValidationException wrong parameters passed in.
     * @throws SystemException a system exception happened. 
     */
    CreateResponse create(IUserInfo uc, CreateData request) throws AuthorizationException, SystemException, DuplicatedLoginException, PasswordChangeException, DataValidationException;  
    
    /**
     * Returns information about a user.
     * 
     * @param uc the user context.
     * @param in the import data.
     * @return information about the user.
     * @throws ObjectNotFoundException user does not exist.
     * @throws AuthorizationException user is not authorized.
     * @throws SystemException an internal exception occurred.
     */
    public GetResponse get(IUserInfo uc, GetData in) throws ObjectNotFoundException, AuthorizationException, SystemException;

    /**
     * Updates the properties on a user.
     * 
     * @param uc the user context of the caller.
     * @param in the import data.
     * @throws AuthorizationException user is not authorized to update users.
     * @throws ObjectNotFoundException user to update does not exist.
     * @throws DuplicateNameException the new user name is already in use by another user.
     * @throws DataValidationException wrong data passed in.
     * @throws SystemException if a system exception occurred.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData in) throws AuthorizationException, ObjectNotFoundException, DuplicateNameException, DataValidationException, SystemException;        
        
}
