// Stand-in for the platform's individual business object: loads, creates, saves and deletes the
// stored individuals (table "party", type individual; see IndividualData for the fields). A new
// individual gets its name as its first alias (table "alias").
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DuplicateExternalInfoException;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class IndividualBO
{
    private static final IndividualBO s_instance = new IndividualBO();

    public static IndividualBO getInstance()
    {
        return s_instance;
    }

    /** The individual with this id, or null when no individual has it. */
    public IndividualData loadIndividualDetails(IdData id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id.getId());
        return party == null || !"individual".equals(party.get("type")) ? null : new IndividualData(party);
    }

    /** The individual with this id; one without id when no individual has it. */
    public IndividualData loadIndividualEditorData(IUserInfo uc, IdData id)
    {
        IndividualData data = loadIndividualDetails(id);
        return data == null ? new IndividualData(new LinkedHashMap<String, String>()) : data;
    }

    /** Stores a new individual; its id. An individual of the own company (Mine) is internal. */
    public String createIndividualImpl(IUserInfo uc, IIndividualProperties props) throws DuplicateExternalInfoException
    {
        Map<String, String> party = new LinkedHashMap<String, String>();
        party.put("type", "individual");
        write(party, props);
        if (party.get("startdate") == null)
            party.put("startdate", StoreValues.text(new Date()));
        stamp(party, uc.getLogin(), true);
        String id = DataStore.getInstance().insert("party", party).get("id");
        Map<String, String> alias = new LinkedHashMap<String, String>();
        alias.put("partyid", id);
        alias.put("firstname", props.getFirstName());
        alias.put("lastname", props.getLastName());
        alias.put("creationtype", AliasCreationTypeEnum.INITIAL_NAME.name());
        DataStore.getInstance().insert("alias", alias);
        return id;
    }

    /** Stores the properties of an existing individual. */
    public void saveIndividualImpl(IUserInfo uc, IIndividualProperties props) throws DuplicateExternalInfoException
    {
        Map<String, String> party = new LinkedHashMap<String, String>();
        write(party, props);
        stamp(party, uc.getLogin(), false);
        int changed = DataStore.getInstance().update("party",
            r -> props.getId().equals(r.get("id")) && "individual".equals(r.get("type")), r -> r.putAll(party));
        if (changed == 0)
            throw new PersistenceException("No individual has the id " + props.getId());
    }

    /**
     * Deletes the individual with its phones, aliases and address links. One with a login, or the
     * manager of another individual, is kept.
     */
    public void deleteIndividual(IdData id) throws NonDeletableObjectException
    {
        DataStore store = DataStore.getInstance();
        if (loadIndividualDetails(id) == null)
            throw new PersistenceException("No individual has the id " + id.getId());
        if (store.find("user", "id", id.getId()) != null)
            throw new NonDeletableObjectException("The individual " + id.getId() + " has a login");
        if (store.find("party", "managerid", id.getId()) != null)
            throw new NonDeletableObjectException("The individual " + id.getId() + " manages other individuals");
        for (String table : new String[] {"phone", "alias", "partyaddress"})
            store.delete(table, r -> id.getId().equals(r.get("partyid")));
        store.delete("party", r -> id.getId().equals(r.get("id")));
    }

    /** Whether the individual is the primary contact of its organization. */
    public boolean checkIsPrimary(String individualId)
    {
        return !DataStore.getInstance().select("contact",
            r -> individualId != null && individualId.equals(r.get("individualid")) && "true".equals(r.get("primary"))).isEmpty();
    }

    private static void write(Map<String, String> party, IIndividualProperties props)
        throws DuplicateExternalInfoException
    {
        if (props.getExternalId() != null)
        {
            Map<String, String> other = DataStore.getInstance().find("party", "externalid", props.getExternalId());
            if (other != null && !other.get("id").equals(props.getId()))
                throw new DuplicateExternalInfoException("The external id " + props.getExternalId()
                    + " belongs to the party " + other.get("id"));
        }
        if (props.getOrganizationId() != null && DataStore.getInstance().select("party",
            r -> props.getOrganizationId().equals(r.get("id")) && "organization".equals(r.get("type"))).isEmpty())
            throw new PersistenceException("No organization has the id " + props.getOrganizationId());
        CompanyTypeEnum companyType = props.getCompanyType();
        party.put("internal", String.valueOf(companyType == CompanyTypeEnum.MINE));
        party.put("companytype", companyType == null ? null : companyType.toString());
        party.put("organization", props.getOrganizationId());
        party.put("firstname", props.getFirstName());
        party.put("middlename", props.getMiddleName());
        party.put("lastname", props.getLastName());
        party.put("number", props.getNumber());
        party.put("titleid", props.getTitleId());
        party.put("managerid", props.getManagerId());
        party.put("email", props.getEmail());
        party.put("notes", props.getNotes());
        party.put("localeid", props.getLocaleId());
        party.put("timezone", props.getTimeZone() == null ? null : props.getTimeZone().toString());
        party.put("language", props.getLanguageId() == null ? null : props.getLanguageId().toString());
        party.put("startdate", StoreValues.text(props.getStartDate()));
        party.put("enddate", StoreValues.text(props.getEndDate()));
        party.put("externalid", props.getExternalId());
        party.put("externalname", props.getExternalName());
    }

    /** Notes who created (when created) and who last changed the record, and when. */
    static void stamp(Map<String, String> record, String login, boolean created)
    {
        String now = StoreValues.text(new Date());
        if (created)
        {
            record.put("createdon", now);
            record.put("createdby", login);
        }
        record.put("modifiedon", now);
        record.put("modifiedby", login);
    }

    /** The individual's locale id, or null. */
    public String getIndividualLocaleById(String id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id);
        return party == null ? null : party.get("localeid");
    }

    /** The id of the organization the individual belongs to, or null. */
    public String getParentOrganizationIdById(String id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id);
        return party == null ? null : party.get("organization");
    }
}
