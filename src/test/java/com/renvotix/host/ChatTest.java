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

import com.facebook.internal.FacebookInitProvider;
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
import org.robolectric.android.controller.ActivityController;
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

/** A logged-in user opens the chat list from the bottom bar, a conversation, and sends a message. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChatTest {

    @Test
    public void chatListConversationAndSentMessageReachTheStore() {
        // Logged out, the user taps the bottom bar's chat, logs in by phone on the login screen and gets the chat list.
        chatOn();
        // Android starts the manifest's providers with the process; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renvotix.dom.FacebookInitProvider");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("onbording_screen", 1).commit();
        Activity main = launch();
        AppHost.tap(main.findViewById(R.id.action_chat));
        Activity form = AuthTest.logIn(AppHost.follow(main).get(), "+380931234567", "owner-pass-2");
        Activity list = AppHost.follow(form).get();
        assertTrue(list instanceof ChatListActivity);
        AppHost.settle(3000);
        assertTrue(texts(list), texts(list).contains("квартира, вул. Городоцька, 45, Галицький, Львів"));

        JsonArray messages = AppHost.server().store().find("chats", 2).getAsJsonArray("messages");
        int before = messages.size();
        // The buyer's question is not read yet.
        TextView unread = AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).findViewById(R.id.chat_unread_count);
        assertTrue(unread.isShown());
        assertEquals("1", unread.getText().toString());
        AppHost.tap(AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0));
        AppHost.idleFor(100);
        Activity chat = AppHost.follow(list).get();
        assertTrue(chat instanceof ChatActivity);
        AppHost.settle(3000);
        assertTrue(texts(chat), texts(chat).contains(Store.str(messages.get(before - 1).getAsJsonObject(), "text")));

        View send = chat.findViewById(com.renvotix.riachat.R.id.btn_send_chat_message);
        EditText input = chat.findViewById(com.renvotix.riachat.R.id.chat_message_input);
        input.setText("   ");
        AppHost.tap(send);
        AppHost.settle(1000);
        assertEquals("a blank message is not sent", before, messages.size());

        input.setText("Коли можна подивитися?");
        AppHost.tap(send);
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
        AppHost.tap(item);
        Activity page = start(main);
        AppHost.tap(page.findViewById(R.id.chat_button));
        AppHost.settle(1000);
        Activity chat = start(page);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(texts(chat), texts(chat).contains("Агенція «Ключ»") && texts(chat).contains("Оболонський просп., 7"));
        // The empty conversation offers the stored quick questions: one is picked and sent.
        tapText(chat.getWindow().getDecorView(), "Чи актуальне ще оголошення?");
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.btn_send_chat_message));
        AppHost.settle(2000);
        List<JsonObject> chats = AppHost.server().store().where("chats", "realty_id", 1331);
        assertEquals(1, chats.size());
        assertEquals(1, Store.num(chats.get(0), "seller_id"));
        assertEquals(2, Store.num(chats.get(0), "buyer_id"));
        JsonObject sent = chats.get(0).getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("Чи актуальне ще оголошення?", Store.str(sent, "text"));
        assertEquals(1, Store.num(sent, "ready_question_id"));

        // The chat's form: its sheet comes from the stand-in, and what it sends is kept with the chat.
        tapText(chat.getWindow().getDecorView(), "Перегляд");
        AppHost.settle(1000);
        View sheet = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("template_form").requireView();
        List<View> fields = new java.util.ArrayList<>();
        collect(sheet, EditText.class, fields);
        ((EditText) fields.get(0)).setText("Субота, 12:00");
        ((EditText) fields.get(1)).setText("+380931234567");
        tapText(sheet, "Надіслати");
        AppHost.settle(1000);
        List<JsonObject> forms = AppHost.server().store().events("chat_interaction_form");
        assertEquals(1, forms.size());
        assertEquals(Store.num(chats.get(0), "id"), Store.num(forms.get(0), "chat_id"));
        assertEquals("Субота, 12:00", Store.str(forms.get(0), "time"));
        assertEquals("viewing_request", Store.str(forms.get(0), "msg"));

        // A complaint from this new conversation names its chat, which moves to spam.
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.btn_complain));
        Activity complaint = start(chat);
        AppHost.tap(complaint.findViewById(com.renvotix.riachat.R.id.btn_send));
        AppHost.settle(2000);
        assertEquals(Store.num(chats.get(0), "id"), Store.num(AppHost.server().store().events("chat_send_complaint").get(0), "current_chat"));
        assertEquals(2, Store.num(chats.get(0), "status_2"));
    }

    @Test
    public void videoCallFromAConversationsPhonesOpensTheCallScreen() throws Exception {
        // The call is offered in chats of project 3 about adverts of a type other than 2. Chat 1's seller (user 1) has
        // tracked numbers (call tracking type 2), shown in a sheet; a newer message puts that chat first in the list.
        AppHost.server().store().find("chats", 1).addProperty("project_id", 3);
        AppHost.server().store().find("chats", 1).getAsJsonArray("messages").add(Store.obj("id", 4, "from", 1, "text", "Можу показати по відео", "created_at", "2025-06-03 09:00:00"));
        Activity chat = conversation();
        // The conversation hides the activity's action bar (and its Call item) behind its own header, which has the call icon.
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.btn_call_icon));
        AppHost.settle(1000);
        View sheet = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("phones").requireView();
        View video = AppHost.find(sheet, chat.getString(com.renvotix.riachat.R.string.chat_video_call));
        while (!video.isClickable()) video = (View) video.getParent();
        AppHost.tap(video);
        Activity call = start(chat);
        androidx.fragment.app.Fragment screen = ((androidx.fragment.app.FragmentActivity) call).getSupportFragmentManager().getFragments().get(0);
        assertEquals("ChatVideoCallFragment", screen.getClass().getSimpleName());
        assertEquals(String.valueOf(Store.num(AppHost.server().store().find("chats", 1), "seller_id")), screen.requireArguments().getString("call_to_user_id"));
    }

    @Test
    public void conversationWithItsPhonesSheetOpenSurvivesTheScreenTurning() throws Exception {
        // Chat 1's seller has tracked numbers, shown in a sheet.
        ActivityController<Activity> chat = firstChatOpened();
        AppHost.tap(chat.get().findViewById(com.renvotix.riachat.R.id.btn_call_icon));
        AppHost.settle(1000);
        assertTrue(((androidx.fragment.app.FragmentActivity) chat.get()).getSupportFragmentManager().findFragmentByTag("phones") != null);
        // The user turns the phone: Android re-creates the screen and its fragments; the sheet closes.
        chat.recreate();
        AppHost.settle(3000);
        assertTrue(((androidx.fragment.app.FragmentActivity) chat.get()).getSupportFragmentManager().findFragmentByTag("phones") == null);
        assertTrue(texts(chat.get()), texts(chat.get()).contains("Агенція «Ключ»"));
    }

    /** The buyer taps the seller's missed video call, the seller's device answers, the buyer hangs up. */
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
        AppHost.tap(row);
        ActivityController<Activity> calling = AppHost.follow(chat);
        Activity call = calling.get();
        AppHost.settle(3000);
        assertTrue(texts(call), texts(call).contains("Агенція «Ключ»") && texts(call).contains(call.getString(com.renvotix.riachat.R.string.chat_video_calling)));
        JsonObject ring = null;
        for (String f : seller) if (f.contains("\"media_call_user\"")) ring = JsonParser.parseString(f).getAsJsonArray().get(4).getAsJsonObject();
        assertEquals(1, Store.num(ring, "chat_id"));

        ws.send("[\"1\",\"2\",\"private:1\",\"media_user_accept\",{\"session_id\":" + Store.num(ring, "session_id") + "}]");
        ws.send("[\"1\",\"3\",\"private:1\",\"media_call_sdpAnswer\",{\"sdpObserver\":\"v=0\",\"type\":\"ANSWER\"}]");
        // From the sixth second the quality counts as good and each tick posts its update to the screen.
        assertTrue(texts(call), AppHost.until(() -> texts(call).contains("00:06"), 9000));
        View hangUp = call.findViewById(com.renvotix.riachat.R.id.call_view);
        assertTrue(hangUp.isShown());
        // A tick's update waits on the main thread while the user hangs up and Android destroys the finished screen.
        Thread.sleep(1100);
        AppHost.tap(hangUp);
        calling.pause().stop().destroy();
        AppHost.settle(1000);
        assertTrue(texts(chat), texts(chat).contains("Пропущений відеодзвінок"));
        ws.close(1000, null);
        assertTrue(String.valueOf(seller), seller.stream().anyMatch(f -> f.contains("\"media_user_stop\"") && f.contains("\"from_user\":2")));
        assertTrue(call.isFinishing());
    }

    @Test
    public void callInTheHistoryShowsItsDurationBesideItsTime() {
        AppHost.server().store().find("chats", 1).getAsJsonArray("messages").add(Store.obj("id", 4, "from", 1, "text", "Відеодзвінок\n(02:15)", "created_at", "2025-06-03 09:00:00", "type_mes", 7));
        Activity chat = conversation();
        ((RecyclerView) chat.findViewById(com.renvotix.riachat.R.id.list_chat_messages)).scrollToPosition(0);
        AppHost.idleFor(100);
        assertTrue(texts(chat), texts(chat).contains("(02:15) 09:00"));
    }

    @Test
    public void complaintFromAConversationReachesTheStore() throws Exception {
        Activity chat = conversation();
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.btn_complain));
        Activity complaint = start(chat);
        AppHost.tap(complaint.findViewById(com.renvotix.riachat.R.id.profanity));
        AppHost.settle(300);
        AppHost.tap(complaint.findViewById(com.renvotix.riachat.R.id.btn_send));
        AppHost.settle(2000);
        List<JsonObject> sent = AppHost.server().store().events("chat_send_complaint");
        assertEquals(1, sent.size());
        assertEquals(2, Store.num(sent.get(0), "complaint_type"));
        assertEquals(2, Store.num(sent.get(0), "current_chat"));
    }

    @Test
    public void formWhoseFirstElementTheAppCannotShowStillShowsTheRest() throws Exception {
        // Chat 1, where user 2 is the buyer (who is offered the forms), comes first; its form opens with a checkbox.
        AppHost.server().store().find("chats", 1).getAsJsonArray("messages").add(Store.obj("id", 4, "from", 1, "text", "Можу показати", "created_at", "2025-06-03 09:00:00"));
        JsonObject form = AppHost.server().store().objects("chatForms").get(0).getAsJsonObject("form");
        JsonArray elements = new JsonArray();
        elements.add(Store.obj("element_type", "checkbox", "id", "agree", "text", Store.obj("title", "Згоден", "value", "", "hint", "")));
        elements.addAll(form.getAsJsonArray("elements"));
        form.add("elements", elements);
        Activity chat = conversation();
        tapText(chat.getWindow().getDecorView(), "Перегляд");
        AppHost.settle(1000);
        View sheet = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("template_form").requireView();
        List<View> fields = new java.util.ArrayList<>();
        collect(sheet, EditText.class, fields);
        assertEquals(2, fields.size());
        assertTrue(AppHost.find(sheet, "Надіслати") != null);
    }

    private Activity chatSettings() throws Exception {
        Activity list = chatList();
        AppHost.settle(3000);
        Shadows.shadowOf(list).clickMenuItem(com.renvotix.riachat.R.id.action_setting);
        return start(list);
    }

    @Test
    public void chatSettingsSaveTheSoundAndTheAnsweringMachineWhoseFeedbackScreenRatesTheChat() throws Exception {
        Activity settings = chatSettings();
        JsonObject stored = AppHost.server().store().find("chatSettings", 2);
        assertTrue(Store.bool(stored, "sound_enabled"));
        assertTrue(texts(settings), texts(settings).contains(Store.str(stored, "phone")));
        // The sound row holds the second switch (the chat's on/off switch, hidden here, is the first).
        List<View> switches = new java.util.ArrayList<>();
        collect(settings.getWindow().getDecorView(), androidx.appcompat.widget.SwitchCompat.class, switches);
        AppHost.tap((View) switches.get(1).getParent());
        AppHost.settle(2000);
        assertTrue(!Store.bool(stored, "sound_enabled"));

        tapText(settings.getWindow().getDecorView(), settings.getString(com.renvotix.riachat.R.string.answering_machine_chat));
        Activity machine = start(settings);
        AppHost.tap(machine.findViewById(com.renvotix.riachat.R.id.switch_answering_machine));
        AppHost.settle(300);
        ((EditText) machine.findViewById(com.renvotix.riachat.R.id.message_editor)).setText("Відповім увечері");
        AppHost.tap(machine.findViewById(com.renvotix.riachat.R.id.tv_chat_review));
        Activity feedback = start(machine);
        tapText(feedback.getWindow().getDecorView(), feedback.getString(com.renvotix.riachat.R.string.chat_feedback_rate_6));
        tapText(feedback.getWindow().getDecorView(), feedback.getString(com.renvotix.riachat.R.string.chat_feedback_send));
        AppHost.settle(1000);
        assertEquals(6, Store.num(AppHost.server().store().events("chat_survey_info").get(0).getAsJsonObject("survey"), "rate"));
        AppHost.tap(machine.findViewById(com.renvotix.riachat.R.id.btn_save));
        AppHost.settle(1000);
        assertTrue(Store.bool(stored.getAsJsonObject("auto_answer"), "is_active"));
        assertEquals("Відповім увечері", Store.str(stored.getAsJsonObject("auto_answer"), "message"));
    }

    @Test
    public void answeringMachineLeftForAnotherAppKeepsItsEditsUntilTheyAreSaved() throws Exception {
        Activity settings = chatSettings();
        tapText(settings.getWindow().getDecorView(), settings.getString(com.renvotix.riachat.R.string.answering_machine_chat));
        ActivityController<Activity> machine = AppHost.follow(settings);
        AppHost.settle(3000);
        AppHost.tap(machine.get().findViewById(com.renvotix.riachat.R.id.switch_answering_machine));
        AppHost.settle(300);
        ((EditText) machine.get().findViewById(com.renvotix.riachat.R.id.message_editor)).setText("Відповім увечері");
        // The user switches to another app and back: nothing is saved yet and the screen is still there.
        machine.pause().stop();
        AppHost.settle(1000);
        JsonObject stored = AppHost.server().store().find("chatSettings", 2);
        assertTrue(String.valueOf(stored), !stored.has("auto_answer"));
        assertTrue(!machine.get().isFinishing());
        machine.restart().start().resume();
        AppHost.settle(300);
        AppHost.tap(machine.get().findViewById(com.renvotix.riachat.R.id.btn_save));
        AppHost.settle(1000);
        assertTrue(Store.bool(stored.getAsJsonObject("auto_answer"), "is_active"));
        assertEquals("Відповім увечері", Store.str(stored.getAsJsonObject("auto_answer"), "message"));
    }

    @Test
    public void conversationWithItsFormAndItsListOfDaysOpenSurvivesTheScreenTurning() throws Exception {
        // In chat 1 user 2 is the buyer, who is offered the forms; its form's day is picked from a list.
        AppHost.server().store().objects("chatForms").get(0).getAsJsonObject("form").getAsJsonArray("elements")
                .set(1, Store.obj("element_type", "select", "id", "time", "options", List.of("Субота", "Неділя"), "text", Store.obj("title", "", "value", "", "hint", "День")));
        ActivityController<Activity> chat = firstChatOpened();
        tapText(chat.get().getWindow().getDecorView(), "Перегляд");
        AppHost.settle(1000);
        View sheet = ((androidx.fragment.app.FragmentActivity) chat.get()).getSupportFragmentManager().findFragmentByTag("template_form").requireView();
        AppHost.tap(AppHost.first(sheet, EditText.class));
        AppHost.settle(1000);
        assertTrue(AppHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Неділя") != null);
        // The user turns the phone: Android re-creates the screen and its fragments; the form and the list close.
        chat.recreate();
        AppHost.settle(3000);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) chat.get()).getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("template_form") == null);
        for (androidx.fragment.app.Fragment f : fragments.getFragments())
            if (f instanceof com.renvotix.riachat.ui.chat.view.BaseChatMessagesFragment)
                assertTrue(f.getChildFragmentManager().findFragmentByTag("SelectDialogFragment") == null);
        assertTrue(texts(chat.get()), texts(chat.get()).contains("Агенція «Ключ»"));
    }

    @Test
    public void photoPickerOpensWhenOnlyTheCameraIsAllowed() {
        Activity chat = conversation();
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.iv_upload_photo));
        AppHost.settle(500);
        // The user allows the camera in the system's dialog; Android 13 and later never grant the legacy storage write.
        Intent dialog = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++)
            results[i] = android.Manifest.permission.CAMERA.equals(names[i]) ? 0 : -1;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Shadows.shadowOf(chat).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppHost.settle(1000);
        assertEquals(Intent.ACTION_GET_CONTENT, Shadows.shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void photoPickedInAConversationIsUploadedAndShown() throws Exception {
        Activity chat = conversation();
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.iv_upload_photo));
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
        AppHost.tap(main.findViewById(R.id.action_chat));
        return AppHost.follow(main).get();
    }

    /** The chat list's first conversation, opened. */
    /** Chat 1, put first in the list by a newer message, opened from the list under a controller that can turn the screen. */
    private static ActivityController<Activity> firstChatOpened() throws Exception {
        AppHost.server().store().find("chats", 1).getAsJsonArray("messages").add(Store.obj("id", 4, "from", 1, "text", "Можу показати", "created_at", "2025-06-03 09:00:00"));
        Activity list = chatList();
        AppHost.settle(3000);
        AppHost.tap(AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0));
        AppHost.idleFor(100);
        ActivityController<Activity> chat = AppHost.follow(list);
        AppHost.settle(3000);
        return chat;
    }

    private static Activity conversation() {
        Activity list = chatList();
        AppHost.settle(3000);
        AppHost.tap(AppHost.first(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0));
        AppHost.idleFor(100);
        Activity chat = AppHost.follow(list).get();
        AppHost.settle(3000);
        return chat;
    }

    /** The launcher, on the device of a logged-in user. */
    private static Activity startLoggedIn(int userId) {
        logIn(userId);
        return launch();
    }

    /** The launcher started from the home screen, up to the main page. */
    private static Activity launch() {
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

    /** The state a logged-in user's device holds: user id, session cookie, the chat switched on. */
    static void logIn(int userId) {
        chatOn();
        AppHost.server().store().add("sessions", Store.obj("token", "psp-" + userId, "user_id", userId));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("onbording_screen", 1).putInt("user_id", userId).commit();
        new SharedPrefsCookiePersistor(app).saveAll(List.of(new Cookie.Builder().name("PSP_ID").value("psp-" + userId).domain("realty.example").build()));
    }

    /** The chat switched on for logged-in users, on the server and in the device's Remote Config. */
    private static void chatOn() {
        AppHost.server().store().setConfig("socket_connection_logined_user", "1");
        RuntimeEnvironment.getApplication().getSharedPreferences("firebase_remote_config", 0).edit().putString("active.socket_connection_logined_user", "1").commit();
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

    /** Taps the view that shows the text, or the row that holds it, as a finger does. */
    private static void tapText(View root, String text) {
        View v = AppHost.find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        AppHost.tap(v);
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

}
