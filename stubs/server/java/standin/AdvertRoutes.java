// Stand-in server for the app's backend, for local runs and tests: adding and editing an advert
// (drafts, photos, saving and publishing), the user's adverts (counts and pages over the raw
// GraphQL the app posts, archive, delete, restore, republish settings, view/notepad counter
// resets, paid promotion from the account) and inspection orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Router.Resp;
import static standin.Store.dbl;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

/**
 * The handlers are wired up in register() and change listing JsonObjects from the shared Store in
 * place, mostly calling store.touch() afterwards. Ownership goes through owned(), so another
 * user's listing is answered like a missing one. Each field map holds ten pairs, the most Map.of
 * accepts, so adding an entry needs Map.ofEntries.
 */
final class AdvertRoutes {
    /** Form field to listing field for the plain fields of the adding form. */
    private static final Map<String, String> FORM_FIELDS = Map.of("realty_type", "realty_type_id", "operation_type", "advert_type_id",
            "state_id", "state_id", "city_id", "city_id", "district_id", "district_id", "street_id", "street_id",
            "building_number_str", "building", "flat_number", "flat", "realty_sale_type", "realty_sale_type", "metro_id", "metro_id");
    /** Characteristic id to listing field. */
    static final Map<String, String> CHAR_FIELDS = Map.of("209", "rooms", "214", "total", "215", "total", "216", "living", "218", "kitchen",
            "227", "floor", "228", "floors", "234", "price", "235", "price", "237", "price");

    private AdvertRoutes() {
    }

    /** The listing's state for my adverts: active, archive, drafts, or deleted. */
    static String state(JsonObject l) {
        // The order matters: is_delete "2" beats everything and draft beats the active test. A
        // sold listing counts as active even when Listings.active says no. Soft-deleted listings
        // (is_delete "1") have no case here, so the last test places them.
        if ("2".equals(str(l, "is_delete"))) return "deleted";
        if (num(l, "draft") == 1) return "drafts";
        return Listings.active(l) || num(l, "sold") == 1 ? "active" : "archive";
    }

    /**
     * Gives null both for an unknown id and for someone else's listing.
     */
    static JsonObject owned(Store store, Router.Req req, long realtyId) {
        JsonObject l = store.find("listings", realtyId);
        return l != null && num(l, "user_id") == AuthRoutes.userId(store, req) ? l : null;
    }

    /**
     * Reads every field named prefix or prefix[...]. It drops brackets and whitespace, splits on
     * commas and keeps parts that parse to a positive number. Example: realties[]="[3, 7]" and
     * realties[1]="0,x,9" give 3, 7 and 9. Duplicates are kept, and the order follows the
     * request's fields.
     */
    static List<Long> ids(Router.Req req, String prefix) {
        List<Long> out = new ArrayList<>();
        req.fields().forEach((k, v) -> {
            if (k.equals(prefix) || k.startsWith(prefix + "[")) v.forEach(x -> {
                for (String part : x.replaceAll("[\\[\\]\\s]", "").split(",")) if (Store.toLong(part, 0) > 0) out.add(Store.toLong(part, 0));
            });
        });
        return out;
    }

    /** Copies the adding form into the listing; returns the errors of a full save. */
    static JsonObject applyForm(Store store, JsonObject l, Router.Req req, boolean full) {
        // Only picks the error texts below: 2 gives the Russian ones, any other value the
        // Ukrainian ones.
        long lang = Store.lang(req.field("lang_id"));
        // Reuses the stored ch, so characteristics from earlier saves stay and a resent id is
        // overwritten.
        JsonObject ch = l.has("ch") ? l.getAsJsonObject("ch") : new JsonObject();
        for (Map.Entry<String, List<String>> f : req.fields().entrySet()) {
            // Only a field's first value counts; a field without a value becomes an empty string.
            String k = f.getKey(), v = f.getValue().isEmpty() ? "" : f.getValue().get(0);
            // Plain fields are stored as text. city_id "0" is skipped, so a form with no city
            // chosen keeps the city saved before.
            if (FORM_FIELDS.containsKey(k) && !(k.equals("city_id") && "0".equals(v))) l.addProperty(FORM_FIELDS.get(k), v);
            if (k.startsWith("characteristic[")) {
                // "characteristic[" is 15 characters, so "characteristic[234]" gives id 234, which
                // is stored as the number price (0 if unparsable). Ids sharing one field overwrite
                // each other. Unmapped ids, and keys with a second bracket pair such as
                // characteristic[234][1], go to ch as text.
                String id = k.substring(15, k.indexOf(']'));
                if (CHAR_FIELDS.containsKey(id) && !k.contains("][")) l.addProperty(CHAR_FIELDS.get(id), Store.toDouble(v, 0));
                else ch.addProperty(id, v);
            }
        }
        // A form without characteristics leaves no empty ch behind.
        if (ch.size() > 0) l.add("ch", ch);
        // The form sends a street as its name in selectedStreetId with street_id 0, also after a suggestion was picked.
        String street = req.field("selectedStreetId");
        // Only the streets of the listing's city are searched, so city_id must already be set, by
        // this form or an earlier save. A name equal to a street's language 2 or 4 name sets that
        // street's numeric id, and the last match wins. With no match, street_id stays the text
        // "0".
        if ("0".equals(req.field("street_id")) && street != null) for (JsonObject s : store.where("streets", "city_id", num(l, "city_id")))
            if (street.equals(name(s, "name", 2)) || street.equals(name(s, "name", 4))) l.addProperty("street_id", num(s, "id"));
        if (req.field("mapCoord") != null && req.field("mapCoord").contains(",")) {
            // Keeps digits, dots, commas and minus signs: "(50.45, 30.52)" becomes lat 50.45 and
            // lng 30.52.
            String[] c = req.field("mapCoord").replaceAll("[^0-9.,-]", "").split(",");
            l.addProperty("lat", Store.toDouble(c[0], 0));
            l.addProperty("lng", Store.toDouble(c[1], 0));
        }
        // Descriptions are one object keyed by language; only the languages sent are replaced, and
        // a non-object description is dropped.
        JsonObject d = l.has("description") && l.get("description").isJsonObject() ? l.getAsJsonObject("description") : new JsonObject();
        if (req.field("description") != null) d.addProperty("ru", req.field("description"));
        if (req.field("description_uk") != null) d.addProperty("uk", req.field("description_uk"));
        if (d.size() > 0) l.add("description", d);
        // Characteristic 242 is also kept in ch by the loop above.
        if (req.field("characteristic[242]") != null) l.addProperty("currency", req.field("characteristic[242]"));
        l.addProperty("updated_at", Store.now());
        JsonObject errors = new JsonObject();
        // A partial save stops here unchecked with empty errors, though the fields above are
        // already written.
        if (!full) return errors;
        if (store.find("realtyTypes", num(l, "realty_type_id")) == null) errors.addProperty("realty_type", lang == 2 ? "Укажите тип недвижимости" : "Вкажіть тип нерухомості");
        if (store.find("advertTypes", num(l, "advert_type_id")) == null) errors.addProperty("operation_type", lang == 2 ? "Укажите тип сделки" : "Вкажіть тип угоди");
        if (store.find("cities", num(l, "city_id")) == null) errors.addProperty("city_id", lang == 2 ? "Укажите город" : "Вкажіть місто");
        // The price comes only from characteristics 234, 235 or 237, from this form or an earlier
        // save.
        if (dbl(l, "price") <= 0) errors.addProperty("price", lang == 2 ? "Укажите цену" : "Вкажіть ціну");
        // Runs even when errors were found, filling a missing region from the city's state_id.
        if (num(l, "state_id") == 0 && store.find("cities", num(l, "city_id")) != null) l.addProperty("state_id", num(store.find("cities", num(l, "city_id")), "state_id"));
        return errors;
    }

    static JsonObject myAdvert(Store store, Listings listings, JsonObject l, long lang) {
        long id = num(l, "realty_id");
        // For language 2 the names below come from the view's plain fields; any other language
        // reads the _uk fields.
        JsonObject v = listings.view(l, lang), type = store.find("realtyTypes", num(l, "realty_type_id"));
        String pub = str(l, "publishing_date");
        // options is floor over floors: floor 3 of 9 gives "3/9". cssQualityClass is good from
        // quality 70. date_end is the day part of publishing_date plus 60 days, so the stored date
        // must start as an ISO date; it is null when never published. moderated defaults to 1.
        return obj("realty_id", id, "user_id", num(l, "user_id"), "title", ListingRoutes.title(store, l, lang), "options", List.of(num(l, "floor") + "/" + num(l, "floors")),
                "prices", ListingRoutes.prices(store, listings, l), "quality", (double) ListingRoutes.quality(l), "cssQualityClass", ListingRoutes.quality(l) >= 70 ? "good" : "bad",
                "partner_id", 0, "realtyViewsCount", ListingRoutes.views(store, id, "realtyView"), "realtyNotepadCount", ListingRoutes.notepadSaves(store, "realty", id),
                "phonesViewsCount", ListingRoutes.views(store, id, "phoneView"), "advert_type_id", num(l, "advert_type_id"), "realty_type_id", num(l, "realty_type_id"),
                "realty_type_parent_id", type == null ? 0 : num(type, "parent_id"), "city_name", str(v, lang == 2 ? "city_name" : "city_name_uk"),
                "street_name", str(v, lang == 2 ? "street_name" : "street_name_uk"), "building_number_str", str(l, "building"), "state_id", num(l, "state_id"),
                "city_id", num(l, "city_id"), "district_type_id", num(v, "district_type_id"), "floor", num(l, "floor"), "floors_count", num(l, "floors"),
                "main_photo", str(v, "main_photo"), "created_at", str(l, "created_at"), "updated_at", str(l, "updated_at"),
                "date_end", pub == null ? null : LocalDate.parse(pub.substring(0, 10)).plusDays(60).toString(), "sale_date", str(l, "sale_date"),
                "rooms_count", num(l, "rooms"), "total_square_meters", dbl(l, "total"), "deleted_by", str(l, "deleted_by"),
                "ps_auto_republish", num(l, "ps_auto_republish"), "ps_delete_views", num(l, "ps_delete_views"), "levels", num(l, "levels"),
                "levels_expired", str(l, "levels_expired"), "inspected", num(l, "inspected"), "inspected_till", str(l, "inspected_till"),
                "video_inspected", num(l, "video_inspected"), "video_inspected_till", null, "isInspectionAvailable", num(l, "inspected") == 0,
                "moderated", l.has("moderated") ? num(l, "moderated") : 1, "agency_id", num(v, "agency_id"), "realty_sale_type", Store.toLong(str(l, "realty_sale_type"), 1), "add_form_version", 2);
    }

    static List<JsonObject> mine(Store store, long userId, String state, Map<String, List<String>> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.where("listings", "user_id", userId)) {
            if (!state.equals(state(l))) continue;
            boolean ok = true;
            for (String[] f : new String[][]{{"category", null}, {"realty_type", "realty_type_id"}, {"operation_type", "advert_type_id"}, {"city_id", "city_id"},
                    {"state_id", "state_id"}, {"realty_id", "realty_id"}}) {
                String want = GeoRoutes.first(q, f[0]);
                // A missing, empty or "0" filter is skipped; a non-numeric value becomes -1.
                if (want == null || want.isEmpty() || want.equals("0")) continue;
                // category is no listing field; it is read from the listing's realty type record.
                long have = f[1] == null ? num(store.find("realtyTypes", num(l, "realty_type_id")), "category") : num(l, f[1]);
                ok &= Store.toLong(want, -1) == have;
            }
            if (ok) out.add(l);
        }
        // Dates compare as text. A missing publishing_date becomes "null", which sorts above any
        // digit, so unpublished drafts come first in the default newest-first order.
        Comparator<JsonObject> byPub = Comparator.comparing(l -> String.valueOf(str(l, "publishing_date")));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(l -> dbl(l, "price"));
        Comparator<JsonObject> byQuality = Comparator.comparingInt(ListingRoutes::quality);
        // An unknown or missing sort falls to the default. inspected_sort puts higher inspected
        // values first, newest first within each value.
        out.sort(switch (String.valueOf(GeoRoutes.first(q, "sort"))) {
            case "pub_a" -> byPub;
            case "p_d" -> byPrice.reversed();
            case "p_a" -> byPrice;
            case "q_d" -> byQuality.reversed();
            case "q_a" -> byQuality;
            case "created_at" -> Comparator.comparing((JsonObject l) -> String.valueOf(str(l, "created_at"))).reversed();
            case "inspected_sort" -> Comparator.comparingLong((JsonObject l) -> -num(l, "inspected")).thenComparing(byPub.reversed());
            default -> byPub.reversed();
        });
        return out;
    }

    static long userOf(Store store, Router.Req req, JsonObject vars) {
        long uid = AuthRoutes.userId(store, req);
        // A session user wins; otherwise the GraphQL userId variable is used, else 0.
        return uid > 0 ? uid : Store.toLong(str(vars, "userId"), 0);
    }

    static void register(Router r, Store store, Listings listings, GraphQL dom) {
        // Raw GraphQL of my adverts (Retrofit body without operationName: dispatched on the first field).
        dom.register("realtiesCount", (vars, req) -> {
            long uid = userOf(store, req, vars);
            Map<String, Integer> n = new LinkedHashMap<>(Map.of("active", 0, "archive", 0, "drafts", 0, "deleted", 0));
            // state() gives only the four seeded keys. deleted is counted but not sent, and agents
            // is always 0.
            for (JsonObject l : store.where("listings", "user_id", uid)) n.merge(state(l), 1, Integer::sum);
            return obj("realtiesCount", obj("active", n.get("active"), "archive", n.get("archive"), "drafts", n.get("drafts"), "agents", 0));
        });
        dom.register("menuRealties", (vars, req) -> {
            // queryString is form-encoded and may start with &, which is cut before parsing.
            Map<String, List<String>> q = Router.parseForm(String.valueOf(str(vars, "queryString")).replaceFirst("^&", ""));
            // A missing type becomes "null", which matches no state and gives an empty list.
            List<JsonObject> found = mine(store, userOf(store, req, vars), String.valueOf(str(vars, "type")), q);
            // Page and limit are at least 1, limit 20 by default. Page 3 with limit 20 shows found
            // items 40 to 59; count stays the total.
            long lang = Store.lang(GeoRoutes.first(q, "langId")), page = Math.max(1, Store.toLong(GeoRoutes.first(q, "page"), 1));
            long limit = Math.max(1, Store.toLong(GeoRoutes.first(q, "limit"), 20));
            List<JsonObject> items = new ArrayList<>();
            for (int i = (int) ((page - 1) * limit); i < found.size() && items.size() < limit; i++) items.add(myAdvert(store, listings, found.get(i), lang));
            return obj("menuRealties", obj("count", found.size(), "items", items));
        });

        // Adding: the first save makes a draft and returns its id; later saves fill and publish it.
        r.post("/node/saveRealty", req -> {
            // A session user wins; otherwise the user_id field must name a stored user.
            long uid = AuthRoutes.userId(store, req);
            if (uid <= 0) uid = req.fieldLong("user_id", 0);
            if (store.find("users", uid) == null) return Resp.json(401, obj("status", "error", "errors", obj("user_id", "not logged in")));
            long realtyId = req.fieldLong("realty_id", 0);
            JsonObject l = realtyId > 0 ? store.find("listings", realtyId) : null;
            // An unknown id or someone else's listing is refused with HTTP 200 and an error body.
            if (realtyId > 0 && (l == null || num(l, "user_id") != uid)) return Resp.json(obj("status", "error", "errors", obj("realty_id", "advert not found")));
            boolean first = "1".equals(req.field("firstSave"));
            // Without realty_id a new draft is made. A first save stores the form unchecked and
            // returns the id at once. Any other save checks and publishes the draft in this same
            // request.
            if (l == null) {
                l = store.add("listings", obj("user_id", uid, "draft", 1, "is_delete", "0", "currency", "1", "created_at", Store.now(), "photos", new JsonArray(), "inspected", 0));
                if (first) {
                    applyForm(store, l, req, false);
                    return Resp.json(obj("status", "ok", "realty_id", num(l, "realty_id")));
                }
            }
            // With firstSave "1" on an existing listing the form is only copied, unchecked and not
            // published.
            JsonObject errors = applyForm(store, l, req, !first);
            // On errors the copied fields stay and the listing remains a draft, including one made
            // in this request.
            if (errors.size() > 0) return Resp.json(obj("status", "error", "errors", errors, "realty_id", 0));
            if (!first) {
                // Publishing clears draft. The date is set only on first publication or when
                // missing, so later edits keep the listing's place.
                boolean isNew = num(l, "draft") == 1;
                l.addProperty("draft", 0);
                if (isNew || str(l, "publishing_date") == null) l.addProperty("publishing_date", Store.now());
            }
            store.touch();
            return Resp.json(obj("status", "ok", "realty_id", num(l, "realty_id"), "advert_publish_type", 1));
        });
        r.post("/node/ria/t", req -> {
            // Looks for a listing whose ru or uk description equals the text exactly and answers
            // the other language. Without such a match the text comes back unchanged, and a
            // missing text comes back as "null".
            String text = String.valueOf(req.field("text"));
            for (JsonObject l : store.objects("listings")) {
                if (l.has("description") && l.get("description").isJsonObject()) {
                    JsonObject d = l.getAsJsonObject("description");
                    if (text.equals(str(d, "ru")) && str(d, "uk") != null) return Resp.json(obj("status", "ok", "text", str(d, "uk")));
                    if (text.equals(str(d, "uk")) && str(d, "ru") != null) return Resp.json(obj("status", "ok", "text", str(d, "ru")));
                }
            }
            return Resp.json(obj("status", "ok", "text", text));
        });
        // Photos of a draft or listing.
        r.post("/upload/v4", req -> {
            long realtyId = Store.toLong(req.field("realtyId"), 0);
            JsonObject l = owned(store, req, realtyId);
            // Takes the first part with a filename. With no file or no owned listing, the answer
            // is HTTP 200 with code 400 in the body.
            Router.Part file = req.parts().stream().filter(p -> p.filename != null).findFirst().orElse(null);
            if (l == null || file == null) return Resp.json(obj("0", obj("data", null, "code", 400)));
            // Only the name and byte count are kept, and the new id goes last among the listing's
            // photos.
            JsonObject ph = store.add("photos", obj("realty_id", realtyId, "name", file.filename, "size", file.data.length, "created_at", Store.now()));
            if (!l.has("photos")) l.add("photos", new JsonArray());
            l.getAsJsonArray("photos").add(num(ph, "id"));
            // The hash is the MD5 of the path, which is built from both ids.
            String path = "dom/photo/" + realtyId + "/" + num(ph, "id") + ".jpg";
            return Resp.json(obj("0", obj("data", obj("photoId", num(ph, "id"), "source", obj("path", path, "hash", Store.md5(path), "mime", "image/jpeg")), "code", 200)));
        });
        r.post("/node/savePhotosOrdering", req -> {
            JsonObject l = owned(store, req, req.fieldLong("realtyId", 0));
            if (l == null) return Resp.json(obj("status", "error"));
            // The ids sent come first, in the order sent and only if the listing has them; the
            // rest follow in their old order. Photos [4, 5, 6] with ordering "6,4" become [6, 4,
            // 5].
            List<Long> order = ids(req, "ordering");
            JsonArray photos = new JsonArray();
            order.forEach(id -> {
                for (JsonElement p : l.getAsJsonArray("photos")) if (p.getAsLong() == id) photos.add(id);
            });
            for (JsonElement p : l.getAsJsonArray("photos")) if (!order.contains(p.getAsLong())) photos.add(p);
            l.add("photos", photos);
            store.touch();
            return Resp.json(obj("status", "ok"));
        });
        r.post("/v1/api/realty/setRealtyMainPhoto", req -> {
            JsonObject l = owned(store, req, req.fieldLong("realty_id", 0));
            long photo = req.fieldLong("photo_id", 0);
            // Moves the photo to the front: [4, 5, 6] with photo 6 becomes [6, 4, 5]. A photo not
            // on the listing gives status false.
            if (l == null || !l.getAsJsonArray("photos").contains(Store.p(photo))) return Resp.json(obj("status", false));
            l.getAsJsonArray("photos").remove(Store.p(photo));
            JsonArray photos = new JsonArray();
            photos.add(photo);
            photos.addAll(l.getAsJsonArray("photos"));
            l.add("photos", photos);
            store.touch();
            return Resp.json(obj("status", true));
        });
        r.post("/fileupload/removerealtyphotonewform", req -> {
            JsonObject l = owned(store, req, req.fieldLong("realty_id", 0));
            // The record is removed only when its id was on the listing; otherwise the answer is
            // 404.
            boolean removed = l != null && l.getAsJsonArray("photos").remove(Store.p(req.fieldLong("photo_id", 0)));
            if (removed) store.remove("photos", req.fieldLong("photo_id", 0));
            return Resp.json(removed ? 200 : 404, obj("status", removed ? "ok" : "error"));
        });
        r.post("/v1/api/photo/upload", req -> {
            JsonObject ph = store.find("photos", req.fieldLong("photo_id", 0));
            if (ph == null || owned(store, req, num(ph, "realty_id")) == null) return Resp.json(404, obj("status", "error"));
            // Adds the requested turn (90 by default) to the stored one, modulo 360: 270 plus 180
            // gives 90.
            ph.addProperty("rotate", (num(ph, "rotate") + req.fieldLong("rotate", 90)) % 360);
            store.touch();
            return Resp.json(obj("status", "ok", "rotate", num(ph, "rotate")));
        });
        // Only reports whether the photo exists.
        r.get("/v1/api/photo/clearPhotoCache", req -> Resp.json(obj("status", store.find("photos", req.fieldLong("photo_id", 0)) != null ? "ok" : "error")));
        // The listing in the editing form's shape (also: search by advert code, moderator's rejection).
        Router.Handler forEdit = req -> {
            // The default of -1 finds no listing. Hard-deleted listings are hidden, but
            // soft-deleted ones are still returned.
            JsonObject l = store.find("listings", req.fieldLong("realty_id", -1));
            if (l == null || "2".equals(str(l, "is_delete"))) return Resp.json(obj("status", 0, "realties", List.of()));
            JsonObject v = listings.view(l, Store.lang(req.param("locale")));
            v.addProperty("district_id", num(l, "district_id"));
            v.addProperty("street_id", num(l, "street_id"));
            v.addProperty("currency_type_id", Store.toLong(str(l, "currency"), 1));
            v.addProperty("delete_reason", str(l, "delete_reason"));
            v.addProperty("deleted_by_moderator_reason_str", str(l, "moderation_comment"));
            // The form reads each photo's is_main as true/false (the notepad's rows keep the number).
            v.getAsJsonObject("photos").entrySet().forEach(p -> p.getValue().getAsJsonObject().addProperty("is_main", num(p.getValue().getAsJsonObject(), "is_main") == 1));
            v.entrySet().removeIf(e -> e.getValue().isJsonNull());
            return Resp.json(obj("status", 1, "realties", List.of(v)));
        };
        r.get("/node/{locale}/notepad/list-realties", forEdit).get("/{locale}/notepad/list-realties", forEdit);

        // Managing my adverts.
        Router.Handler archive = req -> {
            List<Long> done = new ArrayList<>();
            // Ids not owned are skipped. The answer is an error only when none changed, and
            // realties lists those done.
            for (long id : ids(req, "realties")) {
                JsonObject l = owned(store, req, id);
                if (l == null) continue;
                // state() has no case for "1", so Listings.active and sold decide where the
                // listing shows.
                l.addProperty("is_delete", "1");
                l.addProperty("deleted_by", "user");
                l.addProperty("delete_reason", req.field("deleting_reason_value"));
                done.add(id);
            }
            store.touch();
            return Resp.json(obj("status", done.isEmpty() ? "error" : "ok", "is_success", !done.isEmpty(), "realties", done));
        };
        r.post("/ru/deleterealtiessoft", archive);
        r.post("/ru/deleterealtieshard", req -> {
            List<Long> done = new ArrayList<>();
            for (long id : ids(req, "realties")) {
                JsonObject l = owned(store, req, id);
                if (l != null) {
                    // The record stays, but state() now reports it deleted, the edit view hides
                    // it, and deleted_by is left unset.
                    l.addProperty("is_delete", "2");
                    l.addProperty("delete_reason", req.field("deleting_reason_value"));
                    done.add(id);
                }
            }
            store.touch();
            return Resp.json(obj("status", done.isEmpty() ? "error" : "ok", "is_success", !done.isEmpty()));
        });
        r.post("/v1/api/realty/restoreRealty", req -> {
            JsonObject l = owned(store, req, req.fieldLong("realty_id", 0));
            // Only a listing in archive can be restored.
            if (l == null || !"archive".equals(state(l))) return Resp.json(obj("status", false, "notRestored", new JsonObject(), "url", ""));
            restore(l);
            store.touch();
            return Resp.json(obj("status", true, "notRestored", new JsonObject(), "url", ""));
        });
        r.post("/ru/default/realty/restore-realties-for-mobile-app", req -> {
            List<Long> ok = new ArrayList<>();
            List<JsonObject> failed = new ArrayList<>();
            for (long id : ids(req, "realties")) {
                JsonObject l = owned(store, req, id);
                // Each id is reported separately; failures carry the reason not found or not in
                // archive.
                if (l != null && "archive".equals(state(l))) {
                    restore(l);
                    ok.add(id);
                } else failed.add(obj("realty_id", id, "reason", l == null ? "not found" : "not in archive"));
            }
            store.touch();
            return Resp.json(obj("success_realties", ok, "error_realties", failed));
        });
        r.post("/v1/api/realty/setRealtySettings", req -> {
            JsonObject body = req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
            JsonObject l = owned(store, req, num(body, "realty_id"));
            if (l == null || !body.has("params")) return Resp.json(obj("status", false));
            // Params are copied as sent, replacing same-named fields, e.g. {"ps_auto_republish":
            // 1}.
            body.getAsJsonObject("params").entrySet().forEach(e -> l.add(e.getKey(), e.getValue()));
            store.touch();
            return Resp.json(obj("status", true));
        });
        r.post("/v1/api/realty/saveRepublishParams", req -> {
            JsonObject body = req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
            int n = 0;
            // realty_id is a JSON array. Each owned listing gets every checks entry, and updated
            // counts them.
            for (JsonElement id : body.has("realty_id") ? body.getAsJsonArray("realty_id") : new JsonArray()) {
                JsonObject l = owned(store, req, id.getAsLong());
                if (l != null && body.has("checks")) {
                    body.getAsJsonObject("checks").entrySet().forEach(e -> l.add(e.getKey(), e.getValue()));
                    n++;
                }
            }
            store.touch();
            return Resp.json(obj("status", n > 0, "updated", n));
        });
        // The views marker holds epoch milliseconds and the notepad marker holds Store.now(), so
        // code reading them must expect each form.
        r.post("/v1/api/realty/resetViews", req -> resetCounter(store, req, "views_reset_at", Store.p(System.currentTimeMillis())));
        r.post("/v1/api/realty/resetNotepadSaves", req -> resetCounter(store, req, "notepad_reset_at", Store.p(Store.now())));
        // Paying top levels (a daily sum for some days) and republishing from the promo and bonus accounts.
        Router.Handler buy = req -> {
            // Every levels[id] and republish[id] field is priced first, with the changes held in
            // apply, so nothing changes unless the whole sum is paid. One unowned id aborts the
            // request.
            JsonObject u = AuthRoutes.user(store, req);
            if (u == null) return Resp.json(401, obj("payment_status", 0, "message", "not logged in"));
            double cost = 0;
            List<Runnable> apply = new ArrayList<>();
            for (Map.Entry<String, List<String>> f : req.fields().entrySet()) {
                String k = f.getKey();
                if (!k.startsWith("levels[") && !k.startsWith("republish[")) continue;
                String id = k.substring(k.indexOf('[') + 1, k.indexOf(']'));
                JsonObject l = owned(store, req, Store.toLong(id, 0));
                if (l == null) return Resp.json(obj("payment_status", 0, "message", "advert not found"));
                long value = Store.toLong(f.getValue().get(0), 0);
                if (k.startsWith("levels[")) {
                    // levels[id] is a daily sum paid for levels_days[id] days; a zero value or day
                    // count skips the entry.
                    long days = req.fieldLong("levels_days[" + id + "]", 0);
                    if (value <= 0 || days <= 0) continue;
                    cost += value * days;
                    apply.add(() -> {
                        l.addProperty("levels", value);
                        l.addProperty("levels_expired", LocalDate.now().plusDays(days).toString());
                    });
                } else {
                    // Republishing costs the republish price times the count sent.
                    cost += Store.dbl(store.object("promotionPrices"), "republish") * value;
                    apply.add(() -> l.addProperty("publishing_date", Store.now()));
                }
            }
            JsonObject b = u.getAsJsonObject("balances");
            double promo = dbl(b, "promo"), bonus = dbl(b, "bonus");
            // Example: levels[7]=5 for 10 days plus republish[8]=1 at price 20 costs 70. A cost of
            // 0 is refused with the same message.
            if (cost == 0 || promo + bonus < cost) return Resp.json(obj("payment_status", 0, "cost", cost, "message", "not enough money"));
            // Promo pays first and bonus covers the rest: promo 30 and bonus 50 against 70 leave 0
            // and 10.
            b.addProperty("promo", Math.max(0, promo - cost));
            b.addProperty("bonus", bonus - Math.max(0, cost - promo));
            apply.forEach(Runnable::run);
            store.touch();
            return Resp.json(obj("payment_status", 1, "cost", cost));
        };
        // The same handler also answers the path with its slashes percent-encoded.
        r.get("/ru/default/realty/buyservices", buy).get("/ru%2Fdefault%2Frealty%2Fbuyservices%2F", buy);

        // Inspection orders.
        r.get("/v1/api/inspections/cityList", req -> {
            List<JsonObject> out = new ArrayList<>();
            // Lists only cities that have an inspections field, named in language 4.
            for (JsonObject c : store.objects("cities")) if (c.has("inspections")) out.add(obj("id", num(c, "id"), "name", name(c, "name", 4)));
            return Resp.json(out);
        });
        r.get("/v1/api/inspections/isRealtyHasInspectionBalance", req -> {
            JsonObject l = owned(store, req, req.fieldLong("realtyId", 0)), city = l == null ? null : store.find("cities", num(l, "city_id"));
            // Without a current package the balance is 0; status is false when the listing is not
            // the user's.
            JsonObject pkg = AuthRoutes.currentPackage(AuthRoutes.user(store, req));
            long balance = pkg == null ? 0 : num(pkg, "inspections");
            return Resp.json(obj("status", l != null, "balance", balance, "price", city == null ? 0 : num(city, "inspection_price")));
        });
        Router.Handler order = req -> {
            JsonObject l = owned(store, req, req.fieldLong("realty_id", req.fieldLong("realtyId", 0)));
            if (l == null) return Resp.json(404, obj("status", false, "info", "not found"));
            // The video route's path contains Video. Each listing gets at most one order per kind,
            // and a repeat answers exist.
            String kind = req.path.contains("Video") ? "video" : "inspection";
            boolean exists = store.where("inspectionOrders", "realty_id", num(l, "realty_id")).stream().anyMatch(o -> kind.equals(str(o, "kind")));
            if (exists) return Resp.json(obj("status", false, "info", "exist"));
            // The order keeps the request's fields as sent, plus kind and realty_id.
            JsonObject o = NewbuildRoutes.fieldsOf(req);
            o.addProperty("kind", kind);
            o.addProperty("realty_id", num(l, "realty_id"));
            store.add("inspectionOrders", o);
            return Resp.json(obj("status", true, "order_id", num(o, "id")));
        };
        r.post("/ru/default/package/buy-verify-package", order).post("/v1/api/inspections/setVideoInspectionOrder", order);
        r.post("/ru/default/package/buy-single-inspection", req -> {
            JsonObject city = store.find("cities", req.fieldLong("city_id", req.fieldLong("cityId", 0)));
            // This order names a city and phone, not a listing, so no ownership is checked.
            if (city == null || req.field("phone") == null) return Resp.json(obj("status", "error", "message", "city and phone are required"));
            JsonObject o = NewbuildRoutes.fieldsOf(req);
            o.addProperty("kind", "inspector");
            store.add("inspectionOrders", o);
            return Resp.json(obj("status", "ok", "order_id", num(o, "id")));
        });
        // An order of any kind counts.
        r.get("/node/api/hasRealtyDigitalInspectionOrder/{realtyId}", req -> Resp.json(obj("status", "ok",
                "hasOrder", !store.where("inspectionOrders", "realty_id", req.param("realtyId")).isEmpty())));
    }

    /**
     * sale_date becomes JSON null, and the fresh publishing date puts the listing first in the
     * default sort.
     */
    private static void restore(JsonObject l) {
        l.addProperty("is_delete", "0");
        l.add("sale_date", null);
        l.addProperty("sold", 0);
        l.addProperty("publishing_date", Store.now());
    }

    /**
     * Marks every owned listing named by realty_id fields with the same value. Status is true when
     * at least one changed.
     */
    private static Resp resetCounter(Store store, Router.Req req, String marker, JsonElement value) {
        int n = 0;
        for (long id : ids(req, "realty_id")) {
            JsonObject l = owned(store, req, id);
            if (l != null) {
                l.add(marker, value);
                n++;
            }
        }
        store.touch();
        return Resp.json(obj("status", n > 0, "reset", n));
    }
}
