/*
 * Maps stored organization data and its pages of aliases, contacts, addresses and phones, plus its
 * custom property values, onto web service domain types. getOrganizationData is the entry point:
 * it fills the properties through OrganizationData2OrganizationProperties, then drains each page's
 * iterator into a list and wraps that list as an array. relatedAddressData2PartyAddress and
 * getSimpleSetupName are private helpers, and the latter turns each setup id into its name with
 * one SimpleSetUpBO load per id. Each iterator is closed in a finally block before the next page
 * is read.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.bocustom.common.data.CustomPropValueData;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.organization.IAliasData;
import com.solmevex.infra.organization.IOrganizationData;
import com.solmevex.infra.organization.IPhonesPage;
import com.solmevex.infra.organization.server.persistence.OrganizationContactData;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.organization.server.persistence.OrganizationRelationshipData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.organization.server.persistence.PhoneData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.types.domain.AddressDescriptor;
import com.solmevex.webservices.types.domain.AddressReference;
import com.solmevex.webservices.types.domain.AddressRole;
import com.solmevex.webservices.types.domain.AuditInfo;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyReference;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.IndividualDescriptor;
import com.solmevex.webservices.types.domain.IndividualReference;
import com.solmevex.webservices.types.domain.NillableDecimal;
import com.solmevex.webservices.types.domain.Organization;
import com.solmevex.webservices.types.domain.OrganizationContact;
import com.solmevex.webservices.types.domain.OrganizationContacts;
import com.solmevex.webservices.types.domain.OrganizationCustomProperties;
import com.solmevex.webservices.types.domain.OrganizationDescriptor;
import com.solmevex.webservices.types.domain.OrganizationProperties;
import com.solmevex.webservices.types.domain.OrganizationReference;
import com.solmevex.webservices.types.domain.OrganizationRelationship;
import com.solmevex.webservices.types.domain.PartyAddress;
import com.solmevex.webservices.types.domain.PartyAddresses;
import com.solmevex.webservices.types.domain.PartyAlias;
import com.solmevex.webservices.types.domain.PartyAliases;
import com.solmevex.webservices.types.domain.PartyPhone;
import com.solmevex.webservices.types.domain.PartyPhones;
import com.solmevex.webservices.types.domain.TimeZoneValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static mappers from infra organization data to web service domain types.
 */
public class Transform {
    /**
     * Fills obj in place: the organization's properties, then its aliases, contacts, addresses,
     * phones and custom properties. The audit fields come from the editor data. Any
     * PersistenceException from reading a page propagates to the caller.
     */
    public static Organization getOrganizationData(IUserInfo uc, Organization obj, IOrganizationData propsData,
        IPageView aliasesView, IPageView orgContactsView, IPageView addressView, IPhonesPage phonesView,
        List customProps, OrganizationData orgEditorData) throws PersistenceException {
        // The organization's properties also set audit info, from propsData; the next line then
        // replaces it with the editor data's audit, so this order decides which audit the caller
        // sees.
        OrganizationData2OrganizationProperties(uc, propsData, obj);
        obj.setAuditInfo(com.solmevex.webservices.common.Transform.AuditData2AuditInfo(uc, orgEditorData,
                orgEditorData));

        List aliases = new ArrayList();
        // A null iterator is treated as an empty page: the loop never runs and an empty
        // PartyAliases array is set, never null.
        IDataIterator iterator = aliasesView.getResults();
        try {
            while ((null != iterator) && iterator.hasNext()) {
                IAliasData aliasData = (IAliasData) iterator.next();
                aliases.add(new PartyAlias(aliasData.getId(), aliasData.getName()));
            }
        } finally {
            // Closed in finally, so the iterator is released even when a cast or constructor in
            // the loop throws.
            if (null != iterator) {
                iterator.close();
            }
        }
        obj.setAliases(new PartyAliases((PartyAlias[]) aliases.toArray(new PartyAlias[aliases.size()])));

        List contacts = new ArrayList();
        // The variable is reused, which is only safe because the previous iterator was already
        // closed above.
        iterator = orgContactsView.getResults();
        try {
            while ((null != iterator) && iterator.hasNext()) {
                OrganizationContactData contactData = (OrganizationContactData) iterator.next();
                // The individual's reference uses the individual id and the contact name, while
                // the contact row's own id becomes the OrganizationContact id.
                IndividualDescriptor individual = new IndividualDescriptor(
                        new IndividualReference(contactData.getIndividualId()), contactData.getName());
                contacts.add(new OrganizationContact(contactData.getId(), individual, contactData.isPrimary()));
            }
        } finally {
            if (null != iterator) {
                iterator.close();
            }
        }
        obj.setContacts(new OrganizationContacts(
                (OrganizationContact[]) contacts.toArray(new OrganizationContact[contacts.size()])));

        List addresses = new ArrayList();
        iterator = addressView.getResults();
        try {
            while ((null != iterator) && iterator.hasNext()) {
                // Each row is mapped by relatedAddressData2PartyAddress, which keeps the link id
                // apart from the address id.
                addresses.add(relatedAddressData2PartyAddress(uc, (RelatedAddressData) iterator.next()));
            }
        } finally {
            if (null != iterator) {
                iterator.close();
            }
        }
        obj.setAddresses(new PartyAddresses((PartyAddress[]) addresses.toArray(new PartyAddress[addresses.size()])));

        List phones = new ArrayList();
        iterator = phonesView.getResults();
        try {
            while ((null != iterator) && iterator.hasNext()) {
                PhoneData phoneData = (PhoneData) iterator.next();
                // Each phone's type id costs a separate setup lookup to get its name, and each
                // phone gets a fresh empty AuditInfo rather than its stored audit fields.
                phones.add(new PartyPhone(phoneData.getId(), phoneData.getPhone(),
                        getSimpleSetupName(phoneData.getTypeId()), phoneData.isPrimary(), new AuditInfo()));
            }
        } finally {
            if (null != iterator) {
                iterator.close();
            }
        }
        obj.setPhones(new PartyPhones((PartyPhone[]) phones.toArray(new PartyPhone[phones.size()])));

        List descriptors = new ArrayList();
        // customProps is a plain list, not a page, so there is nothing to close; it must not be
        // null.
        for (Iterator iter = customProps.iterator(); iter.hasNext();) {
            CustomPropValueData cpData = (CustomPropValueData) iter.next();
            // A missing decimal stays null rather than being wrapped; for example a text-only
            // property yields a value with only its string part set.
            NillableDecimal number = cpData.getDecimalValue() == null ? null
                    : new NillableDecimal(cpData.getDecimalValue());
            // The property is referenced by its name and shown with its label; its date value is
            // converted using the caller's time zone.
            descriptors.add(new CustomPropertyDescriptor(new CustomPropertyReference(cpData.getName()),
                    cpData.getLabel(), new CustomPropertyValue(cpData.getStringValue(), number,
                            com.solmevex.webservices.common.Transform.getCustomDateValue(cpData.getDateValue(),
                                    uc.getTimeZone()))));
        }
        obj.setCustomProperties(new OrganizationCustomProperties(
                (CustomPropertyDescriptor[]) descriptors.toArray(new CustomPropertyDescriptor[descriptors.size()])));

        return obj;
    }

    /**
     * The relationship's id and type name, and the other organization as a descriptor named from
     * its party.
     */
    public static OrganizationRelationship organizationRelationshipData2OrganizationRelationships(
        OrganizationRelationshipData relationshipData, PartyData partyData) {
        // The reference uses the organization id from the relationship while the name comes from
        // partyData, so the caller must pass the party of that same organization.
        OrganizationDescriptor organization = new OrganizationDescriptor(
                new OrganizationReference(relationshipData.getOrganizationId()), partyData.getName());

        return new OrganizationRelationship(relationshipData.getId(), relationshipData.getName(), organization);
    }

    /**
     * Fills organization in place from the stored data. The type and level ids are given as the
     * names of their setup values; dates are in the caller's time zone.
     */
    public static OrganizationProperties OrganizationData2OrganizationProperties(IUserInfo uc, IOrganizationData data,
        OrganizationProperties organization) {
        organization.setId(data.getId());
        organization.setName(data.getName());
        organization.setNumber(data.getNumber());
        organization.setIsExternal(data.isExternal());
        organization.setParentId(data.getParentId());
        // The type and level ids are each resolved by their own setup load; a null id gives a null
        // name without a lookup.
        organization.setType(getSimpleSetupName(data.getTypeId()));
        organization.setOrganizationLevel(getSimpleSetupName(data.getOrganizationLevelId()));
        organization.setIsLegalEntity(data.isLegalEntity());
        organization.setCurrency(data.getCurrencyCode());
        organization.setDashboardFlag(data.isDashboardAvailable());
        organization.setDashboardFolder(data.getDashboardFolder());
        organization.setDashboardUsergroupId(data.getDashboardUserGroupId());
        organization.setDunsNumber(data.getDunsNumber());
        organization.setNaicsCode(data.getNaicsCode());
        organization.setWebsiteUrl(data.getWebSiteUrl());
        organization.setFederalTaxId(data.getFederalTaxId());
        organization.setEmail(data.getEmail());
        organization.setNotes(data.getNotes());
        // With no stored time zone the field is left as it was, and because the object is filled
        // in place, a value already on organization stays.
        if (data.getTimeZone() != null) {
            // The time zone's string form is looked up in TimeZoneValue, so the two must use the
            // same values.
            organization.setTimeZone(TimeZoneValue.fromValue(data.getTimeZone().toString()));
        }
        organization.setSsoId(data.getSSOId());
        // The same data object supplies both audit arguments, since it carries its own created and
        // modified fields.
        organization.setAuditInfo(com.solmevex.webservices.common.Transform.AuditData2AuditInfo(uc, data, data));
        organization.setExpirationData(com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc,
                data));
        organization.setExternalSystemInfo(com.solmevex.webservices.common.Transform.ExternalSystemInfo(
                data.getExternalId(), data.getExternalName()));

        return organization;
    }

    /**
     * The relationship id becomes partyAddressId, so partyAddressId identifies the party-to-address
     * link, not the address itself.
     */
    private static PartyAddress relatedAddressData2PartyAddress(IUserInfo uc, RelatedAddressData relatedAddressData) {
        // Audit is built from the link row's own created and modified values, with uc passed on
        // for conversion, not from the address's.
        AuditInfo auditInfo = com.solmevex.webservices.common.Transform.getAuditInfo(uc,
                relatedAddressData.getCreatedOn(), relatedAddressData.getCreatedBy(),
                relatedAddressData.getModifiedOn(), relatedAddressData.getModifiedBy());
        // The address reference uses the address id; the link's relationship id is kept separately
        // as the PartyAddress id.
        AddressDescriptor descriptor = new AddressDescriptor(new AddressReference(relatedAddressData.getId()),
                relatedAddressData.getName());
        // The role id and name are copied as stored, with no setup lookup.
        AddressRole role = new AddressRole(relatedAddressData.getRoleId(), relatedAddressData.getRoleName());

        return new PartyAddress(relatedAddressData.getRelationshipId(), descriptor, role,
                relatedAddressData.isPrimary(), auditInfo);
    }

    /**
     * Resolves a setup value id to its name; null for no id.
     */
    private static String getSimpleSetupName(String id) {
        // A null id returns at once, so no setup load is made for unset fields.
        if (id == null) {
            return null;
        }
        // The chained calls carry no null checks, so the definition and its data must exist for
        // any non-null id.
        return SimpleSetUpBO.getInstance().loadSimpleSetupDefinition(id).getSimpleSetupDefinitionData().getName();
    }
}
