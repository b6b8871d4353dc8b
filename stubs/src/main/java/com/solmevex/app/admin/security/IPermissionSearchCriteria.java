// Stand-in for the platform's criteria of a permission search.
package com.solmevex.app.admin.security;

import com.solmevex.appfound.common.StringSearchCriteria;

public interface IPermissionSearchCriteria
{
    StringSearchCriteria getName();

    AuthorizableObjectsSearchEnum getAppliesTo();
}
