package com.solmevex.webservices.services.organization.organization;

import com.solmevex.app.admin.organization.IOrganizationPaginationParameters;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class OrganizationPaginationParametersData extends PaginationParametersData implements IOrganizationPaginationParameters {

	/**
	 * PaginationParametersData keeps the ascending flag, start index and page size.
	 */
	public OrganizationPaginationParametersData(boolean ascending, int startIndex, int pageSize) {
		super(ascending, startIndex, pageSize);
	}

	/**
	 * Builds parameters for reading every organization in one page, sorted by name ascending from
	 * index 0.
	 */
	public static IOrganizationPaginationParameters getFullOrganizationPageParameters(){
		return new OrganizationPaginationParametersData(true, 0, Integer.MAX_VALUE-1);
	}
}
