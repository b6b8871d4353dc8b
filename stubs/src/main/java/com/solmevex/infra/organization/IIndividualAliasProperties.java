// Stand-in for the platform's alias to add to an individual (getId: the individual).
package com.solmevex.infra.organization;

public interface IIndividualAliasProperties
{
    String getId();

    String getFirstNameAlias();

    String getLastNameAlias();
}
