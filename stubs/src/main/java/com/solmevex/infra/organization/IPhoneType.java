// Stand-in for the platform's change of a phone's type (getId: the phone).
package com.solmevex.infra.organization;

public interface IPhoneType
{
    String getId();

    String getPhone();

    String getTypeId();
}
