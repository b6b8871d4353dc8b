/*
 * Converts a user account record into the web-service User type. userAccountData2User copies the
 * account flags and inverts the two stored "disabled" flags into positive form. It also moves both
 * login timestamps into the caller's time zone. It hands group mapping to getUserGroups and
 * expiration data to the common Transform class.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.organization.IUserAccountData;
import com.solmevex.webservices.types.domain.ExpirationData;
import com.solmevex.webservices.types.domain.User;
import com.solmevex.webservices.types.domain.UserUsergroups;
import com.solmevex.webservices.types.domain.UsergroupDescriptor;
import com.solmevex.webservices.types.domain.UsergroupReference;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class Transform {

    public static User userAccountData2User(IUserInfo uc, IUserAccountData data) {
        User result = new User();
        result.setId(data.getId());
        result.setUsername(data.getUsername());
        result.setLoginEnabled(data.isLoginEnabled());
        // The record stores the negative flag; for example, isUserChangePasswordDisabled true
        // gives passwordUserModifiable false.
        result.setPasswordUserModifiable(!data.isUserChangePasswordDisabled());
        result.setPasswordDoesNotExpire(data.isPasswordNeverExpiresEnabled());
        result.setNotificationsEnabled(!data.isTaskNotificationsDisabled());
        result.setUsergroups(getUserGroups(data.getUserGroups()));
        // This calendar is used only when a successful login date exists; otherwise
        // lastSuccessfulLogin is left unset.
        GregorianCalendar cal = new GregorianCalendar();
        if (data.getLastSuccessfulLoginDate() != null) {
            cal.setTime(
                com.solmevex.webservices.common.Transform.convertToClientTimezone(
                    data.getLastSuccessfulLoginDate(), uc.getTimeZone()).getTime());
            result.setLastSuccessfulLogin(cal);
        }
        // The IP is copied even when the matching date is null.
        result.setLastSuccessfulLoginIp(data.getLastSuccessfulLoginIP());

        if (data.getLastUnsuccessfulLoginDate() != null) {
            // A new calendar is made so the two login times do not share one calendar object.
            cal = new GregorianCalendar();
            cal.setTime(
                com.solmevex.webservices.common.Transform.convertToClientTimezone(
                    data.getLastUnsuccessfulLoginDate(), uc.getTimeZone()).getTime());
            result.setLastUnsuccessfulLogin(cal);
        }
        result.setLastUnsuccessfulLoginIp(data.getLastUnsuccessfulLoginIP());

        ExpirationData expirationData =
            com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc,
                data);
        result.setExpirationData(expirationData);

        return result;
    }

    /**
     * Maps id/name pairs to descriptors in list order. A null list gives null, and an empty list
     * gives a wrapper around an empty array.
     */
    private static UserUsergroups getUserGroups(List userGroups) {
        if (userGroups == null)
            return null;
        Iterator iterator = userGroups.iterator();
        List userGroupList = new ArrayList();
        while (iterator.hasNext()) {
            // Each element must be an IIdName; any other type throws ClassCastException.
            IIdName idName = (IIdName)iterator.next();
            UsergroupReference ref = new UsergroupReference();
            UsergroupDescriptor desc = new UsergroupDescriptor();
            ref.setId(idName.getId());
            desc.setName(idName.getName());
            desc.setReference(ref);
            userGroupList.add(desc);
        }
        // The array is pre-sized so toArray fills it in place; two groups give a two-element
        // array.
        UsergroupDescriptor[] usergroupDescriptor =
            new UsergroupDescriptor[userGroupList.size()];
        userGroupList.toArray(usergroupDescriptor);
        return new UserUsergroups(usergroupDescriptor);
    }
}
