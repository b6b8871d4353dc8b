// Stand-in for the platform's alias to add to an organization (getId: the organization).
package com.solmevex.infra.organization;

public interface IOrganizationAliasProperties
{
    String getId();

    String getAlias();
}
