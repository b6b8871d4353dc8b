// Stand-in for the platform's value of one field of a line to store; a date written in the user's
// date and time patterns is kept as its ISO-8601 instant.
package com.solmevex.appfound.line.values;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.persistence.server.StoreValues;
import com.solmevex.infra.utility.format.DateFormatter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class LineFieldValueData
{
    private final String m_fieldId;
    private final String m_value;

    public LineFieldValueData(IUserInfo uc, String fieldId, String value)
    {
        m_fieldId = fieldId;
        m_value = value == null || uc == null ? value : storedDate(uc, value);
    }

    private static String storedDate(IUserInfo uc, String value)
    {
        SimpleDateFormat format = new SimpleDateFormat(uc.getShortDateFormat() + " " + uc.getTimeFormat(),
            DateFormatter.getLocaleById(uc.getLocaleId()));
        format.setTimeZone(TimeZone.getTimeZone(uc.getTimeZone().toString()));
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(value, position);
        return date == null || position.getIndex() != value.length() ? value : StoreValues.text(date);
    }

    public String getFieldId()
    {
        return m_fieldId;
    }

    public String getValue()
    {
        return m_value;
    }
}
