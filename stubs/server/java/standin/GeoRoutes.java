// Stand-in server for the app's backend, for local runs and tests: geography and search-form data
// (states, cities, districts, metro, streets, autocompletes, the search form's fields, realty
// types and categories, titles, catalog links), all built from the stored reference lists in the
// language the request asks for, plus the newbuild geography of the dom GraphQL endpoint.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Router.Resp;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

/**
 * Serves the geography and search-form endpoints from the Store's reference lists, with most
 * handlers reading a language id through lang() and picking names with Store.name. register() puts
 * every REST handler on the Router and the newbuild-geography and catalog-link queries on the dom
 * GraphQL endpoint; the other methods are helpers those handlers call. Both the search form and
 * the adding form are built from the stored characteristics through charItem. tab() shapes
 * realty-type tabs for both the categories route and searchForm. title() and catalogSearch() turn
 * a search query into a page heading and a catalog path into a search string.
 */
final class GeoRoutes {
    // District kinds the search form names by type_id (1 district, 2 micro-district, 3 suburb, 4 village).
    private static final String[] DISTRICT_KINDS = {"village", "region", "microRegion", "suburban"};
    /**
     * A metro line's colour is picked by branch number modulo 4, so branch 5 gets index 1 and
     * branch 4 wraps to index 0.
     */
    private static final String[] LINE_COLORS = {"#9E9E9E", "#E53935", "#1E88E5", "#43A047"};

    private GeoRoutes() {
    }

    /**
     * Gives Store.lang all three spellings of the language field (lang_id, langId, lang).
     * Elsewhere, id 2 selects the Russian strings and any other id selects the Ukrainian ones.
     */
    static long lang(Router.Req req) { return Store.lang(req.field("lang_id"), req.field("langId"), req.field("lang")); }

    /** Whether the name of o (either language) contains the typed text; empty text matches all. */
    static boolean matches(JsonObject o, String text) {
        // The text is trimmed and lower-cased, so " Kyi " matches a language-2 or language-4 name
        // containing "kyi". Null text counts as empty.
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return t.isEmpty() || String.valueOf(name(o, "name", 2)).toLowerCase(Locale.ROOT).contains(t)
                || String.valueOf(name(o, "name", 4)).toLowerCase(Locale.ROOT).contains(t);
    }

    /** The typed text marked bold inside a label, as the autocompletes' "boldified" list. */
    static List<JsonObject> bold(String label, String text) {
        List<JsonObject> out = new ArrayList<>();
        // Only the first occurrence is marked, and it is found case-insensitively. Blank text, or
        // text that does not occur, gives the whole label back as one plain part.
        int i = text == null || text.isBlank() ? -1 : label.toLowerCase(Locale.ROOT).indexOf(text.trim().toLowerCase(Locale.ROOT));
        if (i < 0) {
            out.add(obj("txt", label, "isBold", false));
            return out;
        }
        // The end uses the trimmed length. Label "Kyiv, Kyiv" with text " yiv" gives i 1 and end
        // 4, so the parts are "K", bold "yiv", then ", Kyiv". An empty leading or trailing part is
        // never added.
        int end = i + text.trim().length();
        if (i > 0) out.add(obj("txt", label.substring(0, i), "isBold", false));
        out.add(obj("txt", label.substring(i, end), "isBold", true));
        if (end < label.length()) out.add(obj("txt", label.substring(end), "isBold", false));
        return out;
    }

    /** The centre of a state: its first stored city. */
    static JsonObject center(Store store, long stateId) {
        // The result depends on the Store's order of cities. A state with no city gives null, and
        // getStates then sends cityId 0.
        List<JsonObject> cities = store.where("cities", "state_id", stateId);
        return cities.isEmpty() ? null : cities.get(0);
    }

    /**
     * Parent realty types have parent_id 0, and their subtypes carry the parent's id in parent_id.
     */
    static List<JsonObject> parentTypes(Store store) { return store.where("realtyTypes", "parent_id", 0); }

    static Map<String, String> idNames(List<JsonObject> items, String idField, long lang) {
        // Entries keep the items' order. A repeated id keeps its first position but takes the
        // later name.
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject o : items) out.put(String.valueOf(num(o, idField)), name(o, "name", lang));
        return out;
    }

    static void register(Router r, Store store, GraphQL dom) {
        r.get("/v1/api/area/states", req -> Resp.json(idNames(store.objects("states"), "id", lang(req))));
        r.get("/v1/api/area/cities/{stateId}", req -> Resp.json(idNames(store.where("cities", "state_id", req.param("stateId")), "id", lang(req))));
        r.get("/v1/api/area/districts/{cityId}", req -> {
            long lang = lang(req);
            JsonObject city = store.find("cities", Store.toLong(req.param("cityId"), 0));
            // Districts are grouped by their type name in the requested language, and groups keep
            // the order of first appearance. Each group also gets an allName such as "Усі:
            // <group>", or "Все: <group>" for lang 2.
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject d : store.where("districts", "city_id", req.param("cityId"))) {
                // The type is DISTRICT_KINDS at type_id mod 4: type_id 1 gives "region", 3 gives
                // "suburban", and 4 wraps to "village".
                groups.computeIfAbsent(name(d, "type_name", lang), k -> new ArrayList<>()).add(obj("name", name(d, "name", lang),
                        "areaID", num(d, "id"), "regionHead", null, "regionGroup", null, "type", DISTRICT_KINDS[(int) num(d, "type_id") % DISTRICT_KINDS.length], "city_id", String.valueOf(num(d, "city_id"))));
            }
            List<JsonObject> items = new ArrayList<>();
            groups.forEach((g, list) -> items.add(obj("name", g, "items", list, "allName", (lang == 2 ? "Все: " : "Усі: ") + g)));
            return Resp.json(obj("districts", obj("name", name(city, "name", lang), "items", items)));
        });
        r.get("/v1/api/area/metro/{cityId}", req -> {
            long lang = lang(req);
            // Lines are keys of one JSON object, using the branch number as a string. A branch's
            // first station creates the header with its name and colour, and later stations only
            // add items.
            JsonObject out = new JsonObject();
            for (JsonObject m : store.where("metro", "city_id", req.param("cityId"))) {
                String line = String.valueOf(num(m, "branch"));
                if (!out.has(line)) out.add(line, obj("name", lineName(m, lang), "lineId", line, "lineName", lineName(m, lang),
                        "style", LINE_COLORS[(int) (num(m, "branch") % LINE_COLORS.length)], "items", new JsonArray()));
                // Each station carries both the language-2 and the language-4 name, whatever
                // language was requested.
                out.getAsJsonObject(line).getAsJsonArray("items").add(obj("station_id", num(m, "id"), "name_ru", name(m, "name", 2), "name_uk", name(m, "name", 4)));
            }
            return Resp.json(out);
        });
        // Legacy metro list: one array per line, a header object with the line's name first.
        r.get("/node/api/getMetroStations/city_id/{cityId}", req -> {
            long lang = lang(req);
            // The LinkedHashMap keeps lines in the order their first station appears, and stations
            // follow their header in store order.
            Map<Long, JsonArray> lines = new LinkedHashMap<>();
            for (JsonObject m : store.where("metro", "city_id", req.param("cityId"))) {
                JsonArray line = lines.computeIfAbsent(num(m, "branch"), b -> {
                    JsonArray a = new JsonArray();
                    a.add(obj("name", lineName(m, lang), "branch", b));
                    return a;
                });
                line.add(obj("id", num(m, "id"), "name", name(m, "name", lang), "branch", num(m, "branch")));
            }
            return Resp.json(Store.arr(lines.values()));
        });
        r.get("/v1/api/area/streetsById/{ids}", req -> {
            List<JsonObject> items = new ArrayList<>();
            // Ids may be separated by commas or colons, so "12,15:20" looks up 12, 15 and 20 in
            // that order. Ids with no stored street are skipped.
            for (String id : req.param("ids").split("[,:]")) {
                JsonObject s = store.find("streets", Store.toLong(id, -1));
                if (s != null) items.add(obj("streetId", num(s, "id"), "name", name(s, "name", lang(req))));
            }
            return Resp.json(obj("items", items));
        });
        // Regions with their centres in both languages (cached by the app for a day).
        r.get("/node/api/getStates", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : store.objects("states")) {
                // A state without a city gets cityId 0. The plain name and center fields are
                // always language 4, whatever lang asks for, with _uk and _ru variants beside
                // them.
                JsonObject c = center(store, num(s, "id"));
                out.add(obj("stateId", num(s, "id"), "cityId", c == null ? 0 : num(c, "id"), "name", name(s, "name", 4),
                        "name_uk", name(s, "name", 4), "name_ru", name(s, "name", 2), "center", name(c, "name", 4),
                        "center_uk", name(c, "name", 4), "center_ru", name(c, "name", 2),
                        "center_genitive_uk", name(c, "genitive", 4), "center_genitive_ru", name(c, "genitive", 2)));
            }
            return Resp.json(out);
        });

        // Autocompletes.
        Router.Handler cities = req -> {
            long lang = lang(req);
            String text = req.field("text");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.objects("cities")) {
                if (!matches(c, text)) continue;
                JsonObject s = store.find("states", num(c, "state_id"));
                String cityName = name(c, "name", lang), stateName = name(s, "name", lang), output = cityName + ", " + stateName;
                out.add(obj("text", cityName, "label", output, "cityName", cityName, "stateName", stateName, "output", output,
                        "autocompleteText", cityName, "type", "city", "payload", obj("stateId", num(c, "state_id"), "cityId", num(c, "id"), "areaId", null),
                        "boldified", bold("name".equals(req.field("labelName")) ? cityName : output, text)));
            }
            return Resp.json(out);
        };
        r.get("/node/api/autocompleteCities", cities);
        r.get("/node/api/autocompliteNewbuild", req -> {
            List<JsonObject> out = new ArrayList<>();
            // A missing cityId, or one of 0 or below, searches newbuilds in every city.
            long cityId = req.fieldLong("cityId", 0);
            for (JsonObject nb : store.objects("newbuilds")) {
                if ((cityId <= 0 || num(nb, "city_id") == cityId) && matches(nb, req.field("text"))) out.add(obj("name", name(nb, "name", lang(req)), "newbuildId", num(nb, "newbuild_id")));
            }
            return Resp.json(out);
        });
        r.get("/node/api/getNewbuilsByCity", req -> {
            List<JsonObject> out = new ArrayList<>();
            // Newbuilds are listed by newbuild_id rather than their store id, with no text filter.
            for (JsonObject nb : store.where("newbuilds", "city_id", req.field("cityId"))) out.add(obj("name", name(nb, "name", lang(req)), "newbuildId", num(nb, "newbuild_id")));
            return Resp.json(out);
        });
        r.get("/node/api/autocompleteLocations", req -> {
            long lang = lang(req), cityId = req.fieldLong("cityId", 0);
            String text = req.field("text");
            List<JsonObject> out = new ArrayList<>();
            // Each row is {collection, kind, id field}. Results come out in this fixed kind order,
            // and newbuilds are identified by newbuild_id rather than id.
            String[][] kinds = {{"districts", "district", "id"}, {"metro", "metro", "id"}, {"newbuilds", "newbuild", "newbuild_id"}, {"streets", "street", "id"}};
            for (String[] k : kinds) {
                for (JsonObject o : store.where(k[0], "city_id", cityId)) {
                    if (!matches(o, text)) continue;
                    String label = name(o, "name", lang);
                    long id = num(o, k[2]);
                    // Exactly one of metroId, areaId, newbuildId and streetId is set, chosen by
                    // the row's kind. stateId is looked up from the requested city for every item.
                    out.add(obj("name", label, "cityId", cityId, "stateId", num(store.find("cities", cityId), "state_id"), "kind", k[1],
                            "metroId", k[1].equals("metro") ? id : null, "areaId", k[1].equals("district") ? id : null,
                            "newbuildId", k[1].equals("newbuild") ? id : null, "streetId", k[1].equals("street") ? id : null, "boldified", bold(label, text)));
                }
            }
            return Resp.json(out);
        });
        r.get("/node/api/autocompleteStreets", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : store.where("streets", "city_id", req.field("cityId"))) {
                if (matches(s, req.field("text"))) out.add(obj("streetId", num(s, "id"), "name", name(s, "name", lang(req)), "boldified", bold(name(s, "name", lang(req)), req.field("text"))));
            }
            return Resp.json(out);
        });

        // Types and categories.
        r.get("/v1/api/search/getSearchFormTypes", req -> Resp.json(types(store, lang(req), false)));
        // Both routes share types(). The adding variant replaces the flat advert_types map with
        // operationTypes keyed by realty type.
        r.get("/v1/api/search/getAddRealtyTypes", req -> Resp.json(types(store, lang(req), true)));
        r.get("/v1/api/search/categories", req -> {
            long lang = lang(req);
            List<JsonObject> main = new ArrayList<>(), additional = new ArrayList<>();
            // Each operation gets one tab per parent realty type. Operation id 1's tabs go
            // straight into main; every other operation's tabs are nested under a non-choosable
            // group "op_<id>".
            for (JsonObject op : store.objects("advertTypes")) {
                List<JsonObject> group = new ArrayList<>();
                for (JsonObject t : parentTypes(store)) group.add(tab(store, t, op, lang));
                if (num(op, "id") == 1) main.addAll(group);
                else additional.add(obj("id", "op_" + num(op, "id"), "name", cap(name(op, "name", lang)), "group", true, "can_be_chosen", false, "items", group));
            }
            return Resp.json(obj("main", main, "additional", additional));
        });
        r.get("/node/api/getAdditionalSearchCharacteristics", req -> Resp.json(searchForm(store, req)));
        r.get("/node/api/getAdditionalAddingCharacteristics", req -> {
            // Category and operation type default to 1, and is_secondary defaults to 0, when
            // missing.
            long lang = lang(req), cat = req.fieldLong("category_id", 1), op = req.fieldLong("operation_type_id", 1);
            boolean secondary = req.fieldLong("is_secondary", 0) == 1;
            Map<String, JsonObject> out = new LinkedHashMap<>();
            // Groups keep the order in which their first characteristic appears in the store.
            for (JsonObject c : store.objects("characteristics")) {
                // A switch is a search filter, not something an advert has; each operation type has its own price.
                if (!inCategory(c, cat) || secondary != "secondary".equals(str(c, "section")) || "switch".equals(str(c, "type"))
                        || c.has("operation") && num(c, "operation") != op) continue;
                JsonObject item = charItem(c, lang);
                item.addProperty("type_on_add", "text");
                if (item.get("sufix").isJsonNull()) item.remove("sufix"); // the form shows a unit only where "sufix" is not empty
                // The save refuses an advert without a price: it is sent required, as the 1 the form compares with.
                boolean price = "price".equals(AdvertRoutes.CHAR_FIELDS.get(String.valueOf(num(c, "id"))));
                if (price) item.addProperty("required", 1);
                // The form shows the price in its price block only under the group name it compares with its "price" string.
                // Characteristics of one group are sent in one group.
                String group = price ? "price" : name(c, "group", lang);
                // A group's header takes characteristic_id and its labels from the characteristic
                // that opened the group. Later members only add items.
                out.computeIfAbsent(group, g -> obj("group_name", g, "characteristic_id", num(c, "id"), "label", name(c, "name", 2),
                        "label_uk", name(c, "name", 4), "items", new JsonArray())).getAsJsonArray("items").add(item);
                if (price) {
                    // After the price, its currency: the form picks $, € or грн (the stored rates' ids) and sends it as characteristic[242].
                    JsonObject currencies = new JsonObject();
                    // Ids 1 to 3 index Listings.CURRENCY_SIGN, so that array must reach index 3.
                    // The currency item is appended right after the price, in the same group.
                    for (int k = 1; k <= 3; k++) currencies.add(String.valueOf(k), obj("characteristic_id", k, "name", Listings.CURRENCY_SIGN[k], "name_uk", Listings.CURRENCY_SIGN[k]));
                    out.get(group).getAsJsonArray("items").add(obj("characteristic_id", 242, "children", currencies, "default_value", "$"));
                }
            }
            return Resp.json(new ArrayList<>(out.values()));
        });

        // Title of a result page and search strings of catalog links.
        r.get("/node/api/getSeoCatalogVueV2ForApp", req -> Resp.json(obj("searchH1Text", title(store, req.fields(), lang(req)))));
        dom.register("GetSearchStringFromCatalogUrl", (vars, req) -> obj("info", obj("searchString", catalogSearch(store, String.valueOf(str(vars, "url"))))));

        // Geography of newbuilds (only places that have newbuilds).
        dom.register("GetStatesNewbuild", (vars, req) -> obj("states", withNewbuilds(store, "states", "state_id", null, 0, Store.lang(vars.get("langId")))));
        dom.register("GetCitiesNewbuild", (vars, req) -> obj("cities", withNewbuilds(store, "cities", "city_id", "state_id", Store.toLong(str(vars, "stateId"), 0), Store.lang(vars.get("langId")))));
        dom.register("GetAreasNewbuild", (vars, req) -> obj("areas", withNewbuilds(store, "districts", "district_id", "city_id", Store.toLong(str(vars, "cityId"), 0), Store.lang(vars.get("langId")))));
    }

    /**
     * A place is kept only when at least one newbuild has nbField equal to the place's id. The id
     * is written under stateId, cityId and areaId alike, so one shape serves all three queries.
     */
    private static List<JsonObject> withNewbuilds(Store store, String kind, String nbField, String parentField, long parentId, long lang) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.objects(kind)) {
            if (parentField != null && num(o, parentField) != parentId) continue;
            if (store.where("newbuilds", nbField, num(o, "id")).isEmpty()) continue;
            String n = name(o, "name", lang);
            out.add(obj("stateId", num(o, "id"), "cityId", num(o, "id"), "areaId", num(o, "id"), "nominative", n, "shortName", n, "name", n));
        }
        return out;
    }

    /**
     * Branch 3 gives "Линия 3" for lang 2 and "Лінія 3" for any other lang.
     */
    private static String lineName(JsonObject m, long lang) { return (lang == 2 ? "Линия " : "Лінія ") + num(m, "branch"); }

    /**
     * Upper-cases only the first character, using the root locale. Null and empty strings come
     * back unchanged.
     */
    static String cap(String s) { return s == null || s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1); }

    /** A search tab "category_type_operation" for a parent realty type and an operation. */
    private static JsonObject tab(Store store, JsonObject parent, JsonObject op, long lang) {
        long cat = num(parent, "category"), opId = num(op, "id");
        List<JsonObject> children = store.where("realtyTypes", "parent_id", num(parent, "id"));
        // The tab's id and realtyType point at the first subtype, or at the parent itself when it
        // has none. Category 1, first subtype 5 and operation 2 give the id "1_5_2".
        long first = children.isEmpty() ? num(parent, "id") : num(children.get(0), "id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : children) {
            items.add(obj("id", cat + "_" + num(c, "id") + "_" + opId, "label", cap(name(c, "name", lang)), "name", cap(name(c, "name", lang)),
                    "slug", str(c, "slug"), "can_be_chosen", true, "refreshOnChange", true, "category", cat, "realtyType", num(c, "id"),
                    "realty_type", num(c, "id"), "operationType", opId, "operation_type", opId, "items", null));
        }
        // The label is the capitalized operation name followed by the parent's name as stored.
        String label = cap(name(op, "name", lang)) + " " + name(parent, "name", lang);
        return obj("id", cat + "_" + first + "_" + opId, "label", label, "name", label, "slug", str(parent, "slug"), "can_be_chosen", true,
                "refreshOnChange", true, "category", cat, "realtyType", first, "realty_type", first, "operationType", opId, "operation_type", opId, "items", items);
    }

    /** Categories, operation types and realty types by category as id-to-name objects. */
    private static JsonObject types(Store store, long lang, boolean adding) {
        // categories and realtyTypes are keyed by category number, so a later parent type with the
        // same category replaces the earlier one's entries.
        JsonObject categories = new JsonObject(), realtyTypes = new JsonObject(), operationTypes = new JsonObject();
        for (JsonObject p : parentTypes(store)) {
            categories.addProperty(String.valueOf(num(p, "category")), cap(name(p, "name", lang)));
            JsonObject byCat = new JsonObject();
            for (JsonObject c : store.where("realtyTypes", "parent_id", num(p, "id"))) {
                byCat.addProperty(String.valueOf(num(c, "id")), cap(name(c, "name", lang)));
                JsonObject ops = new JsonObject();
                // Every realty type gets the same full map of operation types.
                idNames(store.objects("advertTypes"), "id", lang).forEach(ops::addProperty);
                operationTypes.add(String.valueOf(num(c, "id")), ops);
            }
            realtyTypes.add(String.valueOf(num(p, "category")), byCat);
        }
        JsonObject out = obj("categories", categories, "realtyTypes", realtyTypes);
        // The adding form gets per-type operation maps; the search form gets one advert_types map.
        if (adding) out.add("operationTypes", operationTypes);
        else out.add("advert_types", Store.el(idNames(store.objects("advertTypes"), "id", lang)));
        return out;
    }

    static boolean inCategory(JsonObject c, long category) {
        // A characteristic without a categories list belongs to every category. Otherwise the
        // category must appear in that list.
        if (!c.has("categories")) return true;
        for (JsonElement e : c.getAsJsonArray("categories")) if (e.getAsLong() == category) return true;
        return false;
    }

    /** One characteristic as the search form's item, with its options as children. */
    private static JsonObject charItem(JsonObject c, long lang) {
        long id = num(c, "id");
        List<JsonObject> children = new ArrayList<>();
        // Options are numbered from 1 in stored order as their prio. Their names are read from the
        // option's ru and uk fields.
        int prio = 0;
        for (JsonElement o : c.has("options") ? c.getAsJsonArray("options") : new JsonArray()) {
            children.add(obj("name", name(o.getAsJsonObject(), "ru", 2), "name_uk", name(o.getAsJsonObject(), "uk", 4), "prio", ++prio, "characteristic_id", id, "checked", false));
        }
        // String.valueOf turns a missing type into "null", so the equals calls below cannot throw.
        // Only checkbox_range becomes a select when adding.
        String type = String.valueOf(str(c, "type"));
        // prio is the characteristic id, while group_prio and the mobile group fields reuse the
        // stored prio. field_name is the form key, such as characteristic[242].
        return obj("characteristic_id", id, "label", name(c, "name", lang), "label_uk", name(c, "name", 4), "name", name(c, "name", lang),
                "label_vue_search", name(c, "name", lang), "label_vue_search_uk", name(c, "name", 4), "group_name", name(c, "group", lang),
                "group_name_uk", name(c, "group", 4), "type_on_search", type, "type_on_add", type.equals("checkbox_range") ? "select" : "text",
                "data_type", "int", "required", false, "sufix", name(c, "suffix", lang), "prio", id, "group_prio", num(c, "prio"),
                "children", children, "field_name", "characteristic[" + id + "]", "display_label_search", 1, "display_label_add", 1,
                "empty_value", 0, "mob_group_id", num(c, "prio"), "mob_group_prio", num(c, "prio"), "mob_group_name", name(c, "group", lang),
                "max_value", c.has("max") ? num(c, "max") : null, "type", type, "fill_from", 0, "fill_to", 0, "default_value", null);
    }

    /** The search form: tabs, city, geography, main characteristics and switches; the rest as secondary groups; sorting. */
    private static JsonObject searchForm(Store store, Router.Req req) {
        // Category and operation type default to 1, and city id to 10, when the request leaves
        // them out. The newbuild search is on only when newbuilding is 1.
        long lang = lang(req), category = req.fieldLong("category", 1), op = req.fieldLong("operation_type", 1);
        boolean newbuilding = req.fieldLong("newbuilding", 0) == 1;
        JsonObject city = store.find("cities", req.fieldLong("cityId", 10));
        // The form's realty types: a tab per operation and type, the newbuild search (the form switches to it on its id), then per operation a header over the subtypes.
        List<JsonObject> tabs = new ArrayList<>(), groups = new ArrayList<>();
        for (JsonObject o : store.objects("advertTypes")) {
            List<JsonObject> subtypes = new ArrayList<>();
            for (JsonObject t : parentTypes(store)) {
                JsonObject tab = tab(store, t, o, lang);
                // Removing items leaves each tab flat, and its subtypes are collected for the
                // operation's group, which comes after all tabs.
                for (JsonElement c : tab.remove("items").getAsJsonArray()) subtypes.add(c.getAsJsonObject());
                tabs.add(tab);
            }
            groups.add(obj("id", "op_" + num(o, "id"), "label", cap(name(o, "name", lang)), "can_be_chosen", false, "items", subtypes));
        }
        // The newbuild tab is fixed to category 1, realty type 2 and operation 1 rather than read
        // from the store.
        tabs.add(obj("id", "newhomes_1", "label", lang == 2 ? "Новостройки" : "Новобудови", "can_be_chosen", true, "refreshOnChange", true,
                "category", 1, "realtyType", 2, "operationType", 1));
        tabs.addAll(groups);
        List<JsonObject> main = new ArrayList<>(), secondary = new ArrayList<>();
        // The first three main fields are always the realty type with all tabs, the city
        // preselected by its name, and the place field. For newbuild searches the place field's
        // label drops the metro and ЖК parts.
        main.add(model(15009, "select", "realty_type", lang == 2 ? "Тип недвижимости" : "Тип нерухомості", 1, null, tabs));
        main.add(model(15010, "select", "city_id", lang == 2 ? "Город" : "Місто", 2, name(city, "name", lang), null));
        main.add(model(15011, "select", "district", newbuilding ? (lang == 2 ? "Район" : "Район") : (lang == 2 ? "Район, метро, ЖК" : "Район, метро, ЖК"), 3, null, null));
        for (JsonObject c : store.objects("characteristics")) {
            // Skips characteristics of another category, adding-only ones, and, in a newbuild
            // search, those without a newbuild flag.
            if (!inCategory(c, category) || (newbuilding && !c.has("newbuild")) || c.has("adding_only")) continue;
            JsonObject item = charItem(c, lang);
            if ("switch".equals(str(c, "type"))) {
                // A switch's value is the query parameter it sets. The switch goes to main or
                // secondary according to its section.
                JsonObject sw = model(num(c, "id"), "switch", str(c, "value"), name(c, "name", lang), num(c, "prio"), null, null);
                sw.addProperty("switch_by_default", false);
                (("secondary".equals(str(c, "section"))) ? secondary : main).add(sw);
            } else if ("secondary".equals(str(c, "section"))) {
                // Each secondary characteristic is wrapped alone in its own group object that
                // carries its group name.
                secondary.add(obj("group_name", name(c, "group", lang), "group_prio", num(c, "prio"), "id", num(c, "id"), "value", null,
                        "name", name(c, "name", lang), "hint", null, "options", null, "isAdditionFilter", null,
                        "type_on_search", "characteristic_group", "type_on_add", null, "default_value", null, "items", List.of(item)));
            } else {
                JsonObject m = model(num(c, "id"), "characteristic_group", null, name(c, "name", lang), num(c, "prio"), null, null);
                m.addProperty("group_name", name(c, "group", lang));
                m.add("items", Store.arr(List.of(item)));
                main.add(m);
            }
        }
        // Search by a listing's ID and by the seller's phone: single text fields among the additional filters.
        if (!newbuilding) for (String[] f : new String[][]{{"15030", "realty_id_only", "ID объявления", "ID оголошення"}, {"15031", "with_phone", "Телефон продавца", "Телефон продавця"}}) {
            // Both filters are text fields with priority 90, marked as additional filters. They
            // are omitted from newbuild searches.
            JsonObject m = model(Long.parseLong(f[0]), "single_text_input", f[1], lang == 2 ? f[2] : f[3], 90, null, null);
            m.addProperty("isAdditionFilter", true);
            secondary.add(m);
        }
        // Each row is {value, language-4 label, language-2 label}. The default sort is the first
        // row, inspected_sort, named in the requested language.
        String[][] sorts = {{"inspected_sort", "Спочатку перевірені", "Сначала проверенные"}, {"created_at", "Від нових до старих", "От новых к старым"},
                {"p_a", "Від дешевих до дорогих", "От дешевых к дорогим"}, {"p_d", "Від дорогих до дешевих", "От дорогих к дешевым"}};
        List<JsonObject> options = new ArrayList<>();
        for (String[] s : sorts) options.add(obj("name", lang == 2 ? s[2] : s[1], "value", s[0]));
        return obj("main", main, "secondary", secondary, "searchFiltersAddition", null,
                "sorting", obj("name", lang == 2 ? "Сортировка" : "Сортування", "default_value", options.get(0).get("name"), "options", options),
                "operation_type", op);
    }

    private static JsonObject model(long id, String type, String value, String name, long prio, String selected, List<JsonObject> optionsMain) {
        // hint repeats name, and prio becomes group_prio. Beyond id, type, value and name, only
        // the preselected default and optionsMain vary between callers.
        return obj("id", id, "type_on_search", type, "type_on_add", null, "default_value", selected, "isAdditionFilter", null, "value", value,
                "name", name, "hint", name, "options", null, "optionsMain", optionsMain, "items", null, "group_name", null, "group_prio", prio,
                "is_switch_labeled", false, "switch_by_default", false, "label_style", null);
    }

    /** "Продаж квартири, Київ, Печерський, Кількість кімнат: 2, Ціна: до 100 000 $" from a search query's operation, realty type, place and filters. */
    static String title(Store store, Map<String, List<String>> q, long lang) {
        // The operation defaults to id 1, and a realty subtype is replaced by its parent. With no
        // usable realty type, the last parent type of the requested category (default 1) is used,
        // because the loop does not stop at the first match.
        JsonObject op = store.find("advertTypes", Store.toLong(first(q, "operation_type"), 1));
        JsonObject type = store.find("realtyTypes", Store.toLong(first(q, "realty_type"), 0));
        if (type != null && num(type, "parent_id") > 0) type = store.find("realtyTypes", num(type, "parent_id"));
        if (type == null) for (JsonObject t : parentTypes(store)) if (num(t, "category") == Store.toLong(first(q, "category"), 1)) type = t;
        // A city takes precedence over a state. With neither, no place is named.
        JsonObject place = store.find("cities", Store.toLong(first(q, "city_id"), 0));
        if (place == null) place = store.find("states", Store.toLong(first(q, "state_id"), 0));
        StringBuilder t = new StringBuilder(cap(name(op, "name", lang)) + " " + name(type, "name", lang) + (place == null ? "" : ", " + name(place, "name", lang)));
        // District ids come from both district_id and d_id. Each value may hold several ids joined
        // by ":", and each id found appends its name in query order.
        for (String[] p : new String[][]{{"districts", "district_id"}, {"districts", "d_id"}, {"metro", "m_id"}, {"streets", "s_id"}}) for (String ids : Listings.values(q, p[1])) for (String id : ids.split(":")) {
            JsonObject o = store.find(p[0], Store.toLong(id, 0));
            if (o != null) t.append(", ").append(name(o, "name", lang));
        }
        Map<String, double[]> ranges = new LinkedHashMap<>();
        Map<String, List<String>> exact = new LinkedHashMap<>();
        // charFilters fills the ranges and the exact values from the query, keyed by
        // characteristic id. Characteristics are then named in store order, not query order.
        Listings.charFilters(q, ranges, exact);
        for (JsonObject c : store.objects("characteristics")) {
            String id = String.valueOf(num(c, "id")), unit = c.has("suffix") ? " " + name(c, "suffix", lang) : "";
            String[] sw = String.valueOf(str(c, "value")).split("=");
            double[] r = ranges.get(id);
            // A switch's stored value has the form "param=value" and is named when the query's
            // first value for param equals it. For example, "a=1" matches when the query has a=1.
            if ("switch".equals(str(c, "type")) && sw.length == 2 && sw[1].equals(first(q, sw[0]))) t.append(", ").append(name(c, "name", lang));
            else if (exact.containsKey(id)) t.append(", ").append(name(c, "name", lang)).append(": ").append(String.join(" / ", exact.get(id))).append(unit);
            else if (r != null) t.append(", ").append(name(c, "name", lang)).append(": ").append(range(r, lang)).append(unit);
        }
        return t.toString();
    }

    /** A filter's range as a title names it: "2", "від 40", "до 100 000", "2–3". */
    private static String range(double[] r, long lang) {
        String from = Listings.group((long) r[0]), to = Listings.group((long) r[1]);
        // Equal bounds are checked first and give one number. An infinite upper bound gives "від
        // 40" ("от 40" for lang 2). An infinite lower bound gives "до" plus the upper bound in
        // both languages.
        if (r[0] == r[1]) return from;
        if (r[1] == Double.POSITIVE_INFINITY) return (lang == 2 ? "от " : "від ") + from;
        return r[0] == Double.NEGATIVE_INFINITY ? "до " + to : from + "–" + to;
    }

    static String first(Map<String, List<String>> q, String key) {
        // Returns null when the key is absent or has no values.
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A catalog link ("/uk/prodazha-kvartir/kiev/") as a search string, by the stored slugs; "" when it is not one. */
    static String catalogSearch(Store store, String url) {
        String path = url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("[?#].*$", "");
        JsonObject op = null, type = null, place = null;
        // Each segment is tested against every "operationSlug-typeSlug" pair and every city slug.
        // A later match overwrites an earlier one, and unmatched segments, such as a language
        // prefix, are ignored.
        for (String seg : path.split("/")) {
            for (JsonObject o : store.objects("advertTypes")) for (JsonObject t : parentTypes(store)) {
                if (seg.equals(str(o, "slug") + "-" + str(t, "slug"))) {
                    op = o;
                    type = t;
                }
            }
            for (JsonObject c : store.objects("cities")) if (seg.equals(str(c, "slug"))) place = c;
        }
        // Without an operation-and-type segment the result is "", even if a city slug matched.
        if (op == null) return "";
        List<JsonObject> children = store.where("realtyTypes", "parent_id", num(type, "id"));
        // realty_type is the parent's first subtype, or the parent itself, as in tab(). state_id
        // and city_id are added only when a city slug matched.
        StringBuilder s = new StringBuilder("category=" + num(type, "category") + "&realty_type=" + (children.isEmpty() ? num(type, "id") : num(children.get(0), "id"))
                + "&operation_type=" + num(op, "id"));
        if (place != null) s.append("&state_id=").append(num(place, "state_id")).append("&city_id=").append(num(place, "id"));
        return s.toString();
    }
}
