// Stand-in for the platform's page of the contacts of one organization (getId: the organization).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IContactPaginationParameters extends IPaginationParameters
{
    String getId();
}
