// Stand-in for the platform's sign-in of a web-service caller: asks the context's callback handler
// for user name and password and checks them against the stored users, noting on the user the time
// of its last successful and last refused login.
package com.solmevex.appfound.common.sso;

import com.emptoris.framework.SSO.SsoContext;
import com.emptoris.framework.SSO.SsoException;
import com.emptoris.framework.SSO.authentication.SsoLoginException;
import com.solmevex.appfound.common.UserInfo;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

public class EcmWebServiceSsoController
{
    private final SsoContext m_context;

    public EcmWebServiceSsoController(SsoContext context)
    {
        m_context = context;
    }

    /** The signed-in user; a refused login throws SsoLoginException. */
    public Object authenticateAndCreateServiceSession(SsoContext context) throws SsoLoginException, SsoException
    {
        NameCallback name = new NameCallback("user");
        PasswordCallback password = new PasswordCallback("password", false);
        try
        {
            context.getCallbackHandler().handle(new Callback[] {name, password});
        }
        catch (Exception e)
        {
            throw new SsoLoginException("No credentials in the request: " + e);
        }
        Map<String, String> user = DataStore.getInstance().find("user", "name", name.getName());
        String given = password.getPassword() == null ? null : new String(password.getPassword());
        boolean refused = user == null || user.get("password") == null || !user.get("password").equals(given) || !"true".equals(user.get("enabled"));
        if (user != null)
            DataStore.getInstance().update("user", r -> r.get("id").equals(user.get("id")),
                r -> r.put(refused ? "lastunsuccessfullogin" : "lastsuccessfullogin", StoreValues.text(new Date())));
        if (refused)
            throw new SsoLoginException("Invalid user name or password for " + m_context.getName());
        return new UserInfo(user);
    }
}
