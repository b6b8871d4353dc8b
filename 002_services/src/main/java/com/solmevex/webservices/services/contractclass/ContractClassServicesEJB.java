/*
 * Each call opens the shared connection scope and builds a localized denial message from the
 * caller's language before asking PermissionChecker for the needed right. Only then does it call
 * ContractClassBO, and the finally block closes the scope on every path. A refused check comes
 * back as AuthorizationException and a duplicate name passes through as it is. Any other exception
 * is logged and rethrown as a SystemException whose message is localized the same way.
 */
package com.solmevex.webservices.services.contractclass;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.server.bo.ContractClassBO;
import com.solmevex.appfound.contract.server.persistence.ContractClassData;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.types.domain.ContractClass;
import com.solmevex.webservices.types.domain.ContractClasses;

import java.util.List;

/**
 * Local session bean behind the contract class delegate. Creating a class takes the
 * template-administer permission, listing them the template-read permission; each call runs
 * inside a connection scope.
 */
public class ContractClassServicesEJB implements IContractClassServicesLocal {

	/**
	 * Only the name and description from CreateData reach the new ContractClassData, and the BO
	 * call returns nothing, so the caller learns of success only by the absence of an exception.
	 */
	public void create(IUserInfo uc, CreateData data) throws AuthorizationException, DuplicateNameException, SystemException {
		try {
			// The scope is begun before the permission check so that the check and the BO call
			// both run inside it; ending it in finally means a refused check or a failed insert
			// still closes it.
			m_connectionMgr.begin("");
			// The message is resolved before the check because the checker takes it as the text of
			// the fault it raises, and the caller's language id chooses the locale.
			final String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForCreatingContractClass",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			PermissionChecker.checkPermission(uc, PermissionEnum.CONTRACT_TEMPLATES_ADMINISTER_PERFORM, errMsg);
			ContractClassData classData = new ContractClassData();
			classData.setName(data.getName());
			classData.setDescription(data.getDescription());
			m_contractClassBO.createContractClass(classData);
		} catch (AuthorizationFault e) {
			throw new AuthorizationException(e.getFaultString());
		} catch (DuplicateNameException e) {
			throw e;
		} catch (Exception e) {
			// The message is resolved in the caller's locale, logged with the cause and then
			// carried in the SystemException, so the log and the caller see the same text.
			String msg = ResourceManager.getString("error.kmgr.webService.errorOccuredAttemptingToCreateContractClass",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			m_log.error(msg, e);
			throw new SystemException(msg, e);
		} finally {
			m_connectionMgr.end();
		}
	}

	public ContractClasses getContractClasses(IUserInfo uc, String dummy) throws AuthorizationException, SystemException {
		try {
			m_connectionMgr.begin("");
			final String errMsg = ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForGettingContractClasses",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			PermissionChecker.checkPermission(uc, PermissionEnum.CONTRACT_TEMPLATE_READ, errMsg);
			List<ContractClassData> classes = m_contractClassBO.getContractClasses();
			// The array takes the list's size, so an empty list gives a ContractClasses holding an
			// empty array rather than null; three classes fill result[0] to result[2] in the BO's
			// order.
			ContractClass[] result = new ContractClass[classes.size()];
			for (int i = 0; i < result.length; i++) {
				// Only the name and description of each class cross into the web-service type.
				result[i] = new ContractClass(classes.get(i).getName(), classes.get(i).getDescription());
			}
			return new ContractClasses(result);
		} catch (AuthorizationFault e) {
			throw new AuthorizationException(e.getFaultString());
		} catch (Exception e) {
			String msg = ResourceManager.getString("error.kmgr.webService.errorOccuredAttemptingToGetContractClasses",
					I18NUtil.getLocaleById(uc.getLanguageId().toString()));
			m_log.error(msg, e);
			throw new SystemException(msg, e);
		} finally {
			m_connectionMgr.end();
		}
	}

	private static final ILogger m_log = Logger.getLogger(ContractClassServicesEJB.class);
	private ContractClassBO m_contractClassBO = ContractClassBO.getInstance();
	/**
	 * The connection manager is static and so is shared by every bean instance, while the BO
	 * reference is held per instance.
	 */
	private static final ConnectionMgr m_connectionMgr = ConnectionMgr.getInstance();
}
