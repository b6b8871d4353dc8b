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
}
