/*
 * Drives the sign-in event handler by hand with one organization and one user belonging to it,
 * then reads the store back to show what the two create events left behind.
 */
package com.solmevex.webservices.sso;

import com.emptoris.framework.remote.client.event.OrganizationCreateEvent;
import com.emptoris.framework.remote.client.event.SSOClientEventHandler;
import com.emptoris.framework.remote.client.event.UserCreateEvent;
import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;
import com.emptoris.framework.remote.common.constant.SSOUserType;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.utility.PropMgr;

import java.util.Map;

/**
 * Example: plays the sign-in service's part. It hands the event handler an organization-create and
 * a user-create event, then shows the organization and the user the store holds for them (none when
 * sso.sync.enabled is not true, e.g. run with -Dsso.sync.enabled=false).
 */
public class SSOSyncExample {

	public static void main(String[] args) {
		SSOOrganization org = new SSOOrganization();
		org.setUuId("sso-org-4711");
		org.setName("Harbour Logistics");
		org.setNumber("HL-4711");
		org.setEmail("office@harbour.example");
		// The organization is flagged external, and the printed party row's internal column shows
		// how the handler recorded that flag.
		org.setExternal(true);
		SSOUser user = new SSOUser();
		user.setUuId("sso-user-0815");
		user.setLoginName("hlopez");
		user.setFirstName("Hana");
		user.setLastName("Lopez");
		user.setEmail("hana.lopez@harbour.example");
		user.setLanguage("en");
		user.setType(SSOUserType.External);

		SSOClientEventHandler handler = ECMSSOEventHandler.getInstance();
		// The property is printed first so that the output itself tells whether a "none" result is
		// expected.
		System.out.println("sso.sync.enabled=" + PropMgr.getProperty("sso.sync.enabled"));
		// The organization event goes first, and the user event carries the same organization
		// object.
		handler.processOrganizationCreateEvent(new OrganizationCreateEvent(org));
		handler.processUserCreateEvent(new UserCreateEvent(org, user));

		DataStore store = DataStore.getInstance();
		// Both the organization and the user are looked up in the party table by their sign-in id,
		// and a null row prints as "none".
		Map<String, String> party = store.find("party", "ssoid", org.getUuId());
		System.out.println(party == null ? "organization: none" : "organization " + party.get("id") + ": "
				+ party.get("name") + ", number " + party.get("number") + ", internal " + party.get("internal")
				+ ", sso id " + party.get("ssoid"));
		Map<String, String> individual = store.find("party", "ssoid", user.getUuId());
		// The login row is keyed by the party row's id, so it is only looked up when a party row
		// exists; otherwise it stays null.
		Map<String, String> login = individual == null ? null : store.find("user", "id", individual.get("id"));
		// String concatenation prints a missing login or column as the text "null" rather than
		// failing.
		System.out.println(individual == null ? "user: none" : "user " + individual.get("id") + ": "
				+ individual.get("firstname") + " " + individual.get("lastname") + " of organization "
				+ individual.get("organization") + ", login " + (login == null ? null : login.get("name"))
				+ ", external " + (login == null ? null : login.get("external")) + ", sso id " + individual.get("ssoid"));
	}
}
