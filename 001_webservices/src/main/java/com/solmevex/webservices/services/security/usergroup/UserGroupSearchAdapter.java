/*
 * Exposes a web service SearchData as IUserGroupSearchCriteria without copying it. Each getter
 * converts its criterion from the stored request every time it is called, so changes made to the
 * SearchData after construction show up in later calls. The caller's info is kept only so that
 * date criteria can be read in the caller's time zone.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.app.admin.security.IUserGroupSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

/**
 * Adapts web-service SearchData to the user group search criteria. Every criterion is optional.
 */
public class UserGroupSearchAdapter implements IUserGroupSearchCriteria
{
	private SearchData m_data;
	private IUserInfo m_userInfo;

	/**
	 * The constructor is package-private, so only code in this package can build the adapter.
	 */
	UserGroupSearchAdapter(SearchData data, IUserInfo uc){
		m_data = data;
		m_userInfo = uc;
	}

	public StringSearchCriteria getName() {
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getName());
	}

	/**
	 * Dates are taken in the caller's time zone.
	 */
	public DateSearchCriteria getStartDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo, m_data.getStartDate());
	}

	public DateSearchCriteria getEndDate() {
		// The end date goes through the same time zone conversion as the start date.
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo, m_data.getEndDate());
	}

}
