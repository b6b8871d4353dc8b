// Stand-in for the platform's page of the addresses of one party (getId: the party).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IRelatedAddressPaginationParameters extends IPaginationParameters
{
    String getId();
}
