// Stand-in for the platform's sort fields of an individual search.
package com.solmevex.app.admin.organization;

public enum IndividualSortFieldEnum
{
    NAME
}
