package com.solmevex.webservices.services.contract;

import com.solmevex.webservices.services.utility.PaginationParametersData;

/**
 * One page of contracts: the sort direction, the index of the first contract and the number of
 * contracts.
 */
public class ContractPaginationParametersData extends PaginationParametersData {

	public ContractPaginationParametersData(boolean ascending, int startIndex, int pageSize) {
		super(ascending, startIndex, pageSize);
	}

	/**
	 * Every contract, from the first on, in ascending order.
	 */
	public static ContractPaginationParametersData getFullContractPageParameters() {
		return new ContractPaginationParametersData(true, 0, Integer.MAX_VALUE);
	}
}
