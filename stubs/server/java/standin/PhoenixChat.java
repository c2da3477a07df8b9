// Stand-in server for the app's backend, for local runs and tests: the chat socket, Phoenix
// protocol v2 (frames [join_ref, ref, topic, event, payload]) over the stored chats. The socket key
// from key-for names the user (the video call's signalling socket names it by PSP_ID);
// "private:<userId>" carries the chat list, counters and settings, and a video call's signalling
// between its two users, "chat:<chatId>" one conversation ("chat:0" with adv_id: the chat about
// that advert).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Store.arr;
import static standin.Store.bool;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class PhoenixChat {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PROJECT_ID = 2;

    private final Store store;
    private final Listings listings;
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();

    private static final class Conn {
        final WebSocket ws;
        final long userId, lang;
        final Map<String, String> topics = new ConcurrentHashMap<>();
        final List<JsonArray> after = new ArrayList<>();
        JsonObject upload;

        Conn(WebSocket ws, long userId, long lang) {
            this.ws = ws;
            this.userId = userId;
            this.lang = lang;
        }
    }

    PhoenixChat(Store store, Listings listings) {
        this.store = store;
        this.listings = listings;
    }

    /** Runs one socket until it closes; head is the upgrade request's head. */
    void serve(WebSocket ws, String head) throws IOException {
        String target = head.split(" ", 3)[1];
        Map<String, List<String>> q = Router.parseForm(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
        String key = q.containsKey("key") ? q.get("key").get(0) : "", locale = q.containsKey("locale") ? q.get("locale").get(0) : null;
        long uid;
        synchronized (store) {
            List<JsonObject> k = store.where("chatKeys", "key", key);
            JsonObject s = q.containsKey("PSP_ID") ? AuthRoutes.session(store, q.get("PSP_ID").get(0)) : null;
            uid = !k.isEmpty() ? num(k.get(0), "user_id") : s != null ? num(s, "user_id") : 0;
        }
        Conn c = new Conn(ws, uid, Store.lang(locale));
        conns.add(c);
        try (ws) {
            for (String text; (text = ws.read()) != null; ) {
                try {
                    handle(c, text);
                } catch (RuntimeException e) {
                    System.err.println("[standin] chat: bad frame " + text + ": " + e);
                }
            }
        } finally {
            conns.remove(c);
        }
    }

    private void handle(Conn c, String text) {
        JsonArray m = JsonParser.parseString(text).getAsJsonArray();
        String joinRef = m.get(0).isJsonNull() ? null : m.get(0).getAsString(), topic = m.get(2).getAsString(), event = m.get(3).getAsString();
        JsonObject p = m.get(4).isJsonObject() ? m.get(4).getAsJsonObject() : new JsonObject();
        synchronized (store) {
            JsonObject reply;
            try {
                reply = dispatch(c, joinRef, topic, event, p);
            } catch (RuntimeException e) {
                System.err.println("[standin] chat " + topic + " " + event + ": " + e);
                reply = error("server_error");
            }
            JsonArray r = new JsonArray();
            r.add(joinRef);
            r.add(m.get(1));
            r.add(topic);
            r.add("phx_reply");
            r.add(reply);
            send(c, r);
            c.after.forEach(a -> send(c, a));
            c.after.clear();
        }
    }

    private JsonObject dispatch(Conn c, String joinRef, String topic, String event, JsonObject p) {
        if (topic.equals("phoenix")) return ok(new JsonObject());
        if (event.equals("phx_join")) {
            JsonObject r = topic.startsWith("private:") ? joinPrivate(c, topic) : topic.startsWith("chat:") ? joinChat(c, topic, p) : error("unmatched topic");
            if ("ok".equals(str(r, "status"))) c.topics.put(topic, joinRef == null ? "" : joinRef);
            return r;
        }
        if (event.equals("phx_leave")) {
            c.topics.remove(topic);
            return ok(new JsonObject());
        }
        if (!c.topics.containsKey(topic)) return error("unmatched topic");
        return topic.startsWith("private:") ? privateEvent(c, topic, event, p) : chatEvent(c, topic, event, p);
    }

    // ---- private:<userId> -----------------------------------------------------------------------

    private JsonObject joinPrivate(Conn c, String topic) {
        if (c.userId != 0 && Store.toLong(topic.substring(8), -1) != c.userId) return error("unauthorized");
        JsonObject s = settings(c.userId), r = counters(c.userId);
        r.addProperty("banned", banned(c.userId));
        r.addProperty("chat_enabled", bool(s, "chat_enabled"));
        r.addProperty("sound_enabled", bool(s, "sound_enabled"));
        return ok(r);
    }

    private JsonObject privateEvent(Conn c, String topic, String event, JsonObject p) {
        long uid = c.userId;
        JsonObject s = settings(uid);
        switch (event) {
            case "get_chat_list": {
                int type = (int) num(p, "type"), offset = (int) num(p, "offset"), limit = (int) Math.max(1, num(p, "limit"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject chat : chats(uid)) if ((category(chat, uid) == 0) == (type == 0)) list.add(chat);
                list.sort((a, b) -> Long.compare(lastId(b), lastId(a)));
                JsonArray out = new JsonArray();
                for (int i = offset; i < Math.min(list.size(), offset + limit); i++) out.add(listItem(list.get(i), uid, c.lang));
                JsonObject r = counters(uid);
                r.add("chats", out);
                return ok(r);
            }
            case "to_status": {
                JsonObject chat = store.find("chats", num(p, "chat_id"));
                if (chat == null || !member(chat, uid)) return error("not_found");
                chat.addProperty("status_" + uid, num(p, "status"));
                store.touch();
                emitUser(uid, "chat_types_counters", counters(uid));
                return ok(new JsonObject());
            }
            case "send_complaint":
            case "survey_info":
            case "set_online_status": {
                JsonObject rec = p.deepCopy();
                rec.addProperty("user_id", uid);
                store.record("chat_" + event, rec);
                if (event.equals("set_online_status")) s.addProperty("online", num(p, "status"));
                return ok(new JsonObject());
            }
            case "get_user_data":
                later(c, topic, "contact_data", obj("email", str(s, "email"), "phone", str(s, "phone")));
                return ok(new JsonObject());
            case "save_user_contacts":
                if (p.has("email")) s.add("email", p.get("email"));
                if (p.has("phone")) s.add("phone", p.get("phone"));
                later(c, topic, "saved_contacts", obj("message", c.lang == 2 ? "Контакты сохранены" : "Контакти збережено", "resp_type", 4));
                return ok(new JsonObject());
            case "get_chat_state":
                later(c, topic, "current_chat_state", obj("state", bool(s, "chat_enabled")));
                return ok(new JsonObject());
            case "set_chat_state":
                s.addProperty("chat_enabled", Boolean.parseBoolean(str(p, "state")));
                later(c, topic, "update_chat_state", obj("state", true));
                return ok(new JsonObject());
            case "change_user_settings_state":
                if ("sound".equals(str(p, "name"))) s.addProperty("sound_enabled", "true".equalsIgnoreCase(str(p, "value")));
                later(c, topic, "set_user_sound_state", obj("status", bool(s, "sound_enabled")));
                return ok(new JsonObject());
            case "get_auto_answer": {
                JsonObject a = s.has("auto_answer") ? s.getAsJsonObject("auto_answer").deepCopy() : obj("from_hour", "", "is_active", false, "message", "", "to_hour", "", "work_time", 0);
                a.addProperty("user_id", uid);
                later(c, topic, "auto_answer", a);
                return ok(new JsonObject());
            }
            case "save_auto_answer":
                s.add("auto_answer", p.deepCopy());
                return ok(new JsonObject());
            case "media_call_user": {
                // A video call rings the chat's other user; the caller learns the call's session id.
                JsonObject chat = store.find("chats", num(p, "chat_id"));
                if (chat == null || !member(chat, uid)) return error("not_found");
                JsonObject call = store.add("videoCalls", obj("chat_id", num(chat, "id"), "adv_id", num(p, "adv_id"), "caller", uid, "callee", other(chat, uid), "state", "ringing"));
                later(c, topic, "call_session_id", obj("session_id", num(call, "id")));
                emitUser(num(call, "callee"), event, obj("session_id", num(call, "id"), "chat_id", num(chat, "id"), "adv_id", num(call, "adv_id"),
                        "from_user", obj("id", uid, "name", str(store.find("users", uid), "name"))));
                return ok(new JsonObject());
            }
            case "media_user_accept":
            case "media_user_stop": {
                JsonObject call = call(uid);
                if (call == null) return error("no_call");
                if (event.equals("media_user_stop") && "ringing".equals(str(call, "state"))) emitUser(num(call, "callee"), "media_stop_ringing", obj("session_id", num(call, "id")));
                call.addProperty("state", event.equals("media_user_stop") ? "ended" : "accepted");
                store.touch();
                emitUser(num(call, "caller"), event, obj("from_user", uid, "session_id", num(call, "id")));
                emitUser(num(call, "callee"), event, obj("from_user", uid, "session_id", num(call, "id")));
                return ok(new JsonObject());
            }
            default: {
                JsonObject call = call(uid);
                if (call == null) {
                    System.err.println("[standin] chat: no handler for " + topic + " " + event);
                    return ok(new JsonObject());
                }
                // Within a call, an SDP reaches the other user as onOffer/onAnswer, any other event as it came.
                long peer = num(call, "caller") == uid ? num(call, "callee") : num(call, "caller");
                if (event.startsWith("media_call_sdp")) emitUser(peer, "on" + event.substring(14), obj("type", event.substring(14).toLowerCase(), "sdp", str(p, "sdpObserver")));
                else emitUser(peer, event, p);
                return ok(new JsonObject());
            }
        }
    }

    /** The user's video call that has not ended, or null. */
    private JsonObject call(long uid) {
        JsonObject found = null;
        for (JsonObject x : store.objects("videoCalls")) if ((num(x, "caller") == uid || num(x, "callee") == uid) && !"ended".equals(str(x, "state"))) found = x;
        return found;
    }

    // ---- chat:<chatId> --------------------------------------------------------------------------

    private JsonObject joinChat(Conn c, String topic, JsonObject p) {
        long uid = c.userId, id = Store.toLong(topic.substring(5), -1);
        if (uid == 0) return error("unauthorized");
        if (banned(uid)) return error("banned");
        JsonObject chat;
        if (id == 0) {
            // A plan (advert type 2) or a complex (3 to 5) is sold by the user its complex names, any other advert by its listing's user.
            long adv = num(p, "adv_id"), type = num(p, "type") >= 2 && num(p, "type") <= 5 ? num(p, "type") : 0;
            chat = null;
            for (JsonObject x : store.where("chats", "realty_id", adv)) if (member(x, uid) && num(x, "type") == type) chat = x;
            JsonObject l = advert(type, adv);
            if (chat == null && (num(l, "user_id") == 0 || num(l, "user_id") == uid)) return error("not_found");
            if (chat == null) {
                chat = store.add("chats", obj("realty_id", adv, "type", type, "seller_id", num(l, "user_id"), "buyer_id", uid,
                        "project_id", p.has("project_id") ? num(p, "project_id") : PROJECT_ID, "messages", new JsonArray()));
            }
        } else {
            chat = store.find("chats", id);
            if (chat == null) return error("not_found");
            if (!member(chat, uid)) return error("unauthorized");
        }
        JsonObject r = load(chat, uid, (int) (p.has("messages_limit") ? num(p, "messages_limit") : 20), Long.MAX_VALUE, c.lang);
        if (id != 0) later(c, topic, "set_adv_info", obj("adv_info", r.get("adv_info"), "status", category(chat, uid)));
        return ok(r);
    }

    private JsonObject chatEvent(Conn c, String topic, String event, JsonObject p) {
        long uid = c.userId;
        JsonObject chat = store.find("chats", Store.toLong(topic.substring(5), -1));
        if (chat == null) return error("not_found");
        switch (event) {
            case "new_message": {
                String mKey = str(p, "m_key");
                addMessage(chat, uid, p.has("text") ? p.get("text") : Store.p(""), p.has("type_mes") ? num(p, "type_mes") : 1, str(p, "url"), null, mKey);
                // A quick question's message keeps which question it was and whether it was edited.
                JsonArray all = chat.getAsJsonArray("messages");
                for (String k : List.of("ready_question_id", "change_info")) if (p.has(k)) all.get(all.size() - 1).getAsJsonObject().add(k, p.get(k));
                return ok(new JsonObject());
            }
            case "get_interaction_form": {
                List<JsonObject> forms = store.where("chatForms", "template", str(p, "template"));
                return forms.isEmpty() ? error("not_found") : ok(obj("form", forms.get(0).get("form")));
            }
            case "send_interaction_form": {
                // What a form's sheet sends (its fields and, as msg, the form's template) is kept with the chat.
                JsonObject rec = p.deepCopy();
                rec.addProperty("chat_id", num(chat, "id"));
                rec.addProperty("user_id", uid);
                store.record("chat_interaction_form", rec);
                return ok(obj("close", true));
            }
            case "start_upload_image":
                c.upload = p.deepCopy();
                return ok(new JsonObject());
            case "upload_image": {
                if (c.upload == null) return error("no_upload");
                byte[] data = Base64.getMimeDecoder().decode(String.valueOf(str(p, "raw_data")));
                long next = nextMessageId();
                store.record("chat_image", obj("chat_id", num(chat, "id"), "message_id", next, "bytes", data.length, "filename", str(p, "filename"),
                        "url", "photos/chat/" + next + ".jpg", "raw_data", str(p, "raw_data")));
                addMessage(chat, uid, Store.p(""), 1, "photos/chat/" + next + ".jpg", str(p, "filename"), str(c.upload, "m_key"));
                c.upload = null;
                return ok(new JsonObject());
            }
            case "update_status": {
                chat.addProperty("read_" + uid, lastId(chat));
                store.touch();
                broadcast(topic, "update_status", obj("chat_id", num(chat, "id"), "user_id", uid, "status", "readed"));
                return ok(new JsonObject());
            }
            case "get_left_messages":
                return ok(load(chat, uid, (int) Math.max(1, num(p, "limit")), num(p, "before_id") > 0 ? num(p, "before_id") : Long.MAX_VALUE, c.lang));
            case "get_chat":
                return ok(load(chat, uid, 20, Long.MAX_VALUE, c.lang));
            case "get_fake_number": {
                String phone = String.valueOf(str(p, "phone"));
                String fake = "+38044" + String.format("%07d", Math.floorMod((phone + num(p, "adv_id")).hashCode(), 10_000_000));
                store.record("chat_fake_number", obj("user_id", uid, "phone", phone, "fake_number", fake, "adv_id", num(p, "adv_id")));
                return ok(obj("fake_number", fake, "real_number", phone));
            }
            default:
                System.err.println("[standin] chat: no handler for " + topic + " " + event);
                return ok(new JsonObject());
        }
    }

    private void addMessage(JsonObject chat, long uid, JsonElement text, long type, String url, String filename, String mKey) {
        long id = nextMessageId(), chatId = num(chat, "id"), other = other(chat, uid);
        JsonObject msg = obj("id", id, "from", uid, "text", text, "created_at", Store.now(), "type_mes", type, "url", url, "filename", filename);
        chat.getAsJsonArray("messages").add(msg);
        chat.addProperty("read_" + uid, id);
        if (category(chat, other) == 1) chat.addProperty("status_" + other, 0);
        store.touch();
        JsonObject ev = obj("message", message(chat, msg, uid), "message_info", obj("m_key", Store.toLong(mKey, 0)),
                "chat_id", chatId, "unreaded_messages", unreadIn(chat, other));
        broadcast("chat:" + chatId, "new_message", ev);
        emitUser(other, "new_message", ev);
        emitUser(other, "chat_types_counters", counters(other));
    }

    /** The chat as the join reply gives it, with up to limit messages before beforeId (oldest first). */
    private JsonObject load(JsonObject chat, long uid, int limit, long beforeId, long lang) {
        JsonArray all = chat.getAsJsonArray("messages");
        List<JsonObject> before = new ArrayList<>();
        for (JsonElement e : all) if (num(e.getAsJsonObject(), "id") < beforeId) before.add(e.getAsJsonObject());
        int from = Math.max(0, before.size() - Math.max(0, limit));
        JsonArray list = new JsonArray();
        for (JsonObject m : before.subList(from, before.size())) list.add(message(chat, m, uid));
        long other = other(chat, uid);
        JsonObject u = store.find("users", other);
        JsonArray phones = new JsonArray();
        for (String ph : u == null ? List.<String>of() : AuthRoutes.phones(u)) phones.add(obj("number", ph, "checked", 1, "call_from", "09:00", "call_till", "21:00"));
        // The buyer is offered the stored quick questions and forms; calls go through the seller's call tracking.
        boolean owner = num(chat, "seller_id") == uid;
        JsonArray forms = new JsonArray();
        for (JsonObject f : owner ? List.<JsonObject>of() : store.objects("chatForms")) {
            JsonObject form = f.deepCopy();
            form.remove("form");
            forms.add(form);
        }
        return obj("chat", obj("id", num(chat, "id"), "owner_id", num(chat, "seller_id"), "category", category(chat, uid)),
                "user_info", obj("id", other, "name", str(u, "name"), "avatar_url", str(u, "avatar"), "last_visit", str(u, "last_visit"), "email", str(u, "email"), "phones", phones),
                "message_list", list, "messages_left", from, "adv_info", advInfo(chat, lang),
                "chat_params", obj("forms", forms, "owner", owner), "questions", owner ? new JsonArray() : store.list("chatQuestions").deepCopy(),
                "call_tracking_type", Math.max(1, num(store.find("users", num(chat, "seller_id")), "call_tracking_type")));
    }

    private JsonObject message(JsonObject chat, JsonObject m, long viewer) {
        LocalDateTime at = LocalDateTime.parse(str(m, "created_at"), DATE_TIME);
        long author = num(m, "from"), readBy = num(chat, "read_" + other(chat, author));
        boolean read = readBy >= num(m, "id");
        return obj("id", num(m, "id"), "chat_id", num(chat, "id"), "author_id", author, "text", m.has("text") ? m.get("text") : "",
                "date", at.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "time", at.format(DateTimeFormatter.ofPattern("HH:mm")),
                "status", read ? "Прочитано" : "Доставлено", "status_id", read ? 3 : 2, "type_mes", m.has("type_mes") ? num(m, "type_mes") : 1,
                "url", str(m, "url") == null ? "" : str(m, "url"), "filename", str(m, "filename"),
                "date_short", at.format(DateTimeFormatter.ofPattern("dd.MM")), "advs", new JsonArray());
    }

    private JsonObject advInfo(JsonObject chat, long lang) {
        long advId = num(chat, "realty_id");
        boolean complex = num(chat, "type") >= 2;
        JsonObject l = advert(num(chat, "type"), advId);
        if (l == null) return obj("id", advId, "title", "", "main_photo", "", "price_usd", "", "price_uah", "", "price_eur", "", "url", "", "short_info", "", "is_deleted", true);
        // A complex (for a plan, its complex) as its page shows it: its name, first photo, the lowest price of its plans on sale, its link.
        JsonObject v = complex ? NewbuildRoutes.newbuild(store, l, lang, new JsonObject(), false) : listings.view(l, lang);
        double usd = complex ? num(v, "fullPrice") / NewbuildRoutes.uah(store) : listings.priceUsd(l);
        String[] prices = new String[4];
        for (int c = 1; c <= 3; c++) {
            double rate = Store.dbl(store.object("rates"), String.valueOf(c));
            prices[c] = String.valueOf(Math.round(usd * (rate > 0 ? rate : 1)));
        }
        String type = str(v, lang == 4 ? "realty_type_name_uk" : "realty_type_name");
        return obj("id", advId, "title", complex ? str(v, "name") : (type == null ? "" : type + ", ") + str(v, "fullAddress"), "main_photo", str(v, complex ? "img" : "main_photo"),
                "price_usd", prices[1], "price_eur", prices[2], "price_uah", prices[3],
                "url", "https://realty-portal.example/" + (lang == 4 ? "uk/" : "") + (complex ? str(v, "newbuildUrl").substring(1) : str(v, "beautiful_url")),
                "short_info", str(v, complex ? "street" : "floor_info"), "is_deleted", !complex && !Listings.active(l));
    }

    /** What a chat of this type is about: a plan's complex (2), a complex (3 to 5), else a listing. */
    private JsonObject advert(long type, long advId) {
        JsonObject[] plan = type == 2 ? NewbuildRoutes.findPlan(store, advId) : null;
        return type == 2 ? (plan == null ? null : plan[0]) : store.find(type >= 3 ? "newbuilds" : "listings", advId);
    }

    private JsonObject listItem(JsonObject chat, long uid, long lang) {
        JsonArray msgs = chat.getAsJsonArray("messages");
        JsonObject last = msgs.get(msgs.size() - 1).getAsJsonObject(), m = message(chat, last, uid), adv = advInfo(chat, lang);
        JsonObject seller = store.find("users", num(chat, "seller_id")), opponent = store.find("users", other(chat, uid));
        String text = str(last, "url") != null && !str(last, "url").isEmpty() ? "Фото" : str(m, "text");
        return obj("chat_id", num(chat, "id"), "id", num(chat, "id"), "title", str(adv, "title"), "time", str(m, "time"), "date", str(m, "date"),
                "photo", str(adv, "main_photo"), "author_id", num(last, "from"), "owner_id", num(chat, "seller_id"), "owner_name", str(seller, "name"),
                "opponent_name", str(opponent, "name"), "unreaded_messages", unreadIn(chat, uid), "last_message", text,
                "is_deleted", bool(adv, "is_deleted"), "category", category(chat, uid),
                "project_id", chat.has("project_id") ? num(chat, "project_id") : PROJECT_ID, "adv_id", num(chat, "realty_id"));
    }

    // ---- store helpers ----------------------------------------------------------------------------

    /** The user's chats that hold at least one message. */
    private List<JsonObject> chats(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.objects("chats")) if (member(c, uid) && !c.getAsJsonArray("messages").isEmpty()) out.add(c);
        return out;
    }

    private JsonObject counters(long uid) {
        long active = 0, archive = 0;
        for (JsonObject c : chats(uid)) if (category(c, uid) == 0) active++; else archive++;
        return obj("active", active, "archive", archive, "unread", ChatRoutes.unread(store, uid));
    }

    /** Chat settings of a user (chatSettings, by user id), made with defaults on first use. */
    private JsonObject settings(long uid) {
        JsonObject s = store.find("chatSettings", uid);
        if (s != null) return s;
        JsonObject u = store.find("users", uid);
        List<String> phones = u == null ? List.of() : AuthRoutes.phones(u);
        return store.add("chatSettings", obj("id", uid, "chat_enabled", true, "sound_enabled", true,
                "email", str(u, "email"), "phone", phones.isEmpty() ? null : phones.get(0)));
    }

    private boolean banned(long uid) { return bool(store.find("users", uid), "chat_banned"); }

    private static boolean member(JsonObject chat, long uid) { return num(chat, "seller_id") == uid || num(chat, "buyer_id") == uid; }

    private static long other(JsonObject chat, long uid) { return num(chat, "seller_id") == uid ? num(chat, "buyer_id") : num(chat, "seller_id"); }

    /** 0 active, 1 archive, 2 spam, as this user filed the chat. */
    private static long category(JsonObject chat, long uid) { return num(chat, "status_" + uid); }

    private static long lastId(JsonObject chat) {
        JsonArray m = chat.getAsJsonArray("messages");
        return m.isEmpty() ? 0 : num(m.get(m.size() - 1).getAsJsonObject(), "id");
    }

    private static long unreadIn(JsonObject chat, long uid) {
        long n = 0, read = num(chat, "read_" + uid);
        for (JsonElement e : chat.getAsJsonArray("messages")) if (num(e.getAsJsonObject(), "from") != uid && num(e.getAsJsonObject(), "id") > read) n++;
        return n;
    }

    private long nextMessageId() {
        long max = 0;
        for (JsonObject c : store.objects("chats")) max = Math.max(max, lastId(c));
        return max + 1;
    }

    // ---- sending ------------------------------------------------------------------------------------

    private static JsonObject ok(JsonObject response) { return obj("status", "ok", "response", response); }

    private static JsonObject error(String reason) { return obj("status", "error", "response", obj("reason", reason)); }

    private static JsonArray frame(String joinRef, String topic, String event, JsonObject payload) {
        return arr(Arrays.asList(joinRef == null || joinRef.isEmpty() ? JsonNull.INSTANCE : joinRef, JsonNull.INSTANCE, topic, event, payload));
    }

    /** An event sent to c after the reply to the message being handled. */
    private static void later(Conn c, String topic, String event, JsonObject payload) {
        c.after.add(frame(c.topics.get(topic), topic, event, payload));
    }

    private void broadcast(String topic, String event, JsonObject payload) {
        for (Conn c : conns) {
            String ref = c.topics.get(topic);
            if (ref != null) send(c, frame(ref, topic, event, payload));
        }
    }

    private void emitUser(long uid, String event, JsonObject payload) { broadcast("private:" + uid, event, payload); }

    private static void send(Conn c, JsonArray frame) {
        try {
            c.ws.send(Router.GSON.toJson(frame));
        } catch (IOException e) {
            c.ws.close();
        }
    }
}
