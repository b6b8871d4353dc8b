package com.solmevex.webservices.services.task;

import com.solmevex.appfound.task.ITaskPaginationParameters;
import com.solmevex.appfound.task.TaskSortFieldEnum;
import com.solmevex.appfound.task.TaskTypeEnum;
import com.solmevex.webservices.services.utility.PaginationParametersData;

/**
 * POJO which implements ITaskPaginationParameters by extending PaginationParametersData. 
 */
public class TaskPaginationParametersData extends PaginationParametersData implements ITaskPaginationParameters {

	private TaskTypeEnum m_filter;
	private TaskSortFieldEnum m_sortedBy;
	
	/**
	 * Filter and sort order are fixed here, ALL_TASKS by ASSIGNED_DATE, and no setter changes
	 * them. Only direction, start and page size vary.
	 */
	public TaskPaginationParametersData(boolean ascending, int startIndex, int pageSize) {
		super(ascending, startIndex, pageSize);
		m_filter = TaskTypeEnum.ALL_TASKS;
		m_sortedBy = TaskSortFieldEnum.ASSIGNED_DATE;
	}
	
	/**
	 * One ascending page from index 0 with page size Integer.MAX_VALUE - 1, so a single page
	 * covers every task.
	 */
	public static ITaskPaginationParameters getFullTaskPageParameters() {
		return new TaskPaginationParametersData(true, 0, Integer.MAX_VALUE - 1);
	}
	
    /**
     * Gets the field by which the display results will be sorted.
     * 
     * @return TaskSortFieldEnum
     */
	public TaskSortFieldEnum getSortedBy() {
		return m_sortedBy;
	}
	
	/**
	 * Gets the filter for who (what) the searched tasks should be assigned to.
	 * 
	 * @return TaskTypeEnum
	 */
	public TaskTypeEnum getFilter() {
		return m_filter;
	}
}
