// Stand-in for the platform's sign-in check: the stored user must exist and be enabled, and either
// its password match or the shared-secret credential's token be the one GenerateToken gives with
// the shared secret (setting solmeVex.sharedSecret.DEFAULT, decrypted by CryptUtil).
package com.solmevex.infra.auth;

import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.utility.CryptUtil;
import com.solmevex.infra.utility.PropMgr;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SolmeVexAuthenticator
{
    private static final SolmeVexAuthenticator s_instance = new SolmeVexAuthenticator();

    public static SolmeVexAuthenticator getInstance()
    {
        return s_instance;
    }

    /** Checks the credential when one is given, the password otherwise. */
    public AuthenticationResult authenticate(String user, String password, SharedSecretCredential credential)
    {
        Map<String, String> stored = DataStore.getInstance().find("user", "name", user);
        if (stored == null || !"true".equals(stored.get("enabled")))
            return new AuthenticationResult(false, "No enabled user " + user);
        if (credential == null)
            return new AuthenticationResult(stored.get("password") != null && stored.get("password").equals(password),
                "Wrong password for " + user);
        if (!user.equals(credential.getUser()) || credential.getToken() == null)
            return new AuthenticationResult(false, "The credential is not for " + user);
        String secret = PropMgr.getProperty("solmeVex.sharedSecret.DEFAULT");
        try
        {
            boolean valid = secret != null
                && credential.getToken().equals(SharedSecretCredential.GenerateToken(credential, CryptUtil.decrypt(secret)));
            return new AuthenticationResult(valid, "Invalid shared-secret token for " + user);
        }
        catch (NoSuchAlgorithmException e)
        {
            return new AuthenticationResult(false, "Unknown digest algorithm " + credential.getDigestAlgorithm());
        }
    }
}
