/*
 * Server side of the task web service: a stateless session bean whose methods each open a unit of
 * work on the shared ConnectionMgr and pass the call to a TaskServicesSO. Each method then closes
 * the unit of work in finally, on success and failure alike. Failures are translated into
 * web-service faults, and unexpected errors get a localized message built from the caller's
 * language. Only reassignTask also marks the container transaction for rollback.
 */
package com.solmevex.webservices.services.task;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.TaskReference;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * TaskServices Stateless Session bean
 */
public class TaskServicesEJB implements SessionBean {
	private static final ILogger m_log = Logger.getLogger(TaskServicesEJB.class);

	private SessionContext m_sessionContext;

	/**
	 * One service object per bean instance, created when the instance is built; the connection
	 * manager below is static and shared by all instances.
	 */
	private TaskServicesSO m_taskServicesSO = TaskServicesSO.createInstance();	

	private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();
	
	/**
	 * Retrieve a task based on task id. 
	 */
	public GetResponse get(IUserInfo uc, TaskReference ref)
			throws ObjectNotFoundFault, SystemFault {
		try {
			// begin must come before the service call and is matched by end in the finally block,
			// so end runs on return and on exception alike.
			m_connectionMgr.begin("");
			return m_taskServicesSO.get(uc, ref);
		} catch (Exception e) {
			String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToGetTaskWithId",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ ref.getId() + " , " + e.getMessage();
			m_log.error(msg, e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}
	
	/**
	 * Retrieve tasks based on search data
	 */
	public SearchResponse search(IUserInfo uc, SearchData data)
			throws ObjectNotFoundFault, DataValidationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			return m_taskServicesSO.search(uc, data);
		} catch (DataValidationException e) {
			throw new DataValidationFault(e.getMessage());
		} catch (Throwable e) {
			String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToSearchForTasks",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ e.getMessage();
			m_log.error(msg, e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}
	
	/**
	 * Retrieve task details based on find criteria.
	 */
	public SearchResponseDetail searchDetail(IUserInfo uc, SearchDetailData data)
			throws AuthorizationFault, ObjectNotFoundFault,
			DataValidationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			return m_taskServicesSO.searchDetail(uc, data);
		} catch (DataValidationException e) {
			throw new DataValidationFault(e.getMessage());
		} catch (Throwable e) {
			String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToSearchForTasks",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ e.getMessage();
			m_log.error(msg, e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}
	
	/**
	 * Same handling as searchDetail, for a request keyed by SSO id.
	 */
	public SearchResponseDetail searchDetailWithSSOId(IUserInfo uc, SearchDetailDataWithSSOId data)
			throws AuthorizationFault, ObjectNotFoundFault, DataValidationFault, SystemFault {
		try {
			m_connectionMgr.begin("");
			return m_taskServicesSO.searchDetailWithSSOId(uc, data);
		} catch (DataValidationException e) {
			throw new DataValidationFault(e.getMessage());
		} catch (Throwable e) {
			String msg = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToSearchForTasks",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()))
					+ e.getMessage();
			m_log.error(msg, e);
			throw new SystemFault(msg);
		} finally {
			m_connectionMgr.end();
		}
	}

	public void ejbCreate() throws CreateException {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbRemove() {}

	/**
	 * The stored context is what reassignTask uses to mark the transaction for rollback.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		m_sessionContext = sessionContext;
		
		}
	
	/**
	 * Re-assigns a given task to another appropriate user
	 */
	public void reassignTask(IUserInfo uc, ReassignTaskData reassignTaskData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, DataValidationFault {
		try {
			m_connectionMgr.begin("");
			m_taskServicesSO.reassignTask(uc, reassignTaskData);
		} catch (ObjectNotFoundException e) {
			m_log.error(e);
			// Each failure branch calls setRollbackOnly, so the container rolls back the
			// transaction instead of committing it. A not-found error keeps its message and
			// becomes ObjectNotFoundFault.
			m_sessionContext.setRollbackOnly();
			throw new ObjectNotFoundFault(e.getMessage());
		} catch (DataValidationException e) {
			m_log.error(e);
			m_sessionContext.setRollbackOnly();
			throw new DataValidationFault(e.getMessage());
		} catch (Throwable t) {
			m_log.error(t);
			m_sessionContext.setRollbackOnly();
			throw new SystemFault(t.getMessage());
		} finally {
			m_connectionMgr.end();
		}
	}
}
