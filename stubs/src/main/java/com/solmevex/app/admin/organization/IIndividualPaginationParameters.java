// Stand-in for the platform's page of an individual search.
package com.solmevex.app.admin.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IIndividualPaginationParameters extends IPaginationParameters
{
    IndividualSortFieldEnum getSortedBy();

    boolean isAscending();
}
