// Stand-in for the platform's kinds of task.
package com.solmevex.appfound.task;

public enum TaskTypeEnum
{
    NEGOTIATE_CONTRACT, APPROVE_CONTRACT
}
