// Stand-in for the platform's task list search: whose tasks, which page.
package com.solmevex.appfound.task.server;

import com.solmevex.appfound.common.UserId;
import com.solmevex.appfound.task.ITaskPaginationParameters;

public class TaskInfoCriteria
{
    private ITaskPaginationParameters m_page;
    private UserId m_user;

    public void setValue(ITaskPaginationParameters page, UserId user)
    {
        m_page = page;
        m_user = user;
    }

    public ITaskPaginationParameters getPage()
    {
        return m_page;
    }

    public UserId getUser()
    {
        return m_user;
    }
}
