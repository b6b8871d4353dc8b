// Stand-in for the platform's settings of a notification.
package com.solmevex.appfound.notification.common.data;

import com.solmevex.infra.delivery.PriorityEnum;

public interface INotificationPropertiesData
{
    boolean isInternalContactNotificationFlag();

    boolean isExternalContactNotificationFlag();

    PriorityEnum getPriority();
}
