// Stand-in for the platform's security administration searches over the stored user groups,
// permission groups and permissions, sorted by name.
package com.solmevex.app.admin.security.server.bo;

import com.solmevex.app.admin.security.AuthorizableObjectsSearchEnum;
import com.solmevex.app.admin.security.IPermissionGroupPaginationParameters;
import com.solmevex.app.admin.security.IPermissionGroupSearchCriteria;
import com.solmevex.app.admin.security.IPermissionSearchCriteria;
import com.solmevex.app.admin.security.IUserGroupPaginationParameters;
import com.solmevex.app.admin.security.IUserGroupSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.server.persistence.PermissionData;
import com.solmevex.infra.authorization.server.persistence.PermissionGroupData;
import com.solmevex.infra.authorization.server.persistence.UserGroupData;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SecurityAdminServicesBO
{
    private static final SecurityAdminServicesBO s_instance = new SecurityAdminServicesBO();

    public static SecurityAdminServicesBO getInstance()
    {
        return s_instance;
    }

    /** A page of UserGroupData. */
    public IPageView searchUserGroups(IUserInfo uc, IUserGroupSearchCriteria criteria, IUserGroupPaginationParameters page)
    {
        List<UserGroupData> found = new ArrayList<UserGroupData>();
        for (Map<String, String> group : DataStore.getInstance().select("usergroup", r -> true))
        {
            UserGroupData data = new UserGroupData(group);
            if ((criteria.getName() == null || criteria.getName().matches(data.getName()))
                && (criteria.getStartDate() == null || criteria.getStartDate().matches(data.getStartDate()))
                && (criteria.getEndDate() == null || criteria.getEndDate().matches(data.getEndDate())))
                found.add(data);
        }
        found.sort(byName(page.isAscending(), UserGroupData::getName));
        return new PageView(found, page.getStartIndex(), page.getPageSize());
    }

    /** A page of PermissionGroupData. */
    public IPageView searchPermissionGroups(IUserInfo uc, IPermissionGroupSearchCriteria criteria,
        IPermissionGroupPaginationParameters page)
    {
        List<PermissionGroupData> found = new ArrayList<PermissionGroupData>();
        for (Map<String, String> group : DataStore.getInstance().select("permissiongroup", r -> true))
        {
            PermissionGroupData data = new PermissionGroupData(group);
            if ((criteria.getName() == null || criteria.getName().matches(data.getName()))
                && appliesTo(criteria.getAppliesTo(), data.getAppliedTo())
                && (criteria.getStartDate() == null || criteria.getStartDate().matches(data.getStartDate()))
                && (criteria.getEndDate() == null || criteria.getEndDate().matches(data.getEndDate())))
                found.add(data);
        }
        found.sort(byName(page.isAscending(), PermissionGroupData::getName));
        return new PageView(found, page.getStartIndex(), page.getPageSize());
    }

    /** Rows of PermissionData. */
    public IDataIterator searchPermissions(IUserInfo uc, IPermissionSearchCriteria criteria)
    {
        List<PermissionData> found = new ArrayList<PermissionData>();
        for (Map<String, String> permission : DataStore.getInstance().select("permission", r -> true))
        {
            PermissionData data = new PermissionData(permission);
            if ((criteria.getName() == null || criteria.getName().matches(data.getName()))
                && appliesTo(criteria.getAppliesTo(), data.getAppliedTo()))
                found.add(data);
        }
        found.sort(byName(true, PermissionData::getName));
        return new DataIterator(found);
    }

    private static boolean appliesTo(AuthorizableObjectsSearchEnum wanted, AuthorizableObjectsEnum kind)
    {
        return wanted == null || wanted == AuthorizableObjectsSearchEnum.ALL || wanted.name().equals(kind.name());
    }

    private static <T> Comparator<T> byName(boolean ascending, java.util.function.Function<T, String> name)
    {
        Comparator<T> comparator = Comparator.comparing(name, String.CASE_INSENSITIVE_ORDER);
        return ascending ? comparator : Collections.reverseOrder(comparator);
    }
}
