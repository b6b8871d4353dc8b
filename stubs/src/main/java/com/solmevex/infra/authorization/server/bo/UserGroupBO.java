// Stand-in for the platform's user group business object over the stored user groups (table
// "usergroup"). Membership is kept on the users: a member's "groups" names the group.
package com.solmevex.infra.authorization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.transport.data.TransportUUID;
import com.solmevex.infra.authorization.IUserGroupProperties;
import com.solmevex.infra.authorization.server.persistence.UserGroupData;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserGroupBO
{
    private static final UserGroupBO s_instance = new UserGroupBO();

    public static UserGroupBO getInstance()
    {
        return s_instance;
    }

    public UserGroupData getUserGroup(IUserInfo uc, IdData id) throws ObjectNotFoundException
    {
        Map<String, String> group = DataStore.getInstance().find("usergroup", "id", id.getId());
        if (group == null)
            throw new ObjectNotFoundException("No user group has the id " + id.getId());
        return new UserGroupData(group);
    }

    /** Stores the group under the properties' id with its members; that id. */
    public String createUserGroupImpl(IUserInfo uc, IUserGroupProperties props, TransportUUID[] transported)
        throws DuplicateNameException, ValidationException
    {
        DataStore store = DataStore.getInstance();
        if (props.getName() == null || props.getName().trim().isEmpty())
            throw new ValidationException("A user group needs a name");
        if (!store.select("usergroup", r -> r.get("name").equalsIgnoreCase(props.getName().trim())).isEmpty())
            throw new DuplicateNameException("A user group named " + props.getName().trim() + " already exists");
        checkUsers(props.getMemberIds());
        Map<String, String> group = new LinkedHashMap<String, String>();
        group.put("id", props.getId());
        group.put("name", props.getName().trim());
        group.put("description", props.getDescription());
        group.put("startdate", StoreValues.text(props.getStartDate()));
        group.put("enddate", StoreValues.text(props.getEndDate()));
        store.insert("usergroup", group);
        join(props.getId(), props.getMemberIds());
        return props.getId();
    }

    /** Adds the users of the properties to the group; none is added when one is a member already. */
    public void addMembers(IUserInfo uc, IUserGroupProperties props, IDataIterator currentMembers)
        throws DuplicateNameException
    {
        while (currentMembers.hasNext())
        {
            IIdName member = (IIdName) currentMembers.next();
            if (props.getMemberIds().contains(member.getId()))
                throw new DuplicateNameException("The user " + member.getName() + " is already a member of " + props.getName());
        }
        join(props.getId(), props.getMemberIds());
    }

    /** Takes the users of the properties out of the group. */
    public void removeMembers(IUserInfo uc, IUserGroupProperties props)
    {
        for (Object userId : props.getMemberIds())
            DataStore.getInstance().update("user", r -> r.get("id").equals(userId), r -> {
                List<String> groups = StoreValues.list(r.get("groups"));
                groups.remove(props.getId());
                r.put("groups", StoreValues.text(groups));
            });
    }

    private static void checkUsers(List userIds) throws ValidationException
    {
        for (Object userId : userIds)
            if (DataStore.getInstance().find("user", "id", (String) userId) == null)
                throw new ValidationException("No user has the id " + userId);
    }

    private static void join(String groupId, List userIds)
    {
        for (Object userId : userIds)
            DataStore.getInstance().update("user", r -> r.get("id").equals(userId), r -> {
                List<String> groups = StoreValues.list(r.get("groups"));
                if (!groups.contains(groupId))
                    groups.add(groupId);
                r.put("groups", StoreValues.text(groups));
            });
    }
}
