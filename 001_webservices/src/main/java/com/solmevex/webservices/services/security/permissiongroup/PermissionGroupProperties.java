/*
 * Mutable holder for one permission group's values (id, name, start and end dates, description,
 * the object kind it applies to, and member ids), read and written through
 * IPermissionGroupProperties getters and setters. Every field starts as null, and nothing here
 * checks values. Each setter stores the given reference directly, so Date and List arguments stay
 * shared with the caller rather than copied.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.IPermissionGroupProperties;

import java.util.Date;
import java.util.List;

public class PermissionGroupProperties implements IPermissionGroupProperties {

	private String	m_id;
	private String	m_name;
	/**
	 * Both dates are kept by reference, so a caller that changes a Date after setting it also
	 * changes what getStartDate or getEndDate returns here.
	 */
	private Date	m_startDate;
	private Date	m_endDate;
	private String	m_description;
	/**
	 * Kind of authorizable object the group targets; it stays null until setAppliedTo is called,
	 * so readers must allow for null.
	 */
	private AuthorizableObjectsEnum	m_appliedTo;
	/**
	 * Raw List with no declared element type, so callers must know what the member ids hold and
	 * cast them themselves.
	 */
	private List	m_memberIds;
	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getId()
	 */
	public String getId() {
		return m_id;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setId(java.lang.String)
	 */
	public void setId(String id) {
		m_id = id;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getName()
	 */
	public String getName() {
		return m_name;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setName(java.lang.String)
	 */
	public void setName(String name) {
		m_name = name;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getStartDate()
	 */
	public Date getStartDate() {
		return m_startDate;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setStartDate(java.util.Date)
	 */
	public void setStartDate(Date startDate) {
		m_startDate = startDate;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getEndDate()
	 */
	public Date getEndDate() {
		return m_endDate;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setEndDate(java.util.Date)
	 */
	public void setEndDate(Date endDate) {
		m_endDate = endDate;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getDescription()
	 */
	public String getDescription() {
		return m_description;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setDescription(java.lang.String)
	 */
	public void setDescription(String description) {
		m_description = description;
	}


	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getAppliedTo()
	 */
	public AuthorizableObjectsEnum getAppliedTo() {
		return m_appliedTo;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setAppliedTo(com.solmevex.infra.authorization.AuthorizableObjectsEnum)
	 */
	public void setAppliedTo(AuthorizableObjectsEnum appliedTo) {
		m_appliedTo = appliedTo;
	}


	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#getMemberIds()
	 */
	public List getMemberIds() {
		return m_memberIds;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.infra.authorization.IPermissionGroupProperties#setMemberIds(java.util.List)
	 */
	public void setMemberIds(List permissionIds) {
		// The parameter is named permissionIds but it fills m_memberIds, and getMemberIds hands
		// back this same list object.
		m_memberIds = permissionIds;
	}
}
