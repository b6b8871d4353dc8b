// Stand-in for the platform's selectors: picks the stored permissions (table "permission") and,
// when asked, permission groups whose name is the one given (ignoring case) and that apply to the
// kind of object given; one page of them, its first row numbered 1.
package com.solmevex.infra.selectors.server.bo;

import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.server.persistence.PermissionData;
import com.solmevex.infra.authorization.server.persistence.PermissionGroupData;
import com.solmevex.infra.common.IPaginationParameters;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.selectors.client.forms.PermissionSelectCriteriaForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectorServicesBO
{
    private static final SelectorServicesBO s_instance = new SelectorServicesBO();

    public static SelectorServicesBO getInstance()
    {
        return s_instance;
    }

    /** Rows of PermissionData, then of PermissionGroupData when groups are included. */
    public IDataIterator selectPermissions(String userId, PermissionSelectCriteriaForm criteria, IPaginationParameters page)
    {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> permission : DataStore.getInstance().select("permission", r -> true))
        {
            PermissionData data = new PermissionData(permission);
            if (selected(criteria, data.getName(), data.getAppliedTo()))
                rows.add(data);
        }
        if (criteria.isGroupsIncluded())
            for (Map<String, String> group : DataStore.getInstance().select("permissiongroup", r -> true))
            {
                PermissionGroupData data = new PermissionGroupData(group);
                if (selected(criteria, data.getName(), data.getAppliedTo()))
                    rows.add(data);
            }
        int from = Math.min(Math.max(page.getStartIndex() - 1, 0), rows.size());
        return new DataIterator(rows.subList(from, (int) Math.min((long) from + page.getPageSize(), rows.size())));
    }

    private static boolean selected(PermissionSelectCriteriaForm criteria, String name, AuthorizableObjectsEnum appliedTo)
    {
        return (criteria.getName() == null || criteria.getName().equalsIgnoreCase(name))
            && (criteria.getObjectTypeString() == null || criteria.getObjectTypeString().equals(appliedTo.toString()));
    }
}
