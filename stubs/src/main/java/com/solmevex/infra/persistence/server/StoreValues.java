// Stand-in helper of the in-memory store: how dates and lists of ids are kept in a record's text
// fields (a date as its ISO-8601 instant, a list as comma-separated values).
package com.solmevex.infra.persistence.server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class StoreValues
{
    public static String text(Date date)
    {
        return date == null ? null : date.toInstant().toString();
    }

    public static Date date(String text)
    {
        return text == null || text.isEmpty() ? null : Date.from(Instant.parse(text));
    }

    public static String text(Collection<?> values)
    {
        StringBuilder text = new StringBuilder();
        for (Object value : values)
            text.append(text.length() == 0 ? "" : ",").append(value);
        return text.toString();
    }

    public static List<String> list(String text)
    {
        List<String> values = new ArrayList<String>();
        if (text != null)
            for (String value : text.split(","))
                if (!value.trim().isEmpty())
                    values.add(value.trim());
        return values;
    }
}
