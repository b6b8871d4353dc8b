package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.TermDefinitionLabel;
import com.solmevex.webservices.types.domain.TermDefinitionReference;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * A collection of services for managing the terms definitions.
 *
 */
public class TermDefinitionServicesEJB implements SessionBean
{
    private final static ILogger m_log
            = Logger.getLogger(TermDefinitionServicesEJB.class);
    /**
     * Each bean instance gets its own service object when it is constructed, while the connection
     * manager is a single instance shared by the class.
     */
    private TermDefinitionServicesSO m_termDefinitionServicesSO
            = TermDefinitionServicesSO.createInstance();
    /**
     * The container sets this through setSessionContext. It is used only to mark the transaction
     * rollback-only on failures in create, addLovs and deleteLovs.
     */
    private SessionContext     m_sessionContext;
    private final static ConnectionMgr  m_connectionMgr
                                    = ConnectionMgr.getInstance();

    /**
     * Gets all the information related to the specified term definition including
     * a collection of existing LOVs (if such exists)
     * @param uc the user information
     * @param     reference the data reference that identifies the term definition.
     *            Can be either the ObjectName or the ObjectId.
     * @return the response object that contains the term definition information
     * including a collection of existing LOVs (if such exists)
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation
     * @throws ObjectNotFoundFault Thrown if no term definition found for the given
     * reference
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public GetResponse get (IUserInfo uc, TermDefinitionReference reference)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        // Every operation here follows the same order: open a connection, run checkExternalUser
        // and the permission check, delegate to the service object, translate exceptions into
        // faults, and release the connection in finally. Because begin sits inside the try, end
        // runs on every path, including when begin or a permission check throws.
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            // The denial text is localized with the caller's language id before the check, because
            // PermissionChecker takes the message up front.
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToReadTermDefinitions",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM,
                            PermissionEnum.TERM_DEFINITION_READ};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            GetResponse reponse =
                m_termDefinitionServicesSO.get(uc, reference);

            return reponse;
        }
        catch (AuthorizationFault e)
        {
            // AuthorizationFault has its own handler ahead of the Throwable handler, so it reaches
            // the caller as is instead of being wrapped in a SystemFault.
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // An ObjectNotFoundException is reported with the not-found-by-name text, even when
            // the reference was given as an object id.
            String msg
                = ResourceManager.getString("error.admin.webService.noTermDefinitionFoundForGivenName",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        }
        catch (Throwable e)
        {
            String msg
                = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetTermDefinition",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            // The SystemFault carries only the localized text. The cause is logged, but its
            // message never reaches the caller.
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Provides search operations based on the known attributes of the term
     * definition.
     * @param uc the user information
     * @param data an object with data to be used for searching
     * @return the response object containing a list which provides access to all the
     * term information that met the criteria provided. Each item
     * in the collection will provide minimal information regarding each
     * term definition that met the criteria including the term definitions object name,
     * objectId, isFixed property, termlabel. If no terms met the criteria provided,
     * the size of the list in theSearchResponse will be zero
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws ObjectNotFoundFault Thrown if no records found based on given criteria.
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public SearchResponse search (IUserInfo uc, SearchData data)
                    throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToReadTermDefinitions",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM,
                            PermissionEnum.TERM_DEFINITION_READ};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            SearchResponse response =
                m_termDefinitionServicesSO.search(uc, data);

            return response;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // An ObjectNotFoundException from the search is reported with the find-criteria
            // message, not with the not-found-by-name text that get uses.
            String msg
                = ResourceManager.getString("message.appfound.btv.findCriteria",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        }
        catch (Throwable e)
        {
            String msg
                = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingSearchTermDescriptors",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Creates a term definition and optinally adds a collection of new LOV records, all of which
     * will be assigned to the new created terms definitions.
     * @param uc the user information
     * @param data an object which contains the data related to the new term definition
     * to be created
     * @return A reference to the term definitions object that has been created
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws DuplicateNameFault Thrown if the object name has a duplicate record in the database
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     * @throws CreateFault Thrown if error occurs during the creation of the term definition.
     */
    public TermDefinitionReference create (IUserInfo uc, CreateData data)
        throws AuthorizationFault, DuplicateNameFault, SystemFault, CreateFault
    {
        // No instance-level permission check is done here, because the term definition is only
        // created by this call.
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToCreateTermDefinitions",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM,
                             PermissionEnum.TERM_DEFINITION_UPDATE,
                             PermissionEnum.TERM_DEFINITIONS_CREATE};

            // The permission list for create includes TERM_DEFINITIONS_CREATE in addition to the
            // administer and update permissions.
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            TermDefinitionReference termRef =
                    m_termDefinitionServicesSO.create(uc, data);

            return termRef;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (CreateException e)
        {
            // Marks the current transaction rollback-only, so nothing changed through the service
            // object in this call is committed. The CreateException message goes to the caller
            // unchanged and is not logged.
            m_sessionContext.setRollbackOnly();
            throw new CreateFault(e.getMessage());
        }
        catch (DuplicateNameException e)
        {
            m_sessionContext.setRollbackOnly();
            throw new DuplicateNameFault(e.getMessage());
        }
        catch (Exception e)
        {
            // This handler catches Exception rather than Throwable, so an Error is neither wrapped
            // nor logged here and skips this rollback call.
            m_sessionContext.setRollbackOnly();
            // Unlike the read operations, this message appends e.getMessage() to the localized
            // text, so the underlying error text reaches the caller.
            String msg
                = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCeateTermDefinition",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Adds a new LOVs that will be assigned to the specified term definition record.
     * @param uc the user information
     * @param data an object which contains the LOV records to be added as well as
     * the parent term definition identifier.
     * @return the response that contains a size of list (count) of LOV records to
     * be added assuming all records has been added as well as optional error object
     * (optional in case of error during the valildation of the list of the new LOVs)
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws DataValidationFault Thrown if the new data that conatins the list of LOVs to be added
     * are violating some business rules
     * @throws ObjectNotFoundFault Thrown if the specified term definition identifier that has been included in
     * the data object was not found in the database.
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public AddLovsResponse addLovs (IUserInfo uc, AddLovsData data)
                                                    throws AuthorizationFault,
                                                           DataValidationFault,
                                                           SystemFault,
                                                           ObjectNotFoundFault
    {
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToAddLOVsToTermDefinition",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // The global check for adding LOVs uses only the administer permission; READ and
            // UPDATE are checked on the term instance below.
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            //Check instance permission on term
            errMsg += ResourceManager.getString("error.admin.webService.invalidTermId",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] instancePermissions = {PermissionEnum.TERM_DEFINITION_READ,
                            PermissionEnum.TERM_DEFINITION_UPDATE};
            // This second check is per instance: it runs against the listed permissions on the
            // term identified by data.getTermId(). The global administer check runs first, so a
            // user who fails it is refused before the term id is used.
            PermissionChecker.checkPermissions(uc, data.getTermId(), AuthorizableObjectsEnum.TERM_DEFINITION,
                            instancePermissions, errMsg);

            AddLovsResponse response =
                m_termDefinitionServicesSO.addLovs(uc, data);

            return response;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (DataValidationException e)
        {
            // A validation failure is neither logged nor marked rollback-only here, unlike the
            // not-found path below.
            throw new DataValidationFault(e.getMessage());
        }
        catch (ObjectNotFoundException e)
        {
            // The term id is appended to the localized text, so a missing term 42 gives a message
            // ending in "42". The transaction is also marked rollback-only before the fault is
            // raised.
            m_sessionContext.setRollbackOnly();
            throw new ObjectNotFoundFault(ResourceManager.getString("error.admin.webService.noTermdefinitionFoundForGivenId",
                            I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getTermId());
        }
        catch (Exception e)
        {
            m_sessionContext.setRollbackOnly();
            String msg
                = ResourceManager.getString("error.admin.webService.errorOccuredAttemptingToCeateTermDefinition",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString())) + e.getMessage();
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Get a list of selected records for the existing LOV records, that helps users in
     * paging the result date.
     * @param uc the user information
     * @param data an object which contains the current page index that will be
     * shown in the UI as well as the page size which is the total number of LOVs that
     * will be shown per each page.
     * @return the response object contains a pagable list of LOV records.
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws ObjectNotFoundFault Thrown if the specified term definition identifier that has been included in
     * the data object was not found in the database.
     * @throws DataValidationFault Thrown if the data object violates some business rules
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public GetLovsResponse getLovs(IUserInfo uc, GetLovsData data)
                                throws AuthorizationFault,
                                       ObjectNotFoundFault,
                                       DataValidationFault,
                                       SystemFault
    {
        // This is a read-only call: no handler marks the transaction rollback-only.
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToReadTermDefinitions",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            //Check instance permission on term
            errMsg += ResourceManager.getString("error.admin.webService.invalidTermId",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            // Reading LOVs needs only READ on the term instance, whereas addLovs and deleteLovs
            // also check UPDATE.
            PermissionEnum[] instancePermissions = {PermissionEnum.TERM_DEFINITION_READ};
            PermissionChecker.checkPermissions(uc, data.getTermId(), AuthorizableObjectsEnum.TERM_DEFINITION,
                            instancePermissions, errMsg);

            GetLovsResponse response =
                m_termDefinitionServicesSO.getLovsData(uc, data);

            return response;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // The fault reuses the service object's own message rather than a localized resource
            // text.
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch (DataValidationException e)
        {
            throw new DataValidationFault(e.getMessage());
        }
        catch (Throwable e)
        {
            String msg
                = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetTermDefinition",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Delete a list of selected LOVs from a the list of LOVs that already has
     * been assigned the the specified term definition object.
     * @param uc the user information
     * @param data data object that contains a list of selected LOVs objects names and
     * object id in addition to the term definition object name or objectId to which
     * the list of LOVs will be removed from
     * @return the response object that contains a reference to the modified Term
     * definitions object from which the list of LOVs has been removed. The response
     * object also contain an indicator that shows if the LOVs has been deleted successfully
     * in addition to LOVs objects record that indicates the result of deleting the LOVs.
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws ObjectNotFoundFault Thrown if no term definition found for the given
     * name or id.
     * @throws DataValidationFault Thrown if the data object has invalid listof LOVs
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public DeleteLovsResponse deleteLovs (IUserInfo uc, DeleteLovsData data)
                                throws AuthorizationFault,
                                       ObjectNotFoundFault,
                                       DataValidationFault,
                                       SystemFault
    {
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            // The global check below uses only the administer permission; access to the specific
            // term is checked separately afterwards.
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToDeleteTermDefinition",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            //Check instance permission on term
            errMsg += ResourceManager.getString("error.admin.webService.invalidTermId",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] instancePermissions = {PermissionEnum.TERM_DEFINITION_READ,
                            PermissionEnum.TERM_DEFINITION_UPDATE};
            PermissionChecker.checkPermissions(uc, data.getTermId(), AuthorizableObjectsEnum.TERM_DEFINITION,
                            instancePermissions, errMsg);

            DeleteLovsResponse response =
                m_termDefinitionServicesSO.deleteLovs(uc, data);

            return response;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // Not-found and validation failures both mark the transaction rollback-only, so
            // nothing changed earlier in this call is committed.
            m_sessionContext.setRollbackOnly();
            m_log.error(e.getMessage(), e);
            throw new ObjectNotFoundFault(e.getMessage());
        }
        catch (DataValidationException e)
        {
            m_sessionContext.setRollbackOnly();
            throw new DataValidationFault(e.getMessage());
        }
        catch (Throwable e)
        {
            m_sessionContext.setRollbackOnly();
            String msg
                = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetTermDefinition",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * Get a term definition based on the TermDefinition label.
     * @param uc the user information
     * @param     reference object that contains a label
     * @return the response object that contains the term definition information.
     * @throws AuthorizationFault Special exception that is thrown if the user is not authorized to
     * access this operation.
     * @throws ObjectNotFoundFault Thrown if no term definition found for the given label
     * @throws SystemFault Thrown if any other system error occurs while processing the request
     */
    public GetBylabelResponse getByLabel (IUserInfo uc, TermDefinitionLabel reference)
            throws AuthorizationFault, ObjectNotFoundFault, SystemFault
    {
        try
        {
            // Start a database connection
            m_connectionMgr.begin("");

            //Check user permissions
            PermissionChecker.checkExternalUser(uc);
            String errMsg = ResourceManager.getString("error.admin.webService.userDoesnnotHavePermissionToReadTermDefinitions",
                                    I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            PermissionEnum[] permissions = {PermissionEnum.TERM_DEFINITIONS_ADMINISTER_PERFORM,
                            PermissionEnum.TERM_DEFINITION_READ};
            PermissionChecker.checkPermissions(uc, permissions, errMsg);

            GetBylabelResponse reponse =
                m_termDefinitionServicesSO.getBylabel(uc, reference);

            return reponse;
        }
        catch (AuthorizationFault e)
        {
            m_log.error(e.getFaultString(), e);
            throw e;
        }
        catch (ObjectNotFoundException e)
        {
            // getByLabel checks the same read permissions as get; only the not-found text differs.
            String msg
                = ResourceManager.getString("error.admin.webService.noTermDefinitionFoundForGivenLabel",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new ObjectNotFoundFault(msg);
        }
        catch (Throwable e)
        {
            String msg
                = ResourceManager.getString("error.admin.webService.unknownErrorOccuredAttemptingToGetTermDefinition",
                                I18NUtil.getLocaleById(uc.getLanguageId().toString()));
            m_log.error(msg, e);
            throw new SystemFault(msg);
        }
        finally
        {
            // Release the database connection
            m_connectionMgr.end();
        }
    }

    /**
     * No per-instance setup is needed: the field initializer creates the service object, and each
     * call opens and releases its own connection. The lifecycle callbacks therefore have nothing
     * to acquire or release.
     */
    public void ejbCreate() throws javax.ejb.CreateException
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext sessionContext)
    {
        // This is kept for the rollback-only calls in the write operations; the read operations
        // never use it.
        m_sessionContext = sessionContext;
    }
}
