/*
 * Drives the app's search form under Robolectric against a test server and checks three things:
 * the listing count its button shows, what it saves in the "dom_search" preferences, and what it
 * starts. openForm walks from the launcher to the form. click, price and choose act on the form as
 * a user would, and each ends in pause so the debounced count can arrive before the button text is
 * read. open builds each started activity, and choose hands a sub-screen's result back to the form
 * by hand. The server and its store outlive each test, so restore takes back what tests add, and
 * SearchResultsTest reuses these helpers.
 */
package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The search form counts the store's listings for the filters the user sets and opens the results. */
@RunWith(HostRunner.class)
public class SearchFormTest {

    /** Launcher, main page, its header's search button: the search form, once its count came. */
    static Activity openForm() {
        // Marks onboarding as seen so the launcher goes on to the main page; commit stores the
        // value synchronously, before the launcher reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(1500);
        AppHost.tap(main.findViewById(R.id.filterBtn));
        // The header button only requests the form; open builds it from that request, and the
        // waits that follow let its first count reach the button.
        Activity form = open(main);
        AppHost.settle(2500);
        AppHost.idleFor(500);
        return form;
    }

    /** Opens the activity the given one started, resolving an implicit action as Android does. */
    static Activity open(Activity from) {
        // getNextStartedActivity consumes the intent, so a caller that must answer the request
        // later has to peek it first, as choose does.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // An intent carrying only an action has no component; resolving it through the package
        // manager finds the activity declared for that action, so a class name is known below.
        if (next.getComponent() == null) next.setComponent(next.resolveActivity(from.getPackageManager()));
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds a listing that differs only by id, rooms and price and sits in the city the default
     * search counts, so it raises the initial total, for example from 2 to 3 in
     * roomsAndPriceCountTheStoreAndShowOpensResults.
     */
    static void addListing(long id, int rooms, long price) {
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": " + id + ", \"user_id\": 1,"
                + " \"realty_type_id\": 2, \"advert_type_id\": 1, \"state_id\": 10, \"city_id\": 10, \"district_id\": 15187,"
                + " \"street_id\": 1001, \"building\": \"7\", \"rooms\": " + rooms + ", \"floor\": 2, \"floors\": 9, \"total\": 50,"
                + " \"price\": " + price + ", \"currency\": \"1\", \"publishing_date\": \"2026-12-01 09:00:00\", \"photos\": [],"
                + " \"is_delete\": \"0\"}").getAsJsonObject());
    }

    /** The server outlives a test: takes back what the search form and results tests added to its store or changed there. */
    @org.junit.After
    public void restore() {
        standin.Store store = AppHost.server().store();
        // Ids 1299 to 1320 cover every listing these tests add: 1299 alone, and 1300 to 1320 for
        // the twenty-one cards of the paging test.
        for (long id = 1299; id <= 1320; id++) store.remove("listings", id);
        // These two are the listings the form counts at the start; the emptied-result test in
        // SearchResultsTest marks them deleted, so both are put back.
        for (long id : new long[]{1201, 1202}) store.find("listings", id).addProperty("is_delete", "0");
        // A mark left in the notepad would make the next paging test read the wrong entry at index
        // 0, so the list is emptied.
        com.google.gson.JsonArray notepad = store.list("notepad");
        while (notepad.size() > 0) notepad.remove(0);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one. Partial
     * matches don't count, and only rows a RecyclerView has bound are in the tree, which is why
     * callers scroll first. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The matched label is often a TextView inside a clickable row, so the walk climbs to the
     * first clickable ancestor. The text must be on screen, or the null from find fails the test
     * here.
     */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        AppHost.tap(v);
        pause();
    }

    /** Lets the app's debounced work (real time on other threads, the app's clock on the main thread) finish. */
    static void pause() {
        AppHost.settle(800);
        AppHost.idleFor(400);
        AppHost.settle(800);
    }

    /** Types a bound of the price range ("edit_from"/"edit_to" of the item labelled "Ціна"), then leaves the field. */
    static void price(Activity form, int field, String value) {
        androidx.recyclerview.widget.RecyclerView list = form.findViewById(R.id.search_form_recycler_view);
        // Scrolling to position 5 binds the price item, which find needs before the label can be
        // matched.
        list.scrollToPosition(5);
        AppHost.idleFor(300);
        // The label and both bound fields share one parent, so the field is looked up beside the
        // label; other range items, such as the floor, reuse the same field ids.
        TextView edit = ((View) find(list, "Ціна").getParent()).findViewById(field);
        // Focus comes first and is cleared after typing so the field sees a leave; the range swap
        // checked in reversedPriceRangeIsSwappedWhenTheFieldIsLeft happens then.
        edit.requestFocus();
        edit.setText(value);
        pause();
        edit.clearFocus();
        pause();
    }

    /** Opens the sub-screen the form started, taps the rows labelled texts there (then the view accept, if given) and hands its answer back to the form. */
    static void choose(Activity form, int accept, String... texts) {
        // Only peeked, because open below consumes the intent, and receiveResult needs the same
        // request to match the form's pending call.
        Intent request = Shadows.shadowOf(form).peekNextStartedActivity();
        Activity sub = open(form);
        pause();
        for (String text : texts) {
            // A row that isn't bound yet is sought by scrolling once to the end of the
            // sub-screen's list.
            if (find(sub.getWindow().getDecorView(), text) == null) {
                androidx.recyclerview.widget.RecyclerView list = sub.findViewById(R.id.recycler_view);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppHost.idleFor(300);
            }
            click(sub, text);
        }
        // An accept of 0 means the sub-screen finishes on the row tap itself, as the city, sort
        // and realty-type screens do here.
        if (accept != 0) AppHost.tap(sub.findViewById(accept));
        // Checks the sub-screen has closed, so the result code and intent handed back are its
        // final ones.
        assertTrue(sub.isFinishing());
        Shadows.shadowOf(form).receiveResult(request, Shadows.shadowOf(sub).getResultCode(), Shadows.shadowOf(sub).getResultIntent());
        pause();
    }

    /**
     * Its text, such as "Show 2 adverts" or "Show 0 listings", is how every count check reads the
     * form.
     */
    static String button(Activity form) {
        return ((TextView) form.findViewById(R.id.search_form_button_text)).getText().toString();
    }

    @Test
    public void roomsAndPriceCountTheStoreAndShowOpensResults() {
        // With the added two-room flat at 70000 the count is 3. Choosing 2 rooms leaves 2, and
        // capping the price at 100000 leaves 1.
        addListing(1299, 2, 70000);
        Activity form = openForm();
        assertEquals("Show 3 adverts", button(form));
        click(form, "2");
        assertEquals("Show 2 adverts", button(form));
        price(form, R.id.edit_to, "100000");
        assertEquals("Show 1 advert", button(form));
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(1000);
        // The results request is checked by its action. Its extras must carry both chosen filters
        // in the form's encoding, matched as substrings of the Bundle's text.
        Intent results = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals("SEARCH_RESULT_SECONDARY_REALTY_V3", results.getAction());
        String search = results.getExtras().toString();
        assertTrue(search, search.contains("234_t_100000") && search.contains("209_f_2"));
    }

    /** Scrolls the form to its end, taps "Additional filters" and scrolls to the end of what they add. */
    private static androidx.recyclerview.widget.RecyclerView showAdditionalFilters(Activity form) {
        androidx.recyclerview.widget.RecyclerView list = form.findViewById(R.id.search_form_recycler_view);
        // The toggle row is last, so it is bound only after scrolling to the end. After the tap
        // the adapter holds more items, and the second scroll binds the new last ones.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleFor(300);
        click(form, "Additional filters");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idleFor(300);
        return list;
    }

    @Test
    public void sellersPhoneTypedInTheAdditionalFiltersNarrowsTheCount() {
        Activity form = openForm();
        assertEquals("Show 2 adverts", button(form));
        androidx.recyclerview.widget.RecyclerView list = showAdditionalFilters(form);
        // Found beside its label, like the price fields, because several items reuse the same
        // field ids.
        TextView phone = ((View) find(list, "Телефон продавця").getParent()).findViewById(R.id.edit_field);
        // The field must be shown with a real size and must take focus, as a user's tap would give
        // it, before keys are sent.
        assertTrue(phone.isShown() && phone.getWidth() > 0 && phone.getHeight() > 0 && phone.requestFocus());
        // Typed key by key, as the keyboard commits each digit: the seller of 1202 has +380931234567.
        android.view.inputmethod.InputConnection keyboard = phone.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (char digit : "0931234567".toCharArray()) keyboard.commitText(String.valueOf(digit), 1);
        pause();
        // The app's mask groups the ten digits as shown, and the count falls from 2 to 1.
        assertEquals("(093) 123 45 67", phone.getText().toString());
        assertEquals("Show 1 advert", button(form));
    }

    @Test
    public void additionalFiltersWithAFloorSetCanBeHiddenAgain() {
        Activity form = openForm();
        androidx.recyclerview.widget.RecyclerView list = showAdditionalFilters(form);
        TextView floor = ((View) find(list, "Поверх").getParent()).findViewById(R.id.edit_from);
        floor.requestFocus();
        floor.setText("2");
        pause();
        floor.clearFocus();
        pause();
        // Leaving the field saves the bound at once under the floor's key in "dom_search", before
        // any search is run.
        assertEquals("2", form.getSharedPreferences("dom_search", 0).getString("227_f_", null));
        // Once the filters are open, the toggle row sits above their items, so the loop scrolls
        // back from the end until the row is bound.
        for (int p = list.getAdapter().getItemCount() - 1; find(list, "Additional filters") == null; p--) {
            list.scrollToPosition(p);
            AppHost.idleFor(300);
        }
        click(form, "Additional filters");
        // Hiding the filters removes the floor item from the list, even though a value was saved
        // for it.
        assertNull(find(list, "Поверх"));
    }

    @Test
    public void reversedPriceRangeIsSwappedWhenTheFieldIsLeft() {
        Activity form = openForm();
        // Lower bound 100000, then upper bound 60000. When the upper field is left, the pair
        // becomes 60000 to 100000, shown with a space between thousands and saved as plain digits.
        price(form, R.id.edit_from, "100000");
        price(form, R.id.edit_to, "60000");
        View item = (View) find(form.findViewById(R.id.search_form_recycler_view), "Ціна").getParent();
        pause();
        assertEquals("60 000", ((TextView) item.findViewById(R.id.edit_from)).getText().toString());
        assertEquals("100 000", ((TextView) item.findViewById(R.id.edit_to)).getText().toString());
        android.content.SharedPreferences search = form.getSharedPreferences("dom_search", 0);
        assertEquals("60000", search.getString("234_f_", null));
        assertEquals("100000", search.getString("234_t_", null));
    }

    @Test
    public void emptyResultProposesASubscriptionInsteadOfResults() {
        Activity form = openForm();
        // No counted listing has 3 rooms, so the count drops to 0 and the button's wording changes
        // to "listings".
        click(form, "3");
        assertEquals("Show 0 listings", button(form));
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        // Nothing is started for an empty result; a dialog is shown in its place.
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void subscriptionLimitMessageShownWhenTheScreenTurnsClosesItself() {
        // User 2 gets ten stored subscriptions, so a new subscription is answered with the limit
        // message.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2).commit();
        for (int i = 0; i < 10; i++) AppHost.server().store().add("subscriptions", JsonParser.parseString("{\"user_id\": 2, \"search_str\": \"state_id=" + i + "\"}").getAsJsonObject());
        Activity form = openForm();
        click(form, "3");
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.settle(500);
        // The positive button of the empty-result dialog asks to subscribe, which here leads to
        // the limit dialog with its open button.
        AppHost.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pause();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_open).isShown());
        // recreate acts as the screen turn; the dialog must not survive it.
        form.recreate();
        pause();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearFiltersQuestionShownWhenTheScreenTurnsClosesItself() {
        Activity form = openForm();
        // The new-search menu item asks before clearing the filters, and that question must close
        // when the form is recreated.
        Shadows.shadowOf(form).clickMenuItem(R.id.action_new_search);
        pause();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_clear).isShown());
        form.recreate();
        pause();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void countThatKeepsFailingEndsWithTheButtonReset() throws Exception {
        Activity form = openForm();
        assertEquals("Show 2 adverts", button(form));
        // From here on the search engine answers with a server error: a route of the test's own, put first.
        java.lang.reflect.Field field = standin.Router.class.getDeclaredField("routes");
        field.setAccessible(true);
        java.util.List<?> routes = (java.util.List<?>) field.get(AppHost.server().router());
        // The routes are changed while holding the store's lock, and they are restored the same
        // way.
        synchronized (AppHost.server().store()) {
            AppHost.server().router().get("/node/searchEngine/v2", req -> standin.Router.Resp.error(500, "search engine down"));
            // rotate by 1 moves the list's last entry, which is the new error route when get
            // appends, to index 0 so it is matched before the normal search route.
            java.util.Collections.rotate(routes, 1);
        }
        try {
            click(form, "2");
            // Failing counts may be retried for a while, so the wait lasts up to 60000 ms. On
            // failure, the message shows the button text the form stopped on.
            assertTrue(button(form), AppHost.until(() -> "Show 0 listings".equals(button(form)), 60000));
            pause();
            assertFalse(form.findViewById(R.id.searching_progress).isShown());
        } finally {
            synchronized (AppHost.server().store()) {
                // The error route at index 0 is removed even when the test fails, because the
                // server goes on serving later tests.
                routes.remove(0);
            }
        }
    }

    @Test
    public void offlineShowOpensTheNoInternetScreen() {
        Activity form = openForm();
        // With a null active network the app treats itself as offline, so the tap starts the
        // no-internet screen instead of the results.
        Shadows.shadowOf(form.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        assertEquals("SHOW_NO_INTERNET_ACTIVITY", Shadows.shadowOf(form).getNextStartedActivity().getAction());
    }

    @Test
    public void districtAndCityNarrowTheCount() {
        Activity form = openForm();
        android.content.SharedPreferences search = form.getSharedPreferences("dom_search", 0);
        click(form, "Район, метро, ЖК");
        // Choosing a district with the accept button narrows 2 to 1, saves its id in district_obj
        // and shows its name on the form.
        choose(form, R.id.accept_button, "Оболонський");
        assertEquals("Show 1 advert", button(form));
        assertTrue(search.getString("district_obj", ""), search.getString("district_obj", "").contains("15188"));
        assertTrue(AppHost.texts(form.getWindow().getDecorView()).toString(), find(form.getWindow().getDecorView(), "Оболонський") != null);
        click(form, "Kyiv");
        // Picking another city keeps the count at 1 but drops the district chosen before.
        choose(form, 0, "Львів, Львівська");
        assertEquals("Show 1 advert", button(form));
        assertEquals(5, search.getInt("city_id", 0));
        // Changing the city clears the district from both the form and the saved object.
        assertTrue(find(form.getWindow().getDecorView(), "Оболонський") == null && !search.getString("district_obj", "").contains("15188"));
    }

    @Test
    public void metroAndAStreetFoundByTypingNarrowTheCountTogether() {
        Activity form = openForm();
        click(form, "Район, метро, ЖК");
        // The metro choice alone leaves 1; the street added next brings the count to 0, so both
        // filters apply together.
        choose(form, R.id.accept_button, "Оболонь");
        assertEquals("Show 1 advert", button(form));
        click(form, "Оболонь");
        // Tapping the chosen metro reopens the picker. It is driven by hand because the street
        // must be found by typing, which choose does not do.
        Intent request = Shadows.shadowOf(form).peekNextStartedActivity();
        Activity geo = open(form);
        pause();
        ((androidx.appcompat.widget.SearchView) geo.findViewById(R.id.search_view)).setQuery("Липськ", false);
        pause();
        // The street row appears only once the query has filtered the list, and tapping it
        // finishes the picker without an accept button.
        click(geo, "вул. Липська");
        Shadows.shadowOf(form).receiveResult(request, Shadows.shadowOf(geo).getResultCode(), Shadows.shadowOf(geo).getResultIntent());
        pause();
        assertEquals("Show 0 listings", button(form));
        assertTrue(find(form.getWindow().getDecorView(), "вул. Липська") != null);
    }

    @Test
    public void chosenSortIsShownAndSaved() {
        Activity form = openForm();
        click(form, "Спочатку перевірені");
        // The sort screen closes on the row tap, and the choice is saved under sort_type.
        choose(form, 0, "Від дешевих до дорогих");
        assertTrue(find(form.getWindow().getDecorView(), "Від дешевих до дорогих") != null);
        assertEquals("p_a", form.getSharedPreferences("dom_search", 0).getString("sort_type", null));
    }

    @Test
    public void realtyTypeFromTheOtherTypesChangesTheCount() {
        Activity form = openForm();
        click(form, "Продаж квартири");
        // The wanted type sits under "Other types", so that row is tapped first to show it; the
        // choice saves realty_type_id 12 and leaves one listing.
        choose(form, 0, "Other types", "Торгова площа");
        assertEquals("Show 1 advert", button(form));
        assertEquals(12, form.getSharedPreferences("dom_search", 0).getInt("realty_type_id", 0));
    }
}
