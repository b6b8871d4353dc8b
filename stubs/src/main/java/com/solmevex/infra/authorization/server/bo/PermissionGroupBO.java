// Stand-in for the platform's permission group business object over the stored permission groups
// (table "permissiongroup", whose permissions AuthorizationChecker grants) and permissions (table
// "permission"; a permission's id is its name).
package com.solmevex.infra.authorization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.IPermissionGroupEditorData;
import com.solmevex.infra.authorization.IPermissionGroupProperties;
import com.solmevex.infra.authorization.server.persistence.PermissionGroupData;
import com.solmevex.infra.authorization.server.persistence.PermissionIdData;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionGroupBO
{
    private static final PermissionGroupBO s_instance = new PermissionGroupBO();

    public static PermissionGroupBO getInstance()
    {
        return s_instance;
    }

    public IPermissionGroupEditorData loadPermissionGroup(IUserInfo uc, IdData id) throws ObjectNotFoundException
    {
        Map<String, String> group = DataStore.getInstance().find("permissiongroup", "id", id.getId());
        if (group == null)
            throw new ObjectNotFoundException("No permission group has the id " + id.getId());
        return new PermissionGroupData(group);
    }

    /** The ids of the permissions with these names, in the order of the names; unknown names give none. */
    public IDataIterator getIdsByPermissionName(List permissionNames)
    {
        List<PermissionIdData> ids = new ArrayList<PermissionIdData>();
        for (Object name : permissionNames)
            if (DataStore.getInstance().find("permission", "name", (String) name) != null)
                ids.add(new PermissionIdData((String) name));
        return new DataIterator(ids);
    }

    /** Stores the group under the properties' id; that id. */
    public String createPermissionGroupImpl(IUserInfo uc, IPermissionGroupProperties props)
        throws DuplicateNameException, ValidationException
    {
        if (props.getName() == null || props.getName().trim().isEmpty())
            throw new ValidationException("A permission group needs a name");
        checkName(props);
        DataStore.getInstance().insert("permissiongroup", record(props));
        return props.getId();
    }

    /** Replaces the stored group with the properties' id by the properties. */
    public void savePermissionGroupImpl(IUserInfo uc, IPermissionGroupProperties props)
        throws DuplicateNameException, ObjectNotFoundException
    {
        checkName(props);
        Map<String, String> record = record(props);
        if (DataStore.getInstance().update("permissiongroup", r -> r.get("id").equals(props.getId()), r -> r.putAll(record)) == 0)
            throw new ObjectNotFoundException("No permission group has the id " + props.getId());
    }

    private static void checkName(IPermissionGroupProperties props) throws DuplicateNameException
    {
        if (!DataStore.getInstance().select("permissiongroup", r -> !r.get("id").equals(props.getId())
                && r.get("name").equalsIgnoreCase(props.getName().trim())).isEmpty())
            throw new DuplicateNameException("A permission group named " + props.getName().trim() + " already exists");
    }

    private static Map<String, String> record(IPermissionGroupProperties props)
    {
        Map<String, String> group = new LinkedHashMap<String, String>();
        group.put("id", props.getId());
        group.put("name", props.getName().trim());
        group.put("description", props.getDescription());
        group.put("appliesto", props.getAppliedTo().name());
        group.put("startdate", StoreValues.text(props.getStartDate()));
        group.put("enddate", StoreValues.text(props.getEndDate()));
        group.put("permissions", StoreValues.text(props.getMemberIds()));
        return group;
    }
}
