// Stand-in for the platform's organization business object: facts about the stored parties
// (table "party": individuals and organizations, each internal or external).
package com.solmevex.infra.organization.server.bo;

import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrganizationBO
{
    private static final OrganizationBO s_instance = new OrganizationBO();

    public static OrganizationBO getInstance()
    {
        return s_instance;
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

    /** The organization with this id; PersistenceException when no organization has it. */
    public OrganizationData findOrganizationById(IdData id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id.getId());
        if (party == null || !"organization".equals(party.get("type")))
            throw new PersistenceException("No organization has the id " + id.getId());
        return new OrganizationData(party);
    }

    /** The party with this id in the single sign-on system, or null. */
    public PartyData getPartyDataBySSOId(String ssoId)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "ssoid", ssoId);
        return party == null ? null : new PartyData(party);
    }
}
