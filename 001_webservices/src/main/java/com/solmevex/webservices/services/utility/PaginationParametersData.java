package com.solmevex.webservices.services.utility;

/**
 * One page of a search: the sort direction, the index of the first row and the number of rows.
 * The subclasses add the sort field their search takes.
 */
public class PaginationParametersData {
	private boolean m_ascending;
	private int m_startIndex;
	private int m_pageSize;

	public PaginationParametersData(boolean ascending, int startIndex, int pageSize) {
		m_ascending = ascending;
		m_startIndex = startIndex;
		m_pageSize = pageSize;
	}

	public boolean isAscending() {
		return m_ascending;
	}

	public int getStartIndex() {
		return m_startIndex;
	}

	public int getPageSize() {
		return m_pageSize;
	}
}
