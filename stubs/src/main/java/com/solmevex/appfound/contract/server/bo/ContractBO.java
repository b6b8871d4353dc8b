// Stand-in for the platform's contract store. Table "contract": id, number, name, title,
// templateid, category (BUY|SELL|OTHER), class, nature, currency, pretotal, posttotal, status
// (a ContractStatus name), substatus (a value of the ContractSubstatus list), negotiationtype,
// presentationmethod, origin (NGTR authored, KMGR filed, RNWL quote, AMENDMENT, FILED_AMENDMENT),
// basecontractid (of an amendment), owningorganization, region, notes, effectivestart,
// effectiveend, executiondate, terminationeffective, approvalstatus, revision, createdon/by,
// modifiedon/by, lockedby (the user who holds the contract's lock: no one else may change it).
// Linked by contractid: "contractparty" (partyid, contactid, internal, primary), "contractclause"
// (clauseid, level, position: the outline of its language), "contractline" and
// "contractlinevalue" (lineid, fieldid, value), "contractactivity" (action, userid, date),
// "contractevent", "contractrelationship", "contractattachment", "contractcomment",
// "contractterm", "custompropertyvalue" (objectid).
package com.solmevex.appfound.contract.server.bo;

import com.solmevex.app.kmgr.DateOutofRangeException;
import com.solmevex.app.kmgr.IContractPartiesData;
import com.solmevex.app.kmgr.server.bo.ClauseDetailsData;
import com.solmevex.app.kmgr.IExecuteAuthoredContractProperties;
import com.solmevex.app.kmgr.IExecuteNonAuthoredContractProperties;
import com.solmevex.app.kmgr.IGroupContractsExecuteProperties;
import com.solmevex.app.kmgr.server.ContarctCompanySignatoryData;
import com.solmevex.app.kmgr.server.SignatoryData;
import com.solmevex.appfound.contract.ICreateContractRelationshipProperties;
import com.solmevex.appfound.contract.server.persistence.ContractRelationData;
import com.solmevex.infra.esignature.ceremony.SignatureCeremony;
import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.BigDecimalSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.DoubleSearchCriteria;
import com.solmevex.appfound.common.ISearchCriteria;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contract.ActivityLogViewData;
import com.solmevex.appfound.contract.IOutlineClauseProperties;
import com.solmevex.appfound.contract.IOutlineProperties;
import com.solmevex.appfound.contract.server.persistence.ContractRelationshipViewData;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentDataIterator;
import com.solmevex.appfound.contractmanager.attachment.common.ContractAttachmentData;
import com.solmevex.appfound.contractmanager.btv.common.ContractBTVData;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.ContractActionAuditData;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractPropertiesData;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.comment.server.CommentHistoryData;
import com.solmevex.appfound.line.values.LineFieldValueData;
import com.solmevex.appfound.line.values.LineInstanceData;
import com.solmevex.appfound.line.values.LineInstancesData;
import com.solmevex.appfound.line.values.server.persistence.LineViewData;
import com.solmevex.appfound.lockmanager.common.LockException;
import com.solmevex.appfound.repository.ContractGroupAssignment;
import com.solmevex.appfound.search.BTVSearchCriteria;
import com.solmevex.appfound.search.IContractSearchCriteria;
import com.solmevex.appfound.search.SearchCustomPropertyValueCriteria;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.appfound.event.server.persistence.ContractEventBasicData;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.i18n.ContractNatureEnum;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ContractBO
{
    private static final ContractBO s_instance = new ContractBO();

    private final DataStore m_store = DataStore.getInstance();

    public static ContractBO getContractInstance()
    {
        return s_instance;
    }

    /** BUY, SELL or OTHER: the category of the contract, or of the template, of this id. */
    public String getContractCategoryById(String id) throws PersistenceException, ObjectNotFoundException
    {
        Map<String, String> record = m_store.find("contract", "id", id);
        if (record == null)
            record = m_store.find("contracttemplate", "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No contract or contract template has the id " + id);
        return record.get("category");
    }

    public ContractData getContract(String id) throws ObjectNotFoundException
    {
        return new ContractData(record(id));
    }

    private Map<String, String> record(String id) throws ObjectNotFoundException
    {
        Map<String, String> record = m_store.find("contract", "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No contract has the id " + id);
        return record;
    }

    /**
     * Stores a new contract from the header (nature Standard unless given): a name is required, a
     * contract class must exist, the end may not come before the start. It gets the next contract
     * number and revision 1.
     */
    public ContractData createContract(IUserInfo uc, ContractPropertiesData props) throws CreateException,
        ValidationException
    {
        if (props.getName() == null || props.getName().trim().isEmpty())
            throw new ValidationException("A contract needs a name.");
        if (props.getType() != null && m_store.find("contractclass", "name", props.getType()) == null)
            throw new ValidationException("No contract class is named " + props.getType() + ".");
        if (props.getEffectiveStartDate() != null && props.getEffectiveEndDate() != null
            && props.getEffectiveEndDate().before(props.getEffectiveStartDate()))
            throw new ValidationException("The effective end date comes before the effective start date.");
        long number = 1000;
        for (Map<String, String> contract : m_store.select("contract", r -> true))
            number = Math.max(number, Long.parseLong(contract.get("number")));
        Map<String, String> contract = new HashMap<String, String>();
        contract.put("number", String.valueOf(number + 1));
        contract.put("revision", "1");
        contract.put("createdon", StoreValues.text(new Date()));
        contract.put("createdby", uc.getId());
        contract.put("status", (props.getStatus() == null ? ContractStatus.DRAFT : props.getStatus()).name());
        contract.put("origin", origin(props.getCreationOrigin()));
        contract.put("basecontractid", props.getBaseContractId());
        contract.put("templateid", props.getTemplateId());
        contract.put("category", props.getCategory() == null ? null : props.getCategory().name());
        contract.put("owningorganization", props.getOwningOrganizationId());
        contract.put("negotiationtype", props.getNegotiationType() == null ? null : props.getNegotiationType().name());
        contract.put("presentationmethod",
            props.getPresentationMethod() == null ? null : props.getPresentationMethod().name());
        contract.put("notes", props.getNotes());
        contract.put("title", props.getTitle());
        header(contract, props, uc);
        if (contract.get("nature") == null)
            contract.put("nature", ContractNatureEnum.STANDARD.name());
        Map<String, String> stored = m_store.insert("contract", contract);
        logActivity(stored.get("id"), "Created", uc.getId());
        return new ContractData(stored);
    }

    private static String origin(CreationProcessEnum process)
    {
        switch (process == null ? CreationProcessEnum.FILE : process)
        {
            case AUTHOR: return "NGTR";
            case QUOTE: return "RNWL";
            case AMENDMENT: return "AMENDMENT";
            case FILED_AMENDMENT: return "FILED_AMENDMENT";
            default: return "KMGR";
        }
    }

    private static void header(Map<String, String> contract, ContractPropertiesData props, IUserInfo uc)
    {
        contract.put("name", props.getName());
        contract.put("class", props.getType());
        contract.put("nature", props.getContractNature() == null ? null : props.getContractNature().name());
        contract.put("currency", props.getCurrencyCode());
        contract.put("region", props.getRegion());
        contract.put("effectivestart", StoreValues.text(props.getEffectiveStartDate()));
        contract.put("effectiveend", StoreValues.text(props.getEffectiveEndDate()));
        if (props.getExecutionDate() != null)
            contract.put("executiondate", StoreValues.text(props.getExecutionDate()));
        contract.put("modifiedon", StoreValues.text(new Date()));
        contract.put("modifiedby", uc.getId());
    }

    /** Refused while another user holds the contract's lock. */
    public void checkLock(IUserInfo uc, String contractId) throws ObjectNotFoundException, LockException
    {
        String holder = record(contractId).get("lockedby");
        if (holder != null && !holder.isEmpty() && !holder.equals(uc.getId()))
            throw new LockException("The contract " + contractId + " is locked by another user.");
    }

    /**
     * Replaces the header (name, class, nature, currency, region, dates) with the one given and
     * counts up the revision; a null execution date keeps the stored one. A new contract class must
     * exist; the end may not come before the start.
     */
    public void updateContractProperties(IUserInfo uc, ContractPropertiesData props) throws ObjectNotFoundException,
        LockException, DateOutofRangeException, ValidationException
    {
        checkLock(uc, props.getId());
        if (props.getType() != null && !props.getType().equals(record(props.getId()).get("class"))
            && m_store.find("contractclass", "name", props.getType()) == null)
            throw new ValidationException("No contract class is named " + props.getType() + ".");
        if (props.getEffectiveStartDate() != null && props.getEffectiveEndDate() != null
            && props.getEffectiveEndDate().before(props.getEffectiveStartDate()))
            throw new DateOutofRangeException("The effective end date comes before the effective start date.");
        m_store.update("contract", r -> props.getId().equals(r.get("id")), r -> {
            header(r, props, uc);
            r.put("revision", String.valueOf(Integer.parseInt(r.get("revision")) + 1));
        });
        logActivity(props.getId(), "Header Updated", uc.getId());
    }

    /** The substatus must be an active value of the ContractSubstatus value list. */
    public void updateSubstatus(IUserInfo uc, String contractId, String substatus) throws ObjectNotFoundException,
        LockException
    {
        checkLock(uc, contractId);
        if (SimpleSetUpBO.getInstance().getIdByNameAndType(substatus, "ContractSubstatus") == null)
            throw new ObjectNotFoundException("No contract substatus is named " + substatus);
        m_store.update("contract", r -> contractId.equals(r.get("id")), r -> {
            r.put("substatus", substatus);
            r.put("modifiedon", StoreValues.text(new Date()));
            r.put("modifiedby", uc.getId());
        });
        logActivity(contractId, "Substatus Updated", uc.getId());
    }

    /** An executed or already withdrawn contract cannot be withdrawn. */
    public void withdrawContract(IUserInfo uc, String contractId, IComment comment) throws ObjectNotFoundException,
        LockException, ValidationException
    {
        checkLock(uc, contractId);
        ContractStatus status = ContractStatus.valueOf(record(contractId).get("status"));
        if (status == ContractStatus.EXECUTED || status == ContractStatus.WITHDRAWN)
            throw new ValidationException("A contract that is " + status + " cannot be withdrawn.");
        m_store.update("contract", r -> contractId.equals(r.get("id")), r -> {
            r.put("status", ContractStatus.WITHDRAWN.name());
            r.put("modifiedon", StoreValues.text(new Date()));
            r.put("modifiedby", uc.getId());
        });
        if (comment != null)
            addComment(uc, contractId, comment);
        logActivity(contractId, "Withdrawn", uc.getId());
    }

    /**
     * Executes the contract through the signature ceremony: the signers (an authored contract) are
     * recorded, the status becomes EXECUTED with the execution date given (now when none), and the
     * effective dates given replace the stored ones; a comment is kept.
     */
    public void executeContract(IUserInfo uc, IExecuteNonAuthoredContractProperties props)
        throws ObjectNotFoundException, LockException
    {
        String contractId = props.getId();
        checkLock(uc, contractId);
        String method = props.getExecutionMethod() == null ? null : props.getExecutionMethod().name();
        Date executionDate = null;
        Date start = null;
        Date end = null;
        if (props instanceof IExecuteAuthoredContractProperties)
        {
            IExecuteAuthoredContractProperties authored = (IExecuteAuthoredContractProperties) props;
            sign(contractId, true, authored.getInternalSigner(), authored.getInternalSignatureDate(), method);
            sign(contractId, false, authored.getExternalSigner(), authored.getExternalSignatureDate(), method);
            executionDate = authored.getExecutionDate();
            start = authored.getEffectiveStartDate();
            end = authored.getEffectiveEndDate();
        }
        executed(uc, contractId, executionDate, start, end, props.getComment());
    }

    private void sign(String contractId, boolean internal, String signer, Date date, String method)
    {
        if (signer == null)
            return;
        for (Map<String, String> party : m_store.select("contractparty", r -> contractId.equals(r.get("contractid"))
            && String.valueOf(internal).equals(r.get("internal")) && "true".equals(r.get("primary"))))
            SignatureCeremony.getInstance().recordSignature(contractId, party.get("partyid"), internal, signer, null, date,
                method);
    }

    /**
     * Executes each contract of the group: the signatories of each company are recorded through
     * the signature ceremony, then as executeContract.
     */
    public void executeGroupContracts(IUserInfo uc, IGroupContractsExecuteProperties props)
        throws ObjectNotFoundException, LockException
    {
        Map signatories = props.getContractsSignatoryData();
        for (Object id : props.getContracts())
        {
            String contractId = (String) id;
            checkLock(uc, contractId);
            Map companies = signatories == null ? null : (Map) signatories.get(contractId);
            if (companies != null)
                for (Object entry : companies.entrySet())
                {
                    ContarctCompanySignatoryData company = (ContarctCompanySignatoryData) ((Map.Entry) entry).getKey();
                    for (Object signatory : (List) ((Map.Entry) entry).getValue())
                    {
                        SignatoryData signer = (SignatoryData) signatory;
                        SignatureCeremony.getInstance().recordSignature(contractId, company.getCompanyId(),
                            "1".equals(company.getIsInternal()), signer.getSignatoryName(), signer.getSignatoryTitle(),
                            signer.getSignatureDate(), props.getExecutionMethod().name());
                    }
                }
            executed(uc, contractId, props.getExecutionDate(), props.getEffectiveStartDate(),
                props.getEffectiveEndDate(), props.getComment());
        }
    }

    private void executed(IUserInfo uc, String contractId, Date executionDate, Date start, Date end, IComment comment)
    {
        m_store.update("contract", r -> contractId.equals(r.get("id")), r -> {
            r.put("status", ContractStatus.EXECUTED.name());
            r.put("executiondate", StoreValues.text(executionDate == null ? new Date() : executionDate));
            if (start != null)
                r.put("effectivestart", StoreValues.text(start));
            if (end != null)
                r.put("effectiveend", StoreValues.text(end));
            r.put("modifiedon", StoreValues.text(new Date()));
            r.put("modifiedby", uc.getId());
        });
        if (comment != null)
            addComment(uc, contractId, comment);
        logActivity(contractId, "Executed", uc.getId());
    }

    public void addComment(IUserInfo uc, String contractId, IComment comment)
    {
        Map<String, String> record = new HashMap<String, String>();
        record.put("contractid", contractId);
        record.put("text", comment.getComment());
        record.put("public", String.valueOf(comment.isPublic()));
        record.put("createdby", uc.getId());
        record.put("createdon", StoreValues.text(new Date()));
        m_store.insert("contractcomment", record);
    }

    /** Removes the contract and what hangs on it; an executed contract is kept. */
    public void deleteContract(IUserInfo uc, String contractId) throws ObjectNotFoundException, LockException,
        ValidationException
    {
        checkLock(uc, contractId);
        if (ContractStatus.EXECUTED.name().equals(record(contractId).get("status")))
            throw new ValidationException("An executed contract cannot be deleted.");
        for (String table : new String[] { "contractparty", "contractclause", "contractline", "contractactivity",
            "contractevent", "contractattachment", "contractcomment", "contractterm", "task" })
            m_store.delete(table, r -> contractId.equals(r.get("contractid")));
        m_store.delete("custompropertyvalue", r -> contractId.equals(r.get("objectid")));
        m_store.delete("contract", r -> contractId.equals(r.get("id")));
    }

    /** The contracts that meet every criterion given, by contract number, one page of them. */
    public IPageView searchContracts(IUserInfo uc, IContractSearchCriteria criteria, int startIndex, int pageSize)
    {
        List<Map<String, String>> found = m_store.select("contract", r -> matches(new ContractData(r), criteria));
        found.sort(Comparator.comparing(r -> Long.parseLong(r.get("number"))));
        List<ContractData> rows = new ArrayList<ContractData>();
        for (Map<String, String> contract : found)
            rows.add(new ContractData(contract));
        return new PageView(rows, startIndex, pageSize);
    }

    private boolean matches(ContractData contract, IContractSearchCriteria criteria)
    {
        if (!criteria.isSearchAmendments() && contract.getBaseContractId() != null)
            return false;
        if (criteria.getContractOrigin() != null
            && !origin(criteria.getContractOrigin()).equals(contract.getCreationOrigin()))
            return false;
        if (criteria.getContractCategory() != null
            && !criteria.getContractCategory().name().equalsIgnoreCase(contract.getCategory()))
            return false;
        if (criteria.getContractClass() != null && !criteria.getContractClass().equalsIgnoreCase(contract.getType()))
            return false;
        if (criteria.getContractStatus() != null
            && !criteria.getContractStatus().toString().equals(contract.getStatus()))
            return false;
        if (criteria.getContractSubstatus() != null
            && !criteria.getContractSubstatus().equalsIgnoreCase(contract.getSubStatus()))
            return false;
        if (criteria.getContractNature() != null && criteria.getContractNature() != contract.getContractNature())
            return false;
        if (criteria.getContractRegion() != null
            && !criteria.getContractRegion().equalsIgnoreCase(contract.getRegion()))
            return false;
        if (!matches(criteria.getContractName(), contract.getName())
            || !matches(criteria.getContractNumber(), contract.getContractNumber()))
            return false;
        if (criteria.getEffectiveStartDate() != null
            && !criteria.getEffectiveStartDate().matches(contract.getEffectiveStartDate()))
            return false;
        if (criteria.getEffectiveEndDate() != null
            && !criteria.getEffectiveEndDate().matches(contract.getEffectiveEndDate()))
            return false;
        if (criteria.getExecutionDate() != null && !criteria.getExecutionDate().matches(contract.getExecutionDate()))
            return false;
        boolean quote = origin(CreationProcessEnum.QUOTE).equals(contract.getCreationOrigin()); // a quote's dates are its effective dates
        if (criteria.getQuoteStartDate() != null
            && !criteria.getQuoteStartDate().matches(quote ? contract.getEffectiveStartDate() : null)
            || criteria.getQuoteEndDate() != null
            && !criteria.getQuoteEndDate().matches(quote ? contract.getEffectiveEndDate() : null))
            return false;
        double total = contract.getPostExecuteTotal() > 0 ? contract.getPostExecuteTotal() : contract.getPreExecuteTotal();
        if (criteria.getCumulativeContractTotal() != null && !criteria.getCumulativeContractTotal().matches(total))
            return false;
        if (!matchesParties(contract.getId(), criteria) || !matchesFolders(contract.getId(), criteria)
            || !matchesValues(contract.getId(), criteria))
            return false;
        String keyword = criteria.getKeyword();
        if (keyword != null && !keyword.isEmpty())
        {
            String text = (contract.getName() + " " + contract.getTitle() + " " + contract.getNotes()).toLowerCase();
            return text.contains(keyword.toLowerCase());
        }
        return true;
    }

    /** Company names, contact names, single sign-on ids and tax id against the parties of the contract. */
    private boolean matchesParties(String contractId, IContractSearchCriteria criteria)
    {
        List<Map<String, String>> links = m_store.select("contractparty", r -> contractId.equals(r.get("contractid")));
        return anyParty(links, null, "partyid", "name", test(criteria.getCompanyName()))
            && anyParty(links, true, "contactid", "firstname", test(criteria.getInternalContactFirstName()))
            && anyParty(links, true, "contactid", "lastname", test(criteria.getInternalContactLastName()))
            && anyParty(links, true, "contactid", "ssoid", same(criteria.getInternalContactSsoId()))
            && anyParty(links, true, "partyid", "ssoid", same(criteria.getInternalOrganizationSsoId()))
            && anyParty(links, false, "contactid", "ssoid", same(criteria.getExternalContactSsoId()))
            && anyParty(links, false, "partyid", "ssoid", same(criteria.getExternalOrganizationSsoId()))
            && anyParty(links, false, "partyid", "federaltaxid", test(criteria.getExternalOrganizationFederalTaxId()));
    }

    /** True without a test, else whether a party (of the side, when given) has a field that passes it. */
    private boolean anyParty(List<Map<String, String>> links, Boolean internal, String link, String field,
        Predicate<String> test)
    {
        if (test == null)
            return true;
        for (Map<String, String> party : links)
        {
            Map<String, String> record = party.get(link) == null ? null : m_store.find("party", "id", party.get(link));
            if ((internal == null || internal.toString().equals(party.get("internal"))) && record != null
                && test.test(record.get(field)))
                return true;
        }
        return false;
    }

    private static Predicate<String> test(StringSearchCriteria criteria)
    {
        return criteria == null || criteria.getOperation() == null || criteria.getValue() == null ? null : criteria::matches;
    }

    private static Predicate<String> same(String value)
    {
        return value == null || value.isEmpty() ? null : value::equals;
    }

    /** Whether the contract is in a folder, and the names of the folders holding it. */
    private boolean matchesFolders(String contractId, IContractSearchCriteria criteria)
    {
        List<Map<String, String>> members = m_store.select("contractgroupmember", r -> contractId.equals(r.get("contractid")));
        if (criteria.getContractGroupAssignment() != null
            && members.isEmpty() == (criteria.getContractGroupAssignment() == ContractGroupAssignment.ASSIGNED))
            return false;
        Predicate<String> name = test(criteria.getContractGroup());
        if (name == null)
            return true;
        for (Map<String, String> member : members)
        {
            Map<String, String> folder = m_store.find("contractgroup", "id", member.get("groupid"));
            if (folder != null && name.test(folder.get("name")))
                return true;
        }
        return false;
    }

    /** The term, line field and custom property criteria against the values the contract holds. */
    private boolean matchesValues(String contractId, IContractSearchCriteria criteria)
    {
        for (BTVSearchCriteria term : new BTVSearchCriteria[] { criteria.getBtv1(), criteria.getBtv2(), criteria.getBtv3() })
            if (term != null && m_store.select("contractterm", r -> contractId.equals(r.get("contractid"))
                && term.getName().equals(r.get("termid")) && matches(term.getSearchCriteria(), r.get("value"))).isEmpty())
                return false;
        List<String> lineIds = new ArrayList<String>();
        for (Map<String, String> line : m_store.select("contractline", r -> contractId.equals(r.get("contractid"))))
            lineIds.add(line.get("id"));
        for (BTVSearchCriteria field : new BTVSearchCriteria[] { criteria.getContractLineField01(),
            criteria.getContractLineField02(), criteria.getContractLineField03(), criteria.getContractLineField04(),
            criteria.getContractLineField05() })
            if (field != null && m_store.select("contractlinevalue", r -> lineIds.contains(r.get("lineid"))
                && fieldNamed(r.get("fieldid"), field.getName())
                && matches(field.getSearchCriteria(), r.get("value"))).isEmpty())
                return false;
        if (criteria.getCustomPropertiesList() != null)
            for (Object item : criteria.getCustomPropertiesList())
            {
                SearchCustomPropertyValueCriteria property = (SearchCustomPropertyValueCriteria) item;
                if (property.getSearchCriteria() != null && m_store.select("custompropertyvalue",
                    r -> contractId.equals(r.get("objectid"))
                        && property.getCustomPropertyDefinitionId().equals(r.get("definitionid"))
                        && matches(property.getSearchCriteria(), r.get("value"))).isEmpty())
                    return false;
            }
        return true;
    }

    private boolean fieldNamed(String fieldId, String name)
    {
        Map<String, String> definition = m_store.find("datadefinition", "id", fieldId);
        return definition != null && definition.get("name").equalsIgnoreCase(name);
    }

    /** A stored value (a number as written, a date as its ISO-8601 instant) against the criterion of its kind. */
    private static boolean matches(ISearchCriteria criteria, String value)
    {
        try
        {
            if (criteria instanceof StringSearchCriteria)
                return ((StringSearchCriteria) criteria).matches(value);
            if (criteria instanceof DateSearchCriteria)
                return ((DateSearchCriteria) criteria).matches(StoreValues.date(value));
            BigDecimal number = value == null ? null : new BigDecimal(value);
            if (criteria instanceof DoubleSearchCriteria)
                return ((DoubleSearchCriteria) criteria).matches(number == null ? null : number.doubleValue());
            return !(criteria instanceof BigDecimalSearchCriteria) || ((BigDecimalSearchCriteria) criteria).matches(number);
        }
        catch (RuntimeException e)
        {
            return false; // a value not of the criterion's kind
        }
    }

    private static boolean matches(StringSearchCriteria criteria, String value)
    {
        return criteria == null || criteria.matches(value);
    }

    private static boolean matches(IntegerSearchCriteria criteria, long value)
    {
        return criteria == null || criteria.matches(value);
    }

    /** Makes the organization (and its contact) a party of the contract, the primary one of its side. */
    public void setContractParty(IUserInfo uc, String contractId, String organizationId, String contactId,
        boolean internal) throws ObjectNotFoundException
    {
        record(contractId);
        if (m_store.find("party", "id", organizationId) == null)
            throw new ObjectNotFoundException("No party has the id " + organizationId);
        if (contactId != null && m_store.find("party", "id", contactId) == null)
            throw new ObjectNotFoundException("No party has the id " + contactId);
        String side = String.valueOf(internal);
        m_store.update("contractparty", r -> contractId.equals(r.get("contractid")) && side.equals(r.get("internal")),
            r -> r.put("primary", "false"));
        m_store.delete("contractparty", r -> contractId.equals(r.get("contractid")) && organizationId.equals(r.get("partyid")));
        Map<String, String> party = new HashMap<String, String>();
        party.put("contractid", contractId);
        party.put("partyid", organizationId);
        party.put("contactid", contactId);
        party.put("internal", side);
        party.put("primary", "true");
        m_store.insert("contractparty", party);
    }

    /** The parties of the contract, internal ones first. */
    public List<IContractPartiesData> getContractParties(String contractId)
    {
        List<Map<String, String>> links = m_store.select("contractparty", r -> contractId.equals(r.get("contractid")));
        links.sort(Comparator.comparing(r -> !Boolean.parseBoolean(r.get("internal"))));
        List<IContractPartiesData> parties = new ArrayList<IContractPartiesData>();
        for (Map<String, String> link : links)
            parties.add(new IContractPartiesData() {
                public String getPartyId()
                {
                    return link.get("partyid");
                }

                public String getPartyName()
                {
                    return partyName(link.get("partyid"));
                }

                public String getContactId()
                {
                    return link.get("contactid");
                }

                public String getContactName()
                {
                    return partyName(link.get("contactid"));
                }

                public boolean isInternal()
                {
                    return Boolean.parseBoolean(link.get("internal"));
                }

                public boolean isPrimary()
                {
                    return Boolean.parseBoolean(link.get("primary"));
                }
            });
        return parties;
    }

    /** Makes the individual the contact of the party on the contract. */
    public void setPartyContact(IUserInfo uc, String contractId, String partyId, String contactId)
        throws ObjectNotFoundException
    {
        record(contractId);
        if (m_store.update("contractparty", r -> contractId.equals(r.get("contractid")) && partyId.equals(r.get("partyid")),
            r -> r.put("contactid", contactId)) == 0)
            throw new ObjectNotFoundException("The party " + partyId + " is no party of the contract " + contractId);
    }

    /** Takes the party (and the addresses given for it) off the contract; false when it was none of its parties. */
    public boolean removeContractParty(IUserInfo uc, String contractId, String partyId) throws ObjectNotFoundException
    {
        record(contractId);
        m_store.delete("contractaddress", r -> contractId.equals(r.get("contractid")) && partyId.equals(r.get("partyid")));
        return m_store.delete("contractparty",
            r -> contractId.equals(r.get("contractid")) && partyId.equals(r.get("partyid"))) > 0;
    }

    /**
     * Gives the stored address to the contract (table "contractaddress": contractid, partyid,
     * addressid, roleid), for one of its parties when a party is named; a role must be a value of the
     * AddressRole list.
     */
    public void addContractAddress(IUserInfo uc, String contractId, String partyId, String addressId, String roleId)
        throws ObjectNotFoundException, ValidationException
    {
        record(contractId);
        if (m_store.find("address", "id", addressId) == null)
            throw new ObjectNotFoundException("No address has the id " + addressId);
        if (partyId != null && m_store.select("contractparty",
            r -> contractId.equals(r.get("contractid")) && partyId.equals(r.get("partyid"))).isEmpty())
            throw new ValidationException("The party " + partyId + " is no party of the contract " + contractId);
        Map<String, String> role = roleId == null ? null : m_store.find("valuelistvalue", "id", roleId);
        Map<String, String> roles = m_store.find("valuelist", "name", "AddressRole");
        if (roleId != null && (role == null || roles == null || !roles.get("id").equals(role.get("valuelistid"))))
            throw new ValidationException("No address role has the id " + roleId);
        m_store.delete("contractaddress", r -> contractId.equals(r.get("contractid")) && addressId.equals(r.get("addressid")));
        Map<String, String> link = new HashMap<String, String>();
        link.put("contractid", contractId);
        link.put("partyid", partyId);
        link.put("addressid", addressId);
        link.put("roleid", roleId);
        link.put("createdby", uc.getId());
        link.put("createdon", StoreValues.text(new Date()));
        m_store.insert("contractaddress", link);
    }

    public void removeContractAddress(IUserInfo uc, String contractId, String addressId) throws ObjectNotFoundException
    {
        record(contractId);
        if (m_store.delete("contractaddress",
            r -> contractId.equals(r.get("contractid")) && addressId.equals(r.get("addressid"))) == 0)
            throw new ObjectNotFoundException("The address " + addressId + " is no address of the contract " + contractId);
    }

    private String partyName(String partyId)
    {
        Map<String, String> party = partyId == null ? null : m_store.find("party", "id", partyId);
        if (party == null)
            return null;
        return party.get("name") != null ? party.get("name") : party.get("firstname") + " " + party.get("lastname");
    }

    /** Stores the lines, each with its field values. */
    public void saveLines(IUserInfo uc, String contractId, LineInstancesData lines)
    {
        for (Object item : lines.getLineInstances())
        {
            LineInstanceData line = (LineInstanceData) item;
            Map<String, String> definition = m_store.find("linedefinition", "id", line.getLineDefinitionId());
            Map<String, String> record = new HashMap<String, String>();
            record.put("contractid", contractId);
            record.put("linedefinitionid", line.getLineDefinitionId());
            record.put("linename", definition == null ? null : definition.get("name"));
            record.put("notes", line.getNotes());
            record.put("position", line.getPosition() == null ? null : line.getPosition().toString());
            record.put("revision", "1");
            String lineId = m_store.insert("contractline", record).get("id");
            for (Object value : line.getValues())
            {
                LineFieldValueData field = (LineFieldValueData) value;
                Map<String, String> fieldValue = new HashMap<String, String>();
                fieldValue.put("lineid", lineId);
                fieldValue.put("fieldid", field.getFieldId());
                fieldValue.put("value", field.getValue());
                m_store.insert("contractlinevalue", fieldValue);
            }
        }
        logActivity(contractId, "Lines Added", uc.getId());
    }

    /** The lines of the contract (LineViewData) in stored order. */
    public List getLineViews(String contractId)
    {
        List<LineViewData> lines = new ArrayList<LineViewData>();
        for (Map<String, String> line : m_store.select("contractline", r -> contractId.equals(r.get("contractid"))))
            lines.add(new LineViewData(line));
        return lines;
    }

    /** Stores the clauses of the outline as the contract's language, in order. */
    public void saveOutline(IUserInfo uc, IOutlineProperties outline)
    {
        String contractId = outline.getId();
        m_store.delete("contractclause", r -> contractId.equals(r.get("contractid")));
        int position = 0;
        for (Object item : outline.getOutlineTree())
        {
            IOutlineClauseProperties clause = (IOutlineClauseProperties) item;
            Map<String, String> record = new HashMap<String, String>();
            record.put("contractid", contractId);
            record.put("clauseid", clause.getId());
            record.put("level", String.valueOf(clause.getLevel()));
            record.put("position", String.valueOf(position++));
            m_store.insert("contractclause", record);
        }
    }

    /** The clauses of the contract's language (ClauseDetailsData), in order. */
    public List getContractClauses(String contractId)
    {
        List<Map<String, String>> links = m_store.select("contractclause", r -> contractId.equals(r.get("contractid")));
        links.sort(Comparator.comparing(r -> Integer.parseInt(r.get("position"))));
        List<ClauseDetailsData> clauses = new ArrayList<ClauseDetailsData>();
        for (Map<String, String> link : links)
        {
            Map<String, String> clause = m_store.find("clause", "id", link.get("clauseid"));
            if (clause != null)
                clauses.add(new ClauseDetailsData(clause));
        }
        return clauses;
    }

    public void logActivity(String contractId, String action, String userId)
    {
        Map<String, String> entry = new HashMap<String, String>();
        entry.put("contractid", contractId);
        entry.put("action", action);
        entry.put("userid", userId);
        entry.put("date", StoreValues.text(new Date()));
        m_store.insert("contractactivity", entry);
    }

    /** The activity log of the contract (ActivityLogViewData), oldest first. */
    public IDataIterator getActivityLog(String contractId)
    {
        List<ActivityLogViewData> entries = new ArrayList<ActivityLogViewData>();
        for (Map<String, String> entry : m_store.select("contractactivity", r -> contractId.equals(r.get("contractid"))))
            entries.add(new ActivityLogViewData(entry));
        return new DataIterator(entries);
    }

    /** The events of the contract (ContractEventBasicData). */
    public IDataIterator getContractEvents(String contractId)
    {
        List<ContractEventBasicData> events = new ArrayList<ContractEventBasicData>();
        for (Map<String, String> event : m_store.select("contractevent", r -> contractId.equals(r.get("contractid"))))
            events.add(new ContractEventBasicData(event));
        return new DataIterator(events);
    }

    /** The relationships the contract takes part in (ContractRelationshipViewData). */
    public IDataIterator getContractRelationships(String contractId)
    {
        List<ContractRelationshipViewData> links = new ArrayList<ContractRelationshipViewData>();
        for (Map<String, String> link : m_store.select("contractrelationship",
                r -> contractId.equals(r.get("fromcontractid")) || contractId.equals(r.get("tocontractid"))))
        {
            Map<String, String> type = m_store.find("relationshiptype", "id", link.get("relationshipid"));
            links.add(new ContractRelationshipViewData(link, type == null ? null : type.get("name")));
        }
        return new DataIterator(links);
    }

    /** Relates the two contracts by the relationship type (table "contractrelationship"). */
    public void createContractRelationship(IUserInfo uc, ICreateContractRelationshipProperties props)
        throws ObjectNotFoundException
    {
        record(props.getFromContractId());
        record(props.getToContractId());
        Map<String, String> link = new HashMap<String, String>();
        link.put("fromcontractid", props.getFromContractId());
        link.put("tocontractid", props.getToContractId());
        link.put("relationshipid", props.getRelationshipId());
        link.put("createdby", uc.getId());
        link.put("createdon", StoreValues.text(new Date()));
        m_store.insert("contractrelationship", link);
        logActivity(props.getFromContractId(), "Relationship Added", uc.getId());
    }

    /** The contracts related to this one (ContractRelationData), each seen from this one. */
    public IDataIterator getRelatedContracts(String contractId) throws ObjectNotFoundException
    {
        record(contractId);
        List<ContractRelationData> related = new ArrayList<ContractRelationData>();
        for (Map<String, String> link : m_store.select("contractrelationship",
                r -> contractId.equals(r.get("fromcontractid")) || contractId.equals(r.get("tocontractid"))))
        {
            String otherId = contractId.equals(link.get("fromcontractid")) ? link.get("tocontractid") : link.get("fromcontractid");
            Map<String, String> other = m_store.find("contract", "id", otherId);
            Map<String, String> type = m_store.find("relationshiptype", "id", link.get("relationshipid"));
            if (other != null)
                related.add(new ContractRelationData(type == null ? null : type.get("name"),
                    StoreValues.date(link.get("createdon")), link.get("createdby"), otherId, other.get("name"),
                    Long.parseLong(other.get("number"))));
        }
        return new DataIterator(related);
    }

    public AttachmentDataIterator getContractAttachments(String contractId)
    {
        List<ContractAttachmentData> attachments = new ArrayList<ContractAttachmentData>();
        for (Map<String, String> attachment : m_store.select("contractattachment",
                r -> contractId.equals(r.get("contractid"))))
            attachments.add(new ContractAttachmentData(attachment));
        return new AttachmentDataIterator(attachments);
    }

    /** The comments on the contract (CommentHistoryData). */
    public List getContractComments(String contractId)
    {
        List<CommentHistoryData> comments = new ArrayList<CommentHistoryData>();
        for (Map<String, String> comment : m_store.select("contractcomment", r -> contractId.equals(r.get("contractid"))))
            comments.add(new CommentHistoryData(comment));
        return comments;
    }

    /** The term values of the contract (ContractBTVData). */
    public ArrayList getContractTerms(String contractId)
    {
        ArrayList<ContractBTVData> terms = new ArrayList<ContractBTVData>();
        for (Map<String, String> value : m_store.select("contractterm", r -> contractId.equals(r.get("contractid"))))
            terms.add(new ContractBTVData(value, m_store.find("termdefinition", "id", value.get("termid"))));
        return terms;
    }

    /** Who terminated the contract and when, or null while it is not terminated. */
    public ContractActionAuditData getTerminationAudit(String contractId)
    {
        for (Map<String, String> entry : m_store.select("contractactivity",
                r -> contractId.equals(r.get("contractid")) && "Terminated".equals(r.get("action"))))
        {
            Map<String, String> user = m_store.find("user", "id", entry.get("userid"));
            return new ContractActionAuditData(StoreValues.date(entry.get("date")),
                user == null ? entry.get("userid") : user.get("name"));
        }
        return null;
    }
}
