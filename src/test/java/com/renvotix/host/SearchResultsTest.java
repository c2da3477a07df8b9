/*
 * Goes from the search form to the results screen and checks what it shows and does. The checks
 * cover the count and first page of cards, loading the next page, marking a card in the notepad,
 * the map's tile filter, sorting, and subscribing. They also cover the older results screen that
 * remote config selects. It reuses SearchFormTest's helpers and server, and its restore runs the
 * same cleanup because both classes add to the same store. Compose content has no views to tap, so
 * it is clicked through its semantics tree.
 */
package com.renvotix.host;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mapbox.maps.MapView;
import com.mapbox.maps.extension.style.sources.generated.VectorSource;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The listings of a search from the form, page by page, marked in the notepad, and on the map. */
@RunWith(HostRunner.class)
public class SearchResultsTest {

    @org.junit.After
    public void restore() {
        new SearchFormTest().restore();
    }

    /** The search form as the app opens it (Kyiv, flats for sale), then its "show" button: the results screen. */
    static Activity openResults() {
        Activity form = SearchFormTest.openForm();
        // The short settle lets the form start the results screen before open takes its intent;
        // the two pauses cover the first load of results.
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        Activity results = SearchFormTest.open(form);
        SearchFormTest.pause();
        SearchFormTest.pause();
        return results;
    }

    static String texts(View v) {
        return String.join("|", AppHost.texts(v));
    }

    /** The texts of every row of a short list, in order: a card fills most of the screen, so each is scrolled to. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to so that it gets bound; a row still unbound is skipped, so
            // the text can lack rows.
            list.scrollToPosition(i);
            AppHost.idleFor(100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) out.append(texts(row.itemView)).append('|');
        }
        // Put back at the top so later checks see the first rows.
        list.scrollToPosition(0);
        AppHost.idleFor(100);
        return out.toString();
    }

    @Test
    public void resultsComePageByPageAreMarkedInTheNotepadAndShownOnTheMap() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2).commit();
        // Twenty-one one-room listings priced 40000 to 60000 join the two the form counts, hence
        // 23 found.
        for (int i = 0; i < 21; i++) SearchFormTest.addListing(1300 + i, 1, 40000 + i * 1000);
        Activity results = openResults();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        String first = texts(list);
        assertTrue(first, first.contains("Found 23 listings") && first.contains("118 000 $"));
        // The header row plus a first page of 20 cards.
        assertEquals(1 + 20, list.getAdapter().getItemCount());

        // A tap on the header raises the sheet to the top: the first card's heart lies below the subscribe pill.
        AppHost.tap(list.getChildAt(0));
        AppHost.idleFor(1000);
        int[] heart = new int[2], pill = new int[2];
        // Compared on screen: the heart's top must be at or below the pill's bottom, so the pill
        // doesn't cover it and the tap below reaches it.
        list.getChildAt(1).findViewById(R.id.notepad_icon).getLocationOnScreen(heart);
        View subscribe = results.findViewById(R.id.subscribeButtonComposeView);
        subscribe.getLocationOnScreen(pill);
        assertTrue(heart[1] + " < " + pill[1] + " + " + subscribe.getHeight(), heart[1] >= pill[1] + subscribe.getHeight());
        AppHost.tap(list.getChildAt(1).findViewById(R.id.notepad_icon));
        SearchFormTest.pause();
        // The first card is listing 1201, and it is marked for user 2 as set at the start.
        JsonObject marked = AppHost.server().store().list("notepad").get(0).getAsJsonObject();
        assertEquals(1201, marked.get("item_id").getAsInt());
        assertEquals(2, marked.get("user_id").getAsInt());

        // Scrolling to the last card loads the next page, bringing the other 3 cards: 1 + 23.
        list.scrollToPosition(20);
        SearchFormTest.pause();
        assertEquals(1 + 23, list.getAdapter().getItemCount());

        MapView map = results.findViewById(R.id.mapContainerView).findViewById(R.id.mapboxMapView);
        // The map's vector tiles are requested for the searched city, which is checked in the
        // first tile URL.
        VectorSource tiles = (VectorSource) map.getMapboxMap().getStyle().getSources().get("domVectorSource");
        assertTrue(tiles.getTiles().toString(), tiles.getTiles().get(0).contains("city_id=10"));
    }

    @Test
    public void listingsGoneSinceTheCountShowAnEmptyList() {
        Activity form = SearchFormTest.openForm();
        // Both counted listings are marked deleted after the form counted them, so the form still
        // opens results but the search finds none.
        for (long id : new long[]{1201, 1202}) AppHost.server().store().find("listings", id).addProperty("is_delete", "1");
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        Activity results = SearchFormTest.open(form);
        SearchFormTest.pause();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        String shown = texts(list);
        assertTrue(shown, !shown.contains("Found ") && !shown.contains("$"));
        // Only the header row remains, with no found line and no price.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void sortChosenOnTheFormOrdersTheResultsByPrice() {
        SearchFormTest.addListing(1299, 2, 90000);
        Activity form = SearchFormTest.openForm();
        SearchFormTest.click(form, "Спочатку перевірені");
        android.content.Intent sortIntent;
        // Started intents without the "sorting_list" extra are skipped until the sort screen's
        // request comes up.
        do sortIntent = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        while (!sortIntent.hasExtra("sorting_list"));
        // The sort screen is built straight from that request, and its choice is handed back with
        // RESULT_OK.
        Activity sort = org.robolectric.Robolectric.buildActivity(com.renvotix.dom.search_form_v2.presentation.view.activity.SortFormActivity.class, sortIntent).setup().get();
        AppHost.idleFor(300);
        SearchFormTest.click(sort, "Від дешевих до дорогих");
        org.robolectric.Shadows.shadowOf(form).receiveResult(sortIntent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sort).getResultIntent());
        SearchFormTest.pause();
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        Activity results = SearchFormTest.open(form);
        SearchFormTest.pause();
        String shown = rows(results.findViewById(R.id.recycler_view));
        // Ascending by price: 56000 must come before the added 90000, and 118000 must come after
        // it or not be seen, since rows skips unbound cards.
        int cheap = shown.indexOf("56 000 $"), mid = shown.indexOf("90 000 $"), dear = shown.indexOf("118 000 $");
        assertTrue(shown, cheap >= 0 && cheap < mid && (dear < 0 || dear > mid));
    }

    /** Taps the first clickable node of a compose view's content, as a finger on it does. */
    private static boolean tap(androidx.compose.ui.semantics.SemanticsNode node) {
        androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> click = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick();
        // A node with an OnClick action has it invoked, and the action's boolean is returned.
        // Otherwise the children are tried depth-first, and false means nothing clickable was
        // found.
        if (node.getConfig().contains(click)) return node.getConfig().get(click).getAction().invoke();
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) if (tap(child)) return true;
        return false;
    }

    @Test
    public void subscribeButtonOfTheResultsSavesTheSearchForTheUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2).commit();
        Activity results = openResults();
        AppHost.idleFor(1500);
        android.view.ViewGroup button = results.findViewById(R.id.subscribeButtonComposeView);
        // The compose view's first child is its root, whose unmerged semantics tree holds the
        // button's click action.
        assertTrue(tap(((androidx.compose.ui.node.RootForTest) button.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode()));
        SearchFormTest.pause();
        JsonObject saved = AppHost.server().store().list("subscriptions").get(0).getAsJsonObject();
        assertEquals(2, saved.get("user_id").getAsInt());
        // The saved search string must include the city of the default search.
        assertTrue(saved.toString(), saved.get("search_str").getAsString().contains("city_id=10"));
    }

    @Test
    public void subscribingAfterComingBackToTheResultsSavesTheSearchOnce() {
        // The user has subscribed before, so a new subscription is confirmed by a toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2)
                .putBoolean("is_show_subscribe_onboard_on_search", false).commit();
        Activity form = SearchFormTest.openForm();
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        next.setComponent(next.resolveActivity(form.getPackageManager()));
        // Kept as a controller so the screen's lifecycle can be stopped and restarted below.
        org.robolectric.android.controller.ActivityController<? extends Activity> results = org.robolectric.Robolectric.buildActivity(
                com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV3Activity.class, next).setup();
        SearchFormTest.pause();
        // A listing opened from the results and closed again: the results stop and start again.
        results.pause().stop();
        AppHost.idleFor(500);
        // After the restart, one tap must still save exactly one subscription and show exactly one
        // toast.
        results.restart().resume();
        AppHost.idleFor(1500);
        android.view.ViewGroup button = results.get().findViewById(R.id.subscribeButtonComposeView);
        // The toast count before the tap, so only toasts the tap causes are counted.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        assertTrue(tap(((androidx.compose.ui.node.RootForTest) button.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode()));
        SearchFormTest.pause();
        assertEquals(1, AppHost.server().store().list("subscriptions").size());
        assertEquals(results.get().getString(R.string.subscription_created_v2_title), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void subscriptionLimitMessageShownWhenTheScreenTurnsClosesItself() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2).commit();
        // Ten stored subscriptions for user 2 make the results' subscribe button answer with the
        // limit dialog, as on the form.
        for (int i = 0; i < 10; i++) AppHost.server().store().add("subscriptions", com.google.gson.JsonParser.parseString("{\"user_id\": 2, \"search_str\": \"state_id=" + i + "\"}").getAsJsonObject());
        Activity results = openResults();
        AppHost.idleFor(1500);
        android.view.ViewGroup button = results.findViewById(R.id.subscribeButtonComposeView);
        assertTrue(tap(((androidx.compose.ui.node.RootForTest) button.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode()));
        SearchFormTest.pause();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_open).isShown());
        // recreate acts as the screen turn; the limit dialog must be closed after it.
        results.recreate();
        SearchFormTest.pause();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void remoteConfigWithoutTheNewDesignShowsTheResultsOnTheV2Screen() {
        // A "false" design_v3_search_result in the served remote config makes the form open the V2
        // results screen.
        AppHost.server().store().object("remoteConfig").addProperty("design_v3_search_result", "false");
        SearchFormTest.addListing(1300, 1, 40000);
        Activity results = openResults();
        AppHost.idleFor(1500);
        assertEquals("SearchResultSecondaryRealtyV2Activity", results.getClass().getSimpleName());
        String shown = rows(results.findViewById(R.id.recycler_view));
        // The added 40 000 $ listing and a starting one at 118 000 $ both appear in the list.
        assertTrue(shown, shown.contains("40 000 $") && shown.contains("118 000 $"));
        // The bottom bar's way back to the filters.
        AppHost.tap(results.findViewById(R.id.button_filters));
        String next = org.robolectric.Shadows.shadowOf(results).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.endsWith(".SearchFormV3Activity"));
        // "Subscribe to this search" stands whole on screen, above the bottom bar, where a finger reaches it.
        View subscribe = results.findViewById(R.id.fab_subscribe);
        int[] at = new int[2];
        subscribe.getLocationInWindow(at);
        // The button's bottom must not pass the bottom container's top, and the tap must be taken.
        assertTrue("y " + at[1], at[1] + subscribe.getHeight() <= results.findViewById(R.id.bottom_container).getTop() && AppHost.tap(subscribe));
        // Its tap saves this search, before the next test's store is filled.
        assertTrue(AppHost.until(() -> AppHost.server().store().list("subscriptions").size() > 0, 5000));
        assertTrue(AppHost.server().store().list("subscriptions").get(0).getAsJsonObject().get("search_str").getAsString().contains("city_id=10"));
    }
}
