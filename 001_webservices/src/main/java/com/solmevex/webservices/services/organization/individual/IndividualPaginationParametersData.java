/*
 * Paging parameters for individual searches. Direction, start index and page size go to
 * PaginationParametersData, and this subclass adds the sort field returned by getSortedBy.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.app.admin.organization.IIndividualPaginationParameters;
import com.solmevex.app.admin.organization.IndividualSortFieldEnum;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class IndividualPaginationParametersData extends PaginationParametersData implements IIndividualPaginationParameters {
	private IndividualSortFieldEnum m_sortingType;

	public IndividualPaginationParametersData(
			boolean ascending, int startIndex, int pageSize, IndividualSortFieldEnum sortingType) {
		super(ascending, startIndex, pageSize);
		m_sortingType = sortingType;
	}
	
	/**
	 * Builds a one-page request sorted by name, ascending from index 0, with a page size of
	 * Integer.MAX_VALUE-1 so that in effect every individual is included.
	 */
	public static IIndividualPaginationParameters getFullIndividualPageParameters(){
		return new IndividualPaginationParametersData(true, 0, Integer.MAX_VALUE-1, IndividualSortFieldEnum.NAME);
	}
	
	public IndividualSortFieldEnum getSortedBy() {
		return m_sortingType;
	}
}
