/*
 * Tests the task web service against seeded tasks. The get helper reads one task by id, search and
 * searchDetail list the caller's tasks, and reassignTask moves a task to another user. The found
 * helper turns a descriptor array into an id-to-type map sorted by id, so whole results compare as
 * one string. By the owner checks, the admin is user "1" and the reader is user "2".
 */
package com.solmevex.webservices.services.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.types.domain.ReassignTaskData;
import com.solmevex.webservices.types.domain.Task;
import com.solmevex.webservices.types.domain.TaskDescriptor;
import com.solmevex.webservices.types.domain.TaskDescriptorDetail;
import com.solmevex.webservices.types.domain.TaskDetail;
import com.solmevex.webservices.types.domain.TaskReference;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class TaskServicesTest {

	/** Seeded tasks: the admin's on contracts 9001 and 9002 (two), the reader's on 9002. */
	private static final String ADMIN_NEGOTIATE_9001 = "11100";
	private static final String READER_NEGOTIATE_9002 = "11101";
	private static final String ADMIN_APPROVE_9002 = "11102";
	private static final String ADMIN_NEGOTIATE_9002 = "11103";
	/** Seeded: user 13 delegates the tasks that reach him to user 14. */
	private static final String DELEGATING_USER = "13";
	private static final String DELEGATE = "14";

	private static TaskServices_PortType port() throws Exception {
		return new TaskServices_ServiceLocator().getTaskServices(TestServer.url("TaskServices"));
	}

	private static Task get(String id) throws Exception {
		return port().get(new GetRequest(TestServer.admin(), new TaskReference(id))).getResponseData();
	}

	/** Task id to kind. */
	private static Map<String, String> found(TaskDescriptor[] descriptors) {
		// A TreeMap keeps ids in order, so toString is stable, e.g. "{11100=NEGOTIATE_CONTRACT}".
		Map<String, String> found = new TreeMap<String, String>();
		// A null array gives an empty map instead of a NullPointerException.
		for (int i = 0; descriptors != null && i < descriptors.length; i++)
			found.put(descriptors[i].getReference().getId(), descriptors[i].getType());
		return found;
	}

	@Test
	public void getReadsTheTask() throws Exception {
		Task task = get(ADMIN_NEGOTIATE_9001);
		assertEquals(ADMIN_NEGOTIATE_9001, task.getReference().getId());
		assertEquals("NEGOTIATE_CONTRACT", task.getType());
		assertEquals("9001", task.getContractId());
		assertEquals("1", task.getOwnerId());
		assertEquals("OPEN", task.getStatus());
	}

	@Test
	public void searchFindsTheCallersTasksAllOrOnOneContract() throws Exception {
		// With no criteria only the caller's own tasks come back, so the reader's task 11101 must
		// be absent.
		Map<String, String> all = found(port().search(new SearchRequest(TestServer.admin(),
				new SearchData(null, null))).getResponseData().getTaskDescriptor());
		assertEquals("NEGOTIATE_CONTRACT", all.get(ADMIN_NEGOTIATE_9001));
		assertEquals("APPROVE_CONTRACT", all.get(ADMIN_APPROVE_9002));
		assertTrue(!all.containsKey(READER_NEGOTIATE_9002));
		// With "9001" as the second criterion only 11100 is left, although the admin also holds
		// two tasks on 9002.
		Map<String, String> on9001 = found(port().search(new SearchRequest(TestServer.admin(),
				new SearchData("1", "9001"))).getResponseData().getTaskDescriptor());
		assertEquals("{" + ADMIN_NEGOTIATE_9001 + "=NEGOTIATE_CONTRACT}", on9001.toString());
	}

	@Test
	public void searchDetailGivesTheContractAndItsParties() throws Exception {
		TaskDescriptorDetail[] found = port().searchDetail(new SearchRequestDetail(TestServer.admin(),
				new SearchDetailData("1", true))).getResponseData().getTaskDescriptorDetail();
		TaskDetail on9001 = null;
		// The result also holds the 9002 tasks, so the 9001 task is picked out by contract id. If
		// none matches, on9001 stays null and the next assertion throws a NullPointerException.
		for (TaskDescriptorDetail d : found)
			if ("9001".equals(d.getTaskDetail().getContractId()))
				on9001 = d.getTaskDetail();
		assertEquals("Seeded Supply Contract", on9001.getContractName());
		assertEquals("EXECUTED", on9001.getContractStatus());
		assertEquals("NEGOTIATE_CONTRACT", on9001.getType());
		assertEquals("[Northwind Supplies]",
				Arrays.toString(on9001.getContractPartiesDetails().getExternalParties().getExternalParty()));
		assertEquals("[Ian Inhouse]",
				Arrays.toString(on9001.getContractPartiesDetails().getInternalContacts().getInternalContact()));
	}

	@Test
	public void searchDetailWithSSOIdFindsTheTasksOfThatParty() throws Exception {
		// Signs in as tasker. The given SSO id must yield exactly one task, on contract 9001.
		TaskDescriptorDetail[] found = port().searchDetailWithSSOId(new SearchRequestDetailWithSSOId(
				TestServer.login("tasker", "tasker123"), new SearchDetailDataWithSSOId("SSO-11010", true)))
				.getResponseData().getTaskDescriptorDetail();
		assertEquals(1, found.length);
		assertEquals("9001", found[0].getTaskDetail().getContractId());
	}

	@Test
	public void reassignedTaskFollowsTheNewUsersDelegation() throws Exception {
		// User 13 delegates to user 14, so the reassigned task ends up owned by 14, not 13.
		port().reassignTask(new ReassignTaskRequest(TestServer.admin(),
				new ReassignTaskData(ADMIN_NEGOTIATE_9002, DELEGATING_USER)));
		assertEquals(DELEGATE, get(ADMIN_NEGOTIATE_9002).getOwnerId());
	}

	@Test
	public void anotherUsersTaskIsNotReassigned() throws Exception {
		try {
			// Task 11101 belongs to the reader, and the admin's attempt to reassign it must raise
			// DataValidationFault.
			port().reassignTask(new ReassignTaskRequest(TestServer.admin(),
					new ReassignTaskData(READER_NEGOTIATE_9002, DELEGATING_USER)));
			fail("the reader's task was reassigned by the admin");
		} catch (DataValidationFault expected) {
		}
		// The owner is still "2", so the refused call changed nothing.
		assertEquals("2", get(READER_NEGOTIATE_9002).getOwnerId());
	}
}
