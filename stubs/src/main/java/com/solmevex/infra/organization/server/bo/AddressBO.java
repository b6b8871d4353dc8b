// Stand-in for the platform's address business object: the stored addresses (table "address", see
// AddressData; names are unique, ignoring case) and their links to parties (table "partyaddress":
// id, partyid, addressid, roleid = a value of the AddressRole value list, primary). A party's first
// address in a role is its primary one in that role.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IExternalObject;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.organization.IAddressProperties;
import com.solmevex.infra.organization.IPartyTypeProperties;
import com.solmevex.infra.organization.IRelatedAddressPaginationParameters;
import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.IRelatedAddressRole;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressBO
{
    private static final AddressBO s_instance = new AddressBO();

    private final DataStore m_store = DataStore.getInstance();

    public static AddressBO getInstance()
    {
        return s_instance;
    }

    /** The address with this id, or null. */
    public AddressData loadAddressProperties(String id)
    {
        Map<String, String> address = m_store.find("address", "id", id);
        return address == null ? null : new AddressData(address);
    }

    /** The id of the address with this external id, or null. */
    public String getAddressByExternalSystemId(String externalId)
    {
        Map<String, String> address = m_store.find("address", "externalid", externalId);
        return address == null ? null : address.get("id");
    }

    /** Stores a new address known to an external system (or to none, null); its id. */
    public String createAddressImpl(IUserInfo uc, IAddressProperties props, IExternalObject external)
        throws DuplicateNameException
    {
        Map<String, String> address = new LinkedHashMap<String, String>();
        write(address, props);
        address.put("externalid", external == null ? null : external.getExternalId());
        address.put("externalname", external == null ? null : external.getExternalName());
        if (address.get("startdate") == null)
            address.put("startdate", StoreValues.text(new Date()));
        IndividualBO.stamp(address, uc.getLogin(), true);
        return m_store.insert("address", address).get("id");
    }

    /** Stores the properties of an existing address. */
    public void saveAddressImpl(IUserInfo uc, IAddressProperties props) throws DuplicateNameException
    {
        Map<String, String> address = new LinkedHashMap<String, String>();
        write(address, props);
        address.put("externalid", props.getExternalId());
        address.put("externalname", props.getExternalName());
        IndividualBO.stamp(address, uc.getLogin(), false);
        if (m_store.update("address", r -> props.getId().equals(r.get("id")), r -> r.putAll(address)) == 0)
            throw new PersistenceException("No address has the id " + props.getId());
    }

    /** Deletes the address; one that a party still refers to is kept. */
    public void deleteAddress(IdData id) throws NonDeletableObjectException
    {
        if (m_store.find("address", "id", id.getId()) == null)
            throw new PersistenceException("No address has the id " + id.getId());
        if (m_store.find("partyaddress", "addressid", id.getId()) != null)
            throw new NonDeletableObjectException("The address " + id.getId() + " belongs to a party");
        m_store.delete("address", r -> id.getId().equals(r.get("id")));
    }

    /** The party's addresses (RelatedAddressData), in the order they were added. */
    public IPageView loadRelatedAddresses(IRelatedAddressPaginationParameters params)
    {
        List<RelatedAddressData> addresses = new ArrayList<RelatedAddressData>();
        for (Map<String, String> link : m_store.select("partyaddress", r -> params.getId().equals(r.get("partyid"))))
            addresses.add(related(link));
        return new PageView(addresses, params.getStartIndex(), params.getPageSize());
    }

    /** The link with this id, or null. */
    public RelatedAddressData getAddressDataByPartyAddressId(String partyAddressId)
    {
        Map<String, String> link = m_store.find("partyaddress", "id", partyAddressId);
        return link == null ? null : related(link);
    }

    /** The party of the link, or null. */
    public String getPartyId(String partyAddressId)
    {
        Map<String, String> link = m_store.find("partyaddress", "id", partyAddressId);
        return link == null ? null : link.get("partyid");
    }

    /** Links the address to the party in the role. */
    public void addRelatedAddress(String userId, IRelatedAddressProperties props) throws ValidationException
    {
        if (m_store.find("party", "id", props.getId()) == null)
            throw new ValidationException("No party has the id " + props.getId());
        if (m_store.find("address", "id", props.getAddressId()) == null)
            throw new ValidationException("No address has the id " + props.getAddressId());
        Map<String, String> link = new LinkedHashMap<String, String>();
        link.put("partyid", props.getId());
        link.put("addressid", props.getAddressId());
        link.put("roleid", props.getRoleId());
        link.put("primary", String.valueOf(inRole(props.getId(), props.getRoleId()).isEmpty()));
        stamp(link, userId, true);
        m_store.insert("partyaddress", link);
    }

    /** Removes the link. */
    public void deleteRelatedAddress(String userId, IPartyTypeProperties props) throws ObjectNotFoundException
    {
        link(props.getId());
        m_store.delete("partyaddress", r -> props.getId().equals(r.get("id")));
    }

    /** Moves the link to another role, as its primary address when it is the first one there. */
    public void setRelatedAddressRole(String userId, IRelatedAddressRole props) throws ObjectNotFoundException
    {
        Map<String, String> link = link(props.getId());
        if (props.getRole().equals(link.get("roleid")))
            return;
        boolean first = inRole(link.get("partyid"), props.getRole()).isEmpty();
        Map<String, String> change = new LinkedHashMap<String, String>();
        change.put("roleid", props.getRole());
        change.put("primary", String.valueOf(first));
        stamp(change, userId, false);
        m_store.update("partyaddress", r -> props.getId().equals(r.get("id")), r -> r.putAll(change));
    }

    /** Makes the link its party's primary address in its role. */
    public void setRelatedAddressToPrimary(String userId, IPartyTypeProperties props) throws ObjectNotFoundException
    {
        Map<String, String> link = link(props.getId());
        m_store.update("partyaddress",
            r -> link.get("partyid").equals(r.get("partyid")) && link.get("roleid").equals(r.get("roleid")),
            r -> r.put("primary", String.valueOf(props.getId().equals(r.get("id")))));
    }

    private List<Map<String, String>> inRole(String partyId, String roleId)
    {
        return m_store.select("partyaddress", r -> partyId.equals(r.get("partyid")) && roleId.equals(r.get("roleid")));
    }

    private Map<String, String> link(String id) throws ObjectNotFoundException
    {
        Map<String, String> link = m_store.find("partyaddress", "id", id);
        if (link == null)
            throw new ObjectNotFoundException("No party address has the id " + id);
        return link;
    }

    private RelatedAddressData related(Map<String, String> link)
    {
        boolean deleteEnabled = !"true".equals(link.get("primary"))
            || inRole(link.get("partyid"), link.get("roleid")).size() == 1;
        return new RelatedAddressData(link, m_store.find("address", "id", link.get("addressid")), deleteEnabled);
    }

    private void write(Map<String, String> address, IAddressProperties props) throws DuplicateNameException
    {
        if (props.getName() == null || props.getName().trim().isEmpty())
            throw new PersistenceException("An address needs a name");
        if (!m_store.select("address",
            r -> props.getName().equalsIgnoreCase(r.get("name")) && !r.get("id").equals(props.getId())).isEmpty())
            throw new DuplicateNameException("An address is already named " + props.getName());
        address.put("name", props.getName());
        address.put("street1", props.getStreet1());
        address.put("street2", props.getStreet2());
        address.put("street3", props.getStreet3());
        address.put("street4", props.getStreet4());
        address.put("city", props.getCity());
        address.put("state", props.getState());
        address.put("stateid", props.getStateSmstId());
        address.put("postalcode", props.getPostalCode());
        address.put("county", props.getCounty());
        address.put("country", props.getCountry());
        address.put("countryid", props.getCountrySmstId());
        address.put("startdate", StoreValues.text(props.getStartDate()));
        address.put("enddate", StoreValues.text(props.getEndDate()));
    }

    /** Stamps the record with the login of the user with this id. */
    private static void stamp(Map<String, String> record, String userId, boolean created)
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", userId);
        IndividualBO.stamp(record, user == null ? userId : user.get("name"), created);
    }

    /** Whether some stored address has this name. */
    public boolean checkValidAddressName(AddressData props)
    {
        return m_store.find("address", "name", props.getName()) != null;
    }

    /** The party's addresses of this name, each with the role it has for the party (RoleAddressData). */
    public com.solmevex.infra.persistence.common.iterator.IDataIterator getPartyAddressesRole(String partyId, String addressName)
    {
        java.util.List<com.solmevex.infra.organization.server.persistence.RoleAddressData> result =
            new java.util.ArrayList<com.solmevex.infra.organization.server.persistence.RoleAddressData>();
        for (Map<String, String> link : m_store.select("partyaddress", r -> partyId != null && partyId.equals(r.get("partyid"))))
        {
            Map<String, String> address = m_store.find("address", "id", link.get("addressid"));
            if (address != null && addressName.equals(address.get("name")))
                result.add(new com.solmevex.infra.organization.server.persistence.RoleAddressData(link, address));
        }
        return new com.solmevex.infra.persistence.common.iterator.DataIterator(result);
    }

    /** The party's primary address for the role of this name, or null. */
    public RelatedAddressData getPrimaryPartyAddressForRole(String partyId, String roleName)
    {
        for (Map<String, String> link : m_store.select("partyaddress",
            r -> partyId != null && partyId.equals(r.get("partyid")) && "true".equals(r.get("primary"))))
        {
            Map<String, String> address = m_store.find("address", "id", link.get("addressid"));
            RelatedAddressData data = address == null ? null : new RelatedAddressData(link, address, false);
            if (data != null && roleName.equalsIgnoreCase(data.getRoleName()))
                return data;
        }
        return null;
    }
}
