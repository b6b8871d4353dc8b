// Stand-in for the platform's task list form: the tasks chosen and the user they go to.
package com.solmevex.app.kmgr.client.forms;

import com.solmevex.appfound.task.IReassignTaskProperties;

import java.util.ArrayList;
import java.util.List;

public class TaskListForm implements IReassignTaskProperties
{
    private List m_taskId = new ArrayList();
    private String m_userId;

    public List getTaskId()
    {
        return m_taskId;
    }

    public void setTaskId(List taskId)
    {
        m_taskId = taskId;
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
