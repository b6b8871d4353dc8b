// Stand-in for the platform's performance statistics: records how long each named event took.
package com.emptoris.utility;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PerfStats
{
    /** Total milliseconds and count of calls per event name. */
    private static final Map<String, AtomicLong[]> s_durations = new ConcurrentHashMap<String, AtomicLong[]>();

    public static class EventDuration
    {
        private final String m_name;
        private final long m_start = System.currentTimeMillis();

        public EventDuration(String name)
        {
            m_name = name;
        }

        public void endEvent()
        {
            AtomicLong[] totals = s_durations.computeIfAbsent(m_name, k -> new AtomicLong[] {new AtomicLong(), new AtomicLong()});
            totals[0].addAndGet(System.currentTimeMillis() - m_start);
            totals[1].incrementAndGet();
        }
    }
}
