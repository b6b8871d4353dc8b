// Stand-in for the platform's page of a permission group search: direction, first row (0 first),
// size and sort field.
package com.solmevex.app.admin.security;

public interface IPermissionGroupPaginationParameters
{
    boolean isAscending();

    int getStartIndex();

    int getPageSize();

    PermissionGroupSortFieldEnum getSortedBy();
}
