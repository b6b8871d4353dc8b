package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.organization.IAddressData;
import com.solmevex.webservices.types.domain.Address;

/**
 * Static mappers between infra address data and the web service domain types.
 */
public class Transform {
    /**
     * Fills obj in place when it is non-null, otherwise a new Address. Dates are given in the
     * user's time zone.
     */
    public static Address AddressData2Address(IUserInfo uc, IAddressData data, Address obj) {
        Address address = obj != null ? obj : new Address();

        address.setId(data.getId());
        address.setName(data.getName());
        address.setStreet1(data.getStreet1());
        address.setStreet2(data.getStreet2());
        address.setStreet3(data.getStreet3());
        address.setStreet4(data.getStreet4());
        address.setCity(data.getCity());
        address.setState(data.getState());
        address.setPostalCode(data.getPostalCode());
        address.setCounty(data.getCounty());
        address.setCountry(data.getCountry());
        address.setExpirationData(com.solmevex.webservices.common.Transform.ExpirableObject2ExpirationData(uc, data));
        address.setAuditInfo(com.solmevex.webservices.common.Transform.AuditData2AuditInfo(uc, data, data));
        address.setExternalSystemInfo(com.solmevex.webservices.common.Transform.ExternalSystemInfo(data.getExternalId(),
                data.getExternalName()));

        return address;
    }
}
