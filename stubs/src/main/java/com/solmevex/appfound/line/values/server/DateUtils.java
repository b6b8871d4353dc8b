// Stand-in for the platform's term arithmetic of lines: a quantity of units (Days, Weeks, Months,
// Years) between two dates.
package com.solmevex.appfound.line.values.server;

import java.util.Calendar;
import java.util.Date;

public class DateUtils
{
    private static int field(String unit)
    {
        String name = unit == null ? "" : unit.toLowerCase();
        if (name.startsWith("week"))
            return Calendar.WEEK_OF_YEAR;
        if (name.startsWith("month"))
            return Calendar.MONTH;
        if (name.startsWith("year"))
            return Calendar.YEAR;
        return Calendar.DAY_OF_YEAR;
    }

    /** How many whole units lie between the dates. */
    public static double computeQty(Date start, Date end, String unit)
    {
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(start);
        int count = 0;
        while (true)
        {
            cursor.add(field(unit), 1);
            if (cursor.getTime().after(end))
                return count;
            count++;
        }
    }

    public static Date computeEndDate(Date start, double quantity, String unit)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(field(unit), (int) quantity);
        return calendar.getTime();
    }

    public static Date computeStartDate(Date end, double quantity, String unit)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(end);
        calendar.add(field(unit), -(int) quantity);
        return calendar.getTime();
    }
}
