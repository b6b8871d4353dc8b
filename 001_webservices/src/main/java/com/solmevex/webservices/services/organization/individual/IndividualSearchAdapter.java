/*
 * Turns a web service search for individuals into the criteria the organization layer reads. The
 * request is held by reference, and each getter converts one of its fields only when called, so
 * nothing is converted or cached at construction. Names and email go through SearchTypeTransform,
 * and the company type and login status go through EnumTransform.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.app.admin.organization.CompanySearchTypeEnum;
import com.solmevex.app.admin.organization.IIndividualSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.infra.common.EnabledDisabledEnum;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

/**
 * Adapts web-service SearchData to IIndividualSearchCriteria. String criteria go through
 * SearchTypeTransform, the company and login status choices through EnumTransform.
 */
public class IndividualSearchAdapter implements IIndividualSearchCriteria {
    /**
     * Read on every getter call, so later changes to the request show in the criteria.
     */
    private SearchData m_data;

    /**
     * Individual criteria hold no dates, so the caller's user info is not needed.
     */
    IndividualSearchAdapter(SearchData data, IUserInfo uc) {
        this.m_data = data;
    }

    public StringSearchCriteria getFirstName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getFirstName());
    }

    public StringSearchCriteria getLastName() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getLastName());
    }

    public StringSearchCriteria getEmail() {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(this.m_data.getEmail());
    }

    /**
     * The web service company choice is mapped to the app enum; login status below is mapped to
     * enabled or disabled the same way.
     */
    public CompanySearchTypeEnum getCompanyType() {
        return EnumTransform.CompanySearchType2CompanySearchTypeEnum(this.m_data.getCompanyType());
    }

    public EnabledDisabledEnum getLoginStatus() {
        return EnumTransform.LoginStatusSearchType2EnabledDisabledEnum(this.m_data.getLoginStatus());
    }
}
