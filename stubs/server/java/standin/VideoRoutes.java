// Stand-in server for the app's backend, for local runs and tests: video reviews — a small tus 1.0
// upload server on /files (any host; offsets and lengths kept in the store, the bytes counted, not
// kept), the recording tips of the onboarding and the request that attaches an uploaded video to a
// listing.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Router.Resp;
import static standin.Store.name;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class VideoRoutes {
    private static final String TUS = "1.0.0";

    private VideoRoutes() {
    }

    static Resp tus(int status) { return Resp.empty(status).with("Tus-Resumable", TUS).with("Cache-Control", "no-store"); }

    /**
     * PATCH never looks at the client's Tus-Resumable header, whereas tus 1.0 answers a request
     * whose version the server does not support with 412.
     */
    static Resp patch(Store store, Router.Req req) {
        JsonObject up = store.find("tusUploads", Store.toLong(req.param("id"), -1));
        if (up == null) return tus(404);
        if (!String.valueOf(req.header("Content-Type")).startsWith("application/offset+octet-stream")) return tus(415);
        if (Store.toLong(req.header("Upload-Offset"), -1) != num(up, "offset")) return tus(409).with("Upload-Offset", String.valueOf(num(up, "offset")));
        long offset = num(up, "offset") + req.body.length;
        if (offset > num(up, "length")) return tus(413);
        up.addProperty("offset", offset);
        if (offset == num(up, "length")) up.addProperty("completed_at", Store.now());
        store.touch();
        return tus(204).with("Upload-Offset", String.valueOf(offset));
    }

    static void register(Router r, Store store, GraphQL dom) {
        r.on("OPTIONS", "/files", req -> tus(204).with("Tus-Version", TUS).with("Tus-Extension", "creation").with("Tus-Max-Size", String.valueOf(1L << 32)));
        r.post("/files", req -> {
            long length = Store.toLong(req.header("Upload-Length"), -1), uid = AuthRoutes.userId(store, req);
            // Upload-Length is not compared here with the advertised Tus-Max-Size, whereas tus 1.0
            // answers an upload longer than the maximum with 413.
            if (length < 0) return tus(400);
            if (req.header("authjwt") != null && AuthRoutes.session(store, req.header("authjwt")) == null) return tus(401);
            JsonObject up = store.add("tusUploads", obj("length", length, "offset", 0, "user_id", uid, "metadata", req.header("Upload-Metadata"), "created_at", Store.now()));
            return tus(201).with("Location", "/files/" + num(up, "id"));
        });
        r.on("HEAD", "/files/{id}", req -> {
            JsonObject up = store.find("tusUploads", Store.toLong(req.param("id"), -1));
            return up == null ? tus(404) : tus(200).with("Upload-Offset", String.valueOf(num(up, "offset"))).with("Upload-Length", String.valueOf(num(up, "length")));
        });
        r.on("PATCH", "/files/{id}", req -> patch(store, req));
        r.post("/files/{id}", req -> "PATCH".equalsIgnoreCase(req.header("X-HTTP-Method-Override")) ? patch(store, req) : tus(405));

        dom.register("GetVideoOnBoarding", (vars, req) -> {
            long lang = Store.lang(vars.get("langId")), category = Store.toLong(str(vars, "categoryId"), 0);
            JsonObject l = store.find("listings", Store.toLong(str(vars, "realtyId"), -1));
            if (l != null) category = num(store.find("realtyTypes", num(l, "realty_type_id")), "category");
            List<JsonObject> tips = new ArrayList<>();
            for (JsonObject t : store.objects("videoTips")) {
                if (category > 0 && !GeoRoutes.inCategory(t, category)) continue;
                tips.add(obj("title", name(t, "title", lang), "message", name(t, "message", lang), "url", str(t, "url")));
            }
            return obj("videoReview", obj("VideoReviewTips", obj("tips", tips)));
        });
        // Attaches a finished upload to the user's listing.
        dom.register("CreateVideoReviewRequest", (vars, req) -> {
            JsonObject rq = vars.has("request") && vars.get("request").isJsonObject() ? vars.getAsJsonObject("request") : new JsonObject();
            JsonObject l = store.find("listings", num(rq, "realtyId"));
            String url = String.valueOf(str(rq, "videoUrl"));
            JsonObject up = store.find("tusUploads", Store.toLong(url.replaceFirst("^.*/files/", ""), -1));
            String error = l == null || num(l, "user_id") != num(rq, "userId") ? "realty not found"
                    : up == null || num(up, "offset") != num(up, "length") ? "upload not finished" : null;
            if (error == null) {
                JsonObject review = rq.deepCopy();
                review.addProperty("created_at", Store.now());
                store.add("videoReviews", review);
                l.addProperty("video_review", url);
            }
            return obj("createVideoReviewRequest", obj("status", error == null, "msg", error == null ? "success" : error));
        });
    }
}
