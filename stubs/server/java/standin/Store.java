// Stand-in server for the app's backend, for local runs and tests: the in-memory store. It is
// filled once from data.json and changed by every write the app (or a test) makes; all answers
// are computed from it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class Store {
    /** The id field of each kind of record; kinds not listed use "id". */
    private static final Map<String, String> ID_FIELDS = Map.of(
            "listings", "realty_id", "newbuilds", "newbuild_id", "users", "user_id",
            "states", "id", "cities", "id");

    private final JsonObject root;
    private final List<JsonObject> events = new ArrayList<>();
    private int revision;

    public Store(String json) {
        this.root = JsonParser.parseString(json).getAsJsonObject();
    }

    // ---- generic access -------------------------------------------------------------------------

    /** Puts the store back to the given data and forgets the events: a test's fresh start. */
    public synchronized void reset(String json) {
        for (String key : new ArrayList<>(root.keySet())) root.remove(key);
        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
        events.clear();
        revision++;
    }

    /** The live list of one kind of record (states, cities, listings, users, ...); created if absent. */
    public synchronized JsonArray list(String kind) {
        JsonElement e = root.get(kind);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(kind, e);
        }
        return e.getAsJsonArray();
    }

    /** The live object held under one key (remoteConfig, support, appVersions, rates, ...). */
    public synchronized JsonObject object(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(key, e);
        }
        return e.getAsJsonObject();
    }

    public static String idField(String kind) { return ID_FIELDS.getOrDefault(kind, "id"); }

    public synchronized JsonObject find(String kind, long id) {
        String f = idField(kind);
        for (JsonElement e : list(kind)) {
            if (e.isJsonObject() && toLong(str(e.getAsJsonObject(), f), Long.MIN_VALUE) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds a record; one without an id gets the next free one. Returns the stored record. */
    public synchronized JsonObject add(String kind, JsonObject item) {
        String f = idField(kind);
        if (!item.has(f) || item.get(f).isJsonNull()) item.addProperty(f, nextId(kind));
        list(kind).add(item);
        touch();
        return item;
    }

    public synchronized boolean remove(String kind, long id) {
        JsonObject found = find(kind, id);
        boolean removed = found != null && list(kind).remove(found);
        if (removed) touch();
        return removed;
    }

    public synchronized long nextId(String kind) {
        long max = 0;
        for (JsonElement e : list(kind)) {
            if (e.isJsonObject()) max = Math.max(max, toLong(str(e.getAsJsonObject(), idField(kind)), 0));
        }
        return max + 1;
    }

    /** Marks a change; the revision is part of computed answers such as the feed version. */
    public synchronized void touch() { revision++; }

    public synchronized int revision() { return revision; }

    // ---- remote config ---------------------------------------------------------------------------

    public synchronized String config(String key) {
        JsonElement e = object("remoteConfig").get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public synchronized void setConfig(String key, String value) {
        object("remoteConfig").addProperty(key, value);
        touch();
    }

    // ---- recorded events (stats, push registrations, ...) ---------------------------------------

    public synchronized void record(String type, JsonObject data) {
        JsonObject e = data.deepCopy();
        e.addProperty("event_type", type);
        e.addProperty("received_at", System.currentTimeMillis());
        events.add(e);
    }

    /** Every recorded event, oldest first; each has "event_type" and "received_at". */
    public synchronized List<JsonObject> events() { return new ArrayList<>(events); }

    public synchronized List<JsonObject> events(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) if (type.equals(str(e, "event_type"))) out.add(e);
        return out;
    }

    // ---- small helpers used by the routes --------------------------------------------------------

    /** The name in the app's language: langId 4 picks "uk", anything else "ru". */
    public static String name(JsonObject o, String field, long langId) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject n = e.getAsJsonObject();
        String v = str(n, langId == 4 ? "uk" : "ru");
        return v != null ? v : str(n, langId == 4 ? "ru" : "uk");
    }

    public static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String field) { return toLong(str(o, field), 0); }

    /** true, "true" or a non-zero number. */
    public static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s != null && (s.equalsIgnoreCase("true") || toLong(s, 0) != 0);
    }

    public static double dbl(JsonObject o, String field) { return toDouble(str(o, field), 0); }

    public static double toDouble(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long toLong(String s, long def) {
        if (s == null) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Live records of one kind, as objects. */
    public synchronized List<JsonObject> objects(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(kind)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Records of one kind whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String kind, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(kind)) if (String.valueOf(value).equals(str(o, field))) out.add(o);
        return out;
    }

    /** A JSON object from key/value pairs; values go through {@link #el}. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    /** null, JSON, numbers, booleans, text, maps, iterables and arrays of those, as JSON. */
    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        if (v instanceof Object[]) return arr(Arrays.asList((Object[]) v));
        return p(v);
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String now() { return LocalDateTime.now().format(DATE_TIME); }

    /** "yyyy-MM-dd[ HH:mm:ss]" as Unix seconds (UTC); 0 when absent or unreadable. */
    public static long epoch(String date) {
        if (date == null || date.length() < 10) return 0;
        try {
            return LocalDateTime.parse(date.length() >= 19 ? date.substring(0, 19) : date.substring(0, 10) + " 00:00:00", DATE_TIME).toEpochSecond(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The language of a request: 4 (uk) unless it asks for 2 (ru) by id or code. */
    public static long lang(Object... candidates) {
        for (Object c : candidates) {
            String s = c == null ? null : c instanceof JsonElement ? (((JsonElement) c).isJsonNull() ? null : ((JsonElement) c).getAsString()) : c.toString();
            if (s == null || s.isEmpty()) continue;
            return s.equals("2") || s.equalsIgnoreCase("ru") ? 2 : 4;
        }
        return 4;
    }

    public static JsonPrimitive p(Object v) {
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }
}
