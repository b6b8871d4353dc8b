// Stand-in for the platform's organization administration: searches of the stored addresses
// (table "address"), individuals and organizations (table "party"), sorted by name; and the
// synchronization settings (table "synchconfig": param, value, timestamp).
package com.solmevex.app.admin.organization.server.bo;

import com.solmevex.app.admin.organization.CompanySearchTypeEnum;
import com.solmevex.app.admin.organization.IAddressPaginationParameters;
import com.solmevex.app.admin.organization.IAddressSearchCriteria;
import com.solmevex.app.admin.organization.IIndividualPaginationParameters;
import com.solmevex.app.admin.organization.IIndividualSearchCriteria;
import com.solmevex.app.admin.organization.IOrganizationPaginationParameters;
import com.solmevex.app.admin.organization.IOrganizationSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.EnabledDisabledEnum;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.organization.server.persistence.OrganizationData;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class OrganizationAdminServicesBO
{
    private static final OrganizationAdminServicesBO s_instance = new OrganizationAdminServicesBO();

    public static OrganizationAdminServicesBO getInstance()
    {
        return s_instance;
    }

    /** The addresses (AddressData) that meet the criteria; state and country by setup id. */
    public IPageView searchAddresses(IUserInfo uc, IAddressSearchCriteria criteria, IAddressPaginationParameters page)
    {
        List<AddressData> found = new ArrayList<AddressData>();
        for (Map<String, String> record : DataStore.getInstance().select("address", r -> true))
        {
            AddressData data = new AddressData(record);
            if ((criteria.getName() == null || criteria.getName().matches(data.getName()))
                && (criteria.getStreet() == null || criteria.getStreet().matches(data.getStreet1())
                    || criteria.getStreet().matches(data.getStreet2()) || criteria.getStreet().matches(data.getStreet3())
                    || criteria.getStreet().matches(data.getStreet4()))
                && (criteria.getCity() == null || criteria.getCity().matches(data.getCity()))
                && (criteria.getPostalCode() == null || criteria.getPostalCode().matches(data.getPostalCode()))
                && (criteria.getState() == null || criteria.getState().equals(data.getStateSmstId()))
                && (criteria.getCountry() == null || criteria.getCountry().equals(data.getCountrySmstId())))
                found.add(data);
        }
        Comparator<AddressData> byName = Comparator.comparing(a -> a.getName().toLowerCase());
        found.sort(page.isAscending() ? byName : byName.reversed());
        return new PageView(found, page.getStartIndex(), page.getPageSize());
    }

    /** The individuals (IndividualData) that meet the criteria. */
    public IPageView searchIndividuals(IUserInfo uc, IIndividualSearchCriteria criteria, IIndividualPaginationParameters page)
    {
        DataStore store = DataStore.getInstance();
        List<IndividualData> found = new ArrayList<IndividualData>();
        for (Map<String, String> record : store.select("party", r -> "individual".equals(r.get("type"))))
        {
            IndividualData data = new IndividualData(record);
            Map<String, String> user = store.find("user", "id", data.getId());
            if ((criteria.getFirstName() == null || criteria.getFirstName().matches(data.getFirstName()))
                && (criteria.getLastName() == null || criteria.getLastName().matches(data.getLastName()))
                && (criteria.getEmail() == null || criteria.getEmail().matches(data.getEmail()))
                && companyType(criteria.getCompanyType(), data.getCompanyType())
                && (criteria.getLoginStatus() == null || criteria.getLoginStatus() == EnabledDisabledEnum.ALL
                    || user != null && "true".equals(user.get("enabled")) == (criteria.getLoginStatus() == EnabledDisabledEnum.ENABLED)))
                found.add(data);
        }
        Comparator<IndividualData> byName = Comparator.comparing(i -> i.getName().toLowerCase());
        found.sort(page.isAscending() ? byName : byName.reversed());
        return new PageView(found, page.getStartIndex(), page.getPageSize());
    }

    /** The organizations (OrganizationData) that meet the criteria. */
    public IPageView searchOrganizations(IUserInfo uc, IOrganizationSearchCriteria criteria,
        IOrganizationPaginationParameters page)
    {
        DataStore store = DataStore.getInstance();
        List<OrganizationData> found = new ArrayList<OrganizationData>();
        for (Map<String, String> record : store.select("party", r -> "organization".equals(r.get("type"))))
        {
            OrganizationData data = new OrganizationData(record);
            List<IndividualData> contacts = new ArrayList<IndividualData>();
            for (Map<String, String> contact : store.select("contact", r -> data.getId().equals(r.get("organizationid"))))
                contacts.add(new IndividualData(store.find("party", "id", contact.get("individualid"))));
            List<AddressData> addresses = new ArrayList<AddressData>();
            for (Map<String, String> link : store.select("partyaddress", r -> data.getId().equals(r.get("partyid"))))
                addresses.add(new AddressData(store.find("address", "id", link.get("addressid"))));
            if (matches(criteria.getName(), data.getName()) && matches(criteria.getNumber(), data.getNumber())
                && matches(criteria.getFederalTaxId(), data.getFederalTaxId()) && matches(criteria.getEmail(), data.getEmail())
                && any(criteria.getContactFirstName(), contacts.stream().map(IndividualData::getFirstName))
                && any(criteria.getContactLastName(), contacts.stream().map(IndividualData::getLastName))
                && any(criteria.getStreet(), addresses.stream().flatMap(a -> Stream.of(a.getStreet1(), a.getStreet2(),
                    a.getStreet3(), a.getStreet4())))
                && any(criteria.getCity(), addresses.stream().map(AddressData::getCity))
                && any(criteria.getPostalCode(), addresses.stream().map(AddressData::getPostalCode))
                && any(criteria.getCounty(), addresses.stream().map(AddressData::getCounty))
                && (criteria.getState() == null || addresses.stream().anyMatch(a -> criteria.getState().equals(a.getStateSmstId())))
                && (criteria.getCountry() == null
                    || addresses.stream().anyMatch(a -> criteria.getCountry().equals(a.getCountrySmstId())))
                && (criteria.getStartDate() == null || criteria.getStartDate().matches(data.getStartDate()))
                && (criteria.getEndDate() == null || criteria.getEndDate().matches(data.getEndDate())))
                found.add(data);
        }
        Comparator<OrganizationData> byName = Comparator.comparing(o -> o.getName().toLowerCase());
        found.sort(page.isAscending() ? byName : byName.reversed());
        return new PageView(found, page.getStartIndex(), page.getPageSize());
    }

    /** Whether the synchronization settings hold a value for the parameter. */
    public boolean searchUUIDFromConfig(String param)
    {
        Map<String, String> setting = DataStore.getInstance().find("synchconfig", "param", param);
        return setting != null && setting.get("value") != null && !setting.get("value").isEmpty();
    }

    /** Sets the parameter's value (and when it was set); whether it now has one. */
    public boolean updateUUIDFromConfig(String param, String value, String timeStamp)
    {
        DataStore store = DataStore.getInstance();
        store.delete("synchconfig", r -> param.equals(r.get("param")));
        Map<String, String> setting = new LinkedHashMap<String, String>();
        setting.put("param", param);
        setting.put("value", value);
        setting.put("timestamp", timeStamp);
        store.insert("synchconfig", setting);
        return searchUUIDFromConfig(param);
    }

    private static boolean matches(StringSearchCriteria criteria, String text)
    {
        return criteria == null || criteria.matches(text);
    }

    /** Whether one of the texts meets the criterion; one that asks for nothing is met by none as well. */
    private static boolean any(StringSearchCriteria criteria, Stream<String> texts)
    {
        return criteria == null || criteria.matches(null) || texts.anyMatch(criteria::matches);
    }

    private static boolean companyType(CompanySearchTypeEnum wanted, CompanyTypeEnum type)
    {
        return wanted == null || wanted == CompanySearchTypeEnum.ALL
            || wanted.name().equalsIgnoreCase(type.toString());
    }
}
