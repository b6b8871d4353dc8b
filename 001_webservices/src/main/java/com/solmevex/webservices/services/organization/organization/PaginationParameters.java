package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.common.IPaginationParameters;

/**
 * One page of a selection: the first row (1 for the first) and the number of rows, set by the
 * caller.
 */
public class PaginationParameters implements IPaginationParameters {

    private int m_startIndex;
    private int m_pageSize;

    public int getStartIndex() {
        return m_startIndex;
    }

    public void setStartIndex(int startIndex) {
        m_startIndex = startIndex;
    }

    public int getPageSize() {
        return m_pageSize;
    }

    public void setPageSize(int pageSize) {
        m_pageSize = pageSize;
    }
}
