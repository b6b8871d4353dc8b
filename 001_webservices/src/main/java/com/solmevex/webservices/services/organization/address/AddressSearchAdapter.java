package com.solmevex.webservices.services.organization.address;

import com.solmevex.app.admin.organization.IAddressSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

/**
 * Adapts web-service SearchData to IAddressSearchCriteria. String criteria go through
 * SearchTypeTransform, and state and country names are resolved to ids.
 */
public class AddressSearchAdapter implements IAddressSearchCriteria {
    private SearchData m_data;
    private SimpleSetUpBO m_simpleSetupBO;

    /**
     * Address criteria hold no dates, so the caller's user info is not needed.
     */
    AddressSearchAdapter(SearchData data, IUserInfo uc) {
        this.m_data = data;
        this.m_simpleSetupBO = SimpleSetUpBO.getInstance();
    }

    public StringSearchCriteria getName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getName());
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

    /**
     * Only null skips the lookup. A name with no STATE entry throws, and the message is not
     * localized.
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
     * Same rule as the state: a name with no COUNTRY entry throws, and only null gives null.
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
}
