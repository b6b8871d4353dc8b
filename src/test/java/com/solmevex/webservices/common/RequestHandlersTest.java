/*
 * Checks the global request and response handlers of the SOAP endpoints by posting hand-built
 * envelopes to CurrencyServices over HTTP. A body that breaks the schema must come back as a SOAP
 * fault that names the schema rule and the offending element. A valid body must be answered, and
 * both the request and the response must pass through the loggers named after SOAPRequestLogger
 * and SOAPResponseLogger. The logging test hangs one capturing handler on both loggers and takes
 * it off in a finally block, so no other test sees it.
 */
package com.solmevex.webservices.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmevex.webservices.TestServer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * The handlers of the global request and response flows, as a client meets them over HTTP.
 */
public class RequestHandlersTest {

	/**
	 * Wraps requestData in a search-request envelope with fixed authentication, so each test
	 * varies only the request data; requestData is inserted as raw XML, without escaping.
	 */
	private static String post(String requestData) throws Exception {
		String envelope = "<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'"
				+ " xmlns:cur='http://www.vendor.example/contracts/services/currency'"
				+ " xmlns:com='http://www.solmevex.com/contracts/types/common'><soapenv:Body><cur:search-request>"
				+ "<cur:authentication><com:user>admin</com:user><com:credential><com:password>admin123</com:password>"
				+ "</com:credential></cur:authentication><cur:request-data>" + requestData
				+ "</cur:request-data></cur:search-request></soapenv:Body></soapenv:Envelope>";
		return TestServer.post("CurrencyServices", envelope);
	}

	@Test
	public void requestBreakingTheSchemaIsRefused() throws Exception {
		String answer = post("<cur:code>USD</cur:code><cur:colour>green</cur:colour>");
		assertTrue(answer, answer.contains("<soapenv:Fault>"));
		assertTrue(answer, answer.contains("cvc-complex-type") && answer.contains("colour"));
	}

	@Test
	public void validRequestPassesAndBothMessagesReachTheLog() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Handler capture = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getLoggerName() + " " + record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger requests = Logger.getLogger(SOAPRequestLogger.class.getName());
		Logger responses = Logger.getLogger(SOAPResponseLogger.class.getName());
		requests.addHandler(capture);
		responses.addHandler(capture);
		try {
			String answer = post("<cur:code>GBP</cur:code>");
			assertTrue(answer, answer.contains(">GBP<"));
		} finally {
			requests.removeHandler(capture);
			responses.removeHandler(capture);
		}
		// Exactly two records are expected, one per direction; the checks below require the
		// request record to arrive before the response record.
		assertEquals(2, logged.size());
		assertTrue(logged.get(0), logged.get(0).startsWith(SOAPRequestLogger.class.getName()) && logged.get(0).contains("search-request"));
		assertTrue(logged.get(1), logged.get(1).startsWith(SOAPResponseLogger.class.getName()) && logged.get(1).contains("search-response"));
	}
}
