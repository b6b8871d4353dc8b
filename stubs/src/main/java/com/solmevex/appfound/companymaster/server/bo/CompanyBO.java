// Stand-in for the platform's company master: the own (internal) company is the internal
// organization at the top, one under no other organization.
package com.solmevex.appfound.companymaster.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.companymaster.common.data.CompanyData;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.List;
import java.util.Map;

public class CompanyBO
{
    /** The own company; one without id when there is none. */
    public CompanyData findInternalCompany(IUserInfo uc)
    {
        List<Map<String, String>> found = DataStore.getInstance().select("party", r -> "organization".equals(r.get("type"))
            && "true".equals(r.get("internal")) && (r.get("parentid") == null || r.get("parentid").isEmpty()));
        return new CompanyData(found.isEmpty() ? null : found.get(0).get("id"));
    }
}
