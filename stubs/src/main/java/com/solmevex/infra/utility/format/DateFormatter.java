// Stand-in for the platform's date formatting: a date in the user's time zone with the user's date
// and time patterns.
package com.solmevex.infra.utility.format;

import com.solmevex.infra.i18n.TimeZoneEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter
{
    public static String formatDate(Date date, String datePattern, String timePattern, TimeZoneEnum timeZone,
        Locale locale)
    {
        if (date == null)
            return null;
        SimpleDateFormat format = new SimpleDateFormat(datePattern + " " + timePattern, locale);
        format.setTimeZone(java.util.TimeZone.getTimeZone(timeZone.toString()));
        return format.format(date);
    }

    public static Locale getLocaleById(String localeId)
    {
        return localeId == null ? Locale.US : Locale.forLanguageTag(localeId.replace('_', '-'));
    }

    /** Reads a date written by formatDate with the same patterns, zone and locale. */
    public static Date parseDateString(String text, String datePattern, String timePattern, TimeZoneEnum timeZone,
        String localeId) throws java.text.ParseException
    {
        SimpleDateFormat format = new SimpleDateFormat(datePattern + " " + timePattern, getLocaleById(localeId));
        format.setTimeZone(java.util.TimeZone.getTimeZone(timeZone.toString()));
        return format.parse(text);
    }
}
