// Stand-in for the platform's sort orders of a task list.
package com.solmevex.appfound.task;

public enum TaskSortFieldEnum
{
    ASSIGNED_DATE
}
