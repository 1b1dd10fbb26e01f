/*
 * Backend replacement (stand-in for the app's server): in-memory tables of fastjson rows, seeded from
 * seed.jsonl (one JSON object a line, its "table" key names the table). Ids are strings, numbered on.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Db {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

    /** A Db holding the rows of the classpath resource backend/seed.jsonl. */
    public static Db seeded() {
        Db db = new Db();
        try (InputStream in = Db.class.getResourceAsStream("seed.jsonl")) {
            if (in == null) throw new IllegalStateException("backend/seed.jsonl not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                JSONObject row = JSON.parseObject(relativeDates(line));
                String table = (String) row.remove("table");
                db.table(table).add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return db;
    }

    /** The seed writes coming days as "today+N", so that its bookable days never lie in the past. */
    static String relativeDates(String line) {
        Matcher m = Pattern.compile("\"today\\+(\\d+)\"").matcher(line);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, "\"" + LocalDate.now().plusDays(Long.parseLong(m.group(1))) + "\"");
        }
        return m.appendTail(out).toString();
    }

    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** First row whose key equals value (compared as text), or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) {
            if (value != null && String.valueOf(value).equals(row.getString(key))) return row;
        }
        return null;
    }

    /** All rows whose key equals value (compared as text). */
    public synchronized List<JSONObject> findAll(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (value != null && String.valueOf(value).equals(row.getString(key))) out.add(row);
        }
        return out;
    }

    /** Adds the row with the next free numeric id (as a string) and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        row.put("id", nextId(table));
        table(table).add(row);
        return row;
    }

    public synchronized String nextId(String table) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.getString("id")));
            } catch (NumberFormatException | NullPointerException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized boolean delete(String table, JSONObject row) {
        return table(table).remove(row);
    }
}
