// Stand-in for the platform's page of a user group search: direction, first row (0 first), size
// and sort field.
package com.solmevex.app.admin.security;

public interface IUserGroupPaginationParameters
{
    boolean isAscending();

    int getStartIndex();

    int getPageSize();

    UserGroupSortFieldEnum getSortedBy();
}
