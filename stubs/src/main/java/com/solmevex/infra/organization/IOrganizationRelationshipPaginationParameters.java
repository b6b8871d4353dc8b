// Stand-in for the platform's page of the relationships of one organization (getId: the
// organization).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IOrganizationRelationshipPaginationParameters extends IPaginationParameters
{
    String getId();
}
