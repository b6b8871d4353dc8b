package com.solmevex.webservices.services.task;

import com.solmevex.app.kmgr.client.forms.TaskListForm;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.task.ITaskPropertiesView;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.Task;
import com.solmevex.webservices.types.domain.TaskReference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Conversions between the task service's web types and the platform's task objects.
 */
public class Transform {

	/**
	 * The web form of a task: its reference, kind, contract, owner, status and when it was
	 * assigned.
	 */
	public static Task TaskPropertiesView2Task(ITaskPropertiesView props, IUserInfo uc) {
		Task task = new Task();
		task.setReference(new TaskReference(props.getId()));
		task.setType(props.getTaskName() == null ? null : props.getTaskName().toString());
		task.setContractId(props.getContractId());
		task.setOwnerId(props.getOwnerId());
		task.setStatus(props.getStatus());
		if (props.getAssignedOn() != null) {
			Calendar assignedOn = Calendar.getInstance();
			assignedOn.setTime(props.getAssignedOn());
			task.setAssignedOn(assignedOn);
		}
		return task;
	}

	/**
	 * The task list form that gives the requested task to the requested user.
	 */
	public static TaskListForm convertToTaskListForm(IUserInfo uc, ReassignTaskData reassignTaskData) {
		TaskListForm form = new TaskListForm();
		List<String> taskIds = new ArrayList<String>();
		taskIds.add(reassignTaskData.getTaskId());
		form.setTaskId(taskIds);
		form.setUserId(reassignTaskData.getAssignToUserId());
		return form;
	}
}
