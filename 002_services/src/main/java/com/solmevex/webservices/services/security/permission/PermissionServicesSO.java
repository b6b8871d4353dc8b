/*
 * Searches the platform's permissions and turns each match into a descriptor of its name and the
 * kind of object it applies to. search wraps the request in a PermissionSearchAdapter, reads
 * IPermissionAdminData rows from the business object's iterator, and copies each row into a
 * PermissionDescriptor. It closes the iterator after the last row and returns the array inside a
 * SearchResponse.
 */
package com.solmevex.webservices.services.security.permission;

import com.solmevex.app.admin.security.IPermissionAdminData;
import com.solmevex.app.admin.security.server.bo.SecurityAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.PermissionDescriptor;
import com.solmevex.webservices.types.domain.PermissionDescriptors;

import java.util.ArrayList;
import java.util.List;

/**
 * Web-service operations for permissions: the permissions the platform knows, by name and by the
 * kind of object they apply to.
 */
public class PermissionServicesSO {

    /**
     * Looked up once when each instance is built, then reused by every search call on that
     * instance.
     */
    private SecurityAdminServicesBO m_securityAdminServicesBO = SecurityAdminServicesBO.getInstance();

    public static synchronized PermissionServicesSO createInstance() {
        return new PermissionServicesSO();
    }

    /**
     * No match gives an empty array, not null.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) {
        IDataIterator iter = m_securityAdminServicesBO.searchPermissions(uc, new PermissionSearchAdapter(data));
        List descs = new ArrayList();
        while (iter.hasNext()) {
            IPermissionAdminData permission = (IPermissionAdminData) iter.next();
            PermissionDescriptor desc = new PermissionDescriptor();
            desc.setName(permission.getName());
            desc.setAppliesTo(EnumTransform.authorizableObjectsEnum2AppledTo(permission.getAppliedTo()));
            descs.add(desc);
        }
        iter.close();
        SearchResponse response = new SearchResponse();
        // toArray fills the array sized to the list and returns it, giving the typed
        // PermissionDescriptor[] the response needs rather than Object[].
        response.setResponseData(new PermissionDescriptors((PermissionDescriptor[]) descs.toArray(new PermissionDescriptor[descs.size()])));
        return response;
    }
}
