// Stand-in for the platform's criteria of an individual search (null: any).
package com.solmevex.app.admin.organization;

import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.infra.common.EnabledDisabledEnum;

public interface IIndividualSearchCriteria
{
    StringSearchCriteria getFirstName();

    StringSearchCriteria getLastName();

    StringSearchCriteria getEmail();

    CompanySearchTypeEnum getCompanyType();

    EnabledDisabledEnum getLoginStatus();
}
