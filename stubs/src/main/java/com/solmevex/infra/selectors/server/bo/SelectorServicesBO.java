// Stand-in for the platform's selectors: picks the stored permissions (table "permission") and,
// when asked, permission groups whose name is the one given (ignoring case) and that apply to the
// kind of object given; or organizations (table "party") by IOrganizationSelectCriteria, by name;
// one page of them, its first row numbered 1.
package com.solmevex.infra.selectors.server.bo;

import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.server.persistence.PermissionData;
import com.solmevex.infra.authorization.server.persistence.PermissionGroupData;
import com.solmevex.infra.common.IPaginationParameters;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;
import com.solmevex.infra.selectors.IOrganizationSelectCriteria;
import com.solmevex.infra.selectors.client.forms.PermissionSelectCriteriaForm;
import com.solmevex.infra.selectors.server.persistence.SelectOrganizationData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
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

    /** Rows of SelectOrganizationData: the organizations that meet the criteria, by name. */
    public IDataIterator selectOrganizations(String userId, IOrganizationSelectCriteria criteria, IPaginationParameters page)
    {
        List<Map<String, String>> found = DataStore.getInstance().select("party", r -> "organization".equals(r.get("type"))
            && criteria.isExternal() != "true".equals(r.get("internal"))
            && (criteria.getOrganizationId() == null || criteria.getOrganizationId().equals(r.get("id")))
            && startsWith(r.get("name"), criteria.getName()) && startsWith(r.get("number"), criteria.getNumber())
            && startsWith(r.get("federaltaxid"), criteria.getFederalTaxId())
            && (!criteria.isLegalEntityOnly() || "true".equals(r.get("legalentity")))
            && (!criteria.isActiveOnly() || r.get("enddate") == null || StoreValues.date(r.get("enddate")).after(new Date())));
        found.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<SelectOrganizationData> rows = new ArrayList<SelectOrganizationData>();
        for (Map<String, String> party : found)
            rows.add(new SelectOrganizationData(party));
        int from = Math.min(Math.max(page.getStartIndex() - 1, 0), rows.size());
        return new DataIterator(rows.subList(from, (int) Math.min((long) from + page.getPageSize(), rows.size())));
    }

    private static boolean startsWith(String text, String start)
    {
        return start == null || (text != null && text.toLowerCase().startsWith(start.toLowerCase()));
    }

    private static boolean selected(PermissionSelectCriteriaForm criteria, String name, AuthorizableObjectsEnum appliedTo)
    {
        return (criteria.getName() == null || criteria.getName().equalsIgnoreCase(name))
            && (criteria.getObjectTypeString() == null || criteria.getObjectTypeString().equals(appliedTo.toString()));
    }
}
