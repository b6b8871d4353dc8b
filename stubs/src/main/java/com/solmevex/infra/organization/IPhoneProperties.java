// Stand-in for the platform's phone to add to a party (getId: the party).
package com.solmevex.infra.organization;

public interface IPhoneProperties
{
    String getId();

    String getPhone();

    String getTypeId();
}
