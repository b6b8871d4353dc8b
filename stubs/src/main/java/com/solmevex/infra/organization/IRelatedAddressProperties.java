// Stand-in for the platform's address to link to a party (getId: the party), in a role.
package com.solmevex.infra.organization;

public interface IRelatedAddressProperties
{
    String getId();

    PartyTypeEnum getPartyType();

    String getAddressId();

    String getRoleId();
}
