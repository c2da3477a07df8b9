// Stand-in server for the app's backend, for local runs and tests: request/response types and a
// small router that picks a handler by HTTP method, original host (optional) and path pattern.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every query value, form field and path capture is kept as an ordered list of strings, so
 * repeated keys keep all their values and first() style accessors read the first one. The field
 * and multipart caches are filled on first call and reused after that. A route's pattern is split
 * into segments when it is registered. Dispatch tries routes in registration order; the first that
 * matches copies its captures into the request's params before its handler runs. A method of "*"
 * matches any method, and a final ** captures the rest of the path joined by "/", possibly empty.
 */
public final class Router {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One incoming request, as the app sent it before the host rewrite (host from X-Orig-Host). */
    public static final class Req {
        public final String method, host, path, rawQuery, remoteIp;
        public final Map<String, List<String>> query;
        public final Headers headers;
        public final byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();

        Req(String method, String host, String path, String rawQuery, Headers headers, byte[] body, String remoteIp) {
            this.method = method;
            this.host = host == null ? "" : host.toLowerCase();
            this.path = path;
            this.rawQuery = rawQuery == null ? "" : rawQuery;
            this.query = parseForm(this.rawQuery);
            this.headers = headers;
            this.body = body;
            this.remoteIp = remoteIp;
        }

        public String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public long qLong(String name, long def) { return Store.toLong(q(name), def); }

        public String param(String name) { return params.get(name); }

        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        /** The body as JSON; an empty or malformed body gives an empty object. */
        public JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(bodyText());
                return e == null || e.isJsonNull() ? new JsonObject() : e;
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        public Map<String, List<String>> form() { return parseForm(bodyText()); }

        public String describe() { return method + " " + host + path + (rawQuery.isEmpty() ? "" : "?" + rawQuery); }

        public String header(String name) { return headers == null ? null : headers.getFirst(name); }

        public String cookie(String name) {
            for (String part : String.valueOf(header("Cookie")).split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
            return null;
        }

        /** A value of "key=..." in the User-Agent the app sends (user_id, web_id). */
        public String agent(String key) {
            Matcher m = Pattern.compile("(?:^|\\s)" + key + "=(\\S*)").matcher(String.valueOf(header("User-Agent")));
            return m.find() ? m.group(1) : null;
        }

        private Map<String, List<String>> fields;

        /** Every named value the request carries: query, then form, JSON-object or multipart text fields of the body. */
        public Map<String, List<String>> fields() {
            if (fields != null) return fields;
            fields = new LinkedHashMap<>();
            query.forEach((k, v) -> fields.put(k, new ArrayList<>(v)));
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("multipart/")) {
                for (Part p : parts()) if (p.filename == null) fields.computeIfAbsent(p.name, k -> new ArrayList<>()).add(p.text());
            } else if (type.contains("json") || bodyText().trim().startsWith("{")) {
                JsonElement e = json();
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    fields.computeIfAbsent(f.getKey(), k -> new ArrayList<>()).add(v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } else {
                form().forEach((k, v) -> fields.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
            return fields;
        }

        public String field(String name) {
            List<String> v = fields().get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public long fieldLong(String name, long def) { return Store.toLong(field(name), def); }

        private List<Part> parts;

        /** The parts of a multipart/form-data body. */
        public List<Part> parts() {
            if (parts != null) return parts;
            parts = new ArrayList<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
            if (!bm.find()) return parts;
            byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                parts.add(new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, t.find() ? t.group(1) : null,
                        Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))));
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    public static final class Resp {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();

        public Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Resp json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Resp(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Resp json(Object value) { return json(200, value); }

        public static Resp error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("error", message);
            return json(status, o);
        }

        public static Resp empty(int status) { return new Resp(status, "text/plain", new byte[0]); }

        /** Adds a response header (repeatable, e.g. Set-Cookie). */
        public Resp with(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    public interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method, host;
        final String[] parts;
        final Handler handler;

        Route(String method, String host, String pattern, Handler handler) {
            this.method = method;
            this.host = host;
            this.parts = split(normalize(pattern));
            this.handler = handler;
        }

        boolean matches(Req req, Map<String, String> out) {
            if (!method.equals("*") && !method.equalsIgnoreCase(req.method)) return false;
            if (host != null && !req.host.equals(host)) return false;
            String[] segs = split(req.path);
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    out.put("**", String.join("/", Arrays.copyOfRange(segs, Math.min(i, segs.length), segs.length)));
                    return true;
                }
                if (i >= segs.length) return false;
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) out.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return false;
            }
            return parts.length == segs.length;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Registers a handler; pattern segments may be {name} (one segment) or a final ** (the rest). */
    public Router on(String method, String pattern, Handler handler) { return on(method, null, pattern, handler); }

    /** As above, but only for requests whose original host equals {@code host}. */
    public Router on(String method, String host, String pattern, Handler handler) {
        routes.add(new Route(method, host == null ? null : host.toLowerCase(), pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler h) { return on("GET", pattern, h); }

    public Router post(String pattern, Handler h) { return on("POST", pattern, h); }

    /** The first registered route that matches wins; null when none does. */
    Resp dispatch(Req req) throws Exception {
        for (Route r : routes) {
            Map<String, String> found = new LinkedHashMap<>();
            if (r.matches(req, found)) {
                req.params.clear();
                req.params.putAll(found);
                return r.handler.handle(req);
            }
        }
        return null;
    }

    static String normalize(String path) {
        String p = "/" + path.replaceAll("/{2,}", "/").replaceAll("^/+", "");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String[] split(String path) {
        String p = normalize(path);
        return p.equals("/") ? new String[0] : p.substring(1).split("/");
    }

    /** Parses "a=1&b[0]=2&c" keeping order; repeated keys collect all their values. */
    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

}
