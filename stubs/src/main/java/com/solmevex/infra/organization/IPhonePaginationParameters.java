// Stand-in for the platform's page of the phones of one party (getId: the party).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPaginationParameters;

public interface IPhonePaginationParameters extends IPaginationParameters
{
    String getId();
}
