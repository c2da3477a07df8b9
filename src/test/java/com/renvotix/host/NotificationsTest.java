/*
 * Robolectric tests for a logged-in user's notifications inbox, a Compose screen driven through
 * its semantics trees, and for push messages handed straight to the app's messaging service. Inbox
 * tests put entries in the host server's store, go through the main page and the menu to the
 * inbox, tap elements by shown text, and check both the store and the screens that open. Push
 * tests read the posted notifications from the NotificationManager shadow and check the last
 * intent saved in each one's PendingIntent. nodes, walk and roots gather the unmerged semantics
 * nodes of every Compose root under a view, and click and composeTexts work on that list.
 */
package com.renvotix.host;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.renvotix.dom.AppLauncherActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.renvotix.dom.R;
import com.renvotix.dom.presentationlayer.activity.chat.ChatActivity;
import com.renvotix.dom.notifications.NotificationViewActivity;
import com.renvotix.dom.notifications.NotificationsListActivity;
import com.renvotix.dom.notifications.ui.activity.NotificationDetailActivity;
import com.renvotix.dom.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notifications inbox of a logged-in user, and push messages. */
@RunWith(HostRunner.class)
public class NotificationsTest {

    @Test
    public void inboxListsStoredNotificationsOnceEachAndOpeningOneMarksItRead() {
        // Adds a third, already-read notification for user 1 next to what the store already holds
        // for that user. The expected order puts it last.
        AppHost.server().store().add("notifications", Store.obj("user_id", 1, "type", 1, "is_read", 1,
                "created_at", "2025-05-30 10:00:00", "realty_id", 0, "title", Store.obj("uk", "Поповніть рахунок"), "text", Store.obj("uk", "Баланс 0 грн.")));
        Activity inbox = openInbox(1);
        List<String> titles = List.of("Оголошення опубліковано", "Термін публікації закінчується", "Поповніть рахунок");
        // Keeps only the known titles, in screen order, so other texts on the screen do not
        // matter.
        List<String> texts = composeTexts(inbox), shown = texts.stream().filter(titles::contains).toList();
        // The titles shown must be a prefix of the expected order. With two shown they must be the
        // first two, with none or one out of order the test fails.
        assertTrue(texts.toString(), shown.size() >= 2 && shown.equals(titles.subList(0, shown.size())));
        assertFalse("another user's notification", texts.contains("Нові оголошення за підпискою"));

        click(inbox.getWindow().getDecorView(), "Оголошення опубліковано");
        AppHost.settle(1500);
        // Store entry 1 is the notification just opened, and the tap must mark it read on the
        // server.
        assertEquals(1, Store.num(AppHost.server().store().find("notifications", 1), "is_read"));
        Activity detail = AppHost.follow(inbox).get();
        assertTrue(detail instanceof NotificationDetailActivity);
        AppHost.settle(2000);
        assertTrue(composeTexts(detail).contains("Ваше оголошення 1201 на сайті."));

        // Scrolled to the third, the list ends with it: the next page brings no row again.
        for (SemanticsNode n : nodes(inbox.getWindow().getDecorView())) {
            // ScrollToIndex takes a zero-based index, so 2 asks each scrollable node to bring the
            // third row into view.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) n.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(2);
        }
        AppHost.idleFor(500);
        AppHost.settle(1500);
        AppHost.idleFor(500);
        List<String> scrolled = composeTexts(inbox).stream().filter(titles::contains).toList();
        // The visible titles must be the last ones: with two visible, subList(1, 3). A row fetched
        // again by the next page would break this equality.
        assertEquals(titles.subList(3 - scrolled.size(), 3), scrolled);
    }

    @Test
    public void removingAllEmptiesTheInbox() {
        // The entry is kept so its archive field can be read after the removal.
        JsonObject n = AppHost.server().store().add("notifications", Store.obj("user_id", 7, "type", 2, "is_read", 0,
                "created_at", "2026-12-01 10:00:00", "realty_id", 0, "title", Store.obj("uk", "Перевірте телефон"), "text", Store.obj("uk", "Підтвердіть номер.")));
        Activity inbox = openInbox(7);
        assertTrue(composeTexts(inbox).contains("Перевірте телефон"));
        View top = inbox.getWindow().getDecorView();
        // The element is found by its content description. The dialog's button is matched by its
        // label in upper case, because click compares whole texts exactly.
        click(top, inbox.getString(R.string.content_description));
        AppHost.idleFor(300);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), inbox.getString(R.string.delete).toUpperCase());
        AppHost.settle(2000);
        // Removing all sets archive to 1 on the server entry.
        assertEquals(1, Store.num(n, "archive"));
        assertFalse(composeTexts(inbox).contains("Перевірте телефон"));
    }

    @Test
    public void promoteButtonOfANotificationOpensThePaymentPage() {
        AppHost.server().store().add("notifications", Store.obj("user_id", 1, "type", 2, "is_read", 0, "created_at", "2026-12-01 10:00:00",
                "realty_id", 1201, "target", "promote_advert", "title", Store.obj("uk", "Підніміть оголошення"), "text", Store.obj("uk", "Оголошення 1201 опустилося в пошуку.")));
        Activity inbox = openInbox(1);
        click(inbox.getWindow().getDecorView(), "Підніміть оголошення");
        AppHost.settle(1500);
        Activity detail = AppHost.follow(inbox).get();
        AppHost.settle(2000);
        // click needs a whole text equal to "Оголошення 1201", so that phrase must be its own text
        // node in the detail screen.
        click(detail.getWindow().getDecorView(), "Оголошення 1201");
        AppHost.settle(2000);
        Intent web = Shadows.shadowOf(detail).getNextStartedActivity();
        assertTrue("no page opened", web != null && "LOAD_URL_IN_WEB_ACTIVITY".equals(web.getAction()));
        // The page is asked for through an action the app handles, and its request_url must name
        // both the listing 1201 and user 1.
        assertEquals("https://listings.example/uk/publish/1201/?user_id=1", web.getStringExtra("request_url"));
    }

    /** Main page, the bottom bar's menu, its notifications row. */
    private static Activity openInbox(int userId) {
        Activity main = startLoggedIn(userId);
        // The menu opens as an activity. The notifications row then starts an intent that must be
        // resolved, which is why followAction is used and not follow.
        AppHost.tap(main.findViewById(R.id.action_menu));
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(2000);
        click(menu.getWindow().getDecorView(), menu.getString(R.string.notifications_title));
        AppHost.idleFor(200);
        Activity inbox = followAction(menu);
        assertTrue(inbox instanceof NotificationsListActivity);
        AppHost.settle(3000);
        // The loaded list draws (a frame), which asks for the next page; that page comes and draws.
        AppHost.idleFor(500);
        AppHost.settle(1500);
        AppHost.idleFor(500);
        return inbox;
    }

    @Test
    public void subscriptionPushPostsNotificationThatOpensSearchResults() {
        login(2);
        // All push data is strings, as messaging data always is.
        push(Map.of("purpose", "nc_universal_push", "trigger_id", "770", "title_ukr", "Нові оголошення", "message_ukr", "3 нові квартири",
                "subscribe_id", "77", "from_realty_id", "5", "search_string", "category=1&realty_type=2&state_id=10"));
        Notification n = posted("Нові оголошення");
        Intent tap = tapped(n);
        Activity results = open(tap);
        // The results screen is checked only by the start of its class name.
        assertTrue(results.getClass().getSimpleName(), results.getClass().getSimpleName().startsWith("SearchResultSecondaryRealty"));
        // The intent built by open is the activity's own, so these extras are exactly what the
        // notification's tap intent carried.
        assertEquals("category=1&realty_type=2&state_id=10", results.getIntent().getStringExtra("search_str"));
        assertTrue(results.getIntent().getBooleanExtra("is_from_push", false));
    }

    @Test
    public void notificationsPushOpensTheNotificationScreen() {
        login(2);
        push(Map.of("purpose", "nc_universal_push", "target", "notifications", "notification_id", "3", "user_id", "2",
                "title_ukr", "Нові оголошення за підпискою", "message_ukr", "3 нові оголошення."));
        Intent tap = tapped(posted("Нові оголошення за підпискою"));
        assertEquals(NotificationViewActivity.class.getName(), tap.getComponent().getClassName());
        // The push's "3" string must arrive as a long extra, which is why it is read with
        // getLongExtra.
        assertEquals(3L, tap.getLongExtra("notification_id", 0));
    }

    @Test
    public void chatPushOpensThatConversation() {
        login(2);
        push(Map.of("purpose", "new_chat_push", "chat_id", "2", "project_id", "2", "user_id", "2", "title_ukr", "Нове повідомлення", "message", "Чи можливий торг?"));
        Intent tap = tapped(posted("Нове повідомлення"));
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        // Here the chat id string must become an int extra.
        assertEquals(2, tap.getIntExtra("chat_id", 0));
    }

    @Test
    public void universalPushOfAnUnknownTargetFallsToTheProfileOrItsPage() {
        login(2);
        push(Map.of("purpose", "nc_universal_push", "target", "promo", "user_id", "2", "title_ukr", "Ваш кабінет", "message_ukr", "Перевірте рахунок"));
        // Without a URL the unknown target opens the profile screen. With url_to_open_ukr it opens
        // the web screen at that URL.
        assertEquals("com.renvotix.dom.UserProfileActivity", tapped(posted("Ваш кабінет")).getComponent().getClassName());
        push(Map.of("purpose", "nc_universal_push", "target", "promo", "user_id", "2", "title_ukr", "Акція", "message_ukr", "Знижка",
                "url_to_open_ukr", "https://realty.example/uk/promo/"));
        Intent web = tapped(posted("Акція"));
        assertEquals("com.renvotix.dom.WebActivity", web.getComponent().getClassName());
        assertEquals("https://realty.example/uk/promo/", web.getStringExtra("request_url"));
    }

    @Test
    public void pushesForAnotherUserOrOfUnknownPurposePostNothing() {
        login(2);
        // This push is addressed to user 1 while the device is logged in as 2. The next has a
        // purpose the service does not know. Neither may post anything.
        push(Map.of("purpose", "nc_universal_push", "target", "notifications", "notification_id", "1", "user_id", "1", "title_ukr", "Чуже"));
        push(Map.of("purpose", "something_new", "title", "Невідоме", "message", "?"));
        assertEquals(0, Shadows.shadowOf(notificationManager()).getAllNotifications().size());
    }

    /**
     * Both keys go in one commit, before any activity starts, so the launcher sees the user as
     * logged in.
     */
    private static void login(int userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit()
                .putInt("onbording_screen", 1).putInt("user_id", userId).commit();
    }

    /** Hands a push to the app's messaging service, as Firebase does. */
    private static void push(Map<String, String> data) {
        // What the app's Firebase config (google-services) sets up at process start on a device.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            // Only runs when no app is registered, because initializing the default app a second
            // time in the same JVM throws.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:100:android:1").setProjectId("standin").setApiKey("standin-key").setGcmSenderId("100").build());
        }
        // A fresh service per push goes through create before onMessageReceived, as Android does
        // before handing it a message. The idle lets any posting work the service queued run.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        AppHost.idleFor(100);
    }

    private static NotificationManager notificationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static Notification posted(String title) {
        // Returns the first posted notification whose title equals the text. String.valueOf turns
        // a missing title into "null", so such a notification does not throw and does not match.
        for (Notification n : Shadows.shadowOf(notificationManager()).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        }
        throw new AssertionError("no notification " + title);
    }

    /** The screen a tap on the notification opens (the last of its task stack). */
    private static Intent tapped(Notification n) {
        // A notification whose PendingIntent saved no intents would fail here with an index error.
        Intent[] intents = Shadows.shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static Activity open(Intent intent) {
        // The assertion gives a readable failure when no activity in the manifest handles the
        // intent, before the class lookup.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertTrue("nothing handles " + intent, info != null);
        try {
            // setup runs create, start and resume, so the screen has drawn once before it is
            // returned.
            return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that an implicit intent started, as Android resolves it from the manifest. */
    private static Activity followAction(Activity from) {
        return open(Shadows.shadowOf(from).getNextStartedActivity());
    }

    private static Activity startLoggedIn(int userId) {
        // Preferences are written before the launcher is built so it starts with the user already
        // logged in. The network comes up before the idle so start-up loading runs online.
        login(userId);
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(1000);
        return main;
    }

    /** The texts of the activity's Compose content, in semantics order. */
    private static List<String> composeTexts(Activity a) {
        // Each node's Text property is a list, and every entry in it is added. A node with no text
        // returns null from getOrNull and adds nothing. Because the trees are unmerged, a text
        // appears once per node that holds it.
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(a.getWindow().getDecorView())) {
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (t != null) for (AnnotatedString s : t) out.add(s.getText());
        }
        return out;
    }

    /** Taps the Compose element that shows the text or description: a clickable one first, else the nearest clickable ancestor. */
    private static void click(View root, String text) {
        // Matches need an exact text entry or an exact content description.
        List<SemanticsNode> all = nodes(root), shown = new ArrayList<>();
        for (SemanticsNode n : all) {
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            List<String> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if ((t != null && t.stream().anyMatch(s -> s.getText().equals(text))) || (d != null && d.contains(text))) shown.add(n);
        }
        // The sort is stable and puts clickable matches first, since false sorts before true.
        // Among equal matches, tree order is kept.
        shown.sort((a, b) -> Boolean.compare(!a.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()), !b.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())));
        for (SemanticsNode n : shown) {
            // For each match in turn it climbs to the nearest ancestor with a click action,
            // counting the node itself, invokes that action and stops. Only if no match has a
            // clickable ancestor does it fail.
            for (SemanticsNode c = n; c != null; c = c.getParent()) {
                if (c.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    c.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    /**
     * Every Compose root under the view contributes its whole unmerged tree, in depth-first
     * preorder, so text order follows the order of the semantics tree.
     */
    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            walk(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    private static List<ViewRootForTest> roots(View v, List<ViewRootForTest> out) {
        // Recursion continues into a Compose root's own children as well, so roots nested inside
        // it are found too.
        if (v instanceof ViewRootForTest) out.add((ViewRootForTest) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
