// Stand-in for the platform's task delegation: a user's rule (table "delegation": fromuserid,
// touserid) sends the tasks that reach the user on to another user.
package com.solmevex.appfound.contract.server.bo;

import com.solmevex.app.kmgr.client.forms.TaskListForm;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.task.IReassignTaskProperties;
import com.solmevex.appfound.task.server.persistence.TaskData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DelegationServiceBo
{
    private static final DelegationServiceBo s_instance = new DelegationServiceBo();

    public static DelegationServiceBo getInstance()
    {
        return s_instance;
    }

    /** The task as it stands for the user it was given to. */
    public static TaskData getDelegateTaskInfo(String userId, String taskId) throws ObjectNotFoundException
    {
        Map<String, String> task = DataStore.getInstance().find("task", "id", taskId);
        if (task == null)
            throw new ObjectNotFoundException("No task has the id " + taskId);
        TaskData data = new TaskData(task);
        data.setUserId(userId);
        return data;
    }

    /** Where the task's user delegates tasks: the reassignment to the delegate, or null. */
    public static IReassignTaskProperties delegateTask(IUserInfo uc, TaskData task, boolean checkRules)
    {
        Map<String, String> rule = checkRules ? DataStore.getInstance().find("delegation", "fromuserid", task.getUserId()) : null;
        if (rule == null || rule.get("touserid").equals(task.getUserId()))
            return null;
        TaskListForm form = new TaskListForm();
        List<String> ids = new ArrayList<String>();
        ids.add(task.getId());
        form.setTaskId(ids);
        form.setUserId(rule.get("touserid"));
        return form;
    }
}
