// Stand-in for the platform's page of an address search, sorted by name.
package com.solmevex.app.admin.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IAddressPaginationParameters extends IPaginationParameters
{
    boolean isAscending();
}
