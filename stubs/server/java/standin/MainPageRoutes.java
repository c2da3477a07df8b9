// Stand-in server for the app's backend, for local runs and tests: the routes of the main page
// (recommendation feed, listing view, search counts, map geolocation, newbuild plan for the feed).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Router.Resp;
import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;

final class MainPageRoutes {
    private MainPageRoutes() {
    }

    static void register(Router r, Store store, Listings listings, GraphQL dom) {
        r.get("/node/searchEngine/v2/view/realty/{id}", req -> {
            JsonObject l = store.find("listings", Store.toLong(req.param("id"), -1));
            if (l == null) return Resp.error(404, "realty not found");
            return Resp.json(listings.view(l, req.qLong("lang_id", 4)));
        });
        // Search: ids of one page, the count and the highest id, for every shape of this URL.
        r.get("/node/searchEngine/v2", req -> Resp.json(listings.searchAnswer(req.query)));
        r.get("/node/searchEngine/v2/**", req -> {
            String rest = req.param("**");
            if (!rest.contains("=")) return null;
            Map<String, List<String>> q = Router.parseForm(rest.replaceFirst("^[?&]", ""));
            q.putAll(req.query);
            return Resp.json(listings.searchAnswer(q));
        });

        r.get("/node/api/getGeolocationByStateId", req -> {
            long stateId = req.qLong("state_id", 0);
            JsonObject place = store.find("cities", req.qLong("city_id", 0));
            if (place == null || num(place, "state_id") != stateId) place = store.find("states", stateId);
            JsonObject o = new JsonObject();
            if (place == null) {
                o.add("geolocation", JsonNull.INSTANCE);
            } else {
                JsonObject g = new JsonObject();
                g.addProperty("geo_X", dbl(place, "lng"));
                g.addProperty("geo_Y", dbl(place, "lat"));
                o.add("geolocation", g);
            }
            o.addProperty("stateId", stateId);
            return Resp.json(o);
        });

        // Recommendation feed: <leleka_url><webId>/<viewed "type:id", 5 a listing>?outType=manualJson[&stateId=..]<leleka_options>
        r.get("/recommendations/**", req -> {
            String[] parts = req.param("**").split("/", -1);
            Set<Long> viewed = new LinkedHashSet<>();
            if (parts.length > 1) for (String id : parts[1].split(",")) if (id.startsWith("5:")) viewed.add(Store.toLong(id.substring(2), -1));
            JsonArray feed = listings.feed(viewed, req.qLong("stateId", 0), (int) req.qLong("limit", 60));
            JsonObject o = new JsonObject();
            o.add("feed", feed);
            o.addProperty("version", String.valueOf(store.revision()));
            return Resp.json(o);
        });

        dom.register("GetNewbuildForLeleka", (vars, req) -> {
            JsonObject data = new JsonObject();
            long planId = Store.toLong(Store.str(vars, "planId"), -1), lang = Store.toLong(Store.str(vars, "langId"), 4);
            data.add("plan", JsonNull.INSTANCE);
            for (JsonElement e : store.list("newbuilds")) {
                JsonObject nb = e.getAsJsonObject();
                for (JsonElement s : nb.has("sections") ? nb.getAsJsonArray("sections") : new JsonArray()) {
                    for (JsonElement p : s.getAsJsonObject().getAsJsonArray("plans")) {
                        if (num(p.getAsJsonObject(), "plan_id") == planId) {
                            data.add("plan", plan(store, nb, s.getAsJsonObject(), p.getAsJsonObject(), lang, vars));
                        }
                    }
                }
            }
            return data;
        });
    }

    /** A newbuild plan as the dom GraphQL schema names its fields. */
    static JsonObject plan(Store store, JsonObject nb, JsonObject section, JsonObject p, long lang, JsonObject vars) {
        JsonObject o = new JsonObject();
        long nbId = num(nb, "newbuild_id"), planId = num(p, "plan_id");
        double area = dbl(p, "area"), m2 = dbl(p, "price_m2"), uah = dbl(store.object("rates"), "3");
        o.addProperty("sold", num(p, "sold"));
        o.addProperty("planId", String.valueOf(planId));
        o.addProperty("planUrl", "/newbuilds/" + nbId + "/plans/" + planId + "/");
        o.addProperty("sectionId", num(section, "section_id"));
        o.addProperty("roomCount", num(p, "rooms"));
        o.addProperty("areaMin", area);
        o.addProperty("areaPrice", Math.round(m2));
        o.addProperty("areaPriceUsd", uah > 0 ? Math.round(m2 / uah) : 0);
        o.addProperty("fullAreaPrice", Math.round(m2 * area));
        o.addProperty("fullAreaPriceUsd", uah > 0 ? Math.round(m2 * area / uah) : 0);
        o.addProperty("inNotepad", inNotepad(store, vars, "newbuildPlan", planId));
        JsonArray photos = new JsonArray();
        for (JsonElement id : p.has("photos") ? p.getAsJsonArray("photos") : new JsonArray()) {
            JsonObject ph = new JsonObject();
            ph.addProperty("photoId", id.getAsString());
            photos.add(ph);
        }
        o.add("photos", photos);
        o.add("newbuild", newbuild(store, nb, lang));
        return o;
    }

    static JsonObject newbuild(Store store, JsonObject nb, long lang) {
        JsonObject n = new JsonObject();
        long id = num(nb, "newbuild_id");
        n.addProperty("newbuildId", String.valueOf(id));
        n.addProperty("name", name(nb, "name", lang));
        n.addProperty("newbuildUrl", "/newbuilds/" + id + "/");
        n.addProperty("street", name(store.find("streets", num(nb, "street_id")), "name", lang));
        JsonObject city = new JsonObject();
        city.addProperty("nominative", name(store.find("cities", num(nb, "city_id")), "name", lang));
        n.add("city", city);
        JsonObject area = new JsonObject();
        area.addProperty("name", name(store.find("districts", num(nb, "district_id")), "name", lang));
        n.add("area", area);
        JsonArray adv = new JsonArray();
        for (JsonElement a : nb.has("advantages") ? nb.getAsJsonArray("advantages") : new JsonArray()) {
            JsonObject item = new JsonObject();
            item.addProperty("advantage", name(a.getAsJsonObject(), lang == 4 ? "uk" : "ru", lang));
            adv.add(item);
        }
        n.add("advantageItems", adv);
        JsonObject dev = new JsonObject();
        dev.addProperty("developerId", String.valueOf(num(nb, "developer_id")));
        n.add("developerFinal", dev);
        n.addProperty("cityId", num(nb, "city_id"));
        n.addProperty("stateId", num(nb, "state_id"));
        n.addProperty("constructionEnd", Store.str(nb, "construction_end"));
        n.addProperty("estateType", num(nb, "estate_type"));
        n.addProperty("commercial", num(nb, "commercial"));
        return n;
    }

    /** Whether the user (userId) or the device (webIdString) keeps the item in its notepad. */
    static boolean inNotepad(Store store, JsonObject vars, String type, long id) {
        String user = Store.str(vars, "userId"), web = Store.str(vars, "webIdString");
        for (JsonElement e : store.list("notepad")) {
            JsonObject n = e.getAsJsonObject();
            boolean owner = (user != null && !user.equals("0") && user.equals(Store.str(n, "user_id")))
                    || (web != null && web.equals(Store.str(n, "web_id")));
            if (owner && type.equals(Store.str(n, "type")) && num(n, "item_id") == id) return true;
        }
        return false;
    }
}
