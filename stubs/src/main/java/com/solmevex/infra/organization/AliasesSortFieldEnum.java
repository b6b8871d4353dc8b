// Stand-in for the platform's sort fields of a party's aliases.
package com.solmevex.infra.organization;

public enum AliasesSortFieldEnum
{
    NAME
}
