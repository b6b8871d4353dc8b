package com.solmevex.webservices;

import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.common.Credential;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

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

	/** The answer to the SOAP envelope sent as written (the generated client refuses what the schema does not allow). */
	public static String post(String service, String envelope) throws Exception {
		HttpURLConnection http = (HttpURLConnection) url(service).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		http.setRequestProperty("SOAPAction", "\"\"");
		try (OutputStream out = http.getOutputStream()) {
			out.write(envelope.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}
}
