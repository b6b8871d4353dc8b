/*
 * Remote interface of the task session bean. Each call takes the caller's IUserInfo and a request
 * object, and reports failures as typed web-service faults. RemoteException covers transport
 * errors, as EJB remote interfaces require.
 */
package com.solmevex.webservices.services.task;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.TaskReference;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Webservices layer Task Session bean.
 */
public interface ITaskServices extends EJBObject {
	
	public GetResponse get(IUserInfo uc, TaskReference ref) throws ObjectNotFoundFault, SystemFault, RemoteException;

	/**
	 * Returns nothing, so the declared faults are the only outcome besides success.
	 */
	public void reassignTask(IUserInfo uc, ReassignTaskData reassignTaskData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, DataValidationFault, RemoteException;
	
	public SearchResponse search(IUserInfo uc, SearchData data) throws ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;

	public SearchResponseDetail searchDetail(IUserInfo uc, SearchDetailData data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;

	/**
	 * Variant of searchDetail whose request carries an SSO id and an internal flag instead of
	 * SearchDetailData.
	 */
	public SearchResponseDetail searchDetailWithSSOId(IUserInfo uc, SearchDetailDataWithSSOId data) throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault, RemoteException;

}
