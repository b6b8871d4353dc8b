/*
 * Carries out the user group web service operations by turning request objects into
 * UserGroupProperties and handing them to the user group, user account and security administration
 * business objects, then turning their results back into web service response types. create
 * validates the effective dates before building the group. addMembers confirms that the group and
 * every new user exist before adding, and removeMembers confirms that every requested user is
 * already a member before removing. Each call builds its own properties and lists, so the only
 * state kept between calls is the business-object references set at construction. Most persistence
 * failures are rethrown as SystemException or ObjectNotFoundException, depending on the operation.
 */
package com.solmevex.webservices.services.security.usergroup;

import com.solmevex.app.admin.security.IUserGroupAdminData;
import com.solmevex.app.admin.security.server.bo.SecurityAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.transport.data.TransportUUID;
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
import com.solmevex.infra.organization.server.bo.UserAccountBO;
import com.solmevex.infra.organization.server.persistence.UserAccountData;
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

/**
 * IUserGroupServices SO class implementation provided by delegate mechanism.
 * 
 */
public class UserGroupServicesSO {

	// Logger
	private static final ILogger m_log = Logger
			.getLogger(UserGroupServicesSO.class);

	// Reference to the business object for security administration.
	private SecurityAdminServicesBO m_securityAdminServicesBO = SecurityAdminServicesBO
			.getInstance();
	
	// Reference to the business object for user groups.
	private UserGroupBO m_userGroupBO = UserGroupBO.getInstance();
	
	/**
	 * User account business object, used only by addMembers to check that each requested member id
	 * names an existing account before the group is changed.
	 */
	private UserAccountBO m_userAccountBO = UserAccountBO.getInstance();

	/**
	 * Create a new instance of the UserGroupServicesSO.
	 * 
	 * @return the instance of the UserGroupServicesSO
	 */
	public synchronized static UserGroupServicesSO createInstance() {
		// Returns a new object on every call rather than a shared one; its business-object fields
		// are filled from each class's getInstance at construction.
		return new UserGroupServicesSO();
	}

	/**
	 * Get the user group details for a given user group id.
	 * @throws ObjectNotFoundException 
	 */
	
	public GetResponse get(IUserInfo uc, String id)
	throws ObjectNotFoundException, PersistenceException {
		UserGroupData data = null;
		try{		
			// The id must be non-null, since toString is called on it. A PersistenceException from
			// the lookup reaches the caller as ObjectNotFoundException, so a storage failure and a
			// missing group look the same here.
			data = m_userGroupBO
					.getUserGroup(
							uc,
							new IdData(id.toString() ));
		}catch(PersistenceException e)
		{
			throw new ObjectNotFoundException(e);
		}
			// Unqualified Transform resolves to this package's class, not to
			// com.solmevex.webservices.common.Transform, which is used for the dates.
			Usergroup groupData = Transform.userGroupData2UserGroup(uc,data);
			GetResponse response = new GetResponse();
			response.setResponseData(groupData);
			
		return response;
	}
	
	
	/**
	 * Create a user group with given details.
	 * @param uc
	 * @param data
	 * @throws CreateException 
	 * @throws DuplicateNameException 
	 * @throws ValidationException 
	 * @throws PersistenceException 
	 */
	
	public CreateResponse create(IUserInfo uc, CreateData data)
	throws CreateException, ValidationException, DuplicateNameException, PersistenceException{
		// Dates are checked before anything is built, so a request whose end precedes its start
		// fails without generating an id or touching storage.
		validateDate(uc,data);
	    UserGroupProperties userGroupProperties = new UserGroupProperties();
	    // A fresh UUID string from UUIDGenerator, given no transport UUIDs, becomes the new
	    // group's id.
	    userGroupProperties.setId(UUIDGenerator.getInstance()
				.getStringUUID(new TransportUUID[0]));
	    userGroupProperties.setName(data.getName());
	    userGroupProperties.setDescription(data.getDescription());
	    Date convertesStartDate = null;
	    // Each date is converted to server time with the caller's time zone only when that date is
	    // present; a missing date stays null on the properties.
	    if (data.getEffectiveStartDate() != null) {
        convertesStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
        		data.getEffectiveStartDate(),
        		data.getEffectiveStartTime(), uc.getTimeZone());
	    }
	    userGroupProperties.setStartDate(convertesStartDate);
	    Date convertedEndDate = null;
	    if (data.getEffectiveEndDate() != null) {
	        convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data
                    .getEffectiveEndDate(), data.getEffectiveEndTime(),
                    uc.getTimeZone());
	    }
	    userGroupProperties.setEndDate(convertedEndDate);
	    
	    List userMembersList = new ArrayList();
	    
	    UsergroupMembers userGroupMembers = data.getMembers();
	    // Members are optional: with no UsergroupMembers the group is created with an empty member
	    // list.
	    if (userGroupMembers != null) {
	    	String[] members = userGroupMembers.getUserId();
	        userMembersList = getMembers(members, userMembersList);
	    }
	    userGroupProperties.setMemberIds(userMembersList);
	    // The response carries the id returned by the business object, not the locally generated
	    // one.
	    String id =   m_userGroupBO.createUserGroupImpl(uc,userGroupProperties,new TransportUUID[0]);
	    CreateResponse response = new CreateResponse();
	    response.setId(id);
		return response;
	}

	private void validateDate(IUserInfo uc, CreateData data)
			throws ValidationException {
		// Comparison happens only when both dates are present; a single date, or neither, passes.
		// Both are converted with the caller's time zone so they compare on the same basis. before
		// is strict, so equal instants pass: start 10:00 and end 10:00 is accepted, while end
		// 09:00 is rejected with a message localized to the caller's language.
		if(data.getEffectiveStartDate() != null && data.getEffectiveEndDate() != null)
		{
			Date convertedStartDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
            		data.getEffectiveStartDate(),
            		data.getEffectiveStartTime(), uc.getTimeZone());
			Date convertedEndDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(
            		data.getEffectiveEndDate(),
            		data.getEffectiveEndTime(), uc.getTimeZone());
			if(convertedEndDate.before(convertedStartDate))
				throw new ValidationException(ResourceManager.getString(
	                    "error.admin.webService.endDateCannotEarlierThanStartDate",
	                    I18NUtil.getLocaleById(uc.getLanguageId()
	                    		.toString())));
		}
		
	}

	
	/**
	 * Search a user group with given details.
	 * @param uc
	 * @param data
	 */
	public SearchResponse search(IUserInfo uc, SearchData data) {
		UserGroupSearchAdapter adapter = new UserGroupSearchAdapter(data, uc);
			try{
		IPageView pageView = m_securityAdminServicesBO.searchUserGroups(
				uc,
				adapter,
				UserGroupPaginationParametersData
						.getFullUserGroupPageParameters()); 
			List userGroupList = new ArrayList();
			// The descriptor array is sized from the page view's total and filled in iterator
			// order; any slot the iterator does not reach stays null in the response.
			UsergroupDescriptor[] descs = new UsergroupDescriptor[pageView.getTotal()];
			UsergroupDescriptor desc = null;
			UsergroupReference ref = null;
			IDataIterator iter = pageView.getResults();
			int i=0;
			// A null iterator leaves the whole array null-filled; each group read becomes a
			// descriptor holding only its id and name.
			while (iter != null && iter.hasNext()) {
				IUserGroupAdminData userGroup = (IUserGroupAdminData) iter
						.next();
			
		  		ref = new UsergroupReference(); 
		  		ref.setId(userGroup.getId()); 
		  		desc = new UsergroupDescriptor(); 
		  		desc.setReference(ref);
		  		desc.setName(userGroup.getName());
		  		  descs[i]=desc;
		  		  i++;
			}
			// The iterator is closed once the loop ends normally.
			if (iter != null)
				iter.close();
			SearchResponse response = new SearchResponse();
			response.setResponseData(new UsergroupDescriptors(descs));
			return response;
		}catch (PersistenceException e) {
			// search declares no checked exceptions, so persistence failures are rethrown as the
			// unchecked SystemException.
			throw new SystemException(e);
		}
		
	}
	
	/**
	 * Add Members to a user group with given details.
	 * @param uc
	 * @param data
	 * @throws ObjectNotFoundException 
	 * @throws DuplicateNameException 
	 */
	public void addMembers(IUserInfo uc, AddMembersData data)
	throws ObjectNotFoundException, DuplicateNameException {
		try{
			// The reference and the members on the request must be non-null; both are dereferenced
			// without a check.
			UsergroupReference reference = data.getReference();
			String id = reference.getId();
			
			UserGroupData userGroupData = null;
			try
			{
			// An unknown group id is rethrown with a localized message ending in the id, and the
			// outer catch then wraps it once more.
			userGroupData = m_userGroupBO
						.getUserGroup(
							uc,
							new IdData(id ));
			}catch(ObjectNotFoundException e)
			{
				throw new ObjectNotFoundException(
	                    ResourceManager.getString(
	                    "error.admin.webService.invalidUserGroupId", 
	                    I18NUtil.getLocaleById(uc.getLanguageId()
	                    		.toString()))
	                    + id);
			}
			// The existing name, description and dates are copied so the business object receives
			// the group unchanged except for the member ids.
			UserGroupProperties userGroupProperties = new UserGroupProperties();
		    userGroupProperties.setId(id);
		    userGroupProperties.setName(userGroupData.getName());
		    userGroupProperties.setDescription(userGroupData.getDescription());
		    userGroupProperties.setStartDate(userGroupData.getStartDate());
		    userGroupProperties.setEndDate(userGroupData.getEndDate());
		    List userMembersList = new ArrayList();
		    userMembersList = getMembers(data.getMembers().getUserId(), userMembersList);
		    // Every requested id is checked against user accounts before any change. A lookup
		    // failure or a null result aborts the whole request with ObjectNotFoundException
		    // naming that id, so nothing is added when one id is bad. Overlap with current members
		    // is not checked here; DuplicateNameException can only come from the business-object
		    // calls.
		    for(int i =0;i<userMembersList.size();i++)
		    {
		    	UserAccountData userData;
				try {
					userData = m_userAccountBO.getUserAccountById((String)userMembersList.get(i));
				} catch (PersistenceException e) {
					throw new ObjectNotFoundException(
		                    ResourceManager.getString(
		                    		"error.admin.webService.invalidUserId", 
		                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
		                    + (String)userMembersList.get(i)); 
				}
		    	if(userData == null)
		    		throw new ObjectNotFoundException(
		                    ResourceManager.getString(
		                    		"error.admin.webService.invalidUserId", 
		                    I18NUtil.getLocaleById(uc.getLanguageId()
		                    		.toString()))
		                    + (String)userMembersList.get(i));	
		    }
		    
		    userGroupProperties.setMemberIds(userMembersList);
		    // The member list holds only the new ids; the current members are passed separately
		    // through the group's member iterator.
		    m_userGroupBO
		    			.addMembers(
		    					uc,
						        userGroupProperties,
		    					userGroupData.getMemberIterator());
		    
		}catch (ObjectNotFoundException e) {
			// Every ObjectNotFoundException from the block, including the localized ones above,
			// reaches the caller wrapped in a new ObjectNotFoundException.
			throw new ObjectNotFoundException(e);
		} catch (PersistenceException e) {
			throw new SystemException(e);
		} 
	}

	/**
	 * Remove Members from a user group for a given details.
	 * @param uc
	 * @param data
	 * @throws PersistenceException 
	 * @throws DuplicateNameException 
	 * @throws ObjectNotFoundException 
	 */
	public void removeMembers(IUserInfo uc, RemoveMembersData data)
	throws ObjectNotFoundException, PersistenceException, DuplicateNameException {
		try{
			UsergroupReference reference = data.getReference();
			String id = reference.getId();
				// Unlike addMembers, a missing group's ObjectNotFoundException propagates as the
				// business object throws it, without a localized message.
				UserGroupData userGroupData = m_userGroupBO
						.getUserGroup(
							uc,
							new IdData(id ));
			UserGroupProperties userGroupProperties = new UserGroupProperties();
		    userGroupProperties.setId(id);
		    userGroupProperties.setName(userGroupData.getName());
		    userGroupProperties.setDescription(userGroupData.getDescription());
		    userGroupProperties.setStartDate(userGroupData.getStartDate());
		    userGroupProperties.setEndDate(userGroupData.getEndDate());
		    // Current members are read into userMembersList through this package's Transform so
		    // each requested id can be checked against them.
		    UsergroupMembers existingUserGroupMembers = Transform.getUsergroupMembers( userGroupData.getMemberIterator());
		    String[] existingMembers = existingUserGroupMembers.getUserId();
		    List userMembersList = new ArrayList();
		    userMembersList = getMembers(existingMembers, userMembersList);
		    UsergroupMembers removeUserGroupMembers = data.getMembers();
		    String[] removeMembers = removeUserGroupMembers.getUserId();
		    // Example: with members u1 and u2 and a request for u2 and u3, u3 is not a member, so
		    // SystemException is thrown and nothing is removed.
		    validateForRemoveMembers(userGroupData.getName(),removeMembers,userMembersList,uc);
		    // The same list is reused: cleared and refilled with only the ids to remove, which
		    // become the properties' member ids.
		    userMembersList.clear();
		    // A null id array skips validation and sends an empty removal list.
		    for(int i =0;removeMembers != null && i <removeMembers.length;i++)
		    {
		    	userMembersList.add(removeMembers[i]);
		    }
		    userGroupProperties.setMemberIds(userMembersList);
		    m_userGroupBO.removeMembers(uc, userGroupProperties);
		}catch (PersistenceException e) {
			throw new SystemException(e);
		} 
	}
/**
 * Appends each id in order to the given list and returns that same list; a null array leaves it
 * unchanged, and duplicate ids are kept.
 */
private List getMembers(String[] members,List userMembersList)
{
	
	if(null!=members)
	{
		for(int i =0; i<members.length;i++)
		{
			userMembersList.add(members[i]);
		}
	}
	return userMembersList;
}

private void validateForRemoveMembers(String usergroup, String[] member,List userMembers,IUserInfo uc){
	if(null!=member)
	{
		// The current members are copied into an array, and every requested id is compared against
		// all of them; requested ids must be non-null because equals is called on them.
		String[] userMembersList = new String[userMembers.size()];
		for(int ii =0; ii<userMembers.size();ii++)
		{
			userMembersList[ii]=(String)userMembers.get(ii);
		}
		// A requested id that is absent from the group and repeated in the request is collected
		// once per occurrence.
		List nonMembers = new ArrayList();
		for(int i =0; i<member.length;i++)
		{
			boolean temp = false;
			for(int j =0; j< userMembersList.length;j++)
			{ 
				if(member[i].equals(userMembersList[j]))
						temp = true;
			}

				if(!temp)
				nonMembers.add(member[i]);
		}
		// All non-members are reported together in one SystemException; the formatted message
		// receives the list's toString form, such as [u3, u4], the group name and two empty
		// arguments.
		if(nonMembers.size()>0)
		throw new SystemException(I18NUtil.getFormattedMessage(
                "error.admin.webService.membersDoNotBelongToUsergroup",
                nonMembers.toString(), usergroup, "", "", I18NUtil
                        .getLocaleById(uc.getLanguageId()
                        		.toString())));
	}
}
}
