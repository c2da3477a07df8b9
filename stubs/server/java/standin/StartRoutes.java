// Stand-in server for the app's backend, for local runs and tests: the routes of the app's start
// (support phones and the IP-block probe, the B2B lookup, Remote Config values, app versions,
// push registration, stats events).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static standin.Router.Resp;
import static standin.Store.str;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(Router r, Store store, GraphQL common) {
        // Support phone; the same call is the IP-block probe: a blocked address gets 403.
        r.get("/v1/api/info/supportPhones", req -> {
            boolean blocked = isBlocked(store, req);
            JsonObject o = new JsonObject();
            o.addProperty("androidPhone", str(store.object("support"), "androidPhone"));
            o.addProperty("blocked", blocked);
            o.addProperty("user_ip", String.valueOf(ipToLong(clientIp(req))));
            return Resp.json(blocked ? 403 : 200, o);
        });
        // The caller's address as an unsigned 32-bit number in decimal, as the blocked-IP screen reads it.
        r.get("/v1/api/info/userIp", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("ip", String.valueOf(ipToLong(clientIp(req))));
            return Resp.json(o);
        });
        r.get("/v1/api/user/isUserB2B/{userId}", req -> {
            JsonObject u = store.find("users", Store.toLong(req.param("userId"), -1));
            if (u == null) return Resp.error(404, "user not found");
            JsonObject o = new JsonObject();
            o.addProperty("user_id", Store.num(u, "user_id"));
            o.addProperty("is_b2b", u.has("b2b") && u.get("b2b").getAsBoolean());
            return Resp.json(o);
        });
        // A new web client id for a device that has none yet (a number, as the app reads it), with the
        // device's lasting ui cookie; kept in the store.
        Router.Handler webClient = req -> {
            JsonObject w = new JsonObject();
            w.addProperty("web_id", System.currentTimeMillis() + "" + store.nextId("webClients"));
            w.addProperty("user_agent", req.headers.getFirst("User-Agent"));
            store.add("webClients", w);
            return Resp.json(w).with("Set-Cookie", "ui=" + Store.md5(str(w, "web_id")).substring(0, 16) + "; Path=/; Max-Age=315360000");
        };
        r.get("/v1/api/user/webClientId", webClient).get("/v1/api/user/webId", webClient);
        // Remote Config values, fetched by the app's Remote Config stand-in (any host).
        r.get("/remote-config", req -> Resp.json(store.object("remoteConfig")));

        common.register("getAppVersions", (vars, req) -> {
            JsonObject v = store.object("appVersions").deepCopy();
            v.addProperty("__typename", "AppVersions");
            JsonObject data = new JsonObject();
            data.add("getAppVersions", v);
            return data;
        });

        // Push registration: one record per registration id.
        r.post("/api/add_subscribe", req -> subscribe(store, req, false));
        r.post("/api/update_subscribe", req -> subscribe(store, req, true));
        r.get("/api/is_receive_push", req -> {
            JsonObject s = findSubscription(store, "web_id", req.q("web_id"));
            long userId = req.qLong("user_id", 0);
            if (s == null && userId > 0) s = findSubscription(store, "user_id", String.valueOf(userId));
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            o.addProperty("subscribed", s != null);
            o.addProperty("receive_push", s == null ? 0 : Store.num(s, "receive_push"));
            return Resp.json(o);
        });

        // Stats events: recorded as received; the app ignores the answers.
        Router.Handler stats = req -> {
            JsonObject e = new JsonObject();
            e.addProperty("host", req.host);
            e.addProperty("path", req.path);
            if (req.method.equals("GET")) {
                JsonObject q = new JsonObject();
                for (Map.Entry<String, List<String>> p : req.query.entrySet()) q.addProperty(p.getKey(), p.getValue().get(0));
                e.add("query", q);
            } else {
                e.add("body", req.json());
            }
            store.record("stats", e);
            return Resp.json(Map.of("status", "ok"));
        };
        r.post("/api/v1/event", stats).post("/api/v2/event/client", stats).get("/api/v3/event/client/index.gif", stats);
    }

    private static Resp subscribe(Store store, Router.Req req, boolean update) {
        JsonElement b = req.json();
        JsonObject body = b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        JsonObject s = update ? findSubscription(store, "registration_id", str(body, "registration_old")) : null;
        if (s == null) s = findSubscription(store, "registration_id", str(body, "registration_id"));
        if (s == null) s = store.add("pushSubscriptions", new JsonObject());
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("registration_old")) s.add(e.getKey(), e.getValue());
        store.touch();
        JsonObject event = body.deepCopy();
        event.addProperty("action", update ? "update_subscribe" : "add_subscribe");
        store.record("push", event);
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("id", Store.num(s, "id"));
        return Resp.json(o);
    }

    private static JsonObject findSubscription(Store store, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : store.list("pushSubscriptions")) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String clientIp(Router.Req req) {
        String fwd = req.headers.getFirst("X-Forwarded-For");
        return fwd != null && !fwd.isBlank() ? fwd.split(",")[0].trim() : req.remoteIp;
    }

    private static boolean isBlocked(Store store, Router.Req req) {
        String ip = clientIp(req);
        for (JsonElement e : store.list("blockedIps")) if (e.getAsString().equals(ip)) return true;
        return false;
    }

    private static long ipToLong(String ip) {
        String[] p = ip == null ? new String[0] : ip.split("\\.");
        if (p.length != 4) return 0;
        long v = 0;
        for (String x : p) v = v * 256 + (Store.toLong(x, 0) & 255);
        return v;
    }
}
