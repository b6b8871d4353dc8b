// Stand-in for the platform's stored task (table "task", see TaskManagerBO).
package com.solmevex.appfound.task.server.persistence;

import java.util.Map;

public class TaskData
{
    private final Map<String, String> m_task;
    private String m_userId;

    public TaskData(Map<String, String> task)
    {
        m_task = task;
        m_userId = task.get("userid");
    }

    public String getId()
    {
        return m_task.get("id");
    }

    public String getContractId()
    {
        return m_task.get("contractid");
    }

    public String getUserId()
    {
        return m_userId;
    }

    public void setUserId(String userId)
    {
        m_userId = userId;
    }
}
