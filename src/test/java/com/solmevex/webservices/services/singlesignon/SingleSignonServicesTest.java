/*
 * Checks the single sign-on getUrl service. The getUrl helper builds a shared-secret credential
 * for admin from source "portal", signs it with the configured secret or with a wrong string, and
 * asks for a link to a contract search page. The assertSigned helper matches the answer against
 * the exact URL the service should build: the page parameters followed by the ssoUser, ssoDate and
 * ssoToken parameters.
 */
package com.solmevex.webservices.services.singlesignon;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.infra.auth.SharedSecretCredential;
import com.solmevex.infra.utility.CryptUtil;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.types.domain.Parameter;
import com.solmevex.webservices.types.domain.Parameters;
import com.solmevex.webservices.types.domain.UrlDesc;

import java.util.Date;

import org.junit.Test;

public class SingleSignonServicesTest {

	private static String getUrl(boolean goodToken, String algorithm) throws Exception {
		SharedSecretCredential cred = new SharedSecretCredential();
		cred.setUser("admin");
		cred.setSource("portal");
		// The date is formatted and then parsed back, so the credential carries only the precision
		// the string holds. The token and the date string sent alongside it therefore agree.
		String date = SharedSecretCredential.SHARED_SECRET_DATE_FORMAT.format(new Date());
		cred.setCredDate(SharedSecretCredential.SHARED_SECRET_DATE_FORMAT.parse(date));
		// The configured secret is stored encrypted and is decrypted before signing.
		String secret = CryptUtil.decrypt(PropMgr.getProperty("solmeVex.sharedSecret.DEFAULT"));
		// With goodToken false the token is signed with another string, so the server's check must
		// fail.
		String token = SharedSecretCredential.GenerateToken(cred, goodToken ? secret : "not the secret");
		UrlDesc desc = new UrlDesc("https", "ecm.example.com", 8443,
				new Parameters(new Parameter[] {new Parameter("tab", "open")}));
		GetUrlData data = new GetUrlData("admin", "contracts/search", desc,
				new SharedSecretCredentialData("portal", date, algorithm, token));
		return new SingleSignonServices_ServiceLocator().getSingleSignonServices(TestServer.url("SingleSignonServices"))
				.getUrl(new GetUrlRequest(TestServer.admin(), data));
	}

	@Test
	public void goodCredentialGetsTheSignedUrlOfThePage() throws Exception {
		assertSigned(getUrl(true, "SHA-256"));
	}

	@Test
	public void withoutAlgorithmTheDefaultDigestIsUsed() throws Exception {
		assertSigned(getUrl(true, null));
		try {
			// A wrong secret is refused under the default digest too.
			getUrl(false, null);
			fail("a token made with another secret was accepted");
		} catch (InvalidSharedSecretCredentialFault expected) {
		}
	}

	private static void assertSigned(String url) {
		// The token must be 64 lowercase hex digits, the length of a hex-encoded SHA-256 digest.
		// The default-digest test expects the same form.
		assertTrue(url, url.matches("https://ecm\\.example\\.com:8443/contracts/search\\?tab=open&ssoUser=admin"
				+ "&ssoDate=[^&]+&ssoToken=[0-9a-f]{64}"));
	}

	@Test
	public void badCredentialIsRefused() throws Exception {
		try {
			getUrl(false, "SHA-256");
			fail("a token made with another secret was accepted");
		} catch (InvalidSharedSecretCredentialFault expected) {
		}
	}
}
