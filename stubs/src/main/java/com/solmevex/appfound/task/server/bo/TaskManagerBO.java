// Stand-in for the platform's tasks (table "task": id, type, contractid, userid, status OPEN,
// assignedon).
package com.solmevex.appfound.task.server.bo;

import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.appfound.common.ContractSummaryData;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.UserId;
import com.solmevex.appfound.contractmanager.common.PageView;
import com.solmevex.appfound.contractmanager.contract.IPageView;
import com.solmevex.appfound.task.IReassignTaskProperties;
import com.solmevex.appfound.task.ITaskPaginationParameters;
import com.solmevex.appfound.task.ITaskPropertiesView;
import com.solmevex.appfound.task.server.TaskInfoCriteria;
import com.solmevex.appfound.task.server.TaskPropertiesView;
import com.solmevex.appfound.task.server.persistence.TaskData;
import com.solmevex.appfound.task.server.persistence.TaskTagData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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
        task.put("assignedon", StoreValues.text(new Date()));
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

    /** The task, or null when no task has the id. */
    public static TaskPropertiesView getTaskPropertiesView(String taskId)
    {
        Map<String, String> task = DataStore.getInstance().find("task", "id", taskId);
        return task == null ? null : new TaskPropertiesView(task);
    }

    public static ITaskPropertiesView loadTaskProperties(IUserInfo uc, String taskId) throws ObjectNotFoundException
    {
        TaskPropertiesView view = getTaskPropertiesView(taskId);
        if (view == null)
            throw new ObjectNotFoundException("No task has the id " + taskId);
        return view;
    }

    /** The user's open tasks on the contract (TaskTagData). */
    public static IDataIterator get(String userId, String contractId)
    {
        List<TaskTagData> rows = new ArrayList<TaskTagData>();
        for (Map<String, String> task : open(userId))
            if (contractId.equals(task.get("contractid")))
                rows.add(new TaskTagData(task));
        return new DataIterator(rows);
    }

    /** The user's open tasks (TaskData). */
    public static IDataIterator get(UserId userId)
    {
        List<TaskData> rows = new ArrayList<TaskData>();
        for (Map<String, String> task : open(userId.getId()))
            rows.add(new TaskData(task));
        return new DataIterator(rows);
    }

    /** A page of the user's open tasks with their contracts (ContractSummaryData), oldest first. */
    public static IPageView getPageForIntUser(TaskInfoCriteria criteria, PageView view)
    {
        return page(criteria, view);
    }

    public static IPageView getPageForExtUser(TaskInfoCriteria criteria, PageView view)
    {
        return page(criteria, view);
    }

    /** The tasks go to the user; sent by delegation when delegated. */
    public static void reassignTask(IUserInfo uc, IReassignTaskProperties properties, boolean delegated)
    {
        for (Object taskId : properties.getTaskId())
            DataStore.getInstance().update("task", r -> taskId.equals(r.get("id")), r -> {
                r.put("userid", properties.getUserId());
                r.put("assignedon", StoreValues.text(new Date()));
                r.put("assignedby", delegated ? "delegation" : uc.getId());
            });
    }

    private static IPageView page(TaskInfoCriteria criteria, PageView view)
    {
        List<ContractSummaryData> rows = new ArrayList<ContractSummaryData>();
        for (Map<String, String> task : open(criteria.getUser().getId()))
        {
            Map<String, String> contract = DataStore.getInstance().find("contract", "id", task.get("contractid"));
            if (contract != null)
                rows.add(new ContractSummaryData(contract, task));
        }
        rows.sort(Comparator.comparing(ContractSummaryData::getAssignedOn, Comparator.nullsFirst(Comparator.naturalOrder())));
        ITaskPaginationParameters page = criteria.getPage();
        if (!page.isAscending())
            Collections.reverse(rows);
        view.setPage(rows, page.getStartIndex(), page.getPageSize());
        return view;
    }

    private static List<Map<String, String>> open(String userId)
    {
        return DataStore.getInstance().select("task", r -> userId.equals(r.get("userid")) && "OPEN".equals(r.get("status")));
    }
}
