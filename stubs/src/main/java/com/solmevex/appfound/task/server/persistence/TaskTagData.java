// Stand-in for the platform's short row of a task on a contract (table "task").
package com.solmevex.appfound.task.server.persistence;

import com.solmevex.appfound.task.TaskTypeEnum;

import java.util.Map;

public class TaskTagData
{
    private final Map<String, String> m_task;

    public TaskTagData(Map<String, String> task)
    {
        m_task = task;
    }

    public String getId()
    {
        return m_task.get("id");
    }

    public TaskTypeEnum getTaskType()
    {
        return TaskTypeEnum.valueOf(m_task.get("type"));
    }
}
