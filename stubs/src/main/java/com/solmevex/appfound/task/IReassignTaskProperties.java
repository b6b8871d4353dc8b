// Stand-in for the platform's reassignment: these tasks go to this user.
package com.solmevex.appfound.task;

import java.util.List;

public interface IReassignTaskProperties
{
    /** The ids (String) of the tasks. */
    List getTaskId();

    /** The user the tasks go to. */
    String getUserId();
}
