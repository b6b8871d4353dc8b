/*
 * Presents a create request as IUserAccountProperties. New accounts report a changed, unexpired
 * password and enabled login. SSO and security question values are empty, and isUser reports
 * false. Group ids are read from the request once, cached, and reused.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.sso.SecurityQuestionEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is adapter class for {@link IUserAccountProperties}, built from the
 * data of a user create request.
 */
public class UserAccountPropertiesCreateAdapter
	implements IUserAccountProperties {

    public UserAccountPropertiesCreateAdapter (CreateData createData, boolean isExternal) {
    	 m_isExternal = isExternal;
         m_data = createData;
    	
    }

	public String getUsername() {
		// Trims surrounding spaces, so " bob " becomes "bob"; a null username throws
		// NullPointerException.
		return this.m_data.getUsername().trim();
	}

	public String getUserPassword() {
		return this.m_data.getPassword().trim();
	}

	public boolean isPasswordChanged() {
		return true;
	}

	public boolean isPasswordExpired() {
		return false;
	}

	public boolean isLoginEnabled() {
		return true;
	}

	/**
	 * For example, passwordUserModifiable true gives false here.
	 */
	public boolean isUserChangePasswordDisabled() {
		// Return reverse of password user modifiable
		return !m_data.isPasswordUserModifiable();
	}

	public boolean isPasswordNeverExpiresEnabled() {
		return m_data.isPasswordDoesNotExpire();
	}

	public boolean isTaskNotificationsDisabled() {
		// Return opposite of task notifications enabled
		return !m_data.isTaskNotificationsEnabled();
	}

	/**
	 * Reads only the cache, so this is false until getUserGroupIds has loaded at least one group.
	 */
	public boolean isUserGroupsChanged() {
		return (m_userGroupIds!=null)?(m_userGroupIds.size()>0):false;
	}

	public List getUserGroupIds() {
		// If user group array is not set, return an empty arraylist.
		return loadUserGroups(m_data.getUserGroups());
	}

	public Date getStartDate() {
		return m_data.getStartDate();
	}

	public Date getEndDate() {
		return m_data.getEndDate();
	}

	public String getSSOId() {
		return null;
	}

	public boolean isSyncFromSSO() {
		return false;
	}

	public int getModuleVisibility() {
		if (m_data.getModuleVisibility() != null) {
			// Case-insensitive match: "ECM_Sourcing" or "ecm_sourcing" gives 3; any other value,
			// or no value, gives 1.
			return (m_data.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing") 
        			? 3
					: 1);
		}
		return 1;
	}
	
	public int getSupportedModuleVisibility() {
		return 1;
	}

	public int getDefaultLoginPage() {
		return 1;
	}

	public SecurityQuestionEnum getSecurityQuestion() {
		return null;
	}

	public String getSecurityAnswer() {
		return null;
	}

	public boolean isUser() {
		return false;
	}

	public boolean isExternal() {
		return m_isExternal;
	}

	public String getId() {
		return m_data.getIndividualId();
	}

	private List loadUserGroups(UserGroups userGroups) {
		// Builds the list only on the first call; later calls return the cached list and ignore
		// their argument.
		if(null == m_userGroupIds){
			m_userGroupIds = new ArrayList();
			// A null wrapper, a null array or an empty array all leave an empty list.
			if (null != userGroups && userGroups.getUserGroup() != null && userGroups.getUserGroup().length > 0) {
				for (int i=0; i<userGroups.getUserGroup().length; i++) {
					m_userGroupIds.add(userGroups.getUserGroup(i));
				}
			}
		}
		return m_userGroupIds;
	}
	
	private CreateData m_data;
	/**
	 * Set from the constructor argument, so the initializer value is always overwritten.
	 */
	private boolean m_isExternal = false;
	private List m_userGroupIds;

}
