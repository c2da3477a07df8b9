/*
 * Drives the app's menu screen under Robolectric and checks what its Compose content shows and
 * starts. Each test first sets the shared preferences and the server store kept by AppHost, then
 * builds the launcher and follows it to the main page and the menu. Rows are found by the text of
 * their Compose semantics nodes and are pressed or filled by calling those nodes' click and
 * set-text actions directly. Results are read back from the store, the preferences, started
 * intents, dialogs, toasts and WebView URLs.
 */
package com.renvotix.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.facebook.FacebookSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.common.util.NotepadApiHelper;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The menu from the bottom bar, its rows, settings, feedback and web pages. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    /**
     * Opens the preferences file the app reads (mode 0 is MODE_PRIVATE), so values written here
     * are what the app sees on its next read.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
    }

    /**
     * Uses user_id 1 because the notepad and session rows seeded by the tests carry the same id.
     */
    private static void logIn() {
        prefs().edit().putInt("user_id", 1).putString("user_name", "Agent").commit();
    }

    /** Launcher -> main page -> the bottom bar's menu. */
    private static Activity menu() {
        // Written before the launcher is built, so the launcher reads it on its first start; the
        // key is spelled as the app spells it.
        prefs().edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        // Gives the launcher's start-up work time to run before follow picks up the activity it
        // started.
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.tap(main.findViewById(R.id.action_menu));
        // The menu is the activity started by the bottom-bar tap; settling lets its Compose
        // content draw before any node lookup.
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

    /**
     * Walks the view tree depth first and collects the semantics nodes of each Compose root it
     * meets, without walking below that root; with merging on, a row's label and badge come back
     * as one node.
     */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Joins a node's text list and then its editable text, so a row with label "My adverts" and
     * badge "3" reads "My adverts3"; a node with neither gives an empty string.
     */
    private static String text(SemanticsNode node) {
        StringBuilder b = new StringBuilder();
        List<AnnotatedString> t = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (t != null) for (AnnotatedString s : t) b.append(s.getText());
        AnnotatedString e = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (e != null) b.append(e.getText());
        return b.toString();
    }

    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Puts a '|' after every node, so a check like "|Favourites2|" only matches a whole node's
     * text that follows another node.
     */
    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (SemanticsNode n : nodes(root, new ArrayList<>())) b.append(text(n)).append('|');
        return b.toString();
    }

    private static SemanticsNode node(Activity a, String label) {
        return node(a.getWindow().getDecorView(), label);
    }

    /**
     * Looks for an exact match first and only then a prefix, so "Search" prefers a node reading
     * exactly "Search" over a longer one that starts with it; on a miss it fails with every text
     * on screen.
     */
    private static SemanticsNode node(View root, String label) {
        List<SemanticsNode> all = nodes(root, new ArrayList<>());
        for (SemanticsNode n : all) if (text(n).equals(label)) return n;
        for (SemanticsNode n : all) if (text(n).startsWith(label)) return n;
        throw new AssertionError("no " + label + " in " + texts(root));
    }

    private static void click(Activity a, String label) {
        click(a.getWindow().getDecorView(), label);
    }

    private static void click(View root, String label) {
        // Fetching the click action throws when the node has none, so a label that lands on plain
        // text fails here rather than doing nothing.
        node(root, label).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        AppHost.settle(1000);
    }

    private static void type(Activity a, String field, String value) {
        // Set-text replaces the field's whole content; the two empty lists mean the string carries
        // no styles.
        node(a, field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        AppHost.settle(300);
    }

    @Test
    public void menuShowsServerCountsAndARowOpensItsScreen() throws Exception {
        logIn();
        for (int id : new int[]{1201, 1202}) AppHost.server().store().add("notepad", JsonParser.parseString(
                "{\"user_id\": 1, \"type\": \"realty\", \"realty_id\": " + id + ", \"created_at\": \"2026-12-01 09:00:00\"}").getAsJsonObject());
        // Counts every user_id 1 row in the store, including any already there, so the expected
        // badge follows the store rather than a fixed 2.
        int saved = 0;
        for (JsonElement e : AppHost.server().store().list("notepad")) if (e.getAsJsonObject().get("user_id").getAsLong() == 1) saved++;
        // Read by the menu as the My adverts badge, giving the "My adverts3" expected below.
        prefs().edit().putInt("my_active_advert_counter", 3).commit();
        // NotepadApiHelper keeps the headers of the first app this sandbox ran: give it this login's token.
        AppHost.server().store().add("sessions", JsonParser.parseString("{\"user_id\": 1, \"token\": \"menu-jwt\"}").getAsJsonObject());
        Field headers = NotepadApiHelper.class.getDeclaredField("notepadHeaders");
        headers.setAccessible(true);
        // Set before menu() builds the screen, so the favourites request sent while the menu opens
        // carries the token seeded in sessions.
        headers.set(null, Map.of("JWT", "menu-jwt", "web_id", "0"));
        Activity menu = menu();
        // The answer arrives on the main thread; the badge is drawn on the next frames.
        for (int i = 0; i < 20 && !texts(menu).contains("|Favourites" + saved + "|"); i++) {
            AppHost.settle(300);
            AppHost.idleFor(100);
        }
        assertTrue(texts(menu), texts(menu).contains("|Favourites" + saved + "|"));
        assertEquals("My adverts3", text(node(menu, "My adverts")));
        assertEquals("SearchFormV3Activity", open(menu, "Search").getClass().getSimpleName());
    }

    @Test
    public void photoQualitySurvivesRestart() {
        Activity settings = open(menu(), "Settings");
        click(settings, "Photo quality");
        click(settings, "Economy");
        // Choosing Economy is stored as "bad"; the second menu() builds the screens anew, so the
        // label comes back from the preference.
        assertEquals("bad", prefs().getString("photo_quality", null));
        settings.finish();
        Activity again = open(menu(), "Settings");
        assertTrue(texts(again), texts(again).contains("Photo qualityEconomy"));
    }

    @Test
    public void notificationSwitchReachesPushServer() {
        Activity settings = open(menu(), "Settings");
        Activity notifications = open(settings, "Notifications");
        click(notifications, "Subscriptions");
        AppHost.settle(2000);
        List<JsonObject> push = AppHost.server().store().events("push");
        // Takes the latest push event, the one sent by this toggle; its receive_push of "0" shows
        // the switch went off.
        assertEquals("0", push.get(push.size() - 1).get("receive_push").getAsString());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerOrShowsTheError() {
        JsonObject user = AppHost.server().store().add("users", JsonParser.parseString(
                "{\"name\": \"Leaving\", \"email\": \"gone@mail.example\", \"phones\": []}").getAsJsonObject());
        // The store gives the new user its user_id when the row is added.
        long id = user.get("user_id").getAsLong();
        // Logging out also logs out of Facebook, whose SDK the manifest's init provider starts on a device.
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setClientToken("stand-in");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // Logs in as an id one past the new user's, so the first delete is expected to fail and
        // leave the error dialog open.
        prefs().edit().putInt("user_id", (int) id + 1).commit();
        Activity settings = open(menu(), "Settings");
        click(settings, "Delete account");
        // dialog() is called again after each step because each action can bring up a new dialog
        // window.
        click(dialog(), "DELETE");
        AppHost.settle(2000);
        assertTrue(texts(dialog()), texts(dialog()).contains("The operation failed. Please try again"));
        // With the real id the delete must remove the row and clear user_id, which then reads as
        // the default 0.
        prefs().edit().putInt("user_id", (int) id).commit();
        settings = open(menu(), "Settings");
        click(settings, "Delete account");
        click(dialog(), "DELETE");
        AppHost.settle(2000);
        assertNull(AppHost.server().store().find("users", id));
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void feedbackReachesTheStore() {
        Activity feedback = open(open(menu(), "Settings"), "Leave feedback");
        type(feedback, "Phone or email", "me@mail.example");
        type(feedback, "Describe", "The map does not open on my phone");
        click(feedback, "Send");
        AppHost.settle(3000);
        assertTrue(AppHost.server().store().list("feedback").toString().contains("The map does not open on my phone"));
    }

    @Test
    public void privacyPageOpensWithTheAppParameters() {
        Activity web = open(open(menu(), "Settings"), "Privacy policy");
        AppHost.settle(1000);
        // The page's WebView sits somewhere in the decor view; the shadow records the last URL it
        // was asked to load.
        WebView view = find(web.getWindow().getDecorView());
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("is_mobile=1&from_mobile=1&os_name=android&app_name=realty_app"));
    }

    @Test
    public void addingAnAdvertNeedsAPhoneAndAGuestIsSentToLogin() {
        logIn();
        Activity menu = menu();
        click(menu, "Add adverts");
        // With no phone saved nothing is started; an alert asks for one instead.
        assertEquals(null, Shadows.shadowOf(menu).getNextStartedActivity());
        assertEquals("No phone number", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        prefs().edit().putString("user_phones", "+380501112233").commit();
        menu.finish();
        // The menu is rebuilt so it reads the phone number just saved.
        menu = menu();
        click(menu, "Add adverts");
        // The regex strips everything through the last dot, leaving only the class's simple name.
        assertEquals("AddingAdvertActivity", Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Removing user_id makes the user a guest, so My adverts goes to login and names its
        // target.
        prefs().edit().remove("user_id").commit();
        menu.finish();
        menu = menu();
        click(menu, "My adverts");
        Intent login = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(".login.LoginMainActivity", login.getComponent().getShortClassName());
        assertEquals("my_adverts", login.getStringExtra("target"));
    }

    @Test
    public void feedbackWithoutContactOrWithAShortTextIsRefused() {
        // Counted before the attempts so the end can show that neither refused send added a row.
        int stored = AppHost.server().store().list("feedback").size();
        Activity feedback = open(open(menu(), "Settings"), "Leave feedback");
        type(feedback, "Describe", "The map does not open on my phone");
        click(feedback, "Send");
        // Without a contact the error shows on the screen itself.
        assertTrue(texts(feedback), texts(feedback).contains("Enter a valid phone number or email"));
        type(feedback, "Phone or email", "me@mail.example");
        // The description field is found by the text typed into it earlier, since matching goes by
        // a node's current text; "Broken" then replaces it as a too-short text.
        type(feedback, "The map", "Broken");
        click(feedback, "Send");
        AppHost.settle(1500);
        assertEquals("Please describe it in more detail", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertFalse(feedback.isFinishing());
        assertEquals(stored, AppHost.server().store().list("feedback").size());
    }

    @Test
    public void helpPageOpensWithoutAppParametersAndItsCameraGetsAFileUri() {
        Activity menu = menu();
        click(menu, "Need help?");
        Activity web = open(menu, "Answers to frequent questions");
        WebView view = find(web.getWindow().getDecorView());
        assertEquals("http://help.example/index.php?/Knowledgebase/List/Index/127", Shadows.shadowOf(view).getLastLoadedUrl());
        Shadows.shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers an app that answers the capture intent, so the chooser can offer the camera as
        // an extra choice.
        Shadows.shadowOf(web.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The callback is empty because only the intent the page starts is checked, not the files
        // it would get back.
        Shadows.shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> { }, imageChooser());
        Intent chooser = Shadows.shadowOf(web).getNextStartedActivity();
        // The camera intent is the first of the chooser's initial intents.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Everything from "IMG_" on is cut away, so only the authority and folder are compared,
        // not the generated file name.
        assertEquals("content://com.renvotix.dom/temp_images/", output.toString().replaceAll("IMG_.*", ""));
    }

    @Test
    public void helpPageFileChooserOpensWhenOnlyTheCameraIsAllowed() {
        Activity menu = menu();
        click(menu, "Need help?");
        Activity web = open(menu, "Answers to frequent questions");
        WebView view = find(web.getWindow().getDecorView());
        // Android 13 and later never grant the legacy storage permissions; the user has allowed the camera.
        Shadows.shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> { }, imageChooser());
        // The chooser must still be started even though the storage permissions are refused.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(web).getNextStartedActivity().getAction());
    }

    /** The help page's file chooser as a page's image input with capture asks for it. */
    private static WebChromeClient.FileChooserParams imageChooser() {
        // Reports a single-file open for images with capture enabled; createIntent gives a plain
        // GET_CONTENT, which the app may wrap in its chooser.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
    }

    private static View dialog() {
        // Lookups then search the latest dialog's own window, which is separate from the
        // activity's decor view.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Returns the first WebView found depth first, or null when the tree holds none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void eachRowOfTheMenuOpensItsScreen() {
        logIn();
        Activity menu = menu();
        // Each pair is a row label and the expected end of the started class name; Notifications
        // is checked against an intent action instead.
        String[][] rows = {{"AgentID 1", "UserProfileActivity"}, {"My cabinet", "WebActivity"}, {"My adverts", "MyAdvertsActivity"},
                {"Notifications", "OPEN_NOTIFICATIONS_LIST"}, {"Chat", "ChatListActivity"}, {"Subscriptions", "FavouritesActivity"},
                {"Favourites", "FavouritesActivity"}, {"Settings", "SettingsActivity"}, {"Write by email", "SendAppCommentActivity"},
                {"Answers to frequent questions", "WebActivity"}};
        for (String[] row : rows) {
            click(menu, row[0]);
            android.content.Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
            // Uses the component's class name when the intent has one, else its action, and null
            // when the tap started nothing.
            String target = next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            assertTrue(row[0] + " -> " + target, target != null && target.endsWith(row[1]));
        }
    }
}
