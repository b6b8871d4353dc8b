package com.solmevex.webservices;

import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.common.Credential;

import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The program as the tests reach it: the built web application in an embedded Jetty on a free
 * localhost port, started once per run.
 */
public final class TestServer {
	private static Server s_server;

	public static synchronized URL url(String service) throws Exception {
		if (s_server == null) {
			Server server = new Server();
			ServerConnector connector = new ServerConnector(server);
			connector.setHost("127.0.0.1");
			connector.setPort(0);
			server.addConnector(connector);
			WebAppContext webapp = new WebAppContext("target/webapp", "/");
			webapp.setParentLoaderPriority(true);
			server.setHandler(webapp);
			server.start();
			s_server = server;
		}
		int port = ((ServerConnector) s_server.getConnectors()[0]).getLocalPort();
		return new URL("http://127.0.0.1:" + port + "/services/" + service);
	}

	public static Authentication login(String user, String password) {
		return new Authentication(user, new Credential(password));
	}

	public static Authentication admin() {
		return login("admin", "admin123");
	}
}
