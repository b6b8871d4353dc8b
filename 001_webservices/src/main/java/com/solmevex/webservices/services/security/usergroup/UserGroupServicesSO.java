/*
 * Adapts user-group web service calls to the authorization back end. Each public method takes the
 * caller's IUserInfo and a request payload, reads or builds user-group data through the shared
 * UserGroupBO and SecurityAdminServicesBO singletons, and wraps the result in a response object.
 * create checks the effective date range before it converts the dates and collects member ids.
 * addMembers and removeMembers first load the stored group and copy its name, description and
 * dates into a fresh UserGroupProperties. A PersistenceException becomes ObjectNotFoundException
 * in get and an unchecked SystemException in search and the member methods, while create lets it
 * propagate.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.app.admin.security.IUserGroupAdminData;
import com.solmevex.app.admin.security.server.bo.SecurityAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.server.bo.UserGroupBO;
import com.solmevex.infra.authorization.server.persistence.UserGroupData;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.infra.utility.UUIDGenerator;
import com.solmevex.webservices.types.domain.Usergroup;
import com.solmevex.webservices.types.domain.UsergroupDescriptor;
import com.solmevex.webservices.types.domain.UsergroupDescriptors;
import com.solmevex.webservices.types.domain.UsergroupMembers;
import com.solmevex.webservices.types.domain.UsergroupReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserGroupServicesSO {

	private static final ILogger m_log = Logger.getLogger(UserGroupServicesSO.class);

	private SecurityAdminServicesBO m_securityAdminServicesBO;

	private UserGroupBO m_userGroupBO;

	/**
	 * Builds a new instance on every call; the instances differ only in object identity, since
	 * each takes the same back-end singletons.
	 */
	public static synchronized UserGroupServicesSO createInstance(){
		return new UserGroupServicesSO();
	}

	/**
	 * Both back-end objects are fetched once here, and every method of this instance then uses
	 * them.
	 */
	public UserGroupServicesSO() {
		m_securityAdminServicesBO = SecurityAdminServicesBO.getInstance();
		m_userGroupBO = UserGroupBO.getInstance();
	}

	/**
	 *
	 * @param uc
	 * @param id
	 * @return
	 * @throws ObjectNotFoundException
	 */
	public GetResponse get( IUserInfo uc, String id ) throws ObjectNotFoundException, PersistenceException

	{
		UserGroupData data = null;
		try {
			data = m_userGroupBO.getUserGroup( uc, new IdData( id.toString() ) );
		}
		catch ( PersistenceException e ) {
			// A back-end read failure is reported to the caller as a missing group rather than as
			// a persistence error.
			throw new ObjectNotFoundException(e);
		}
		// Converts the stored record into the web service Usergroup type, using the caller's
		// context.
		Usergroup groupData = Transform.userGroupData2UserGroup( uc, data );

		GetResponse response = new GetResponse();
		response.setResponseData( groupData );

		return response;
	}

	/**
	 *
	 * @param uc
	 * @param data
	 * @return
	 * @throws ValidationException
	 * @throws DuplicateNameException
	 * @throws PersistenceException
	 * @throws CreateException
	 */
	public CreateResponse create( IUserInfo uc, CreateData data ) throws CreateException, ValidationException, DuplicateNameException, PersistenceException
	{
		// Validate the start date is not after end date
		validateDate( uc, data );

		UserGroupProperties userGroupProperties = new UserGroupProperties();
		// The id is a fresh UUID string generated here on each call, and it is what the response
		// returns.
		userGroupProperties.setId( UUIDGenerator.getInstance().getStringUUID() );
		userGroupProperties.setName( data.getName() );
		userGroupProperties.setDescription( data.getDescription() );

		Date convertesStartDate = null;
		// Each date is optional: a missing date leaves the property null, and a given date is
		// combined with its time value in the caller's time zone.
		if (data.getEffectiveStartDate() != null) {
			convertesStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
				data.getEffectiveStartDate(), data.getEffectiveStartTime(), uc.getTimeZone());
		}
		userGroupProperties.setStartDate( convertesStartDate );

		Date convertedEndDate = null;
		if (data.getEffectiveEndDate() != null) {
			convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
				data.getEffectiveEndDate(), data.getEffectiveEndTime(), uc.getTimeZone());
		}
		userGroupProperties.setEndDate( convertedEndDate );

		// Starts empty, so a request with no members element creates a group with no members.
		List userMembersList = new ArrayList();
		UsergroupMembers userGroupMembers = data.getMembers();
		if (userGroupMembers != null) {
			String[] members = userGroupMembers.getUserId();
			userMembersList = getMembers(members, userMembersList);
		}
		userGroupProperties.setMemberIds( userMembersList );

		String id = m_userGroupBO.createUserGroupImpl( uc, userGroupProperties );

		CreateResponse response = new CreateResponse();
		response.setId( id );

		return response;
	}

	/**
	 *
	 * @param uc
	 * @param data
	 * @throws ValidationException
	 */
	private void validateDate( IUserInfo uc, CreateData data ) throws ValidationException {
		// The check applies only when both dates are given; one date alone always passes. Both are
		// converted exactly as create converts them, so the comparison uses the stored values. An
		// end equal to the start passes, because only before() rejects.
		if (data.getEffectiveStartDate() != null && data.getEffectiveEndDate() != null) {
			Date convertedStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
				data.getEffectiveStartDate(), data.getEffectiveStartTime(), uc.getTimeZone());

			Date convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
				data.getEffectiveEndDate(), data.getEffectiveEndTime(), uc.getTimeZone());

			if  ( convertedEndDate.before( convertedStartDate )) {
				// The message text is localized through the caller's language id.
				throw new ValidationException(ResourceManager.getString("error.admin.webService.endDateCannotEarlierThanStartDate",
						I18NUtil.getLocaleById(uc.getLanguageId().toString())));
			}
		}
	}

	/**
	 *
	 * @param uc
	 * @param data
	 * @return
	 */
	public SearchResponse search( IUserInfo uc, SearchData data ) {
		UserGroupSearchAdapter adapter = new UserGroupSearchAdapter( data, uc );

		try {
			// Asks for the full page parameters, so that one call returns every matching group.
			IPageView pageView = m_securityAdminServicesBO.searchUserGroups( uc, adapter,
				UserGroupPaginationParametersData.getFullUserGroupPageParameters());

			List usergroupReferences = new ArrayList();

			// The array is sized from the page's reported total and filled one descriptor per row,
			// in iteration order.
			UsergroupDescriptor[] descs = new UsergroupDescriptor[pageView.getTotal()];
			UsergroupDescriptor desc = null;
			UsergroupReference ref = null;

			IDataIterator iter = pageView.getResults();
			int i = 0;
			while ( iter != null && iter.hasNext() ) {
				IUserGroupAdminData userGroup = (IUserGroupAdminData) iter.next();

				ref = new UsergroupReference();
				// Only the group id and name are copied into each descriptor.
				ref.setId( userGroup.getId() );

				desc = new UsergroupDescriptor();
				desc.setReference( ref );
				desc.setName( userGroup.getName());

				descs[i++] = desc;
			}
			// The iterator is closed only after the loop has finished.
			if ( iter != null )
				iter.close();

			SearchResponse response = new SearchResponse();
			response.setResponseData( new UsergroupDescriptors( descs ));

			return response;
		}
		catch ( PersistenceException e ) {
			// Search declares no checked persistence failure, so it is rethrown unchecked.
			throw new SystemException(e);
		}
	}

	/**
	 *
	 * @param uc
	 * @param data
	 * @throws ObjectNotFoundException
	 * @throws DuplicateNameException
	 */
	public void addMembers( IUserInfo uc, AddMembersData data ) throws ObjectNotFoundException, DuplicateNameException{
		try {
			UsergroupReference reference = data.getReference();
			String id = reference.getId();

			// The stored group supplies the unchanged fields, because UserGroupProperties is
			// rebuilt from scratch.
			UserGroupData userGroupData = m_userGroupBO.getUserGroup( uc, new IdData( id ));
			UserGroupProperties userGroupProperties = new UserGroupProperties();
			userGroupProperties.setId( id );
			userGroupProperties.setName( userGroupData.getName() );
			userGroupProperties.setDescription( userGroupData.getDescription() );
			userGroupProperties.setStartDate( userGroupData.getStartDate() );
			userGroupProperties.setEndDate( userGroupData.getEndDate() );

			List userMembersList = new ArrayList();
			// Only the ids from the request go into the properties. The group's current members
			// are passed separately as its member iterator.
			userMembersList = getMembers(data.getMembers().getUserId(), userMembersList);
			userGroupProperties.setMemberIds( userMembersList );

			m_userGroupBO.addMembers(uc, userGroupProperties, userGroupData.getMemberIterator());
		}
		catch ( PersistenceException e ) {
			throw new SystemException(e);
		}
	}

	/**
	 *
	 * @param uc
	 * @param data
	 * @throws ObjectNotFoundException
	 * @throws PersistenceException
	 * @throws DuplicateNameException
	 */
	public void removeMembers( IUserInfo uc, RemoveMembersData data ) throws ObjectNotFoundException, PersistenceException, DuplicateNameException {
		try {
			UsergroupReference reference = data.getReference();
			String id = reference.getId();

			// Construct the currrent user group details
			UserGroupData userGroupData = m_userGroupBO.getUserGroup( uc,
				new IdData( id ));
			UserGroupProperties userGroupProperties = new UserGroupProperties();
			userGroupProperties.setId( id );
			userGroupProperties.setName( userGroupData.getName() );
			userGroupProperties.setDescription( userGroupData.getDescription() );
			userGroupProperties.setStartDate( userGroupData.getStartDate() );
			userGroupProperties.setEndDate( userGroupData.getEndDate() );

			// Construct the currrent user group members details
			UsergroupMembers existingUserGroupMembers = Transform.getUsergroupMembers(userGroupData.getMemberIterator());
 			String[] existingMembers = existingUserGroupMembers.getUserId();

 			List userMembersList = new ArrayList();
			userMembersList = getMembers(existingMembers, userMembersList);

			// Validate the members details to remove
			UsergroupMembers removeUserGroupMembers = data.getMembers();
			String[] removeMembers = removeUserGroupMembers.getUserId();
			// Validation needs the existing-member list, so it must run before the list is cleared
			// and reused.
			validateForRemoveMembers(userGroupData.getName(), removeMembers, userMembersList, uc);
			// The same list now holds only the ids to remove. For example, with members [a, b, c]
			// and a removal of [b], validation passes and [b] is sent; a removal of [b, x] throws
			// and names [x].
			userMembersList.clear();
			for (int i=0; removeMembers != null && i<removeMembers.length; i++) {
				userMembersList.add(removeMembers[i]);
			}
			userGroupProperties.setMemberIds( userMembersList );

			m_userGroupBO.removeMembers(uc, userGroupProperties);
		} catch ( PersistenceException e ) {
			throw new SystemException(e);
		}
	}

	/**
	 * Appends each id to the given list and returns that same list. A null array leaves the list
	 * unchanged.
	 */
	private List getMembers(String[] members, List userMembersList) {
		if (null != members) {
			for (int i=0; i<members.length; i++) {
				userMembersList.add(members[i]);
			}
		}
		return userMembersList;
	}

	/**
	 * Compares with equals against every existing member, so duplicate removal ids are each
	 * checked. A null removal array skips the check entirely.
	 */
	private void validateForRemoveMembers(String usergroup, String[] members, List userMembersList, IUserInfo uc) {
		if (null != members) {
			// Construct the existing members
			String[] userMembers = new String[userMembersList.size()];
			for (int ii=0; ii<userMembersList.size(); ii++) {
				userMembers[ii] = (String) userMembersList.get(ii);
			}

			// Does the members to remove belong to the usergroup?
			List nonMembers = new ArrayList();
			for (int i=0; i<members.length; i++) {
				boolean memberExist = false;
				for (int j=0; j<userMembers.length; j++) {
					if (members[i].equals(userMembers[j])) {
						memberExist = true;
					}
				}

				if (!memberExist) {
					nonMembers.add(members[i]);
				}
			}

			// All ids not found are reported together in one SystemException, rendered through
			// List.toString, for example "[x, y]".
			if (nonMembers.size() > 0) {
				throw new SystemException(
					I18NUtil.getFormattedMessage( "error.admin.webService.membersDoNotBelongToUsergroup",
					nonMembers.toString(), usergroup, "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString()))
				);
			}
		}
	}
}
