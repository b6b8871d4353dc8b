/*
 * Pagination settings for permission group lists: the base class holds direction, start index and
 * page size, and this subclass adds the sort field that getSortedBy returns.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.app.admin.security.IPermissionGroupPaginationParameters;
import com.solmevex.app.admin.security.PermissionGroupSortFieldEnum;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class PermissionGroupPaginationParametersData
    extends PaginationParametersData
    implements IPermissionGroupPaginationParameters {

	private PermissionGroupSortFieldEnum m_sortingType;

	public PermissionGroupPaginationParametersData(
        boolean ascending,
        int startIndex,
        int pageSize,
        PermissionGroupSortFieldEnum sortingType) {
		super(ascending, startIndex, pageSize);
		m_sortingType = sortingType;
	}


    public static IPermissionGroupPaginationParameters getFullPermissionGroupPageParameters(){
        // A single ascending page from index 0 sorted by NAME, with a page size of
        // Integer.MAX_VALUE - 1 (2147483646), so one page covers the whole result list.
        return new PermissionGroupPaginationParametersData(true, 0, Integer.MAX_VALUE - 1, PermissionGroupSortFieldEnum.NAME);
    }

	/* (non-Javadoc)
	 * @see com.solmevex.app.admin.security.IPermissionGroupPaginationParameters#getSortedBy()
	 */
	public PermissionGroupSortFieldEnum getSortedBy() {
		return m_sortingType;
	}

}
