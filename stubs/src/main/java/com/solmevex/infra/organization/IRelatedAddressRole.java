// Stand-in for the platform's change of the role of a party's address link (getId: the link).
package com.solmevex.infra.organization;

public interface IRelatedAddressRole
{
    String getId();

    String getRole();
}
