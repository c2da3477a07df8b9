// Stand-in server for the app's backend, for local runs and tests: the chat service's REST calls
// (socket key, unread chats, a seller's mean answer time, the recaptcha token, the chat's photos)
// over the stored chats. The chat socket is PhoenixChat.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

import static standin.Router.Resp;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class ChatRoutes {
    private ChatRoutes() {
    }

    /** Chats of the user whose last message came from the other side after what the user last read. */
    static long unread(Store store, long userId) {
        long n = 0;
        for (JsonObject c : store.objects("chats")) {
            if (num(c, "seller_id") != userId && num(c, "buyer_id") != userId) continue;
            JsonArray m = c.getAsJsonArray("messages");
            JsonObject last = m.isEmpty() ? null : m.get(m.size() - 1).getAsJsonObject();
            if (last != null && num(last, "from") != userId && num(last, "id") > num(c, "read_" + userId)) n++;
        }
        return n;
    }

    /** Mean minutes between a buyer's message and the seller's next reply; 0 with no replies. */
    static long answerMinutes(Store store, long userId) {
        long total = 0, n = 0;
        for (JsonObject chat : store.where("chats", "seller_id", userId)) {
            JsonArray msgs = chat.getAsJsonArray("messages");
            for (int i = 0; i + 1 < msgs.size(); i++) {
                JsonObject a = msgs.get(i).getAsJsonObject(), b = msgs.get(i + 1).getAsJsonObject();
                if (num(a, "from") != userId && num(b, "from") == userId) {
                    total += Store.epoch(str(b, "created_at")) - Store.epoch(str(a, "created_at"));
                    n++;
                }
            }
        }
        return n == 0 ? 0 : Math.max(1, total / n / 60);
    }

    static void register(Router r, Store store) {
        r.get("/api/v1/unread-count", req -> {
            long uid = req.fieldLong("user_id", AuthRoutes.userId(store, req));
            return Resp.json(obj("user_id", uid, "count", unread(store, uid)));
        });
        r.get("/api/v1/answer-duration/{userId}", req -> Resp.json(obj("avg_minutes", answerMinutes(store, Store.toLong(req.param("userId"), 0)))));
        // The socket key: bound to the session named by PSP_ID, or to a guest's ui id.
        r.get("/api/v1/key-for", req -> {
            String psp = req.field("PSP_ID"), ui = req.field("ui");
            JsonObject s = psp == null ? null : AuthRoutes.session(store, psp);
            if (s == null && (ui == null || ui.isEmpty())) return Resp.json(401, obj("key", null));
            JsonObject key = store.add("chatKeys", obj("key", UUID.randomUUID().toString(), "user_id", s == null ? 0 : num(s, "user_id"), "ui", ui, "created_at", Store.now()));
            return Resp.json(obj("key", str(key, "key")));
        });
        // A chat photo as it was uploaded over the chat socket (the url that its message names).
        r.get("/downloads/image/**", req -> {
            for (JsonObject e : store.events("chat_image")) {
                if (req.param("**").equals(str(e, "url"))) return new Resp(200, "image/jpeg", Base64.getMimeDecoder().decode(str(e, "raw_data")));
            }
            return Resp.error(404, "no image " + req.param("**"));
        });
        r.post("/api/v1/recaptcha", req -> {
            JsonObject rec = NewbuildRoutes.fieldsOf(req);
            rec.addProperty("token", UUID.randomUUID().toString());
            store.add("recaptcha", rec);
            return Resp.json(obj("status", "ok", "recaptcha", false, "token", str(rec, "token")));
        });
    }
}
