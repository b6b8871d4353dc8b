// Stand-in for the platform's stored user group (table "usergroup"); its members are the users
// whose groups name it.
package com.solmevex.infra.authorization.server.persistence;

import com.solmevex.app.admin.security.IUserGroupAdminData;
import com.solmevex.infra.common.IExpirableObject;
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

public class UserGroupData implements IUserGroupAdminData, IExpirableObject
{
    private final Map<String, String> m_group;

    public UserGroupData(Map<String, String> group)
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

    public Date getStartDate()
    {
        return StoreValues.date(m_group.get("startdate"));
    }

    public Date getEndDate()
    {
        return StoreValues.date(m_group.get("enddate"));
    }

    /** The members, as IIdName (the user's id and login). */
    public IDataIterator getMemberIterator()
    {
        List<IIdName> members = new ArrayList<IIdName>();
        for (Map<String, String> user : DataStore.getInstance().select("user",
                r -> StoreValues.list(r.get("groups")).contains(getId())))
            members.add(new IdName(user.get("id"), user.get("name")));
        return new DataIterator(members);
    }
}
