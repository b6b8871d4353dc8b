// Stand-in for the platform's sort fields of a permission group search.
package com.solmevex.app.admin.security;

public enum PermissionGroupSortFieldEnum
{
    NAME
}
