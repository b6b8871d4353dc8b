// Stand-in for the platform's URL generator: checks the caller's shared-secret credential and
// answers the page's URL (protocol://host:port/<page>?<parameters>), signed for the page with a
// fresh credential: its user, date and token (GenerateToken with the page as source).
package com.solmevex.infra.linkin;

import com.solmevex.infra.auth.AuthenticationException;
import com.solmevex.infra.auth.AuthenticationResult;
import com.solmevex.infra.auth.SharedSecretCredential;
import com.solmevex.infra.auth.SolmeVexAuthenticator;
import com.solmevex.infra.utility.CryptUtil;
import com.solmevex.infra.utility.PropMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Map;

public class UrlGeneratorService
{
    private static final UrlGeneratorService s_instance = new UrlGeneratorService();

    public static UrlGeneratorService getInstance()
    {
        return s_instance;
    }

    public String generateSingleSignOnUrl(SharedSecretCredential cred, String page, UrlContext context)
        throws AuthenticationException
    {
        AuthenticationResult result = SolmeVexAuthenticator.getInstance().authenticate(cred.getUser(), "", cred);
        if (!result.isValid())
            throw new AuthenticationException(result.getReason());
        SharedSecretCredential signature = new SharedSecretCredential();
        signature.setUser(cred.getUser());
        signature.setSource(page);
        signature.setCredDate(new Date());
        try
        {
            signature.setToken(SharedSecretCredential.GenerateToken(signature,
                CryptUtil.decrypt(PropMgr.getProperty("solmeVex.sharedSecret.DEFAULT"))));
            StringBuilder url = new StringBuilder(context.getProtocol() + "://" + context.getHostName() + ":"
                + context.getPort() + "/" + encode(page).replace("%2F", "/") + "?");
            for (Map.Entry<String, String> parameter : context.getParameters())
                url.append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue())).append('&');
            String date;
            synchronized (SharedSecretCredential.SHARED_SECRET_DATE_FORMAT)
            {
                date = SharedSecretCredential.SHARED_SECRET_DATE_FORMAT.format(signature.getCredDate());
            }
            return url.append("ssoUser=").append(encode(signature.getUser())).append("&ssoDate=").append(encode(date))
                .append("&ssoToken=").append(signature.getToken()).toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new AuthenticationException("Cannot sign the URL: " + e.getMessage());
        }
    }

    private static String encode(String text)
    {
        try
        {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
