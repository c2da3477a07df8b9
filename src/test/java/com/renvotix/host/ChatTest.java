package com.renvotix.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.ApplicationObserver;
import com.renvotix.dom.R;
import com.renvotix.dom.presentationlayer.activity.chat.ChatActivity;
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: a logged-in user opens the chat list from the bottom bar, a conversation, and sends a message. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChatTest {

    @Test
    public void chatListConversationAndSentMessageReachTheStore() {
        Activity list = chatList();
        assertTrue(list instanceof ChatListActivity);
        AppHost.settle(3000);
        assertTrue(texts(list), texts(list).contains("квартира, вул. Городоцька, 45, Галицький, Львів"));

        JsonArray messages = AppHost.server().store().find("chats", 2).getAsJsonArray("messages");
        int before = messages.size();
        // The buyer's question is not read yet.
        TextView unread = AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).findViewById(R.id.chat_unread_count);
        assertTrue(unread.isShown());
        assertEquals("1", unread.getText().toString());
        AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        AppHost.idleFor(100);
        Activity chat = AppHost.follow(list).get();
        assertTrue(chat instanceof ChatActivity);
        AppHost.settle(3000);
        assertTrue(texts(chat), texts(chat).contains(Store.str(messages.get(before - 1).getAsJsonObject(), "text")));

        View send = chat.findViewById(com.renvotix.riachat.R.id.btn_send_chat_message);
        EditText input = chat.findViewById(com.renvotix.riachat.R.id.chat_message_input);
        input.setText("   ");
        send.performClick();
        AppHost.settle(1000);
        assertEquals("a blank message is not sent", before, messages.size());

        input.setText("Коли можна подивитися?");
        send.performClick();
        AppHost.settle(2000);
        assertEquals(before + 1, messages.size());
        assertEquals("Коли можна подивитися?", Store.str(messages.get(before).getAsJsonObject(), "text"));
        assertEquals(2, Store.num(messages.get(before).getAsJsonObject(), "from"));
    }

    @Test
    public void messageFromTheOtherSideArrivesInTheOpenConversation() throws Exception {
        Activity chat = conversation();

        // The seller (user 1) answers from another device over the chat socket.
        WebSocket ws = socketOfUser1(new WebSocketListener() { });
        ws.send("[\"1\",\"1\",\"chat:2\",\"phx_join\",{}]");
        ws.send("[\"1\",\"2\",\"chat:2\",\"new_message\",{\"text\":\"Торг можливий\",\"m_key\":\"7\"}]");
        AppHost.settle(2000);
        AppHost.idleFor(100);
        ws.close(1000, null);
        assertTrue(texts(chat), texts(chat).contains("Торг можливий"));
    }

    @Test
    public void chatButtonOnAListingsPageStartsAChatWithItsSeller() throws Exception {
        String newest = "2027-01-01 " + java.time.LocalTime.now().withNano(0);
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1331, \"user_id\": 1, \"realty_type_id\": 2, \"advert_type_id\": 1,"
                + " \"state_id\": 10, \"city_id\": 10, \"district_id\": 15187, \"street_id\": 1002, \"building\": \"7\", \"rooms\": 1, \"floor\": 2, \"floors\": 9,"
                + " \"total\": 40, \"price\": 48700, \"currency\": \"1\", \"created_at\": \"" + newest + "\", \"publishing_date\": \"" + newest + "\", \"photos\": [13311], \"is_delete\": \"0\"}").getAsJsonObject());
        Activity main = startLoggedIn(2);
        View item = null;
        for (int i = 0; i < 10 && (item = AppHost.find(main.getWindow().getDecorView(), "48 700 $")) == null; i++) AppHost.settle(500);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Activity page = start(main);
        page.findViewById(R.id.chat_button).performClick();
        AppHost.settle(1000);
        Activity chat = start(page);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat), texts(chat).contains("Агенція «Ключ»") && texts(chat).contains("Оболонський просп., 7"));
        EditText input = chat.findViewById(com.renvotix.riachat.R.id.chat_message_input);
        input.setText("Чи є парковка?");
        chat.findViewById(com.renvotix.riachat.R.id.btn_send_chat_message).performClick();
        AppHost.settle(2000);
        List<JsonObject> chats = AppHost.server().store().where("chats", "realty_id", 1331);
        assertEquals(1, chats.size());
        assertEquals(1, Store.num(chats.get(0), "seller_id"));
        assertEquals(2, Store.num(chats.get(0), "buyer_id"));
        assertEquals("Чи є парковка?", Store.str(chats.get(0).getAsJsonArray("messages").get(0).getAsJsonObject(), "text"));
    }

    @Test
    public void videoCallFromAConversationsPhonesOpensTheCallScreen() throws Exception {
        // The call is offered in chats of project 3 about adverts of a type other than 2.
        AppHost.server().store().find("chats", 2).addProperty("project_id", 3);
        Activity chat = conversation();
        // The conversation hides the activity's action bar behind its own header; the menu holds a view only for a visible item.
        View callItem = chat.findViewById(com.renvotix.riachat.R.id.chat_call);
        assertTrue(callItem != null && callItem.getVisibility() == View.VISIBLE);
        callItem.performClick();
        AppHost.settle(1000);
        View video = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (video == null) video = AppHost.find(d.getWindow().getDecorView(), chat.getString(com.renvotix.riachat.R.string.chat_video_call));
        if (video == null) video = AppHost.find(chat.getWindow().getDecorView(), chat.getString(com.renvotix.riachat.R.string.chat_video_call));
        while (!video.isClickable()) video = (View) video.getParent();
        video.performClick();
        Activity call = start(chat);
        androidx.fragment.app.Fragment screen = ((androidx.fragment.app.FragmentActivity) call).getSupportFragmentManager().getFragments().get(0);
        assertEquals("ChatVideoCallFragment", screen.getClass().getSimpleName());
        assertEquals(String.valueOf(Store.num(AppHost.server().store().find("chats", 2), "buyer_id")), screen.requireArguments().getString("call_to_user_id"));
    }

    /** J19: the buyer taps the seller's missed video call, the seller's device answers, the buyer hangs up. */
    @Test
    public void missedCallRowCallsTheSellerWhoAnswersAndGetsTheHangUp() throws Exception {
        AppHost.server().store().find("chats", 1).getAsJsonArray("messages").add(Store.obj("id", 4, "from", 1, "text", "Пропущений відеодзвінок", "created_at", "2025-06-03 09:00:00", "type_mes", 5));
        Activity chat = conversation();
        // The newest row, at the list's bottom, as the user scrolls down to it.
        ((RecyclerView) chat.findViewById(com.renvotix.riachat.R.id.list_chat_messages)).scrollToPosition(0);
        AppHost.idleFor(100);
        View row = AppHost.find(chat.getWindow().getDecorView(), "Пропущений відеодзвінок");
        assertTrue(texts(chat), row != null && row.isShown() && texts(chat).contains("09:00"));
        View photo = chat.findViewById(com.renvotix.riachat.R.id.iv_upload_photo);
        assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);

        List<String> seller = new java.util.concurrent.CopyOnWriteArrayList<>();
        WebSocket ws = socketOfUser1(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                seller.add(text);
            }
        });
        ws.send("[\"1\",\"1\",\"private:1\",\"phx_join\",{}]");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity call = start(chat);
        assertTrue(texts(call), texts(call).contains("Агенція «Ключ»") && texts(call).contains(call.getString(com.renvotix.riachat.R.string.chat_video_calling)));
        JsonObject ring = null;
        for (String f : seller) if (f.contains("\"media_call_user\"")) ring = JsonParser.parseString(f).getAsJsonArray().get(4).getAsJsonObject();
        assertEquals(1, Store.num(ring, "chat_id"));

        ws.send("[\"1\",\"2\",\"private:1\",\"media_user_accept\",{\"session_id\":" + Store.num(ring, "session_id") + "}]");
        ws.send("[\"1\",\"3\",\"private:1\",\"media_call_sdpAnswer\",{\"sdpObserver\":\"v=0\",\"type\":\"ANSWER\"}]");
        assertTrue(texts(call), AppHost.until(() -> texts(call).contains("00:02"), 5000));
        View hangUp = call.findViewById(com.renvotix.riachat.R.id.call_view);
        assertTrue(hangUp.isShown());
        hangUp.performClick();
        AppHost.settle(1000);
        ws.close(1000, null);
        assertTrue(String.valueOf(seller), seller.stream().anyMatch(f -> f.contains("\"media_user_stop\"") && f.contains("\"from_user\":2")));
        assertTrue(call.isFinishing());
    }

    @Test
    public void complaintFromAConversationReachesTheStore() throws Exception {
        Activity chat = conversation();
        chat.findViewById(com.renvotix.riachat.R.id.btn_complain).performClick();
        Activity complaint = start(chat);
        complaint.findViewById(com.renvotix.riachat.R.id.profanity).performClick();
        AppHost.settle(300);
        complaint.findViewById(com.renvotix.riachat.R.id.btn_send).performClick();
        AppHost.settle(2000);
        List<JsonObject> sent = AppHost.server().store().events("chat_send_complaint");
        assertEquals(1, sent.size());
        assertEquals(2, Store.num(sent.get(0), "complaint_type"));
        assertEquals(2, Store.num(sent.get(0), "current_chat"));
    }

    @Test
    public void soundSwitchedOffInTheChatSettingsReachesTheStore() throws Exception {
        Activity list = chatList();
        AppHost.settle(3000);
        Shadows.shadowOf(list).clickMenuItem(com.renvotix.riachat.R.id.action_setting);
        Activity settings = start(list);
        assertTrue(Store.bool(AppHost.server().store().find("chatSettings", 2), "sound_enabled"));
        // The sound row comes right before the second switch (the chat's on/off switch is the first).
        List<View> switches = new java.util.ArrayList<>();
        collect(settings.getWindow().getDecorView(), androidx.appcompat.widget.SwitchCompat.class, switches);
        ViewGroup rows = (ViewGroup) switches.get(1).getParent();
        rows.getChildAt(rows.indexOfChild(switches.get(1)) - 1).performClick();
        AppHost.settle(2000);
        assertTrue(!Store.bool(AppHost.server().store().find("chatSettings", 2), "sound_enabled"));
    }

    @Test
    public void photoPickedInAConversationIsUploadedAndShown() throws Exception {
        Activity chat = conversation();
        chat.findViewById(com.renvotix.riachat.R.id.iv_upload_photo).performClick();
        // The user allows storage and camera in the system's dialog.
        androidx.fragment.app.Fragment messages = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments())
            if (f instanceof com.renvotix.riachat.ui.chat.view.BaseChatMessagesFragment) messages = f;
        messages.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, new int[]{0, 0});
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        java.io.File file = new java.io.File(chat.getCacheDir(), "room.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        picked.setClipData(android.content.ClipData.newRawUri("", android.net.Uri.fromFile(file)));
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        AppHost.settle(3000);
        AppHost.idleFor(100);
        AppHost.settle(1000);
        List<JsonObject> uploaded = AppHost.server().store().events("chat_image");
        assertEquals(1, uploaded.size());
        assertEquals(2, Store.num(uploaded.get(0), "chat_id"));
        View shown = chat.findViewById(com.renvotix.riachat.R.id.chat_image);
        assertTrue(shown != null && shown.isShown());
        // The picture is the uploaded 800 by 600 file, as the stand-in serves it back, not a placeholder.
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) shown).getDrawable();
        assertTrue(String.valueOf(picture), picture != null && picture.getIntrinsicWidth() == 800 && picture.getIntrinsicHeight() == 600);
    }

    @After
    public void closeSocket() {
        SocketClient.INSTANCE.disconnectSocket();
    }

    /** A socket to the stand-in's chat as user 1, as that user's other device opens it. */
    private static WebSocket socketOfUser1(WebSocketListener listener) throws Exception {
        AppHost.server().store().add("sessions", Store.obj("token", "psp-1", "user_id", 1));
        OkHttpClient http = new OkHttpClient();
        String base = AppHost.server().url();
        String key;
        try (Response r = http.newCall(new Request.Builder().url(base + "/api/v1/key-for?PSP_ID=psp-1").header("X-Orig-Host", "chat.service.example").build()).execute()) {
            key = JsonParser.parseString(r.body().string()).getAsJsonObject().get("key").getAsString();
        }
        return http.newWebSocket(new Request.Builder().url(base.replace("http", "ws") + "/socket/websocket?key=" + key + "&vsn=2.0.0").build(), listener);
    }

    /** Logged in as user 2, the bottom bar's chat: the chat list. */
    private static Activity chatList() {
        Activity main = startLoggedIn(2);
        main.findViewById(R.id.action_chat).performClick();
        return AppHost.follow(main).get();
    }

    /** The chat list's first conversation, opened. */
    private static Activity conversation() {
        Activity list = chatList();
        AppHost.settle(3000);
        AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        AppHost.idleFor(100);
        Activity chat = AppHost.follow(list).get();
        AppHost.settle(3000);
        return chat;
    }

    /** The state a logged-in user's device holds (user id, session cookie, the chat switched on), then the launcher. */
    private static Activity startLoggedIn(int userId) {
        AppHost.server().store().setConfig("socket_connection_logined_user", "1");
        AppHost.server().store().add("sessions", Store.obj("token", "psp-" + userId, "user_id", userId));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("firebase_remote_config", 0).edit().putString("active.socket_connection_logined_user", "1").commit();
        app.getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("onbording_screen", 1).putInt("user_id", userId).commit();
        new SharedPrefsCookiePersistor(app).saveAll(List.of(new Cookie.Builder().name("PSP_ID").value("psp-" + userId).domain("realty.example").build()));
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        // The app comes to the foreground: the process lifecycle (not run by Robolectric, and process-wide across
        // tests) hands ON_RESUME to the app's observer, which brings the chat socket up.
        new ApplicationObserver().onStateChanged((LifecycleOwner) launcher, Lifecycle.Event.ON_RESUME);
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(2000);
        return main;
    }

    private static String texts(Activity a) {
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    /** Opens the activity that the given one started, as Android resolves its intent. */
    @SuppressWarnings("unchecked")
    private static Activity start(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        ResolveInfo target = from.getPackageManager().resolveActivity(next, 0);
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(target.activityInfo.name), next).setup().get();
        AppHost.settle(3000);
        return a;
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

}
