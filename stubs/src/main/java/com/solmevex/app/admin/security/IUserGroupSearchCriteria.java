// Stand-in for the platform's criteria of a user group search.
package com.solmevex.app.admin.security;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;

public interface IUserGroupSearchCriteria
{
    StringSearchCriteria getName();

    DateSearchCriteria getStartDate();

    DateSearchCriteria getEndDate();
}
