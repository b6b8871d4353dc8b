// Stand-in for the platform's tasks (table "task": id, type, contractid, userid, status OPEN).
package com.solmevex.appfound.task.server.bo;

import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskManagerBO
{
    private static final TaskManagerBO s_instance = new TaskManagerBO();

    public static TaskManagerBO getInstance()
    {
        return s_instance;
    }

    /** Opens a task of this type on the contract for the user; its id. */
    public String createTask(TaskTypeEnum type, String contractId, String userId)
    {
        Map<String, String> task = new HashMap<String, String>();
        task.put("type", type.name());
        task.put("contractid", contractId);
        task.put("userid", userId);
        task.put("status", "OPEN");
        return DataStore.getInstance().insert("task", task).get("id");
    }

    /** The id of the user's open task of this type on the contract, or null. */
    public static String getTaskId(String userId, String contractId, TaskTypeEnum type)
    {
        List<Map<String, String>> tasks = DataStore.getInstance().select("task",
            r -> type.name().equals(r.get("type")) && contractId.equals(r.get("contractid"))
                 && userId.equals(r.get("userid")) && "OPEN".equals(r.get("status")));
        return tasks.isEmpty() ? null : tasks.get(0).get("id");
    }
}
