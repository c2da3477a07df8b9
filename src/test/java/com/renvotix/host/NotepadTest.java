/*
 * Robolectric tests start the app at its launcher, put entries into the host server's in-memory
 * store, then tap through the notepad and favourites screens and check both the store and what the
 * screens show. mainPage boots the app to its main page and rebuilds NotepadApiHelper's static
 * state for the current device. openNotepad and openSubscriptions start from the bottom bar, and
 * confirm and clickCompose work the dialogs and Compose rows. Entries that saved and the tests add
 * carry this device's webClientID as web_id. The class-wide 3000dp-high screen lets lists lay out
 * more rows at once, and the last test overrides it to 800dp so its list can scroll.
 */
package com.renvotix.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.common.util.NotepadApiHelper;
import com.renvotix.core_api.dto.ActiveHistoryData;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notepad and saved searches, reached from the main page's bottom bar and the menu. */
@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class NotepadTest {

    /**
     * Runs both before and after every test and empties the notepad and subscriptions lists, so
     * entries one test adds never appear in the next test's screens or counts.
     */
    @Before
    @After
    public void emptyNotepadAndSubscriptions() {
        AppHost.server().store().list("notepad").asList().clear();
        AppHost.server().store().list("subscriptions").asList().clear();
    }

    /**
     * The app's preferences file, which holds the keys these tests read and write:
     * onbording_screen, user_id and webClientID.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
    }

    /**
     * Marking onboarding as seen sends the launcher straight on to the main page. The network
     * comes up before the 2.5 s idle so the launcher's start-up work runs online, and follow then
     * yields the activity it started. freshProcess runs last, after the main page has settled, so
     * the helper is rebuilt from the state the app has set up by then.
     */
    private static Activity mainPage() {
        prefs().edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(1000);
        freshProcess();
        return main;
    }

    /** The JVM keeps the notepad helper object of an earlier test's app; a new process builds it for this device. */
    private static void freshProcess() {
        // The headers field is set to a freshly computed value from getHeadersForNotepadQueries in
        // place of the one cached by an earlier test.
        try {
            Field headers = NotepadApiHelper.class.getDeclaredField("notepadHeaders");
            headers.setAccessible(true);
            headers.set(null, GlobalFunctionKt.getHeadersForNotepadQueries());
            // The service is held by a lazy delegate. Its cached _value is overwritten with what
            // the delegate's initializer returns, so later reads get a service built now even if
            // the lazy was already filled.
            Field delegate = NotepadApiHelper.class.getDeclaredField("notepadService$delegate");
            delegate.setAccessible(true);
            Field service = delegate.get(null).getClass().getDeclaredField("_value");
            service.setAccessible(true);
            Method build = NotepadApiHelper.class.getDeclaredMethod("notepadService_delegate$lambda$0");
            build.setAccessible(true);
            service.set(delegate.get(null), build.invoke(null));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field or method fails the test here instead of leaving stale
            // state behind.
            throw new AssertionError(e);
        }
    }

    /** Saves a listing in the notepad of this device's guest, as the notepad marks on the lists do. */
    private static void saved(long realtyId) {
        // Plain listings use the type "realty".
        saved("realty", realtyId);
    }

    /**
     * The entry has user_id 0 and the device's webClientID as web_id, defaulting to "0" if none is
     * stored. The day digit of created_at is id % 9 + 1, always 1 to 9: id 1201 gives 1201 % 9 = 4
     * and so 5, and 1208 gives 2 and so 3. Different ids therefore get different timestamps.
     */
    private static void saved(String type, long id) {
        AppHost.server().store().add("notepad", JsonParser.parseString("{\"user_id\": 0, \"type\": \"" + type + "\", \"item_id\": "
                + id + ", \"created_at\": \"2026-12-0" + (id % 9 + 1) + " 10:00:00\", \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\"}").getAsJsonObject());
    }

    /**
     * The short idle lets the tap's activity start be recorded so follow can find it. The longer
     * settle gives the list time to load from the store.
     */
    private static Activity openNotepad(Activity main) {
        AppHost.tap(main.findViewById(R.id.bottom_menu).findViewById(R.id.action_notepad));
        AppHost.idleFor(500);
        Activity notepad = AppHost.follow(main).get();
        AppHost.settle(3000);
        return notepad;
    }

    /**
     * The window's texts joined with "|", so assertions can look for adjacent labels.
     */
    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void notepadListsSavedListingsAndRemovingOneChangesTheStore() {
        // Two listings are saved, shown with the prices 118 000 $ and 145 000 $. The first one is
        // removed through its notepad icon and the confirmation dialog.
        Activity main = mainPage();
        saved(1201);
        saved(1208);
        Activity notepad = openNotepad(main);
        String shown = SearchResultsTest.rows(notepad.findViewById(R.id.notepad_recycler_view));
        assertTrue(shown, shown.contains("118 000 $") && shown.contains("145 000 $"));

        AppHost.tap(rowOf(notepad.findViewById(R.id.notepad_recycler_view), "118 000 $").findViewById(R.id.notepad_icon));
        String asked = confirm();

        List<?> left = AppHost.server().store().list("notepad").asList();
        // The failure message carries the dialog's question and the latest toast, so a failed
        // removal shows what the app answered.
        assertEquals(asked + " " + ShadowToast.getTextOfLatestToast(), 1, left.size());
        shown = texts(notepad);
        assertTrue(shown, !shown.contains("118 000 $") && shown.contains("145 000 $"));
    }

    /** Clicks the composed row that shows the text, as a tap on it does. */
    private static boolean clickCompose(View view, String text) {
        // Searches the view tree depth-first. At each Compose root it tries the semantics tree,
        // and if that root has no match the loop goes on to the next sibling. It stops at the
        // first click that succeeds.
        if (view instanceof ViewRootForTest) {
            return clickNode(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickCompose(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean clickNode(SemanticsNode node, String text) {
        // A node matches only if it has both a click action and a text list whose toString
        // contains the text, so the match is a substring match. A match returns the action's own
        // boolean. Otherwise its children are tried in order, parent before children.
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (click != null && texts != null && texts.toString().contains(text)) return click.getAction().invoke();
        for (SemanticsNode child : node.getChildren()) if (clickNode(child, text)) return true;
        return false;
    }

    /** The menu's subscriptions row: the favourites screen on its saved-searches tab. */
    private static Activity openSubscriptions(Activity main) {
        // The menu opens as its own activity. Its "Subscriptions" row is a Compose element, so it
        // is clicked through semantics. The assert fails if no clickable node shows that text.
        AppHost.tap(main.findViewById(R.id.bottom_menu).findViewById(R.id.action_menu));
        AppHost.idleFor(500);
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(1000);
        assertTrue(clickCompose(menu.getWindow().getDecorView(), "Subscriptions"));
        AppHost.idleFor(500);
        Activity favourites = AppHost.follow(menu).get();
        // Idles on both sides of the settle give the favourites screen's loads and their redraws
        // time to finish.
        AppHost.idleFor(200);
        AppHost.settle(3000);
        AppHost.idleFor(200);
        return favourites;
    }

    /** A recent search, as the main page keeps one after a search. */
    private static void searched(Activity main) {
        ((MainActivity) main).activeHistoryDao.insertHistoryData(new ActiveHistoryData(0, "category=1&realty_type=2&operation_type=1&state_id=10&city_id=10",
                "h1", 1765000000000L, "1201", "Київ, 2 кімнати", "Продаж квартир"));
    }

    /**
     * The dialog's text is read before button_clear is tapped, since the dialog closes on the tap.
     * The text is returned for use in assertion messages.
     */
    private static String confirm() {
        AppHost.idleFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = texts(dialog.getWindow().getDecorView());
        AppHost.tap(dialog.findViewById(R.id.button_clear));
        AppHost.settle(2000);
        return message;
    }

    /** The row of a list that shows the text. */
    private static View rowOf(ViewGroup list, String text) {
        // Only the list's current child views are checked, so a row must be laid out to be found.
        // When none matches, the error lists every text the list shows.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    private static String texts(View root) {
        return String.join("|", AppHost.texts(root));
    }

    @Test
    public void savedSearchesListWithCountsAndUnsubscribingChangesTheStore() {
        // A user_id in preferences makes the app treat this device as logged in as user 2,
        // matching the subscription's user_id.
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 2, \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\", \"search_str\": \"category=1&realty_type=2&operation_type=1&state_id=10&city_id=10&ch=209_f_1,209_t_1\","
                + " \"last_realty_id\": 1201}").getAsJsonObject());
        Activity favourites = openSubscriptions(main);
        String shown = texts(favourites);
        // With last_realty_id 1201 the saved search counts one newer listing. The ch parameter
        // appears as a room-count filter after the city.
        assertTrue(shown, shown.contains("Saved searches (1)") && shown.contains("1 new listing") && shown.contains("Київ • Кількість кімнат: 1"));

        AppHost.tap(favourites.findViewById(R.id.rv_subscriptions).findViewById(R.id.subscribe_icon));
        AppHost.idleFor(300);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_clear));
        AppHost.settle(2000);
        // The dialog's confirm button must remove the entry from the server store, not only from
        // the list.
        assertEquals(0, AppHost.server().store().list("subscriptions").size());
        shown = texts(favourites);
        assertFalse(shown, shown.contains("Київ"));
    }

    @Test
    public void turningTheScreenWhileAskedToDeleteASavedSearchClosesTheQuestionAndKeepsIt() {
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 2, \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\", \"search_str\": \"category=1&realty_type=2&operation_type=1&state_id=10&city_id=10\"}").getAsJsonObject());
        Activity favourites = openSubscriptions(main);
        AppHost.tap(favourites.findViewById(R.id.rv_subscriptions).findViewById(R.id.subscribe_icon));
        AppHost.idleFor(300);
        // The favourites screen is recreated while the delete question is open. The dialog must
        // close with it and the store must keep its one entry.
        favourites.recreate();
        AppHost.settle(2000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, AppHost.server().store().list("subscriptions").size());
    }

    @Test
    public void turningTheScreenWhileAskedToRemoveASavedListingClosesTheQuestionAndKeepsIt() {
        Activity main = mainPage();
        saved(1201);
        Activity notepad = openNotepad(main);
        AppHost.tap(rowOf(notepad.findViewById(R.id.notepad_recycler_view), "118 000 $").findViewById(R.id.notepad_icon));
        AppHost.idleFor(300);
        // The same check for the notepad: recreating the screen with the removal question open
        // must not remove the listing.
        notepad.recreate();
        AppHost.settle(2000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, AppHost.server().store().list("notepad").size());
    }

    @Test
    public void savedNewbuildsAndPlansAreListedUnsold() {
        Activity main = mainPage();
        saved("newbuild", 3002);
        saved("newbuildPlan", 90031);
        String shown = SearchResultsTest.rows(openNotepad(main).findViewById(R.id.notepad_recycler_view));
        // The development's name appears at least twice, once for the newbuild and once for its
        // plan, which makes its first and last index differ.
        assertTrue(shown, shown.indexOf("ЖК Річковий") != shown.lastIndexOf("ЖК Річковий"));
        assertFalse(shown, shown.contains("Already sold"));
    }

    @Test
    public void removalTheServerRefusesKeepsTheItemAndSaysSo() {
        Activity main = mainPage();
        saved(1201);
        Activity notepad = openNotepad(main);
        // The entry is removed from the server after the list has loaded, so the app's delete
        // request finds nothing. The app must then show the error toast and keep the row.
        AppHost.server().store().list("notepad").remove(0);
        AppHost.tap(rowOf(notepad.findViewById(R.id.notepad_recycler_view), "118 000 $").findViewById(R.id.notepad_icon));
        confirm();
        assertEquals("Something went wrong. Please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(notepad).contains("118 000 $"));
    }

    @Test
    public void subscribingToARecentSearchTwiceAnswersThatItIsSaved() {
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        searched(main);
        Activity favourites = openSubscriptions(main);
        // The same icon view is tapped twice. The first tap saves the search and the second must
        // answer that it is already saved, leaving the store at one entry.
        View subscribe = favourites.findViewById(R.id.rv_subscriptions).findViewById(R.id.subscribe_icon);
        AppHost.tap(subscribe);
        AppHost.settle(2000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Search saved"));
        assertEquals(1, AppHost.server().store().list("subscriptions").size());
        AppHost.tap(subscribe);
        AppHost.settle(2000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This search is already saved"));
        assertEquals(1, AppHost.server().store().list("subscriptions").size());
    }

    @Test
    public void guestSeesRecentSearchesOnlyAndCanClearThem() {
        Activity main = mainPage();
        searched(main);
        // A subscription for the guest is put in the store, but a guest's favourites screen must
        // show only the recent search from the DAO.
        AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 0, \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\", \"search_str\": \"category=1&operation_type=1&state_id=12&city_id=12\"}").getAsJsonObject());
        Activity favourites = openSubscriptions(main);
        String shown = texts(favourites);
        assertTrue(shown, shown.contains("Київ, 2 кімнати") && !shown.contains("Одеса"));

        // Clearing goes through the confirmation dialog and must empty the history table itself,
        // not only the list on screen.
        AppHost.tap(favourites.findViewById(R.id.clear_history));
        confirm();
        assertEquals(0, ((MainActivity) main).activeHistoryDao.getHistoryCount());
        assertFalse(texts(favourites).contains("Київ, 2 кімнати"));
    }

    @Test
    public void openingASavedSearchShowsItsResultsAndMarksThemSeen() {
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        JsonObject saved = AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 2, \"web_id\": \""
                + prefs().getString("webClientID", "0") + "\", \"search_str\": \"category=1&realty_type=2&operation_type=1&state_id=10&city_id=10\","
                + " \"last_realty_id\": 1201}").getAsJsonObject());
        Activity favourites = openSubscriptions(main);
        // show_button starts the results screen. The started intent must carry from_subscribe and
        // resolve to an activity.
        AppHost.tap(favourites.findViewById(R.id.rv_subscriptions).findViewById(R.id.show_button));
        AppHost.settle(2000);
        Intent results = Shadows.shadowOf(favourites).getNextStartedActivity();
        assertTrue(results.getBooleanExtra("from_subscribe", false) && favourites.getPackageManager().resolveActivity(results, 0) != null);
        assertTrue(results.getStringExtra("search_str"), results.getStringExtra("search_str").contains("city_id=10"));
        // Opening the search must move the stored entry's last_realty_id from 1201 to 1203, the
        // mark of listings already seen.
        assertEquals(1203, saved.get("last_realty_id").getAsLong());
    }

    /** Taps the notepad's row that shows the text and opens the listing's page that the tap started. */
    private static Activity openRow(Activity notepad, String text) throws Exception {
        // Robolectric only records the started intent. The activity is resolved through the
        // package manager and built with that intent, so the page gets the same extras the tap
        // set.
        AppHost.tap(rowOf(notepad.findViewById(R.id.notepad_recycler_view), text));
        AppHost.settle(1000);
        Intent view = Shadows.shadowOf(notepad).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Class.forName(notepad.getPackageManager().resolveActivity(view, 0).activityInfo.name).asSubclass(Activity.class), view).setup().get();
        AppHost.settle(3000);
        return page;
    }

    @Test
    public void offlineCopySavedFromTheListingPageOpensFromTheNotepadWithoutANetwork() throws Exception {
        Activity main = mainPage();
        saved(1208);
        // The listing's page offers a menu action that stores an offline copy of the listing.
        Shadows.shadowOf(openRow(openNotepad(main), "145 000 $")).clickMenuItem(R.id.action_to_offline);
        AppHost.settle(2000);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Calling onUnavailable on every registered network callback makes the app's listeners see
        // the network as lost before the notepad is reopened.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) callback.onUnavailable();
        Activity notepad = openNotepad(main);
        String shown = texts(notepad);
        assertTrue(shown, shown.contains("145 000 $") && shown.contains("Французький бульвар, 60"));
        // Opened without a network, the listing's page shows the copy.
        String opened = texts(openRow(notepad, "Французький бульвар, 60"));
        assertTrue(opened, opened.contains("ID 1208") && opened.contains("Одеса"));
    }

    @Test
    public void recommendationAddedFromTheEmptyNotepadIsSavedForTheUser() {
        // User 2 has no saved listings, so the notepad shows its recommendations list, and the
        // saved entry must carry user_id 2.
        prefs().edit().putInt("user_id", 2).commit();
        Activity notepad = openNotepad(mainPage());
        AppHost.tap(rowOf(notepad.findViewById(R.id.recyclerViewRecommendations), "1 800 грн").findViewById(R.id.notepad_icon));
        AppHost.settle(2000);
        List<?> saved = AppHost.server().store().list("notepad").asList();
        assertEquals(saved.toString(), 1, saved.size());
        JsonObject entry = (JsonObject) saved.get(0);
        // The row priced 1 800 грн is listing 1207, and after the tap it must also appear in the
        // notepad list itself.
        assertEquals(1207, entry.get("item_id").getAsLong());
        assertEquals(2, entry.get("user_id").getAsLong());
        assertTrue(texts(notepad.findViewById(R.id.notepad_recycler_view)).contains("1 800 грн"));
    }

    @Test
    public void userWithoutSavedSearchesSeesRecentSearchesAndNoCount() {
        prefs().edit().putInt("user_id", 2).commit();
        Activity main = mainPage();
        searched(main);
        String shown = texts(openSubscriptions(main));
        // The two labels must be adjacent in the text order, so "Saved searches" has no count in
        // parentheses when the user has no saved searches.
        assertTrue(shown, shown.contains("|Saved searches|Recent searches|") && shown.contains("Київ, 2 кімнати"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void notepadTappedAgainAfterTurningTheScreenScrollsItsListToTheTop() {
        Activity main = mainPage();
        for (long id : new long[]{1201, 1203, 1205, 1208}) saved(id);
        // After recreate, the activity reference held here is the old one. The loop finds the
        // window root that now holds the notepad list, and if several do, the last match wins.
        openNotepad(main).recreate();
        AppHost.settle(3000);
        View turned = null;
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String root : wm.getViewRootNames())
            if (wm.getRootView(root).findViewById(R.id.notepad_recycler_view) != null) turned = wm.getRootView(root);
        RecyclerView list = turned.findViewById(R.id.notepad_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(500);
        // The list must scroll away from the top first, otherwise the final check would pass
        // without the tap doing anything.
        assertTrue(list.canScrollVertically(-1));
        AppHost.tap(turned.findViewById(R.id.bottom_menu).findViewById(R.id.action_notepad));
        AppHost.settle(500);
        assertFalse(list.canScrollVertically(-1));
    }
}
