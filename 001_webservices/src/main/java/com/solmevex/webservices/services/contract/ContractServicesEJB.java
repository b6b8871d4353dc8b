/*
 * Exposes contract operations to web-service callers as a session bean: each public method opens a
 * connection scope with m_connectionMgr.begin, runs its own guard checks, hands the work to a
 * ContractServicesSO instance and closes the scope in a finally block. The guards follow a
 * per-operation order: an optional existence check, then either rejection of external users or a
 * task-list check for them, then permission checks on the contract, a template or a term
 * definition. Checked failures from the layers below are turned into typed faults whose text comes
 * from ResourceManager in the caller's language. Most methods that change data mark the container
 * transaction rollback-only before rethrowing, so the SessionContext stored by setSessionContext
 * must be present.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.app.kmgr.DateOutofRangeException;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.contract.common.ContractManagerException;
import com.solmevex.appfound.lockmanager.common.LockException;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.appfound.task.server.bo.TaskManagerBO;
import com.solmevex.appfound.template.contract.server.bo.ContractTemplateBO;
import com.solmevex.appfound.termdefinition.server.bo.TermDefinitionServicesBO;
import com.solmevex.infra.auth.AuthenticationException;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.FindException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PluginException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.UpdateException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.common.WorkflowException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ContractLockFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IllegalOperationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.Attachment;
import com.solmevex.webservices.types.domain.ContractLanguageContent;
import com.solmevex.webservices.types.domain.ContractReference;
import com.solmevex.webservices.types.domain.LanguageReference;
import com.solmevex.webservices.types.domain.Uuids;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.apache.axis.AxisFault;

/**
 * Stateless facade over ContractServicesSO: it holds no per-call state, and each business method
 * repeats the same begin, check, delegate, translate and end pattern. A maintainer adding an
 * operation should keep three things from that pattern: begin inside the try, end in finally, and
 * an AuthorizationFault branch ahead of the Throwable branch.
 */
public class ContractServicesEJB implements SessionBean {

    /**
     * Logger shared by all instances. Most error branches log the localized message together with
     * the cause and its stack trace. PluginException branches log only a warning with the message
     * text, and several permission-management branches log just the exception object.
     */
    private static final ILogger m_log = Logger
            .getLogger(ContractServicesEJB.class);
    /**
     * Service object that does the actual contract work. Each bean instance gets its own through
     * createInstance, while the other collaborators come from getInstance. Every public method
     * delegates to it once its own checks pass, and the exceptions it raises drive the catch
     * branches below.
     */
    private ContractServicesSO m_contractServicesSO = ContractServicesSO
            .createInstance();
    /**
     * Resolves a term's internal name to its definition id in search and addTerm. A null id is
     * treated as "no such term" and becomes an ObjectNotFoundException with the name appended.
     */
    private TermDefinitionServicesBO m_termDefinitionServicesBO = TermDefinitionServicesBO
            .getInstance();
    /**
     * Assigned by the container through setSessionContext. It is used only to call setRollbackOnly
     * on failure paths, so it must be set before any business method runs.
     */
    private SessionContext m_sessionContext;
    /**
     * Used only to confirm that a template id exists. The template returned by getContractTemplate
     * is discarded, and a FindException is turned into a ValidationException that reaches the
     * caller as DataValidationFault.
     */
    private ContractTemplateBO m_contractTemplateBO = ContractTemplateBO
            .getInstance();
    /**
     * Used only by search, which asks it whether the caller's user id belongs to an external user.
     * The other methods use PermissionChecker.checkExternalUser or uc.isExternalUser() instead.
     */
    private UserManagerBO userManagerBO = UserManagerBO.getInstance();

    // getting instance of the ConnectionMgr
    private static final ConnectionMgr m_connectionMgr = ConnectionMgr
            .getInstance();

    /**
     * Public no-argument constructor, as the EJB container requires for instantiation. The field
     * initialisers run as part of construction, so every new instance gets its own service object.
     */
    public ContractServicesEJB() {

    }

    /**
     * Returns the full contract view for one reference. A single checkPermissions call requires
     * eight read permissions on the contract at once (read, activity, events, status,
     * organizations, parties, terms and attachments), so lacking any one of them fails the whole
     * call. No existence check runs first, which is why the permission message covers both an
     * invalid id and a failed check. The call only reads, so no branch marks rollback-only.
     */
    public GetResponse get(IUserInfo uc, ContractReference ref)
            throws ObjectNotFoundFault, AuthorizationFault, SystemFault {
        try {
            // Because begin sits inside the try, the finally block calls end even if begin itself
            // throws. Every method in this bean keeps that same pairing.
            m_connectionMgr.begin("");

            // The message is built before the check so it can be handed to the checker for a
            // failed check. It is the localized prefix with the id appended directly, so for id
            // C-17 it ends in C-17.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_ACTIVITY_READ,
                    PermissionEnum.CONTRACT_EVENTS_READ,
                    PermissionEnum.CONTRACT_STATUS_READ,
                    PermissionEnum.CONTRACT_ORGANIZATIONS_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_TERMS_READ,
                    PermissionEnum.CONTRACT_ATTACHMENTS_READ };

            // The object-level overload: the id and AuthorizableObjectsEnum.CONTRACT name the
            // object, and every permission in the array is checked against it. A failed check
            // surfaces in the AuthorizationFault branch below.
            PermissionChecker.checkPermissions(uc, ref.getId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            return m_contractServicesSO.get(uc, ref);

        } catch (AuthorizationFault e) {

            // fillInStackTrace resets the fault's recorded stack to this point and returns the
            // same object typed as Throwable, hence the cast. This branch must come before the
            // Throwable branch; otherwise the fault would be rewrapped as a SystemFault.
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ObjectNotFoundException e) {
            // The long message with the id goes only to the log. The client gets a separately
            // formatted message in which the id fills the first argument and the other three
            // arguments are empty strings.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.idDoesSpecifyValidContract",
                                    ref.getId(), "", "", "", I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
        } catch (Throwable e) {
            // Catches everything else, including unchecked exceptions and errors. The fault text
            // is the localized prefix, the id, a space and the cause's message; for a cause
            // reading "timeout" and id 9, it ends in "9 timeout".
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            throw new SystemFault(msg + " " + e.getMessage());
        } finally {
            // Runs on every exit, including after one of the faults above has been thrown, so the
            // connection scope opened by begin is closed on all paths.
            m_connectionMgr.end();
        }
    }

    /**
     * Returns the contract's properties. Unlike get, it first calls checkContractExists, so an
     * unknown id surfaces as ObjectNotFoundFault before any permission is checked. It then
     * requires read, status-read and parties-read on the contract, a smaller set than get needs.
     * Both failure branches send the same localized "error retrieving" text plus the id. The
     * general branch keeps the cause's message only in the log, not in the fault.
     */
    public GetPropertiesResponse getProperties(IUserInfo uc, ContractReference ref)
            throws ObjectNotFoundFault, AuthorizationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // check if get contract fails for invalid contract id
            m_contractServicesSO.checkContractExists(uc, ref.getId());

            // The id is appended with no separator. The message is used only if the caller fails
            // one of the three permissions below.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForGettingPoperties",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();

            // Three permissions, checked together against the one contract. Missing any of them
            // gives the AuthorizationFault branch.
            PermissionEnum[] permissionEnums = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_STATUS_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ };

            PermissionChecker.checkPermissions(uc, ref.getId(),
                    AuthorizableObjectsEnum.CONTRACT, permissionEnums, errMsg);

            return m_contractServicesSO.getProperties(uc, ref);

        } catch (AuthorizationFault e) {

            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ObjectNotFoundException e) {
            // Built from the same key as the general branch, so an ObjectNotFoundFault and a
            // SystemFault from this method differ only in fault type, not in text.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        } catch (Throwable e) {
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            // The fault text omits e.getMessage(), unlike get, so the client sees only the
            // localized prefix and the id.
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Updates contract header properties after checking read and header-update on the contract.
     * Every failure branch marks rollback-only before throwing, so the container does not commit
     * what the service object may already have changed. A DateOutofRangeException becomes
     * InvalidDateRangeFault and a ValidationException becomes DataValidationFault, each carrying
     * the exception's own text. Lock failures become ContractLockFault with a localized text and
     * the contract id.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
            throws ObjectNotFoundFault, AuthorizationFault, ContractLockFault,
            SystemFault, DataValidationFault, InvalidDateRangeFault {
        try {
            m_connectionMgr.begin("");

            // Unlike get and getProperties, this permission message carries no contract id.
            String errMsg = ResourceManager.getString(
                    "error.kmgr.webService.permissionCheckFailedForUpdateProperties",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_HEADER_UPDATE };

            // The contract id comes from the update data itself. No existence check runs first, so
            // an unknown id is decided by the permission check or by the service object.
            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            m_contractServicesSO.updateProperties(uc, data);

        } catch (AuthorizationFault e) {
            // Rollback is marked even though the check fails before the service call, so every
            // exit path of this write method leaves the transaction marked.
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (DateOutofRangeException e) {
            // The date-range exception is logged and sent with its own message. This branch has to
            // stay ahead of Throwable so the date-specific fault type reaches the client.
            m_log.error(e.getMessage(), e);
            m_sessionContext.setRollbackOnly();
            throw new InvalidDateRangeFault(e.getMessage());

        } catch (ObjectNotFoundException e) {
            // The prefix, the contract id and the exception text are joined with no separator
            // between them.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);

        } catch (LockException e) {
            // Lock failures get their own fault type so a client can tell contention apart from
            // other errors. The text is the localized lock message followed by the id.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);

        } catch (ValidationException e) {
            // The validation message is passed through unchanged, with no localized prefix.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);

        } catch (Throwable e) {
            // Same composition as the not-found branch: prefix, id and cause message with no
            // separators, sent as SystemFault.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Changes the contract's substatus after checking read and status-update on the contract. An
     * ObjectNotFoundException is reported as an invalid substatus: the fault text is formatted
     * from data.getSubstatus(), not from the contract id, while the log keeps the exception's own
     * text. SystemException has its own branch before Throwable, but both send the raw cause
     * message as a SystemFault.
     */
    public void updateSubstatus(IUserInfo uc, UpdateSubstatusData data)
            throws ObjectNotFoundFault, AuthorizationFault, ContractLockFault,
            SystemFault {
        try {
            m_connectionMgr.begin("");

            // The localized prefix is followed directly by the contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForUpdateSubstatusOfContractId",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_STATUS_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            m_contractServicesSO.updateSubstatus(uc, data);
        } catch (ObjectNotFoundException e) {
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            // The substatus value fills the first argument of the message and three empty strings
            // fill the rest, so the text names the substatus that could not be matched.
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.substatusDoesSpecifyValidContractSubstatus",
                                    data.getSubstatus(), "", "", "", I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));

        } catch (AuthorizationFault authFault) {
            // This branch rethrows without marking rollback-only, unlike the other branches of
            // this method.
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (LockException le) {
            // The lock exception's own message is sent as is, with no localized text or contract
            // id added.
            String msg = le.getMessage();
            m_log.error(msg, le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (SystemException se) {
            // SystemException is caught ahead of Throwable. The outcome is the same fault type
            // carrying the exception's raw message.
            String msg = se.getMessage();
            m_log.error(msg, se);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } catch (Throwable te) {
            String msg = te.getMessage();
            m_log.error(msg, te);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Loads contracts in bulk and returns the service object's CreateBulkResponse. Only the
     * external-user guard runs here; no permission list is checked in this bean. The method
     * declares only AxisFault, so each branch reports through an AxisFault or through
     * ContractLockFault. Every branch marks the container transaction rollback-only, so a failure
     * anywhere in the batch ends the whole transaction in rollback.
     */
    public CreateBulkResponse bulkLoadContract(IUserInfo uc,
            BulkLoadContractData data) throws AxisFault {
        try {

            // Opened inside the try so that the finally block closes it on every path, including
            // when begin fails.
            m_connectionMgr.begin("");

            // Rejects external users before any data is touched. The localized text is given to
            // the checker to use for its failure.
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The whole batch is handed to the service object in one call, inside a single
            // connection scope and transaction.
            return m_contractServicesSO.bulkLoadContract(uc, data);

        } catch (AxisFault e) {
            // Faults already of AxisFault type pass through unchanged. This branch has to stay
            // first so they are not rewrapped by the Throwable branch at the end.
            m_sessionContext.setRollbackOnly();
            throw e;
        } catch (DataValidationException e) {
            // Each checked exception type gets its own localized log line, but the client receives
            // only the exception's own message inside a plain AxisFault.
            m_log
                    .error(
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.dataValidationException",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (ValidationException e) {
            m_log
                    .error(
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.validationExceptionOccured",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.createExceptionOccured", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (UpdateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.updateExceptionOccured", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.objectNotFound", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (ContractManagerException e) {
            m_log
                    .error(
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.contractManagerException",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (DuplicateKeyException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.duplicateKeyException", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(e.getMessage());
        } catch (LockException e) {
            // The lock message has no contract id appended, unlike the single-contract methods,
            // and it is sent as ContractLockFault rather than a plain AxisFault.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (PluginException e) {
            // The exception's message is first looked up as a resource key in the caller's locale.
            // If the lookup returns null, the raw message is used instead, so a message that is
            // not a key passes through unchanged. The warning is logged without the stack trace.
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(msg);
        } catch (Throwable e) {
            // Worked example: a NullPointerException with no message takes the unknown-error text,
            // and the fault then reads the "error attempting bulk load" prefix followed by that
            // text. A cause with message "x" yields the prefix followed directly by "x".
            String msg = e.getMessage();
            if (msg == null) {
                msg = ResourceManager.getString(
                        "error.kmgr.webService.unknownErrorWhileBulkLoadContract",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            }
            msg = ResourceManager.getString(
                    "error.kmgr.webService.errorAttemptingToBulkLoadContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + msg;
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new AxisFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Creates a filed contract and returns the service object's String result. Guards run in
     * order: external users are rejected, the global CONTRACTS_FILED_CREATE permission is
     * required, and, when a template id resolves, that template must exist and be readable by the
     * caller. A null contract class is passed on to the service. Every branch marks rollback-only.
     * Creation failures become CreateFault, validation failures DataValidationFault, and anything
     * else a SystemFault with a generic localized text.
     */
    public String createFiledContract(IUserInfo uc, CreateFiledContractData data)
            throws AuthorizationFault, CreateFault, SystemFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Runs before any permission check, so an external user is refused even if they hold
            // the creation permission.
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // No id is appended, because the check that follows is a user-level permission, not
            // one on an object.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingFiledContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check permissions */
            PermissionChecker.checkPermission(uc,
                    PermissionEnum.CONTRACTS_FILED_CREATE, errMsg);

            /* Extract template name and check for permissions read */
            String templateId = ContractServicesSO.getTemplateId(data
                    .getTemplateReference());
            // When getTemplateId yields null, both the existence check and the template permission
            // check are skipped, and creation goes ahead without template checks.
            if (templateId != null) {

                // getContractTemplate is called only for its FindException; the returned template
                // is discarded.
                try {
                    /* Validate Contract Template */
                    m_contractTemplateBO.getContractTemplate(templateId);

                } catch (FindException ex) {
                    // Example: if template id T9 is not found, a ValidationException is built
                    // whose text is the formatted not-found message containing T9. The
                    // ValidationException branch below catches it and sends it as
                    // DataValidationFault.
                    throw new ValidationException(ResourceManager
                            .getFormattedString(
                                    "error.kmgr.webService.contractTemplateNotFound",
                                    new Object[] { templateId }, I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }

                // Only needed when a template is named, so it is built inside the branch.
                String errMsgTempl = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForGivenContractTemplate",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()));

                PermissionEnum[] permissions = { PermissionEnum.CONTRACT_TEMPLATE_READ };

                // Object-level read check on the template itself, separate from the user-level
                // creation permission checked above.
                PermissionChecker.checkPermissions(uc, templateId,
                        AuthorizableObjectsEnum.CONTRACT_TEMPLATE, permissions,
                        errMsgTempl);
            }

            // Always null at this point, so the service object receives no contract class from
            // this entry point.
            String contractClass = null;

            return m_contractServicesSO.createFiledContract(uc, data,
                    contractClass);

        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ValidationException e) {
            // Logged without the stack trace. The fault text is the exception's message,
            // unchanged.
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (CreateException e) {
            // The cause's stack goes to the log. The client gets only the exception's message as a
            // CreateFault.
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(e.getMessage());
        } catch (PluginException e) {
            // Same key-or-raw-text resolution as in bulkLoadContract, but reported as CreateFault.
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            // The client receives only the generic localized text. The cause's message and stack
            // stay in the log.
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())));
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Creates an authored contract and returns CreateAuthResponse. Besides rejecting external
     * users, it requires CONTRACTS_AUTHORED_CREATE and CONTRACT_TEMPLATE_READ as user-level
     * permissions. Then, if a template id resolves, the template must exist and the caller must be
     * able to read that specific template. CreateException maps to AuthoredContractCreationFault
     * rather than CreateFault, while PluginException still maps to CreateFault.
     */
    public CreateAuthResponse createAuthoredContract(IUserInfo uc,
            CreateAuthoredContractData data) throws AuthorizationFault,
            CreateFault, AuthoredContractCreationFault, SystemFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingAuthoredContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check permissions "create authored contract" and "read templates" */
            PermissionEnum[] permissionList = {
                    PermissionEnum.CONTRACTS_AUTHORED_CREATE,
                    PermissionEnum.CONTRACT_TEMPLATE_READ };
            // This overload takes no object id, so both permissions are checked at user level.
            // When a template is named, CONTRACT_TEMPLATE_READ is therefore checked twice: once
            // here and once on the template object below.
            PermissionChecker.checkPermissions(uc, permissionList, errMsg);

            /* Extract template name and check for permissions read */
            String errMsgTempl = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForGivenContractTemplate",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            // Built before the template id is known. It is used only if the id below is non-null.
            PermissionEnum[] permissions = { PermissionEnum.CONTRACT_TEMPLATE_READ };

            // Resolved after the user-level checks, so a caller lacking them fails before any
            // template lookup.
            String templateId = ContractServicesSO.getTemplateId(data
                    .getTemplateReference());

            if (templateId != null) {

                try {
                    /* Validate Contract Template */
                    m_contractTemplateBO.getContractTemplate(templateId);

                } catch (FindException ex) {
                    // A missing template is reported as a data problem: the formatted text with
                    // the id is caught by the ValidationException branch and sent as
                    // DataValidationFault.
                    throw new ValidationException(ResourceManager
                            .getFormattedString(
                                    "error.kmgr.webService.contractTemplateNotFound",
                                    new Object[] { templateId }, I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }

                // A failure here uses the template-specific message built above. The
                // AuthorizationFault branch marks rollback-only like the other branches.
                PermissionChecker.checkPermissions(uc, templateId,
                        AuthorizableObjectsEnum.CONTRACT_TEMPLATE, permissions,
                        errMsgTempl);
            }

            return m_contractServicesSO.createAuthoredContract(uc, data);

        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Authored creation failures get a dedicated fault type carrying the exception's
            // message, unlike the filed and quote creators.
            throw new AuthoredContractCreationFault(e.getMessage());

        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (PluginException e) {
            // The message is tried as a resource key first. A null lookup falls back to the raw
            // message, and the result is sent as CreateFault.
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Only the generic localized creation text is sent. The cause's details stay in the
            // log.
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())));
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Creates a quote after the same guard order as createFiledContract, but with
     * CONTRACTS_QUOTE_CREATE and a quote-specific external-user message. Unlike the contract
     * creators, its general failure branch sends a quote-specific text followed directly by the
     * cause's message. The log line for that branch still uses the generic contract-creation text.
     */
    public String createQuote(IUserInfo uc, CreateQuoteData data)
            throws AuthorizationFault, CreateFault, SystemFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // The external-user text here is the quote variant, so rejected external users see a
            // quote-specific message.
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateQuote",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingQuoteContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check permissions */
            PermissionChecker.checkPermission(uc,
                    PermissionEnum.CONTRACTS_QUOTE_CREATE, errMsg);

            /* Extract template name and check for permissions read */
            String templateId = ContractServicesSO.getTemplateId(data
                    .getTemplateReference());
            // A null template id skips both the existence check and the template read check.
            if (templateId != null) {

                try {
                    /* Check Contract Template */
                    m_contractTemplateBO.getContractTemplate(templateId);

                } catch (FindException ex) {
                    // Same translation as the other creators: a missing template becomes a
                    // ValidationException and leaves the method as DataValidationFault.
                    throw new ValidationException(ResourceManager
                            .getFormattedString(
                                    "error.kmgr.webService.contractTemplateNotFound",
                                    new Object[] { templateId }, I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }

                String errMsgTempl = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForGivenContractTemplate",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()));

                PermissionEnum[] permissions = { PermissionEnum.CONTRACT_TEMPLATE_READ };

                // Object-level read check on the named template, after the template was shown to
                // exist.
                PermissionChecker.checkPermissions(uc, templateId,
                        AuthorizableObjectsEnum.CONTRACT_TEMPLATE, permissions,
                        errMsgTempl);
            }

            // Reached only after all guards pass. The String result is returned as is.
            return m_contractServicesSO.createQuote(uc, data);

        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(e.getMessage());
        } catch (PluginException e) {
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // The fault text is the quote-specific prefix joined directly to the cause's message
            // with no separator; for a cause reading "bad", it ends in "bad".
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorWhileCreatingQuote", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Creates an amendment of an existing contract. After the external-user guard, two permission
     * checks run: the user-level CONTRACTS_AMENDMENT_CREATE, and CONTRACT_READ on the contract
     * being amended, whose message ends with that contract's id. The template checks use the
     * single-permission overload. Creation and general failures send the localized text, a comma,
     * and then the cause's message.
     */
    public String createAmendment(IUserInfo uc, CreateAmendmentData data)
            throws AuthorizationFault, CreateFault, SystemFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // Message for the user-level amendment permission; no id is needed.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingAmendment",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check permission to create amendment */
            PermissionChecker.checkPermission(uc,
                    PermissionEnum.CONTRACTS_AMENDMENT_CREATE, errMsg);

            // Ends with the source contract's id, because the next check runs on that contract
            // object.
            String errMsg1 = ResourceManager
                    .getString(
                            "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            /* Check for permissions to read the contract */
            PermissionChecker.checkPermission(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT,
                    PermissionEnum.CONTRACT_READ, errMsg1);

            // Built before the template id is resolved, even when no template is named.
            String errMsgTempl = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForGivenContractTemplate",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            // A null id skips the template checks, so an amendment can be created without a
            // template.
            String templateId = ContractServicesSO.getTemplateId(data
                    .getTemplateReference());

            if (templateId != null) {
                try {
                    /* Check if contract template exists */
                    m_contractTemplateBO.getContractTemplate(templateId);
                } catch (FindException ex) {
                    throw new ValidationException(ResourceManager
                            .getFormattedString(
                                    "error.kmgr.webService.contractTemplateNotFound",
                                    new Object[] { templateId }, I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }
                // Single-permission overload on the template object, equivalent to the one-element
                // arrays used by the other creators.
                PermissionChecker.checkPermission(uc, templateId,
                        AuthorizableObjectsEnum.CONTRACT_TEMPLATE,
                        PermissionEnum.CONTRACT_TEMPLATE_READ, errMsgTempl);
            }

            return m_contractServicesSO.createAmendment(uc, data);
        } catch (AuthorizationFault e) {
            // Rethrown without marking rollback-only; the other branches of this method do mark
            // it.
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Example: a CreateException with message "duplicate" yields the localized creation
            // text, a comma, then "duplicate".
            throw new CreateFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + "," + e.getMessage());
        } catch (PluginException e) {
            // A PluginException is resolved key-first with raw-text fallback and reported as
            // CreateFault, with no comma-joined prefix.
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Same comma-joined form as the CreateException branch, but sent as SystemFault.
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + "," + e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Creates a filed amendment for an existing contract. It checks the user-level
     * CONTRACTS_FILED_AMENDMENT_CREATE permission and CONTRACT_READ on the source contract. It
     * does no template validation and passes a null contract class to the service object. The
     * fault mapping matches createAmendment, except that an AuthorizationFault here also marks
     * rollback-only.
     */
    public String createFiledAmendmentContract(IUserInfo uc,
            CreateFiledAmendmentContractData data) throws AuthorizationFault,
            CreateFault, SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotCreateContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // User-level permission message without an id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingFiledAmendment",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check for permission to create amendment */
            PermissionChecker.checkPermission(uc,
                    PermissionEnum.CONTRACTS_FILED_AMENDMENT_CREATE, errMsg);

            // Appends the source contract id for the object-level read check.
            String errMsg1 = ResourceManager
                    .getString(
                            "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            /* Check for permissions to read the contract */
            PermissionChecker.checkPermission(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT,
                    PermissionEnum.CONTRACT_READ, errMsg1);

            // Always null, so the service object receives no contract class from this entry point.
            String contractClass = null;

            return m_contractServicesSO.createFiledAmendmentContract(uc, data,
                    contractClass);

        } catch (AuthorizationFault e) {
            // Unlike createAmendment, a failed permission check here also marks rollback-only.
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // The localized creation text, a comma and the cause's message are sent as
            // CreateFault.
            throw new CreateFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + "," + e.getMessage());
        } catch (PluginException e) {
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + "," + e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Searches contracts for internal callers. External users are detected through UserManagerBO
     * by user id and refused with an AuthorizationFault built here. Each term named in the
     * criteria is then resolved to a definition id, and the caller must be able to read every one
     * of them; the first unknown or unreadable term ends the search. The call only reads, so no
     * branch marks rollback-only.
     */
    public SearchResponse search(IUserInfo uc, SearchData data)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // external users should not have permission to search contracts
            boolean isExternal = userManagerBO.isExternalUser(uc.getId());

            // The refusal is thrown directly here rather than delegated to PermissionChecker. The
            // AuthorizationFault branch below passes it on.
            if (isExternal) {
                String errorMsg = ResourceManager
                        .getString(
                                "error.kmgr.webService.searchNotAllowedForExternalUser",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()));
                throw new AuthorizationFault(errorMsg);
            }

            // The term checks are skipped when the criteria carry no terms object or an empty term
            // array.
            if (data.getTerms() != null
                    && (data.getTerms().getTerm().length > 0)) {

                // One message without a term name serves every term, so a failed check does not
                // say which term it was.
                String errMsgTerm = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForTerm",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()));
                String termId = null;
                // Checks the terms one at a time in order. The loop stops at the first failure, so
                // later terms are never resolved.
                for (int i = 0; i < data.getTerms().getTerm().length; i++) {

                    termId = m_termDefinitionServicesBO
                            .getIdByInternalName(data.getTerms().getTerm(i)
                                    .getName());
                    // A name with no definition throws ObjectNotFoundException with the name
                    // appended; for name "Payment", the text is the localized not-found message
                    // followed by Payment. The ObjectNotFoundException branch returns it as
                    // ObjectNotFoundFault.
                    if (termId == null) {
                        throw new ObjectNotFoundException(
                                ResourceManager
                                        .getString(
                                                "error.kmgr.webService.termNotFound",
                                                I18NUtil
                                                        .getLocaleById(uc
                                                                .getLanguageId()
                                                                .toString()))
                                        + data.getTerms().getTerm(i).getName());
                    }

                    // The check runs against the term definition object, not the contract, so
                    // term-level read rights govern which terms may appear in search criteria.
                    PermissionChecker.checkPermission(uc, termId,
                            AuthorizableObjectsEnum.TERM_DEFINITION,
                            PermissionEnum.TERM_DEFINITION_READ, errMsgTerm);
                }
            }

            // Reached only when the caller is internal and every term passed its check.
            return m_contractServicesSO.search(uc, data);

        } catch (AuthorizationFault e) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (SystemException se) {
            // SystemException is logged as an object and sent with its own text as SystemFault.
            m_log.error(se);
            throw new SystemFault(se.getMessage());
        } catch (ObjectNotFoundException e) {
            // Carries the text built in the loop, including the unknown term name.
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            throw new DataValidationFault(e.getMessage());
        } catch (Throwable e) {
            // Any other failure sends a generic localized search error; the cause stays in the
            // log.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredAttemptingSearchContracts",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Sets the internal party on a contract. The steps run in a fixed order: existence first, then
     * rejection of external users, then read, parties-read and parties-update on the contract. The
     * service is called with true as its third argument. SystemException and
     * ObjectNotFoundException are logged and returned with their own messages. Lock failures and
     * other errors get localized text ending in the contract id. Every branch marks rollback-only.
     */
    public void setInternalParty(IUserInfo uc, SetInternalPartyData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, data.getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotSetInternalPartyOnContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The contract id is appended to the permission message because the check is on that
            // contract.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForSettingInternalPartyForContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            // Read, parties-read and parties-update together; the same set guards the other party
            // and address changes in this bean.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            m_contractServicesSO.setInternalParty(uc, data, true);
        } catch (AuthorizationFault e) {
            // Marked rollback-only for consistency with the other write paths, although nothing
            // was written before the check.
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ValidationException e) {
            // The validation message is sent unchanged and is not logged.
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (SystemException e) {
            m_sessionContext.setRollbackOnly();
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } catch (LockException e) {
            // The localized lock text with the contract id appended goes both to the log and to
            // the ContractLockFault.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            m_log.error(e);
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (Throwable e) {
            // The general branch sends localized text and the contract id, without the cause's
            // message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToSetInternalParty",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Sets the external party on a contract with the same guard order and permissions as
     * setInternalParty, also passing true to the service. There is no separate SystemException
     * branch, so such failures reach the general branch. That branch's text adds the contract id,
     * a comma and the cause's message. Every branch marks rollback-only.
     */
    public void setExternalParty(IUserInfo uc, SetExternalPartyData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, data.getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotSetExternalPartyOnContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // Localized prefix plus the contract id, used only if the permission check fails.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForSettingExternalPartyForContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            // Same three permissions as setInternalParty, checked together on the contract.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            m_contractServicesSO.setExternalParty(uc, data, true);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (LockException e) {
            // The lock fault names the contract: for id 55, the message ends in 55.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (ValidationException e) {
            // The validation message is sent as is and is not logged.
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            m_log.error(e);
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (Throwable e) {
            // Example: id 55 and cause "x" give the localized prefix, "55", a comma and "x".
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredTryingToSetExternalParty",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + "," + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Adds an address to a contract, using the same guard order and the same three party
     * permissions as the party setters. Validation failures and missing objects send the
     * exception's own message. Lock failures name the contract. The general branch appends the id
     * and the cause's message with no separator between them. Every branch marks rollback-only.
     */
    public void addAddress(IUserInfo uc, AddAddressData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, data.getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotAddAddressToContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The permission message ends with the contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForAddingAddressesForContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            /* same permission for adding and removing addresses */
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // Reached only after the existence, external-user and permission checks have all
            // passed.
            m_contractServicesSO.addAddress(uc, data);
        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ObjectNotFoundException e) {
            // Logs only the message text; the client receives the same text as
            // ObjectNotFoundFault.
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (LockException le) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (ValidationException ee) {
            m_log.error(ee.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(ee.getMessage());
        } catch (Throwable ta) {
            // The prefix, the id and the cause's message are joined directly, so the id and the
            // cause text run together.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredTryingToAddAddressToContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + ta.getMessage();
            m_log.error(msg, ta);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Removes an address with the same guards and permissions as addAddress. The permission
     * message here carries no contract id. Every branch marks rollback-only. The general branch
     * joins the id and the cause's message with a comma and a space.
     */
    public void removeAddress(IUserInfo uc, RemoveAddressData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, data.getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotRemoveAddressFromContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // Unlike addAddress, no id is appended to this permission message.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForRemoveAddress",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // Delegates only after existence, external-user and permission checks all passed.
            m_contractServicesSO.removeAddress(uc, data);
        } catch (ObjectNotFoundException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (ValidationException e) {
            // The validation message is logged with its stack and sent unchanged as
            // DataValidationFault.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // Example: id 8 and cause "gone" give the prefix, "8, gone".
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToRemoveAddressFromContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + ", " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Adds an attachment to a contract. Internal users need read, attachments-read and
     * attachments-create on the contract. External users skip the permission check and instead
     * must hold a negotiation task for the contract, which checkContractInMyTasks verifies. No
     * existence check runs first. A missing task raises SystemException, which has no branch of
     * its own here, so it returns as SystemFault with the attachment text, the id and the cause's
     * message.
     */
    public void addAttachment(IUserInfo uc, AddAttachmentData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Built before the user type is known, but used only on the internal path.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForAddingAttachmentsForContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId();

            // The external flag comes from the caller's IUserInfo here, not from UserManagerBO as
            // in search.
            if (uc.isExternalUser() == false) {
                PermissionEnum[] permissions = {
                        PermissionEnum.CONTRACT_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_CREATE };

                PermissionChecker.checkPermissions(uc, data.getContractId(),
                        AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);
            } else {
                // For an external user this task lookup is the only guard: no permission list is
                // checked.
                checkContractInMyTasks(uc, data.getContractId());
            }

            // Both paths reach the same service call once their guard has passed.
            m_contractServicesSO.addAttachment(uc, data);
        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ValidationException e) {
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // Example: id 4 and cause "too large" give the prefix, "4 , too large".
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToAddAttachmentToContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Reads one attachment. Existence is checked first, then read and attachments-read on the
     * contract. There is no external-user branch, so external callers face the same permission
     * check as internal ones. The call only reads, so no branch marks rollback-only.
     */
    public GetAttachmentResponse getAttachment(IUserInfo uc,
            GetAttachmentData data) throws AuthorizationFault,
            ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, data
                    .getContractReference().getId());

            // The permission message carries no contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForReadAttachments",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_ATTACHMENTS_READ };

            // The contract id is taken from the reference inside the request data, the same id
            // that was used for the existence check.
            PermissionChecker.checkPermissions(uc, data.getContractReference()
                    .getId(), AuthorizableObjectsEnum.CONTRACT, permissions,
                    errMsg);

            return m_contractServicesSO.getAttachment(uc, data);

        } catch (AuthorizationFault e) {

            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (ObjectNotFoundException se) {
            // The not-found text from below is logged with its stack and sent unchanged.
            String msg = se.getMessage();
            m_log.error(msg, se);
            throw new ObjectNotFoundFault(msg);
        } catch (Throwable e) {
            // The id is read from the request again here. The fault text is the prefix, the id, "
            // , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToGetAttachmentFromContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractReference().getId() + " , "
                    + e.getMessage();
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Removes an attachment with the same internal/external split as addAttachment; internal users
     * need attachments-delete. Here a ValidationException maps to SystemFault rather than
     * DataValidationFault. ObjectNotFoundException has its own branch. Every branch marks
     * rollback-only.
     */
    public void removeAttachment(IUserInfo uc, RemoveAttachmentData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault {
        try {
            m_connectionMgr.begin("");

            // Internal callers take the permission check; external callers must hold a negotiation
            // task for the contract.
            if (uc.isExternalUser() == false) {
                // The message is built inside the branch, since only the internal path uses it.
                String errMsg = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForRemovingAttachmentsForContract",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()))
                        + data.getContractId();

                PermissionEnum[] permissions = {
                        PermissionEnum.CONTRACT_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_DELETE };

                PermissionChecker.checkPermissions(uc, data.getContractId(),
                        AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);
            } else {
                // A missing task raises SystemException, which falls to the general branch below
                // and is sent as SystemFault.
                checkContractInMyTasks(uc, data.getContractId());
            }

            m_contractServicesSO.removeAttachment(uc, data);
        } catch (ObjectNotFoundException se) {
            String msg = se.getMessage();
            m_log.error(msg, se);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (ValidationException e) {
            // The validation message is sent as a SystemFault, not a DataValidationFault, so
            // clients see a system error for invalid input here.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToRemoveAttachmentFromContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Updates an attachment with the same internal/external split as addAttachment; internal users
     * need attachments-update. Validation failures become DataValidationFault and lock failures
     * ContractLockFault. Any other failure, including a missing contract or task, becomes
     * SystemFault. Every branch marks rollback-only.
     */
    public void updateAttachment(IUserInfo uc, UpdateAttachmentData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            if (uc.isExternalUser() == false) {
                // Only the internal path uses this message, so it is built inside the branch.
                String errMsg = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForUpdatingAttachmentsForContract",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()))
                        + data.getContractId();

                // Read, attachments-read and attachments-update, all required on the contract.
                PermissionEnum[] permissions = {
                        PermissionEnum.CONTRACT_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_READ,
                        PermissionEnum.CONTRACT_ATTACHMENTS_UPDATE };

                PermissionChecker.checkPermissions(uc, data.getContractId(),
                        AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);
            } else {
                // External callers need a negotiation task for the contract instead of
                // permissions.
                checkContractInMyTasks(uc, data.getContractId());
            }

            m_contractServicesSO.updateAttachment(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);

        } catch (ValidationException e) {
            // The validation text is logged with its stack and sent as is.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToUpdateAttachmentInContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Adds a comment to a contract. Internal users need only CONTRACT_READ, and external users
     * need a negotiation task for the contract. Only AuthorizationFault and LockException have
     * branches of their own, so a missing contract or invalid input surfaces as SystemFault with
     * the comment text, the id and the cause's message. Every branch marks rollback-only.
     */
    public void addComment(IUserInfo uc, AddCommentData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault {
        try {
            m_connectionMgr.begin("");

            if (uc.isExternalUser() == false) {

                // Built inside the internal branch, since only the permission check uses it.
                String errMsg = ResourceManager
                        .getString(
                                "error.kmgr.webService.permissionCheckFailedForAddCommentsForContract",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()))
                        + data.getContractId();

                // Read access alone suffices; no comment-specific permission is checked here.
                PermissionEnum[] permissions = { PermissionEnum.CONTRACT_READ };

                PermissionChecker.checkPermissions(uc, data.getContractId(),
                        AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            } else {
                // An external user without a task gets a SystemException, which reaches the
                // general branch.
                checkContractInMyTasks(uc, data.getContractId());
            }

            m_contractServicesSO.addComment(uc, data);
        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // Example: id 3 and cause "empty" give the prefix, "3 , empty".
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToCommentToContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Reads comments after checking CONTRACT_READ on the referenced contract. The authorization
     * branch marks rollback-only although the call only reads. Every other failure, including a
     * missing contract, becomes SystemFault and is not marked.
     */
    public GetCommentResponse getComment(IUserInfo uc, GetCommentData data)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The prefix is followed directly by the referenced contract's id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForGetCommentForContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractReference().getId();

            PermissionEnum[] permissions = { PermissionEnum.CONTRACT_READ };

            PermissionChecker.checkPermissions(uc, data.getContractReference()
                    .getId(), AuthorizableObjectsEnum.CONTRACT, permissions,
                    errMsg);

            return m_contractServicesSO.getComment(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (Throwable e) {
            // The id comes from the request's contract reference. The fault text is the prefix,
            // the id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToGetCommentFromContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractReference().getId() + " , "
                    + e.getMessage();
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Adds a term to a contract. After rejecting external users and requiring read, terms-read and
     * terms-create on the contract, it resolves the term name to a definition id and requires
     * TERM_DEFINITION_READ on that definition. A duplicate becomes DuplicateNameFault naming the
     * term. An unknown name becomes ObjectNotFoundFault wrapping the exception itself, and that
     * branch does not mark rollback-only.
     */
    public void addTerm(IUserInfo uc, AddTermData data)
            throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault,
            ContractLockFault, DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // External users may not add terms
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotAddTermToContract",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The contract-level permission message carries no id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForAddTerms",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            // All three permissions are checked together on the contract before the term is looked
            // up.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_TERMS_READ,
                    PermissionEnum.CONTRACT_TERMS_CREATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // Check whether the term can be obtained, if so user must have
            // permission to read it.
            String errMsgTerm = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForTerm",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getTermName();
            // Lookup by internal name; a null id means no definition has that name. For an unknown
            // name "Foo", the exception text is the not-found message followed by Foo.
            String termId = m_termDefinitionServicesBO
                    .getIdByInternalName(data.getTermName());
            if (termId == null) {
                throw new ObjectNotFoundException(
                        ResourceManager.getString(
                                "error.kmgr.webService.termNotFound",
                                I18NUtil.getLocaleById(uc.getLanguageId()
                                        .toString()))
                                + data.getTermName());
            }
            // The check is on the term definition object, so adding a term also requires read
            // rights on its definition. The message built above ends with the term name.
            PermissionChecker.checkPermission(uc, termId,
                    AuthorizableObjectsEnum.TERM_DEFINITION,
                    PermissionEnum.TERM_DEFINITION_READ, errMsgTerm);

            m_contractServicesSO.addTerm(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            // The exception object itself is passed to the fault, and this branch does not mark
            // rollback-only.
            throw new ObjectNotFoundFault(e);
        } catch (DuplicateKeyException e) {
            m_sessionContext.setRollbackOnly();
            // The term name fills the first argument of the formatted message and three empty
            // strings fill the rest.
            throw new DuplicateNameFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.termAlreadyExistsInContract", data
                                            .getTermName(), "", "", "", I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
        } catch (ValidationException e) {
            // The validation message is sent unchanged.
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (LockException e) {
            // The localized lock text with the contract id is logged and sent.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the contract id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToAddTermToContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Removes a term. No guards run in this bean. The try block calls only begin and the service
     * object, so the AuthorizationFault caught below can only come from them. An
     * ObjectNotFoundException is reported as an invalid term name built from data.getTermName(),
     * not from the exception's message. Every branch marks rollback-only.
     */
    public void removeTerm(IUserInfo uc, RemoveTermData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            IllegalOperationFault, DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The single call inside the connection scope; every check happens in the service
            // object.
            m_contractServicesSO.removeTerm(uc, data);
        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ValidationException e) {
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            // The term name fills the first argument and three empty strings fill the rest, so the
            // client sees which name was not valid.
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.termNameIsNotValid",
                                    data.getTermName(),
                                    "",
                                    "",
                                    "",
                                    I18NUtil.getLocaleById(uc.getLanguageId()
                                            .toString())));
        } catch (LockException e) {
            // The localized lock text with the contract id is logged and sent as
            // ContractLockFault.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the contract id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToRemoveTermFromContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Updates one term, with no guards in this bean; all checks rest with the service object. An
     * ObjectNotFoundException is reported as an invalid term name from the request. Validation
     * failures pass their text through, and lock failures name the contract. Every branch marks
     * rollback-only.
     */
    public void updateTerm(IUserInfo uc, UpdateTermData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // Only begin and this call sit in the try, so every fault below comes from one of
            // them.
            m_contractServicesSO.updateTerm(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            // Formatted from data.getTermName(); the exception's own message is dropped.
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.termNameIsNotValid",
                                    data.getTermName(),
                                    "",
                                    "",
                                    "",
                                    I18NUtil.getLocaleById(uc.getLanguageId()
                                            .toString())));
        } catch (ValidationException e) {
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the contract id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToUpdateTermInContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Updates several terms in one call, again with no guards in this bean. Unlike updateTerm, an
     * ObjectNotFoundException is sent with its own message, since the request carries no single
     * term name to report. Every branch marks rollback-only. The general branch reuses
     * updateTerm's message key.
     */
    public void updateTerms(IUserInfo uc, UpdateTermsData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The batch is handled by one service call inside one connection scope and
            // transaction.
            m_contractServicesSO.updateTerms(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            // Sends the exception's own text as ObjectNotFoundFault.
            throw new ObjectNotFoundFault(e.getMessage());
        } catch (ValidationException e) {
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (LockException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            // Same message key as updateTerm. The text is the prefix, the contract id, " , " and
            // the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToUpdateTermInContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Reads one term after checking read and terms-read on the referenced contract. Any
     * ObjectNotFoundException raised in the try is reported as an invalid term name from
     * data.getTermName(). Both failure branches mark rollback-only although nothing is written.
     */
    public GetTermResponse getTerm(IUserInfo uc, GetTermData data)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The permission message carries no contract id.
            String errMsg = ResourceManager.getString(
                    "error.kmgr.webService.permissionCheckFailedForReadTerms",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));

            PermissionEnum[] permissions = { PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_TERMS_READ };

            // The contract id comes from the request's contract reference.
            PermissionChecker.checkPermissions(uc, data.getContractReference()
                    .getId(), AuthorizableObjectsEnum.CONTRACT, permissions,
                    errMsg);

            return m_contractServicesSO.getTerm(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            // The term name fills the first argument; the exception's message is dropped.
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.termNameIsNotValid",
                                    data.getTermName(),
                                    "",
                                    "",
                                    "",
                                    I18NUtil.getLocaleById(uc.getLanguageId()
                                            .toString())));
        } catch (Throwable e) {
            // The fault text is the prefix, the reference id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToGetTermInContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractReference().getId() + " , "
                    + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Updates a custom property after checking read and header-update on the contract, the same
     * pair updateProperties needs. Unknown objects are reported as an invalid property name from
     * data.getName(). In the general branch the log gets the localized text with the id and the
     * cause, but the fault carries only the cause's message. Every branch marks rollback-only.
     */
    public void updateCustomProperty(IUserInfo uc, UpdateCustomPropertyData data)
            throws AuthorizationFault, ObjectNotFoundFault, ContractLockFault,
            SystemFault, DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // The permission message carries no contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForUpdateCustomProperties",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_HEADER_UPDATE };

            PermissionChecker.checkPermissions(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            m_contractServicesSO.updateCustomProperty(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            m_sessionContext.setRollbackOnly();
            // The property name fills the first argument and three empty strings fill the rest.
            throw new ObjectNotFoundFault(
                    I18NUtil
                            .getFormattedMessage(
                                    "error.kmgr.webService.customPropertyNameIsNotValid",
                                    data.getName(),
                                    "",
                                    "",
                                    "",
                                    I18NUtil.getLocaleById(uc.getLanguageId()
                                            .toString())));
        } catch (ValidationException e) {
            // The validation text is logged with its stack and sent unchanged.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (LockException e) {
            // The localized lock text with the contract id is logged and sent.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (Throwable e) {
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToUpdateCustomPropertyIncontract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + data.getContractId() + " , " + e.getMessage();

            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            // The fault text is only the cause's message; the composed localized text above goes
            // to the log alone.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Executes a filed contract; only CONTRACT_EXECUTE_PERFORM on the contract is checked.
     * DataValidationException gets its own branch. LockException does not, so although
     * ContractLockFault is declared, a lock failure reaches the general branch and returns as
     * SystemFault with the update text, the id and the cause's message. Every branch marks
     * rollback-only.
     */
    public void executeFiledContract(IUserInfo uc,
            ExecuteNonauthoredContractData data) throws ObjectNotFoundFault,
            AuthorizationFault, ContractLockFault, SystemFault,
            DataValidationFault, InvalidDateRangeFault {
        try {
            m_connectionMgr.begin("");

            // The permission message carries no contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedToExecuteFiledContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            // The single-permission overload on the contract object; no read permission is
            // required alongside it.
            PermissionChecker
                    .checkPermission(uc, data.getContractId(),
                            AuthorizableObjectsEnum.CONTRACT,
                            PermissionEnum.CONTRACT_EXECUTE_PERFORM, errMsg);

            m_contractServicesSO.executeFiledContract(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            // The not-found text is the update prefix and the id, without the exception's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (DataValidationException e) {
            // The data validation text is logged with its stack and sent unchanged.
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Executes a quote contract with the same structure as executeFiledContract: one execute
     * permission on the contract and the same fault mapping. Only the permission message key and
     * the service method differ. Lock failures also fall to the general branch here.
     */
    public void executeQuoteContract(IUserInfo uc,
            ExecuteNonauthoredContractData data) throws ObjectNotFoundFault,
            AuthorizationFault, ContractLockFault, SystemFault,
            DataValidationFault, InvalidDateRangeFault {
        try {
            m_connectionMgr.begin("");

            // The quote-specific permission message, without a contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedToExecuteQuoteContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionChecker
                    .checkPermission(uc, data.getContractId(),
                            AuthorizableObjectsEnum.CONTRACT,
                            PermissionEnum.CONTRACT_EXECUTE_PERFORM, errMsg);
            m_contractServicesSO.executeQuoteContract(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            // The text is the update prefix plus the id, sent as ObjectNotFoundFault.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (DataValidationException e) {
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Executes an amendment contract. The request type here is ExecuteAuthoredContractData, unlike
     * the filed and quote variants. The checks and fault mapping match executeFiledContract: one
     * execute permission on the contract, DataValidationException handled on its own, and
     * everything else except not-found and authorization sent as SystemFault.
     */
    public void executeAmendmentContract(IUserInfo uc,
            ExecuteAuthoredContractData data) throws ObjectNotFoundFault,
            AuthorizationFault, ContractLockFault, SystemFault,
            DataValidationFault, InvalidDateRangeFault {
        try {
            m_connectionMgr.begin("");

            // The amendment-specific permission message, without a contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedToExecuteAmendmentContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionChecker
                    .checkPermission(uc, data.getContractId(),
                            AuthorizableObjectsEnum.CONTRACT,
                            PermissionEnum.CONTRACT_EXECUTE_PERFORM, errMsg);
            // Reached only when the caller holds the execute permission on this contract.
            m_contractServicesSO.executeAmendmentContract(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (DataValidationException e) {
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Executes a filed amendment with the same checks and fault mapping as executeFiledContract.
     * It even reuses that method's permission message key, so a refusal reads the same for both
     * operations.
     */
    public void executeFiledAmendmentContract(IUserInfo uc,
            ExecuteNonauthoredContractData data) throws ObjectNotFoundFault,
            AuthorizationFault, ContractLockFault, SystemFault,
            DataValidationFault, InvalidDateRangeFault {
        try {
            m_connectionMgr.begin("");

            // Same key as executeFiledContract, not an amendment-specific one.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedToExecuteFiledContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            PermissionChecker
                    .checkPermission(uc, data.getContractId(),
                            AuthorizableObjectsEnum.CONTRACT,
                            PermissionEnum.CONTRACT_EXECUTE_PERFORM, errMsg);

            // Delegates to the filed-amendment service method with the non-authored request data.
            m_contractServicesSO.executeFiledAmendmentContract(uc, data);
        } catch (AuthorizationFault authFault) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) authFault.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (DataValidationException e) {
            String msg = e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable e) {
            // The fault text is the prefix, the id, " , " and the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId() + " , " + e.getMessage();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Returns the contract's lines after checking read and lines-read on it. The permission
     * message here is a literal English string with the id appended, not a localized resource, so
     * its language does not follow the caller. The call only reads, so no branch marks
     * rollback-only.
     */
    public GetLinesResponse getLines(IUserInfo uc,
            ContractReference ref) throws ObjectNotFoundFault,
            AuthorizationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // Literal text; for id 12 it ends in "Id=12".
            String errMsg = "***Either contractId passed is INVALID or Permission check failed for Contract with Id="
                    + ref.getId();

            PermissionEnum[] permissionEnums = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_LINES_READ };

            PermissionChecker.checkPermissions(uc, ref.getId(),
                    AuthorizableObjectsEnum.CONTRACT, permissionEnums, errMsg);

            return m_contractServicesSO.getLines(uc, ref);
        } catch (AuthorizationFault e) {
            throw (AuthorizationFault) e.fillInStackTrace();
        } catch (ObjectNotFoundException e) {
            // The same localized retrieval text plus the id as the general branch, sent as
            // ObjectNotFoundFault.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        } catch (Throwable e) {
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + ref.getId();
            m_log.error(msg, e);
            // The cause's message stays in the log; the fault carries only the prefix and the id.
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Withdraws a contract and requires only CONTRACT_WITHDRAW_RESTORE_PERFORM on it. The messages
     * place the id between a leading space and a trailing ". ", so id 7 gives the prefix followed
     * by " 7. ". The authorization branch does not mark rollback-only; every other branch does.
     */
    public void withdrawContract(IUserInfo uc, WithdrawContractData data)
            throws ObjectNotFoundFault, AuthorizationFault, ContractLockFault,
            DataValidationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The id is framed by a space before it and ". " after it.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForWithdrawContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " " + data.getContractId() + ". ";

            // One permission covers withdrawal; no read permission is checked alongside it.
            PermissionChecker.checkPermission(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT,
                    PermissionEnum.CONTRACT_WITHDRAW_RESTORE_PERFORM, errMsg);

            m_contractServicesSO.withdrawContract(uc, data);
        } catch (ObjectNotFoundException e) {
            // The not-found text uses the same " id. " framing and omits the exception's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorWithdrawingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " " + data.getContractId() + ". ";
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(msg);
        } catch (AuthorizationFault authFault) {
            throw (AuthorizationFault) authFault.fillInStackTrace();

        } catch (LockException e) {
            // The localized lock text with the contract id appended directly, with no framing.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.unableToObtainLockForContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + data.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(msg);
        } catch (ValidationException ve) {
            // Example: id 7 and cause "closed" give the prefix, " 7 , closed".
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorWithdrawingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " "
                    + data.getContractId()
                    + " , "
                    + ve.getMessage();
            m_log.error(msg, ve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable te) {
            // Same composition as the validation branch, but sent as SystemFault.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorWithdrawingContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " "
                    + data.getContractId()
                    + " , "
                    + te.getMessage();
            m_log.error(msg, te);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Reads a contract's relationships with only CONTRACT_RELATIONSHIPS_READ checked;
     * CONTRACT_READ is not required. The call only reads, so no branch marks rollback-only.
     * Messages use the same " id. " framing as withdrawContract.
     */
    public GetRelationshipsResponse getRelationships(IUserInfo uc,
            GetRelationshipsData data) throws ObjectNotFoundFault,
            AuthorizationFault, SystemFault {
        try {
            m_connectionMgr.begin("");

            // The id is framed by a leading space and a trailing ". ".
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForRetrievingContractRelationships",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " " + data.getContractId() + ". ";
            PermissionChecker.checkPermission(uc, data.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT,
                    PermissionEnum.CONTRACT_RELATIONSHIPS_READ, errMsg);
            // The service result is returned directly once the single permission check passes.
            return m_contractServicesSO.getRelationships(uc, data);
        } catch (ObjectNotFoundException e) {
            // The not-found text is the prefix and the framed id, without the exception's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContractRelationships",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " " + data.getContractId() + ". ";
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        } catch (AuthorizationFault authFault) {
            throw (AuthorizationFault) authFault.fillInStackTrace();

        } catch (Throwable te) {
            // The fault text is the prefix, " ", the id, " , " and the cause's message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorRetrievingContractRelationships",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + " "
                    + data.getContractId() + " , " + te.getMessage();
            m_log.error(msg, te);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    // External users may only act on contracts they have a negotiation task for.
    private void checkContractInMyTasks(IUserInfo uc, String contractId) {

        // TaskManagerBO.getTaskId is called statically with the user id, the contract id and the
        // negotiation task type, and a null result means no such task. The method declares no
        // exceptions, so SystemException must be unchecked. Its callers have no SystemException
        // branch, so they send it through their general branch as SystemFault.
        if (TaskManagerBO.getTaskId(uc.getId(), contractId,
                TaskTypeEnum.NEGOTIATE_CONTRACT) == null) {

            // The localized message carries no contract id, so it does not name the contract that
            // was refused.
            throw new SystemException(
                    ResourceManager
                            .getString(
                                    "error.kmgr.webService.contractNotInMyTasksListForUser",
                                    I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
        }
    }

    /**
     * Container creation hook. There is nothing to set up, because all collaborators come from the
     * field initialisers.
     */
    public void ejbCreate() throws javax.ejb.CreateException {

    }

    /**
     * SessionBean callback left empty; each business method opens and closes its own connection
     * scope.
     */
    public void ejbActivate() {

    }

    /**
     * SessionBean callback left empty. The connection scope is opened and closed within each call
     * rather than held on the instance.
     */
    public void ejbPassivate() {

    }

    /**
     * SessionBean callback left empty; nothing here needs releasing when the instance is removed.
     */
    public void ejbRemove() {

    }

    /**
     * Under the EJB lifecycle the container calls this before any business method. The stored
     * context is what the failure branches use to mark rollback-only.
     */
    public void setSessionContext(SessionContext sessionContext) {
        m_sessionContext = sessionContext;

    }

    /**
     * A variant of createAuthoredContract that delegates to the service's SSO creation method. It
     * checks only CONTRACTS_AUTHORED_CREATE at user level, not CONTRACT_TEMPLATE_READ, before the
     * optional template existence and read checks. A PersistenceException becomes SystemFault with
     * a party-id lookup text and is not logged. The other branches match createAuthoredContract,
     * and every branch marks rollback-only.
     */
    public CreateAuthResponse createAuthoredContractWithSSO(IUserInfo uc,
            CreateAuthoredContractData data) throws AuthorizationFault,
            CreateFault, AuthoredContractCreationFault, SystemFault,
            DataValidationFault {
        try {
            m_connectionMgr.begin("");

            // Rejects external users before any permission or template check.
            PermissionChecker.checkExternalUser(uc, ResourceManager.getString(
                    "error.kmgr.webService.externalUserCannotCreateContract",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())));

            // The user-level permission message, without an id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForCreatingAuthoredContract",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            /* Check permissions "create authored contract" */
            PermissionChecker.checkPermission(uc,
                    PermissionEnum.CONTRACTS_AUTHORED_CREATE, errMsg);

            /* Extract template name and check for permissions read */
            String errMsgTempl = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForGivenContractTemplate",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()));

            // Read permission for the template object, used only if a template id resolves.
            PermissionEnum[] permissions = { PermissionEnum.CONTRACT_TEMPLATE_READ };

            // A null id skips both template checks.
            String templateId = ContractServicesSO.getTemplateId(data
                    .getTemplateReference());

            if (templateId != null) {

                try {
                    /* Validate Contract Template */
                    m_contractTemplateBO.getContractTemplate(templateId);

                } catch (FindException ex) {
                    // A missing template becomes a ValidationException carrying its id, which is
                    // sent as DataValidationFault below.
                    throw new ValidationException(ResourceManager
                            .getFormattedString(
                                    "error.kmgr.webService.contractTemplateNotFound",
                                    new Object[] { templateId }, I18NUtil
                                            .getLocaleById(uc.getLanguageId()
                                                    .toString())));
                }

                // Object-level read check on the named template.
                PermissionChecker.checkPermissions(uc, templateId,
                        AuthorizableObjectsEnum.CONTRACT_TEMPLATE, permissions,
                        errMsgTempl);
            }

            // Reached only after the external, creation-permission and optional template checks.
            return m_contractServicesSO.createAuthoredContractWithSSO(uc, data);

        } catch (AuthorizationFault e) {
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) e.fillInStackTrace();

        } catch (CreateException e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Dedicated authored-creation fault with the exception's message.
            throw new AuthoredContractCreationFault(e.getMessage());
        } catch (ValidationException e) {
            m_log.error(e.getMessage());
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        } catch (PersistenceException pe) {
            m_sessionContext.setRollbackOnly();
            // The fault text is only the localized party-id text; the persistence cause is neither
            // logged nor forwarded.
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorWhileGettingPartyId", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())));
        } catch (PluginException e) {
            // Key-first resolution with raw-text fallback, reported as CreateFault.
            String msg = ResourceManager.getString(e.getMessage(), I18NUtil
                    .getLocaleById(uc.getLanguageId().toString()));
            msg = (msg == null) ? e.getMessage() : msg;
            m_log.warn(msg);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(msg);
        } catch (Throwable e) {
            m_log.error(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())), e);
            m_sessionContext.setRollbackOnly();
            // Only the generic localized creation text is sent.
            throw new SystemFault(ResourceManager.getString(
                    "error.kmgr.webService.errorCreatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString())));
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Returns user permissions from the service object with no checks in this bean. Authorization
     * decisions made below arrive as AuthorizationException and are turned into
     * AuthorizationFault. The response is assigned inside the try and returned after finally;
     * every catch throws, so the return runs only on success. The call only reads, so no branch
     * marks rollback-only.
     */
    public ReadUserPermissionsResponse readUserPermissions(IUserInfo uc,
            ReadUserPermissionsData rupd) throws AuthorizationFault,
            SystemFault, ObjectNotFoundFault, AuthenticationFault {
        ReadUserPermissionsResponse readUserPermissionsResponse;

        try {

            m_connectionMgr.begin("");

            // The only call in the try besides begin, so every branch below handles its failures.
            readUserPermissionsResponse = m_contractServicesSO
                    .readUserPermissions(uc, rupd);

        } catch (AuthorizationException ae) {
            // The exception object is logged without a separate message, and its text becomes the
            // fault text.
            m_log.error(ae);
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            // Any other failure is sent with its raw message as SystemFault.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

        // Definitely assigned here, because every catch branch above ends in a throw.
        return readUserPermissionsResponse;
    }

    /**
     * The reverse query of readUserPermissions, with the same structure: no checks here, the same
     * four-way fault mapping and no rollback marking. The local response is returned only when the
     * service call succeeded.
     */
    public ReadPermissionUsersResponse readPermissionUsers(IUserInfo uc,
            ReadPermissionUsersData rpud) throws AuthorizationFault,
            SystemFault, ObjectNotFoundFault, AuthenticationFault {
        ReadPermissionUsersResponse readPermissionUsersResponse;

        try {

            m_connectionMgr.begin("");

            // The only service call; authorization is decided below.
            readPermissionUsersResponse = m_contractServicesSO
                    .readPermissionUsers(uc, rpud);

        } catch (AuthorizationException ae) {
            m_log.error(ae);
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

        // Reached only on success, since all catch branches throw.
        return readPermissionUsersResponse;
    }

    /**
     * Grants permissions through the service object, with no checks in this bean. Each branch logs
     * the exception object, marks rollback-only and sends the exception's message: authorization
     * to AuthorizationFault, persistence and anything unexpected to SystemFault, not-found to
     * ObjectNotFoundFault, data validation to DataValidationFault.
     */
    public void addUserPermissions(IUserInfo uc,
            AddUserPermissionsData addUserPermissionsData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault, DataValidationFault {
        try {

            m_connectionMgr.begin("");

            // The only service call inside the connection scope.
            m_contractServicesSO.addUserPermissions(uc,
                    addUserPermissionsData);
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            // Rollback is marked before the fault is thrown, as in every branch of this method.
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (DataValidationException dve) {
            m_log.error(dve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(dve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            m_sessionContext.setRollbackOnly();
            // The raw message is sent; it may be empty of context, since no localized prefix is
            // added.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * The counterpart of addUserPermissions, keyed the other way round, with identical fault
     * mapping. Every branch marks rollback-only.
     */
    public void addPermissionUsers(IUserInfo uc,
            AddPermissionUsersData addPermissionUsersData)
            throws AuthenticationFault, AuthorizationFault, SystemFault,
            ObjectNotFoundFault, DataValidationFault {
        try {

            m_connectionMgr.begin("");

            // Delegates the whole change in one call; no checks are made here.
            m_contractServicesSO.addPermissionUsers(uc,
                    addPermissionUsersData);
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (DataValidationException dve) {
            m_log.error(dve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(dve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Revokes permissions through the service object. The structure and mapping are identical to
     * addUserPermissions, including rollback marking on every branch.
     */
    public void removeUserPermissions(IUserInfo uc,
            RemoveUserPermissionsData removeUserPermissionsData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault, DataValidationFault {
        try {

            m_connectionMgr.begin("");

            // The only service call; its failures drive the branches below.
            m_contractServicesSO.removeUserPermissions(uc,
                    removeUserPermissionsData);
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (DataValidationException dve) {
            m_log.error(dve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(dve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * The reverse-keyed revocation, with the same mapping and rollback marking as
     * removeUserPermissions.
     */
    public void removePermissionUsers(IUserInfo uc,
            RemovePermissionUsersData removePermissionUsersData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault, DataValidationFault {
        try {

            m_connectionMgr.begin("");

            // Single delegated call inside the connection scope.
            m_contractServicesSO.removePermissionUsers(uc,
                    removePermissionUsersData);
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (DataValidationException dve) {
            m_log.error(dve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(dve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Returns a language's contract content wrapped in a new GetLanguageResponse. Faults from
     * below are not rethrown as they are but rebuilt from their fault string, so each new fault's
     * stack starts here. FindException becomes ObjectNotFoundFault and IllegalArgumentException
     * becomes DataValidationFault. The call only reads, so no branch marks rollback-only.
     */
    public GetLanguageResponse getLanguage(IUserInfo uc,
            LanguageReference languageReference) throws AuthorizationFault,
            SystemFault, ObjectNotFoundFault, AuthenticationFault,
            DataValidationFault {
        // Created before the try and filled only on success. If the service call fails, the fault
        // is thrown and the empty response is discarded.
        GetLanguageResponse getLanguageResponse = new GetLanguageResponse();
        try {
            m_connectionMgr.begin("");
            ContractLanguageContent contractLanguageContent = m_contractServicesSO
                    .getLanguage(uc, languageReference);
            // The content object from the service is set as the response data.
            getLanguageResponse.setResponseData(contractLanguageContent);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            // Rebuilt from getFaultString; the original fault object is not rethrown.
            throw new AuthorizationFault(af.getFaultString());
        } catch (AuthenticationFault afe) {
            m_log.error(afe);
            throw new AuthenticationFault(afe.getFaultString());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            // Both the exception and the fault form of not-found arrive here as a fresh
            // ObjectNotFoundFault.
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (ObjectNotFoundFault e) {
            m_log.error(e);
            throw new ObjectNotFoundFault(e.getFaultString());
        } catch (FindException fe) {
            m_log.error(fe);
            // A failed lookup is reported as not-found, not as a system error.
            throw new ObjectNotFoundFault(fe.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            throw new SystemFault(pe.getMessage());
        } catch (IllegalArgumentException bve) {
            m_log.error(bve);
            // An IllegalArgumentException is treated as bad input and sent as DataValidationFault
            // with its message.
            throw new DataValidationFault(bve.getMessage());
        } catch (SystemFault sfe) {
            m_log.error(sfe);
            throw new SystemFault(sfe.getFaultString());
        } catch (Throwable e) {
            m_log.error(e);
            // Anything else becomes SystemFault with the raw message.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

        // Returned only after a successful service call.
        return getLanguageResponse;

    }

    /**
     * Returns the attachments matching the search data. The array is held in a local and wrapped
     * into the response only after the finally block. A SystemFault is rebuilt from getMessage
     * here, unlike getLanguage, which uses getFaultString. The call only reads, so no branch marks
     * rollback-only.
     */
    public SearchAttachmentsResponse searchAttachments(IUserInfo uc,
            SearchAttachmentsData searchAttachmentsData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault {

        SearchAttachmentsResponse searchAttachmentsResponse = new SearchAttachmentsResponse();

        // Assigned only on success. Every catch throws, so a null here reaches the response only
        // if the service returned null.
        Attachment[] attachments = null;

        try {

            m_connectionMgr.begin("");
            // Calls getAttachments on the service, not a method named after the search.
            attachments = m_contractServicesSO.getAttachments(uc,
                    searchAttachmentsData);

        } catch (AuthorizationFault af) {
            m_log.error(af);
            // Rebuilt from getFaultString, so the original fault's stack is not carried over.
            throw new AuthorizationFault(af.getFaultString());
        } catch (AuthenticationFault afe) {
            m_log.error(afe);
            throw new AuthenticationFault(afe.getFaultString());
        } catch (ObjectNotFoundFault onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getFaultString());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (FindException fe) {
            m_log.error(fe);
            // A failed lookup is sent as ObjectNotFoundFault.
            throw new ObjectNotFoundFault(fe.getMessage());
        } catch (SystemFault sfe) {
            m_log.error(sfe);
            throw new SystemFault(sfe.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

        // Filled after the scope closes; the array comes straight from the service.
        searchAttachmentsResponse.setResponseData(attachments);

        return searchAttachmentsResponse;
    }

    /**
     * Executes a contract, with every check left to the service object. The mapping is:
     * authorization exceptions and faults to AuthorizationFault, authentication to
     * AuthenticationFault, locks to ContractLockFault, DataValidationException and
     * WorkflowException both to DataValidationFault, and UpdateException and SystemException to
     * SystemFault. Every branch logs with the stack and marks rollback-only.
     */
    public void executeContract(IUserInfo uc,
            ExecuteContractData executeContractData) throws AuthorizationFault,
            AuthenticationFault, ContractLockFault, DataValidationFault,
            ObjectNotFoundFault, SystemFault {
        try {

            m_connectionMgr.begin("");
            // The only service call in the try; everything below translates its failures.
            m_contractServicesSO.executeContract(uc, executeContractData);

        } catch (AuthorizationException ae) {
            // An authorization exception from below is turned into a fault with the same text.
            m_log.error(ae.getMessage(), ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (AuthorizationFault af) {
            // An existing AuthorizationFault is rebuilt from its fault string rather than
            // rethrown.
            m_log.error(af.getFaultString(), af);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(af.getFaultString());
        } catch (AuthenticationException ae) {
            m_log.error(ae.getMessage(), ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthenticationFault(ae.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe.getMessage(), onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (LockException le) {
            m_log.error(le.getMessage(), le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (DataValidationException dve) {
            m_log.error(dve.getMessage(), dve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(dve.getMessage());
        } catch (WorkflowException le) {
            // A workflow failure is reported to the client as a data validation problem.
            m_log.error(le.getMessage(), le);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(le.getMessage());
        } catch (UpdateException ue) {
            m_log.error(ue.getMessage(), ue);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(ue.getMessage());
        } catch (SystemException se) {
            m_log.error(se.getMessage(), se);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(se.getMessage());
        } catch (Throwable te) {
            // Example: contract id 21 and cause "stuck" give the localized update prefix, "21 ,
            // stuck".
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + executeContractData.getContractId() + " , "
                    + te.getMessage();
            m_log.error(msg, te);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }

    }

    /**
     * Adds an attachment to a language entry of a contract, with all checks in the service object.
     * Authorization, lock, not-found, creation and validation failures each map to their own fault
     * type with the exception's text. The general branch uses the contract-update text with the id
     * and cause. Every branch marks rollback-only.
     */
    public void addAttachmentToLanguage(IUserInfo uc,
            AddAttachmentToLanguageData addAttachmentToLanguageData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault, ContractLockFault, CreateFault,
            DataValidationFault {
        try {

            m_connectionMgr.begin("");
            // Single delegated call inside the connection scope.
            m_contractServicesSO.addAttachmentToLanguage(uc,
                    addAttachmentToLanguageData);

        } catch (AuthorizationFault af) {
            // The fault is logged and then rebuilt from its fault string.
            m_log.error(af.getFaultString(), af);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(af.getFaultString());
        } catch (LockException le) {
            m_log.error(le.getMessage(), le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe.getMessage(), onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (CreateException ce) {
            m_log.error(ce.getMessage(), ce);
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(ce.getMessage());
        } catch (ValidationException ee) {

            // The validation text is logged with its stack and sent unchanged.
            String msg = ee.getMessage();
            m_log.error(msg, ee);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(msg);
        } catch (Throwable te) {
            // The fault text is the update prefix, the contract id, " , " and the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorUpdatingContract", I18NUtil
                            .getLocaleById(uc.getLanguageId().toString()))
                    + addAttachmentToLanguageData.getContractId() + " , "
                    + te.getMessage();
            m_log.error(msg, te);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Returns an attachment from a language entry. The result is initialised to null, assigned
     * only on success and returned after finally. Authorization faults are rebuilt from their
     * fault string. IllegalArgumentException becomes DataValidationFault. The call only reads, so
     * no branch marks rollback-only.
     */
    public GetAttachmentFromLanguageResponse getAttachmentFromLanguage(
            IUserInfo uc, GetAttachmentFromLanguageData getAttachmentFromLanguageData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault, DataValidationFault {
        GetAttachmentFromLanguageResponse getAttachmentFromLanguageResponse = null;
        try {
            m_connectionMgr.begin("");

            // The service returns the complete response object, which is passed back unchanged.
            getAttachmentFromLanguageResponse = m_contractServicesSO
                    .getAttachmentFromLanguage(uc, getAttachmentFromLanguageData);

        } catch (AuthorizationFault af) {
            m_log.error(af);
            throw new AuthorizationFault(af.getFaultString());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (IllegalArgumentException bve) {
            m_log.error(bve);
            // An IllegalArgumentException is reported as bad input with its own message.
            throw new DataValidationFault(bve.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }

        // Reached only when the service call returned, since every catch throws.
        return getAttachmentFromLanguageResponse;
    }
    
    /**
     * Deletes the contracts named in the Uuids list and returns the service object's response.
     * Only PersistenceException has its own branch. Every other failure, including any fault
     * raised below, becomes a SystemFault with its message, so the declared AuthorizationFault and
     * ObjectNotFoundFault never leave this method as such. Both branches mark rollback-only.
     */
    public DeleteContractsResponse deleteContracts(IUserInfo uc,
            Uuids contractIds) throws AuthorizationFault, SystemFault,
            ObjectNotFoundFault, AuthenticationFault {

        try {

            m_connectionMgr.begin("");
            // The result is returned from inside the try; finally still calls end before the value
            // reaches the caller.
            return m_contractServicesSO.deleteContracts(uc, contractIds);
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            // The persistence message is logged as an object and sent as SystemFault.
            throw new SystemFault(pe.getMessage());
        } catch (Throwable e) {
            m_log.error(e);
            m_sessionContext.setRollbackOnly();
            // Catches all other failures, including faults, and sends their raw message.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Changes the primary contact of a contract party. It uses the same guard order and
     * permissions as setInternalParty and passes true to the service. AuthorizationFault from the
     * checks and AuthorizationException from below both end as AuthorizationFault. The general
     * branch sends a localized text with the contract id. Every branch marks rollback-only.
     */
    public void updatePrimaryContact(IUserInfo uc,
            UpdatePrimaryContactData contactData) throws AuthorizationFault,
            SystemFault, ObjectNotFoundFault, ContractLockFault,
            DataValidationFault, AuthenticationFault {
        try {
            m_connectionMgr.begin("");
            m_log
                    .debug("ContractServicesEJB ::  ++++ updatePrimaryContact++++");
            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, contactData
                    .getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotSetPrimaryContactOfParty",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The prefix is followed directly by the contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForSettingPrimaryContactOfParty",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + contactData.getContractId();

            // Read, parties-read and parties-update, checked together on the contract.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc,
                    contactData.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // Reached only after existence, external-user and permission checks all passed.
            m_contractServicesSO.updatePrimaryContactParty(uc, contactData,
                    true);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            m_sessionContext.setRollbackOnly();
            // The fault from the check is logged and rethrown as the same object after
            // fillInStackTrace.
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (ValidationException bve) {
            m_log.error(bve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(bve.getMessage());
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            // A service-level authorization exception becomes a new fault carrying its text.
            throw new AuthorizationFault(ae.getMessage());
        } catch (LockException le) {
            m_log.error(le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (Throwable e) {
            // The fault text is the localized prefix and the contract id, without the cause's
            // message.
            String msg = ResourceManager
                    .getString(
                            "error.kmgr.webService.errorOccuredTryingToSetPrimaryContactOfParty",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + contactData.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Records a relationship between contracts. Existence and permissions are checked only for the
     * from contract: read, relationships-read and relationships-create. There is no external-user
     * guard. The general branch marks rollback-only and sends the raw message without logging it.
     */
    public void setContractsRelationship(IUserInfo uc,
            SetContractsRelationshipData relationshipdata)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            ContractLockFault, DataValidationFault, AuthenticationFault {
        try {
            m_connectionMgr.begin("");
            m_log
                    .debug("ContractServicesEJB ::  ++++ setContractsRelationship++++");

            // Built before the existence check, but used only if the permission check fails.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + relationshipdata.getFromContractId();

            // Call get before everything to check for validity of contract
            m_contractServicesSO.checkContractExists(uc, relationshipdata
                    .getFromContractId());

            // Three permissions, required together on the from contract.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_RELATIONSHIPS_READ,
                    PermissionEnum.CONTRACT_RELATIONSHIPS_CREATE };

            PermissionChecker.checkPermissions(uc,
                    relationshipdata.getFromContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // Delegates only after the from contract is known to exist and the permissions passed.
            m_contractServicesSO.setContractsRelationship(uc, relationshipdata);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (ValidationException bve) {
            m_log.error(bve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(bve.getMessage());
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (LockException le) {
            m_log.error(le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (Throwable e) {
            m_sessionContext.setRollbackOnly();
            // No log line is written in this branch, so only the client sees the cause's message.
            throw new SystemFault(e.getMessage());
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Removes parties from a contract and returns the service's RemovePartiesResponse. It uses the
     * same guard order and permissions as the other party changes and passes true to the service.
     * The general branch sends a localized delete-party text with the contract id. Every branch
     * marks rollback-only.
     */
    public RemovePartiesResponse removeParties(IUserInfo uc,
            RemovePartiesData removePartiesData) throws AuthorizationFault,
            SystemFault, ObjectNotFoundFault, ContractLockFault,
            DataValidationFault, AuthenticationFault {
        try {
            m_connectionMgr.begin("");
            m_log.debug("ContractServicesEJB ::  ++++ removeParties++++");

            // Call get before everything to check for validity of contract,
            // other exceptions will take over this onw in case say user does
            // not have permissions.
            m_contractServicesSO.checkContractExists(uc, removePartiesData
                    .getContractId());

            // Should not be an external user
            PermissionChecker
                    .checkExternalUser(
                            uc,
                            ResourceManager
                                    .getString(
                                            "error.kmgr.webService.externalUserCannotDeleteParty",
                                            I18NUtil.getLocaleById(uc
                                                    .getLanguageId()
                                                    .toString())));

            // The prefix is followed directly by the contract id.
            String errMsg = ResourceManager
                    .getString(
                            "error.kmgr.webService.permissionCheckFailedForDeletingParty",
                            I18NUtil.getLocaleById(uc.getLanguageId()
                                    .toString()))
                    + removePartiesData.getContractId();

            // The same three party permissions as setInternalParty, checked on the contract.
            PermissionEnum[] permissions = {
                    PermissionEnum.CONTRACT_READ,
                    PermissionEnum.CONTRACT_PARTIES_READ,
                    PermissionEnum.CONTRACT_PARTIES_UPDATE };

            PermissionChecker.checkPermissions(uc,
                    removePartiesData.getContractId(),
                    AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);

            // The result is returned from inside the try; finally still closes the scope first.
            return m_contractServicesSO.removeParties(uc, removePartiesData,
                    true);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (ValidationException bve) {
            m_log.error(bve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(bve.getMessage());
        } catch (AuthorizationException ae) {
            m_log.error(ae);
            m_sessionContext.setRollbackOnly();
            throw new AuthorizationFault(ae.getMessage());
        } catch (LockException le) {
            m_log.error(le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (Throwable e) {
            // The fault text is the prefix and the contract id, without the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredTryingToDeleteParty",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + removePartiesData.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Deletes every line of a contract, with all checks left to the service object.
     * SystemException is caught ahead of Throwable and sent with its own message. Other unexpected
     * failures send a localized delete-lines text with the contract id. Every branch marks
     * rollback-only.
     */
    public void deleteAllLines(IUserInfo uc, DeleteAllLinesData deleteAllLinesData)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            ContractLockFault, AuthenticationFault, DataValidationFault {
        try {

            m_connectionMgr.begin("");
            m_log.debug("ContractServicesEJB ::  ++++ deleteAllLines++++");

            // The only service call inside the connection scope.
            m_contractServicesSO.deleteAllLines(uc, deleteAllLinesData);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (ValidationException bve) {
            m_log.error(bve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(bve.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (LockException le) {
            m_log.error(le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (SystemException se) {
            // Logged with its stack; the raw message becomes the fault text.
            m_log.error(se.getMessage(), se);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(se.getMessage());
        } catch (Throwable e) {
            // The fault text is the prefix and the contract id, without the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredTryingToDeleteLines",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + deleteAllLinesData.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Adds lines to a contract and returns the service's AddLinesResponse. The structure and fault
     * mapping are identical to deleteAllLines, with no checks in this bean. Every branch marks
     * rollback-only.
     */
    public AddLinesResponse addLines(IUserInfo uc,
            AddLinesData addLinesData) throws AuthorizationFault, SystemFault,
            ObjectNotFoundFault, ContractLockFault, AuthenticationFault,
            DataValidationFault {
        try {

            m_connectionMgr.begin("");
            m_log.debug("ContractServicesEJB ::  ++++ addLines++++");

            // Returned from inside the try, after finally has closed the scope.
            return m_contractServicesSO.addLines(uc, addLinesData);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            m_sessionContext.setRollbackOnly();
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (ValidationException bve) {
            m_log.error(bve);
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(bve.getMessage());
        } catch (PersistenceException pe) {
            m_log.error(pe);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (LockException le) {
            m_log.error(le);
            m_sessionContext.setRollbackOnly();
            throw new ContractLockFault(le.getMessage());
        } catch (SystemException se) {
            m_log.error(se.getMessage(), se);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(se.getMessage());
        } catch (Throwable e) {
            // The fault text is the prefix and the contract id, without the cause's message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredTryingToAddLines",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()))
                    + addLinesData.getContractId();
            m_log.error(msg, e);
            m_sessionContext.setRollbackOnly();
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }

    /**
     * Returns the contract's approval activities through getContractApprovalActivities on the
     * service, with no checks in this bean. Authorization faults are rethrown as the same object.
     * Persistence and other failures become SystemFault, and not-found becomes
     * ObjectNotFoundFault. The call only reads, so no branch marks rollback-only.
     */
    public GetContractApprovalActivityResponse getContractApprovalActivity(IUserInfo uc, ContractReference ref)
            throws AuthorizationFault, SystemFault, ObjectNotFoundFault,
            AuthenticationFault {
        try {

            m_connectionMgr.begin("");
            m_log.debug("ContractServicesEJB ::  ++++ getContractApprovalActivity++++");

            // The service method name is plural; its result is returned as the response directly.
            return m_contractServicesSO.getContractApprovalActivities(uc, ref);
        } catch (AuthorizationFault af) {
            m_log.error(af);
            throw (AuthorizationFault) af.fillInStackTrace();
        } catch (PersistenceException pe) {
            m_log.error(pe);
            throw new SystemFault(pe.getMessage());
        } catch (ObjectNotFoundException onfe) {
            m_log.error(onfe);
            throw new ObjectNotFoundFault(onfe.getMessage());
        } catch (Throwable e) {
            // The general fault carries only the localized text, with no contract id or cause
            // message.
            String msg = ResourceManager.getString(
                    "error.kmgr.webService.errorOccuredGettingApprovalActivity",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        } finally {
            m_connectionMgr.end();
        }
    }
}
