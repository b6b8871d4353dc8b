// Stand-in for the platform's stored permission group (table "permissiongroup"): its permissions
// are permission names ("*": every permission of table "permission"), the kind of object it applies
// to an AuthorizableObjectsEnum name (Contract when none is stored).
package com.solmevex.infra.authorization.server.persistence;

import com.solmevex.app.admin.security.IPermissionGroupAdminData;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.IPermissionGroupEditorData;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PermissionGroupData implements IPermissionGroupEditorData, IPermissionGroupAdminData
{
    private final Map<String, String> m_group;

    public PermissionGroupData(Map<String, String> group)
    {
        m_group = group;
    }

    public String getId()
    {
        return m_group.get("id");
    }

    public String getName()
    {
        return m_group.get("name");
    }

    public String getDescription()
    {
        return m_group.get("description");
    }

    public AuthorizableObjectsEnum getAppliedTo()
    {
        String appliesTo = m_group.get("appliesto");
        return appliesTo == null ? AuthorizableObjectsEnum.CONTRACT : AuthorizableObjectsEnum.valueOf(appliesTo);
    }

    public Date getStartDate()
    {
        return StoreValues.date(m_group.get("startdate"));
    }

    public Date getEndDate()
    {
        return StoreValues.date(m_group.get("enddate"));
    }

    /** The permissions, as IIdName; a permission's id is its name. */
    public IDataIterator getMemberIterator()
    {
        List<IIdName> members = new ArrayList<IIdName>();
        for (String name : getPermissionNames())
            members.add(new IdName(name, name));
        return new DataIterator(members);
    }

    private List<String> getPermissionNames()
    {
        if (!"*".equals(m_group.get("permissions")))
            return StoreValues.list(m_group.get("permissions"));
        List<String> names = new ArrayList<String>();
        for (Map<String, String> permission : DataStore.getInstance().select("permission", r -> true))
            names.add(permission.get("name"));
        return names;
    }
}
