// Stand-in for the platform's request to execute a contract that was not authored (filed, quote,
// filed amendment).
package com.solmevex.app.kmgr;

import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.contractmanager.contract.common.util.ExecutionMethodEnum;
import com.solmevex.appfound.notification.common.data.INotificationPropertiesData;

import java.util.Map;

public interface IExecuteNonAuthoredContractProperties
{
    String getId();

    ExecutionMethodEnum getExecutionMethod();

    INotificationPropertiesData getNotificationProperties();

    IComment getComment();

    boolean isUntrackedChangesPresent();

    Map getSignatoryInformationMap();
}
