package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.infra.authorization.IUserGroupProperties;

import java.util.Date;
import java.util.List;

/**
 * Mutable holder for the user group properties handed to the business object. Every field is null
 * until its setter is called.
 */
public class UserGroupProperties implements IUserGroupProperties {

	private String	m_id;
	private String	m_name;
	private String	m_description;
	private Date	m_startDate;
	private Date	m_endDate;
	/**
	 * Ids of the users the operation concerns: the members of a new group, the users to add or
	 * the users to remove.
	 */
	private List	m_memberIds;

	public String getId() {
		return m_id;
	}

	public void setId(String id) {
		m_id = id;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String description) {
		m_description = description;
	}

	public Date getStartDate() {
		return m_startDate;
	}

	public void setStartDate(Date startDate) {
		m_startDate = startDate;
	}

	public Date getEndDate() {
		return m_endDate;
	}

	public void setEndDate(Date endDate) {
		m_endDate = endDate;
	}

	public List getMemberIds() {
		return m_memberIds;
	}

	public void setMemberIds(List memberIds) {
		m_memberIds = memberIds;
	}
}
