package com.solmevex.webservices.services.organization.address;

import com.solmevex.app.admin.organization.IAddressPaginationParameters;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class AddressPaginationParametersData extends PaginationParametersData implements IAddressPaginationParameters {

	/**
	 * PaginationParametersData keeps the ascending flag, start index and page size. Addresses are
	 * sorted by name.
	 */
	public AddressPaginationParametersData(boolean ascending, int startIndex, int pageSize) {
		super(ascending, startIndex, pageSize);
	}

	/**
	 * Builds parameters for reading every address in one page, sorted by name ascending from
	 * index 0.
	 */
	public static IAddressPaginationParameters getFullAddressPageParameters(){
		return new AddressPaginationParametersData(true, 0, Integer.MAX_VALUE-1);
	}
}
