// Stand-in for the platform's kinds of party.
package com.solmevex.infra.organization;

public enum PartyTypeEnum
{
    INDIVIDUAL, ORGANIZATION
}
