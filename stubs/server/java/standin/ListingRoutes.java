// Stand-in server for the app's backend, for local runs and tests: the listing page's extras —
// the realty on the dom GraphQL endpoint (with owner, agency, inspector, district rating,
// newbuild and building info), seller answer time, recommendations, quality tips, statistics,
// duplicates, complaints and screenshots, page ratings, call-tracking phones, sold reports,
// publish links and the 3D-building lookup of the map.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Listings.group;
import static standin.Router.Resp;
import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class ListingRoutes {
    private ListingRoutes() {
    }

    /** Listings of the same flat: same street, building, rooms and floor; the earliest is the original. */
    static List<JsonObject> duplicates(Store store, JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.objects("listings")) {
            if (Listings.active(o) && num(o, "street_id") == num(l, "street_id") && String.valueOf(str(o, "building")).equals(str(l, "building"))
                    && num(o, "rooms") == num(l, "rooms") && num(o, "floor") == num(l, "floor") && num(l, "street_id") > 0) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "created_at"))).thenComparingLong(o -> num(o, "realty_id")));
        return out;
    }

    /** Views (realtyView) or phone views (phoneView) of a listing since its counters were last reset. */
    static long views(Store store, long realtyId, String type) {
        long since = num(store.find("listings", realtyId), "views_reset_at");
        return store.events(type).stream().filter(e -> num(e, "realty_id") == realtyId && num(e, "received_at") > since).count();
    }

    static long notepadSaves(Store store, String type, long id) {
        String since = type.equals("realty") ? String.valueOf(str(store.find("listings", id), "notepad_reset_at")) : "null";
        return store.where("notepad", "item_id", id).stream().filter(n -> type.equals(str(n, "type")) && (since.equals("null") || String.valueOf(str(n, "created_at")).compareTo(since) > 0)).count();
    }

    /** Position of the listing among the active ones of its city, type and operation, by the default order. */
    static int position(Store store, Listings listings, JsonObject l) {
        List<JsonObject> found = listings.search(Map.of("city_id", List.of(String.valueOf(num(l, "city_id"))),
                "realty_type", List.of(String.valueOf(num(l, "realty_type_id"))), "operation_type", List.of(String.valueOf(num(l, "advert_type_id")))));
        return found.indexOf(l) + 1;
    }

    static JsonObject prices(Store store, Listings listings, JsonObject l) {
        double usd = listings.priceUsd(l);
        JsonObject r = store.object("rates");
        return obj("USD", group(Math.round(usd)), "UAH", group(Math.round(usd * dbl(r, "3"))), "EUR", group(Math.round(usd * dbl(r, "2"))));
    }

    static String title(Store store, JsonObject l, long lang) {
        JsonObject type = store.find("realtyTypes", num(l, "realty_type_id"));
        return (num(l, "rooms") > 0 ? num(l, "rooms") + (lang == 2 ? "-комн. " : "-кімн. ") : "") + name(type, "name", lang) + ", " + dbl(l, "total") + " м²";
    }

    /** Tips to improve a listing, from what it lacks. */
    static List<String> qualityTips(JsonObject l, long lang) {
        List<String> out = new ArrayList<>();
        if (!l.has("photos") || l.getAsJsonArray("photos").size() < 5) out.add(lang == 2 ? "Добавьте не менее 5 фотографий" : "Додайте щонайменше 5 фотографій");
        if (name(l, "description", lang) == null || name(l, "description", lang).length() < 100) out.add(lang == 2 ? "Расширьте описание" : "Розширте опис");
        if (num(l, "inspected") != 1) out.add(lang == 2 ? "Закажите проверку объявления" : "Замовте перевірку оголошення");
        if (num(l, "metro_id") == 0 && num(l, "city_id") == 10) out.add(lang == 2 ? "Укажите ближайшее метро" : "Вкажіть найближче метро");
        return out;
    }

    static int quality(JsonObject l) { return Math.max(0, 100 - 15 * qualityTips(l, 4).size()); }

    /** The realty as the dom GraphQL schema names its fields. */
    static JsonObject realty(Store store, Listings listings, JsonObject l, long lang, JsonObject vars) {
        JsonObject v = listings.view(l, lang);
        long id = num(l, "realty_id");
        JsonObject c = listings.characteristics(l);
        List<JsonObject> charValues = new ArrayList<>(), photos = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) charValues.add(obj("key", Store.toLong(e.getKey(), 0), "value", e.getValue().getAsString()));
        for (JsonElement p : l.has("photos") ? l.getAsJsonArray("photos") : new JsonArray()) photos.add(obj("file", "dom/photo/" + id + "/" + p.getAsLong() + ".jpg"));
        List<JsonObject> dups = duplicates(store, l);
        List<String> copies = new ArrayList<>();
        for (JsonObject d : dups) if (d != dups.get(0)) copies.add(String.valueOf(num(d, "realty_id")));
        List<JsonObject> mainChars = new ArrayList<>();
        mainChars.add(obj("name", lang == 2 ? "Комнат" : "Кімнат", "value", String.valueOf(num(l, "rooms")), "values", List.of()));
        mainChars.add(obj("name", lang == 2 ? "Площадь" : "Площа", "value", dbl(l, "total") + " м²", "values", List.of(dbl(l, "living") + " м²", dbl(l, "kitchen") + " м²")));
        mainChars.add(obj("name", lang == 2 ? "Этаж" : "Поверх", "value", num(l, "floor") + " / " + num(l, "floors"), "values", List.of()));
        JsonObject district = store.find("districts", num(l, "district_id")), city = store.find("cities", num(l, "city_id"));
        String inspectedTitle = num(l, "inspected") == 1 ? (lang == 2 ? "Проверенная квартира" : "Перевірена квартира") : null;
        JsonObject user = store.find("users", num(l, "user_id"));
        long all = store.where("listings", "user_id", num(l, "user_id")).stream().filter(Listings::active).count();
        long inspected = store.where("listings", "user_id", num(l, "user_id")).stream().filter(x -> Listings.active(x) && num(x, "inspected") == 1).count();
        JsonObject nb = store.find("newbuilds", num(l, "newbuild_id"));
        List<String> walls = l.has("wall_type") ? List.of(name(l, "wall_type", lang)) : List.of();
        List<JsonObject> building = new ArrayList<>(List.of(obj("title", (lang == 2 ? "Этажей: " : "Поверхів: ") + num(l, "floors"))));
        walls.forEach(w -> building.add(obj("title", w)));
        JsonObject o = obj("add_form_version", 2, "realty_id", String.valueOf(id), "user_id", num(l, "user_id"), "advert_publish_type", 1,
                "advert_type_id", num(l, "advert_type_id"), "newbuildFlatId", num(l, "newbuild_flat_id"), "newbuildPlanId", num(l, "newbuild_plan_id"), "partner_id", 0, "beautiful_url", str(v, "beautiful_url"),
                "realty_type_id", num(l, "realty_type_id"), "realty_type_parent_id", num(v, "realty_type_parent_id"), "city_name", name(city, "name", lang),
                "city_id", num(l, "city_id"), "state_id", num(l, "state_id"), "district_name", name(district, "name", lang), "district_id", num(l, "district_id"),
                "district_type_id", num(v, "district_type_id"), "street_name", name(store.find("streets", num(l, "street_id")), "name", lang),
                "building_number_str", str(l, "building"), "metro_station_name", name(store.find("metro", num(l, "metro_id")), "name", lang),
                "floor", dbl(l, "floor"), "floors_count", num(l, "floors"), "ares_count", dbl(l, "ares"), "main_photo", str(v, "main_photo"),
                "agency_id", num(v, "agency_id"), "date_end", str(l, "date_end"), "publishing_date", str(l, "publishing_date"), "sale_date", str(l, "sale_date"),
                "description", name(l, "description", lang), "fullAddress", str(v, "fullAddress"), "price", dbl(l, "price"), "price_item", dbl(v, "price_item"),
                "rooms_count", num(l, "rooms"), "total_square_meters", dbl(l, "total"), "kitchen_square_meters", dbl(l, "kitchen"),
                "living_square_meters", dbl(l, "living"), "wall_type", name(l, "wall_type", lang), "currency_type", str(v, "currency_type"),
                "newbuildId", num(l, "newbuild_id"), "latitude", dbl(l, "lat"), "longitude", dbl(l, "lng"), "isRadiusLocation", false,
                "sleeps_count", num(l, "sleeps"), "is_delete", num(l, "is_delete"), "youtube_link", str(l, "youtube_link"), "levels", num(l, "levels"),
                "levels_expired", str(l, "levels_expired"), "inspected", num(l, "inspected"), "inspected_at", str(v, "inspected_at"),
                "inspected_till", str(l, "inspected_till"), "realty_sale_type", "1", "call_price", 0, "is_calltracking", 0, "plan_ai", null,
                "title", title(store, l, lang), "titleV2", title(store, l, lang), "mainchars_title", num(l, "floor") + "/" + num(l, "floors"),
                "photos", photos, "panoramas", l.has("panoramas") ? l.get("panoramas") : List.of(), "char_values", charValues, "realtyViewsCount", views(store, id, "realtyView"),
                "phonesViewsCount", views(store, id, "phoneView"), "realtyNotepadCount", notepadSaves(store, "realty", id), "allRealtiesCount", all,
                "inspectedRealtiesCount", inspected, "prices", prices(store, listings, l),
                "plaqueTitles", inspectedTitle == null ? List.of() : List.of(obj("title", inspectedTitle)), "mainChars", mainChars,
                "additionalChars", walls.isEmpty() ? List.of() : List.of(obj("groupName", lang == 2 ? "Дом" : "Будинок", "items", walls)),
                "utp", List.of(), "secureKey", Store.md5("realty" + id), "inspectedPlaqueTitle", inspectedTitle, "inspectedPersonalizeName", null,
                "has_digital_inspection", l.has("digital_inspection") ? 1 : 0, "digitally_inspected", l.has("digital_inspection") ? 1 : 0, "digitalInspection", l.get("digital_inspection"), "isInspectionAvailable", num(l, "inspected") != 1,
                "user_newbuild_name", name(nb, "name", lang), "is_show_street", 1, "is_show_building_no", num(v, "is_show_building_no"),
                "duplicate_copy", dups.size() > 1 && dups.get(0) == l ? copies : List.of(),
                "duplicate_original", dups.size() > 1 && dups.get(0) != l ? num(dups.get(0), "realty_id") : 0, "actualDuplicateCount", Math.max(0, dups.size() - 1),
                "conversionValuePenny", 0.0, "quality", quality(l), "levels15TopPosition", 0, "levelsInspectionPosition", 0, "video_inspected", num(l, "video_inspected"),
                "video_inspected_at", null, "video_inspected_till", null, "videoInspection", null,
                "buildingInfo", obj("buildingLocation", str(v, "fullAddress"), "cityName", name(city, "name", lang), "districtName", name(district, "name", lang),
                        "sections", List.of(obj("header", lang == 2 ? "Дом" : "Будинок", "sub", building))),
                "newbuild", nb == null ? null : newbuild(store, nb, l, lang, vars));
        if (user == null) o.addProperty("user_id", 0);
        return o;
    }

    /** The listing's complex; its plans are the listing's own plan alone, its flats priced per m² in dollars, as the page shows them. */
    static JsonObject newbuild(Store store, JsonObject nb, JsonObject l, long lang, JsonObject vars) {
        JsonObject n = NewbuildRoutes.newbuild(store, nb, lang, vars, false);
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : n.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "planUrl").endsWith("/plans/" + num(l, "newbuild_plan_id") + "/")) continue;
            for (JsonElement f : p.getAsJsonArray("flats")) {
                f.getAsJsonObject().addProperty("areaPrice", (double) Math.round(dbl(f.getAsJsonObject(), "fullAreaPriceUsd") / dbl(p, "areaMin")));
            }
            plans.add(p);
        }
        n.add("plans", Store.arr(plans));
        return n;
    }

    static JsonObject ownerData(Store store, JsonObject u, long lang) {
        if (u == null) return null;
        boolean b2b = Store.bool(u, "b2b");
        List<JsonObject> phones = new ArrayList<>();
        for (String p : AuthRoutes.phones(u)) phones.add(obj("phone_num", p, "call_from", "09:00", "call_till", "20:00", "call_name", str(u, "name"), "real_phone_number", p, "checked", true));
        JsonObject rating = u.has("rating") ? u.getAsJsonObject("rating") : null;
        List<JsonObject> details = new ArrayList<>();
        if (rating != null && rating.has("details")) for (Map.Entry<String, JsonElement> e : rating.getAsJsonObject("details").entrySet()) {
            details.add(obj("id", e.getKey(), "title_uk", e.getKey(), "title_ru", e.getKey(), "max", 5.0, "value", e.getValue().getAsDouble()));
        }
        long months = Math.max(0, (System.currentTimeMillis() / 1000 - Store.epoch(str(u, "registered_date"))) / (30 * 86400));
        String typeName = lang == 2 ? (b2b ? "Агентство" : "Владелец") : (b2b ? "Агентство" : "Власник");
        return obj("user_id", num(u, "user_id"), "name", str(u, "name"), "avatar", str(u, "avatar"), "registered_date", str(u, "registered_date"),
                "worksWithSite", months / 12 + (lang == 2 ? " г." : " р.") + " " + months % 12 + (lang == 2 ? " мес." : " міс."), "isCheckedPhones", !phones.isEmpty(),
                "hasCustomCallPrice", Store.bool(u, "call_tracking"), "phones", phones, "isInspectedRealtor", b2b && Store.bool(u, "inspected"), "isCheckedByBankId", num(u, "bank_id_checked"),
                "asnuVerified", false, "worksWithSiteMonths", months, "userTypeName", typeName, "userTypeId", b2b ? "2" : "1", "auctionRate", 0, "rateDetails", details,
                "rate", rating == null ? null : obj("title", typeName, "title_uk", typeName, "title_ru", typeName, "value", dbl(rating, "total"), "rateMax", 5.0),
                "rateTotal", rating == null ? 0.0 : dbl(rating, "total"), "customGroupId", 0);
    }

    static JsonObject districtStat(Store store, long districtId, long lang) {
        JsonObject d = store.find("districts", districtId);
        // An unknown district (the app asks for 0 when it knows none) has a rating without details.
        if (d == null) return obj("districtId", districtId, "name", null, "reviewReadText", null, "reviewReadTextV2", null, "rate", null, "detailed", null);
        List<JsonObject> detailed = new ArrayList<>();
        double sum = 0;
        JsonObject rating = d.has("rating") ? d.getAsJsonObject("rating") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : rating.entrySet()) {
            JsonObject rv = e.getValue().getAsJsonObject();
            detailed.add(obj("key", name(rv, "name", lang), "value", dbl(rv, "value")));
            sum += dbl(rv, "value");
        }
        double rate = detailed.isEmpty() ? 0 : Math.round(sum / detailed.size() * 10) / 10.0;
        return obj("districtId", districtId, "name", name(d, "name", lang), "reviewReadText", (lang == 2 ? "Оценка района: " : "Оцінка району: ") + rate,
                "reviewReadTextV2", (lang == 2 ? "Отзывов: " : "Відгуків: ") + detailed.size(), "rate", rate, "detailed", detailed);
    }

    /** Seller's answer speed in chats, from the stored messages. */
    static JsonObject answerTime(Store store, long userId, long lang) {
        JsonObject u = store.find("users", userId);
        long minutes = ChatRoutes.answerMinutes(store, userId);
        String last = str(u, "last_visit");
        boolean online = last != null && System.currentTimeMillis() / 1000 - Store.epoch(last) < 300;
        return obj("timeFromLastVisit", sinceVisit(last, lang), "answersFast", minutes > 0 && minutes <= 30, "answeredInChat", minutes > 0,
                "answerTime", minutes == 0 ? null : (lang == 2 ? "в течение " : "протягом ") + minutes + (lang == 2 ? " мин." : " хв."), "isOnline", online);
    }

    /** The time since a last visit, as the app shows it after its "online" text: "5 хв. тому", "2 тиж. тому". */
    static String sinceVisit(String last, long lang) {
        if (last == null) return null;
        long s = Math.max(0, System.currentTimeMillis() / 1000 - Store.epoch(last));
        long[] sizes = {365 * 86400, 30 * 86400, 7 * 86400, 86400, 3600, 60};
        String[] units = lang == 2 ? new String[]{"г.", "мес.", "нед.", "дн.", "ч.", "мин."} : new String[]{"р.", "міс.", "тиж.", "дн.", "год.", "хв."};
        int i = 0;
        while (i < sizes.length - 1 && s < sizes[i]) i++;
        return Math.max(1, s / sizes[i]) + " " + units[i] + (lang == 2 ? " назад" : " тому");
    }

    static JsonObject recommendationItem(Store store, Listings listings, long type, long id, long lang) {
        double uah = NewbuildRoutes.uah(store);
        if (type == 6) {
            JsonObject[] t = NewbuildRoutes.findPlan(store, id);
            if (t == null) return null;
            JsonObject nb = t[0], p = t[2];
            long full = NewbuildRoutes.fullPrice(p);
            List<String> files = new ArrayList<>();
            for (JsonElement e : p.has("photos") ? p.getAsJsonArray("photos") : new JsonArray()) files.add(NewbuildRoutes.img(num(nb, "newbuild_id"), e.getAsString()));
            return obj("is_newbuild", true, "title", NewbuildRoutes.roomsName(num(p, "rooms"), lang) + ", " + dbl(p, "area") + " м²", "realty_id", 0, "advert_type_id", 1,
                    "planId", num(p, "plan_id"), "sectionId", num(t[1], "section_id"), "user_id", num(nb, "user_id"), "agency_id", 0,
                    "prices", obj("USD", group(Math.round(full / uah)), "UAH", group(full), "EUR", group(Math.round(full / uah * dbl(store.object("rates"), "2")))),
                    "inspected", 0, "main_photo", files.isEmpty() ? null : files.get(0), "photosFiles", files, "options", List.of(dbl(p, "area") + " м²"),
                    "district_id", num(nb, "district_id"), "inspectedPlaqueTitle", null, "newbuildId", num(nb, "newbuild_id"),
                    "district", name(store.find("districts", num(nb, "district_id")), "name", lang), "city", name(store.find("cities", num(nb, "city_id")), "name", lang),
                    "street", name(store.find("streets", num(nb, "street_id")), "name", lang), "newBuildName", name(nb, "name", lang),
                    "metro", name(store.find("metro", num(nb, "metro_id")), "name", lang), "priceSqMeterUah", Math.round(dbl(p, "price_m2")),
                    "priceSqMeterUsd", Math.round(dbl(p, "price_m2") / uah), "utp", List.of(), "isSold", num(p, "sold") == 1, "city_id", num(nb, "city_id"),
                    "state_id", num(nb, "state_id"), "developer_id", num(nb, "developer_id"), "realty_type_id", 2, "commercial", num(nb, "commercial"),
                    "room_count", num(p, "rooms"), "build_ready", NewbuildRoutes.ready(str(t[1], "construction_end")) ? 1 : 0);
        }
        JsonObject l = store.find("listings", id);
        if (l == null) return null;
        JsonObject v = listings.view(l, lang);
        List<String> files = new ArrayList<>();
        for (JsonElement e : l.has("photos") ? l.getAsJsonArray("photos") : new JsonArray()) files.add("dom/photo/" + id + "/" + e.getAsLong() + ".jpg");
        return obj("is_newbuild", false, "title", title(store, l, lang), "realty_id", id, "advert_type_id", num(l, "advert_type_id"), "planId", 0, "sectionId", 0,
                "user_id", num(l, "user_id"), "agency_id", num(v, "agency_id"), "prices", prices(store, listings, l), "inspected", num(l, "inspected"),
                "main_photo", str(v, "main_photo"), "photosFiles", files, "options", List.of(num(l, "rooms") + (lang == 2 ? " комн." : " кімн."), dbl(l, "total") + " м²",
                        num(l, "floor") + "/" + num(l, "floors")), "district_id", num(l, "district_id"),
                "inspectedPlaqueTitle", num(l, "inspected") == 1 ? (lang == 2 ? "Проверено" : "Перевірено") : null, "newbuildId", num(l, "newbuild_id"),
                "district", str(v, lang == 2 ? "district_name" : "district_name_uk"), "city", str(v, lang == 2 ? "city_name" : "city_name_uk"),
                "street", str(v, lang == 2 ? "street_name" : "street_name_uk"), "newBuildName", str(v, lang == 2 ? "user_newbuild_name" : "user_newbuild_name_uk"),
                "metro", str(v, lang == 2 ? "metro_station_name" : "metro_station_name_uk"), "priceSqMeterUah", Math.round(listings.priceUsd(l) * uah / Math.max(1, dbl(l, "total"))),
                "priceSqMeterUsd", Math.round(listings.priceUsd(l) / Math.max(1, dbl(l, "total"))), "utp", List.of(), "isSold", str(l, "sale_date") != null,
                "city_id", num(l, "city_id"), "state_id", num(l, "state_id"), "developer_id", 0, "realty_type_id", num(l, "realty_type_id"),
                "commercial", num(v, "is_commercial"), "room_count", num(l, "rooms"), "build_ready", 1);
    }

    static void register(Router r, Store store, Listings listings, GraphQL dom) {
        dom.register("GetSecondaryRealty", (vars, req) -> {
            long lang = Store.lang(vars.get("langId"));
            JsonObject l = store.find("listings", Store.toLong(str(vars, "realtyId"), -1));
            JsonObject owner = store.find("users", Store.toLong(str(vars, "userId"), l == null ? -1 : num(l, "user_id")));
            JsonObject agency = store.find("users", Store.toLong(str(vars, "agencyId"), -1));
            JsonObject inspector = l == null || num(l, "inspected") != 1 ? null : store.find("inspectors", num(l, "inspector_id"));
            if (l != null) store.record("realtyView", obj("realty_id", num(l, "realty_id"), "web_id", AuthRoutes.webId(req)));
            return obj("realty", l == null ? null : realty(store, listings, l, lang, vars),
                    "inspector", obj("name", str(inspector, "name"), "surname", str(inspector, "surname"), "photo", str(inspector, "photo")),
                    "ownerData", ownerData(store, owner, lang),
                    "agencyData", agency == null || !Store.bool(agency, "b2b") ? obj("agency_id", "0", "name", null, "logo", null, "site_url_visible", null, "verified", false) : obj("agency_id", String.valueOf(num(agency, "user_id")), "name", str(agency, "name"),
                            "logo", str(agency, "avatar"), "site_url_visible", str(agency, "site"), "verified", true),
                    "districtStat", districtStat(store, Store.toLong(str(vars, "districtId"), l == null ? -1 : num(l, "district_id")), lang));
        });
        GraphQL.Resolver realtyOnly = (vars, req) -> {
            JsonObject l = store.find("listings", Store.toLong(str(vars, "realtyId"), -1));
            return obj("realty", l == null ? null : realty(store, listings, l, Store.lang(vars.get("langId")), vars));
        };
        dom.register("GetSecondaryRealtyBasicParams", realtyOnly).register("GetSecondaryRealtyWithNewbuilds", realtyOnly).register("GetSecondaryBuildInfo", realtyOnly);
        dom.register("GetDistrictRating", (vars, req) -> obj("districtStat", districtStat(store, Store.toLong(str(vars, "districtId"), -1), Store.lang(vars.get("langId")))));
        dom.register("GetSellerAnswerTime", (vars, req) -> obj("sellerAnswerTime", answerTime(store, Store.toLong(str(vars, "userId"), -1), Store.lang(vars.get("langId")))));
        dom.register("GetInternetInspector", (vars, req) -> {
            long uid = Store.toLong(str(vars, "userId"), -1);
            List<JsonObject> checked = store.where("listings", "user_id", uid).stream().filter(x -> num(x, "inspected") == 1).toList();
            JsonObject insp = checked.isEmpty() ? null : store.find("inspectors", num(checked.get(checked.size() - 1), "inspector_id"));
            return obj("internetInspector", checked.isEmpty() ? null : obj("inspectorRating", obj("rating", obj("level", Math.min(5, checked.size()))),
                    "userInspector", insp == null ? null : obj("name", str(insp, "name"), "photo", str(insp, "photo"))));
        });
        // Recommendations: like the feed, from the viewed listing (or the city) outward.
        GraphQL.Resolver recommendations = (vars, req) -> {
            long lang = Store.lang(vars.get("langId")), realtyId = Store.toLong(str(vars, "realtyId"), 0), cityId = Store.toLong(str(vars, "cityId"), 0);
            Set<Long> seen = new LinkedHashSet<>();
            if (realtyId > 0) seen.add(realtyId);
            JsonObject city = store.find("cities", cityId);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : listings.feed(seen, city == null ? 0 : num(city, "state_id"), 12)) {
                JsonObject it = recommendationItem(store, listings, num(e.getAsJsonObject(), "type"), num(e.getAsJsonObject(), "id"), lang);
                if (it != null && (cityId <= 0 || num(it, "city_id") == cityId)) items.add(it);
            }
            return obj("realtyRecommendations", obj("items", items));
        };
        dom.register("GetRealtyRecommendations", recommendations).register("GetRealtyRecommendationsByCity", recommendations);
        // Quality tips; also the raw "realtyQuality" query of my adverts.
        GraphQL.Resolver quality = (vars, req) -> {
            JsonObject l = store.find("listings", Store.toLong(str(vars, "realtyId"), -1));
            return obj("realtyQuality", l == null ? null : obj("recommendations", qualityTips(l, Store.lang(vars.get("langId"))), "quality", quality(l)));
        };
        dom.register("GetRealtyQualityRecommendations", quality).register("realtyQuality", quality);

        r.get("/v1/api/realty/getMobileRealtyStat", req -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
                if (!e.getKey().startsWith("ids")) continue;
                for (String idText : e.getValue()) {
                    JsonObject l = store.find("listings", Store.toLong(idText, -1));
                    if (l == null) continue;
                    long id = num(l, "realty_id");
                    out.add(String.valueOf(id), obj("position", position(store, listings, l), "viewsCount", views(store, id, "realtyView"),
                            "phonesCount", views(store, id, "phoneView"), "notepadCount", notepadSaves(store, "realty", id)));
                }
            }
            return Resp.json(out);
        });
        r.get("/node/getRealtyStat/{id}/{hash}", req -> {
            JsonObject l = store.find("listings", Store.toLong(req.param("id"), -1));
            if (l == null || !Store.md5(req.param("id") + "RealtyStatistic" + req.param("id")).equals(req.param("hash"))) return Resp.json(403, obj("status", "error"));
            return Resp.json(obj("status", "ok", "position", position(store, listings, l), "views", views(store, num(l, "realty_id"), "realtyView")));
        });
        r.post("/v1/api/realty/getRealtyDoubles", req -> {
            JsonObject body = req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
            long lang = Store.lang(body.get("langId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : body.has("realtyIds") ? body.getAsJsonArray("realtyIds") : new JsonArray()) {
                JsonObject l = store.find("listings", e.getAsLong());
                if (l == null || !Listings.active(l)) continue;
                JsonObject v = listings.view(l, lang), u = store.find("users", num(l, "user_id"));
                out.add(obj("realty_id", num(l, "realty_id"), "user_id", num(l, "user_id"), "agency_id", num(v, "agency_id"), "district_id", num(l, "district_id"),
                        "is_verified", num(l, "inspected"), "user_package_id", AuthRoutes.currentPackage(u) == null ? 0 : num(AuthRoutes.currentPackage(u), "id"),
                        "is_calltracking", 0, "flatId", 0, "floor", num(l, "floor"), "areaPrice", Math.round(dbl(l, "price") / Math.max(1, dbl(l, "total"))),
                        "fullAreaPrice", num(l, "price"), "areaMin", dbl(l, "total"), "beautifulUrl", str(v, "beautiful_url"), "user_newbuild_id", num(l, "newbuild_id"),
                        "inspected", num(l, "inspected"), "agency_name", Store.bool(u, "b2b") ? str(u, "name") : null, "user_name", str(u, "name"),
                        "user_avatar", str(u, "avatar"), "realtor_range", null));
            }
            return Resp.json(out);
        });
        r.get("/v1/api/realty/getComplainsList", req -> {
            JsonObject out = new JsonObject();
            for (JsonObject c : store.objects("complaintReasons")) out.addProperty(String.valueOf(num(c, "id")), name(c, "name", Store.lang(req.field("langId"))));
            return Resp.json(out);
        });
        r.get("/v1/api/realty/sendComplain", req -> {
            JsonObject c = NewbuildRoutes.fieldsOf(req);
            c.addProperty("user_id", AuthRoutes.userId(store, req));
            store.add("complaints", c);
            return Resp.json(obj("status", "ok", "id", num(c, "id")));
        });
        r.post("/uploadfile", req -> {
            for (Router.Part p : req.parts()) {
                if (p.filename == null) continue;
                JsonObject f = store.add("uploads", obj("name", p.filename, "size", p.data.length, "type", p.contentType, "created_at", Store.now()));
                return Resp.json(obj("filePath", "https://cdn.realty.example/uploads/" + num(f, "id") + "/" + p.filename));
            }
            return Resp.json(400, obj("status", "error", "message", "no file"));
        });
        r.post("/v1/api/user/sendReview", req -> {
            JsonObject rating = NewbuildRoutes.fieldsOf(req);
            rating.addProperty("host", req.host);
            rating.addProperty("user_id", AuthRoutes.userId(store, req));
            boolean ok = Store.toLong(str(rating, "answer"), 0) > 0;
            if (ok) store.add("pageRatings", rating);
            return Resp.json(obj("status", ok));
        });
        r.get("/v1/api/realty/reportselling", req -> {
            JsonObject l = store.find("listings", req.fieldLong("realty_id", -1));
            if (l == null || num(l, "user_id") != AuthRoutes.userId(store, req)) return Resp.json(obj("status", false, "is_success", "error"));
            if ("1".equals(req.field("is_mobile"))) l.addProperty("sold", 1);
            else l.addProperty("sale_date", Store.now());
            store.touch();
            return Resp.json(obj("status", true, "is_success", "done"));
        });
        // Call tracking: a number of the listing's own (+38044 and its id) that leads to the owner's; each request counts as a phone view.
        r.get("/node/api/nocache/dynamicCallTrackingPhone", req -> {
            JsonObject l = store.find("listings", req.fieldLong("realtyId", -1));
            JsonObject u = store.find("users", req.fieldLong("ownerId", l == null ? -1 : num(l, "user_id")));
            List<String> phones = AuthRoutes.phones(u);
            if (phones.isEmpty()) return Resp.json(obj("status", "error"));
            String real = String.valueOf(req.field("realPhone")), phone = phones.stream().filter(p -> AuthRoutes.digits(p).equals(AuthRoutes.digits(real))).findFirst().orElse(phones.get(0));
            if (l != null) store.record("phoneView", obj("realty_id", num(l, "realty_id"), "real_phone", phone));
            if (l != null) phone = String.format("+38044%07d", num(l, "realty_id") % 10000000);
            String d = phone.replaceAll("\\D", "");
            String formatted = d.length() == 12 ? "+" + d.substring(0, 2) + " (" + d.substring(2, 5) + ") " + d.substring(5, 8) + " " + d.substring(8, 10) + " " + d.substring(10) : phone;
            return Resp.json(obj("phone", phone, "phoneFormatted", formatted));
        });
        // Publishing and promotion pages: a link to the web payment page of the listing.
        Router.Handler publish = req -> {
            JsonObject l = store.find("listings", req.fieldLong("realty_id", -1));
            if (l == null) return Resp.json(obj("status", "error", "url", ""));
            String lang = String.valueOf(req.field("lang") == null ? "uk" : req.field("lang"));
            return Resp.json(obj("status", "ok", "url", "/" + lang + "/publish/" + num(l, "realty_id") + "/?user_id=" + num(l, "user_id")));
        };
        r.get("/v1/api/mobile/getUrlForPublish", publish).get("/{locale}/default/realty/get-url-for-publish-from-mobile-app", publish);
        // 3D buildings of the map: listings found by the query, grouped by building.
        r.get("/node/buildings", req -> {
            Map<String, List<JsonObject>> byBuilding = new java.util.LinkedHashMap<>();
            for (JsonObject l : listings.search(req.query)) byBuilding.computeIfAbsent(num(l, "street_id") + "-" + str(l, "building"), k -> new ArrayList<>()).add(l);
            List<JsonObject> out = new ArrayList<>();
            byBuilding.forEach((k, ls) -> {
                List<Long> ids = new ArrayList<>();
                ls.forEach(l -> ids.add(num(l, "realty_id")));
                out.add(obj("osm_building_id", k, "realty_id", ids.get(0), "realty_ids", ids));
            });
            return Resp.json(out);
        });
        // Prices of a publication, a republication and of a unit of top level paid from the personal account.
        r.get("/mob/get-levels-tops", req -> {
            JsonObject l = store.find("listings", req.fieldLong("realty_id", -1));
            JsonObject prices = store.object("promotionPrices");
            return Resp.json(obj("status", l == null ? "error" : "ok", "realty_id", l == null ? 0 : num(l, "realty_id"), "prices", prices));
        });
    }
}
