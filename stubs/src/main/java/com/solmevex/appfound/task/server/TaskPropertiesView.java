// Stand-in for the platform's view of one stored task (table "task", see TaskManagerBO).
package com.solmevex.appfound.task.server;

import com.solmevex.appfound.task.ITaskPropertiesView;
import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

public class TaskPropertiesView implements ITaskPropertiesView
{
    private final Map<String, String> m_task;

    public TaskPropertiesView(Map<String, String> task)
    {
        m_task = task;
    }

    public String getId()
    {
        return m_task.get("id");
    }

    public Object getTaskName()
    {
        return TaskTypeEnum.valueOf(m_task.get("type"));
    }

    public String getContractId()
    {
        return m_task.get("contractid");
    }

    public String getOwnerId()
    {
        return m_task.get("userid");
    }

    public String getStatus()
    {
        return m_task.get("status");
    }

    public Date getAssignedOn()
    {
        return StoreValues.date(m_task.get("assignedon"));
    }
}
