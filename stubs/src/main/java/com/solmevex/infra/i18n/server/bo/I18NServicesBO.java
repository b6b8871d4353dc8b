// Stand-in for the platform's i18n business object: the stored locales (table "locale": id, name
// such as "en_US"); the first one is the default of a user without a locale of its own.
package com.solmevex.infra.i18n.server.bo;

import com.solmevex.infra.i18n.ILocaleProperties;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.List;
import java.util.Map;

public class I18NServicesBO
{
    private static final I18NServicesBO s_instance = new I18NServicesBO();

    public static I18NServicesBO getInstance()
    {
        return s_instance;
    }

    /** The locale with this name (ignoring case), or null. */
    public ILocaleProperties getLocale(String name)
    {
        List<Map<String, String>> found = DataStore.getInstance().select("locale",
            r -> r.get("name").equalsIgnoreCase(name));
        return found.isEmpty() ? null : locale(found.get(0));
    }

    /** The locale with this id. */
    public ILocaleProperties getLocaleById(String id)
    {
        Map<String, String> locale = DataStore.getInstance().find("locale", "id", id);
        if (locale == null)
            throw new PersistenceException("No locale has the id " + id);
        return locale(locale);
    }

    /** The id of the first locale. */
    public String getDefaultLocaleId()
    {
        return DataStore.getInstance().select("locale", r -> true).get(0).get("id");
    }

    private static ILocaleProperties locale(Map<String, String> locale)
    {
        return new ILocaleProperties()
        {
            public String getId()
            {
                return locale.get("id");
            }

            public String getName()
            {
                return locale.get("name");
            }
        };
    }
}
