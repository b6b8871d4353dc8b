// Stand-in for the platform's properties of an address to create or save; state and country by
// name and by simple-setup id.
package com.solmevex.infra.organization;

import java.util.Date;

public interface IAddressProperties
{
    String getId();

    String getName();

    String getStreet1();

    String getStreet2();

    String getStreet3();

    String getStreet4();

    String getCity();

    String getState();

    String getStateSmstId();

    String getPostalCode();

    String getCounty();

    String getCountry();

    String getCountrySmstId();

    Date getStartDate();

    Date getEndDate();

    String getExternalId();

    String getExternalName();
}
