// Stand-in server for the app's backend, for local runs and tests: the notepad (saved listings,
// newbuilds and newbuild plans of a user, or of a device's web id before login) and saved-search
// subscriptions, whose calls are signed with the MD5 of user id + web id + action.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static standin.Listings.group;
import static standin.Router.Resp;
import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class NotepadRoutes {
    private static final List<String> TYPES = List.of("realty", "newbuild", "newbuildPlan");
    private static final int MAX_SUBSCRIPTIONS = 10;

    private NotepadRoutes() {
    }

    /** A logged-in user sees the entries saved under their id; a guest those of the device's web id. */
    static boolean owns(JsonObject e, long userId, String webId) {
        return userId > 0 ? num(e, "user_id") == userId : num(e, "user_id") == 0 && webId.equals(str(e, "web_id"));
    }

    static List<JsonObject> entries(Store store, Router.Req req) {
        long uid = AuthRoutes.userId(store, req);
        String web = AuthRoutes.webId(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.objects("notepad")) if (owns(e, uid, web)) out.add(e);
        out.sort(Comparator.comparing((JsonObject e) -> String.valueOf(str(e, "created_at"))).thenComparingLong(e -> num(e, "id")).reversed());
        return out;
    }

    /** The type and id a form names: realty_id/realtyId, newbuildId, or planId (+ sectionId). */
    static Object[] target(Router.Req req) {
        long realty = Math.max(req.fieldLong("realty_id", 0), req.fieldLong("realtyId", 0));
        if (realty > 0) return new Object[]{"realty", realty};
        if (req.fieldLong("planId", 0) > 0) return new Object[]{"newbuildPlan", req.fieldLong("planId", 0)};
        if (req.fieldLong("newbuildId", 0) > 0) return new Object[]{"newbuild", req.fieldLong("newbuildId", 0)};
        return null;
    }

    static boolean exists(Store store, String type, long id) {
        return switch (type) {
            case "realty" -> store.find("listings", id) != null;
            case "newbuild" -> store.find("newbuilds", id) != null;
            default -> NewbuildRoutes.findPlan(store, id) != null;
        };
    }

    /** A notepad row as the notepad list reads it: property_type 1 listing, 2 newbuild, 3 plan. */
    static JsonObject item(Store store, Listings listings, JsonObject e, long lang) {
        long id = num(e, "item_id");
        double uah = NewbuildRoutes.uah(store);
        switch (String.valueOf(str(e, "type"))) {
            case "realty" -> {
                JsonObject l = store.find("listings", id);
                if (l == null) return null;
                JsonObject v = listings.view(l, lang);
                List<JsonObject> photos = new ArrayList<>();
                for (Map.Entry<String, JsonElement> p : v.getAsJsonObject("photos").entrySet()) photos.add(p.getValue().getAsJsonObject());
                JsonObject prices = ListingRoutes.prices(store, listings, l);
                v.add("photos", Store.arr(photos));
                v.add("priceArr", obj("priceArr", obj("1", prices.get("USD"), "2", prices.get("EUR"), "3", prices.get("UAH")),
                        "priceArrText", obj("total", group(num(l, "price")) + " " + str(v, "currency_type"), "item", group(num(v, "price_item")), "showPriceItem", true),
                        "priceObj", obj("priceUSD", prices.get("USD"), "priceEUR", prices.get("EUR"), "priceUAH", prices.get("UAH"))));
                v.addProperty("property_type", 1);
                v.addProperty("publishing_date_ts", Store.epoch(str(l, "publishing_date")));
                v.addProperty("created_at_ts", Store.epoch(str(l, "created_at")));
                v.addProperty("quality", ListingRoutes.quality(l));
                v.addProperty("currency_type_id", Store.toLong(str(l, "currency"), 1));
                return v;
            }
            case "newbuild" -> {
                JsonObject nb = store.find("newbuilds", id);
                if (nb == null) return null;
                JsonObject n = NewbuildRoutes.newbuild(store, nb, lang, new JsonObject(), false);
                List<String> photos = new ArrayList<>();
                List<JsonObject> gallery = new ArrayList<>();
                n.getAsJsonArray("photos").forEach(p -> {
                    photos.add(str(p.getAsJsonObject(), "img"));
                    gallery.add(obj("photoId", Store.toLong(str(p.getAsJsonObject(), "photoId"), 0), "img_620x460", str(p.getAsJsonObject(), "img")));
                });
                List<JsonObject> rooms = new ArrayList<>();
                n.getAsJsonArray("plansCountsTabs").get(0).getAsJsonObject().getAsJsonArray("plansCounts").forEach(c ->
                        rooms.add(obj("roomCount", str(c.getAsJsonObject(), "key"), "fullAreaPrice", Math.round(dbl(c.getAsJsonObject(), "areaPrice") * dbl(c.getAsJsonObject(), "areaMin")))));
                JsonObject metro = store.find("metro", num(nb, "metro_id"));
                return obj("property_type", 2, "newbuildId", id, "name", str(n, "name"), "img", str(n, "img"), "img_620x460", str(n, "img"), "price", num(n, "price"),
                        "priceFormated", str(n, "priceFormated"), "priceUSD", str(n, "priceUSD"), "areaMin", dbl(n, "areaMin"), "areaMax", (double) num(n, "planAreaMax"),
                        "planTypeName", null, "street", str(n, "street"), "city", str(n.getAsJsonObject("city"), "nominative"), "cityId", num(nb, "city_id"),
                        "stateId", num(nb, "state_id"), "district", str(n.getAsJsonObject("area"), "name"), "metro", name(metro, "name", lang),
                        "duration", num(nb, "metro_minutes"), "mode", 1, "sold", "100%".equals(str(n, "sold")) ? "100%" : null, "release", n.get("release"),
                        "logoCircle", str(n.getAsJsonObject("developerFinal"), "logoCircle"), "constructionEnd", str(nb, "construction_end"), "catalogLabels", List.of(),
                        "photos", photos, "galleryImages", gallery, "ownerData", null, "realtorVerified", false, "chatSecure", str(n, "chatSecureKey"), "callPrice", 0,
                        "developerId", num(nb, "developer_id"), "estateType", num(nb, "estate_type"), "commercial", num(nb, "commercial"),
                        "buildReady", num(n, "notReadySectionsCount") == 0, "roomsCounts", rooms);
            }
            default -> {
                JsonObject[] t = NewbuildRoutes.findPlan(store, id);
                if (t == null) return null;
                JsonObject nb = t[0], p = t[2];
                long full = NewbuildRoutes.fullPrice(p);
                List<String> photos = new ArrayList<>();
                p.getAsJsonArray("photos").forEach(ph -> photos.add(NewbuildRoutes.img(num(nb, "newbuild_id"), ph.getAsString())));
                return obj("property_type", 3, "planId", id, "planUrl", "/newbuilds/" + num(nb, "newbuild_id") + "/plans/" + id + "/", "sectionId", num(t[1], "section_id"),
                        "cityId", num(nb, "city_id"), "stateId", num(nb, "state_id"), "roomCount", num(p, "rooms"), "areaMin", dbl(p, "area"),
                        "areaPrice", Math.round(dbl(p, "price_m2")), "areaPriceUsd", Math.round(dbl(p, "price_m2") / uah), "fullAreaPrice", full,
                        "fullAreaPriceUsd", Math.round(full / uah), "name", name(nb, "name", lang), "newbuildId", num(nb, "newbuild_id"),
                        "street", name(store.find("streets", num(nb, "street_id")), "name", lang), "district", name(store.find("districts", num(nb, "district_id")), "name", lang),
                        "city", name(store.find("cities", num(nb, "city_id")), "name", lang), "metro", name(store.find("metro", num(nb, "metro_id")), "name", lang),
                        "img_plan_620x460", photos.isEmpty() ? null : photos.get(0), "photos", photos, "ownerData", null, "callPrice", 0,
                        "sold", num(p, "sold") == 1 ? "100%" : null, "buildReady", NewbuildRoutes.ready(str(t[1], "construction_end")),
                        "developerId", num(nb, "developer_id"), "estateType", num(nb, "estate_type"), "commercial", num(nb, "commercial"));
            }
        }
    }

    // ---- subscriptions ----------------------------------------------------------------------------

    /** The (user id, web id) whose MD5 with the action gives the hash, among known users and web ids; null if none. */
    static Object[] signer(Store store, Router.Req req, String action) {
        String hash = String.valueOf(req.field("hash"));
        Set<Long> users = new LinkedHashSet<>(List.of(Store.toLong(req.agent("user_id"), 0), 0L));
        store.objects("users").forEach(u -> users.add(num(u, "user_id")));
        Set<String> webs = new LinkedHashSet<>();
        webs.add(AuthRoutes.webId(req));
        for (String kind : new String[]{"webClients", "subscriptions", "notepad", "sessions"}) {
            for (JsonObject o : store.objects(kind)) if (str(o, "web_id") != null) webs.add(str(o, "web_id"));
        }
        for (long u : users) for (String w : webs) if (Store.md5(u + w + action).equals(hash)) return new Object[]{u, w};
        return null;
    }

    /** The search string as a sorted key set without paging and sorting, so equal searches compare equal. */
    static String normalized(String query) {
        Map<String, List<String>> q = new TreeMap<>(Router.parseForm(String.valueOf(query).replaceFirst("^.*\\?", "").replaceFirst("^&", "")));
        for (String k : List.of("limit", "page", "sort", "from_realty_id", "lang_id")) q.remove(k);
        return q.toString();
    }

    static List<JsonObject> subscriptions(Store store, Object[] who) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.objects("subscriptions")) if (owns(s, (Long) who[0], (String) who[1])) out.add(s);
        return out;
    }

    static JsonObject findSubscription(Store store, Object[] who, String query) {
        for (JsonObject s : subscriptions(store, who)) if (normalized(str(s, "search_str")).equals(normalized(query))) return s;
        return null;
    }

    static Resp forbidden() { return Resp.json(403, obj("status", "error", "message", "wrong hash")); }

    static void register(Router r, Store store, Listings listings) {
        r.get("/v1/api/favorites", req -> {
            long lang = Store.lang(req.field("langId")), page = Math.max(1, req.fieldLong("page", 1)), limit = Math.max(1, req.fieldLong("limit", 20));
            List<JsonObject> mine = entries(store, req), items = new ArrayList<>();
            for (int i = (int) ((page - 1) * limit); i < mine.size() && items.size() < limit; i++) {
                JsonObject it = item(store, listings, mine.get(i), lang);
                if (it != null) items.add(it);
            }
            return Resp.json(obj("realties", items, "count", mine.size()));
        });
        r.get("/v1/api/favorites/count", req -> Resp.json(obj("count", entries(store, req).size())));
        r.post("/v1/api/favorites", req -> {
            Object[] t = target(req);
            if (t == null || !exists(store, (String) t[0], (Long) t[1])) return Resp.json(obj("status", false, "message", "not found"));
            for (JsonObject e : entries(store, req)) if (t[0].equals(str(e, "type")) && num(e, "item_id") == (Long) t[1]) return Resp.json(obj("status", true, "id", num(e, "id")));
            JsonObject e = store.add("notepad", obj("user_id", AuthRoutes.userId(store, req), "web_id", AuthRoutes.webId(req), "type", t[0], "item_id", t[1],
                    "section_id", req.fieldLong("sectionId", 0), "created_at", Store.now()));
            return Resp.json(obj("status", true, "id", num(e, "id")));
        });
        r.post("/v1/api/favorites/deleteByParams", req -> {
            Object[] t = target(req);
            boolean removed = false;
            if (t != null) for (JsonObject e : entries(store, req)) {
                if (t[0].equals(str(e, "type")) && num(e, "item_id") == (Long) t[1]) removed |= store.remove("notepad", num(e, "id"));
            }
            return Resp.json(obj("status", removed));
        });
        r.get("/v1/api/favorites/onNotepad/{id}", req -> {
            String type = req.field("type") == null ? "realty" : req.field("type");
            long id = Store.toLong(req.param("id"), -1);
            return Resp.json(obj("status", entries(store, req).stream().anyMatch(e -> type.equals(str(e, "type")) && num(e, "item_id") == id)));
        });
        r.post("/v1/api/favorites/onNotepadList", req -> {
            JsonObject body = req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
            String type = TYPES.contains(str(body, "type")) ? str(body, "type") : "realty";
            Set<Long> saved = new LinkedHashSet<>();
            for (JsonObject e : entries(store, req)) if (type.equals(str(e, "type"))) saved.add(num(e, "item_id"));
            List<Long> ids = new ArrayList<>();
            if (body.has("ids")) body.getAsJsonArray("ids").forEach(x -> {
                if (saved.contains(x.getAsLong())) ids.add(x.getAsLong());
            });
            return Resp.json(obj("ids", ids));
        });
        // After login the device's guest entries pass to the user.
        r.get("/v1/api/favorites/mergeGuest", req -> {
            long uid = req.fieldLong("user_id", AuthRoutes.userId(store, req));
            String web = req.field("web_id") == null ? AuthRoutes.webId(req) : req.field("web_id");
            int moved = 0;
            for (JsonObject e : store.objects("notepad")) if (owns(e, 0, web) && uid > 0) {
                e.addProperty("user_id", uid);
                moved++;
            }
            store.touch();
            return Resp.json(obj("status", "ok", "merged", moved));
        });

        r.get("/v1/api/user/userSubscribesMobile", req -> {
            Object[] who = signer(store, req, "get user subscribes");
            if (who == null) return forbidden();
            long lang = Store.lang(req.field("lang_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : subscriptions(store, who)) {
                Map<String, List<String>> q = Router.parseForm(String.valueOf(str(s, "search_str")));
                Map<String, List<String>> fresh = new java.util.HashMap<>(q);
                fresh.put("from_realty_id", List.of(String.valueOf(num(s, "last_realty_id") + 1)));
                JsonObject city = store.find("cities", Store.toLong(GeoRoutes.first(q, "city_id"), 0)), state = store.find("states", Store.toLong(GeoRoutes.first(q, "state_id"), 0));
                out.add(obj("_id", String.valueOf(num(s, "id")), "search_str", str(s, "search_str"), "user_id", num(s, "user_id"), "web_user_id", str(s, "web_id"),
                        "title", GeoRoutes.title(store, q, lang), "new_realties_count", num(s, "last_realty_id") > 0 ? listings.search(fresh).size() : 0,
                        "params", obj("realty_type", GeoRoutes.first(q, "realty_type"), "state_id", GeoRoutes.first(q, "state_id"), "city_id", GeoRoutes.first(q, "city_id"),
                                "category", GeoRoutes.first(q, "category"), "operation_type", GeoRoutes.first(q, "operation_type"), "from_realty_id", num(s, "last_realty_id")),
                        "city_name", name(city, "name", lang), "state_name", name(state, "name", lang),
                        "advert_type_name", GeoRoutes.cap(name(store.find("advertTypes", Store.toLong(GeoRoutes.first(q, "operation_type"), 1)), "name", lang))));
            }
            return Resp.json(obj("status", "ok", "data", obj("subscribesCount", out.size(), "subscribes", out)));
        });
        r.post("/v1/api/user/userCreateSubscribesMobile", req -> {
            Object[] who = signer(store, req, "create user subscribe");
            if (who == null) return forbidden();
            String query = String.valueOf(req.field("query"));
            if (findSubscription(store, who, query) != null) return Resp.json(obj("status", 2, "msg", "subscribe already exists"));
            if (subscriptions(store, who).size() >= MAX_SUBSCRIPTIONS) return Resp.json(obj("status", 2, "msg", "user has more than 10 subscribes"));
            long last = Math.max(req.fieldLong("lat_realty_id", 0), req.fieldLong("last_realty_id", 0));
            if (last == 0) last = num(listings.searchAnswer(Router.parseForm(query.replaceFirst("^&", ""))), "max_realty_id");
            JsonObject s = store.add("subscriptions", obj("user_id", who[0], "web_id", who[1], "search_str", query.replaceFirst("^&", ""), "time", req.field("time"),
                    "last_realty_id", last, "created_at", Store.now()));
            return Resp.json(obj("status", 1, "msg", "ok", "subscribe_id", String.valueOf(num(s, "id"))));
        });
        r.post("/v1/api/user/userSubscribeAvailabilityMobile", req -> {
            Object[] who = signer(store, req, "check user subscribe");
            if (who == null) return forbidden();
            return Resp.json(obj("status", "ok", "subscribeExist", findSubscription(store, who, String.valueOf(req.field("query"))) != null));
        });
        r.get("/v1/api/user/userUnsubscribeMobile", req -> {
            Object[] who = signer(store, req, "remove user subscribe");
            if (who == null) return forbidden();
            long id = req.fieldLong("subscribe_id", -1);
            boolean mine = subscriptions(store, who).stream().anyMatch(s -> num(s, "id") == id);
            return Resp.json(mine && store.remove("subscriptions", id) ? obj("status", "ok") : obj("status", "error", "message", "subscription not found"));
        });
        r.get("/v1/api/user/userUpdateSubscribeMobile", req -> {
            Object[] who = signer(store, req, "update user subscribe");
            if (who == null) return forbidden();
            long id = req.fieldLong("subscribe_id", -1);
            for (JsonObject s : subscriptions(store, who)) if (num(s, "id") == id) {
                s.addProperty("last_realty_id", Math.max(num(s, "last_realty_id"), req.fieldLong("from_realty_id", 0)));
                store.touch();
                return Resp.json(obj("status", "ok"));
            }
            return Resp.json(obj("status", "error", "message", "subscription not found"));
        });
        r.get("/v1/api/user/userSynchronizeSubscribesMobile", req -> {
            Object[] who = signer(store, req, "synchronize user subscribes");
            if (who == null) return forbidden();
            int moved = 0;
            if ((Long) who[0] > 0) for (JsonObject s : store.objects("subscriptions")) if (owns(s, 0, (String) who[1])) {
                s.addProperty("user_id", (Long) who[0]);
                moved++;
            }
            store.touch();
            return Resp.json(obj("status", "ok", "merged", moved));
        });
    }
}
