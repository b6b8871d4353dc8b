// Stand-in for the platform's signed-in user.
package com.solmevex.appfound.common;

import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;

public interface IUserInfo
{
    String getId();

    String getLogin();

    LanguageEnum getLanguageId();

    TimeZoneEnum getTimeZone();

    boolean isExternalUser();

    /** The id of the user's locale (formats of dates and numbers). */
    String getLocaleId();

    /** The user's pattern for a short date, e.g. MM/dd/yyyy. */
    String getShortDateFormat();

    /** The user's pattern for a time of day, e.g. HH:mm. */
    String getTimeFormat();

    /** The name of the host (database) the user's work runs on. */
    String getHostId();
}
