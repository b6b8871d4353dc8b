package com.solmevex.webservices.services.security.permission;

import com.solmevex.app.admin.security.AuthorizableObjectsSearchEnum;
import com.solmevex.app.admin.security.IPermissionSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

/**
 * Adapts web-service SearchData to the permission search criteria. Both criteria are optional.
 */
public class PermissionSearchAdapter implements IPermissionSearchCriteria {

    private SearchData m_data;

    PermissionSearchAdapter(SearchData data) {
        m_data = data;
    }

    public StringSearchCriteria getName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getName());
    }

    /**
     * Without a kind of object, permissions of every kind are searched.
     */
    public AuthorizableObjectsSearchEnum getAppliesTo() {
        if (m_data.getAppliesTo() != null) {
            return EnumTransform.appliesToSearch2AuthorizableObjectsSearchEnum(m_data.getAppliesTo());
        }
        return AuthorizableObjectsSearchEnum.ALL;
    }
}
