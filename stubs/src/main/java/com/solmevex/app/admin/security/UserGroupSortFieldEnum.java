// Stand-in for the platform's sort fields of a user group search.
package com.solmevex.app.admin.security;

public enum UserGroupSortFieldEnum
{
    NAME
}
