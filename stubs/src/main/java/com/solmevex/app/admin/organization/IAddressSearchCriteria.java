// Stand-in for the platform's criteria of an address search; state and country as simple-setup ids
// (null: any).
package com.solmevex.app.admin.organization;

import com.solmevex.appfound.common.StringSearchCriteria;

public interface IAddressSearchCriteria
{
    StringSearchCriteria getName();

    StringSearchCriteria getStreet();

    StringSearchCriteria getCity();

    StringSearchCriteria getPostalCode();

    String getState();

    String getCountry();
}
