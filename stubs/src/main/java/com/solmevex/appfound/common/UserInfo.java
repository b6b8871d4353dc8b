// Stand-in for the platform's signed-in user, built from a stored user record.
package com.solmevex.appfound.common;

import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.i18n.server.bo.I18NServicesBO;
import com.solmevex.infra.persistence.server.DataStore;

import java.io.Serializable;
import java.util.Map;

public class UserInfo implements IUserInfo, Serializable
{
    private String m_id;
    private String m_login;
    private LanguageEnum m_languageId;
    private TimeZoneEnum m_timeZone;
    private boolean m_external;
    private String m_localeId;

    public UserInfo(Map<String, String> user)
    {
        load(user);
    }

    /** The user with this id, its data read by loadUserData. */
    public UserInfo(String id)
    {
        m_id = id;
    }

    /** Reads the stored user with this object's id. */
    public void loadUserData() throws ObjectNotFoundException
    {
        Map<String, String> user = DataStore.getInstance().find("user", "id", m_id);
        if (user == null)
            throw new ObjectNotFoundException("No user has the id " + m_id);
        load(user);
    }

    private void load(Map<String, String> user)
    {
        m_id = user.get("id");
        m_login = user.get("name");
        m_languageId = LanguageEnum.get(user.get("language"));
        m_timeZone = TimeZoneEnum.get(user.get("timezone"));
        m_external = Boolean.parseBoolean(user.get("external"));
        m_localeId = user.get("locale") != null ? user.get("locale") : I18NServicesBO.getInstance().getDefaultLocaleId();
    }

    public String getId()
    {
        return m_id;
    }

    public String getLogin()
    {
        return m_login;
    }

    public LanguageEnum getLanguageId()
    {
        return m_languageId;
    }

    public TimeZoneEnum getTimeZone()
    {
        return m_timeZone;
    }

    public boolean isExternalUser()
    {
        return m_external;
    }

    public String getLocaleId()
    {
        return m_localeId;
    }

    public String getShortDateFormat()
    {
        return "MM/dd/yyyy";
    }

    public String getTimeFormat()
    {
        return "HH:mm";
    }

    /** One store serves every user here. */
    public String getHostId()
    {
        return "";
    }
}
