// Stand-in for the platform's organization business object: facts about the stored parties
// (table "party": individuals and organizations, each internal or external), and the organizations
// themselves (see OrganizationData), which it loads, creates, saves and deletes. A new
// organization gets a 32-character id (32 hex digits, the form the organization service checks a
// parent id for) and its name as its first alias; one loaded straight into the store
// ("fastloaded" true) gets the alias when the fast-loaded organizations are updated.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DuplicateExternalInfoException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SSODuplicateNameException;
import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.IOrganizationProperties;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrganizationBO
{
    private static final OrganizationBO s_instance = new OrganizationBO();

    public static OrganizationBO getInstance()
    {
        return s_instance;
    }

    /** A new organization's id: 32 hex digits, the form the organization service checks a parent id for. */
    public static String newId()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Whether the party (an individual or an organization) belongs to the own company. */
    public boolean isInternalParty(String partyId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", partyId);
        return party != null && "true".equals(party.get("internal"));
    }

    /** The organization's module visibility: 1 the contract module only, 3 sourcing as well. */
    public int getModuleVisibilityById(String organizationId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", organizationId);
        return party == null || party.get("modulevisibility") == null ? 1 : Integer.parseInt(party.get("modulevisibility"));
    }

    /** The organization's id in the single sign-on system, or null. */
    public String getSSOIdByPartyId(String partyId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", partyId);
        return party == null ? null : party.get("ssoid");
    }

    /** The party with this id; one without id when no party has it. */
    public PartyData getPartyById(String partyId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", partyId);
        return new PartyData(party == null ? new LinkedHashMap<String, String>() : party);
    }

    /** The party with this external id; one without id when no party has it. */
    public PartyData getPartyByExternalId(String externalId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "externalid", externalId);
        return new PartyData(party == null ? new LinkedHashMap<String, String>() : party);
    }

    /** Whether the party is an organization. */
    public boolean isPartyOrganization(IId partyId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", partyId.getId());
        return party != null && "organization".equals(party.get("type"));
    }

    /**
     * The own company's default for the option (table "organizationoption": organization, name,
     * value) as its id and value (IIdName), or null when it has none.
     */
    public Object getDefaultOrganizationCurrencyCodeOption(String option)
    {
        for (Map<String, String> company : DataStore.getInstance().select("party",
            r -> "organization".equals(r.get("type")) && "true".equals(r.get("internal"))))
        {
            for (Map<String, String> value : DataStore.getInstance().select("organizationoption",
                r -> company.get("id").equals(r.get("organization")) && option.equals(r.get("name"))))
                return new IdName(value.get("id"), value.get("value"));
        }
        return null;
    }

    /** The organization with this id. */
    public OrganizationData loadOrganizationProperties(IdData id) throws ObjectNotFoundException
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id.getId());
        if (party == null || !"organization".equals(party.get("type")))
            throw new ObjectNotFoundException("No organization has the id " + id.getId());
        return new OrganizationData(party);
    }

    /** The organization with this id; PersistenceException when no organization has it. */
    public OrganizationData findOrganizationById(IdData id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id.getId());
        if (party == null || !"organization".equals(party.get("type")))
            throw new PersistenceException("No organization has the id " + id.getId());
        return new OrganizationData(party);
    }

    /** The id of the party with this single sign-on id, or null. */
    public String getPartyIdBySSOId(String ssoId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "ssoid", ssoId);
        return party == null ? null : party.get("id");
    }

    /** The party with this id in the single sign-on system, or null. */
    public PartyData getPartyDataBySSOId(String ssoId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "ssoid", ssoId);
        return party == null ? null : new PartyData(party);
    }

    /** Stores a new organization; its id. */
    public String createOrganizationImpl(IUserInfo uc, IOrganizationProperties props)
        throws DuplicateNameException, DuplicateExternalInfoException, SSODuplicateNameException
    {
        if (!props.isDuplicateSSONameAllowed() && !DataStore.getInstance().select("party",
            r -> "organization".equals(r.get("type")) && r.get("ssoid") != null
                && props.getName() != null && props.getName().equalsIgnoreCase(r.get("name"))).isEmpty())
            throw new SSODuplicateNameException("The single sign-on system already knows an organization named " + props.getName());
        Map<String, String> party = new LinkedHashMap<String, String>();
        party.put("type", "organization");
        party.put("internal", String.valueOf(!props.isExternal()));
        write(party, props);
        if (party.get("startdate") == null)
            party.put("startdate", StoreValues.text(new Date()));
        IndividualBO.stamp(party, uc.getLogin(), true);
        party.put("id", newId());
        String id = DataStore.getInstance().insert("party", party).get("id");
        addInitialAlias(id, props.getName());
        return id;
    }

    /** Stores the properties of an existing organization. */
    public void saveOrganizationImpl(IUserInfo uc, IOrganizationProperties props)
        throws DuplicateNameException, DuplicateExternalInfoException
    {
        Map<String, String> party = new LinkedHashMap<String, String>();
        write(party, props);
        IndividualBO.stamp(party, uc.getLogin(), false);
        int changed = DataStore.getInstance().update("party",
            r -> props.getId().equals(r.get("id")) && "organization".equals(r.get("type")), r -> r.putAll(party));
        if (changed == 0)
            throw new PersistenceException("No organization has the id " + props.getId());
    }

    /**
     * Deletes the organization with its phones, aliases, address links and custom property values.
     * One with contacts or individuals, organizations under it or relationships is kept.
     */
    public void deleteOrganization(IdData id) throws NonDeletableObjectException
    {
        DataStore store = DataStore.getInstance();
        if (!isPartyOrganization(id))
            throw new PersistenceException("No organization has the id " + id.getId());
        if (store.find("contact", "organizationid", id.getId()) != null
            || store.find("party", "organization", id.getId()) != null)
            throw new NonDeletableObjectException("The organization " + id.getId() + " has contacts");
        if (store.find("party", "parentid", id.getId()) != null)
            throw new NonDeletableObjectException("The organization " + id.getId() + " has organizations under it");
        if (store.find("orgrelationship", "fromid", id.getId()) != null
            || store.find("orgrelationship", "toid", id.getId()) != null)
            throw new NonDeletableObjectException("The organization " + id.getId() + " has relationships");
        for (String table : new String[] {"phone", "alias", "partyaddress"})
            store.delete(table, r -> id.getId().equals(r.get("partyid")));
        store.delete("custompropertyvalue", r -> CustomPropertyObjectTypeEnum.ORGANIZATION.toString()
            .equals(r.get("objecttype")) && id.getId().equals(r.get("objectid")));
        store.delete("party", r -> id.getId().equals(r.get("id")));
    }

    /** Completes the organizations loaded straight into the store; whether there were any. */
    public boolean updateFastLoadedOrganizations()
    {
        DataStore store = DataStore.getInstance();
        List<Map<String, String>> loaded = store.select("party",
            r -> "organization".equals(r.get("type")) && "true".equals(r.get("fastloaded")));
        for (Map<String, String> party : loaded)
        {
            if (store.find("alias", "partyid", party.get("id")) == null)
                addInitialAlias(party.get("id"), party.get("name"));
            store.update("party", r -> party.get("id").equals(r.get("id")), r -> {
                r.remove("fastloaded");
                if (r.get("startdate") == null)
                    r.put("startdate", StoreValues.text(new Date()));
            });
        }
        return !loaded.isEmpty();
    }

    private static void addInitialAlias(String partyId, String name)
    {
        Map<String, String> alias = new LinkedHashMap<String, String>();
        alias.put("partyid", partyId);
        alias.put("name", name);
        alias.put("creationtype", AliasCreationTypeEnum.INITIAL_NAME.name());
        DataStore.getInstance().insert("alias", alias);
    }

    private static void write(Map<String, String> party, IOrganizationProperties props)
        throws DuplicateNameException, DuplicateExternalInfoException
    {
        DataStore store = DataStore.getInstance();
        if (props.getName() == null || props.getName().trim().isEmpty())
            throw new PersistenceException("An organization needs a name");
        if (!props.isDuplicateNameAllowed() && !store.select("party", r -> "organization".equals(r.get("type"))
            && props.getName().equalsIgnoreCase(r.get("name")) && !r.get("id").equals(props.getId())).isEmpty())
            throw new DuplicateNameException("An organization is already named " + props.getName());
        if (props.getExternalId() != null)
        {
            Map<String, String> other = store.find("party", "externalid", props.getExternalId());
            if (other != null && !other.get("id").equals(props.getId()))
                throw new DuplicateExternalInfoException("The external id " + props.getExternalId()
                    + " belongs to the party " + other.get("id"));
        }
        if (props.getParentId() != null && !props.getParentId().isEmpty() && store.select("party",
            r -> props.getParentId().equals(r.get("id")) && "organization".equals(r.get("type"))).isEmpty())
            throw new PersistenceException("No organization has the id " + props.getParentId());
        party.put("name", props.getName());
        party.put("number", props.getNumber());
        party.put("parentid", props.getParentId());
        party.put("typeid", props.getTypeId());
        party.put("orgtype", null);
        party.put("organizationlevelid", props.getOrganizationLevelId());
        party.put("legalentity", String.valueOf(props.isLegalEntity()));
        party.put("currencyid", props.getCurrencyId());
        // Without a code the organization keeps the code of the currency its currency id names.
        Map<String, String> currency = store.find("currency", "code", props.getCurrencyId());
        party.put("currencycode", props.getCurrencyCode() != null || currency == null ? props.getCurrencyCode() : currency.get("code"));
        party.put("dashboardavailable", String.valueOf(props.isDashboardAvailable()));
        party.put("dashboardfolder", props.getDashboardFolder());
        party.put("dashboardusergroupid", props.getDashboardUserGroupId());
        party.put("dunsnumber", props.getDunsNumber());
        party.put("naicscode", props.getNaicsCode());
        party.put("websiteurl", props.getWebSiteUrl());
        party.put("federaltaxid", props.getFederalTaxId());
        party.put("email", props.getEmail());
        party.put("notes", props.getNotes());
        party.put("timezone", props.getTimeZone() == null ? null : props.getTimeZone().toString());
        party.put("modulevisibility", String.valueOf(props.getModuleVisibility()));
        party.put("startdate", StoreValues.text(props.getStartDate()));
        party.put("enddate", StoreValues.text(props.getEndDate()));
        party.put("externalid", props.getExternalId());
        party.put("externalname", props.getExternalName());
    }

    /** The party with this name and, when one is given, this number; null when none matches. */
    public PartyData getPartyIdByNameAndNumber(String name, String number)
    {
        for (Map<String, String> party : DataStore.getInstance().select("party", r -> true))
        {
            PartyData data = new PartyData(party);
            if (name.equals(data.getName()) && (number == null || number.isEmpty() || number.equals(party.get("number"))))
                return data;
        }
        return null;
    }
}
