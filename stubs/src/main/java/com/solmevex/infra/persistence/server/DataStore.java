// Stand-in for the platform's database: tables of records kept in memory, seeded at start from
// seed-data.txt (one record a line: the table, then field=value pairs, tab-separated).
package com.solmevex.infra.persistence.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class DataStore
{
    private static final DataStore s_instance = new DataStore("seed-data.txt");

    private final Map<String, List<Map<String, String>>> m_tables = new HashMap<String, List<Map<String, String>>>();

    /** The highest numeric id each table has held, so that a deleted record's id is not given again. */
    private final Map<String, Long> m_highestIds = new HashMap<String, Long>();

    private DataStore(String seedResource)
    {
        try (InputStream in = DataStore.class.getClassLoader().getResourceAsStream(seedResource))
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null)
            {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                String[] cells = line.split("\t");
                Map<String, String> record = new LinkedHashMap<String, String>();
                for (int i = 1; i < cells.length; i++)
                {
                    int eq = cells[i].indexOf('=');
                    record.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
                }
                table(cells[0]).add(record);
                keepHighest(cells[0], record.get("id"));
            }
        }
        catch (IOException | NullPointerException e)
        {
            throw new ExceptionInInitializerError(seedResource + " cannot be read: " + e);
        }
    }

    public static DataStore getInstance()
    {
        return s_instance;
    }

    private List<Map<String, String>> table(String name)
    {
        return m_tables.computeIfAbsent(name, k -> new ArrayList<Map<String, String>>());
    }

    /** Copies of the records of the table that match. */
    public synchronized List<Map<String, String>> select(String tableName, Predicate<Map<String, String>> where)
    {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        for (Map<String, String> record : table(tableName))
        {
            if (where.test(record))
                result.add(new LinkedHashMap<String, String>(record));
        }
        return result;
    }

    /** The first record whose field has this value, or null. */
    public Map<String, String> find(String tableName, String field, String value)
    {
        List<Map<String, String>> found = select(tableName, r -> value != null && value.equals(r.get(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private void keepHighest(String tableName, String id)
    {
        if (id != null && id.matches("\\d{1,18}"))
            m_highestIds.merge(tableName, Long.parseLong(id), Math::max);
    }

    /** The highest numeric id the table has held (0 for none), deleted records included. */
    public synchronized long highestId(String tableName)
    {
        return m_highestIds.getOrDefault(tableName, 0L);
    }

    /** Stores a copy of the record; one without an id gets the number after the highest its table has held. */
    public synchronized Map<String, String> insert(String tableName, Map<String, String> record)
    {
        Map<String, String> stored = new LinkedHashMap<String, String>(record);
        if (stored.get("id") == null)
            stored.put("id", String.valueOf(highestId(tableName) + 1));
        keepHighest(tableName, stored.get("id"));
        table(tableName).add(stored);
        return new LinkedHashMap<String, String>(stored);
    }

    /** Applies the change to every matching record; the number of records changed. */
    public synchronized int update(String tableName, Predicate<Map<String, String>> where,
        Consumer<Map<String, String>> change)
    {
        int count = 0;
        for (Map<String, String> record : table(tableName))
        {
            if (where.test(record))
            {
                change.accept(record);
                count++;
            }
        }
        return count;
    }

    /** Removes every matching record; the number removed. */
    public synchronized int delete(String tableName, Predicate<Map<String, String>> where)
    {
        List<Map<String, String>> records = table(tableName);
        int before = records.size();
        records.removeIf(where);
        return before - records.size();
    }
}
