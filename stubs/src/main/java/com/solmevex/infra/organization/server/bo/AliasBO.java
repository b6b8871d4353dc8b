// Stand-in for the platform's alias business object: the other names of the stored parties (table
// "alias": id, partyid, an organization's name or an individual's firstname and lastname,
// creationtype INITIAL_NAME for the name a party was created with, ADDED for one added later).
// Only an added alias can be deleted.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.IAliasData;
import com.solmevex.infra.organization.IAliasPaginationParameters;
import com.solmevex.infra.organization.IIndividualAliasProperties;
import com.solmevex.infra.organization.IOrganizationAliasProperties;
import com.solmevex.infra.organization.IPartyTypeProperties;
import com.solmevex.infra.organization.server.persistence.AliasData;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AliasBO
{
    private static final AliasBO s_instance = new AliasBO();

    private final DataStore m_store = DataStore.getInstance();

    public static AliasBO getInstance()
    {
        return s_instance;
    }

    /** The party's aliases (IAliasData), by name. */
    public IPageView loadAliases(IAliasPaginationParameters params)
    {
        List<IAliasData> aliases = new ArrayList<IAliasData>();
        for (Map<String, String> alias : m_store.select("alias", r -> params.getId().equals(r.get("partyid"))))
            aliases.add(new AliasData(alias));
        Comparator<IAliasData> byName = Comparator.comparing(a -> a.getName().toLowerCase());
        aliases.sort(params.isAscending() ? byName : byName.reversed());
        return new PageView(aliases, params.getStartIndex(), params.getPageSize());
    }

    /** The id of the individual the alias belongs to, or null. */
    public String getIndividualId(String aliasId)
    {
        Map<String, String> alias = m_store.find("alias", "id", aliasId);
        if (alias == null)
            return null;
        Map<String, String> party = m_store.find("party", "id", alias.get("partyid"));
        return party != null && "individual".equals(party.get("type")) ? party.get("id") : null;
    }

    /** The id of the organization the alias belongs to, or null. */
    public String getOrganizationId(String aliasId)
    {
        Map<String, String> alias = m_store.find("alias", "id", aliasId);
        if (alias == null)
            return null;
        Map<String, String> party = m_store.find("party", "id", alias.get("partyid"));
        return party != null && "organization".equals(party.get("type")) ? party.get("id") : null;
    }

    /** Adds an alias to the organization; the alias's id. */
    public String addOrganizationAliasImpl(String userId, IOrganizationAliasProperties props) throws ValidationException
    {
        Map<String, String> party = m_store.find("party", "id", props.getId());
        if (party == null || !"organization".equals(party.get("type")))
            throw new ValidationException("No organization has the id " + props.getId());
        if (props.getAlias() == null || props.getAlias().trim().isEmpty())
            throw new ValidationException("An alias needs a name");
        Map<String, String> alias = new LinkedHashMap<String, String>();
        alias.put("partyid", props.getId());
        alias.put("name", props.getAlias());
        alias.put("creationtype", AliasCreationTypeEnum.ADDED.name());
        return m_store.insert("alias", alias).get("id");
    }

    /** Adds an alias to the individual; the alias's id. */
    public String addIndividualAliasImpl(String userId, IIndividualAliasProperties props) throws ValidationException
    {
        Map<String, String> party = m_store.find("party", "id", props.getId());
        if (party == null || !"individual".equals(party.get("type")))
            throw new ValidationException("No individual has the id " + props.getId());
        Map<String, String> alias = new LinkedHashMap<String, String>();
        alias.put("partyid", props.getId());
        alias.put("firstname", props.getFirstNameAlias());
        alias.put("lastname", props.getLastNameAlias());
        if (IndividualData.name(alias).isEmpty())
            throw new ValidationException("An alias needs a first or a last name");
        alias.put("creationtype", AliasCreationTypeEnum.ADDED.name());
        return m_store.insert("alias", alias).get("id");
    }

    /** Deletes the alias. */
    public void deleteAlias(IPartyTypeProperties props) throws ObjectNotFoundException, ValidationException
    {
        Map<String, String> alias = m_store.find("alias", "id", props.getId());
        if (alias == null)
            throw new ObjectNotFoundException("No alias has the id " + props.getId());
        if (!new AliasData(alias).isDeleteEnabled())
            throw new ValidationException("The alias " + props.getId() + " is the name the party was created with");
        m_store.delete("alias", r -> props.getId().equals(r.get("id")));
    }
}
