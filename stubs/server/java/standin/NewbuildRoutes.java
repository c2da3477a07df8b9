// Stand-in server for the app's backend, for local runs and tests: newbuilds (residential
// complexes) on the dom GraphQL endpoint — search and counts, the complex page, its layouts
// (plans), the general plan with filters, construction progress, contacts and previews — plus the
// request mutations (callback, consultation, visit, reservation, pick-up) and the REST feedback,
// like, rating and subscription routes. Every value is derived from the stored newbuilds, their
// sections and plans, developers and reviews.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Listings.group;
import static standin.Router.Resp;
import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class NewbuildRoutes {
    private static final String[] QUARTERS = {"I", "II", "III", "IV"};

    private NewbuildRoutes() {
    }

    // ---- the stored model ------------------------------------------------------------------------

    static List<JsonObject> sections(JsonObject nb) {
        List<JsonObject> out = new ArrayList<>();
        if (nb != null && nb.has("sections")) nb.getAsJsonArray("sections").forEach(s -> out.add(s.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> plans(JsonObject section) {
        List<JsonObject> out = new ArrayList<>();
        if (section.has("plans")) section.getAsJsonArray("plans").forEach(p -> out.add(p.getAsJsonObject()));
        return out;
    }

    /** {newbuild, section, plan} for every plan of every stored newbuild. */
    static List<JsonObject[]> allPlans(Store store) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject nb : store.objects("newbuilds")) for (JsonObject s : sections(nb)) for (JsonObject p : plans(s)) out.add(new JsonObject[]{nb, s, p});
        return out;
    }

    static JsonObject[] findPlan(Store store, long planId) {
        for (JsonObject[] t : allPlans(store)) if (num(t[2], "plan_id") == planId) return t;
        return null;
    }

    static double uah(Store store) { return Math.max(1, dbl(store.object("rates"), "3")); }

    static long fullPrice(JsonObject p) { return Math.round(dbl(p, "price_m2") * dbl(p, "area")); }

    /** Flats on sale in a plan: none when it is sold, one when it lists no flats, else its flats not reserved. */
    static long onSale(JsonObject p) {
        JsonArray flats = p.has("flats") ? p.getAsJsonArray("flats") : new JsonArray();
        return num(p, "sold") != 0 ? 0 : flats.isEmpty() ? 1 : flats.asList().stream().filter(f -> num(f.getAsJsonObject(), "reserved") != 1).count();
    }

    static List<JsonObject> unsold(JsonObject nb) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sections(nb)) for (JsonObject p : plans(s)) if (num(p, "sold") == 0) out.add(p);
        return out;
    }

    static String release(String date, long lang) {
        if (date == null || date.length() < 7) return null;
        int q = (Integer.parseInt(date.substring(5, 7)) + 2) / 3;
        return QUARTERS[q - 1] + (lang == 2 ? " кв. " : " кв. ") + date.substring(0, 4);
    }

    static boolean ready(String date) { return date != null && date.compareTo(Store.now().substring(0, 7)) <= 0; }

    static String img(long nbId, Object photoId) { return "https://cdn.realty.example/photosnewr/newbuilds/" + nbId + "/" + photoId + ".jpg"; }

    static String roomsName(long rooms, long lang) { return rooms + (lang == 2 ? "-комнатные" : "-кімнатні"); }

    // ---- GraphQL shapes ---------------------------------------------------------------------------

    static JsonObject developer(Store store, JsonObject nb, long lang) {
        long devId = num(nb, "developer_id");
        JsonObject d = store.find("developers", devId);
        long count = 0, sold = 0;
        for (JsonObject x : store.where("newbuilds", "developer_id", devId)) {
            count++;
            if (unsold(x).isEmpty()) sold++;
        }
        String n = d != null ? name(d, "name", lang) : str(nb, "developer");
        return obj("developerId", devId, "name", n, "localizedName", n, "logo", d == null ? null : str(d, "logo"), "logoCircle", d == null ? null : str(d, "logo"),
                "developerUrl", "/developers/" + devId + "/", "siteUrl", d == null ? null : str(d, "site"), "newbuildCount", count, "soldCount", sold,
                "notSoldCount", count - sold, "rating", d == null ? 0 : num(d, "rating"), "developerAddress", address(d, lang));
    }

    static JsonObject address(JsonObject d, long lang) {
        if (d == null) return null;
        String from = String.valueOf(str(d, "time_from")), to = String.valueOf(str(d, "time_till"));
        List<List<String>> schedule = new ArrayList<>();
        for (int day = 0; day < 7; day++) schedule.add(slots(day < 5 ? from : str(d, "saturday_from"), day < 5 ? to : day == 5 ? str(d, "saturday_till") : null));
        return obj("address", name(d, "address", lang), "dayFrom", 1, "dayTo", 5, "timeFrom", from, "timeTo", to, "saturdayTimeFrom", str(d, "saturday_from"),
                "saturdayTimeTo", str(d, "saturday_till"), "sundayTimeFrom", null, "sundayTimeTo", null, "isWork", true, "schedule", schedule,
                "notWorkTo", null, "workInWar", true);
    }

    /** Visit times of one day, hourly from the opening hour to the last hour before closing. */
    static List<String> slots(String from, String to) {
        List<String> out = new ArrayList<>();
        if (from != null && to != null) for (int h = Integer.parseInt(from.substring(0, 2)); h < Integer.parseInt(to.substring(0, 2)); h++) out.add(String.format("%02d:00", h));
        return out;
    }

    static List<String> phones(Store store, JsonObject nb) {
        List<String> out = new ArrayList<>();
        JsonObject d = store.find("developers", num(nb, "developer_id"));
        if (d != null && d.has("phones")) d.getAsJsonArray("phones").forEach(p -> out.add(p.getAsString()));
        return out;
    }

    static JsonObject section(Store store, JsonObject nb, JsonObject s, long lang) {
        long nbId = num(nb, "newbuild_id");
        List<JsonObject> steps = new ArrayList<>(), photos = new ArrayList<>();
        for (JsonElement e : nb.has("progress") ? nb.getAsJsonArray("progress") : new JsonArray()) {
            JsonObject pr = e.getAsJsonObject();
            String text = name(pr, "text", lang);
            steps.add(obj("id", str(pr, "step"), "name", text, "aboutStep", text, "date", str(pr, "date"), "done", ready(str(pr, "date"))));
            for (JsonElement ph : pr.has("photos") ? pr.getAsJsonArray("photos") : new JsonArray()) {
                photos.add(obj("photoId", ph.getAsString(), "dateAdd", str(pr, "date") + "-01 00:00:00", "file", img(nbId, ph.getAsString()), "img", img(nbId, ph.getAsString())));
            }
        }
        long minFull = Long.MAX_VALUE;
        for (JsonObject p : plans(s)) if (num(p, "sold") == 0) minFull = Math.min(minFull, fullPrice(p));
        if (minFull == Long.MAX_VALUE) minFull = 0;
        String end = str(s, "construction_end");
        JsonObject last = steps.isEmpty() ? null : steps.get(steps.size() - 1);
        String title = name(s, "name", lang); // "Секція А": the word, then the section's own number; "Таунхауси" has no number
        int space = title.lastIndexOf(' ');
        return obj("sectionId", num(s, "section_id"), "sectionName", space < 0 ? title : title.substring(0, space), "sectionNumber", space < 0 ? "" : title.substring(space + 1),
                "sectionUrl", "/newbuilds/" + nbId + "/sections/" + num(s, "section_id") + "/", "installment", null,
                "constructionEnd", end, "constructionEndFormated", release(end, lang), "constructionTechnologyText", null, "constructionEndLog", List.of(),
                "duringStep", last == null ? null : str(last, "id"), "duringStepText", last == null ? null : str(last, "name"),
                "duringStepAtNow", last == null ? null : str(last, "name"), "duringStepDate", last == null ? null : str(last, "date"),
                "duringStepDateFormated", last == null ? null : str(last, "date"), "fullAreaPrice", minFull, "fullAreaPriceUsd", Math.round(minFull / uah(store)),
                "sectionKey", String.valueOf(num(s, "section_id")), "steps", steps, "photos", photos, "floors", num(s, "floors"));
    }

    /** A plan with every field the plan queries select. */
    static JsonObject plan(Store store, JsonObject nb, JsonObject s, JsonObject p, long lang, JsonObject vars, boolean deep) {
        long nbId = num(nb, "newbuild_id"), planId = num(p, "plan_id"), rooms = num(p, "rooms");
        double area = dbl(p, "area"), m2 = dbl(p, "price_m2"), uah = uah(store);
        long full = fullPrice(p);
        List<Long> photoIds = new ArrayList<>();
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement e : p.has("photos") ? p.getAsJsonArray("photos") : new JsonArray()) {
            photoIds.add(e.getAsLong());
            photos.add(obj("photoId", e.getAsString(), "file", img(nbId, e.getAsString()), "img", img(nbId, e.getAsString())));
        }
        List<JsonObject> flats = new ArrayList<>();
        for (JsonElement e : p.has("flats") ? p.getAsJsonArray("flats") : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            flats.add(obj("flatId", num(f, "flat_id"), "floor", num(f, "floor"), "roomCount", rooms, "areaMin", area, "areaPrice", m2, "areaPriceUsd", (double) Math.round(m2 / uah),
                    "fullAreaPrice", (double) full, "fullAreaPriceUsd", (double) Math.round(full / uah), "fullAreaPriceFormat", group(full),
                    "fullAreaPriceUsdFormat", group(Math.round(full / uah)), "accessibility", num(f, "reserved") == 1 ? 2 : 1));
        }
        long onSale = onSale(p);
        String title = roomsName(rooms, lang).replace("ні", "на").replace("ые", "ая") + ", " + area + " м²";
        String url = "/newbuilds/" + nbId + "/plans/" + planId + "/";
        JsonObject o = obj("planId", planId, "sectionId", num(s, "section_id"), "newbuildId", nbId, "roomCount", rooms, "areaMin", area,
                "areaPrice", m2, "areaPriceUsd", (double) Math.round(m2 / uah), "fullAreaPrice", full, "fullAreaPriceUsd", Math.round(full / uah),
                "photoIds", photoIds, "photos", photos, "title", title, "shortName", rooms + (lang == 2 ? "к" : "к") + " " + area + " м²",
                "floorUrl", null, "planUrl", url, "planUrlRequest", url, "chatSecureKey", Store.md5("plan" + planId), "flats", flats,
                "flatsCount", onSale, "sold", num(p, "sold"),
                "titleFlatsInSelling", (lang == 2 ? "В продаже: " : "У продажу: ") + onSale,
                "titleFlatsCommon", title, "titleSubFlatsCommon", name(s, "name", lang), "titleInRequest", title, "flatTextInRequest", title,
                "areaPriceFormat", group(Math.round(m2)), "areaPriceUsdFormat", group(Math.round(m2 / uah)),
                "fullAreaPriceFormat", group(full), "fullAreaPriceUsdFormat", group(Math.round(full / uah)),
                "commercial", num(nb, "commercial"), "calls", store.where("requests", "newbuildId", nbId).size(),
                "inNotepad", MainPageRoutes.inNotepad(store, vars, "newbuildPlan", planId), "section", section(store, nb, s, lang));
        if (deep) {
            JsonObject n = newbuild(store, nb, lang, vars, false);
            n.addProperty("price", String.valueOf(num(n, "price")));
            o.add("newbuild", n);
            List<JsonObject> order = new ArrayList<>();
            for (JsonObject x : sections(nb)) order.addAll(plans(x));
            int i = order.indexOf(p);
            o.add("prevPlan", i > 0 ? obj("planId", num(order.get(i - 1), "plan_id")) : null);
            o.add("nextPlan", i >= 0 && i + 1 < order.size() ? obj("planId", num(order.get(i + 1), "plan_id")) : null);
            List<JsonObject> similar = new ArrayList<>();
            for (JsonObject[] t : allPlans(store)) {
                if (t[2] != p && num(t[2], "rooms") == rooms && num(t[2], "sold") == 0 && num(t[0], "city_id") == num(nb, "city_id")) {
                    JsonObject sp = plan(store, t[0], t[1], t[2], lang, vars, false);
                    sp.add("newbuild", newbuild(store, t[0], lang, vars, false));
                    similar.add(sp);
                }
            }
            o.add("similarPlans", Store.arr(similar));
        }
        return o;
    }

    /** A newbuild with every field the newbuild queries select (price per m² as a number). */
    static JsonObject newbuild(Store store, JsonObject nb, long lang, JsonObject vars, boolean deep) {
        long id = num(nb, "newbuild_id");
        double uah = uah(store);
        List<JsonObject> open = unsold(nb), all = new ArrayList<>();
        for (JsonObject s : sections(nb)) all.addAll(plans(s));
        long minM2 = open.stream().mapToLong(p -> Math.round(dbl(p, "price_m2"))).min().orElse(0);
        long minFull = open.stream().mapToLong(NewbuildRoutes::fullPrice).min().orElse(0);
        double minArea = all.stream().mapToDouble(p -> dbl(p, "area")).min().orElse(0), maxArea = all.stream().mapToDouble(p -> dbl(p, "area")).max().orElse(0);
        long maxFloor = sections(nb).stream().mapToLong(s -> num(s, "floors")).max().orElse(0);
        JsonObject city = store.find("cities", num(nb, "city_id")), district = store.find("districts", num(nb, "district_id"));
        JsonObject metro = store.find("metro", num(nb, "metro_id"));
        String street = name(store.find("streets", num(nb, "street_id")), "name", lang), end = str(nb, "construction_end");
        String districtName = name(district, "name", lang);
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement e : nb.has("photos") ? nb.getAsJsonArray("photos") : new JsonArray()) {
            photos.add(obj("photoId", e.getAsString(), "file", img(id, e.getAsString()), "img", img(id, e.getAsString()), "dateAdd", null));
        }
        List<JsonObject> metros = new ArrayList<>();
        if (metro != null) {
            JsonObject st = obj("name", name(metro, "name", lang), "line", num(metro, "branch"), "alias", str(metro, "slug"), "translit", str(metro, "slug"),
                    "cityId", num(metro, "city_id"), "catalogLink", "metro/" + num(metro, "id") + "/");
            metros.add(obj("duration", num(nb, "metro_minutes") * 60, "durationStr", num(nb, "metro_minutes") + " хв", "mode", 1, "metroStation", st));
        }
        List<JsonObject> advantages = new ArrayList<>();
        for (JsonElement a : nb.has("advantages") ? nb.getAsJsonArray("advantages") : new JsonArray()) {
            advantages.add(obj("advantage", name(a.getAsJsonObject(), lang == 2 ? "ru" : "uk", lang), "special", false));
        }
        Map<Long, List<JsonObject>> byRooms = new LinkedHashMap<>();
        open.stream().sorted(Comparator.comparingLong(p -> num(p, "rooms"))).forEach(p -> byRooms.computeIfAbsent(num(p, "rooms"), k -> new ArrayList<>()).add(p));
        List<JsonObject> counts = new ArrayList<>(), planList = new ArrayList<>();
        byRooms.forEach((rooms, ps) -> {
            double m2 = ps.stream().mapToDouble(p -> dbl(p, "price_m2")).min().orElse(0);
            long full = ps.stream().mapToLong(NewbuildRoutes::fullPrice).min().orElse(0);
            counts.add(obj("name", roomsName(rooms, lang), "key", String.valueOf(rooms), "count", ps.size(), "flatsCount", ps.stream().mapToLong(NewbuildRoutes::onSale).sum(),
                    "plansLink", "/newbuilds/" + id + "/plans/?rooms=" + rooms, "areaPrice", m2,
                    "areaMin", ps.stream().mapToDouble(p -> dbl(p, "area")).min().orElse(0), "areaMax", ps.stream().mapToDouble(p -> dbl(p, "area")).max().orElse(0),
                    "areaPriceFormated", group(full), "areaPriceSquareFormated", group(Math.round(m2)),
                    "areaPriceUsdFormated", group(Math.round(m2 / uah)), "fullAreaPriceUsdFormated", group(Math.round(full / uah))));
        });
        for (JsonObject s : sections(nb)) {
            for (JsonObject p : plans(s)) {
                List<JsonObject> flats = new ArrayList<>();
                for (JsonElement f : p.has("flats") ? p.getAsJsonArray("flats") : new JsonArray()) {
                    flats.add(obj("floor", num(f.getAsJsonObject(), "floor"), "areaMin", dbl(p, "area"), "areaPrice", dbl(p, "price_m2"), "fullAreaPriceUsd", (double) Math.round(fullPrice(p) / uah)));
                }
                if (num(p, "sold") == 0) planList.add(obj("roomCount", num(p, "rooms"), "areaMin", dbl(p, "area"), "fullAreaPrice", (double) fullPrice(p),
                        "planUrl", "/newbuilds/" + id + "/plans/" + num(p, "plan_id") + "/", "flats", flats));
            }
        }
        List<JsonObject> promos = new ArrayList<>();
        for (JsonElement e : nb.has("promos") ? nb.getAsJsonArray("promos") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            promos.add(obj("promoShort", name(p, "short", lang), "promoText", name(p, "text", lang), "promoStart", str(p, "start"), "promoEnd", str(p, "end")));
        }
        List<JsonObject> sectionList = new ArrayList<>();
        long readyCount = 0, soldSections = 0;
        for (JsonObject s : sections(nb)) {
            sectionList.add(section(store, nb, s, lang));
            if (ready(str(s, "construction_end"))) readyCount++;
            if (plans(s).stream().allMatch(p -> num(p, "sold") == 1)) soldSections++;
        }
        List<JsonObject> reviews = store.where("newbuildReviews", "newbuild_id", id), feedbacks = new ArrayList<>();
        for (JsonObject r : reviews) {
            feedbacks.add(obj("id", num(r, "id"), "text", str(r, "text"), "name", str(r, "name"), "rating", dbl(r, "rating"), "likeCount", num(r, "likeCount"),
                    "dislikeCount", num(r, "dislikeCount"), "date", str(r, "date"), "statusName", lang == 2 ? "Житель" : "Мешканець"));
        }
        String releaseText = release(end, lang);
        List<JsonObject> characteristics = new ArrayList<>();
        characteristics.add(obj("id", "sections", "title", lang == 2 ? "Секций" : "Секцій", "text", String.valueOf(sections(nb).size()), "link", null));
        characteristics.add(obj("id", "floors", "title", lang == 2 ? "Этажность" : "Поверховість", "text", String.valueOf(maxFloor), "link", null));
        if (releaseText != null) characteristics.add(obj("id", "release", "title", lang == 2 ? "Сдача" : "Здача", "text", releaseText, "link", null));
        String fullPriceText = (lang == 2 ? "от " : "від ") + group(minFull) + " грн";
        String url = "/newbuilds/" + id + "/";
        long flatsOnSale = open.stream().mapToLong(NewbuildRoutes::onSale).sum();
        JsonObject o = obj("id", id, "newbuildId", id, "name", name(nb, "name", lang), "userId", num(nb, "user_id"), "trafficSiteUrl", null, "siteNotWork", 0,
                "hasCallback", 1, "hasConsultation", 1, "exclusiveAgency", 0, "sold", all.isEmpty() || !open.isEmpty() ? null : "Продано",
                "area", obj("name", districtName, "shortName", districtName, "fullName", districtName == null ? null : districtName + (lang == 2 ? " район" : " район")),
                "city", obj("nominative", name(city, "name", lang), "genitive", name(city, "genitive", lang)),
                "flatCount", flatsOnSale, "flatsCount", flatsOnSale, "plansCount", all.size(), "parking", null,
                "price", minM2, "priceUSD", String.valueOf(Math.round(minM2 / uah)), "priceFormated", group(minM2),
                "fullPrice", String.valueOf(minFull), "fullPriceUsd", String.valueOf(Math.round(minFull / uah)), "fullPriceFormated", group(minFull),
                "fullAreaPriceUsdFormated", group(Math.round(minFull / uah)), "planPriceFormated", fullPriceText,
                "newbuildUrl", url, "newbuildUrlRequest", url, "plansUrl", url + "plans/", "plansSiteUrl", null, "constructionProgressUrl", url + "progress/",
                "release", end == null ? null : obj("quarter", (Integer.parseInt(end.substring(5, 7)) + 2) / 3, "year", Integer.parseInt(end.substring(0, 4))),
                "constructionEnd", end, "sectionNameId", 1, "sectionsCount", sections(nb).size(), "wallsType", name(nb, "walls", lang),
                "heatingType", name(nb, "heating", lang), "buildClassName", name(nb, "class", lang), "finishTypeName", null, "photos", photos,
                "img", photos.isEmpty() ? null : str(photos.get(0), "img"), "contractTypeTitle", null, "contractTypeHref", null, "constructionTechnologies", List.of(),
                "ceilingHeight", nb.has("ceiling") ? dbl(nb, "ceiling") : null, "planTypeName", null, "planAreaMin", (long) Math.floor(minArea),
                "planAreaMax", (long) Math.ceil(maxArea), "areaMin", minArea, "callPrice", 0, "clickPrice", 0.0, "buildClassLink", null,
                "floorMin", 1, "floorMax", maxFloor, "catalogNearestMetroStations", metros, "nearestMetroStations", metros,
                "catalogLabels", List.of(), "catalogLabelsV2", List.of(), "lastPriceDate", Store.now().substring(0, 10),
                "lastPriceDateText", Store.now().substring(0, 10), "lastPriceDateFormat", Store.now().substring(0, 10),
                "catalogAddress", obj("areaName", districtName, "cityName", name(city, "name", lang), "street", street),
                "developerFinal", developer(store, nb, lang), "developer", developer(store, nb, lang), "developerAddress", address(store.find("developers", num(nb, "developer_id")), lang),
                "plans", planList, "school", null, "kindergarten", null, "hospital", null, "stores", null, "park", null, "transportation", null,
                "aboutFull", name(nb, "description", lang), "user", obj("registeredDate", str(nb, "registered"), "workWithRia", str(nb, "registered")),
                "calls", store.where("requests", "newbuildId", id).size(), "trafficToDevSite", false, "infrastructureItems", List.of(), "commercial", num(nb, "commercial"),
                "promoText", null, "promo", promos.isEmpty() ? 0 : 1, "promos", promos, "chatSecureKey", Store.md5("newbuild" + id), "plansCountsTabs",
                List.of(obj("name", lang == 2 ? "Все" : "Усі", "releaseKey", "all", "plansCounts", counts)), "advantageItems", advantages,
                "readySectionsCount", readyCount, "notReadySectionsCount", sections(nb).size() - readyCount, "soldSectionsCount", soldSections,
                "latitude", dbl(nb, "lat"), "longitude", dbl(nb, "lng"), "isInspected", Store.bool(nb, "inspected"), "withFlats", !open.isEmpty(),
                "legalInfoUrl", null, "stateId", num(nb, "state_id"), "cityId", num(nb, "city_id"), "districtId", num(nb, "district_id"),
                "callConversionValue", 0.0, "newbuildCharacteristics", characteristics, "installment", null, "credit", null, "sections", sectionList,
                "feedbackRating", reviews.isEmpty() ? null : reviews.stream().mapToDouble(r -> dbl(r, "rating")).average().orElse(0), "feedbacks", feedbacks,
                "videos", List.of(), "showPhone", true, "showDynamic", false, "showRequest", !nb.has("show_request") || Store.bool(nb, "show_request"), "phones", phones(store, nb), "riaWinner", nb.get("ria_winner"),
                "inspectedConstructionProgressDate", null, "buildProgressList", List.of(), "estateType", num(nb, "estate_type"), "street", street,
                "newbuildsWithPromos", List.of(), "lastInstallmentChangeDateText", null, "noLegalStatus", 0, "salesStopped", 0, "noLegalInfo", null,
                "noLegalInfoUrl", null, "currencyRate", uah, "consultationRequest", 1, "inspectedMessages", null, "communalComponents", List.of(),
                "advantageCount", advantages.size());
        if (deep) {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject x : store.where("newbuilds", "city_id", num(nb, "city_id"))) if (x != nb) others.add(newbuild(store, x, lang, vars, false));
            o.add("alsoInterestingNewbuildsTabs", Store.arr(List.of(obj("name", lang == 2 ? "Рядом" : "Поруч", "newbuildCount", others.size(), "newbuilds", others))));
        }
        return o;
    }

    // ---- search -----------------------------------------------------------------------------------

    private static List<Long> longs(JsonObject vars, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = vars.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsLong()));
        return out;
    }

    private static long var(JsonObject vars, String key, long def) { return Store.toLong(str(vars, key), def); }

    /** Newbuilds passing the search variables, in the asked order. */
    static List<JsonObject> search(Store store, JsonObject vars) {
        List<Long> ids = longs(vars, "ids"), districts = longs(vars, "districtId"), cities = longs(vars, "cityIds"), rooms = longs(vars, "roomCount");
        long state = var(vars, "stateId", 0), estate = var(vars, "estateType", 1), commercial = var(vars, "commercial", -1), year = var(vars, "year", 0);
        long priceMin = var(vars, "priceMin", 0), priceMax = var(vars, "priceMax", 0), areaMin = var(vars, "areaMin", 0), areaMax = var(vars, "areaMax", 0);
        boolean perM2 = var(vars, "priceType", 1) == 1, usd = var(vars, "currencyId", 3) == 1;
        String buildReady = str(vars, "buildReady"), underConstruction = str(vars, "underConstruction");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject nb : store.objects("newbuilds")) {
            if (!ids.isEmpty() && !ids.contains(num(nb, "newbuild_id"))) continue;
            if (ids.isEmpty() && estate > 0 && num(nb, "estate_type") != estate) continue;
            if (!districts.isEmpty() && !districts.contains(num(nb, "district_id"))) continue;
            if (!cities.isEmpty() && !cities.contains(num(nb, "city_id"))) continue;
            if (state > 0 && num(nb, "state_id") != state) continue;
            if (commercial >= 0 && num(nb, "commercial") != commercial) continue;
            if (year > 0 && !String.valueOf(str(nb, "construction_end")).startsWith(String.valueOf(year))) continue;
            boolean done = sections(nb).stream().allMatch(s -> ready(str(s, "construction_end")));
            if ("true".equals(buildReady) && !done || "true".equals(underConstruction) && done) continue;
            if ("1".equals(str(vars, "inspected")) && !Store.bool(nb, "inspected")) continue;
            boolean any = false;
            for (JsonObject p : unsold(nb)) {
                double price = (perM2 ? dbl(p, "price_m2") : fullPrice(p)) / (usd ? uah(store) : 1);
                if (!rooms.isEmpty() && !rooms.contains(Math.min(num(p, "rooms"), rooms.stream().max(Long::compare).orElse(0L)))) continue;
                if (priceMin > 0 && price < priceMin || priceMax > 0 && price > priceMax) continue;
                if (areaMin > 0 && dbl(p, "area") < areaMin || areaMax > 0 && dbl(p, "area") > areaMax) continue;
                any = true;
            }
            boolean planFilter = !rooms.isEmpty() || priceMin > 0 || priceMax > 0 || areaMin > 0 || areaMax > 0;
            if (planFilter && !any) continue;
            out.add(nb);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingLong(nb -> unsold(nb).stream().mapToLong(p -> Math.round(dbl(p, "price_m2"))).min().orElse(Long.MAX_VALUE));
        switch (String.valueOf(str(vars, "sortType"))) {
            case "MIN_PRICE_FIRST" -> out.sort(byPrice);
            case "MAX_PRICE_FIRST" -> out.sort(byPrice.reversed());
            case "NEWEST_FIRST" -> out.sort(Comparator.comparingLong((JsonObject nb) -> num(nb, "newbuild_id")).reversed());
            default -> {
                if (!ids.isEmpty()) out.sort(Comparator.comparingInt(nb -> ids.indexOf(num(nb, "newbuild_id"))));
            }
        }
        return out;
    }

    /** Plans of one newbuild passing the general plan's filters. */
    static List<JsonObject[]> filteredPlans(Store store, JsonObject nb, JsonObject vars) {
        List<String> sectionF = strings(vars, "sectionFilter"), releaseF = strings(vars, "releaseFilter"), roomF = strings(vars, "roomFilter");
        long priceTo = var(vars, "priceTo", 0);
        boolean usd = "USD".equalsIgnoreCase(str(vars, "currency"));
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject s : sections(nb)) {
            if (!sectionF.isEmpty() && !sectionF.contains(String.valueOf(num(s, "section_id")))) continue;
            if (!releaseF.isEmpty() && !releaseF.contains(str(s, "construction_end"))) continue;
            for (JsonObject p : plans(s)) {
                if (num(p, "sold") == 1) continue;
                if (!roomF.isEmpty() && !roomF.contains(String.valueOf(num(p, "rooms")))) continue;
                if (priceTo > 0 && fullPrice(p) / (usd ? uah(store) : 1) > priceTo) continue;
                out.add(new JsonObject[]{nb, s, p});
            }
        }
        return out;
    }

    private static List<String> strings(JsonObject vars, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = vars.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) out.add(x.getAsString()); });
        return out;
    }

    static JsonObject commonPlans(Store store, JsonObject nb, JsonObject vars, long lang) {
        Map<Long, List<JsonObject>> blocks = new LinkedHashMap<>();
        List<JsonObject[]> found = nb == null ? List.of() : filteredPlans(store, nb, vars);
        found.stream().sorted(Comparator.comparingLong(t -> num(t[2], "rooms")))
                .forEach(t -> blocks.computeIfAbsent(num(t[2], "rooms"), k -> new ArrayList<>()).add(plan(store, t[0], t[1], t[2], lang, vars, false)));
        List<JsonObject> planBlock = new ArrayList<>();
        blocks.forEach((rooms, ps) -> planBlock.add(obj("name", roomsName(rooms, lang), "plans", ps)));
        return obj("count", found.size(), "planBlock", planBlock);
    }

    /** The variables with the viewer (userId, webIdString) filled from the request where absent, for "inNotepad". */
    static JsonObject viewer(Store store, JsonObject vars, Router.Req req) {
        JsonObject v = vars.deepCopy();
        if (Store.toLong(str(v, "userId"), 0) <= 0) v.addProperty("userId", String.valueOf(AuthRoutes.userId(store, req)));
        if (str(v, "webIdString") == null) v.addProperty("webIdString", str(v, "webUi") != null ? str(v, "webUi") : AuthRoutes.webId(req));
        return v;
    }

    // ---- routes -----------------------------------------------------------------------------------

    static void register(Router r, Store store, GraphQL dom) {
        dom.register("GetNewbuildsForSearchResult", (vars, req) -> {
            List<JsonObject> found = search(store, vars);
            long limit = Math.max(1, var(vars, "limit", 20)), page = Math.max(1, var(vars, "page", 1));
            long offset = vars.has("offset") && !vars.get("offset").isJsonNull() ? var(vars, "offset", 0) : (page - 1) * limit;
            List<JsonObject> items = new ArrayList<>();
            for (int i = (int) offset; i < found.size() && items.size() < limit; i++) items.add(newbuild(store, found.get(i), Store.lang(vars.get("langId")), vars, false));
            return obj("newbuildsCount", found.size(), "newbuilds", items);
        });
        dom.register("GetNewbuildsCountBySearchParams", (vars, req) -> obj("newbuildsCount", search(store, vars).size()));
        GraphQL.Resolver byIds = (vars, req) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Long id : longs(vars, "ids")) {
                JsonObject nb = store.find("newbuilds", id);
                if (nb != null) out.add(newbuild(store, nb, Store.lang(vars.get("langId")), vars, false));
            }
            return obj("newbuilds", out);
        };
        dom.register("GetNewbuildsPreview", byIds).register("GetNewbuildsContactInfo", byIds);
        dom.register("GetNewbuildRealty", (vars, req) -> {
            JsonObject nb = store.find("newbuilds", var(vars, "id", -1));
            return obj("newbuild", nb == null ? null : newbuild(store, nb, Store.lang(vars.get("langId")), vars, true));
        });
        dom.register("GetNewbuildBuildingProgress", (vars, req) -> {
            JsonObject nb = store.find("newbuilds", var(vars, "id", -1));
            if (nb == null) return obj("newbuild", null);
            JsonObject n = newbuild(store, nb, Store.lang(vars.get("langId")), vars, true);
            n.addProperty("fullPrice", Store.toLong(str(n, "fullPrice"), 0));
            n.addProperty("fullPriceUsd", Store.toLong(str(n, "fullPriceUsd"), 0));
            return obj("newbuild", n);
        });
        GraphQL.Resolver planById = (vars, req) -> {
            JsonObject[] t = findPlan(store, var(vars, "planId", -1));
            return obj("plan", t == null ? null : plan(store, t[0], t[1], t[2], Store.lang(vars.get("langId")), viewer(store, vars, req), true));
        };
        dom.register("GetNewbuildPlans", planById).register("GetReservationForPlan", planById);
        dom.register("GetCommonPlansFilter", (vars, req) -> {
            JsonObject nb = store.find("newbuilds", var(vars, "id", -1));
            long lang = Store.lang(vars.get("langId"));
            Map<String, String> sectionsF = new LinkedHashMap<>(), releases = new LinkedHashMap<>(), rooms = new LinkedHashMap<>();
            for (JsonObject s : sections(nb)) {
                sectionsF.put(String.valueOf(num(s, "section_id")), name(s, "name", lang));
                if (str(s, "construction_end") != null) releases.put(str(s, "construction_end"), release(str(s, "construction_end"), lang));
                plans(s).stream().sorted(Comparator.comparingLong(p -> num(p, "rooms"))).forEach(p -> rooms.put(String.valueOf(num(p, "rooms")), roomsName(num(p, "rooms"), lang)));
            }
            return obj("commonPlansFilter", obj("sectionFilter", keyValues(sectionsF), "releaseFilter", keyValues(releases), "roomFilter", keyValues(rooms),
                    "currencyFilter", keyValues(Map.of("UAH", "грн", "USD", "$"))));
        });
        GraphQL.Resolver common = (query, req) -> {
            JsonObject vars = viewer(store, query, req), nb = store.find("newbuilds", var(vars, "id", -1));
            long lang = Store.lang(vars.get("langId"));
            JsonObject data = obj("commonPlans", commonPlans(store, nb, vars, lang), "newbuild", nb == null ? null : newbuild(store, nb, lang, vars, true));
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject[] t : allPlans(store)) {
                if (nb != null && t[0] != nb && num(t[0], "city_id") == num(nb, "city_id") && num(t[2], "sold") == 0) {
                    JsonObject p = plan(store, t[0], t[1], t[2], lang, vars, false);
                    p.add("newbuild", newbuild(store, t[0], lang, vars, false));
                    recs.add(p);
                }
            }
            data.add("plan", obj("planRecommendations", recs));
            return data;
        };
        dom.register("GetCommonPlansCounter", common).register("getCommonPlans", common).register("GetCommonPlans", common).register("GetNewbuildGeneralPlanning", common);

        // Requests from a newbuild page: each is kept in the store.
        requestMutation(dom, store, "CreateCallbackCallRequest", "createCallbackCallRequest", "request");
        requestMutation(dom, store, "CreateConsultationRequest", "createConsultationRequest", "request");
        requestMutation(dom, store, "CreateVisitRequest", "createVisitRequest", "request");
        requestMutation(dom, store, "ReservedRequest", "createReserveRequest", "requst");
        dom.register("CreateDomRiaRequest", (vars, req) -> {
            JsonObject rq = vars.has("request") ? vars.getAsJsonObject("request") : new JsonObject();
            JsonObject search = obj("stateId", rq.get("stateId"), "cityIds", rq.has("cityId") && !rq.get("cityId").isJsonNull() ? List.of(rq.get("cityId")) : null,
                    "districtId", rq.get("areaIds"), "roomCount", rq.get("roomCount"), "priceMax", rq.get("priceMax"), "priceType", rq.get("priceType"),
                    "currencyId", rq.get("currencyId"), "areaMin", rq.get("areaMin"), "areaMax", rq.get("areaMax"), "estateType", rq.has("estateType") ? rq.get("estateType") : 0);
            long count = search(store, search).size();
            boolean ok = str(rq, "userPhone") != null && !str(rq, "userPhone").isBlank();
            if (ok) store.add("requests", withType(rq, "CreateDomRiaRequest"));
            return obj("createDomRiaRequest", obj("status", ok ? "ok" : "error", "message", ok ? null : "userPhone is required", "count", count));
        });

        // REST routes of the newbuild pages.
        r.post("/k8s/api/nocache/newbuild/sendFeedback", req -> {
            boolean ok = req.field("comment") != null && !req.field("comment").isBlank() && store.find("newbuilds", req.fieldLong("newbuildId", -1)) != null;
            if (ok) store.add("helpUsFeedback", fieldsOf(req));
            return Resp.json(obj("status", ok ? "ok" : "error"));
        });
        r.post("/k8s/api/newbuild/setFeedbackLike", req -> {
            JsonObject review = store.find("newbuildReviews", req.fieldLong("id", -1));
            String param = String.valueOf(req.field("paramName"));
            if (review == null || !(param.equals("likeCount") || param.equals("dislikeCount"))) return Resp.json(404, Store.p(false));
            review.addProperty(param, Math.max(0, num(review, param) + ("true".equals(req.field("action")) ? 1 : -1)));
            store.touch();
            return Resp.json(Store.p(true));
        });
        r.post("/k8s/api/newbuild/askDomRiaRequest", req -> {
            boolean ok = req.field("userPhone") != null && !req.field("userPhone").isBlank();
            if (ok) store.add("requests", withType(fieldsOf(req), "askDomRiaRequest"));
            return Resp.json(obj("status", ok ? "ok" : "error"));
        });
        r.post("/node/api/sendReview", req -> {
            store.add("pageRatings", fieldsOf(req));
            return Resp.json(obj("err", ""));
        });
        r.post("/newbuildSubscriber/subscribe", req -> {
            long nbId = req.fieldLong("newbuildId", -1);
            if (store.find("newbuilds", nbId) == null) return Resp.json(obj("error", "newbuild not found"));
            String recipient = String.valueOf(req.field("recipient"));
            boolean exists = store.where("newbuildSubscriptions", "newbuildId", nbId).stream().anyMatch(s -> recipient.equals(str(s, "recipient")));
            if (!exists) store.add("newbuildSubscriptions", fieldsOf(req));
            return Resp.json(obj("msg", exists ? "tryResubscribe" : "alreadySubscribed"));
        });
        r.get("/k8s/api/newbuild/dynamicPhone", req -> {
            JsonObject nb = store.find("newbuilds", req.fieldLong("newbuildId", -1));
            List<String> phones = nb == null ? List.of() : phones(store, nb);
            if (phones.isEmpty()) return Resp.json(obj("status", "error"));
            store.record("phoneView", obj("newbuildId", num(nb, "newbuild_id")));
            return Resp.json(obj("phone", phones.get(0)));
        });
    }

    private static List<JsonObject> keyValues(Map<String, String> m) {
        List<JsonObject> out = new ArrayList<>();
        m.forEach((k, v) -> out.add(obj("key", k, "value", v)));
        return out;
    }

    static JsonObject fieldsOf(Router.Req req) {
        JsonObject o = new JsonObject();
        req.fields().forEach((k, v) -> o.addProperty(k, v.isEmpty() ? "" : v.get(0)));
        o.addProperty("created_at", Store.now());
        return o;
    }

    private static JsonObject withType(JsonObject o, String type) {
        JsonObject c = o.deepCopy();
        c.addProperty("type", type);
        c.addProperty("created_at", Store.now());
        return c;
    }

    /** A request mutation: kept in the store when its newbuild exists and it carries a phone (or a flat for a reservation, which marks the flat reserved and is refused for a flat already reserved). */
    private static void requestMutation(GraphQL dom, Store store, String op, String field, String var) {
        dom.register(op, (vars, req) -> {
            JsonObject rq = vars.has(var) && vars.get(var).isJsonObject() ? vars.getAsJsonObject(var) : new JsonObject(), flat = null;
            for (JsonObject[] t : allPlans(store)) for (JsonElement f : t[2].has("flats") && rq.has("flatId") ? t[2].getAsJsonArray("flats") : new JsonArray())
                if (num(f.getAsJsonObject(), "flat_id") == num(rq, "flatId")) flat = f.getAsJsonObject();
            String error = store.find("newbuilds", Store.toLong(str(rq, "newbuildId"), -1)) == null ? "newbuild not found" : flat != null && num(flat, "reserved") == 1 ? "Flat reserved"
                    : rq.has("flatId") || (str(rq, "userPhone") != null && !str(rq, "userPhone").isBlank()) || op.equals("CreateVisitRequest") ? null : "userPhone is required";
            if (error == null && flat != null) flat.addProperty("reserved", 1);
            if (error == null) store.add("requests", withType(rq, op));
            return obj(field, obj("status", error == null ? "ok" : "error", "message", error));
        });
    }
}
