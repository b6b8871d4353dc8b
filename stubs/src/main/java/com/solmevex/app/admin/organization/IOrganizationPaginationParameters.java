// Stand-in for the platform's page of an organization search.
package com.solmevex.app.admin.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IOrganizationPaginationParameters extends IPaginationParameters
{
    boolean isAscending();
}
