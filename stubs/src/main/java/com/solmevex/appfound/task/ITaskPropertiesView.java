// Stand-in for the platform's view of one task.
package com.solmevex.appfound.task;

import java.util.Date;

public interface ITaskPropertiesView
{
    String getId();

    /** The kind of task (TaskTypeEnum). */
    Object getTaskName();

    String getContractId();

    String getOwnerId();

    String getStatus();

    Date getAssignedOn();
}
