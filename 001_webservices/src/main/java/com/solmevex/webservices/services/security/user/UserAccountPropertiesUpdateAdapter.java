/*
 * Presents a stored user account record as IUserAccountProperties for an update. Most values come
 * straight from the record. The password expiry and external flags come from the constructor
 * instead. Password, SSO and security question values are fixed as absent or unchanged, and isUser
 * reports true.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.organization.server.persistence.UserAccountData;
import com.solmevex.infra.sso.SecurityQuestionEnum;

import java.util.Date;
import java.util.List;

public class UserAccountPropertiesUpdateAdapter implements
		IUserAccountProperties {

	/**
	 * Constructor.
	 */
	public UserAccountPropertiesUpdateAdapter(UserAccountData data,
			boolean passwordExpired, boolean isExternal) {
		
		// The record is held by reference, so getters reflect any later changes made to it.
		m_data = data;
		m_passwordExpired = passwordExpired;
		m_isExternal = isExternal;
		
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getUsername()
	 */
	public String getUsername() {
		return m_data.getUsername();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getUserPassword()
	 */
	public String getUserPassword() {
		// A null password together with isPasswordChanged false means this adapter never carries a
		// new password.
		return null;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isPasswordChanged()
	 */
	public boolean isPasswordChanged() {
		return false;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isPasswordExpired()
	 */
	public boolean isPasswordExpired() {
		// Comes from the constructor argument, not from the record.
		return m_passwordExpired;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isLoginEnabled()
	 */
	public boolean isLoginEnabled() {
		// Each flag from here to isTaskNotificationsDisabled keeps the record's stored negative
		// form; none is inverted.
		return m_data.isLoginEnabled();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isUserChangePasswordDisabled()
	 */
	public boolean isUserChangePasswordDisabled() {
		return m_data.isUserChangePasswordDisabled();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isPasswordNeverExpiresEnabled()
	 */
	public boolean isPasswordNeverExpiresEnabled() {
		return m_data.isPasswordNeverExpiresEnabled();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isTaskNotificationsDisabled()
	 */
	public boolean isTaskNotificationsDisabled() {
		return m_data.isTaskNotificationsDisabled();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isUserGroupsChanged()
	 */
	public boolean isUserGroupsChanged() {
		// Uses the record's own changed flag, unlike the create adapter, which derives it from its
		// cached group list.
		return m_data.isUserGroupsChanged();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getUserGroupIds()
	 */
	public List getUserGroupIds() {
		// Returns the record's group list directly, with no copy and no null-to-empty conversion.
		return m_data.getUserGroups();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getStartDate()
	 */
	public Date getStartDate() {
		return m_data.getStartDate();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getEndDate()
	 */
	public Date getEndDate() {
		return m_data.getEndDate();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isSyncFromSSO()
	 */
	public boolean isSyncFromSSO() {
		// SSO synchronization is always off, and getSSOId below returns null.
		return false;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getSSOId()
	 */
	public String getSSOId() {
		return null;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getModuleVisibility()
	 */
	public int getModuleVisibility() {
		// Taken from the record, while the supported visibility and default login page below are
		// fixed at 1.
		return m_data.getModuleVisibility();
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getSupportedModuleVisibility()
	 */
	public int getSupportedModuleVisibility() {
		return 1;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getDefaultLoginPage()
	 */
	public int getDefaultLoginPage() {
		return 1;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getSecurityQuestion()
	 */
	public SecurityQuestionEnum getSecurityQuestion() {
		return null;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getSecurityAnswer()
	 */
	public String getSecurityAnswer() {
		return null;
	}

	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isUser()
	 */
	public boolean isUser() {
		// Reports true, whereas the create adapter reports false.
		return true;
	}
	
	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#isExternal()
	 */
	public boolean isExternal() {
		return m_isExternal;
	}
	
	/**
	 * @see com.solmevex.infra.organization.IUserAccountProperties#getId()
	 */
	public String getId() {
		// The id comes from the record, not from a request.
		return m_data.getId();
	}

	private UserAccountData m_data;
	private boolean m_passwordExpired;
	private boolean m_isExternal;
	
}
