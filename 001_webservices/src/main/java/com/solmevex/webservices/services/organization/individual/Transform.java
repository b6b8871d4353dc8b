/*
 * Converts an individual read from persistence into the web-service Individual types, and splits
 * combined individual-plus-user requests into separate individual and security-user requests. For
 * reads, IndividualEditorData2Individual fills the scalar properties and then drains the address
 * and phone page iterators into arrays, closing each iterator. For writes, create and update
 * requests are copied field by field into this package's CreateData/UpdatePropertiesData and into
 * the security user package's classes of the same names. All methods are static and keep no state.
 * Phone type names are looked up through the SimpleSetUpBO singleton.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.ILoadSimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.organization.IIndividualEditorData;
import com.solmevex.infra.organization.IPhonesPage;
import com.solmevex.infra.organization.server.persistence.PhoneData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.types.domain.AddressDescriptor;
import com.solmevex.webservices.types.domain.AddressReference;
import com.solmevex.webservices.types.domain.AddressRole;
import com.solmevex.webservices.types.domain.AuditInfo;
import com.solmevex.webservices.types.domain.ExpirationData;
import com.solmevex.webservices.types.domain.Individual;
import com.solmevex.webservices.types.domain.IndividualProperties;
import com.solmevex.webservices.types.domain.LanguageId;
import com.solmevex.webservices.types.domain.Locale;
import com.solmevex.webservices.types.domain.PartyAddress;
import com.solmevex.webservices.types.domain.PartyAddresses;
import com.solmevex.webservices.types.domain.PartyPhone;
import com.solmevex.webservices.types.domain.PartyPhones;
import com.solmevex.webservices.types.domain.TimeZoneValue;

import java.util.ArrayList;
import java.util.List;

public class Transform {
    /**
     * Copies the editor data's scalar fields onto obj, or onto a new IndividualProperties when obj
     * is null, and returns that object. Passing an existing instance lets
     * IndividualEditorData2Individual fill an Individual in place. Locale, time zone and language
     * go through fromValue on their string forms. Audit, expiration and external-system values are
     * built by the common Transform helpers.
     */
    public static IndividualProperties IndividualEditorData2IndividualProperties(IUserInfo uc,
        IIndividualEditorData data, IndividualProperties obj) {
        IndividualProperties props = obj != null ? obj : new IndividualProperties();

        props.setId(data.getId());
        props.setFirstName(data.getFirstName());
        props.setMiddleName(data.getMiddleName());
        props.setLastName(data.getLastName());
        props.setNumber(data.getNumber());
        props.setTitle(data.getTitleName());
        props.setOrganizationId(data.getOrganizationId());
        props.setManagerId(data.getManagerId());
        props.setNotes(data.getNotes());
        props.setEmail(data.getEmail());
        props.setPhoneNumber(data.getPhone());
        props.setLocale(Locale.fromValue(data.getLocaleName()));
        // getTimeZone() and getLanguageId() are dereferenced with toString(), so both must be
        // non-null or this throws NullPointerException; the locale is passed by name without such
        // a dereference.
        props.setTimeZone(TimeZoneValue.fromValue(data.getTimeZone().toString()));
        props.setLanguageId(LanguageId.fromValue(data.getLanguageId().toString()));
        props.setSsoId(data.getSSOId());

        AuditInfo auditInfo = com.solmevex.webservices.common.Transform.AuditData2AuditInfo(uc, data, data);

        props.setAuditInfo(auditInfo);

        ExpirationData expirationData = com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc,
                data);

        props.setExpirationData(expirationData);

        props.setExternalSystemInfo(com.solmevex.webservices.common.Transform.ExternalSystemInfo(data.getExternalId(),
                data.getExternalName()));

        return props;
    }

    /**
     * Builds an Individual in three steps on the same object: scalar properties, then addresses
     * from addressView, then phones from phonesView. Each step replaces the whole address or phone
     * collection, so a reused obj ends up with exactly the rows the views return. If a view throws
     * PersistenceException, the earlier steps have already changed obj.
     */
    public static Individual IndividualEditorData2Individual(IUserInfo uc, IIndividualEditorData data, Individual obj,
        IPageView addressView, IPhonesPage phonesView) throws PersistenceException {
        Individual ind = obj != null ? obj : new Individual();

        // The Individual is passed where IndividualProperties is expected, so the properties are
        // written onto ind itself and the return value can be ignored.
        IndividualEditorData2IndividualProperties(uc, data, ind);
        getIndividualAddresses(uc, ind, addressView);
        getIndividualPhones(ind, phonesView);

        return ind;
    }

    /**
     * Replaces the individual's addresses with one PartyAddress per row of addressView, in
     * iteration order. A null iterator counts as an empty page: it gives a PartyAddresses with a
     * zero-length array rather than leaving addresses unset.
     */
    private static Individual getIndividualAddresses(IUserInfo uc, Individual individual, IPageView addressView)
        throws PersistenceException {
        IDataIterator addressIterator = addressView.getResults();

        List addressList = new ArrayList();

        try {
            // Each row is cast to RelatedAddressData. A row of another type throws
            // ClassCastException; setAddresses is then skipped, but the finally block still closes
            // the iterator.
            while ((null != addressIterator) && addressIterator.hasNext()) {
                addressList.add(relatedAddressData2PartyAddresses(uc, (RelatedAddressData) addressIterator.next()));
            }

            PartyAddress[] addresses = new PartyAddress[addressList.size()];
            addressList.toArray(addresses);

            individual.setAddresses(new PartyAddresses(addresses));
        } finally {
            if (null != addressIterator) {
                addressIterator.close();
            }
        }

        return individual;
    }

    /**
     * Maps one address relationship row to a PartyAddress. Two ids are kept apart: partyAddressId
     * holds the relationship id, while the nested AddressReference holds the row's own id. Audit
     * values come from the row's created and modified fields through the common getAuditInfo
     * helper.
     */
    private static PartyAddress relatedAddressData2PartyAddresses(IUserInfo uc,
        RelatedAddressData relatedAddressData) {
        PartyAddress partyAddress = new PartyAddress();
        AuditInfo auditInfo = com.solmevex.webservices.common.Transform.getAuditInfo(uc,
                relatedAddressData.getCreatedOn(), relatedAddressData.getCreatedBy(),
                relatedAddressData.getModifiedOn(), relatedAddressData.getModifiedBy());

        partyAddress.setAuditInfo(auditInfo);
        partyAddress.setIsPrimary(relatedAddressData.isPrimary());
        partyAddress.setPartyAddressId(relatedAddressData.getRelationshipId());

        AddressDescriptor descriptor = new AddressDescriptor();
        descriptor.setName(relatedAddressData.getName());

        AddressReference reference = new AddressReference();
        reference.setId(relatedAddressData.getId());

        descriptor.setReference(reference);
        partyAddress.setReference(descriptor);

        AddressRole role = new AddressRole();
        role.setId(relatedAddressData.getRoleId());
        role.setName(relatedAddressData.getRoleName());

        partyAddress.setRole(role);

        return partyAddress;
    }

    /**
     * Follows the same pattern as getIndividualAddresses, for phones. Rows become PartyPhone
     * entries in order, a null iterator yields an empty PartyPhones, and the iterator is closed in
     * finally even when a cast or lookup fails.
     */
    private static Individual getIndividualPhones(Individual individual, IPhonesPage phonesView)
        throws PersistenceException {
        IDataIterator phonesIterator = phonesView.getResults();

        List phonesList = new ArrayList();

        try {
            while ((null != phonesIterator) && phonesIterator.hasNext()) {
                phonesList.add(phoneData2PartyPhones((PhoneData) phonesIterator.next()));
            }

            PartyPhone[] phones = new PartyPhone[phonesList.size()];
            phonesList.toArray(phones);

            individual.setPhones(new PartyPhones(phones));
        } finally {
            if (null != phonesIterator) {
                phonesIterator.close();
            }
        }

        return individual;
    }

    /**
     * Converts one PhoneData row; the type id becomes a name through getSimpleSetupName, so each
     * phone costs one setup lookup. Its AuditInfo is new and gets no values from phoneData.
     */
    private static PartyPhone phoneData2PartyPhones(PhoneData phoneData) {
        PartyPhone partyPhone = new PartyPhone();

        AuditInfo auditInfo = new AuditInfo();

        partyPhone.setAuditInfo(auditInfo);
        partyPhone.setIsPrimary(phoneData.isPrimary());
        partyPhone.setNumber(phoneData.getPhone());
        partyPhone.setPhoneId(phoneData.getId());
        partyPhone.setType(getSimpleSetupName(phoneData.getTypeId()));

        return partyPhone;
    }

    /**
     * Copies the individual half of a combined individual-plus-user create request into this
     * package's CreateData. Username, password, user groups and user flags are left out;
     * IndividualUser2User handles them. Phones, addresses and aliases are handed over as the
     * request's getters return them.
     */
    public static CreateData IndividualUser2Individual(CreateIndividualUserData data) {
        CreateData individualData = new CreateData();

        individualData.setFirstName(data.getFirstName());
        individualData.setLastName(data.getLastName());
        individualData.setMiddleName(data.getMiddleName());
        individualData.setCompanyType(data.getCompanyType());
        individualData.setNumber(data.getNumber());
        individualData.setTitle(data.getTitle());
        individualData.setOrganizationId(data.getOrganizationId());
        individualData.setManagerId(data.getManagerId());
        individualData.setEmail(data.getEmail());
        individualData.setNotes(data.getNotes());
        individualData.setTimeZone(data.getTimeZone());
        individualData.setLocale(data.getLocale());
        individualData.setLanguageId(data.getLanguageId());
        individualData.setStartDate(data.getStartDate());
        individualData.setStartTime(data.getStartTime());
        individualData.setEndDate(data.getEndDate());
        individualData.setEndTime(data.getEndTime());
        individualData.setExternalSystemInfo(data.getExternalSystemInfo());
        individualData.setPhones(data.getPhones());
        individualData.setAddresses(data.getAddresses());
        individualData.setAliases(data.getAliases());

        return individualData;
    }

    /**
     * Builds the security user CreateData from the user half of the same combined request. The
     * individual id is not read from data; the caller supplies it, and it links the user to that
     * individual.
     */
    public static com.solmevex.webservices.services.security.user.CreateData IndividualUser2User(
        CreateIndividualUserData data, String individualId) {
        com.solmevex.webservices.services.security.user.CreateData userData = new com.solmevex.webservices.services.security.user.CreateData();

        userData.setIndividualId(individualId);
        userData.setPassword(data.getPassword());
        userData.setUsername(data.getUsername());
        userData.setPasswordDoesNotExpire(data.isPasswordDoesNotExpire());
        userData.setPasswordUserModifiable(data.isPasswordUserModifiable());
        userData.setTaskNotificationsEnabled(data.isTaskNotificationsEnabled());

        // End date and end time are set together, and only when an end date exists.
        // data.getEndDate() is an object whose own getEndDate() holds the date, so a request with
        // an end time but no end date leaves both unset.
        if (data.getEndDate() != null) {
            userData.setEndDate(data.getEndDate().getEndDate());
            userData.setEndTime(data.getEndTime());
        }

        // User groups are converted only when present; otherwise userData keeps whatever its
        // constructor set.
        if (data.getUserGroups() != null) {
            userData.setUserGroups(Transform.IndividualUserGroup2UserGroup(data.getUserGroups()));
        }

        userData.setStartDate(data.getStartDate());
        userData.setStartTime(data.getStartTime());
        userData.setModuleVisibility(data.getModuleVisibility());

        return userData;
    }

    /**
     * Converts between the two UserGroups classes by passing the getUserGroup value across. Both
     * callers check for null before calling.
     */
    private static com.solmevex.webservices.services.security.user.UserGroups IndividualUserGroup2UserGroup(
        UserGroups individaulUserGroup) {
        com.solmevex.webservices.services.security.user.UserGroups userGroups = new com.solmevex.webservices.services.security.user.UserGroups();

        userGroups.setUserGroup(individaulUserGroup.getUserGroup());

        return userGroups;
    }

    /**
     * Builds the security user update from a combined update request, taking the individual id
     * from data.getId(). Unlike the create path, the end date is passed as is, and the end time is
     * copied whether or not an end date is present.
     */
    public static com.solmevex.webservices.services.security.user.UpdatePropertiesData IndividualUser2User4Update(
        UpdateIndividualUserData data) {
        com.solmevex.webservices.services.security.user.UpdatePropertiesData userData = new com.solmevex.webservices.services.security.user.UpdatePropertiesData();

        userData.setIndividualId(data.getId());
        userData.setStartDate(data.getStartDate());
        userData.setStartTime(data.getStartTime());
        userData.setEndDate(data.getEndDate());
        userData.setEndTime(data.getEndTime());
        userData.setLoginEnabled(data.getLoginEnabled());
        userData.setPasswordDoesNotExpire(data.getPasswordDoesNotExpire());
        userData.setPasswordExpired(data.getPasswordExpired());
        userData.setPasswordUserModifiable(data.getPasswordUserModifiable());
        userData.setTaskNotificationsEnabled(data.getTaskNotificationsEnabled());

        if (data.getUserGroups() != null) {
            userData.setUserGroups(Transform.IndividualUserGroup2UserGroup(data.getUserGroups()));
        }

        userData.setUsername(data.getUsername());
        userData.setModuleVisibility(data.getModuleVisibility());

        return userData;
    }

    /**
     * Builds the individual update from the same combined update request. It covers names,
     * organization, manager, dates, locale settings and external info, but not phones, addresses,
     * aliases or any login or password fields.
     */
    public static UpdatePropertiesData IndividualUser2Individual4Update(UpdateIndividualUserData data) {
        UpdatePropertiesData individualData = new UpdatePropertiesData();

        individualData.setCompanyType(data.getCompanyType());
        individualData.setEmail(data.getEmail());
        individualData.setEndDate(data.getEndDate());
        individualData.setEndTime(data.getEndTime());
        individualData.setFirstName(data.getFirstName());
        individualData.setId(data.getId());
        individualData.setLastName(data.getLastName());
        individualData.setLocale(data.getLocale());
        individualData.setManagerId(data.getManagerId());
        individualData.setMiddleName(data.getMiddleName());
        individualData.setNotes(data.getNotes());
        individualData.setNumber(data.getNumber());
        individualData.setOrganizationId(data.getOrganizationId());
        individualData.setStartDate(data.getStartDate());
        individualData.setStartTime(data.getStartTime());
        individualData.setTimeZone(data.getTimeZone());
        individualData.setLanguageId(data.getLanguageId());
        individualData.setTitle(data.getTitle());
        individualData.setExternalSystemInfo(data.getExternalSystemInfo());

        return individualData;
    }

    /**
     * Resolves a simple setup id to its name through the SimpleSetUpBO singleton. Both the loaded
     * definition and its nested definition data are dereferenced, so a null from either throws
     * NullPointerException.
     */
    private static String getSimpleSetupName(String id) {
        ILoadSimpleSetupDefinitionData data = SimpleSetUpBO.getInstance().loadSimpleSetupDefinition(id);

        return data.getSimpleSetupDefinitionData().getName();
    }
}
