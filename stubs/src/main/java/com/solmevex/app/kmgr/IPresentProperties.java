// Stand-in for the platform's request to present a contract to the other side: how it is sent
// and how it may be negotiated.
package com.solmevex.app.kmgr;

import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.contractmanager.contract.common.util.NegotiationTypeEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.PresentationMethodEnum;
import com.solmevex.appfound.notification.common.data.INotificationPropertiesData;

import java.util.List;

public interface IPresentProperties
{
    String getId();

    PresentationMethodEnum getPresentationMethod();

    NegotiationTypeEnum getNegotiationType();

    INotificationPropertiesData getNotificationData();

    IComment getComment();

    boolean isDownloadDocumentRequired();

    List getExternalParties();

    boolean isContractCheckOutLanguageRequired();

    boolean isPasswordProtectionRequired();
}
