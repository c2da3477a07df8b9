package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14, J15, J23, J24: the menu from the bottom bar, its rows, settings, feedback and web pages. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
    }

    private static void logIn() {
        prefs().edit().putInt("user_id", 1).putString("user_name", "Agent").commit();
    }

    /** Launcher -> main page -> the bottom bar's menu. */
    private static Activity menu() {
        prefs().edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        main.findViewById(R.id.action_menu).performClick();
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(2000);
        return menu;
    }

    /** Opens the row whose text starts with label and follows to the screen it starts. */
    private static Activity open(Activity from, String label) {
        click(from, label);
        Activity next = AppHost.follow(from).get();
        AppHost.settle(1500);
        return next;
    }

    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static String text(SemanticsNode node) {
        StringBuilder b = new StringBuilder();
        List<AnnotatedString> t = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (t != null) for (AnnotatedString s : t) b.append(s.getText());
        AnnotatedString e = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (e != null) b.append(e.getText());
        return b.toString();
    }

    private static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        for (SemanticsNode n : nodes(a.getWindow().getDecorView(), new ArrayList<>())) b.append(text(n)).append('|');
        return b.toString();
    }

    private static SemanticsNode node(Activity a, String label) {
        for (SemanticsNode n : nodes(a.getWindow().getDecorView(), new ArrayList<>())) if (text(n).startsWith(label)) return n;
        throw new AssertionError("no " + label + " in " + texts(a));
    }

    private static void click(Activity a, String label) {
        node(a, label).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        AppHost.settle(1000);
    }

    private static void type(Activity a, String field, String value) {
        node(a, field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        AppHost.settle(300);
    }

    @Test
    public void menuShowsServerCountsAndARowOpensItsScreen() throws Exception {
        logIn();
        for (int id : new int[]{1201, 1202}) AppHost.server().store().add("notepad", JsonParser.parseString(
                "{\"user_id\": 1, \"type\": \"realty\", \"realty_id\": " + id + ", \"created_at\": \"2026-12-01 09:00:00\"}").getAsJsonObject());
        prefs().edit().putInt("my_active_advert_counter", 3).commit();
        Activity menu = menu();
        AppHost.settle(3000);
        AppHost.screenshot(menu, new File("/tmp/menu/menu.png"));
        System.out.println("MENU " + texts(menu));
        assertEquals("Favourites2", text(node(menu, "Favourites")));
        Activity search = open(menu, "Search");
        assertEquals("SearchFormV3Activity", search.getClass().getSimpleName());
    }

    @Test
    public void photoQualitySurvivesRestart() throws Exception {
        Activity settings = open(menu(), "Open location settings");
        click(settings, "Photo quality");
        System.out.println("SHEET " + texts(settings));
        AppHost.screenshot(settings, new File("/tmp/menu/sheet.png"));
        click(settings, "Economy");
        assertEquals("bad", prefs().getString("photo_quality", null));
        settings.finish();
        Activity again = open(menu(), "Open location settings");
        assertTrue(texts(again), texts(again).contains("Photo qualityEconomy"));
    }

    @Test
    public void notificationSwitchReachesPushServer() throws Exception {
        Activity settings = open(menu(), "Open location settings");
        Activity notifications = open(settings, "Notifications title");
        System.out.println("NOTIF " + texts(notifications));
        click(notifications, "Subscriptions");
        AppHost.settle(2000);
        System.out.println("PUSH " + AppHost.server().store().list("pushSubscriptions"));
        assertTrue(AppHost.server().store().list("pushSubscriptions").toString().contains("\"receive_push\":\"0\""));
    }

    @Test
    public void feedbackReachesTheStore() throws Exception {
        Activity feedback = open(open(menu(), "Open location settings"), "Leave feedback");
        System.out.println("FEEDBACK " + texts(feedback));
        AppHost.screenshot(feedback, new File("/tmp/menu/feedback.png"));
        type(feedback, "Phone or email", "me@mail.example");
        type(feedback, "Describe", "The map does not open on my phone");
        click(feedback, "Send");
        AppHost.settle(3000);
        System.out.println("FB " + AppHost.server().store().list("feedback"));
        assertTrue(AppHost.server().store().list("feedback").toString().contains("The map does not open on my phone"));
    }

    @Test
    public void privacyPageOpensWithTheAppParameters() throws Exception {
        Activity web = open(open(menu(), "Open location settings"), "Privacy policy");
        AppHost.settle(1000);
        WebView view = find(web.getWindow().getDecorView());
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        System.out.println("URL " + url);
        assertTrue(url, url.contains("is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app"));
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
