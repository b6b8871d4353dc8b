// Stand-in for the platform's page of the aliases of one party (getId: the party).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IAliasPaginationParameters extends IPaginationParameters
{
    String getId();

    PartyTypeEnum getPartyType();

    AliasesSortFieldEnum getSortedBy();

    boolean isAscending();
}
