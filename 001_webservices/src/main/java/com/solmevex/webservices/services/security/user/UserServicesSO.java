package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.PasswordChangeException;
import com.solmevex.appfound.security.PasswordStatusEnum;
import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SSOSyncException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.IUserAccountData;
import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.bo.UserAccountBO;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.organization.server.persistence.UserAccountData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.sso.SynchronizationManager;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.types.domain.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This implementation provides web services for user operations - create, get, and UpdateProperties
 */
public class UserServicesSO {

    private static final ILogger m_log = Logger.getLogger(UserServicesSO.class);
    private UserAccountBO m_userAccountBO;
    private OrganizationBO m_organizationBO = OrganizationBO.getInstance();

    public UserServicesSO() {
        m_userAccountBO = UserAccountBO.getInstance();
    }

    /**
     * This is synchronized but is not a singleton: every call builds a new instance.
     */
    public static synchronized UserServicesSO createInstance() {
        return new UserServicesSO();
    }

    /**
     * retrieves the specified <code>User</code>.
     *
     * @return The details of the retrieved user, an instance of {@link com.solmevex.webservices.services.security.user.GetResponse}
     * @throws com.solmevex.infra.common.ObjectNotFoundException
     *          if the specified resource is not found.
     * @throws com.solmevex.infra.common.SystemException
     *          if an unrecoverable error occurred in processing the request
     * @see com.solmevex.webservices.services.security.user.GetResponse
     * @see com.solmevex.webservices.services.security.user.GetData
     */
    public GetResponse get(IUserInfo userInfo, GetData requestData) throws ObjectNotFoundException {

        String individualId = requestData.getIndividualId();
        String username = requestData.getUsername();
        boolean isExternal = false;

        // With no id, the username alone identifies the user, and an unknown login is reported as
        // not found.
        if (individualId == null) {
            UserData userData = UserManagerBO.getInstance().getUserByLogin(username);

            if (userData == null)
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.userWithUsernameDoesNotExist",
                        username, "", "", "",
                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

            individualId = userData.getId();
            isExternal = !userData.isInternal();
        } else {
            // When both are given they must name the same user. An unknown username yields a null
            // id, which also fails this comparison, so it gets the same combined message.
            if (username != null && !individualId.equals(getUserIdByUserName(username)))
                throw new ObjectNotFoundException(I18NUtil.getFormattedMessage(
                        "error.admin.webService.userWithUsernameAndIndividualIdDoesNotExist",
                        requestData.getUsername(), individualId, "", "",
                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

            // Here the external flag comes from the individual id rather than from a login record.
            isExternal = UserManagerBO.getInstance().isExternalUser(individualId);
        }

        // The not-found checks above sit outside this try, so they keep their type. Any failure
        // from here on, including one from loading, becomes a SystemException.
        try {
            UserAccountParams params = new UserAccountParams(individualId, true, isExternal);

            IUserAccountData userAccount = m_userAccountBO.loadUserAccountData(
                    userInfo,
                    params);

            User user = Transform.userAccountData2User(userInfo, userAccount);

            com.solmevex.webservices.services.security.user.GetResponse responseData =
                    new com.solmevex.webservices.services.security.user.GetResponse();

            responseData.setResponseData(user);
            return responseData;

        } catch (Exception e) {
            throw new SystemException(e);
        }

    }

    /**
     * <p/>
     * Creates a user account for an existing individual.
     * It can persist only a single user object at each request.
     *
     * @param userInfo    The authenticated user context
     * @param createData   An object representing the new user account being created.
     * @return A reference, as an instance of CreateResponse, to the created resource.  It consists of the newly created object's Id
     * @throws com.solmevex.infra.common.DuplicateNameException
     *          if <code>User.username</code> already exists in <code>User</code> resources.
     * @throws com.solmevex.appfound.security.PasswordChangeException
     *          if <code>User.password</code> does not meet password change policies.
     * @throws com.solmevex.infra.common.ValidationException
     *          if given individualId does not belong to an individual, the startDate and endDate range is invalid,
     *          the password contains spaces or the module visibility is not allowed.
     * @see CreateData
     * @see CreateResponse
     */
    public CreateResponse create(IUserInfo userInfo, CreateData createData) throws PasswordChangeException,
            DuplicateNameException, ValidationException, SSOSyncException {


        try {

            IndividualBO individualBO = IndividualBO.getInstance();
            // Determining  user is internal or external
            IndividualData  individualData = individualBO.loadIndividualDetails(
                    new IdData(createData.getIndividualId()));

            // An id that loads no individual is reported as a validation error, not as not-found.
            if (individualData == null){
                throw new ValidationException(
                        ResourceManager.getString("error.admin.webService.invalidIndividualIdOccuredAttemptingToCreateUser",
                                                  I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
            }
            boolean isExternal = !individualData.isInternal();

            boolean containsStartDate = false;
            boolean containsEndDate = false;
            Date startDate = null;
            if (createData.getStartDate() != null) {
                containsStartDate = true;
                startDate =
                        com.solmevex.webservices.common.Transform.convertToServerTimezone(createData.getStartDate(),
                                createData.getStartTime(),
                                userInfo.getTimeZone());
            }
            // This is written back even when absent, so from here createData holds the server-time
            // date or null.
            createData.setStartDate(startDate);

            Date endDate = null;
            if (createData.getEndDate() != null) {
                containsEndDate = true;
                endDate =
                        com.solmevex.webservices.common.Transform.convertToServerTimezone(createData.getEndDate(),
                                createData.getEndTime(),
                                userInfo.getTimeZone());
            }

            createData.setEndDate(endDate);


            // This applies only when both dates were supplied. Equal start and end dates pass,
            // because only a strictly later start is rejected.
            if (containsStartDate && containsEndDate && (createData.getStartDate().getTime() > createData.getEndDate().getTime()))
                throw new ValidationException(ResourceManager.getString("error.admin.webService.endDateShouldDateAfterStartDate",
                        I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

            // Spaces inside the password are not allowed
            if (createData.getPassword().trim().indexOf(" ") > -1)
                throw new ValidationException(
                        ResourceManager.getString("error.admin.webService.SpacesNotAllowedInPassword",
                                I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

            // to check module visibility is supplied
            if (createData.getModuleVisibility() != null) {
                // cannot have module visibility specified for an external individual without an organization
                if (isExternal && individualData.getOrganizationId() == null)
                    throw new ValidationException(
                            ResourceManager.getString("error.admin.webService.moduleVisibilityErrorForNoneUserCreate",
                                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                // Sourcing visibility requires sourcing or SPM to be enabled
                boolean isSourcingEnabled = SynchronizationManager.isSourcingEnabled() ||
                        SynchronizationManager.isSpmEnabled();
                // The value is matched without regard to case, so "ecm_sourcing" counts as well.
                if (createData.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing")
                        && !isSourcingEnabled)
                    throw new ValidationException(
                            ResourceManager.getString("error.admin.webService.ecmNotSupportSourcingVisibility",
                                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                // sourcing visibility must not exceed the parent organization's and needs an organization SSO id
                if (individualData.getOrganizationId() != null) {
                    int parentOrganizationModuleVisibility = m_organizationBO.getModuleVisibilityById(individualData.getOrganizationId());
                    // ECM_Sourcing maps to 3 and every other value maps to 1. Only 3 is checked
                    // against the parent organization.
                    int userModuleVisibility = createData.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing") ? 3 : 1;
                    String parentOrganizationSSOId = m_organizationBO.getSSOIdByPartyId(individualData.getOrganizationId());
                    // For example, a parent visibility of 1 rejects a requested 3. A parent with
                    // no SSO id also rejects it, whatever its visibility.
                    if (userModuleVisibility == 3 && (userModuleVisibility > parentOrganizationModuleVisibility || parentOrganizationSSOId == null))
                        throw new ValidationException(
                                ResourceManager.getString("error.admin.webService.cannotHaveSpmModuleVisibility", I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                }
            }

            // The external flag here comes from the loaded individual record.
            IUserAccountProperties userAccountProperties = new UserAccountPropertiesCreateAdapter(createData, isExternal);

            String userId = m_userAccountBO.saveUserAccount(userInfo, userAccountProperties, null);

            CreateResponse createResponse = new CreateResponse();

            createResponse.setId(userId);

            return createResponse;

        } catch (PersistenceException e) {
            // Only persistence errors are wrapped. Validation, duplicate-name, password and SSO
            // errors keep their own types for the caller to map.
            throw new SystemException(e);
        }

    }

    /**
     * Modifies the user's properties
     *
     * @param userInfo    The authenticated user context
     * @param requestData A object representing the data used to update
     * @throws com.solmevex.infra.common.SystemException
     *          if the update is not allowed or an unrecoverable error occurred in processing the request
     */
    public void updateProperties(IUserInfo userInfo, com.solmevex.webservices.services.security.user.UpdatePropertiesData requestData)
            throws ObjectNotFoundException, DuplicateNameException {

        // Every failure in the body other than an unknown user or a login already taken leaves as
        // a SystemException wrapped by the final catch, including the rejected updates.
        try {

            UserAccountParams params = new UserAccountParams(requestData.getIndividualId(), true,
                    !m_organizationBO.isInternalParty(requestData.getIndividualId()));

            UserAccountData userAccountData = m_userAccountBO.loadUserAccountData(userInfo,
                    params);

            boolean setPasswordExpired = false;

            // Each property changes only when it is supplied; a null leaves the loaded value in
            // place.
            if (requestData.getUsername() != null)
                userAccountData.setUsername(requestData.getUsername());

            if (requestData.getLoginEnabled() != null)
                userAccountData.setLoginEnabled(requestData.getLoginEnabled());

            if (requestData.getPasswordExpired() != null){
                // This stays false when the flag is absent, and it is passed to the adapter either
                // way.
                setPasswordExpired = requestData.getPasswordExpired().booleanValue();
                // An expired password can be kept expired but cannot be made valid through this
                // call. Setting it to true is always accepted.
                if (userAccountData.getPasswordStatus().toString().equals(PasswordStatusEnum.EXPIRED.toString())
                     && !setPasswordExpired){
                      throw new SystemException(
                            ResourceManager.getString("error.admin.webService.expiredPasswordCannotMadeValid",
                                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                }
            }

            if (requestData.getPasswordUserModifiable() != null)
                // the account stores the inverse flag
                userAccountData.setUserChangePasswordDisabled(!requestData.getPasswordUserModifiable().booleanValue());

            if (requestData.getPasswordDoesNotExpire() != null)
                userAccountData.setPasswordNeverExpiresEnabled(requestData.getPasswordDoesNotExpire().booleanValue());

            // As with the password flag, this is stored inverted: enabled true sets disabled
            // false.
            if (requestData.getTaskNotificationsEnabled() != null)
                userAccountData.setTaskNotificationsDisabled(!requestData.getTaskNotificationsEnabled().booleanValue());

            if (requestData.getStartDate() != null) {
                Date serverStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(requestData.getStartDate(),
                        requestData.getStartTime(),
                        userInfo.getTimeZone());
                // The start date can be changed only while the stored one is still in the future.
                // The new value itself is not compared with now.
                if (!userAccountData.getStartDate().after(new Date()))
                    throw new SystemException(
                            ResourceManager.getString("error.admin.webService.startDatesEarlierOrEqualToCurrentDateCannotUpdated",
                                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                // This is set before the end-date check below, so a new end date is compared
                // against this new start.
                userAccountData.setStartDate(serverStartDate);
            }

            if (requestData.getEndDate() != null) {
                // When the conversion yields null, the ordering check is skipped and null is
                // stored as the end date.
                Date endDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(requestData.getEndDate().getEndDate(),
                        requestData.getEndTime(),
                        userInfo.getTimeZone());

                // end date can not be before start date
                if (endDate != null && userAccountData.getStartDate().compareTo(endDate) > 0)
                    throw new SystemException(
                            ResourceManager.getString("error.admin.webService.endDateCannotLessThanStartDate", I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

                userAccountData.setEndDate(endDate);
            }

            if (requestData.getUserGroups() != null) {

                // Groups change only for a non-empty list. An absent or empty list leaves the
                // stored groups as they are rather than clearing them.
                if (requestData.getUserGroups().getUserGroup() != null && requestData.getUserGroups().getUserGroup().length > 0) {
                    List userGroupIds = new ArrayList();
                    for (int i = 0; i < requestData.getUserGroups().getUserGroup().length; i++)
                        userGroupIds.add(requestData.getUserGroups().getUserGroup(i));
                    userAccountData.setUserGroupsChanged(true);
                    userAccountData.setUserGroups(userGroupIds);
                } else
                    userAccountData.setUserGroupsChanged(false);
            } else
                userAccountData.setUserGroupsChanged(false);

            // This flag is derived from the party, not from the loaded account record.
            boolean isExternal = !m_organizationBO.isInternalParty(requestData.getIndividualId());

            // cannot update module visibility for external users
            if (isExternal && requestData.getModuleVisibility() != null)
                throw new SystemException(
                        ResourceManager.getString("error.admin.webService.moduleVisibilityErrorForExternalUserUpdate",
                                I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));

            // This uses the same mapping as create: ECM_Sourcing in any case is 3, anything else
            // is 1. Unlike create, no parent organization check is made.
            if (requestData.getModuleVisibility() != null) {
                // Sourcing visibility requires sourcing or SPM to be enabled
                boolean isSourcingEnabled = SynchronizationManager.isSourcingEnabled() ||
                        SynchronizationManager.isSpmEnabled();
                if (requestData.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing")
                        && !isSourcingEnabled)
                    throw new SystemException(
                            ResourceManager.getString("error.admin.webService.ecmNotSupportSourcingVisibility",
                                    I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                int moduleVisibility = requestData.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing") ? 3 : 1;
                userAccountData.setModuleVisibility(moduleVisibility);
            }

            IUserAccountProperties userAccountProperties =
                    new UserAccountPropertiesUpdateAdapter(userAccountData, setPasswordExpired, isExternal);
            m_userAccountBO.saveUserAccount(userInfo,
                    userAccountProperties,
                    "");
        } catch (ObjectNotFoundException e) {
            throw e;
        } catch (DuplicateNameException e) {
            throw e;
        } catch (Exception e) {
            throw new SystemException(e);
        }
    }

    /**
     * Helper to get userId by username.
     *
     * @return userId, or null if no user has the given login
     * @throws ObjectNotFoundException
     */
    private String getUserIdByUserName(String username) throws ObjectNotFoundException {
        // This returns null for an unknown login instead of throwing, leaving that case to the
        // caller's comparison.
        String userId = null;
        UserData userData = UserManagerBO.getInstance().getUserByLogin(username);
        if (null != userData)
            userId = userData.getId();
        return userId;
    }
}
