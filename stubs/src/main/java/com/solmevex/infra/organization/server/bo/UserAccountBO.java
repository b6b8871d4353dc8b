// Stand-in for the platform's user account business object over the stored users (table "user";
// a user's id is its individual's id; a new account without start date starts now). A user's
// "groups" lists every group it belongs to: user groups (table "usergroup") and permission groups
// (table "permissiongroup") alike, so that AuthorizationChecker grants the permissions of the
// permission groups among them.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.security.PasswordChangeException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.organization.IUserAccountParams;
import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.organization.server.persistence.UserAccountData;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserAccountBO
{
    private static final UserAccountBO s_instance = new UserAccountBO();

    public static UserAccountBO getInstance()
    {
        return s_instance;
    }

    /** The account of the individual; an internal and an external account are told apart. */
    public UserAccountData loadUserAccountData(IUserInfo uc, IUserAccountParams params) throws ObjectNotFoundException
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", params.getId());
        if (user == null || params.isExternal() != "true".equals(user.get("external")))
            throw new ObjectNotFoundException("No " + (params.isExternal() ? "external" : "internal")
                + " user account belongs to the individual " + params.getId());
        return new UserAccountData(user, groups(user));
    }

    /** The account of the individual, or null. */
    public UserAccountData getUserAccountById(String id)
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", id);
        return user == null ? null : new UserAccountData(user, groups(user));
    }

    /** Creates the account (isUser false) or changes it; the account's id. */
    public String saveUserAccount(IUserInfo uc, IUserAccountProperties props, String comment)
        throws DuplicateNameException, PasswordChangeException, ValidationException
    {
        DataStore store = DataStore.getInstance();
        String id = props.getId();
        Map<String, String> existing = store.find("user", "id", id);
        if (props.isUser() && existing == null)
            throw new ValidationException("No user account belongs to the individual " + id);
        if (!props.isUser() && existing != null)
            throw new ValidationException("The individual " + id + " already has the login " + existing.get("name"));
        Map<String, String> other = store.find("user", "name", props.getUsername());
        if (other != null && !other.get("id").equals(id))
            throw new DuplicateNameException("The login " + props.getUsername() + " is already taken");
        if (props.isPasswordChanged() && (props.getUserPassword() == null || props.getUserPassword().isEmpty()))
            throw new PasswordChangeException("A password must not be empty");
        List groupIds = props.getUserGroupIds();
        for (Object groupId : props.isUserGroupsChanged() ? groupIds : new ArrayList())
            if (groupName((String) groupId) == null)
                throw new ValidationException("No group has the id " + groupId);

        Map<String, String> user = existing == null ? new LinkedHashMap<String, String>() : existing;
        user.put("id", id);
        user.put("name", props.getUsername());
        if (props.isPasswordChanged())
            user.put("password", props.getUserPassword());
        user.put("enabled", String.valueOf(props.isLoginEnabled()));
        user.put("external", String.valueOf(props.isExternal()));
        if (existing == null)
        {
            user.put("language", "en");
            user.put("timezone", "UTC");
            user.put("groups", "");
        }
        if (props.isUserGroupsChanged())
            user.put("groups", StoreValues.text(groupIds));
        if (props.isPasswordExpired() || existing == null)
            user.put("passwordexpired", String.valueOf(props.isPasswordExpired()));
        user.put("passwordchangedisabled", String.valueOf(props.isUserChangePasswordDisabled()));
        user.put("passwordneverexpires", String.valueOf(props.isPasswordNeverExpiresEnabled()));
        user.put("notificationsdisabled", String.valueOf(props.isTaskNotificationsDisabled()));
        user.put("startdate", StoreValues.text(props.getStartDate() == null && existing == null ? new Date() : props.getStartDate()));
        user.put("enddate", StoreValues.text(props.getEndDate()));
        user.put("modulevisibility", String.valueOf(props.getModuleVisibility()));
        if (existing == null)
            store.insert("user", user);
        else
            store.update("user", r -> id.equals(r.get("id")), r -> r.putAll(user));
        return id;
    }

    /** The user's groups, as IIdName; ids no group has are left out. */
    private static List groups(Map<String, String> user)
    {
        List<IIdName> groups = new ArrayList<IIdName>();
        for (String groupId : StoreValues.list(user.get("groups")))
            if (groupName(groupId) != null)
                groups.add(new IdName(groupId, groupName(groupId)));
        return groups;
    }

    private static String groupName(String groupId)
    {
        Map<String, String> group = DataStore.getInstance().find("usergroup", "id", groupId);
        if (group == null)
            group = DataStore.getInstance().find("permissiongroup", "id", groupId);
        return group == null ? null : group.get("name");
    }
}
