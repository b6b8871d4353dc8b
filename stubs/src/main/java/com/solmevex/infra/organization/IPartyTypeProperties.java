// Stand-in for the platform's reference to a party's alias, phone or address link by its id.
package com.solmevex.infra.organization;

public interface IPartyTypeProperties
{
    String getId();

    PartyTypeEnum getPartyType();
}
