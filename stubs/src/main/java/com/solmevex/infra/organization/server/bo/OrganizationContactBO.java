// Stand-in for the platform's organization contact business object: the individuals an
// organization names as its contacts (table "contact": id, organizationid, individualid,
// primary). An individual is a contact of one organization at a time, which its record names
// ("organization"); an organization's first contact is its primary one.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.organization.IAddContactsParams;
import com.solmevex.infra.organization.IContactPaginationParameters;
import com.solmevex.infra.organization.IDeleteContactParams;
import com.solmevex.infra.organization.IndividualContractContactException;
import com.solmevex.infra.organization.IndividualsInUseException;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.organization.server.persistence.OrganizationContactData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrganizationContactBO
{
    private static final OrganizationContactBO s_instance = new OrganizationContactBO();

    private final DataStore m_store = DataStore.getInstance();

    public static OrganizationContactBO getInstance()
    {
        return s_instance;
    }

    /** The organization's contacts (OrganizationContactData), in the order they were added. */
    public IPageView loadContacts(IContactPaginationParameters params)
    {
        List<OrganizationContactData> contacts = new ArrayList<OrganizationContactData>();
        for (Map<String, String> contact : m_store.select("contact", r -> params.getId().equals(r.get("organizationid"))))
        {
            Map<String, String> party = m_store.find("party", "id", contact.get("individualid"));
            contacts.add(new OrganizationContactData(contact, party == null ? null : IndividualData.name(party)));
        }
        return new PageView(contacts, params.getStartIndex(), params.getPageSize());
    }

    /**
     * Makes the individuals contacts of the organization, moving each from the organization it was a
     * contact of; the new contacts' ids by individual id. An individual that already is a contact
     * of the organization is refused.
     */
    public Map addContacts(IUserInfo uc, IAddContactsParams params) throws IndividualsInUseException, AuthorizationException
    {
        Map<String, String> organization = m_store.find("party", "id", params.getOrganizationId());
        if (organization == null || !"organization".equals(organization.get("type")))
            throw new PersistenceException("No organization has the id " + params.getOrganizationId());
        Map<String, String> ids = new LinkedHashMap<String, String>();
        for (Object individual : params.getIndividualIds())
        {
            String individualId = (String) individual;
            Map<String, String> party = m_store.find("party", "id", individualId);
            if (party == null || !"individual".equals(party.get("type")))
                throw new PersistenceException("No individual has the id " + individualId);
            if (!m_store.select("contact", r -> individualId.equals(r.get("individualid"))
                && params.getOrganizationId().equals(r.get("organizationid"))).isEmpty())
                throw new IndividualsInUseException("The individual " + individualId + " already is a contact of the organization "
                    + params.getOrganizationId());
            m_store.delete("contact", r -> individualId.equals(r.get("individualid")));
            Map<String, String> contact = new LinkedHashMap<String, String>();
            contact.put("organizationid", params.getOrganizationId());
            contact.put("individualid", individualId);
            contact.put("primary", String.valueOf(m_store.find("contact", "organizationid", params.getOrganizationId()) == null));
            ids.put(individualId, m_store.insert("contact", contact).get("id"));
            m_store.update("party", r -> individualId.equals(r.get("id")), r -> r.put("organization", params.getOrganizationId()));
        }
        return ids;
    }

    /** Removes the contact from its organization (and its individual, when asked). */
    public void deleteContact(IDeleteContactParams params) throws ObjectNotFoundException, IndividualContractContactException
    {
        Map<String, String> contact = m_store.find("contact", "id", params.getContactId());
        if (contact == null || (params.getIndividualId() != null && !params.getIndividualId().equals(contact.get("individualid"))))
            throw new ObjectNotFoundException("No contact has the id " + params.getContactId() + " for the individual "
                + params.getIndividualId());
        m_store.delete("contact", r -> params.getContactId().equals(r.get("id")));
        m_store.update("party", r -> contact.get("individualid").equals(r.get("id")), r -> r.put("organization", null));
        if (params.isIndividualDeleted())
            m_store.delete("party", r -> contact.get("individualid").equals(r.get("id")));
    }

    /** Makes the contact its organization's primary one. */
    public void setContactToPrimary(IId contactId)
    {
        Map<String, String> contact = m_store.find("contact", "id", contactId.getId());
        if (contact == null)
            throw new PersistenceException("No contact has the id " + contactId.getId());
        m_store.update("contact", r -> contact.get("organizationid").equals(r.get("organizationid")),
            r -> r.put("primary", String.valueOf(contactId.getId().equals(r.get("id")))));
    }

    /** The organization's primary contact; null when the organization has none. */
    public com.solmevex.infra.organization.IOrganizationContactData loadOrganizationContactData(com.solmevex.infra.common.IdData organizationId)
    {
        List<Map<String, String>> contacts = m_store.select("contact",
            r -> organizationId.getId().equals(r.get("organizationid")) && "true".equals(r.get("primary")));
        if (contacts.isEmpty())
            return null;
        String individualId = contacts.get(0).get("individualid");
        return () -> individualId;
    }
}
