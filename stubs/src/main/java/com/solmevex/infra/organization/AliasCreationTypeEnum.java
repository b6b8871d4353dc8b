// Stand-in for the platform's origins of an alias: the party's name when it was created, or added later.
package com.solmevex.infra.organization;

public enum AliasCreationTypeEnum
{
    INITIAL_NAME, ADDED
}
