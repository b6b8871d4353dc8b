// Stand-in for the platform's organization found by a search: its id and name.
package com.solmevex.app.admin.organization;

public interface IOrganizationAdminData
{
    String getId();

    String getName();
}
