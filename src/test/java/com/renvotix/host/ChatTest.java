package com.renvotix.host;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.JsonArray;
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

import java.util.List;

import okhttp3.Cookie;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: a logged-in user opens the chat list from the bottom bar, a conversation, and sends a message. */
@RunWith(HostRunner.class)
public class ChatTest {

    @Test
    public void chatListConversationAndSentMessageReachTheStore() {
        Activity main = startLoggedIn(2);
        main.findViewById(R.id.action_chat).performClick();
        Activity list = AppHost.follow(main).get();
        assertTrue(list instanceof ChatListActivity);
        AppHost.settle(3000);
        assertTrue(texts(list), texts(list).contains("Чи можливий торг?"));

        find(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        AppHost.idleFor(100);
        Activity chat = AppHost.follow(list).get();
        assertTrue(chat instanceof ChatActivity);
        AppHost.settle(3000);
        assertTrue(texts(chat), texts(chat).contains("Чи можливий торг?|10:00|28.05.2025"));

        JsonArray messages = AppHost.server().store().find("chats", 2).getAsJsonArray("messages");
        int before = messages.size();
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

    @After
    public void closeSocket() {
        SocketClient.INSTANCE.disconnectSocket();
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

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
