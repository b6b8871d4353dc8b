/*
 * Adapts a web-service organization search request (SearchData) to IOrganizationSearchCriteria.
 * Text criteria are passed through SearchTypeTransform. State and country names are resolved to
 * setup ids via SimpleSetUpBO and throw SystemException when no entry matches. Date criteria are
 * converted with the caller's user info. Federal tax id, role and custom properties are always
 * null.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.app.admin.organization.IOrganizationSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

import java.util.List;

public class OrganizationSearchAdapter implements IOrganizationSearchCriteria {
    private SearchData m_data;
    private SimpleSetUpBO m_simpleSetupBO;
    private IUserInfo m_userInfo;

    /**
     * The constructor is package-private, so only code in this package can build the adapter.
     */
    OrganizationSearchAdapter(SearchData data, IUserInfo uc) {
        this.m_data = data;
        this.m_simpleSetupBO = SimpleSetUpBO.getInstance();
        this.m_userInfo = uc;
    }

    public StringSearchCriteria getName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getName());
    }

    public StringSearchCriteria getNumber() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getNumber());
    }

    public StringSearchCriteria getFederalTaxId() {
        return null;
    }

    public StringSearchCriteria getContactFirstName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getContactFirstName());
    }

    public StringSearchCriteria getContactLastName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getContactLastName());
    }

    public StringSearchCriteria getEmail() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getEmail());
    }

    public StringSearchCriteria getStreet() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getStreet());
    }

    public StringSearchCriteria getCity() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getCity());
    }

    public StringSearchCriteria getPostalCode() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getPostalCode());
    }

    public StringSearchCriteria getCounty() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getCounty());
    }

    /**
     * Any non-null name, even an empty one, is looked up; only null means no state filter. The
     * not-found message is fixed English text, not localized.
     */
    public String getState() {
        if(this.m_data.getState() != null) {
            String stateId = this.m_simpleSetupBO.getIdByNameAndType(this.m_data.getState(), SimpleSetUpEnum.STATE.toString());
            if(stateId == null) {
                throw new SystemException("State with name \"" + this.m_data.getState() + "\" not found");
            } else {
                return stateId;
            }
        } else {
            return null;
        }
    }

    /**
     * Follows the same rules as the state lookup, using the country setup type instead.
     */
    public String getCountry() {
        if(this.m_data.getCountry() != null) {
            String countryId = this.m_simpleSetupBO.getIdByNameAndType(this.m_data.getCountry(), SimpleSetUpEnum.COUNTRY.toString());
            if(countryId == null) {
                throw new SystemException("Country with name \"" + this.m_data.getCountry() + "\" not found");
            } else {
                return countryId;
            }
        } else {
            return null;
        }
    }

    public String getRole() {
        return null;
    }

    public List getCustomProperties() {
        return null;
    }

    public DateSearchCriteria getStartDate() {
        // The caller's user info is passed along so the date criteria are interpreted in the
        // caller's context.
        return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(this.m_userInfo, this.m_data.getStartDate());
    }

    public DateSearchCriteria getEndDate() {
        return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(this.m_userInfo, this.m_data.getEndDate());
    }
}
