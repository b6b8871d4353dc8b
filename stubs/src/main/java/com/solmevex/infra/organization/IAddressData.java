// Stand-in for the platform's stored address as it is read.
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IAuditData;
import com.solmevex.infra.common.IExpirableObject;
import com.solmevex.infra.common.IExternalObject;

public interface IAddressData extends IAuditData, IExpirableObject, IExternalObject
{
    String getId();

    String getName();

    String getStreet1();

    String getStreet2();

    String getStreet3();

    String getStreet4();

    String getCity();

    String getState();

    String getPostalCode();

    String getCounty();

    String getCountry();
}
