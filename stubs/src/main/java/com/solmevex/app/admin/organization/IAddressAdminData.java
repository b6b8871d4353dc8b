// Stand-in for the platform's address as an address search lists it.
package com.solmevex.app.admin.organization;

public interface IAddressAdminData
{
    String getId();

    String getName();
}
