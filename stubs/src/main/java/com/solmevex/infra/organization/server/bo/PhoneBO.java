// Stand-in for the platform's phone business object: the phones of the stored parties (table
// "phone": id, partyid, phone, typeid = a value of the PhoneType value list, primary). A party's
// first phone is its primary one.
package com.solmevex.infra.organization.server.bo;

import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.IId;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.organization.IPhonePaginationParameters;
import com.solmevex.infra.organization.IPhoneProperties;
import com.solmevex.infra.organization.IPhoneType;
import com.solmevex.infra.organization.IPhonesPage;
import com.solmevex.infra.organization.server.persistence.PhoneData;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneBO
{
    private static final PhoneBO s_instance = new PhoneBO();

    private final DataStore m_store = DataStore.getInstance();

    public static PhoneBO getInstance()
    {
        return s_instance;
    }

    /** The phone types (IIdName): the values of the PhoneType value list. */
    public IDataIterator loadPhoneTypes()
    {
        SimpleSetUpBO setup = SimpleSetUpBO.getInstance();
        List<IIdName> types = new ArrayList<IIdName>();
        for (Object value : setup.getSimpleSetupValuesList(setup.getIdByName(SimpleSetUpEnum.PHONETYPE.toString())))
            types.add(new IdName(((SSetUpValuesListData) value).getId(), ((SSetUpValuesListData) value).getName()));
        return new DataIterator(types);
    }

    /** The party's phones (PhoneData), in the order they were added. */
    public IPhonesPage loadPhones(IPhonePaginationParameters params)
    {
        List<PhoneData> phones = new ArrayList<PhoneData>();
        for (Map<String, String> phone : m_store.select("phone", r -> params.getId().equals(r.get("partyid"))))
            phones.add(new PhoneData(phone));
        return new PhonesPage(phones, params.getStartIndex(), params.getPageSize());
    }

    /** Whether the party already has this phone number. */
    public boolean isPhoneExitsForOrganization(IPhoneProperties props)
    {
        return !m_store.select("phone",
            r -> props.getId().equals(r.get("partyid")) && props.getPhone() != null && props.getPhone().equals(r.get("phone")))
            .isEmpty();
    }

    /** Adds the phone to the party; the new phone's id. The type must be a phone type. */
    public String addPhoneImpl(String userId, IPhoneProperties props) throws ValidationException
    {
        if (m_store.find("party", "id", props.getId()) == null)
            throw new ValidationException("No party has the id " + props.getId());
        if (props.getPhone() == null || props.getPhone().trim().isEmpty())
            throw new ValidationException("The phone number is missing");
        if (props.getTypeId() == null)
            throw new ValidationException("The phone type is missing or unknown");
        Map<String, String> phone = new LinkedHashMap<String, String>();
        phone.put("partyid", props.getId());
        phone.put("phone", props.getPhone());
        phone.put("typeid", props.getTypeId());
        phone.put("primary", String.valueOf(m_store.find("phone", "partyid", props.getId()) == null));
        return m_store.insert("phone", phone).get("id");
    }

    /** Removes the phone; when it was the primary one, the party's next phone becomes primary. */
    public void deletePhone(String userId, IId phoneId) throws ObjectNotFoundException
    {
        Map<String, String> phone = phone(phoneId.getId());
        m_store.delete("phone", r -> phoneId.getId().equals(r.get("id")));
        Map<String, String> next = m_store.find("phone", "partyid", phone.get("partyid"));
        if ("true".equals(phone.get("primary")) && next != null)
            m_store.update("phone", r -> next.get("id").equals(r.get("id")), r -> r.put("primary", "true"));
    }

    /** Gives the phone its number and a new type. */
    public void setPhoneType(String userId, IPhoneType props) throws ObjectNotFoundException, ValidationException
    {
        phone(props.getId());
        if (props.getTypeId() == null)
            throw new ValidationException("The phone type is unknown");
        m_store.update("phone", r -> props.getId().equals(r.get("id")), r -> {
            r.put("phone", props.getPhone());
            r.put("typeid", props.getTypeId());
        });
    }

    /** Makes the phone its party's primary one. */
    public void setPhoneToPrimary(String userId, IId phoneId) throws ObjectNotFoundException
    {
        Map<String, String> phone = phone(phoneId.getId());
        m_store.update("phone", r -> phone.get("partyid").equals(r.get("partyid")),
            r -> r.put("primary", String.valueOf(phoneId.getId().equals(r.get("id")))));
    }

    private Map<String, String> phone(String id) throws ObjectNotFoundException
    {
        Map<String, String> phone = m_store.find("phone", "id", id);
        if (phone == null)
            throw new ObjectNotFoundException("No phone has the id " + id);
        return phone;
    }

    /** A page of phones. */
    private static class PhonesPage extends PageView implements IPhonesPage
    {
        PhonesPage(List<?> phones, int startIndex, int pageSize)
        {
            super(phones, startIndex, pageSize);
        }
    }
}
