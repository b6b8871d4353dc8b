package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.app.admin.security.AuthorizableObjectsSearchEnum;
import com.solmevex.app.admin.security.IPermissionGroupSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

/**
 * Adapts web-service SearchData to the search criteria interface. Each getter converts its field
 * on every call instead of caching the result.
 */
public class PermissionGroupSearchAdapter implements IPermissionGroupSearchCriteria
{
	/**
	 * Read again on each getter call, so changes made to the data after construction are seen by
	 * later calls.
	 */
	private SearchData m_data;
    private IUserInfo m_userInfo;

	/**
	 * Package-private, so only classes in this package can build the adapter.
	 */
	PermissionGroupSearchAdapter(SearchData data, IUserInfo uc){
		m_data = data;
		m_userInfo=uc;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.app.admin.security.IPermissionGroupSearchCriteria#getName()
	 */
	public StringSearchCriteria getName() {
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getName());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.app.admin.security.IPermissionGroupSearchCriteria#getAppliesTo()
	 */
	public AuthorizableObjectsSearchEnum getAppliesTo() {
		//have we been given something to search by?
		if (m_data.getAppliesTo()!=null){
			//return the prop obj type from the data object type
			return EnumTransform.appliesToSearch2AuthorizableObjectsSearchEnum(m_data.getAppliesTo());
		}
		//looks like we haven't been asked to do a criteria search on this so return ALL
		return AuthorizableObjectsSearchEnum.ALL;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.app.admin.security.IPermissionGroupSearchCriteria#getStartDate()
	 */
	public DateSearchCriteria getStartDate() {
		// Date criteria are converted with the user context, unlike the name criteria.
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getStartDate());
	}

	/* (non-Javadoc)
	 * @see com.solmevex.app.admin.security.IPermissionGroupSearchCriteria#getEndDate()
	 */
	public DateSearchCriteria getEndDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getEndDate());
	}

}
