/*
 * Provides the task operations behind the web service: loading one task, listing task descriptors
 * for the caller (optionally limited to a contract), building detailed listings with contract
 * parties for internal or external users, and reassigning tasks. The search operations first check
 * that the requested user id matches the authenticated caller, ignoring case. The SSO variant
 * turns an SSO id into a party id and then runs the same detail search. Failures other than the
 * expected checked exceptions are wrapped in SystemException. Reassignment runs the validator
 * first, then a primary reassignment, then one delegation pass per task id.
 */
package com.solmevex.webservices.services.task;

import com.solmevex.app.kmgr.client.forms.TaskListForm;
import com.solmevex.appfound.common.IExtUserContractContactInfo;
import com.solmevex.appfound.common.IIntUserContractProperties;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.UserId;
import com.solmevex.appfound.contract.server.bo.DelegationServiceBo;
import com.solmevex.appfound.contractmanager.common.PageView;
import com.solmevex.appfound.contractmanager.contract.IPageView;
import com.solmevex.appfound.renewals.common.IIdData;
import com.solmevex.appfound.security.bo.UserContext;
import com.solmevex.appfound.security.persistence.UserData;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.appfound.task.IReassignTaskProperties;
import com.solmevex.appfound.task.ITaskPropertiesView;
import com.solmevex.appfound.task.server.TaskInfoCriteria;
import com.solmevex.appfound.task.server.TaskPropertiesView;
import com.solmevex.appfound.task.server.bo.TaskManagerBO;
import com.solmevex.appfound.task.server.persistence.TaskData;
import com.solmevex.appfound.task.server.persistence.TaskTagData;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.types.domain.ContractExternalParties;
import com.solmevex.webservices.types.domain.ContractInternalContacts;
import com.solmevex.webservices.types.domain.ContractPartiesDetails;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.Task;
import com.solmevex.webservices.types.domain.TaskDescriptor;
import com.solmevex.webservices.types.domain.TaskDescriptorDetail;
import com.solmevex.webservices.types.domain.TaskDescriptors;
import com.solmevex.webservices.types.domain.TaskDescriptorsDetails;
import com.solmevex.webservices.types.domain.TaskDetail;
import com.solmevex.webservices.types.domain.TaskReference;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class TaskServicesSO {
	
	private static final ILogger m_log = Logger.getLogger(TaskServicesSO.class);
	
	private DelegationServiceBo m_delegationServicesBO = DelegationServiceBo.getInstance();
	/**
	 * Obtained once when the object is built; reassignTaskValidator uses it to load both the
	 * caller and the target individual.
	 */
	private IndividualBO m_individualBO = IndividualBO.getInstance();

	/**
	 * Each call builds a new, independent instance; the lock guards only this factory call, not
	 * any later use of the object.
	 */
	public static synchronized TaskServicesSO createInstance() {
		return new TaskServicesSO();
	}


	/**
	 * Loads the task properties by reference id in the caller's context and converts them to the
	 * wire Task. Any failure, including a missing task, reaches the client as a SystemException.
	 */
	public GetResponse get(IUserInfo uc,
			TaskReference ref) {
		GetResponse response = null;
		try {
			ITaskPropertiesView props = TaskManagerBO.loadTaskProperties(uc, ref.getId());
			Task task = Transform.TaskPropertiesView2Task(props, uc);
			response = new GetResponse();
			response.setResponseData(task);
			return response;
		} catch(Exception e) {
			throw new SystemException(e);
		}
	}

	public SearchResponse search(IUserInfo uc,
			SearchData data) throws DataValidationException {
		SearchResponse response = new SearchResponse();
		try {
			boolean taskTagData = false;
			// A missing user id is filled in from the caller, which changes the request object. A
			// different id is rejected even if it matches only after ignoring case would fail, so
			// "Bob" and "bob" count as the same user.
			if (data.getUserId() == null) {
				data.setUserId(uc.getId());
			} else if (!data.getUserId().equalsIgnoreCase(uc.getId())) {
				throw new DataValidationException(
					ResourceManager.getString(
				"error.admin.webService.loginUserDifferentFromRequestingUserId", 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
			}
			IDataIterator iter;
			// The two queries return different element types: per contract they yield TaskTagData,
			// otherwise TaskData. The taskTagData flag picks the cast used in the loop below.
			if (data.getContractId() != null) {
				iter = TaskManagerBO.get(data.getUserId(), data.getContractId());
				taskTagData = true;
			} else {
				iter = TaskManagerBO.get(new UserId(data.getUserId()));
				taskTagData = false;
			}

			// A null iterator means no tasks and gives an empty descriptor list rather than an
			// error.
			if (iter == null) {
				response.setResponseData(new TaskDescriptors());
				return response;
			}
			// The prefetch comes before count() so the array can be sized exactly. The loop
			// assumes hasNext yields that same number of rows.
			iter.prefetch();
			TaskDescriptor[] descs = new TaskDescriptor[iter.count()];
			TaskDescriptor desc = null;
			TaskReference ref = null;
			int i = 0;
			while (iter.hasNext()) {
				if (taskTagData) {
					TaskTagData task = (TaskTagData)iter.next();
					ref = new TaskReference();
					ref.setId(task.getId());
					desc = new TaskDescriptor();
					desc.setReference(ref);
					desc.setType(task.getTaskType().toString());
				}else{
					TaskData task = (TaskData)iter.next();
					ref = new TaskReference();
					ref.setId(task.getId());
					desc = new TaskDescriptor();
					desc.setReference(ref);
					// Plain TaskData carries no type, so the task properties are loaded again for
					// each row and the task name is used as the type. This costs one extra lookup
					// per task.
					ITaskPropertiesView props = TaskManagerBO.loadTaskProperties(uc, task.getId());
					desc.setType(props.getTaskName().toString());
				}

				descs[i] = desc;
				i++;
			}
			response.setResponseData(new TaskDescriptors(descs));
			return response;
		} catch (DataValidationException e) {
			throw e;			
		} catch (Exception e) {
			throw new SystemException(e);
		}
	}
	
	public SearchResponseDetail searchDetail(
			IUserInfo uc, SearchDetailData data) throws DataValidationException{
		SearchResponseDetail response = new SearchResponseDetail();
		// These checks sit outside the try block, so their DataValidationException propagates
		// without being wrapped. Unlike search, a null user id here is not defaulted.
		if (!data.getUserId().equalsIgnoreCase(uc.getId())) {
			throw new DataValidationException(
				ResourceManager.getString(
			"error.admin.webService.loginUserDifferentFromRequestingUserId", 
				I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		// The request flag must be the inverse of the caller's external status. For example, an
		// external user who sends isInternal=true gives true != false and is rejected.
		if (data.isIsInternal() != !uc.isExternalUser()) {
			throw new DataValidationException(
				ResourceManager.getString(
			"error.admin.webService.isInternalFlagDoesnnotMatch", 
				I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		try {
			TaskInfoCriteria criteria = new TaskInfoCriteria();
			UserId user = new UserId(data.getUserId());
			// Asks for the full page parameter set for this user, so the returned page is expected
			// to hold every matching task.
			criteria.setValue(TaskPaginationParametersData.getFullTaskPageParameters(), user);
			IPageView pageView = null;
			if (data.isIsInternal()) {
				pageView = TaskManagerBO.getPageForIntUser(criteria, new PageView());
			} else {
				pageView = TaskManagerBO.getPageForExtUser(criteria, new PageView());
			}
			// The array is sized from the page total but filled from the result list. Any
			// positions beyond the returned results stay null.
			TaskDescriptorDetail[] descs = new TaskDescriptorDetail[pageView.getTotal()];
			List result = pageView.getResults();
			Iterator iter = result.iterator();
			int i = 0;
			while (iter.hasNext()) {
				if (data.isIsInternal()){
					IIntUserContractProperties taskInfoData = 
						(IIntUserContractProperties)iter.next();
					TaskDetail taskdetail = new TaskDetail();
					// If the timezone conversion returns null, the new calendar keeps the current
					// time, so assignedOn falls back to "now".
					Calendar cal = new GregorianCalendar();
					Calendar convertedDate = com.solmevex.webservices.common.Transform.
						convertToClientTimezone(taskInfoData.getAssignedOn(), uc.getTimeZone());
					if (convertedDate != null) {
						cal.setTime(convertedDate.getTime());
					}
					taskdetail.setAssignedOn(cal);
					taskdetail.setType(taskInfoData.getTaskType().toString());
					taskdetail.setTargetType(
							taskInfoData.getTaskTargetType().toString());
					taskdetail.setContractId(taskInfoData.getContractId());
					taskdetail.setContractName(taskInfoData.getContractName());
					taskdetail.setContractClass(taskInfoData.getContractClass());
					List externalPartyList = taskInfoData.
						getExternalPartyInfo();
					List internalContactList = taskInfoData.
						getInternalPartyInfo();
					ContractPartiesDetails partiesDetails = new
						ContractPartiesDetails();
					// Party names are copied in list order, keeping only the name of each IdName.
					// An empty or null list leaves the external parties unset rather than an empty
					// array.
					if (externalPartyList != null && externalPartyList.size() >0) {
						String[] externalParties = new String[externalPartyList.size()];
						Iterator itr = externalPartyList.iterator();
						ContractExternalParties parties = 
							new ContractExternalParties();
						int index = 0;
						while(itr.hasNext()){
							IdName pName = (IdName)itr.next();
							externalParties[index] = pName.getName();
							index++;
						}
						parties.setExternalParty(externalParties);
						partiesDetails.setExternalParties(parties);
					}
					if (internalContactList != null && 
							internalContactList.size() > 0) {
						Iterator itr = internalContactList.iterator();
						String[] internalContacts = 
							new String[internalContactList.size()];
						ContractInternalContacts contacts = 
							new ContractInternalContacts();
						int index = 0;
						while(itr.hasNext()){
							IdName pName = (IdName)itr.next();
							internalContacts[index] = pName.getName();
							index++;
						}
						contacts.setInternalContact(internalContacts);
						partiesDetails.setInternalContacts(contacts);
					}
					taskdetail.setContractPartiesDetails(partiesDetails);
					// Only the internal view sets contract name, class and status; the external
					// branch below sets the contract title instead.
					taskdetail.setCreationAction(
							taskInfoData.getCreationAction().toString());
					taskdetail.setContractStatus(
							taskInfoData.getContractStatus().toString());
					
					TaskDescriptorDetail desc = new TaskDescriptorDetail();
					desc.setTaskDetail(taskdetail);
					descs[i] = desc;
					i++;
				} else {
					// External users get an IExtUserContractContactInfo per row. The party
					// handling is the same as the internal branch.
					IExtUserContractContactInfo taskInfoData = 
						(IExtUserContractContactInfo)iter.next();
					TaskDetail taskdetail = new TaskDetail();
					Calendar cal = new GregorianCalendar();
					Calendar convertedDate = com.solmevex.webservices.common.Transform.
						convertToClientTimezone(taskInfoData.getAssignedOn(), uc.getTimeZone());
					if (convertedDate != null) {
						cal.setTime(convertedDate.getTime());
					}
					taskdetail.setAssignedOn(cal);
					taskdetail.setType(taskInfoData.getTaskType().toString());
					taskdetail.setTargetType(
							taskInfoData.getTaskTargetType().toString());
					taskdetail.setContractId(taskInfoData.getContractId());
					List externalPartyList = taskInfoData.
						getExternalPartyInfo();
					List internalContactList = taskInfoData.
						getInternalPartyInfo();
					ContractPartiesDetails partiesDetails = new
						ContractPartiesDetails();
					if (externalPartyList != null && externalPartyList.size() >0) {
						String[] externalParties = new String[externalPartyList.size()];
						Iterator itr = externalPartyList.iterator();
						ContractExternalParties parties = 
							new ContractExternalParties();
						int index = 0;
						while(itr.hasNext()){
							IdName pName = (IdName)itr.next();
							externalParties[index] = pName.getName();
							index++;
						}
						parties.setExternalParty(externalParties);
						partiesDetails.setExternalParties(parties);
					}
					if (internalContactList != null && 
							internalContactList.size() > 0) {
						Iterator itr = internalContactList.iterator();
						String[] internalContacts = 
							new String[internalContactList.size()];
						ContractInternalContacts contacts = 
							new ContractInternalContacts();
						int index = 0;
						while(itr.hasNext()){
							IdName pName = (IdName)itr.next();
							internalContacts[index] = pName.getName();
							index++;
						}
						contacts.setInternalContact(internalContacts);
						partiesDetails.setInternalContacts(contacts);
					}
					taskdetail.setContractPartiesDetails(partiesDetails);
					taskdetail.setContractTitle(taskInfoData.getContractTitle());
					taskdetail.setCreationAction(
							taskInfoData.getCreationAction().toString());
					TaskDescriptorDetail desc = new TaskDescriptorDetail();
					desc.setTaskDetail(taskdetail);
					descs[i] = desc;
					i++;
				}
			}
			response.setResponseData(new TaskDescriptorsDetails(descs));
			return response;
		} catch (Exception e) {
			throw new SystemException(e);
		}
	}

	public SearchResponseDetail searchDetailWithSSOId(IUserInfo uc, 
			SearchDetailDataWithSSOId data) throws DataValidationException{
		// The SSO id is resolved before any check. The resulting party id must equal the caller's
		// id, or searchDetail rejects the request.
		String partyId;
		try {
			partyId = OrganizationBO.getInstance().
				getPartyIdBySSOId(data.getSSOId());
		} catch (PersistenceException e) {
			// A lookup failure is logged and rethrown as SystemException, so the client cannot
			// tell a missing SSO id from a database error.
			m_log.error("TaskServicesSO::searchDetailWithSSOId  " +
				"error while getting party_id by it's SSO_id");
			throw new SystemException("TaskServicesSO::searchDetailWithSSOId  " +
					"error while getting party_id by it's SSO_id ", e);
		}
		SearchDetailData detailData = new SearchDetailData();
		detailData.setUserId(partyId);
		detailData.setIsInternal(data.isIsInternal());
		return searchDetail(uc, detailData);
	}
	
	public void reassignTask(IUserInfo uc, ReassignTaskData reassignTaskData) 
			throws PersistenceException, ObjectNotFoundException, 
			DataValidationException {
		UserData uData = null;
		// All validation happens before any change, so a rejected request leaves task assignments
		// untouched.
		reassignTaskValidator(uc, reassignTaskData);
		uData = UserManagerBO.getUser(uc.getId());
		UserContext userContext = new UserContext(uData, null, null, null);
		TaskListForm properties = Transform.convertToTaskListForm(uc, reassignTaskData);
		// This is the primary reassignment, made with the flag set to false. The loop below then
		// runs each task id through DelegationServiceBo. Any non-null properties it returns are
		// applied as a further reassignment with the flag set to true.
		TaskManagerBO.reassignTask(uc, properties, false);

		for(Iterator iterator = properties.getTaskId().iterator(); 
			iterator.hasNext();){
			String taskId = (String)iterator.next();
			TaskData taskData = DelegationServiceBo.
				getDelegateTaskInfo(properties.getUserId(), taskId);
			// Sets the delegate record's user to the new assignee before it is passed to
			// delegateTask.
			taskData.setUserId(properties.getUserId());
			IReassignTaskProperties reassignProperties = 
				DelegationServiceBo.delegateTask(uc, taskData, true);
			if (reassignProperties != null) {
				TaskManagerBO.reassignTask(uc, reassignProperties, true);
			}
		}
	}

	/**
	 * Checks run in a fixed order: the task exists; the caller owns it (ignoring case); both the
	 * target and the caller load as individuals; both are the same kind, internal or external; and
	 * today falls within the target's start and end dates. The first failed check throws.
	 */
	private void reassignTaskValidator(IUserInfo uc, 
			ReassignTaskData reassignTaskData) throws 
			ObjectNotFoundException, DataValidationException {
		TaskPropertiesView taskPropertiesView = TaskManagerBO.
			getTaskPropertiesView(reassignTaskData.getTaskId());
		if (taskPropertiesView == null) {
			throw new ObjectNotFoundException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"taskDoesNotExist", 
					new Object[] {reassignTaskData.getTaskId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		if (taskPropertiesView != null && 
		!taskPropertiesView.getOwnerId().equalsIgnoreCase(uc.getId())) {
			throw new DataValidationException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"taskNotInUserPlate", 
					new Object[] {uc.getId(), reassignTaskData.getTaskId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}

		IndividualData assignedToUserData = null;
		IndividualData assignedFromUserData = null;
		try{
			IIdData iidData = new IIdData();
			iidData.setId(reassignTaskData.getAssignToUserId());
			// A persistence failure while loading the target is reported as "user does not exist"
			// for the requested id.
			assignedToUserData = m_individualBO.loadIndividualDetails(iidData);
		} catch (PersistenceException e) {
			throw new ObjectNotFoundException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"userDoesNotExist", 
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		
		try{
			IIdData iidData = new IIdData();
			iidData.setId(uc.getId());
			assignedFromUserData = m_individualBO.loadIndividualDetails(iidData);
		} catch (PersistenceException e) {
			throw new ObjectNotFoundException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"userDoesNotExist", 
					new Object[] {uc.getId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	
		if (assignedFromUserData == null) {
			throw new ObjectNotFoundException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"userDoesNotExist", 
					new Object[] {uc.getId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		
		if (assignedToUserData == null) {
			throw new ObjectNotFoundException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"userDoesNotExist", 
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		
		// Together with the next check, this allows only internal-to-internal or
		// external-to-internal... no, external-to-external moves. Any mix of internal and external
		// is rejected with the matching message.
		if (assignedFromUserData.isInternal() && !assignedToUserData.isInternal()) {
			throw new DataValidationException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"invalidInternalId", 
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
		
		
		if (!assignedFromUserData.isInternal() && assignedToUserData.isInternal()) {
			throw new DataValidationException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"invalidExternalId", 
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	
		
		// A null start or end date leaves that side of the range open. A start date later than now
		// means the user is inactive; an end date earlier than now means the user has expired.
		if (assignedToUserData.getStartDate() != null 
			&& assignedToUserData.getStartDate().after(new Date())) {
			throw new DataValidationException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"inactiveUserId", 
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	
		if (assignedToUserData.getEndDate() != null
			&& assignedToUserData.getEndDate().before(new Date())) {
			throw new DataValidationException(
				ResourceManager.getFormattedString("error.kmgr.webService." +
					"expiredUserId",
					new Object[] {reassignTaskData.getAssignToUserId()}, 
					I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		}
	}
}
