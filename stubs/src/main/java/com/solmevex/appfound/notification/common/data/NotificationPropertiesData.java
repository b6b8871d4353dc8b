// Stand-in for the platform's settings of a notification.
package com.solmevex.appfound.notification.common.data;

import com.solmevex.infra.delivery.PriorityEnum;

public class NotificationPropertiesData implements INotificationPropertiesData
{
    private boolean m_internal;
    private boolean m_external;
    private PriorityEnum m_priority;

    public boolean isInternalContactNotificationFlag()
    {
        return m_internal;
    }

    public void setInternalContactNotificationFlag(boolean internal)
    {
        m_internal = internal;
    }

    public boolean isExternalContactNotificationFlag()
    {
        return m_external;
    }

    public void setExternalContactNotificationFlag(boolean external)
    {
        m_external = external;
    }

    public PriorityEnum getPriority()
    {
        return m_priority;
    }

    public void setPriority(PriorityEnum priority)
    {
        m_priority = priority;
    }
}
