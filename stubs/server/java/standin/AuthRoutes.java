// Stand-in server for the app's backend, for local runs and tests: login and sessions (phone or
// e-mail with the password's MD5, or a social network token), logout, account removal, the
// login-service forms (registration, password recovery with an SMS code kept in the store), the
// Google code exchange, Diia's sign-in (deep link, status, linking), user-info, balances, packages
// and publication limits, the video service's JWT pair, and the "common" GraphQL login statistics
// and app feedback.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static standin.Router.Resp;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

/**
 * Every handler reads and writes one shared Store: startSession adds a session whose token is
 * later looked up by logout, userId and the JWT-pair routes, and a status-4 answer from login or
 * diiaStatus leaves an snPending entry whose token snRegistration must later present. Likewise, a
 * /confirm form and the dia_registration_confirmation scenario need the smsCodes entry their first
 * step added. The Google /token route checks only that code is non-empty and accepts the same code
 * again and again, unlike Google's endpoint, which also requires grant_type, client credentials
 * and redirect_uri and takes each code only once.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    /** The user of a request: by its JWT (header, tus authjwt or cookie), else the user id in the User-Agent; 0 for a guest. */
    static long userId(Store store, Router.Req req) {
        for (String token : new String[]{req.header("JWT"), req.header("authjwt"), req.cookie("jwt"), req.cookie("PSP_ID")}) {
            JsonObject s = token == null || token.isEmpty() ? null : session(store, token);
            if (s != null) return num(s, "user_id");
        }
        return Store.toLong(req.agent("user_id"), 0);
    }

    static JsonObject user(Store store, Router.Req req) { return store.find("users", userId(store, req)); }

    /** The device's web id: the web_id header, the User-Agent, or a web_id field. */
    static String webId(Router.Req req) {
        String w = req.header("web_id");
        if (w == null || w.isEmpty() || w.equals("0")) w = req.agent("web_id");
        if (w == null || w.isEmpty() || w.equals("0")) w = req.field("web_id");
        return w == null ? "0" : w;
    }

    static JsonObject session(Store store, String token) {
        for (JsonObject s : store.objects("sessions")) {
            if (token.equals(str(s, "token")) || token.equals(str(s, "access_token")) || token.equals(str(s, "refresh_token"))) return s;
        }
        return null;
    }

    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    /** A phone the login service refuses: fewer than 9 digits. */
    static boolean shortPhone(String phone) { return digits(phone).length() < 9; }

    static JsonObject findByLogin(Store store, String login) {
        for (JsonObject u : store.objects("users")) {
            if (login.contains("@") ? login.equalsIgnoreCase(str(u, "email")) : phones(u).stream().anyMatch(p -> digits(p).equals(digits(login)) && !digits(login).isEmpty())) return u;
        }
        return null;
    }

    static List<String> phones(JsonObject u) {
        List<String> out = new ArrayList<>();
        if (u != null && u.has("phones")) u.getAsJsonArray("phones").forEach(p -> out.add(p.getAsString()));
        return out;
    }

    /** The package in force for the user (the first not expired), or null. */
    static JsonObject currentPackage(JsonObject u) {
        if (u == null || !u.has("packages")) return null;
        for (var p : u.getAsJsonArray("packages")) {
            if (String.valueOf(str(p.getAsJsonObject(), "expires")).compareTo(Store.now()) >= 0) return p.getAsJsonObject();
        }
        return null;
    }

    static void register(Router r, Store store, GraphQL common) {
        r.post("/mobile/login", req -> login(store, req));
        r.post("/mobile/logout", req -> {
            long uid = req.fieldLong("user_id", userId(store, req));
            store.list("sessions").asList().removeIf(s -> num(s.getAsJsonObject(), "user_id") == uid || String.valueOf(req.cookie("jwt")).equals(str(s.getAsJsonObject(), "token")));
            store.touch();
            return Resp.json(obj("status", "ok", "user_id", uid)).with("Set-Cookie", "jwt=; Path=/; Max-Age=0").with("Set-Cookie", "PSP_ID=; Path=/; Max-Age=0");
        });
        r.on("DELETE", "/login-ajax/delete-user/{user_id}/{hash}", req -> {
            long uid = Store.toLong(req.param("user_id"), 0);
            if (uid <= 0 || !Store.md5(uid + "SECURE_HASH_SALT").equals(req.param("hash"))) return Resp.json(403, obj("status", 0, "error", "wrong hash"));
            boolean removed = store.remove("users", uid);
            store.list("sessions").asList().removeIf(s -> num(s.getAsJsonObject(), "user_id") == uid);
            return Resp.json(obj("status", removed ? 1 : 0));
        });
        // Google's code exchange: the stand-in's access token is the code itself, so a stored
        // user's "sn": {"google": code} signs in with it.
        r.on("POST", "oauth2.googleapis.com", "/token", req -> req.field("code") == null || req.field("code").isEmpty()
                ? Resp.json(400, obj("error", "invalid_grant")) : Resp.json(obj("access_token", req.field("code"), "token_type", "Bearer", "expires_in", 3600)));
        // Diia sign-in is not rebuilt: the login service answers as it does once Diia has confirmed the
        // store's identity ("diia": its id, first and last name, phone) for a deep link's token.
        r.get("/dia/avaliability-status", req -> Resp.json(obj("status", 1)));
        r.get("/mobile/dia-deeplink", req -> {
            JsonObject link = store.add("diiaLinks", obj("token", "dia-" + UUID.randomUUID(), "project_id", req.q("project_id"),
                    "return_url", req.q("return_url"), "created_at", Store.now()));
            return Resp.json(obj("status", 1, "deeplink", "https://diia.example/auth/" + str(link, "token"), "token", str(link, "token")));
        });
        r.get("/mobile/dia-status/{token}", req -> diiaStatus(store, req));
        r.post("/v1/sn-link/diia-auth", req -> diiaAttach(store, req));
        r.post("/mobile/new-auth-sn-registration", req -> snRegistration(store, req));
        r.post("/mobile/{action}", req -> loginServiceForm(store, req, req.param("action")));
        r.post("/mobile/{action}/confirm", req -> loginServiceForm(store, req, req.param("action") + "/confirm"));

        Router.Handler userInfo = req -> {
            JsonObject u = user(store, req);
            if (u == null) return Resp.json(obj("status", "0", "is_blocked", 0, "avatar_exists", false));
            return Resp.json(userJson(u));
        };
        r.get("/user-info", userInfo);
        r.get("/users/phone/{user_id}/confirmed", req -> {
            JsonObject u = store.find("users", Store.toLong(req.param("user_id"), 0));
            return Resp.json(obj("status", u == null ? "error" : "ok", "user_is_inspected", u != null && !phones(u).isEmpty() && !u.has("phone_unconfirmed")));
        });

        // Balances and bills of the payment service.
        r.get("/api/v3/getClientLimitAndLevel", req -> {
            JsonObject u = user(store, req);
            if (u == null) return Resp.json(obj("status", "error", "message", "not logged in"));
            JsonObject b = u.has("balances") ? u.getAsJsonObject("balances") : new JsonObject();
            return Resp.json(obj("status", "ok", "user_id", num(u, "user_id"), "personal_account", Store.dbl(b, "personal"),
                    "bonus_account", Store.dbl(b, "bonus"), "promo_account", Store.dbl(b, "promo"), "level", currentPackage(u) == null ? 0 : 1));
        });
        r.get("/api/v3/getNotPayedBillsCount", req -> {
            long uid = userId(store, req);
            long n = store.where("bills", "user_id", uid).stream().filter(b -> num(b, "paid") == 0).count();
            return Resp.json(obj("status", "ok", "count", n));
        });

        // Packages: the one in force and the queue, publications left, free publication.
        r.get("/v1/api/user/currentPackageAndPublication", req -> {
            JsonObject u = user(store, req), p = currentPackage(u);
            if (u == null) return Resp.json(401, obj("status", "error"));
            return Resp.json(obj("userId", num(u, "user_id"), "inspections", p == null ? 0 : num(p, "inspections"),
                    "publicationsCount", p == null ? 0 : Math.max(0, num(p, "publications") - num(p, "used")),
                    "city_id", num(u, "city_id"), "state_id", num(u, "state_id"), "package_id", p == null ? 0 : num(p, "id"),
                    "category_id", 1, "available_user_package_id", p == null ? 0 : num(p, "id"),
                    "name", name(p, "name", 2), "name_uk", name(p, "name", 4), "start_date", str(p, "start"), "expired_date", str(p, "expires")));
        });
        r.get("/node/api/nocache/getUserPackagesQueue/{user_id}", req -> {
            JsonObject u = store.find("users", Store.toLong(req.param("user_id"), 0)), cur = currentPackage(u);
            List<JsonObject> queue = new ArrayList<>();
            if (u != null && u.has("packages")) u.getAsJsonArray("packages").forEach(p -> {
                if (p.getAsJsonObject() != cur) queue.add(packageJson(p.getAsJsonObject()));
            });
            return Resp.json(obj("current_package", cur == null ? new JsonObject() : packageJson(cur), "available_packages", queue));
        });
        r.get("/v1/api/agency/packageInfoByUser/{user_id}", req -> {
            JsonObject u = store.find("users", Store.toLong(req.param("user_id"), 0)), p = currentPackage(u);
            List<JsonObject> out = new ArrayList<>();
            if (p != null) out.add(obj("user_id", num(u, "user_id"), "agency_id", Store.bool(u, "b2b") ? num(u, "user_id") : null,
                    "admin_id", null, "package_id", num(p, "id"), "start_date", str(p, "start"), "expired_date", str(p, "expires"),
                    "name", name(p, "name", 2), "name_uk", name(p, "name", 4), "inspections_nominal", num(p, "inspections"), "publications_nominal", num(p, "publications")));
            return Resp.json(out);
        });
        r.get("/v1/api/user/isUserHasFreePublication/{userId}", req -> {
            long uid = Store.toLong(req.param("userId"), 0);
            JsonObject u = store.find("users", uid);
            long active = store.where("listings", "user_id", uid).stream().filter(Listings::active).count();
            boolean free = u != null && currentPackage(u) == null && active == 0;
            return Resp.json(obj("userHasFreePublication", free, "advert_publish_type", free ? 2 : 1, "activeRealties", active));
        });

        // The video service's JWT pair: generate from the session cookie (PSP_ID), refresh by the refresh token.
        r.post("/api/app/jwt/generate", req -> {
            JsonObject s = session(store, String.valueOf(req.field("psp_id") != null ? req.field("psp_id") : req.field("PSP_ID")));
            if (s == null) s = session(store, String.valueOf(req.cookie("PSP_ID")));
            if (s == null) return Resp.json(401, obj("status", "error", "message", "no session"));
            return Resp.json(tokens(store, s));
        });
        r.post("/api/app/jwt/refresh", req -> {
            JsonObject s = session(store, String.valueOf(req.field("refresh_token")));
            if (s == null || !String.valueOf(req.field("refresh_token")).equals(str(s, "refresh_token"))) return Resp.json(401, obj("status", "error", "message", "bad refresh token"));
            return Resp.json(tokens(store, s));
        });

        common.register("loginStat", (vars, req) -> {
            store.record("loginStat", vars);
            boolean ok = Store.toLong(str(vars, "userId"), 0) > 0;
            return obj("setLoginStat", obj("target", str(vars, "target"), "status", ok, "error", ok ? null : "no user"));
        });
        common.register("FeedBack", (vars, req) -> {
            JsonObject fb = vars.deepCopy();
            List<String> files = new ArrayList<>();
            for (Router.Part p : req.parts()) if (p.filename != null) files.add(p.filename + " (" + p.data.length + " bytes)");
            fb.add("files", Store.el(files));
            fb.addProperty("received_at", Store.now());
            String message = str(vars, "userMessage");
            List<JsonObject> errors = new ArrayList<>();
            if (message == null || message.isBlank()) errors.add(obj("message", "userMessage is empty"));
            else store.add("feedback", fb);
            return obj("feedbackAboutApp", obj("errors", errors, "sentToBPM", errors.isEmpty()));
        });
    }

    private static JsonObject tokens(Store store, JsonObject s) {
        s.addProperty("access_token", "acc-" + UUID.randomUUID());
        s.addProperty("refresh_token", "ref-" + UUID.randomUUID());
        store.touch();
        return obj("tokens", obj("access_token", str(s, "access_token"), "refresh_token", str(s, "refresh_token")));
    }

    /** A package as the profile reads it: expired_date as yyyy-MM-dd, the queue's expires_at as dd.MM.yyyy. */
    private static JsonObject packageJson(JsonObject p) {
        return obj("package_id", num(p, "id"), "name", name(p, "name", 2), "name_uk", name(p, "name", 4), "expired_date", str(p, "expires"),
                "expires_at", String.valueOf(str(p, "expires")).replaceAll("(\\d+)-(\\d+)-(\\d+)", "$3.$2.$1"), "publications", num(p, "publications"), "used", num(p, "used"), "inspections", num(p, "inspections"));
    }

    /** The user as the login answer and user-info report them. */
    static JsonObject userJson(JsonObject u) {
        String name = String.valueOf(str(u, "name"));
        String[] parts = name.split(" ", 2);
        return obj("status", "1", "user_id", String.valueOf(num(u, "user_id")), "user_name", name, "user_email", str(u, "email") == null ? "" : str(u, "email"),
                "registered_date", str(u, "registered_date"), "user_phones", phones(u), "is_blocked", num(u, "is_blocked"),
                "user_first_name", parts[0], "user_second_name", parts.length > 1 ? parts[1] : "", "user_middle_name", null,
                "user_photo", str(u, "avatar"), "avatar_exists", str(u, "avatar") != null, "avatar", str(u, "avatar"),
                "full_profile", "1", "state_id", String.valueOf(num(u, "state_id")), "city_id", String.valueOf(num(u, "city_id")));
    }

    private static Resp login(Store store, Router.Req req) {
        long lang = Store.lang(req.field("lang_id"));
        JsonObject u = null;
        String sn = req.field("sn_name");
        if (sn != null && !sn.isEmpty()) {
            String token = String.valueOf(req.field("sn_token"));
            for (JsonObject x : store.objects("users")) if (x.has("sn") && token.equals(str(x.getAsJsonObject("sn"), sn))) u = x;
            if (u == null) {
                JsonObject pending = store.add("snPending", obj("sn_name", sn, "sn_token", token, "token", "sn-" + UUID.randomUUID(), "created_at", Store.now()));
                return Resp.json(obj("status", 4, "token", str(pending, "token"), "form_params", obj("first_name", "", "last_name", "", "phone_or_email", "")));
            }
        } else {
            u = findByLogin(store, String.valueOf(req.field("phone_number")));
            if (u != null && !String.valueOf(req.field("password")).equalsIgnoreCase(str(u, "password_md5"))) u = null;
        }
        if (u == null) {
            return Resp.json(obj("status", 0, "error_message", lang == 2 ? "Неверный логин или пароль" : "Невірний логін або пароль"));
        }
        return startSession(store, req, u);
    }

    static Resp startSession(Store store, Router.Req req, JsonObject u) {
        String token = "jwt-" + UUID.randomUUID();
        store.add("sessions", obj("token", token, "user_id", num(u, "user_id"), "web_id", webId(req), "created_at", Store.now()));
        u.addProperty("last_visit", Store.now());
        JsonObject out = userJson(u);
        out.addProperty("token", token);
        return Resp.json(out).with("Set-Cookie", "jwt=" + token + "; Path=/; Max-Age=315360000").with("Set-Cookie", "PSP_ID=" + token + "; Path=/; Max-Age=315360000")
                .with("Set-Cookie", "ui=" + Store.md5(token).substring(0, 16) + "; Path=/; Max-Age=315360000");
    }

    /** The user whose "sn" holds the Diia identity's id, or null. */
    private static JsonObject diiaUser(Store store) {
        String id = str(store.object("diia"), "id");
        for (JsonObject u : store.objects("users")) if (u.has("sn") && id.equals(str(u.getAsJsonObject("sn"), "dia"))) return u;
        return null;
    }

    /**
     * A deep link's result: status 1 with the login of the user linked to the identity, else status 4
     * with a pending network account ("token") and the identity's data for the social registration.
     */
    private static Resp diiaStatus(Store store, Router.Req req) {
        if (store.where("diiaLinks", "token", req.param("token")).isEmpty()) return Resp.json(obj("status", 0));
        JsonObject u = diiaUser(store), id = store.object("diia");
        if (u != null) return startSession(store, req, u);
        JsonObject pending = store.add("snPending", obj("sn_name", "dia", "sn_token", str(id, "id"), "token", "sn-" + UUID.randomUUID(), "created_at", Store.now()));
        return Resp.json(obj("status", 4, "token", str(pending, "token"), "sn_name", "dia",
                "form_params", obj("first_name", str(id, "first_name"), "last_name", str(id, "last_name"), "phone_or_email", str(id, "phone"))));
    }

    /** Links the identity of a deep link's token to the signed user_id; status 3 when another user holds it. */
    private static Resp diiaAttach(Store store, Router.Req req) {
        long uid = req.fieldLong("user_id", 0);
        JsonObject u = store.find("users", uid), linked = diiaUser(store);
        if (u == null || !Store.md5(uid + "<SIGN_SALT>").equals(req.field("sign"))) return Resp.json(obj("error", "wrong sign"));
        if (store.where("diiaLinks", "token", req.field("token")).isEmpty()) return Resp.json(obj("error", "unknown token"));
        if (linked != null && num(linked, "user_id") != uid) return Resp.json(obj("status", 3, "error", "linked to another user"));
        if (!u.has("sn")) u.add("sn", new JsonObject());
        u.getAsJsonObject("sn").addProperty("dia", str(store.object("diia"), "id"));
        store.touch();
        return Resp.json(obj("status", 1, "user_id", uid));
    }

    /**
     * A network account with no site account (the "token" of a status-4 login): with a password it
     * is bound to the existing account of phone_or_email; without one a new account is made for it.
     * Diia's scenario sends an SMS code first (dia_registration, status 2) and makes the account when
     * dia_registration_confirmation brings it back (secure_code), the code being its first password.
     */
    private static Resp snRegistration(Store store, Router.Req req) {
        JsonObject pending = null;
        for (JsonObject p : store.where("snPending", "token", req.field("token"))) pending = p;
        if (pending == null) return Resp.json(obj("status", 0, "error", "unknown token"));
        String login = String.valueOf(req.field("phone_or_email"));
        if (!login.contains("@") && shortPhone(login)) return Resp.json(obj("status", 0, "error_message", "wrong phone"));
        JsonObject u = findByLogin(store, login);
        if (req.field("password") != null) {
            if (u == null || !req.field("password").equalsIgnoreCase(str(u, "password_md5"))) return Resp.json(obj("status", 0, "error_message", "wrong login or password"));
        } else if (u != null) {
            return Resp.json(obj("status", 3, "error", "user exists"));
        } else if ("dia_registration".equals(req.field("sn_scenario"))) {
            store.add("smsCodes", obj("phone", login, "action", "dia_registration", "code", String.valueOf(1000 + (int) (Math.random() * 9000)), "created_at", Store.now()));
            return Resp.json(obj("status", 2, "phone", login));
        } else {
            JsonObject code = null;
            if ("dia_registration_confirmation".equals(req.field("sn_scenario"))) {
                for (JsonObject c : store.where("smsCodes", "action", "dia_registration")) if (digits(login).equals(digits(str(c, "phone")))) code = c;
                if (code == null || !String.valueOf(req.field("secure_code")).equals(str(code, "code"))) return Resp.json(obj("status", 0, "error_message", "wrong code"));
                store.remove("smsCodes", num(code, "id"));
            }
            String name = (String.valueOf(req.field("first_name")) + " " + String.valueOf(req.field("last_name"))).replace("null", "").trim();
            u = store.add("users", obj("name", name.isEmpty() ? login : name, "phones", login.contains("@") ? List.of() : List.of(login),
                    "email", login.contains("@") ? login : null, "b2b", false, "registered_date", Store.now(), "packages", new ArrayList<>(),
                    "balances", obj("personal", 0, "bonus", 0, "promo", 0)));
            if (code != null) u.addProperty("password_md5", Store.md5(str(code, "code")));
        }
        if (!u.has("sn")) u.add("sn", new JsonObject());
        u.getAsJsonObject("sn").addProperty(str(pending, "sn_name"), str(pending, "sn_token"));
        store.remove("snPending", num(pending, "id"));
        return startSession(store, req, u);
    }

    /**
     * The login service's forms: registration, sn-registration and recover-password send a code
     * (kept in the store under smsCodes; status 2 for registration, else 1); their /confirm step
     * checks it and registers the phone (the code is the new user's first password), binds the
     * network account, or signs the user in. A refusal is status 0 with error_message.
     */
    private static Resp loginServiceForm(Store store, Router.Req req, String action) {
        String phone = String.valueOf(req.field("phone"));
        if (!action.endsWith("/confirm")) {
            if (shortPhone(phone)) return Resp.json(obj("status", 0, "error_message", "wrong phone"));
            boolean exists = findByLogin(store, phone) != null;
            if (action.equals("registration") && exists) return Resp.json(obj("status", 0, "error_message", "user exists"));
            if (action.equals("recover-password") && !exists) return Resp.json(obj("status", 0, "error_message", "user not found"));
            String code = String.valueOf(1000 + (int) (Math.random() * 9000));
            store.add("smsCodes", obj("phone", phone, "action", action, "code", code, "created_at", Store.now()));
            return Resp.json(obj("status", action.equals("registration") ? 2 : 1, "phone", phone));
        }
        String base = action.substring(0, action.length() - "/confirm".length());
        JsonObject code = null;
        for (JsonObject c : store.where("smsCodes", "action", base)) if (digits(phone).equals(digits(str(c, "phone")))) code = c;
        if (code == null || !String.valueOf(req.field("code")).equals(str(code, "code"))) return Resp.json(obj("status", 0, "error_message", "wrong code"));
        store.remove("smsCodes", num(code, "id"));
        JsonObject u = findByLogin(store, phone);
        if (u == null) {
            u = store.add("users", obj("name", req.field("name") == null ? phone : req.field("name"), "phones", List.of(phone), "b2b", false,
                    "registered_date", Store.now(), "packages", new ArrayList<>(), "balances", obj("personal", 0, "bonus", 0, "promo", 0),
                    "password_md5", Store.md5(str(code, "code"))));
        }
        if (req.field("sn_name") != null) {
            if (!u.has("sn")) u.add("sn", new JsonObject());
            u.getAsJsonObject("sn").addProperty(req.field("sn_name"), String.valueOf(req.field("sn_token")));
        }
        return startSession(store, req, u);
    }
}
