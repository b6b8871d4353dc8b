// Stand-in for the platform's kinds of task.
package com.solmevex.appfound.task;

public enum TaskTypeEnum
{
    NEGOTIATE_CONTRACT, APPROVE_CONTRACT,
    /** As a filter: tasks of every kind. */
    ALL_TASKS
}
