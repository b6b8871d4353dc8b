// Stand-in for the platform's page of a task list: which tasks, sorted how, which page.
package com.solmevex.appfound.task;

public interface ITaskPaginationParameters
{
    boolean isAscending();

    int getStartIndex();

    int getPageSize();

    TaskSortFieldEnum getSortedBy();

    TaskTypeEnum getFilter();
}
