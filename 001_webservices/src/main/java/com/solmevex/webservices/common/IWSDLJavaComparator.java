package com.solmevex.webservices.common;

import com.solmevex.infra.common.IExternalObject;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;

/**
 * Compares a web service bean with the Java object it was made from.
 */
public interface IWSDLJavaComparator {

    /**
     * The user's time zone, in which the web service dates and times are read.
     */
    public void setTimeZone(TimeZoneEnum timeZoneEnum);

    /**
     * Whether every value the web service object holds equals the Java object's.
     */
    public boolean equals(Object WebservicesObject, Object JavaObject) throws Exception;

    /**
     * Whether the external id and name are those of the object.
     */
    public boolean sameExternalInfo(ExternalSystemInfo data, IExternalObject externalObject);
}
