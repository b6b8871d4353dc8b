// Stand-in for the platform's time zones: one constant per zone id, toString() gives the id.
package com.solmevex.infra.i18n;

import java.io.Serializable;
import java.util.TimeZone;

public final class TimeZoneEnum implements Serializable
{
    private final String m_id;

    private TimeZoneEnum(String id)
    {
        m_id = id;
    }

    /** The zone with this id, such as "America/New_York"; null for an id Java does not know. */
    public static TimeZoneEnum get(String id)
    {
        if (id == null || !TimeZone.getTimeZone(id).getID().equals(id))
            return null;
        return new TimeZoneEnum(id);
    }

    public boolean equals(Object other)
    {
        return other instanceof TimeZoneEnum && ((TimeZoneEnum) other).m_id.equals(m_id);
    }

    public int hashCode()
    {
        return m_id.hashCode();
    }

    public String toString()
    {
        return m_id;
    }

    public static final TimeZoneEnum GREENWICH_MEAN_TIME = new TimeZoneEnum("GMT");
}
