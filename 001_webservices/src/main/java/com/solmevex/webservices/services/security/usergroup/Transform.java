package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.server.persistence.UserGroupData;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.types.domain.Usergroup;
import com.solmevex.webservices.types.domain.UsergroupMembers;
import com.solmevex.webservices.types.domain.UsergroupReference;

import java.util.ArrayList;
import java.util.List;

public class Transform {

    /**
     * Maps a stored user group to the web service Usergroup; its dates are shifted into the
     * caller's time zone.
     */
    public static Usergroup userGroupData2UserGroup(IUserInfo uc, UserGroupData data) {
        Usergroup result = new Usergroup();
        UsergroupReference ref = new UsergroupReference();
        ref.setId(data.getId());
        result.setReference(ref);
        result.setName(data.getName());
        result.setDescription(data.getDescription());
        result.setExpirationData(
            com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc, data));
        result.setMembers(getUsergroupMembers(data.getMemberIterator()));
        return result;
    }

    /**
     * The user ids of the members the iterator yields, each an IIdName. No members give an empty
     * array, not null.
     */
    public static UsergroupMembers getUsergroupMembers(IDataIterator members) {
        List userIds = new ArrayList();
        while (members.hasNext()) {
            userIds.add(((IIdName)members.next()).getId());
        }
        members.close();
        String[] ids = new String[userIds.size()];
        userIds.toArray(ids);
        return new UsergroupMembers(ids);
    }
}
