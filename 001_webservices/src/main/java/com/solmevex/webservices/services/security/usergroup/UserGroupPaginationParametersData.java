/*
 * Carries paging for user group listings. Start index, page size and direction come from
 * PaginationParametersData, and this class adds the field to sort by, which getSortedBy returns.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.app.admin.security.IUserGroupPaginationParameters;
import com.solmevex.app.admin.security.UserGroupSortFieldEnum;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class UserGroupPaginationParametersData
    extends PaginationParametersData
    implements IUserGroupPaginationParameters {

	/**
	 * The constructor stores the sort field as given, with no null check.
	 */
	private UserGroupSortFieldEnum m_sortingType;

	public UserGroupPaginationParametersData(
        boolean ascending,
        int startIndex,
        int pageSize,
        UserGroupSortFieldEnum sortingType) {
		super(ascending, startIndex, pageSize);
		m_sortingType = sortingType;
	}

    /**
     * Every user group in one page, ascending by name.
     */
    public static IUserGroupPaginationParameters getFullUserGroupPageParameters(){
        // The first page starts at index 0, and its size sits one below Integer.MAX_VALUE.
        return new UserGroupPaginationParametersData(true, 0, Integer.MAX_VALUE - 1, UserGroupSortFieldEnum.NAME);
    }

	public UserGroupSortFieldEnum getSortedBy() {
		return m_sortingType;
	}

}
