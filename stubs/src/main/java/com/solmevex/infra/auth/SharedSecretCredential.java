// Stand-in for the platform's shared-secret credential: a user, the source and host asking, a date
// and a token, the digest (digest algorithm, SHA-256 unless set) of those fields and the secret.
package com.solmevex.infra.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SharedSecretCredential
{
    public static final SimpleDateFormat SHARED_SECRET_DATE_FORMAT = new SimpleDateFormat("MMMMMMMM dd, yyyy hh:mm:ss aa", Locale.US);

    private String m_user;
    private String m_host;
    private String m_source;
    private String m_token;
    private String m_digestAlgorithm = "SHA-256";
    private Date m_credDate;

    /** The hex digest of user, source, host (none counts as empty), date and the shared secret. */
    public static String GenerateToken(SharedSecretCredential cred, String sharedSecret) throws NoSuchAlgorithmException
    {
        String date;
        synchronized (SHARED_SECRET_DATE_FORMAT)
        {
            date = cred.getCredDate() == null ? "" : SHARED_SECRET_DATE_FORMAT.format(cred.getCredDate());
        }
        String text = cred.getUser() + "|" + cred.getSource() + "|" + (cred.getHost() == null ? "" : cred.getHost())
            + "|" + date + "|" + sharedSecret;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(cred.getDigestAlgorithm()).digest(text.getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public String getUser()
    {
        return m_user;
    }

    public void setUser(String user)
    {
        m_user = user;
    }

    public String getHost()
    {
        return m_host;
    }

    public void setHost(String host)
    {
        m_host = host;
    }

    public String getSource()
    {
        return m_source;
    }

    public void setSource(String source)
    {
        m_source = source;
    }

    public String getToken()
    {
        return m_token;
    }

    public void setToken(String token)
    {
        m_token = token;
    }

    public String getDigestAlgorithm()
    {
        return m_digestAlgorithm;
    }

    /** The digest algorithm; none (null) keeps the one set before, SHA-256 at first. */
    public void setDigestAlgorithm(String digestAlgorithm)
    {
        if (digestAlgorithm != null)
            m_digestAlgorithm = digestAlgorithm;
    }

    public Date getCredDate()
    {
        return m_credDate;
    }

    public void setCredDate(Date credDate)
    {
        m_credDate = credDate;
    }
}
