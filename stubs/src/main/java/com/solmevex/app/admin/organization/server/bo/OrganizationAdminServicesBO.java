// Stand-in for the platform's organization administration: searches of the stored addresses
// (table "address") and individuals (table "party", type individual), sorted by name.
package com.solmevex.app.admin.organization.server.bo;

import com.solmevex.app.admin.organization.CompanySearchTypeEnum;
import com.solmevex.app.admin.organization.IAddressPaginationParameters;
import com.solmevex.app.admin.organization.IAddressSearchCriteria;
import com.solmevex.app.admin.organization.IIndividualPaginationParameters;
import com.solmevex.app.admin.organization.IIndividualSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.EnabledDisabledEnum;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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

    private static boolean companyType(CompanySearchTypeEnum wanted, CompanyTypeEnum type)
    {
        return wanted == null || wanted == CompanySearchTypeEnum.ALL
            || wanted.name().equalsIgnoreCase(type.toString());
    }
}
