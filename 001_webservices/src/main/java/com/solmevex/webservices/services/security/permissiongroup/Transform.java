package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.IPermissionGroupEditorData;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.Permissiongroup;
import com.solmevex.webservices.types.domain.PermissiongroupPermissions;
import com.solmevex.webservices.types.domain.PermissiongroupReference;

import java.util.ArrayList;
import java.util.List;

public class Transform {

    /**
     * Maps a loaded permission group, with its permissions, to the web service Permissiongroup;
     * its dates are shifted into the caller's time zone.
     */
    public static Permissiongroup permissionGroupMemberData2Permissiongroup(IUserInfo uc, IPermissionGroupEditorData data) {
        Permissiongroup result = new Permissiongroup();
        PermissiongroupReference ref = new PermissiongroupReference();
        ref.setId(data.getId());
        result.setReference(ref);
        result.setName(data.getName());
        result.setDescription(data.getDescription());
        result.setAppliesTo(EnumTransform.authorizableObjectsEnum2AppledTo(data.getAppliedTo()));
        result.setExpirationData(
            com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc, data));
        result.setPermissions(getPermissions(data.getMemberIterator(), true));
        return result;
    }

    /**
     * The names of the permissions the iterator yields, each an IIdName. With close set the
     * iterator is closed once read. No permissions give an empty array, not null.
     */
    public static PermissiongroupPermissions getPermissions(IDataIterator members, boolean close) {
        List names = new ArrayList();
        while (members.hasNext()) {
            names.add(((IIdName)members.next()).getName());
        }
        if (close) {
            members.close();
        }
        String[] permissionNames = new String[names.size()];
        names.toArray(permissionNames);
        return new PermissiongroupPermissions(permissionNames);
    }
}
