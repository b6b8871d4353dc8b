// Stand-in for the platform's criteria of a permission group search.
package com.solmevex.app.admin.security;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;

public interface IPermissionGroupSearchCriteria
{
    StringSearchCriteria getName();

    AuthorizableObjectsSearchEnum getAppliesTo();

    DateSearchCriteria getStartDate();

    DateSearchCriteria getEndDate();
}
