// Stand-in server for the app's backend, for local runs and tests: the notifications inbox of the
// logged-in user — pages by type and archive, counters, marking watched or deleted, removing all.
// Types: 1 informing, 2 important, 3 emergency (the tabs the app shows).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Router.Resp;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class NotificationRoutes {
    private static final String[][] TYPE_NAMES = {{"", ""}, {"Информирование", "Інформування"}, {"Важное", "Важливе"}, {"Срочное", "Термінове"}};

    private NotificationRoutes() {
    }

    static List<JsonObject> mine(Store store, Router.Req req, boolean archive) {
        long uid = AuthRoutes.userId(store, req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.where("notifications", "user_id", uid)) if (uid > 0 && num(n, "is_deleted") == 0 && (num(n, "archive") == 1) == archive) out.add(n);
        out.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "created_at"))).reversed());
        return out;
    }

    static JsonObject json(JsonObject n) {
        int type = (int) Math.max(0, Math.min(3, num(n, "type")));
        long realty = num(n, "realty_id");
        JsonObject data = obj("adv_id", realty, "target", str(n, "target") != null ? str(n, "target") : realty > 0 ? "my_adverts" : "my_notifications", "target_object_id", String.valueOf(realty));
        String url = realty > 0 ? "https://realty.example/uk/realty-" + realty + ".html" : null;
        return obj("id", String.valueOf(num(n, "id")), "user_id", String.valueOf(num(n, "user_id")), "type_id", type,
                "type_name_ru", TYPE_NAMES[type][0], "type_name_uk", TYPE_NAMES[type][1], "title_ru", name(n, "title", 2), "title_uk", name(n, "title", 4),
                "description_ru", name(n, "text", 2), "description_uk", name(n, "text", 4),
                "main_link", obj("url_uk", url, "url_ru", url == null ? null : url.replace("/uk/", "/ru/"), "data", data),
                "description_links", realty > 0 ? List.of(obj("text_ru", "Объявление " + realty, "text_uk", "Оголошення " + realty, "url_ru", url.replace("/uk/", "/ru/"),
                        "url_uk", url, "data", data)) : List.of(),
                "created_at", Store.epoch(str(n, "created_at")), "created_at_format", obj("uk", str(n, "created_at"), "ru", str(n, "created_at")),
                "is_read", num(n, "is_read") == 1);
    }

    static long unread(List<JsonObject> list, int type) {
        return list.stream().filter(n -> num(n, "is_read") == 0 && (type == 0 || num(n, "type") == type)).count();
    }

    static void register(Router r, Store store) {
        r.get("/node/notifications/get", req -> {
            boolean archive = req.fieldLong("archive", 0) == 1;
            long type = req.fieldLong("type", 0), limit = Math.max(1, req.fieldLong("limit", 20)), page = Math.max(0, req.fieldLong("page", 0));
            List<JsonObject> all = mine(store, req, archive), list = new ArrayList<>();
            for (JsonObject n : all) if (type == 0 || num(n, "type") == type) list.add(n);
            List<JsonObject> data = new ArrayList<>();
            for (int i = (int) (page * limit); i < list.size() && data.size() < limit; i++) data.add(json(list.get(i)));
            return Resp.json(obj("total", list.size(), "unread", unread(mine(store, req, false), 0), "data", data));
        });
        r.get("/node/notifications/getByIds", req -> {
            List<JsonObject> out = new ArrayList<>();
            long uid = AuthRoutes.userId(store, req);
            for (String id : String.valueOf(req.field("ids")).split(",")) {
                JsonObject n = store.find("notifications", Store.toLong(id.trim(), -1));
                if (n != null && num(n, "user_id") == uid && num(n, "is_deleted") == 0) out.add(json(n));
            }
            return Resp.json(out);
        });
        r.get("/node/notifications/getCounts", req -> {
            List<JsonObject> list = mine(store, req, false);
            return Resp.json(obj("total", unread(list, 0), "informing_old", unread(list, 1), "important", unread(list, 2), "emergency", unread(list, 3),
                    "action", 0, "informing", unread(list, 1), "commercial", 0, "service", 0, "system", 0));
        });
        // "watched" marks as read, "deleted" moves to the archive (and from the archive removes).
        r.get("/node/notifications/mark", req -> {
            JsonObject n = store.find("notifications", req.fieldLong("id", -1));
            if (n == null || num(n, "user_id") != AuthRoutes.userId(store, req)) return Resp.json(obj("status", false, "message", "notification not found"));
            switch (String.valueOf(req.field("type"))) {
                case "watched" -> n.addProperty("is_read", 1);
                case "deleted" -> n.addProperty(num(n, "archive") == 1 ? "is_deleted" : "archive", 1);
                default -> {
                    return Resp.json(obj("status", false, "message", "unknown type"));
                }
            }
            store.touch();
            return Resp.json(obj("status", true, "message", "ok"));
        });
        r.on("DELETE", "/v1/api/user/notifications/removeAll", req -> {
            long uid = AuthRoutes.userId(store, req);
            int n = 0;
            for (JsonObject x : store.where("notifications", "user_id", uid)) if (uid > 0 && num(x, "archive") == 0) {
                x.addProperty("archive", 1);
                n++;
            }
            store.touch();
            return Resp.json(Store.p("ok: " + n));
        });
    }
}
