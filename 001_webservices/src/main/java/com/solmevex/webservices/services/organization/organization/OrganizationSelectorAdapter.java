/*
 * Exposes a selector request (OrgSelectorData) as IOrganizationSelectCriteria. The organization
 * id, external flag, name and number come straight from the request. Selection is always limited
 * to active organizations and never restricted to legal entities. Every company-field and tax-id
 * criterion is null.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.search.BTVSearchCriteria;
import com.solmevex.infra.selectors.IOrganizationSelectCriteria;

public class OrganizationSelectorAdapter implements IOrganizationSelectCriteria {
    private OrgSelectorData m_data;

    public OrganizationSelectorAdapter(OrgSelectorData data) {
        this.m_data = data;
    }

    public String getOrganizationId() {
        return this.m_data.getOrganizationId();
    }

    public boolean isExternal() {
        return this.m_data.isIsExternal();
    }

    public boolean isLegalEntityOnly() {
        return false;
    }

    /**
     * Fixed true, so inactive organizations cannot be selected through this adapter.
     */
    public boolean isActiveOnly() {
        return true;
    }

    public String getName() {
        return this.m_data.getName();
    }

    public String getNumber() {
        return this.m_data.getNumber();
    }

    public String getFederalTaxId() {
        return null;
    }

    public BTVSearchCriteria getCompanyField1() {
        return null;
    }

    public BTVSearchCriteria getCompanyField2() {
        return null;
    }

    public BTVSearchCriteria getCompanyField3() {
        return null;
    }

    public String getCompanyField1Id() {
        return null;
    }

    public String getCompanyField2Id() {
        return null;
    }

    public String getCompanyField3Id() {
        return null;
    }
}
