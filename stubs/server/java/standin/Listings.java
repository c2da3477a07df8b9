// Stand-in server for the app's backend, for local runs and tests: secondary-realty listings. It
// filters, sorts and pages the stored listings by the search query the app sends, builds the
// listing view the app parses (joined with geography, types, the seller and the language), and
// computes the recommendation feed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.str;

public final class Listings {
    static final String[] CURRENCY_SIGN = {"", "$", "€", "грн"};
    private static final Pattern CHAR_PARAM = Pattern.compile("characteristic\\[(\\d+)](?:\\[(from|to)])?");
    private static final Pattern CH_ITEM = Pattern.compile("(\\d+)_(?:([ft])_)?(.*)");

    private final Store store;

    public Listings(Store store) { this.store = store; }

    /** A listing that is neither deleted, sold nor a draft. */
    public static boolean active(JsonObject l) {
        String del = str(l, "is_delete"), sold = str(l, "sale_date");
        return (del == null || del.equals("0") || del.isEmpty()) && (sold == null || sold.isEmpty()) && num(l, "draft") == 0;
    }

    public JsonObject realtyType(JsonObject l) { return store.find("realtyTypes", num(l, "realty_type_id")); }

    /** Price in US dollars, through the stored rates (units of each currency per dollar). */
    public double priceUsd(JsonObject l) {
        double rate = dbl(store.object("rates"), str(l, "currency") == null ? "1" : str(l, "currency"));
        return rate > 0 ? dbl(l, "price") / rate : dbl(l, "price");
    }

    /** Characteristic values the search filters by: 209 rooms, 215 total area, 227 floor, 228 floors, 234 price in USD (also under the price of the listing's operation type, which the add form reads), plus any stored "ch". */
    public JsonObject characteristics(JsonObject l) {
        JsonObject c = new JsonObject();
        c.addProperty("209", num(l, "rooms"));
        c.addProperty("215", dbl(l, "total"));
        c.addProperty("227", num(l, "floor"));
        c.addProperty("228", num(l, "floors"));
        c.addProperty("234", Math.round(priceUsd(l)));
        for (JsonObject p : store.where("characteristics", "operation", num(l, "advert_type_id"))) c.addProperty(String.valueOf(num(p, "id")), Math.round(priceUsd(l)));
        if (l.has("ch") && l.get("ch").isJsonObject()) for (Map.Entry<String, JsonElement> e : l.getAsJsonObject("ch").entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    // ---- search ----------------------------------------------------------------------------------

    /** Active listings that pass every filter of the query, in the order the query asks for. */
    public List<JsonObject> search(Map<String, List<String>> q) {
        List<JsonObject> out = new ArrayList<>();
        Map<String, double[]> ranges = new LinkedHashMap<>();
        Map<String, List<String>> exact = new LinkedHashMap<>();
        charFilters(q, ranges, exact);
        for (JsonElement e : store.list("listings")) {
            JsonObject l = e.getAsJsonObject();
            if (active(l) && matches(l, q, ranges, exact)) out.add(l);
        }
        out.sort(order(q));
        return out;
    }

    /** The query's characteristic filters (characteristic[id][from|to] and ch=id_f_value,...): ranges (from, to) and exact values by id. */
    static void charFilters(Map<String, List<String>> q, Map<String, double[]> ranges, Map<String, List<String>> exact) {
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            Matcher m = CHAR_PARAM.matcher(e.getKey());
            if (m.matches()) for (String v : e.getValue()) addChar(ranges, exact, m.group(1), m.group(2) == null ? null : m.group(2).substring(0, 1), v);
        }
        for (String ch : values(q, "ch")) {
            for (String item : ch.split(",")) {
                Matcher m = CH_ITEM.matcher(item.trim());
                if (m.matches()) addChar(ranges, exact, m.group(1), m.group(2), m.group(3));
            }
        }
    }

    private static void addChar(Map<String, double[]> ranges, Map<String, List<String>> exact, String id, String bound, String value) {
        if (value == null || value.isEmpty()) return;
        if (bound == null) {
            exact.computeIfAbsent(id, k -> new ArrayList<>()).add(value);
            return;
        }
        double[] r = ranges.computeIfAbsent(id, k -> new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY});
        double v = Store.toLong(value.replace(" ", ""), 0);
        if (bound.equals("f")) r[0] = v;
        else r[1] = v;
    }

    private boolean matches(JsonObject l, Map<String, List<String>> q, Map<String, double[]> ranges, Map<String, List<String>> exact) {
        JsonObject type = realtyType(l);
        if (!idIn(values(q, "category"), type == null ? -1 : num(type, "category"))) return false;
        List<String> rt = values(q, "realty_type");
        if (!idIn(rt, num(l, "realty_type_id")) && !idIn(rt, type == null ? -1 : num(type, "parent_id"))) return false;
        if (!idIn(values(q, values(q, "operation_type").isEmpty() ? "operation" : "operation_type"), num(l, "advert_type_id"))) return false;
        if (!idIn(values(q, "state_id"), num(l, "state_id"))) return false;
        if (!idIn(values(q, "city_id"), num(l, "city_id"))) return false;
        List<String> districts = new ArrayList<>(values(q, "district_id"));
        for (String d : values(q, "d_id")) districts.addAll(List.of(d.split(":")));
        if (!idIn(districts, num(l, "district_id"))) return false;
        if (!idIn(List.of(String.join(":", values(q, "m_id")).split(":")), num(l, "metro_id"))) return false;
        if (!idIn(List.of(String.join(":", values(q, "s_id")).split(":")), num(l, "street_id"))) return false;
        if (!idIn(values(q, "user_id"), num(l, "user_id"))) return false;
        if (!idIn(values(q, "n_id"), num(l, "newbuild_id"))) return false;
        if ("1".equals(first(q, "inspected")) && num(l, "inspected") != 1) return false;
        if (!sellerHasPhone(l, String.valueOf(first(q, "with_phone")).replaceAll("\\D", ""))) return false;
        if (num(l, "realty_id") < Store.toLong(first(q, "from_realty_id"), 0)) return false;
        JsonObject c = characteristics(l);
        for (Map.Entry<String, double[]> r : ranges.entrySet()) {
            if (!c.has(r.getKey())) continue;
            double v = c.get(r.getKey()).getAsDouble();
            if (v < r.getValue()[0] || v > r.getValue()[1]) return false;
        }
        for (Map.Entry<String, List<String>> x : exact.entrySet()) {
            if (c.has(x.getKey()) && !x.getValue().contains(c.get(x.getKey()).getAsString())) return false;
        }
        return true;
    }

    /** True when no phone is asked for, or one of the seller's phones ends with its digits ("(093) 123 45 67" is +380931234567). */
    private boolean sellerHasPhone(JsonObject l, String digits) {
        return digits.isEmpty() || AuthRoutes.phones(store.find("users", num(l, "user_id"))).stream().anyMatch(p -> p.replaceAll("\\D", "").endsWith(digits));
    }

    /** True when the filter is absent, is "0"/empty (meaning any), or lists the value. */
    private static boolean idIn(List<String> filter, long value) {
        boolean any = true;
        for (String f : filter) {
            if (f.isEmpty() || f.equals("0")) continue;
            any = false;
            if (Store.toLong(f, Long.MIN_VALUE) == value) return true;
        }
        return any;
    }

    /** Values of "name", "name[0]", "name[1]", ... */
    static List<String> values(Map<String, List<String>> q, String name) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            String k = e.getKey();
            if (k.equals(name) || (k.startsWith(name + "[") && k.indexOf(']') == k.length() - 1)) out.addAll(e.getValue());
        }
        return out;
    }

    private static String first(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private Comparator<JsonObject> order(Map<String, List<String>> q) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject l) -> String.valueOf(str(l, "publishing_date"))).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject l) -> num(l, "realty_id")).reversed());
        Comparator<JsonObject> byId = Comparator.comparingLong((JsonObject l) -> num(l, "realty_id")).reversed();
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(this::priceUsd);
        String sort = first(q, "sort");
        if ("p_a".equals(sort)) return byPrice.thenComparing(byId);
        if ("p_d".equals(sort)) return byPrice.reversed().thenComparing(byId);
        if ("desc".equals(first(q, "sort_by_realty_id"))) return byId;
        if ("desc".equals(first(q, "sort_by_date"))) return newest;
        if ("inspected_sort".equals(sort)) return Comparator.comparingLong((JsonObject l) -> -num(l, "inspected")).thenComparing(newest);
        return newest;
    }

    /** The search-engine answer: ids of the requested page (page counts from 0; every id for limit 0), the total count and the highest id. */
    public JsonObject searchAnswer(Map<String, List<String>> q) {
        List<JsonObject> found = search(q);
        long limit = Math.max(0, Store.toLong(first(q, "limit"), 20)), page = Math.max(0, Store.toLong(first(q, "page"), 0));
        JsonArray items = new JsonArray();
        long max = 0;
        for (int i = 0; i < found.size(); i++) {
            long id = num(found.get(i), "realty_id");
            max = Math.max(max, id);
            if (limit == 0 || i >= page * limit && i < (page + 1) * limit) items.add(id);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("count", found.size());
        out.addProperty("max_realty_id", max);
        return out;
    }

    // ---- the listing view ------------------------------------------------------------------------

    /** The listing as the app's listing model reads it, names in the language of langId (4 = uk, else ru). */
    public JsonObject view(JsonObject l, long lang) {
        JsonObject v = new JsonObject();
        long id = num(l, "realty_id"), rooms = num(l, "rooms"), floor = num(l, "floor"), floors = num(l, "floors");
        JsonObject type = realtyType(l), parent = type == null ? null : store.find("realtyTypes", num(type, "parent_id"));
        JsonObject op = store.find("advertTypes", num(l, "advert_type_id"));
        JsonObject state = store.find("states", num(l, "state_id")), city = store.find("cities", num(l, "city_id"));
        JsonObject district = store.find("districts", num(l, "district_id")), street = store.find("streets", num(l, "street_id"));
        JsonObject metro = store.find("metro", num(l, "metro_id")), user = store.find("users", num(l, "user_id"));
        v.addProperty("realty_id", id);
        v.addProperty("_id", String.valueOf(id));
        v.addProperty("type", "realty");
        v.addProperty("user_id", num(l, "user_id"));
        v.addProperty("realty_type_id", num(l, "realty_type_id"));
        v.addProperty("realty_type_name", name(type, "name", 2));
        v.addProperty("realty_type_name_uk", name(type, "name", 4));
        v.addProperty("realty_type_parent_id", type == null ? 0 : num(type, "parent_id"));
        v.addProperty("realty_type_parent_name", name(parent, "name", 2));
        v.addProperty("realty_type_parent_name_uk", name(parent, "name", 4));
        v.addProperty("is_commercial", type == null ? 0 : num(type, "commercial"));
        v.addProperty("advert_type_id", num(l, "advert_type_id"));
        v.addProperty("advert_type_name", name(op, "name", 2));
        v.addProperty("advert_type_name_uk", name(op, "name", 4));
        v.addProperty("state_id", num(l, "state_id"));
        v.addProperty("state_name", name(state, "name", 2));
        v.addProperty("state_name_uk", name(state, "name", 4));
        v.addProperty("city_id", num(l, "city_id"));
        v.addProperty("city_name", name(city, "name", 2));
        v.addProperty("city_name_uk", name(city, "name", 4));
        v.addProperty("district_id", district == null ? null : String.valueOf(num(district, "id")));
        v.addProperty("district_name", name(district, "name", 2));
        v.addProperty("district_name_uk", name(district, "name", 4));
        v.addProperty("district_type_id", district == null ? 0 : num(district, "type_id"));
        v.addProperty("district_type_name", district == null ? null : name(district, "type_name", lang));
        v.addProperty("street_id", street == null ? null : String.valueOf(num(street, "id")));
        v.addProperty("street_name", name(street, "name", 2));
        v.addProperty("street_name_uk", name(street, "name", 4));
        v.addProperty("building_number_str", str(l, "building"));
        v.addProperty("is_show_building_no", str(l, "building") == null ? 0 : 1);
        v.addProperty("is_show_street", 1);
        v.addProperty("flat_number", str(l, "flat"));
        v.addProperty("metro_station_id", metro == null ? null : String.valueOf(num(metro, "id")));
        v.addProperty("metro_station_name", metro == null ? "" : name(metro, "name", 2));
        v.addProperty("metro_station_name_uk", metro == null ? "" : name(metro, "name", 4));
        v.addProperty("metro_station_brunch", metro == null ? 0 : num(metro, "branch"));
        v.addProperty("latitude", dbl(l, "lat"));
        v.addProperty("longitude", dbl(l, "lng"));
        v.addProperty("rooms_count", rooms);
        v.addProperty("floor", floor);
        v.addProperty("floors_count", floors);
        v.addProperty("total_square_meters", dbl(l, "total"));
        v.addProperty("living_square_meters", dbl(l, "living"));
        v.addProperty("kitchen_square_meters", dbl(l, "kitchen"));
        v.addProperty("ares_count", dbl(l, "ares"));
        v.addProperty("sleeps_count", num(l, "sleeps"));
        if (l.has("wall_type")) {
            v.addProperty("wall_type", name(l, "wall_type", 2));
            v.addProperty("wall_type_uk", name(l, "wall_type", 4));
        }
        v.addProperty("description", name(l, "description", 2));
        v.addProperty("description_uk", name(l, "description", 4));
        int cur = (int) Math.max(1, Math.min(3, Store.toLong(str(l, "currency"), 1)));
        double usd = priceUsd(l);
        v.addProperty("price", num(l, "price"));
        v.addProperty("currency_type", CURRENCY_SIGN[cur]);
        v.addProperty("currency_type_uk", CURRENCY_SIGN[cur]);
        v.addProperty("price_type", lang == 4 ? "за об'єкт" : "за объект");
        v.addProperty("price_type_uk", "за об'єкт");
        v.addProperty("price_total", num(l, "price"));
        v.addProperty("price_item", dbl(l, "total") > 0 ? Math.round(dbl(l, "price") / dbl(l, "total")) : 0);
        JsonObject priceArr = new JsonObject();
        for (int c = 1; c <= 3; c++) {
            double rate = dbl(store.object("rates"), String.valueOf(c));
            priceArr.addProperty(String.valueOf(c), group(Math.round(usd * (rate > 0 ? rate : 1))));
        }
        v.add("priceArr", priceArr);
        v.addProperty("is_bargain", num(l, "is_bargain"));
        v.addProperty("is_exchange", num(l, "is_exchange") == 1 ? "да" : "нет");
        v.addProperty("is_exchange_uk", num(l, "is_exchange") == 1 ? "так" : "ні");
        v.add("characteristics_values", characteristics(l));
        v.addProperty("created_at", str(l, "created_at"));
        v.addProperty("publishing_date", str(l, "publishing_date"));
        v.addProperty("publishing_date_info", str(l, "publishing_date") == null ? null : str(l, "publishing_date").substring(0, 10));
        v.addProperty("floor_info", lang == 4 ? floor + " поверх з " + floors : floor + " этаж из " + floors);
        v.addProperty("is_delete", str(l, "is_delete") == null ? "0" : str(l, "is_delete"));
        v.addProperty("sale_date", str(l, "sale_date"));
        v.addProperty("inspected", num(l, "inspected"));
        v.addProperty("inspected_at", num(l, "inspected") == 1 ? str(l, "publishing_date") : null);
        v.addProperty("is_verified", num(l, "inspected"));
        v.addProperty("realtorVerified", user != null && user.has("b2b") && user.get("b2b").getAsBoolean());
        v.addProperty("newbuildId", num(l, "newbuild_id"));
        v.addProperty("user_newbuild_id", num(l, "newbuild_id"));
        JsonObject nb = store.find("newbuilds", num(l, "newbuild_id"));
        v.addProperty("user_newbuild_name", name(nb, "name", 2));
        v.addProperty("user_newbuild_name_uk", name(nb, "name", 4));
        v.addProperty("beautiful_url", "realty-" + id + ".html");
        List<JsonObject> dups = ListingRoutes.duplicates(store, l);
        JsonObject copies = new JsonObject();
        if (dups.size() > 1 && dups.get(0) == l) for (int i = 1; i < dups.size(); i++) copies.addProperty(String.valueOf(i - 1), num(dups.get(i), "realty_id"));
        v.add("duplicate_copy", copies.size() == 0 ? null : copies);
        v.addProperty("duplicate_original", dups.size() > 1 && dups.get(0) != l ? num(dups.get(0), "realty_id") : 0);
        String addr = String.join(", ", nonNull(name(street, "name", lang), str(l, "building"), name(district, "name", lang), name(city, "name", lang)));
        v.addProperty("fullAddress", addr);
        JsonObject photos = new JsonObject();
        String main = null;
        int order = 0;
        for (JsonElement p : l.has("photos") ? l.getAsJsonArray("photos") : new JsonArray()) {
            JsonObject ph = new JsonObject();
            ph.addProperty("id", p.getAsLong());
            ph.addProperty("ordering", ++order);
            ph.addProperty("is_main", order == 1 ? 1 : 0);
            ph.addProperty("file", "dom/photo/" + id + "/" + p.getAsLong() + ".jpg");
            if (main == null) main = ph.get("file").getAsString();
            photos.add(String.valueOf(p.getAsLong()), ph);
        }
        v.add("photos", photos);
        v.addProperty("photos_count", order);
        v.addProperty("main_photo", main);
        if (user != null) {
            JsonObject u = new JsonObject();
            u.addProperty("name", str(user, "name"));
            u.addProperty("image", str(user, "avatar"));
            u.add("good_partner_top", null);
            v.add("user", u);
            JsonObject owner = new JsonObject();
            owner.addProperty("name", str(user, "name"));
            owner.addProperty("avatar", str(user, "avatar"));
            owner.addProperty("isOnline", false);
            owner.addProperty("timeFromLastVisit", ListingRoutes.sinceVisit(str(user, "last_visit"), lang));
            boolean b2b = user.has("b2b") && user.get("b2b").getAsBoolean();
            owner.addProperty("userTypeName", lang == 4 ? (b2b ? "Агентство" : "Власник") : (b2b ? "Агентство" : "Владелец"));
            JsonArray phones = new JsonArray();
            for (JsonElement ph : user.has("phones") ? user.getAsJsonArray("phones") : new JsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("phone_num", ph.getAsString());
                o.addProperty("checked", 1);
                phones.add(o);
            }
            owner.add("phones", phones);
            v.add("ownerData", owner);
            v.addProperty("agency_id", b2b ? num(user, "user_id") : 0);
        }
        return v;
    }

    private static List<String> nonNull(String... s) {
        List<String> out = new ArrayList<>();
        for (String x : s) if (x != null && !x.isEmpty()) out.add(x);
        return out;
    }

    /** 65000 -> "65 000" */
    static String group(long n) {
        return String.format(java.util.Locale.ROOT, "%,d", n).replace(',', ' ');
    }

    // ---- recommendation feed ---------------------------------------------------------------------

    /**
     * The feed for a device: active listings it has not just viewed, most like the viewed ones
     * (same city, state, type, operation) first, else those of stateId; then newest first. Unsold
     * newbuild plans of the same states are mixed in after every third listing. Types as the app
     * counts them: 5 a listing, 6 a newbuild plan.
     */
    public JsonArray feed(Set<Long> viewed, long stateId, int limit) {
        List<JsonObject> seen = new ArrayList<>();
        for (Long id : viewed) {
            JsonObject l = store.find("listings", id);
            if (l != null) seen.add(l);
        }
        List<JsonObject> pool = new ArrayList<>();
        for (JsonElement e : store.list("listings")) {
            JsonObject l = e.getAsJsonObject();
            if (active(l) && !viewed.contains(num(l, "realty_id")) && (stateId <= 0 || num(l, "state_id") == stateId)) pool.add(l);
        }
        if (pool.isEmpty() && stateId > 0) return feed(viewed, 0, limit);
        Map<JsonObject, Integer> score = new LinkedHashMap<>();
        for (JsonObject l : pool) {
            int s = 0;
            for (JsonObject v : seen) {
                s += (num(v, "city_id") == num(l, "city_id") ? 3 : 0) + (num(v, "state_id") == num(l, "state_id") ? 2 : 0)
                        + (num(v, "realty_type_id") == num(l, "realty_type_id") ? 2 : 0) + (num(v, "advert_type_id") == num(l, "advert_type_id") ? 2 : 0);
            }
            score.put(l, s);
        }
        pool.sort(Comparator.comparingInt((JsonObject l) -> -score.get(l)).thenComparing(order(Map.of())));
        List<Long> states = new ArrayList<>();
        for (JsonObject l : (seen.isEmpty() ? pool : seen)) states.add(num(l, "state_id"));
        List<long[]> plans = new ArrayList<>();
        for (JsonElement e : store.list("newbuilds")) {
            JsonObject nb = e.getAsJsonObject();
            if (!states.contains(num(nb, "state_id"))) continue;
            for (JsonElement s : nb.has("sections") ? nb.getAsJsonArray("sections") : new JsonArray()) {
                for (JsonElement p : s.getAsJsonObject().getAsJsonArray("plans")) {
                    if (num(p.getAsJsonObject(), "sold") == 0) plans.add(new long[]{6, num(p.getAsJsonObject(), "plan_id")});
                }
            }
        }
        JsonArray out = new JsonArray();
        int pi = 0;
        for (int i = 0; i < pool.size() && out.size() < limit; i++) {
            out.add(item(5, num(pool.get(i), "realty_id"), out.size() + 1));
            if ((i + 1) % 3 == 0 && pi < plans.size() && out.size() < limit) out.add(item(6, plans.get(pi++)[1], out.size() + 1));
        }
        while (pi < plans.size() && out.size() < limit) out.add(item(6, plans.get(pi++)[1], out.size() + 1));
        return out;
    }

    private static JsonObject item(int type, long id, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("rank", rank);
        o.addProperty("photo_id", 0);
        return o;
    }
}
