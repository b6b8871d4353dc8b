/*
 * Carries out the contract web service operations by turning request data into the contract
 * store's property objects and delegating to the business objects held in its fields. Creation
 * goes through getTemplateId, template and newContract to build a header, then through create,
 * which checks the category and parties before anything is stored. Dates from callers are
 * wall-clock values in the user's zone and are converted with convertToServerTimezone. Most
 * changing operations follow the same order: check the contract's lock, make the change, then log
 * an activity text. Read operations load the contract first, so an unknown id fails before
 * permissions or other data are read.
 */
package com.solmevex.webservices.services.contract;

import static com.solmevex.webservices.common.Transform.convertToServerTimezone;

import com.solmevex.app.amendment.server.bo.AmendmentServicesBO;
import com.solmevex.appfound.comment.server.CommentHistoryData;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentData;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentDataIterator;
import com.solmevex.appfound.contractmanager.attachment.common.ContractAttachmentData;
import com.solmevex.appfound.contractmanager.attachment.server.bo.ContractAttachmentBO;
import com.solmevex.appfound.contractmanager.btv.server.bo.ContractBTVBO;
import com.solmevex.appfound.line.values.server.bo.LineInstanceBO;
import com.solmevex.appfound.termdefinition.ITermDefinitionEditorData;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.server.bo.TermDefinitionServicesBO;
import com.solmevex.appfound.termdefinition.server.persistence.DateTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.NumericTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.TextTermValue;
import com.solmevex.infra.persistence.server.StoreValues;
import com.solmevex.infra.utility.MimeUtils;
import com.solmevex.webservices.services.utility.SearchTypeTransform;
import com.solmevex.webservices.types.domain.CommentReference;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.app.kmgr.DateOutofRangeException;
import com.solmevex.app.kmgr.IContractPartiesData;
import com.solmevex.app.kmgr.IExecuteNonAuthoredContractProperties;
import com.solmevex.app.kmgr.ILoadExecuteAuthoredContractInfo;
import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyManagerBO;
import com.solmevex.appfound.common.Comment;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.ActivityLogViewData;
import com.solmevex.appfound.contract.IOutline;
import com.solmevex.appfound.contract.server.bo.ContractBO;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractManagerException;
import com.solmevex.appfound.contractmanager.contract.common.ContractPropertiesData;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.contractmanager.contract.common.util.ExecutionMethodEnum;
import com.solmevex.appfound.line.values.LineInstancesData;
import com.solmevex.appfound.lockmanager.common.LockException;
import com.solmevex.appfound.relationshiptype.RelatesEnum;
import com.solmevex.appfound.relationshiptype.server.bo.RelationshipTypeBO;
import com.solmevex.appfound.relationshiptype.server.persistence.LoadRelationshipData;
import com.solmevex.appfound.search.server.persistence.ContractTemplateInfoData;
import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.appfound.task.server.bo.TaskManagerBO;
import com.solmevex.appfound.template.contract.server.bo.ContractTemplateBO;
import com.solmevex.infra.auth.AuthenticationException;
import com.solmevex.infra.authorization.AuthorizableObject;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.appfound.security.server.bo.UserManagerBO;
import com.solmevex.infra.authorization.server.AuthorizationChecker;
import com.solmevex.infra.authorization.server.ObjectPermissionManager;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.FindException;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PluginException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.UpdateException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.common.WorkflowException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.i18n.ContractNatureEnum;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.Attachment;
import com.solmevex.webservices.types.domain.Contract;
import com.solmevex.webservices.types.domain.ContractActivities;
import com.solmevex.webservices.types.domain.ContractActivityDescriptor;
import com.solmevex.webservices.types.domain.ContractActivityReference;
import com.solmevex.webservices.types.domain.ContractCategory;
import com.solmevex.webservices.types.domain.ContractDescriptor;
import com.solmevex.webservices.types.domain.ContractDescriptors;
import com.solmevex.webservices.types.domain.ContractLanguageContent;
import com.solmevex.webservices.types.domain.ContractParty;
import com.solmevex.webservices.types.domain.ContractProperties;
import com.solmevex.webservices.types.domain.ContractReference;
import com.solmevex.webservices.types.domain.ContractTemplateReference;
import com.solmevex.webservices.types.domain.CustomDateValue;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.ExternalPartiesData;
import com.solmevex.webservices.types.domain.InternalPartiesData;
import com.solmevex.webservices.types.domain.LanguageReference;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.Uuids;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.axis.AxisFault;
import org.apache.axis.types.Time;

/**
 * This class contains the methods behind the ContractServices web service methods: it turns the
 * web service data into the contract store's data and back. Permissions the bean does not check
 * (delete, approval activity, bulk load) are checked here.
 */
public class ContractServicesSO {

    /**
     * Used only by deleteContracts, to log why a contract was kept.
     */
    private static final ILogger m_log = Logger.getLogger(ContractServicesSO.class);

    /** The kind of object whose custom properties contracts carry. */
    private static final String CONTRACT_BO_NAME = CustomPropertyObjectTypeEnum.Contract.toString();

    /**
     * The business objects the operations delegate to are taken from their factories when the
     * instance is built; createInstance builds a new instance on each call, so each instance holds
     * its own set of references.
     */
    private final ContractBO m_contractBO = ContractBO.getContractInstance();
    private final ContractTemplateBO m_contractTemplateBO = ContractTemplateBO.getInstance();
    private final AmendmentServicesBO m_amendmentServicesBO = AmendmentServicesBO.getInstance();
    private final CustomPropertyManagerBO m_customPropertyManagerBO = CustomPropertyManagerBO.createInstance();
    private final OrganizationBO m_organizationBO = OrganizationBO.getInstance();
    private final ContractAttachmentBO m_attachmentBO = ContractAttachmentBO.getInstance();
    private final ContractBTVBO m_contractBTVBO = ContractBTVBO.getInstance();
    private final TermDefinitionServicesBO m_termDefinitionBO = TermDefinitionServicesBO.getInstance();
    private final LineInstanceBO m_lineInstanceBO = LineInstanceBO.getInstance();

    /**
     * Every call returns a new object; the lock only serializes construction.
     */
    public static synchronized ContractServicesSO createInstance() {
        return new ContractServicesSO();
    }

    /**
     * The id of the referenced template: the id given, else the id of the template of the name
     * given. A name no template has comes back as it is, so that the caller's lookup reports it as
     * not found. Null when nothing is referenced.
     */
    public static String getTemplateId(ContractTemplateReference reference) {
        if (reference == null)
            return null;
        if (reference.getId() != null)
            return reference.getId();
        if (reference.getName() == null)
            return null;
        // The method is static and cannot reach m_contractTemplateBO, so it asks the factory for a
        // template business object itself.
        String id = ContractTemplateBO.getInstance().getIdByName(reference.getName());
        // For a reference holding only the name "Sales" that no template has, getIdByName gives
        // null and "Sales" comes back; template() then looks up the id "Sales", fails, and reports
        // contractTemplateNotFound with "Sales" in the text.
        return id != null ? id : reference.getName();
    }

    /**
     * Throws ObjectNotFoundException when no contract has the id.
     */
    public void checkContractExists(IUserInfo uc, String contractId) throws ObjectNotFoundException {
        // The contract is read only for its exception; the result is dropped and uc is not
        // consulted.
        m_contractBO.getContract(contractId);
    }

    // ---------------------------------------------------------------- creation

    public String createFiledContract(IUserInfo uc, CreateFiledContractData data, String contractClass)
            throws ValidationException, CreateException, PluginException {
        // No reference gives a null id; template() then returns null and newContract takes nothing
        // from a template, so a filed contract without a template needs its category from the
        // request.
        String templateId = getTemplateId(data.getTemplateReference());
        ContractTemplateInfoData template = template(uc, templateId, CreationProcessEnum.FILE);
        // The class comes from the request when it gives one, else from the contractClass
        // argument, else (inside newContract) from the template; bulk loading passes null for the
        // argument.
        ContractPropertiesData props = newContract(uc, data.getName(), data.getTitle(), template,
                data.get_class() != null ? data.get_class() : contractClass, data.getNotes(), data.getCurrency(),
                data.getRegion(), data.getEffectiveStartDate(), data.getEffectiveStartTime(),
                data.getEffectiveEndDate(), data.getEffectiveEndTime(), data.getInternalOrganizationId());
        // Applied after newContract, so a category in the request replaces the one the template
        // gave.
        if (data.getCategory() != null)
            props.setCategory(EnumTransform.ContractCategory_ExternalToInternal(data.getCategory()));
        // The nature is mapped by the name of the request's enum value.
        if (data.getNature() != null)
            props.setContractNature(ContractNatureEnum.get(data.getNature().toString()));
        props.setCreationOrigin(CreationProcessEnum.FILE);
        // create refuses a header without a category and checks both parties before the contract
        // is stored.
        return create(uc, props, data.getInternalOrganizationId(), data.getInternalContactId(),
                data.getExternalOrganizationId(), data.getExternalContactId());
    }

    /**
     * Unlike a filed contract, a quote takes no category from the request, so one made without a
     * template is refused by create for its missing category.
     */
    public String createQuote(IUserInfo uc, CreateQuoteData data)
            throws ValidationException, CreateException, PluginException {
        String templateId = getTemplateId(data.getTemplateReference());
        ContractTemplateInfoData template = template(uc, templateId, CreationProcessEnum.QUOTE);
        ContractPropertiesData props = newContract(uc, data.getName(), data.getTitle(), template, data.get_class(),
                data.getNotes(), data.getCurrency(), data.getRegion(), data.getEffectiveStartDate(),
                data.getEffectiveStartTime(), data.getEffectiveEndDate(), data.getEffectiveEndTime(),
                data.getInternalOrganizationId());
        props.setCreationOrigin(CreationProcessEnum.QUOTE);
        return create(uc, props, data.getInternalOrganizationId(), data.getInternalContactId(),
                data.getExternalOrganizationId(), data.getExternalContactId());
    }

    /**
     * Authors a contract from its template: the template's language, the lines given (checked
     * against the template's line definitions; any fault refuses the whole contract), the parties
     * and the way it is presented. The contract is in negotiation, with a negotiation task for the
     * author, whose id comes back with the contract's.
     */
    public CreateAuthResponse createAuthoredContract(IUserInfo uc, CreateAuthoredContractData data)
            throws CreateException, ValidationException, PluginException {
        // A template is required here, while filed contracts and quotes may be made without one.
        String templateId = getTemplateId(data.getTemplateReference());
        if (templateId == null)
            throw new ValidationException(ResourceManager.getString(
                    "error.kmgr.webService.contractTemplateRequired", locale(uc)));
        ContractTemplateInfoData template = template(uc, templateId, CreationProcessEnum.AUTHOR);
        ContractPropertiesData props = newContract(uc, data.getName(), data.getTitle(), template, data.get_class(),
                data.getNotes(), data.getCurrency(), data.getRegion(), data.getEffectiveStartDate(),
                data.getEffectiveStartTime(), data.getEffectiveEndDate(), data.getEffectiveEndTime(),
                data.getInternalOrganizationId());
        if (data.getNature() != null)
            props.setContractNature(ContractNatureEnum.get(data.getNature().toString()));
        props.setCreationOrigin(CreationProcessEnum.AUTHOR);
        // Set before create so the contract is stored already in negotiation.
        props.setStatus(ContractStatus.IN_NEGOTIATION);
        // Both values are converted from the request's form before they go into the header.
        props.setPresentationMethod(PresentPropertiesImpl.convertPresentationMethod(data.getPresentationMethod()));
        props.setNegotiationType(PresentPropertiesImpl.convertNegotiationType(data.getNegotiationType()));

        // The dates given are the ones newContract already moved to the server's instant; either
        // is null when the request gave no date.
        ContractLineDataProcessor lineProcessor =
                new ContractLineDataProcessor(props.getEffectiveStartDate(), props.getEffectiveEndDate());
        // The lines are checked before the contract is stored, so a rejected line leaves no
        // contract behind; the faults are gathered into lineFaults rather than thrown.
        ContractCreationFault lineFaults = new ContractCreationFault();
        LineInstancesData lines = lineProcessor.transformCreateLines(uc, data.getLines(), templateId, lineFaults);
        // describe flattens the fault tree into one text that is put into the refusal message.
        if (lineFaults.getLinesMappingFault() != null)
            throw new CreateException(ResourceManager.getFormattedString("error.kmgr.webService.linesOfContractRejected",
                    new Object[] { describe(lineFaults.getLinesMappingFault()) }, locale(uc)));

        // create checks category and parties, stores the header, then sets the parties.
        String contractId = create(uc, props, data.getInternalOrganizationId(), data.getInternalContactId(),
                data.getExternalOrganizationId(), data.getExternalContactId());
        // The template's outline is copied to the new contract; by this step the contract and its
        // parties are already stored, and a missing outline is turned into a CreateException.
        try {
            IOutline outline = m_contractTemplateBO.getOutline(templateId);
            m_contractBO.saveOutline(uc, new OutlinePropertiesAdapter(contractId, outline));
        } catch (FindException e) {
            throw new CreateException(e.getMessage());
        }
        // Lines are saved only when the processor returned some.
        if (lines != null)
            m_contractBO.saveLines(uc, contractId, lines);
        // The task must exist before getTaskId can find it by user, contract and task type; the id
        // found is returned with the contract's id.
        TaskManagerBO.getInstance().createTask(TaskTypeEnum.NEGOTIATE_CONTRACT, contractId, uc.getId());
        return new CreateAuthResponse(contractId,
                TaskManagerBO.getTaskId(uc.getId(), contractId, TaskTypeEnum.NEGOTIATE_CONTRACT));
    }

    /**
     * The same as createAuthoredContract; the user was signed in through single sign-on.
     */
    public CreateAuthResponse createAuthoredContractWithSSO(IUserInfo uc, CreateAuthoredContractData data)
            throws CreateException, ValidationException, PluginException {
        return createAuthoredContract(uc, data);
    }

    /**
     * An amendment of an executed contract, authored from the template given (which must suit
     * amendments) and in negotiation, with a negotiation task for its author.
     */
    public String createAmendment(IUserInfo uc, CreateAmendmentData data)
            throws ValidationException, CreateException, PluginException {
        // The template is only checked here: a null id passes, otherwise the template must exist
        // and suit amendments; the result is dropped.
        String templateId = getTemplateId(data.getTemplateReference());
        template(uc, templateId, CreationProcessEnum.AMENDMENT);
        try {
            // An unknown base contract reported as ObjectNotFoundException reaches the caller as a
            // ValidationException with the same message.
            String amendmentId = m_amendmentServicesBO.createAmendment(uc,
                    new CreateAmendmentProperties(data.getContractId(), data.getName(), templateId, false, null));
            // The negotiation task is given to the user creating the amendment.
            TaskManagerBO.getInstance().createTask(TaskTypeEnum.NEGOTIATE_CONTRACT, amendmentId, uc.getId());
            return amendmentId;
        } catch (ObjectNotFoundException e) {
            throw new ValidationException(e.getMessage());
        }
    }

    /**
     * An amendment of an executed contract that was signed outside the system.
     */
    public String createFiledAmendmentContract(IUserInfo uc, CreateFiledAmendmentContractData data,
            String contractClass) throws ValidationException, CreateException, PluginException {
        // No template is used for a filed amendment, so no template check is made.
        try {
            return m_amendmentServicesBO.createFiledAmendment(uc,
                    new CreateAmendmentProperties(data.getContractId(), data.getName(), null, false, null));
        } catch (ObjectNotFoundException e) {
            throw new ValidationException(e.getMessage());
        }
    }

    /**
     * Files the contracts of a bulk load file: text (UTF-8) with a header row naming the columns
     * (name, title, class, category, currency, region, notes, effective-start-date,
     * effective-end-date as yyyy-mm-dd, internal-organization-id, external-organization-id) and
     * one contract a row, cells separated by commas. A row that is refused is reported by its
     * number and does not stop the others.
     */
    public CreateBulkResponse bulkLoadContract(IUserInfo uc, BulkLoadContractData data)
            throws DataValidationException, ValidationException, CreateException, UpdateException,
            ObjectNotFoundException, ContractManagerException, DuplicateKeyException, LockException,
            PluginException, AuthorizationFault {
        // The create permission is checked before the file is read, so a refused user gets an
        // AuthorizationFault and nothing is created.
        PermissionChecker.checkPermission(uc, PermissionEnum.CONTRACTS_FILED_CREATE, ResourceManager.getString(
                "error.kmgr.webService.permissionCheckFailedForCreatingFiledContract", locale(uc)));
        List<String> ids = new ArrayList<String>();
        List<String> faults = new ArrayList<String>();
        // Missing data is read as an empty file, which has no header line and is refused below.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new java.io.ByteArrayInputStream(data.getData() == null ? new byte[0] : data.getData()),
                StandardCharsets.UTF_8))) {
            // A file whose first line is missing or blank is refused as a whole before any row is
            // read.
            String header = reader.readLine();
            if (header == null || header.trim().isEmpty())
                throw new DataValidationException(ResourceManager.getString(
                        "error.kmgr.webService.bulkLoadFileWithoutColumns", locale(uc)));
            // The header is lower-cased with the root locale and split on commas with any
            // surrounding spaces, so "Name , TITLE" gives the columns name and title.
            List<String> columns = Arrays.asList(header.trim().toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
            String line;
            // The header counts as row 1, so the first contract is row 2; blank lines are skipped
            // but still counted, keeping the reported numbers equal to the file's line numbers.
            int row = 1;
            while ((line = reader.readLine()) != null) {
                row++;
                if (line.trim().isEmpty())
                    continue;
                // The limit -1 keeps trailing empty cells, so "a,,b," gives four cells and each
                // cell stays under its column; a comma inside a value starts a new cell.
                String[] cells = line.split(",", -1);
                Map<String, String> values = new HashMap<String, String>();
                // Cells are paired with columns up to the shorter of the two: extra cells are
                // dropped, a missing cell leaves its column absent, and a blank cell is stored as
                // null, so each lookup below gives null for all three.
                for (int i = 0; i < columns.size() && i < cells.length; i++)
                    values.put(columns.get(i), cells[i].trim().isEmpty() ? null : cells[i].trim());
                try {
                    CreateFiledContractData contract = new CreateFiledContractData();
                    contract.setName(values.get("name"));
                    contract.setTitle(values.get("title"));
                    contract.set_class(values.get("class"));
                    if (values.get("category") != null)
                        contract.setCategory(ContractCategory.fromValue(values.get("category")));
                    contract.setCurrency(values.get("currency"));
                    contract.setRegion(values.get("region"));
                    contract.setNotes(values.get("notes"));
                    // A date that is not in yyyy-mm-dd form raises DateTimeException, reported as
                    // this row's fault.
                    contract.setEffectiveStartDate(day(values.get("effective-start-date")));
                    contract.setEffectiveEndDate(day(values.get("effective-end-date")));
                    contract.setInternalOrganizationId(values.get("internal-organization-id"));
                    contract.setExternalOrganizationId(values.get("external-organization-id"));
                    // Null for the class argument leaves the row's class, else the template's.
                    ids.add(createFiledContract(uc, contract, null));
                } catch (ValidationException | CreateException | PluginException | IllegalArgumentException
                        | java.time.DateTimeException e) {
                    // The fault holds the row number and the exception's message; an exception of
                    // a kind not listed here ends the whole load, and contracts stored from
                    // earlier rows stay stored.
                    faults.add(ResourceManager.getFormattedString("error.kmgr.webService.bulkLoadRowRejected",
                            new Object[] { String.valueOf(row), e.getMessage() }, locale(uc)));
                }
            }
        } catch (IOException e) {
            // Reading from an in-memory byte array; an IOException is wrapped as the unchecked
            // SystemException.
            throw new SystemException(e);
        }
        // Ids of created contracts and texts of refused rows come back as two arrays, each in row
        // order.
        return new CreateBulkResponse(ids.toArray(new String[ids.size()]), faults.toArray(new String[faults.size()]));
    }

    /**
     * Parses an ISO day and gives the instant of its midnight in UTC; null text gives null and bad
     * text raises DateTimeException.
     */
    private static Date day(String text) {
        return text == null ? null : Date.from(java.time.LocalDate.parse(text)
                .atStartOfDay(java.time.ZoneOffset.UTC).toInstant());
    }

    /** The template of the id (null for none), which must suit contracts made this way. */
    private ContractTemplateInfoData template(IUserInfo uc, String templateId, CreationProcessEnum process)
            throws ValidationException {
        // A null id means no template and is accepted; callers that need a template check for it
        // before.
        if (templateId == null)
            return null;
        ContractTemplateInfoData template;
        try {
            // A FindException becomes a ValidationException naming the id that was asked for.
            template = m_contractTemplateBO.getContractTemplate(templateId);
        } catch (FindException e) {
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.contractTemplateNotFound", new Object[] { templateId }, locale(uc)));
        }
        // The template must allow the way the contract is being made, e.g. a template not suited
        // to AUTHOR refuses createAuthoredContract and names the template.
        if (!template.isSuitableFor(process))
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.contractTemplateNotSuitable", new Object[] { template.getName() },
                    locale(uc)));
        return template;
    }

    /** The header of a new contract; category and class come from the template unless given. */
    private ContractPropertiesData newContract(IUserInfo uc, String name, String title,
            ContractTemplateInfoData template, String contractClass, String notes, String currency, String region,
            Date startDate, Time startTime, Date endDate, Time endTime, String owningOrganization) {
        ContractPropertiesData props = new ContractPropertiesData();
        props.setName(name);
        // The title is the one given, else the template's, else null.
        props.setTitle(title != null ? title : template == null ? null : template.getTitle());
        if (template != null) {
            props.setTemplateId(template.getId());
            // The category always comes from the template here; callers that take it from the
            // request set it afterwards.
            props.setCategory(template.getCategory());
        }
        props.setType(contractClass != null ? contractClass : template == null ? null : template.getContractClass());
        props.setNotes(notes);
        props.setCurrencyCode(currency);
        props.setRegion(region);
        // A date with a time becomes the instant of that wall-clock time in the user's zone, e.g.
        // day D and 14:30 gives 14:30 on D there; a date without a time gives midnight, and a time
        // without a date is dropped.
        if (startDate != null)
            props.setEffectiveStartDate(convertToServerTimezone(startDate, startTime, uc.getTimeZone()));
        if (endDate != null)
            props.setEffectiveEndDate(convertToServerTimezone(endDate, endTime, uc.getTimeZone()));
        // The internal organization given for the party also becomes the owning organization.
        props.setOwningOrganizationId(owningOrganization);
        return props;
    }

    /**
     * Stores the contract and makes the organizations given its parties: the contract needs a
     * category (from its template or the request), the internal party must be an organization of
     * the own company, the external one another organization; a contact must be an individual.
     */
    private String create(IUserInfo uc, ContractPropertiesData props, String internalOrganizationId,
            String internalContactId, String externalOrganizationId, String externalContactId)
            throws ValidationException, CreateException {
        // Checked before anything is stored, so a missing category creates nothing.
        if (props.getCategory() == null)
            throw new ValidationException(ResourceManager.getString(
                    "error.kmgr.webService.contractCategoryRequired", locale(uc)));
        // Both parties are checked before createContract, so a bad party or contact leaves no
        // contract.
        checkParty(uc, internalOrganizationId, internalContactId, true);
        checkParty(uc, externalOrganizationId, externalContactId, false);
        String contractId = m_contractBO.createContract(uc, props).getId();
        try {
            // Parties are set only once the contract has an id; a party not found at this step
            // becomes a CreateException while the contract stays stored.
            if (internalOrganizationId != null)
                m_contractBO.setContractParty(uc, contractId, internalOrganizationId, internalContactId, true);
            if (externalOrganizationId != null)
                m_contractBO.setContractParty(uc, contractId, externalOrganizationId, externalContactId, false);
        } catch (ObjectNotFoundException e) {
            throw new CreateException(e.getMessage(), e);
        }
        return contractId;
    }

    /**
     * Checks one side's party; internal tells which side, and a null organization skips every
     * check, the contact included.
     */
    private void checkParty(IUserInfo uc, String organizationId, String contactId, boolean internal)
            throws ValidationException {
        if (organizationId == null)
            return;
        // The id must name an organization that can be a party.
        if (!m_organizationBO.isPartyOrganization(new IdData(organizationId)))
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.organizationNotFound", new Object[] { organizationId }, locale(uc)));
        // The organization's internal flag must match the side: an external organization given as
        // the internal party raises invalidInternalPartyType, and the other way round
        // invalidExternalPartyType.
        if (m_organizationBO.getPartyById(organizationId).isInternal() != internal)
            throw new ValidationException(ResourceManager.getFormattedString(internal
                    ? "error.kmgr.webService.invalidInternalPartyType"
                    : "error.kmgr.webService.invalidExternalPartyType", new Object[] { organizationId }, locale(uc)));
        // A contact must resolve to a party with an id and must not itself be an organization.
        if (contactId != null && (m_organizationBO.getPartyById(contactId).getId() == null
                || m_organizationBO.isPartyOrganization(new IdData(contactId))))
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.individualNotFound", new Object[] { contactId }, locale(uc)));
    }

    /** A line fault as text: the unknown line definitions, then each field fault of each line. */
    private static String describe(LinesMappingFault fault) {
        StringBuilder text = new StringBuilder();
        // Unknown line definitions come first: the fault string, a space, then the names in
        // bracketed list form.
        if (fault.getLineDefinitionNamesFault() != null)
            text.append(fault.getLineDefinitionNamesFault().getFaultString()).append(' ')
                    .append(Arrays.toString(fault.getLineDefinitionNamesFault().getLineDefinitionName()));
        if (fault.getLineMappingFaults() != null) {
            for (LineMappingFault line : fault.getLineMappingFaults().getLineMappingFaults()) {
                // Each line definition after the first text is set off by "; ", then its name and
                // a colon.
                text.append(text.length() == 0 ? "" : "; ").append(line.getLineDefinitionName()).append(':');
                // Definition faults of a field are written as " field - fault"; value faults below
                // also carry the line number.
                if (line.getLineFieldDefinitionFaults() != null)
                    for (LineFieldDefinitionFault field : line.getLineFieldDefinitionFaults()
                            .getLineFieldDefinitionFaults())
                        text.append(' ').append(field.getField()).append(" - ").append(field.getFaultString());
                if (line.getLineFieldValueFaults() != null)
                    for (LineFieldValueFault field : line.getLineFieldValueFaults().getLineFieldValueFaults())
                        text.append(" line ").append(field.getLineNumber()).append(' ').append(field.getField())
                                .append(" - ").append(field.getFaultString());
            }
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- read

    public SearchResponse search(IUserInfo uc, SearchData data) throws ObjectNotFoundException, ValidationException {
        // The adapter turns the request and user into search criteria.
        ContractSearchAdapter adapter = new ContractSearchAdapter(data, uc);
        // A missing start index means 0 and a missing page size means Integer.MAX_VALUE, i.e.
        // every match from the first.
        ContractPaginationParametersData page = new ContractPaginationParametersData(true,
                data.getStartIndex() == null ? 0 : data.getStartIndex().intValue(),
                data.getPageSize() == null ? Integer.MAX_VALUE : data.getPageSize().intValue());
        // Only the start index and page size of the page parameters are passed to the search.
        IPageView pageView = m_contractBO.searchContracts(uc, adapter, page.getStartIndex(), page.getPageSize());
        List<ContractDescriptor> descriptors = new ArrayList<ContractDescriptor>();
        IDataIterator results = pageView.getResults();
        while (results.hasNext()) {
            // Each result is read as ContractData; revision and contract number are widened to
            // BigInteger for the response.
            ContractData contract = (ContractData) results.next();
            ContractDescriptor descriptor = new ContractDescriptor();
            descriptor.setReference(new ContractReference(contract.getId(), BigInteger.valueOf(contract.getRevision())));
            descriptor.setName(contract.getName());
            descriptor.setTitle(contract.getTitle());
            descriptor.setContractNumber(BigInteger.valueOf(contract.getContractNumber()));
            descriptor.setStatus(contract.getStatus());
            descriptor.setSubstatus(contract.getSubStatus());
            descriptor.setOrigin(EnumTransform.getContractType(contract.getCreationOrigin()));
            // A contract with no category keeps a null category instead of being mapped.
            descriptor.setCategory(contract.getCategory() == null ? null
                    : ContractCategory.fromValue(contract.getCategory()));
            descriptor.set_class(contract.getType());
            descriptors.add(descriptor);
        }
        // Closed once every result has been read.
        results.close();
        // Start index and total come from the page view, not from the request.
        return new SearchResponse(new ContractDescriptors(descriptors.toArray(new ContractDescriptor[descriptors.size()]),
                BigInteger.valueOf(pageView.getStartIndex()), BigInteger.valueOf(pageView.getTotal())));
    }

    /**
     * The whole contract: header, parties, custom properties, terms, comments, lines, attachments,
     * clauses, relationships, events and activities.
     */
    public GetResponse get(IUserInfo uc, ContractReference ref) throws ObjectNotFoundException {
        // The contract is loaded first, so an unknown id throws before any other data is read; its
        // stored id is then used for every read.
        ContractData contract = m_contractBO.getContract(ref.getId());
        String id = contract.getId();
        // Gathers parties, custom properties, terms, comments, lines, attachments, clauses,
        // relationships, execution date, events, activity log and termination audit, and Transform
        // builds the response bean from them.
        Contract result = Transform.contractData2Contract(uc, null, contract, internalParties(id), externalParties(id),
                m_customPropertyManagerBO.getCustomPropertyValues(CONTRACT_BO_NAME, id), m_contractBO.getContractTerms(id),
                m_contractBO.getContractComments(id), m_contractBO.getLineViews(id),
                m_contractBO.getContractAttachments(id), m_contractBO.getContractClauses(id),
                m_contractBO.getContractRelationships(id), executionDate(contract), m_contractBO.getContractEvents(id),
                m_contractBO.getActivityLog(id), m_contractBO.getTerminationAudit(id));
        return new GetResponse(result);
    }

    public GetPropertiesResponse getProperties(IUserInfo uc, ContractReference ref) throws ObjectNotFoundException {
        ContractData contract = m_contractBO.getContract(ref.getId());
        String id = contract.getId();
        // The same header and parties as get, without the contract's other parts.
        ContractProperties properties = Transform.contractData2ContractProperties(uc, contract, null,
                internalParties(id), externalParties(id), executionDate(contract), m_contractBO.getTerminationAudit(id));
        return new GetPropertiesResponse(properties);
    }

    /**
     * Wraps the execution date, giving null for a contract that has no execution date.
     */
    private static NullDate executionDate(ContractData contract) {
        return contract.getExecutionDate() == null ? null : new NullDate(contract.getExecutionDate());
    }

    private InternalPartiesData internalParties(String contractId) {
        return new InternalPartiesData(parties(contractId, true));
    }

    private ExternalPartiesData externalParties(String contractId) {
        return new ExternalPartiesData(parties(contractId, false));
    }

    /**
     * Reads all parties of the contract and keeps one side, chosen by the internal flag; get and
     * getProperties call it once per side, so the parties are read twice.
     */
    private ContractParty[] parties(String contractId, boolean internal) {
        List<ContractParty> parties = new ArrayList<ContractParty>();
        // The primary flag is carried over as a Boolean with each party's and contact's id and
        // name.
        for (IContractPartiesData party : m_contractBO.getContractParties(contractId))
            if (party.isInternal() == internal)
                parties.add(new ContractParty(party.getPartyId(), party.getPartyName(), party.getContactId(),
                        party.getContactName(), Boolean.valueOf(party.isPrimary())));
        return parties.toArray(new ContractParty[parties.size()]);
    }

    /**
     * The activity log of the contract; reading it needs the activity read permission on it.
     */
    public GetContractApprovalActivityResponse getContractApprovalActivities(IUserInfo uc, ContractReference ref)
            throws ObjectNotFoundException, AuthorizationFault {
        // Existence is checked before permission, so an unknown id gives ObjectNotFoundException
        // rather than an authorization fault.
        m_contractBO.getContract(ref.getId());
        // The refusal text has the contract id appended to the localized message.
        PermissionChecker.checkPermission(uc, ref.getId(), AuthorizableObjectsEnum.CONTRACT,
                PermissionEnum.CONTRACT_ACTIVITY_READ, ResourceManager.getString(
                        "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed", locale(uc)) + ref.getId());
        List<ContractActivityDescriptor> activities = new ArrayList<ContractActivityDescriptor>();
        IDataIterator log = m_contractBO.getActivityLog(ref.getId());
        // The finally closes the log even when reading or casting an entry fails.
        try {
            while (log.hasNext()) {
                ActivityLogViewData entry = (ActivityLogViewData) log.next();
                activities.add(new ContractActivityDescriptor(entry.getAction(), new ContractActivityReference(entry.getId())));
            }
        } finally {
            log.close();
        }
        return new GetContractApprovalActivityResponse(
                new ContractActivities(activities.toArray(new ContractActivityDescriptor[activities.size()])));
    }

    // ---------------------------------------------------------------- header

    /**
     * Changes the header; a field left out keeps its stored value.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data)
            throws DateOutofRangeException, ObjectNotFoundException, LockException, ValidationException {
        // Loading the stored contract raises ObjectNotFoundException for an unknown id before any
        // change, and gives the values kept for fields the request leaves out.
        ContractData existing = m_contractBO.getContract(data.getContractId());
        m_contractBO.updateContractProperties(uc,
                Transform.updatePropertiesData2ContractPropertiesData(uc, data, existing));
    }

    public void updateSubstatus(IUserInfo uc, UpdateSubstatusData data) throws ObjectNotFoundException, LockException {
        // No lock check is made here; the id and substatus go straight to the business object.
        m_contractBO.updateSubstatus(uc, data.getContractId(), data.getSubstatus());
    }

    /**
     * Sets the value of a custom property of contracts on the contract: the string, number or date
     * of the value, as the property's type asks.
     */
    public void updateCustomProperty(IUserInfo uc, UpdateCustomPropertyData data)
            throws ObjectNotFoundException, ValidationException, LockException {
        // The lock is checked before the value is read, so a contract locked by another user
        // raises LockException and nothing is set.
        m_contractBO.checkLock(uc, data.getContractId());
        CustomPropertyValue value = data.getValue();
        // A missing number leaves decimal null.
        BigDecimal decimal = value.getNumberValue() == null ? null : value.getNumberValue().getValue();
        Date date = null;
        CustomDateValue dateValue = value.getDateValue();
        // A date is used only when its wrapper and its value are both present; its time is
        // optional, and without one the date is midnight in the user's zone.
        if (dateValue != null && dateValue.getDate() != null && dateValue.getDate().getValue() != null)
            date = convertToServerTimezone(dateValue.getDate().getValue(), dateValue.getTime(), uc.getTimeZone());
        // The string, number and date are all passed, any of them null; the store takes the one
        // the property's type asks for.
        m_customPropertyManagerBO.setCustomPropertyValue(CONTRACT_BO_NAME, data.getContractId(), data.getName(),
                value.getStringValue(), decimal, date);
        m_contractBO.logActivity(data.getContractId(), "Custom Property Updated", uc.getId());
    }

    // ---------------------------------------------------------------- lifecycle

    public void withdrawContract(IUserInfo uc, WithdrawContractData data)
            throws ObjectNotFoundException, LockException, ValidationException {
        // A comment is made only when text is given; otherwise null goes to the withdrawal.
        Comment comment = null;
        if (data.getCommentText() != null) {
            comment = new Comment();
            comment.setComment(data.getCommentText());
        }
        m_contractBO.withdrawContract(uc, data.getContractId(), comment);
    }

    /**
     * Deletes each contract the user may delete; the ids deleted come back, and for each other id
     * the reason it was kept.
     */
    public DeleteContractsResponse deleteContracts(IUserInfo uc, Uuids contractIds) {
        List<String> deleted = new ArrayList<String>();
        List<String> kept = new ArrayList<String>();
        // A missing list or missing ids give an empty array, so nothing is deleted and both result
        // arrays are empty.
        String[] ids = contractIds == null || contractIds.getUuid() == null ? new String[0] : contractIds.getUuid();
        for (String id : ids) {
            // Each id is handled on its own: a failure keeps that contract and the loop goes on,
            // e.g. ids a and b with b locked give deleted [a] and kept ["b: " plus the lock
            // message].
            try {
                PermissionChecker.checkPermission(uc, id, AuthorizableObjectsEnum.CONTRACT,
                        PermissionEnum.CONTRACT_DELETE, ResourceManager.getString(
                                "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed", locale(uc)) + id);
                m_contractBO.deleteContract(uc, id);
                deleted.add(id);
            } catch (AxisFault e) {
                kept.add(id + ": " + e.getFaultString());
            } catch (ObjectNotFoundException | LockException | ValidationException e) {
                // Business failures are logged and reported with the id; other runtime exceptions
                // end the loop.
                m_log.warn(e.getMessage());
                kept.add(id + ": " + e.getMessage());
            }
        }
        return new DeleteContractsResponse(deleted.toArray(new String[deleted.size()]),
                kept.toArray(new String[kept.size()]));
    }

    private static Locale locale(IUserInfo uc) {
        // Every message of this class is localized with the locale of the user's language id.
        return I18NUtil.getLocaleById(uc.getLanguageId().toString());
    }

    // ---------------------------------------------------------------- parties

    /**
     * Makes the organization of the own company (with its contact, an individual) the primary
     * internal party of the contract.
     */
    public void setInternalParty(IUserInfo uc, SetInternalPartyData data, boolean checkContract)
            throws ValidationException, LockException, ObjectNotFoundException {
        setParty(uc, data.getContractId(), data.getOrganizationId(), data.getContactId(), true, checkContract);
    }

    /**
     * Makes the organization of another company (with its contact, an individual) the primary
     * external party of the contract.
     */
    public void setExternalParty(IUserInfo uc, SetExternalPartyData data, boolean checkContract)
            throws ValidationException, LockException, ObjectNotFoundException {
        setParty(uc, data.getContractId(), data.getOrganizationId(), data.getContactId(), false, checkContract);
    }

    /** checkContract: the contract's lock is checked first. */
    private void setParty(IUserInfo uc, String contractId, String organizationId, String contactId, boolean internal,
            boolean checkContract) throws ValidationException, LockException, ObjectNotFoundException {
        // checkContract false leaves out the lock check and goes straight to validation.
        if (checkContract)
            m_contractBO.checkLock(uc, contractId);
        // Unlike create, where a missing organization skips the party, setting a party requires
        // one.
        if (organizationId == null)
            throw new ValidationException(ResourceManager.getFormattedString("error.kmgr.webService.nullPartyType",
                    new Object[] { contractId }, locale(uc)));
        // The party is checked before anything is set, and the activity is logged only after the
        // party is stored.
        checkParty(uc, organizationId, contactId, internal);
        m_contractBO.setContractParty(uc, contractId, organizationId, contactId, internal);
        m_contractBO.logActivity(contractId, internal ? "Internal Party Set" : "External Party Set", uc.getId());
    }

    /** The individual becomes the contact of the party, which must be a party of the contract. */
    public void updatePrimaryContactParty(IUserInfo uc, UpdatePrimaryContactData data, boolean checkContract)
            throws ObjectNotFoundException, ValidationException, AuthorizationException, LockException {
        // The lock is checked only when checkContract is true.
        if (checkContract)
            m_contractBO.checkLock(uc, data.getContractId());
        String contactId = data.getContactId();
        // A missing contact, an id with no party, and an id that names an organization are all
        // refused with the same message.
        if (contactId == null || m_organizationBO.getPartyById(contactId).getId() == null
                || m_organizationBO.isPartyOrganization(new IdData(contactId)))
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.noContactWithGivenId", new Object[] { contactId }, locale(uc)));
        m_contractBO.setPartyContact(uc, data.getContractId(), data.getPartyId(), contactId);
        m_contractBO.logActivity(data.getContractId(), "Primary Contact Updated", uc.getId());
    }

    /** Takes the parties off the contract; the ids of those that were its parties come back. */
    public RemovePartiesResponse removeParties(IUserInfo uc, RemovePartiesData data, boolean checkContract)
            throws ObjectNotFoundException, ValidationException, AuthorizationException, LockException {
        // The lock is checked only when checkContract is true.
        if (checkContract)
            m_contractBO.checkLock(uc, data.getContractId());
        List<String> removed = new ArrayList<String>();
        // A missing list removes nothing and gives an empty result.
        String[] partyIds = data.getPartyId() == null ? new String[0] : data.getPartyId();
        // Only ids the business object reports as removed are returned, e.g. p1 and p9 with only
        // p1 on the contract give [p1].
        for (String partyId : partyIds)
            if (m_contractBO.removeContractParty(uc, data.getContractId(), partyId))
                removed.add(partyId);
        // The activity is logged once, and only when at least one party was removed.
        if (!removed.isEmpty())
            m_contractBO.logActivity(data.getContractId(), "Parties Removed", uc.getId());
        return new RemovePartiesResponse(removed.toArray(new String[removed.size()]));
    }

    /** Gives a stored address (for one of its parties, in a role of the AddressRole list) to the contract. */
    public void addAddress(IUserInfo uc, AddAddressData data)
            throws ObjectNotFoundException, LockException, ValidationException {
        // Lock check, change, then activity log, so a locked contract gets neither address nor log
        // entry.
        m_contractBO.checkLock(uc, data.getContractId());
        m_contractBO.addContractAddress(uc, data.getContractId(), data.getPartyId(), data.getAddressId(),
                data.getRoleId());
        m_contractBO.logActivity(data.getContractId(), "Address Added", uc.getId());
    }

    public void removeAddress(IUserInfo uc, RemoveAddressData data)
            throws ObjectNotFoundException, LockException, ValidationException {
        // Same order as addAddress: lock, removal, log.
        m_contractBO.checkLock(uc, data.getContractId());
        m_contractBO.removeContractAddress(uc, data.getContractId(), data.getAddressId());
        m_contractBO.logActivity(data.getContractId(), "Address Removed", uc.getId());
    }

    // ---------------------------------------------------------------- execution

    public void executeFiledContract(IUserInfo uc, ExecuteNonauthoredContractData data)
            throws ObjectNotFoundException, DataValidationException {
        // The origin code is the creation origin the contract must carry; executable compares it
        // with the stored one.
        executeNonAuthored(uc, data, "KMGR");
    }

    public void executeQuoteContract(IUserInfo uc, ExecuteNonauthoredContractData data)
            throws ObjectNotFoundException, DataValidationException {
        executeNonAuthored(uc, data, "RNWL");
    }

    public void executeFiledAmendmentContract(IUserInfo uc, ExecuteNonauthoredContractData data)
            throws ObjectNotFoundException, DataValidationException {
        executeNonAuthored(uc, data, "FILED_AMENDMENT");
    }

    /**
     * Executes an authored amendment by ink or record signature: the signers, the signature dates and
     * the contract's dates as given, the contract's own dates where none is given.
     */
    public void executeAmendmentContract(IUserInfo uc, ExecuteAuthoredContractData data)
            throws ObjectNotFoundException, DataValidationException {
        // The contract must have been created as an amendment and be neither executed nor
        // withdrawn; it is final so the anonymous class below can read it.
        final ContractData contract = executable(uc, data.getContractId(), "AMENDMENT");
        // Supplies record signature as the execution method and the contract's stored execution
        // and effective dates for the conversion below to draw on.
        ILoadExecuteAuthoredContractInfo info = new ILoadExecuteAuthoredContractInfo() {
            public ExecutionMethodEnum getSelectedExecutionMethod() {
                return ExecutionMethodEnum.RECORDSIGN;
            }

            public Date getExecutionDate() {
                return contract.getExecutionDate();
            }

            public Date getEffectiveStartDate() {
                return contract.getEffectiveStartDate();
            }

            public Date getEffectiveEndDate() {
                return contract.getEffectiveEndDate();
            }
        };
        // Transform combines the request with this info into the properties execute passes on.
        execute(uc, Transform.executionAuthoredData2ExecuteAuthoredContract(uc, data, info));
    }

    private void executeNonAuthored(IUserInfo uc, ExecuteNonauthoredContractData data, String origin)
            throws ObjectNotFoundException, DataValidationException {
        // Only the check matters here; the contract returned is not used.
        executable(uc, data.getContractId(), origin);
        execute(uc, Transform.executionAuthoredData2ExecuteNonAuthoredContract(data));
    }

    /** A lock held by another user is a system error here. */
    private void execute(IUserInfo uc, IExecuteNonAuthoredContractProperties props) throws ObjectNotFoundException {
        // A LockException becomes the unchecked SystemException with the same message, so callers
        // never see it as a LockException.
        try {
            m_contractBO.executeContract(uc, props);
        } catch (LockException e) {
            throw new SystemException(e.getMessage());
        }
    }

    /** The contract, which must come from the origin given (any when null) and be neither executed nor withdrawn. */
    private ContractData executable(IUserInfo uc, String contractId, String origin)
            throws ObjectNotFoundException, DataValidationException {
        // A null origin accepts any creation origin.
        ContractData contract = m_contractBO.getContract(contractId);
        // A filed contract passed to the quote execution, for example, differs from the expected
        // code and is refused, naming the contract and its own type.
        if (origin != null && !origin.equals(contract.getCreationOrigin()))
            throw new DataValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.contractNotOfExecutionKind", new Object[] { contractId,
                            EnumTransform.getContractType(contract.getCreationOrigin()) }, locale(uc)));
        String status = contract.getStatus();
        // Statuses are compared by their string form; any status other than executed or withdrawn
        // passes.
        if (ContractStatus.EXECUTED.toString().equals(status) || ContractStatus.WITHDRAWN.toString().equals(status))
            throw new DataValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.contractCannotBeExecuted", new Object[] { contractId, status }, locale(uc)));
        return contract;
    }

    /**
     * Executes the contract with the signatures of the signatories of its parties; the user needs
     * the execute permission on it, and each signing party must be a party of its side.
     */
    public void executeContract(IUserInfo uc, ExecuteContractData data)
            throws AuthorizationException, AuthenticationException, ObjectNotFoundException, LockException,
            DataValidationException, WorkflowException, UpdateException, AuthorizationFault {
        String contractId = data.getContractId();
        // Loaded first so an unknown id fails before the permission check; its stored dates are
        // reused below.
        ContractData contract = m_contractBO.getContract(contractId);
        // The execute permission on this contract is required; a refusal is an AuthorizationFault
        // whose text ends with the id.
        PermissionChecker.checkPermission(uc, contractId, AuthorizableObjectsEnum.CONTRACT,
                PermissionEnum.CONTRACT_EXECUTE_PERFORM, ResourceManager.getString(
                        "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed", locale(uc)) + contractId);
        try {
            // Any origin is accepted here, and an executed or withdrawn contract is reported as a
            // WorkflowException rather than a DataValidationException.
            executable(uc, contractId, null);
        } catch (DataValidationException e) {
            throw new WorkflowException(e.getMessage());
        }
        // Each side's signatures are checked against the parties of that side before anything is
        // executed.
        if (data.getInternalSignatures() != null)
            checkSigningParties(uc, contractId, data.getInternalSignatures().getInternalPartiesSignatures(), true);
        if (data.getExternalSignatures() != null)
            checkSigningParties(uc, contractId, data.getExternalSignatures().getExternalPartiesSignatures(), false);
        // The header passed on carries only the id, the stored execution and effective dates and
        // the owning organization.
        ContractPropertiesData props = new ContractPropertiesData();
        props.setId(contractId);
        props.setExecutionDate(contract.getExecutionDate());
        props.setEffectiveStartDate(contract.getEffectiveStartDate());
        props.setEffectiveEndDate(contract.getEffectiveEndDate());
        props.setOwningOrganizationId(contract.getOwningOrganizationId());
        m_contractBO.executeGroupContracts(uc, Transform.executeContractDataToExecuteGroupContractForm(uc, data, props));
    }

    /**
     * Collects the party ids of one side, then refuses the first signature naming a party not
     * among them; a signature with no party id is not checked.
     */
    private void checkSigningParties(IUserInfo uc, String contractId, PartySignature[] signatures, boolean internal)
            throws DataValidationException {
        List<String> parties = new ArrayList<String>();
        for (IContractPartiesData party : m_contractBO.getContractParties(contractId))
            if (party.isInternal() == internal)
                parties.add(party.getPartyId());
        // e.g. internal parties p1 and p2 with a signature for p3 raise invalidInternalPartyType
        // naming p3; a null array passes.
        for (int i = 0; signatures != null && i < signatures.length; i++)
            if (signatures[i].getPartyId() != null && !parties.contains(signatures[i].getPartyId()))
                throw new DataValidationException(ResourceManager.getFormattedString(internal
                        ? "error.kmgr.webService.invalidInternalPartyType"
                        : "error.kmgr.webService.invalidExternalPartyType", new Object[] { signatures[i].getPartyId() },
                        locale(uc)));
    }

    // ---------------------------------------------------------------- relationships

    /** The contracts related to this one, each with the relationship, its creation and the related contract. */
    public GetRelationshipsResponse getRelationships(IUserInfo uc, GetRelationshipsData data)
            throws ObjectNotFoundException {
        // The related contracts are read by the id given and Transform turns them into the
        // response.
        return new GetRelationshipsResponse(
                Transform.contractRelationsTransform(uc, m_contractBO.getRelatedContracts(data.getContractId())));
    }

    /**
     * Relates the source contract to another one, which the user must be able to read, by a
     * relationship type between contracts.
     */
    public void setContractsRelationship(IUserInfo uc, SetContractsRelationshipData data)
            throws ObjectNotFoundException, ValidationException, AuthorizationException, LockException {
        String fromId = data.getFromContractId();
        String toId = data.getToContractId();
        // A missing target or relationship id is refused before anything is read.
        if (toId == null || data.getRelationshipId() == null)
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.missingRelationShipData", new Object[] { fromId }, locale(uc)));
        // The ids are compared as strings, so relating a contract to its own id is refused.
        if (toId.equals(fromId))
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.contractCannotRelateToItself", new Object[] { fromId }, locale(uc)));
        // The target must exist, and the user must hold read on it.
        m_contractBO.getContract(toId);
        if (!new AuthorizationChecker(uc.getId()).getPermissions(
                new AuthorizableObject(toId, AuthorizableObjectsEnum.CONTRACT)).contains(PermissionEnum.CONTRACT_READ))
            throw new AuthorizationException(ResourceManager.getString(
                    "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed", locale(uc)) + toId);
        LoadRelationshipData type;
        // An unknown relationship id becomes null so it is refused with the same message as a type
        // that does not relate contracts to contracts.
        try {
            type = RelationshipTypeBO.createInstance().loadRelationships(uc, data.getRelationshipId());
        } catch (ObjectNotFoundException e) {
            type = null;
        }
        if (type == null || type.getRelationshipType() != RelatesEnum.ContractToContract)
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.kmgr.webService.noRelationShipWithGivenType", new Object[] { data.getRelationshipId() },
                    locale(uc)));
        // The lock is checked on the source contract only, after every other check.
        m_contractBO.checkLock(uc, fromId);
        CreateContractRelationshipProperties props = new CreateContractRelationshipProperties();
        props.setFromContractId(fromId);
        props.setToContractId(toId);
        props.setRelationshipId(data.getRelationshipId());
        m_contractBO.createContractRelationship(uc, props);
    }

    // ---------------------------------------------------------------- permissions

    /** The permissions the user holds on the contract; the caller must be able to read it. */
    public ReadUserPermissionsResponse readUserPermissions(IUserInfo uc, ReadUserPermissionsData data)
            throws AuthorizationException, ObjectNotFoundException {
        // The caller needs read on the contract; the user asked about must exist.
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), false);
        user(uc, data.getUserId());
        List<String> names = new ArrayList<String>();
        // Each permission the named user holds on the contract is returned by its string form.
        for (Object permission : new AuthorizationChecker(data.getUserId()).getPermissions(contract))
            names.add(permission.toString());
        return new ReadUserPermissionsResponse(names.toArray(new String[names.size()]));
    }

    /** The users that hold the permission on the contract; the caller must be able to read it. */
    public ReadPermissionUsersResponse readPermissionUsers(IUserInfo uc, ReadPermissionUsersData data)
            throws AuthorizationException, ObjectNotFoundException {
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), false);
        PermissionEnum permission;
        try {
            // One name is checked; an unknown or missing name (valueOf on null throws
            // NullPointerException, which permissions() catches) becomes ObjectNotFoundException,
            // and otherwise the list holds exactly one entry.
            permission = permissions(uc, new String[] { data.getPermissionId() }).get(0);
        } catch (DataValidationException e) {
            throw new ObjectNotFoundException(e.getMessage());
        }
        List<String> users = new ObjectPermissionManager().getUsers(contract, permission);
        return new ReadPermissionUsersResponse(users.toArray(new String[users.size()]));
    }

    public void addUserPermissions(IUserInfo uc, AddUserPermissionsData data)
            throws AuthorizationException, ObjectNotFoundException, DataValidationException {
        // true asks for the right to change permissions as well as read on the contract.
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), true);
        user(uc, data.getUserId());
        new ObjectPermissionManager().grant(data.getUserId(), contract, permissions(uc, data.getPermission()));
    }

    public void addPermissionUsers(IUserInfo uc, AddPermissionUsersData data)
            throws AuthorizationException, ObjectNotFoundException, DataValidationException {
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), true);
        // All user ids are checked before any grant, so one unknown user means no one gets the
        // permission.
        List<PermissionEnum> permission = permissions(uc, new String[] { data.getPermission() });
        String[] userIds = data.getUserId() == null ? new String[0] : data.getUserId();
        for (String userId : userIds)
            user(uc, userId);
        for (String userId : userIds)
            new ObjectPermissionManager().grant(userId, contract, permission);
    }

    public void removeUserPermissions(IUserInfo uc, RemoveUserPermissionsData data)
            throws AuthorizationException, ObjectNotFoundException, DataValidationException {
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), true);
        user(uc, data.getUserId());
        new ObjectPermissionManager().revoke(data.getUserId(), contract, permissions(uc, data.getPermission()));
    }

    public void removePermissionUsers(IUserInfo uc, RemovePermissionUsersData data)
            throws AuthorizationException, ObjectNotFoundException, DataValidationException {
        AuthorizableObject contract = permissionsOf(uc, data.getContractId(), true);
        // As in addPermissionUsers, every user is checked before any revoke.
        List<PermissionEnum> permission = permissions(uc, new String[] { data.getPermission() });
        String[] userIds = data.getUserId() == null ? new String[0] : data.getUserId();
        for (String userId : userIds)
            user(uc, userId);
        for (String userId : userIds)
            new ObjectPermissionManager().revoke(userId, contract, permission);
    }

    /**
     * The contract as the object of its permissions. The caller must be able to read it, and to
     * change them must be an internal user who administers permissions.
     */
    private AuthorizableObject permissionsOf(IUserInfo uc, String contractId, boolean change)
            throws ObjectNotFoundException, AuthorizationException {
        // && binds tighter than ||: without read the caller is refused; with read and change false
        // the caller passes; with change true an external user, or one lacking the administer
        // permission among the permissions asked for without an object, is refused.
        m_contractBO.getContract(contractId);
        AuthorizableObject contract = new AuthorizableObject(contractId, AuthorizableObjectsEnum.CONTRACT);
        AuthorizationChecker checker = new AuthorizationChecker(uc.getId());
        if (!checker.getPermissions(contract).contains(PermissionEnum.CONTRACT_READ) || change
                && (uc.isExternalUser() || !checker.getPermissions().contains(PermissionEnum.PERMISSION_GROUPS_ADMINISTER_PERFORM)))
            throw new AuthorizationException(ResourceManager.getFormattedString(
                    "error.admin.webService.userDoesNotHaveSufficientPermissionsToCompleteOperation",
                    new Object[] { contractId }, locale(uc)));
        return contract;
    }

    /**
     * Throws ObjectNotFoundException for a null id or one getUser cannot find; the message ends
     * with the id as given, "null" included.
     */
    private void user(IUserInfo uc, String userId) throws ObjectNotFoundException {
        try {
            if (userId != null) {
                UserManagerBO.getUser(userId);
                return;
            }
        } catch (ObjectNotFoundException e) {
            // reported below with the service's own text
        }
        throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.invalidUserId",
                locale(uc)) + userId);
    }

    /**
     * Names must equal the enum constants exactly; a null array gives an empty list, and one
     * unknown or null name refuses the whole set with DataValidationException.
     */
    private static List<PermissionEnum> permissions(IUserInfo uc, String[] names) throws DataValidationException {
        List<PermissionEnum> permissions = new ArrayList<PermissionEnum>();
        try {
            for (int i = 0; names != null && i < names.length; i++)
                permissions.add(PermissionEnum.valueOf(names[i]));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new DataValidationException(ResourceManager.getString(
                    "error.admin.webService.oneOrMorePermissionsAreInvalidPermissions", locale(uc)));
        }
        return permissions;
    }

    // ---------------------------------------------------------------- attachments

    /**
     * Stores the file given (name and bytes) as an attachment of the contract.
     */
    public void addAttachment(IUserInfo uc, AddAttachmentData data) throws ValidationException, LockException {
        // A contract not found during the lock check is reported as a ValidationException.
        String contractId = data.getContractId();
        try {
            m_contractBO.checkLock(uc, contractId);
        } catch (ObjectNotFoundException e) {
            throw new ValidationException(e.getMessage());
        }
        Attachment attachment = data.getAttachment();
        // false files it as an ordinary attachment; the language operations pass true.
        m_attachmentBO.addAttachment(uc, contractId, attachment.getName(), attachment.getData(), false);
        m_contractBO.logActivity(contractId, "Attachment Added", uc.getId());
    }

    /**
     * The attachment with its file's bytes.
     */
    public GetAttachmentResponse getAttachment(IUserInfo uc, GetAttachmentData data) throws ObjectNotFoundException {
        // attachment() converts it with its bytes and turns an IOException into SystemException.
        return new GetAttachmentResponse(attachment(m_attachmentBO.getAttachment(data.getContractReference().getId(),
                data.getAttachmentReference().getId(), false)));
    }

    public void removeAttachment(IUserInfo uc, RemoveAttachmentData data)
            throws ObjectNotFoundException, LockException, ValidationException {
        // Lock, removal, log, in that order.
        m_contractBO.checkLock(uc, data.getContractId());
        m_attachmentBO.removeAttachment(data.getContractId(), data.getAttachmentId(), false);
        m_contractBO.logActivity(data.getContractId(), "Attachment Removed", uc.getId());
    }

    /**
     * Renames the attachment of the id given and, when bytes are given, replaces its file.
     */
    public void updateAttachment(IUserInfo uc, UpdateAttachmentData data) throws LockException, ValidationException {
        Attachment attachment = data.getAttachment();
        // A contract or attachment not found during the lock check or the update becomes a
        // ValidationException; the activity is logged only after a successful update.
        try {
            m_contractBO.checkLock(uc, data.getContractId());
            m_attachmentBO.updateAttachment(uc, data.getContractId(), attachment.getId(), attachment.getName(),
                    attachment.getData(), false);
        } catch (ObjectNotFoundException e) {
            throw new ValidationException(e.getMessage());
        }
        m_contractBO.logActivity(data.getContractId(), "Attachment Updated", uc.getId());
    }

    /**
     * The attachments of the contract whose names meet the criteria (all when none are given), without
     * their bytes.
     */
    public Attachment[] getAttachments(IUserInfo uc, SearchAttachmentsData data) throws AuthenticationFault,
            ObjectNotFoundFault, ObjectNotFoundException, FindException, SystemFault, AuthorizationFault {
        String contractId = data.getContractId();
        // Existence first, then both contract read and attachment read are required.
        m_contractBO.getContract(contractId);
        PermissionChecker.checkPermissions(uc, contractId, AuthorizableObjectsEnum.CONTRACT, new PermissionEnum[] {
                PermissionEnum.CONTRACT_READ, PermissionEnum.CONTRACT_ATTACHMENTS_READ }, ResourceManager.getString(
                "error.kmgr.webService.permissionCheckFailedForReadAttachments", locale(uc)) + contractId);
        // No criteria give null, and every attachment is returned.
        StringSearchCriteria name = SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(data.getName());
        List<Attachment> found = new ArrayList<Attachment>();
        AttachmentDataIterator attachments = m_contractBO.getContractAttachments(contractId);
        while (attachments.hasNext()) {
            ContractAttachmentData attachment = (ContractAttachmentData) attachments.next();
            // The MIME type is worked out from the file name, and the bytes are left null.
            if (name == null || name.matches(attachment.getFileName()))
                found.add(new Attachment(attachment.getId(), attachment.getFileName(),
                        MimeUtils.fileNameToMime(attachment.getFileName()), null));
        }
        // Closed once every attachment has been read.
        attachments.close();
        return found.toArray(new Attachment[found.size()]);
    }

    /**
     * Conversion that reads the file's bytes may raise IOException, turned into the unchecked
     * SystemException.
     */
    private static Attachment attachment(AttachmentData data) {
        try {
            return Transform.attachmentData2Attachment(data);
        } catch (IOException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Internal users need the permissions given on the contract; external users a negotiation task
     * on it.
     */
    private static void checkContractAccess(IUserInfo uc, String contractId, PermissionEnum[] permissions,
            String errMsg) throws AuthorizationFault {
        // The permissions given apply only to internal users; an external user passes with any
        // negotiation task on the contract, whatever the permissions asked for.
        if (!uc.isExternalUser())
            PermissionChecker.checkPermissions(uc, contractId, AuthorizableObjectsEnum.CONTRACT, permissions, errMsg);
        else if (TaskManagerBO.getTaskId(uc.getId(), contractId, TaskTypeEnum.NEGOTIATE_CONTRACT) == null)
            throw new AuthorizationFault(ResourceManager.getString(
                    "error.kmgr.webService.contractNotInMyTasksListForUser", locale(uc)));
    }

    // ---------------------------------------------------------------- comments

    public void addComment(IUserInfo uc, AddCommentData data) throws LockException {
        Comment comment = new Comment();
        comment.setComment(data.getCommentText());
        // A missing visibility flag counts as not public.
        comment.setPublic(Boolean.TRUE.equals(data.getVisibleToAll()));
        try {
            // A contract not found during the lock check is turned into SystemException.
            m_contractBO.checkLock(uc, data.getContractId());
        } catch (ObjectNotFoundException e) {
            throw new SystemException(e.getMessage());
        }
        // Comment added, then activity logged.
        m_contractBO.addComment(uc, data.getContractId(), comment);
        m_contractBO.logActivity(data.getContractId(), "Comment Added", uc.getId());
    }

    /**
     * The comment of the id given on the contract: its text, whether all may see it, who wrote it
     * and when.
     */
    public GetCommentResponse getComment(IUserInfo uc, GetCommentData data) {
        String commentId = data.getCommentReference().getId();
        // Every comment of the contract is read and compared by id; the first match is returned.
        for (Object item : m_contractBO.getContractComments(data.getContractReference().getId())) {
            CommentHistoryData comment = (CommentHistoryData) item;
            // The audit info uses the creation time and author for both the created and the
            // modified fields.
            if (comment.getContractCommentId().equals(commentId))
                return new GetCommentResponse(new com.solmevex.webservices.types.domain.Comment(
                        new CommentReference(commentId), comment.getComment(), Boolean.valueOf(comment.isPublic()),
                        com.solmevex.webservices.common.Transform.getAuditInfo(uc, comment.getCreatedOn(),
                                comment.getCreatedBy(), comment.getCreatedOn(), comment.getCreatedBy())));
        }
        // An id no comment has is reported as a SystemException naming contract and comment.
        throw new SystemException("The contract " + data.getContractReference().getId() + " has no comment with the id "
                + commentId);
    }

    // ---------------------------------------------------------------- terms

    /**
     * Gives the contract the term of the name given, with the value given (checked against the
     * term's list when its values come from a list).
     */
    public void addTerm(IUserInfo uc, AddTermData data)
            throws ObjectNotFoundException, DuplicateKeyException, ValidationException, LockException {
        // Lock first, then the term's id from its name, then the value is checked and converted
        // before it is added.
        m_contractBO.checkLock(uc, data.getContractId());
        String termId = termId(uc, data.getTermName());
        m_contractBTVBO.addTermValue(uc, data.getContractId(), termId,
                termValue(uc, termId, data.getTermName(), data.getValue()));
        m_contractBO.logActivity(data.getContractId(), "Term Added", uc.getId());
    }

    public void removeTerm(IUserInfo uc, RemoveTermData data)
            throws ValidationException, ObjectNotFoundException, LockException, AuthorizationFault {
        // Access is checked before the lock, so an unauthorized user is refused even when the
        // contract is locked.
        String termId = checkTermAccess(uc, data.getContractId(), data.getTermName());
        m_contractBO.checkLock(uc, data.getContractId());
        m_contractBTVBO.removeTermValue(data.getContractId(), termId);
        m_contractBO.logActivity(data.getContractId(), "Term Removed", uc.getId());
    }

    public void updateTerm(IUserInfo uc, UpdateTermData data)
            throws ObjectNotFoundException, ValidationException, LockException, AuthorizationFault {
        updateTerm(uc, data.getContractId(), data.getTermName(), data.getValue());
    }

    /**
     * Changes the values of the terms given, in order.
     */
    public void updateTerms(IUserInfo uc, UpdateTermsData data)
            throws ObjectNotFoundException, ValidationException, LockException, AuthorizationFault {
        // A missing list changes nothing; each term is checked, locked, updated and logged on its
        // own, so a failure stops the rest while earlier terms stay updated.
        TermValueData[] terms = data.getTerm() == null ? new TermValueData[0] : data.getTerm();
        for (TermValueData term : terms)
            updateTerm(uc, data.getContractId(), term.getTermName(), term.getValue());
    }

    private void updateTerm(IUserInfo uc, String contractId, String termName, PrimitiveTypeValue value)
            throws ObjectNotFoundException, ValidationException, LockException, AuthorizationFault {
        // Access, lock, conversion, update and log, in that order.
        String termId = checkTermAccess(uc, contractId, termName);
        m_contractBO.checkLock(uc, contractId);
        m_contractBTVBO.updateTermValue(uc, contractId, termId, termValue(uc, termId, termName, value));
        m_contractBO.logActivity(contractId, "Term Updated", uc.getId());
    }

    public GetTermResponse getTerm(IUserInfo uc, GetTermData data) throws ObjectNotFoundException {
        // The name is turned into a term definition id; an unknown name throws
        // ObjectNotFoundException.
        String termId = termId(uc, data.getTermName());
        return new GetTermResponse(Transform.contractBTVData2Term(
                m_contractBTVBO.getTermValue(data.getContractReference().getId(), termId)));
    }

    /**
     * As for adding a term: an internal user with contract read and terms read on the contract
     * and read on the term definition; the id of the term definition.
     */
    private String checkTermAccess(IUserInfo uc, String contractId, String termName)
            throws ObjectNotFoundException, AuthorizationFault {
        // Existence first, then external users are refused, then read on the contract and its
        // terms, then read on the term definition.
        m_contractBO.getContract(contractId);
        PermissionChecker.checkExternalUser(uc);
        PermissionChecker.checkPermissions(uc, contractId, AuthorizableObjectsEnum.CONTRACT, new PermissionEnum[] {
                PermissionEnum.CONTRACT_READ, PermissionEnum.CONTRACT_TERMS_READ }, ResourceManager.getString(
                "error.kmgr.webService.permissionCheckFailedForReadTerms", locale(uc)));
        // The term's name is resolved only after the contract checks pass; an unknown name is
        // reported as not found.
        String termId = termId(uc, termName);
        PermissionChecker.checkPermission(uc, termId, AuthorizableObjectsEnum.TERM_DEFINITION,
                PermissionEnum.TERM_DEFINITION_READ, ResourceManager.getString(
                        "error.kmgr.webService.permissionCheckFailedForTerm", locale(uc)) + termName);
        return termId;
    }

    /** The id of the term definition of the internal name. */
    private String termId(IUserInfo uc, String termName) throws ObjectNotFoundException {
        // A null name is not looked up and is reported as not found like an unknown one.
        String termId = termName == null ? null : m_termDefinitionBO.getIdByInternalName(termName);
        if (termId == null)
            throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.kmgr.webService.noTermWithGivenName",
                    termName, "", "", "", locale(uc)));
        return termId;
    }

    /**
     * The value as the store keeps it, taken from the slot of the term's data type (a number also
     * from the currency slot); a term whose values come from a list takes only a value of its list.
     */
    private String termValue(IUserInfo uc, String termId, String termName, PrimitiveTypeValue value)
            throws ObjectNotFoundException, ValidationException {
        // No value gives null, which is what the store keeps for the term.
        if (value == null)
            return null;
        ITermDefinitionEditorData term = m_termDefinitionBO.loadTermDefinition(uc, new IdData(termId));
        Object termValue = null;
        String text = null;
        // Each branch needs both the term's type and a value in the matching slot; a text term
        // sent a number matches no branch.
        if (term.getDataType() == TermDataTypeEnum.TEXT && value.getStringValue() != null) {
            text = value.getStringValue();
            termValue = new TextTermValue(null, text);
        } else if (term.getDataType() == TermDataTypeEnum.NUMERIC
                && (value.getNumberValue() != null || value.getCurrencyValue() != null)) {
            // The number slot wins over the currency slot; the text drops trailing zeros without
            // exponent, e.g. 12.500 gives "12.5" and 1E+3 gives "1000", while the typed value
            // holds the double.
            BigDecimal number = value.getNumberValue() != null ? value.getNumberValue() : value.getCurrencyValue();
            text = number.stripTrailingZeros().toPlainString();
            termValue = new NumericTermValue(null, number.doubleValue());
        } else if (term.getDataType() == TermDataTypeEnum.DATE && value.getDateValue() != null) {
            // The date value's instant is used as it is, without a zone conversion.
            Date date = value.getDateValue().getTime();
            text = StoreValues.text(date);
            termValue = new DateTermValue(null, date);
        }
        // No matching slot is accepted only when the value says it is null, which clears the term;
        // otherwise the value is refused as not of the term's data type.
        if (termValue == null) {
            if (Boolean.TRUE.equals(value.getNullValue()))
                return null;
            throw new ValidationException(ResourceManager.getFormattedString(
                    "error.admin.webService.lovValueNotOfTermDataType", new Object[] { termName }, locale(uc)));
        }
        // A list term accepts only a value findTermValue finds among its list, compared by the
        // typed value, not the text.
        if (term.getEntryType() == TermEntryTypeEnum.LIST_OF_VALUES
                && m_termDefinitionBO.findTermValue(termId, termValue) == null)
            throw new ValidationException(I18NUtil.getFormattedMessage(
                    "error.kmgr.webService.valueIsNotValidLOVValueForTerm", text, termName, "", "", locale(uc)));
        return text;
    }

    // ---------------------------------------------------------------- language

    /**
     * The language of the contract: its template and its clauses in order.
     */
    public ContractLanguageContent getLanguage(IUserInfo uc, LanguageReference ref) throws AuthenticationFault,
            ObjectNotFoundException, ObjectNotFoundFault, FindException, SystemFault, AuthorizationFault {
        // The contract is loaded first so an unknown id fails before access is checked.
        ContractData contract = m_contractBO.getContract(ref.getContractId());
        checkContractAccess(uc, contract.getId(), new PermissionEnum[] { PermissionEnum.CONTRACT_READ },
                ResourceManager.getString("error.kmgr.webService.invalidContractIdOrPermissionCheckFailed",
                        locale(uc)) + contract.getId());
        // The response holds the contract id, its template id and its clauses.
        return new ContractLanguageContent(contract.getId(), contract.getTemplateId(),
                Transform.getContractClauses(m_contractBO.getContractClauses(contract.getId())));
    }

    /**
     * Stores the file given as a file of the contract's language.
     */
    public void addAttachmentToLanguage(IUserInfo uc, AddAttachmentToLanguageData data)
            throws LockException, ObjectNotFoundException, CreateException, ValidationException, AuthorizationFault {
        String contractId = data.getContractId();
        m_contractBO.getContract(contractId);
        // Internal users need contract read and attachment read and create; external users a
        // negotiation task.
        checkContractAccess(uc, contractId, new PermissionEnum[] { PermissionEnum.CONTRACT_READ,
                PermissionEnum.CONTRACT_ATTACHMENTS_READ, PermissionEnum.CONTRACT_ATTACHMENTS_CREATE },
                ResourceManager.getString("error.kmgr.webService.permissionCheckFailedForAddingAttachmentsForContract",
                        locale(uc)) + contractId);
        // The lock is checked after access; true files the attachment as a file of the language.
        m_contractBO.checkLock(uc, contractId);
        Attachment attachment = data.getAttachment();
        m_attachmentBO.addAttachment(uc, contractId, attachment.getName(), attachment.getData(), true);
        m_contractBO.logActivity(contractId, "Language Attachment Added", uc.getId());
    }

    /**
     * The file of the contract's language of the reference given, else the one stored last; with
     * its bytes.
     */
    public GetAttachmentFromLanguageResponse getAttachmentFromLanguage(IUserInfo uc,
            GetAttachmentFromLanguageData data) throws ObjectNotFoundException, AuthorizationFault {
        String contractId = data.getContractId();
        m_contractBO.getContract(contractId);
        checkContractAccess(uc, contractId, new PermissionEnum[] { PermissionEnum.CONTRACT_READ,
                PermissionEnum.CONTRACT_ATTACHMENTS_READ }, ResourceManager.getString(
                "error.kmgr.webService.permissionCheckFailedForReadAttachments", locale(uc)) + contractId);
        // With a reference the file of that id is read, else the latest language file.
        AttachmentData file = data.getAttachmentReference() != null
                ? m_attachmentBO.getAttachment(contractId, data.getAttachmentReference().getId(), true)
                : m_attachmentBO.getLatestAttachment(contractId, true);
        // A contract with no language file gives null here, reported as not found.
        if (file == null)
            throw new ObjectNotFoundException("The language of the contract " + contractId + " has no attachment");
        return new GetAttachmentFromLanguageResponse(attachment(file));
    }

    // ---------------------------------------------------------------- lines

    /**
     * The line definitions of the contract and its lines with their values.
     */
    public GetLinesResponse getLines(IUserInfo uc, ContractReference ref) throws ObjectNotFoundException {
        // Loading the contract checks that it exists and gives its stored id for reading the
        // lines.
        String contractId = m_contractBO.getContract(ref.getId()).getId();
        return new GetLinesResponse(Transform.linesData2LinesProperties(uc, m_lineInstanceBO.getLines(contractId)));
    }

    public void deleteAllLines(IUserInfo uc, DeleteAllLinesData data)
            throws ValidationException, ObjectNotFoundException, LockException, AuthorizationFault {
        String contractId = data.getContractId();
        // Access and lock are checked before every line is deleted; the activity is logged
        // afterwards.
        checkLinesAccess(uc, contractId);
        m_lineInstanceBO.deleteAllLines(contractId);
        m_contractBO.logActivity(contractId, "Lines Deleted", uc.getId());
    }

    /**
     * Checks the lines given against the contract's line definitions, data domains and products;
     * when all pass they are stored, else nothing is and the faults come back, one per bad field.
     */
    public AddLinesResponse addLines(IUserInfo uc, AddLinesData data)
            throws ValidationException, ObjectNotFoundException, LockException, AuthorizationFault {
        String contractId = data.getContractId();
        ContractData contract = checkLinesAccess(uc, contractId);
        // The lines are checked against the contract's stored effective dates.
        ContractLineDataProcessor lineProcessor =
                new ContractLineDataProcessor(contract.getEffectiveStartDate(), contract.getEffectiveEndDate());
        ContractCreationFault lineFaults = new ContractCreationFault();
        // The last argument tells the processor whether the contract is already executed.
        LineInstancesData lines = lineProcessor.transformAddLines(uc, data.getLines(), contractId, lineFaults,
                ContractStatus.EXECUTED.toString().equals(contract.getStatus()));
        // Unlike creation, rejected lines are not thrown but returned as faults, and nothing is
        // saved.
        if (lineFaults.getLinesMappingFault() != null)
            return new AddLinesResponse(lineFaults.getLinesMappingFault());
        // Lines are saved only when the processor returned some.
        if (lines != null)
            m_contractBO.saveLines(uc, contractId, lines);
        return new AddLinesResponse();
    }

    /** The contract, when the user may read it and its lines and no one else holds its lock. */
    private ContractData checkLinesAccess(IUserInfo uc, String contractId)
            throws ObjectNotFoundException, LockException, AuthorizationFault {
        // Existence, read on the contract and its lines, then the lock, in that order; the loaded
        // contract is returned for its dates and status.
        ContractData contract = m_contractBO.getContract(contractId);
        checkContractAccess(uc, contractId, new PermissionEnum[] { PermissionEnum.CONTRACT_READ,
                PermissionEnum.CONTRACT_LINES_READ }, ResourceManager.getString(
                "error.kmgr.webService.invalidContractIdOrPermissionCheckFailed", locale(uc)) + contractId);
        m_contractBO.checkLock(uc, contractId);
        return contract;
    }
}
