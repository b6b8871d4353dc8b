// Stand-in for the platform's individual as an individual search lists it.
package com.solmevex.app.admin.organization;

public interface IIndividualAdminData
{
    String getId();

    String getName();
}
