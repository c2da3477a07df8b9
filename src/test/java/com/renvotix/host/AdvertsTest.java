/*
 * Runs the app's advert flows end to end under Robolectric, against the record store that
 * AppHost.server() exposes. main() seeds preferences and permissions and follows the launcher to
 * the main screen. The form tests walk the adding form through the photo picker, the list pickers
 * and the typed fields. The My adverts tests seed listings, open the list through the Compose menu
 * and drive rows, popup menus and dialogs. Each test then checks the stored listings, photos,
 * users or stats events and what the screens show. Dropdowns and popup menus sit in their own
 * windows, so several helpers walk every window root.
 */
package com.renvotix.host;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Add an advert, manage my adverts: from the launcher, logged in as the store's user 2. */
@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class AdvertsTest {

    private Activity main() {
        // commit writes synchronously, so the launcher built next already sees the onboarding
        // flag, the user id and the phone.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit()
                .putInt("onbording_screen", 1).putInt("user_id", 2).putString("user_phones", "+380931234567").commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // setup() takes the launcher through its lifecycle, and the network is brought up only
        // after that. The waits let the started screen load before follow returns the activity the
        // launcher started.
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(500);
        return main;
    }

    /** Opens the adding form from the bottom bar, picks photos of the given size in the picker and taps step 1's Next. */
    private Activity formWithPhotos(int width, int height) throws Exception {
        // Read before the form exists, so created() and the @After cleanup see only what this test
        // adds. photosBefore is the count the minimum-size test compares against.
        firstNew = AppHost.server().store().nextId("listings");
        photosBefore = AppHost.server().store().list("photos").size();
        Activity main = main();
        AppHost.tap(main.findViewById(R.id.action_sell));
        Activity add = AppHost.follow(main).get();
        AppHost.settle(2000);
        // Tapping the empty photo pager starts the picker whose intent pickPhotos takes.
        AppHost.tap(add.findViewById(R.id.empty_photo_pager));
        AppHost.settle(1000);
        pickPhotos(add, photo("a.jpg", width, height), photo("b.jpg", width, height));
        AppHost.tap(add.findViewById(R.id.step_1_next_button));
        AppHost.settle(1000);
        return add;
    }

    /** Picks the photos in the picker the form started, and confirms them on the rotating screen. */
    private static void pickPhotos(Activity add, File... photos) {
        ShadowActivity sa = Shadows.shadowOf(add);
        // getNextStartedActivity removes the picker intent from the queue, so the next started
        // activity seen afterwards is the rotating screen.
        Intent pick = sa.getNextStartedActivity();
        // The first file seeds the ClipData and the rest are added as items, the shape a
        // multi-select picker returns.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        Intent picked = new Intent();
        picked.setClipData(clip);
        sa.receiveResult(pick, Activity.RESULT_OK, picked);
        // peek, unlike get, leaves the rotate intent queued for follow(add) while keeping it here
        // to reply to.
        Intent rotateIntent = sa.peekNextStartedActivity();
        Activity rotate = AppHost.follow(add).get();
        AppHost.settle(2000);
        AppHost.tap(rotate.findViewById(R.id.search_button));
        // Whatever result code and intent the rotating screen set on confirm go back to the form
        // as the reply to that request.
        sa.receiveResult(rotateIntent, Shadows.shadowOf(rotate).getResultCode(), Shadows.shadowOf(rotate).getResultIntent());
        AppHost.settle(2000);
    }

    private static File photo(String name, int width, int height) throws Exception {
        // The bitmap is blank: only its width and height change between tests. The fixed names
        // mean a later call overwrites an earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Types into a field and leaves it, which is when the form keeps the value. */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        // A field with no focus listener throws here, so this helper fits only fields the form
        // watches for focus loss.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. From a match it climbs to
     * the nearest ancestor with a click listener and taps it, returning that tap's result. The
     * first tap that returns true ends the search, so only one match is clicked.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p.hasOnClickListeners()) return AppHost.tap(p);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * With district false the district stays unset, which the required-fields test relies on. A
     * null price leaves the price field untouched.
     */
    private static void fillAddress(Activity add, boolean district, String price) {
        if (district) {
            AppHost.tap(add.findViewById(R.id.view_select_district));
            Intent intent = Shadows.shadowOf(add).peekNextStartedActivity();
            Activity list = AppHost.follow(add).get();
            AppHost.settle(1500);
            assertTrue(clickText(list.getWindow().getDecorView(), "Печерський"));
            AppHost.tap(list.findViewById(R.id.ok_button));
            Shadows.shadowOf(add).receiveResult(intent, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        }
        pickStreet(add, "Липськ", "вул. Липська");
        type(add.findViewById(R.id.house_number), "7");
        View form = add.getWindow().getDecorView();
        if (price != null) type(add.findViewById(R.id.field_to), price);
        // findViewWithTag compares tags with equals, so these fields must carry exactly these
        // string tags; each gets a fixed value.
        type(form.findViewWithTag("215"), "55");
        type(form.findViewWithTag("227"), "3");
        AppHost.settle(1000);
    }

    /** Opens a ListActivity picker from its host, scrolls its list (the metro's is by lines) to the row with that name, taps it and OK, and hands the choice back. */
    private static void pick(Activity host, int picker, String row) throws Exception {
        AppHost.tap(host.findViewById(picker));
        // The picker is started for a result, and its intent is kept so receiveResult can match
        // the reply to it.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        String type = host.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The class comes from resolving the intent, so one helper serves every list picker. The
        // picker gets a copy, which leaves the kept intent unchanged.
        Activity list = Robolectric.buildActivity(Class.forName(type).asSubclass(Activity.class), new Intent(intent)).setup().get();
        AppHost.settle(1500);
        ListView rows = list.findViewById(R.id.listView_simple);
        // When the simple list is hidden, the picker is showing its expandable list instead.
        if (!rows.isShown()) rows = list.findViewById(R.id.elvMain);
        boolean tapped = false;
        // A ListView has child views only for the rows on screen. Each row is therefore selected
        // in turn to bring it into view before clickText searches the laid-out children. The loop
        // ends at the first tap or after the last row.
        for (int k = 0; k < rows.getCount() && !tapped; k++) {
            rows.setSelection(k);
            AppHost.settle(100);
            tapped = clickText(rows, row);
        }
        assertTrue(row, tapped);
        AppHost.tap(list.findViewById(R.id.ok_button));
        // The picker's result code and intent go back to the host, as Android does when the picker
        // finishes.
        Shadows.shadowOf(host).receiveResult(intent, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        AppHost.settle(1000);
    }

    /** Types part of a street's name and taps the suggestion with that name in the dropdown. */
    private static void pickStreet(Activity add, String typed, String name) {
        SearchView street = add.findViewById(R.id.street_name);
        // false sets the query without submitting it; only the suggestion list is wanted.
        street.setQuery(typed, false);
        AutoCompleteTextView text = street.findViewById(androidx.appcompat.R.id.search_src_text);
        // Waits until the suggestion adapter is set and holds at least one row before the dropdown
        // is opened.
        assertTrue(AppHost.until(() -> text.getAdapter() != null && text.getAdapter().getCount() > 0, 5000));
        text.showDropDown();
        AppHost.settle(300);
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // The dropdown is a separate window, so every root view is walked, and only the ListView
        // sharing the field's adapter object is used.
        for (String root : wm.getViewRootNames())
            for (View v : views(wm.getRootView(root), new ArrayList<>())) {
                if (!(v instanceof ListView) || ((ListView) v).getAdapter() != text.getAdapter()) continue;
                ListView popup = (ListView) v;
                for (int k = 0; k < popup.getCount(); k++) {
                    // Each suggestion is a Cursor row, and column 1 is compared with name.
                    if (!name.equals(((Cursor) popup.getItemAtPosition(k)).getString(1))) continue;
                    // The child index is the position minus the first visible one; a suggestion
                    // scrolled out of view gives a null child view.
                    popup.performItemClick(popup.getChildAt(k - popup.getFirstVisiblePosition()), k, popup.getItemIdAtPosition(k));
                    AppHost.settle(1000);
                    return;
                }
            }
        // Reached when no dropdown row has that name.
        throw new AssertionError("no suggestion " + name);
    }

    /** Leaves the shared store as it was for the tests that follow. */
    @After
    public void removeAddedListings() {
        // Removes every id handed out from firstNew up to the next unused one, then the fixed
        // seeds. Example: firstNew 1300 and end 1302 remove 1300 and 1301. In tests that never
        // open the form firstNew stays 0, and the id > 0 test skips the loop.
        long end = AppHost.server().store().nextId("listings");
        for (long id = firstNew; id > 0 && id < end; id++) AppHost.server().store().remove("listings", id);
        AppHost.server().store().remove("listings", 1290);
        AppHost.server().store().remove("listings", 1291);
        AppHost.server().store().remove("listings", 1292);
    }

    /** The store is shared by the tests of one run: ids and photos from here on are this test's. */
    private long firstNew;
    /**
     * Number of stored photos when the form test began.
     */
    private int photosBefore;

    private JsonObject created() {
        // The listing saved from the form: the first id the store handed out after firstNew was
        // read.
        return AppHost.server().store().find("listings", firstNew);
    }

    @Test
    public void filledFormSubmittedLandsInTheStoreAndOpensPublishing() throws Exception {
        Activity add = formWithPhotos(640, 480);
        // No text in the form's window may contain "null"; the full text list is the failure
        // message.
        assertTrue(AppHost.texts(add.getWindow().getDecorView()).toString(), AppHost.texts(add.getWindow().getDecorView()).stream().noneMatch(t -> t.contains("null")));
        pick(add, R.id.view_select_realty_type, "Кімната");
        pick(add, R.id.view_select_region, "Київська");
        pick(add, R.id.view_select_city, "Київ");
        pick(add, R.id.view_select_metro_station, "Кловська");
        // The form's metro label shows the station sent back from its picker.
        assertEquals("Кловська", ((TextView) add.findViewById(R.id.select_metro_station_view)).getText().toString());
        fillAddress(add, true, "2000000");
        // The price in грн, picked by the price's currency and OK.
        AppHost.tap(add.findViewById(R.id.step_4_title_layout));
        AppHost.settle(500);
        AppHost.tap(add.findViewById(R.id.currency_view));
        AppHost.settle(300);
        // The currency choice opens as a dialog, which getLatestDialog returns.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        AppHost.tap(picker.findViewById(R.id.radio_grn));
        AppHost.tap(picker.findViewById(R.id.ok_button));
        AppHost.tap(add.findViewById(R.id.add_advert_btn));
        AppHost.settle(3000);
        JsonObject l = created();
        // The expected ids are what the store records for the names picked above. District and
        // street are compared as strings, and draft 0 means the advert was not kept as a draft.
        assertEquals(3, l.get("realty_type_id").getAsInt());
        assertEquals(10, l.get("state_id").getAsInt());
        assertEquals(10, l.get("city_id").getAsInt());
        assertEquals(0, l.get("draft").getAsInt());
        // Compared as a double with zero delta, so the stored price must be exactly 2000000.
        assertEquals(2000000, l.get("price").getAsDouble(), 0);
        assertEquals("15187", l.get("district_id").getAsString());
        assertEquals(41, l.get("metro_id").getAsInt());
        assertEquals("7", l.get("building").getAsString());
        assertEquals("1001", l.get("street_id").getAsString());
        assertEquals(2, l.getAsJsonArray("photos").size());
        // The next activity the form started must be the web screen.
        assertEquals(WebActivity.class.getName(), Shadows.shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // Its page, from My adverts, reads the price in грн (inspected, so the page has no inspection button's tooltip).
        l.addProperty("inspected", 1);
        // Both properties are added to the object find returned; the tests edit stored listings
        // this way.
        l.addProperty("inspector_id", 1);
        Activity my = myAdverts();
        AppHost.tap(advertRow(my, String.valueOf(firstNew)).findViewById(R.id.advert_container));
        // Tapping the row's container starts the advert page, which SearchFormTest.open returns.
        Activity page = SearchFormTest.open(my);
        AppHost.settle(4000);
        // The price is grouped with spaces, followed by the currency name, and matched as a
        // prefix.
        assertTrue(AppHost.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("2 000 000 грн")));
    }

    @Test
    public void emptyRequiredDistrictAndHouseNumberStopSavingAndShowTheirMessages() throws Exception {
        Activity add = formWithPhotos(640, 480);
        fillAddress(add, false, "90000");
        // The house number that fillAddress typed is cleared again, so district and house number
        // are both empty when saving.
        type(add.findViewById(R.id.house_number), "");
        AppHost.tap(add.findViewById(R.id.add_advert_btn));
        AppHost.settle(2000);
        // The advert is still stored, but only as a draft, and no publishing screen was started.
        assertEquals(1, created().get("draft").getAsInt());
        assertEquals(View.VISIBLE, add.findViewById(R.id.view_select_district_item_layout).getVisibility());
        View houseMessage = add.findViewById(R.id.view_select_house_number_item_layout);
        assertEquals(View.VISIBLE, houseMessage.getVisibility());
        // The house message holds exactly one text, the required-number string.
        assertEquals(List.of(add.getString(R.string.house_number_required)), AppHost.texts(houseMessage));
        assertNull(Shadows.shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void emptyPriceStopsStep4AndNothingIsPublished() throws Exception {
        Activity add = formWithPhotos(640, 480);
        // No price is typed, so stepping through steps 2 to 4 stops at step 4 with a
        // required-field text.
        fillAddress(add, true, null);
        AppHost.tap(add.findViewById(R.id.step_2_next_button));
        AppHost.settle(500);
        AppHost.tap(add.findViewById(R.id.step_3_next_button));
        AppHost.settle(500);
        AppHost.tap(add.findViewById(R.id.step_4_next_button));
        AppHost.settle(1000);
        assertTrue(AppHost.texts(add.findViewById(R.id.step_4_container)).contains(add.getString(R.string.ria_auth_error_field_required)));
        // Step 5 stays hidden while step 4 is incomplete.
        assertEquals(View.GONE, add.findViewById(R.id.step_5_container).getVisibility());
        // Saving anyway stores only a draft and starts nothing.
        AppHost.tap(add.findViewById(R.id.add_advert_btn));
        AppHost.settle(3000);
        assertEquals(1, created().get("draft").getAsInt());
        assertNull(Shadows.shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void priceClearedAndRetypedKeepsTheHouseNumber() throws Exception {
        Activity add = formWithPhotos(640, 480);
        fillAddress(add, true, "2000000");
        // Clearing and retyping each pass through focus loss, so the form keeps a value twice. The
        // house number typed earlier must survive both.
        type(add.findViewById(R.id.field_to), "");
        type(add.findViewById(R.id.field_to), "1900000");
        AppHost.tap(add.findViewById(R.id.add_advert_btn));
        AppHost.settle(3000);
        // draft 0 with the retyped price and the original building number.
        assertEquals(0, created().get("draft").getAsInt());
        assertEquals("7", created().get("building").getAsString());
        assertEquals(1900000, created().get("price").getAsDouble(), 0);
    }

    @Test
    public void photoPickerOpensWhenOnlyTheCameraIsAllowed() {
        Activity main = main();
        // Android 13 and later never grant the legacy storage write; the user has allowed the camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(main.findViewById(R.id.action_sell));
        Activity add = AppHost.follow(main).get();
        AppHost.settle(2000);
        AppHost.tap(add.findViewById(R.id.empty_photo_pager));
        AppHost.settle(1000);
        Intent pick = Shadows.shadowOf(add).getNextStartedActivity();
        // The picker must be a GET_CONTENT intent. The intent itself is the failure message, which
        // reads "null" when nothing started.
        assertTrue(String.valueOf(pick), pick != null && Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
    }

    @Test
    public void photosBelowTheMinimumSizeAreNotUploaded() throws Exception {
        // Same flow as the other form tests, with photos of 400 by 300 instead of 640 by 480.
        Activity add = formWithPhotos(400, 300);
        // No photo record was added and the empty pager is still shown, so neither picked photo
        // reached the form.
        assertEquals(photosBefore, AppHost.server().store().list("photos").size());
        assertEquals(View.VISIBLE, add.findViewById(R.id.empty_photo_pager).getVisibility());
    }

    private static List<View> views(View v, List<View> out) {
        // Pre-order walk: each view is added before its children, and out is returned so calls can
        // be chained.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Bottom bar's menu, then its "My adverts" row (Compose), to MyAdvertsActivity. */
    private Activity myAdverts() {
        Activity main = main();
        // The bottom bar's menu button starts a separate menu activity, followed like any started
        // screen.
        AppHost.tap(main.findViewById(R.id.action_menu));
        Activity menu = AppHost.follow(main).get();
        AppHost.settle(1500);
        // The My adverts row is a Compose element, reached through semantics rather than views.
        tap(menu, "My adverts");
        AppHost.settle(500);
        Activity my = AppHost.follow(menu).get();
        AppHost.settle(4000);
        return my;
    }

    /** Taps the composed element with that text in the activity's window. */
    private static void tap(Activity activity, String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        // Each RootForTest view hosts a composition, and the semantics nodes of every such host in
        // the window are gathered.
        for (View v : views(activity.getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof RootForTest) nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
        for (SemanticsNode n : nodes) {
            List<AnnotatedString> t = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // Only a node's first text entry is compared. Every matching node's click action runs,
            // and a matching node without a click action throws.
            if (t != null && !t.isEmpty() && t.get(0).getText().equals(text)) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
    }

    /** The ids shown in the list of one tab (0 active, 1 archive, 2 drafts). */
    private static List<String> shownIds(Activity my, int tab) {
        List<String> out = new ArrayList<>();
        int n = 0;
        // ListViews are counted in walk order, so tabs 0, 1 and 2 are the first, second and third
        // lists in the tree. Only rows laid out as views are found.
        for (View v : views(my.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof ListView && n++ == tab)
                for (View item : views(v, new ArrayList<>())) if (item.getId() == R.id.advert_id) out.add(((TextView) item).getText().toString());
        }
        return out;
    }

    private static View advertRow(Activity my, String advertId) {
        // Returns the direct child of the ListView that holds the advert_id label with that text,
        // that is the row itself.
        for (View v : views(my.getWindow().getDecorView(), new ArrayList<>())) {
            if (v.getId() != R.id.advert_id || !advertId.equals(((TextView) v).getText().toString())) continue;
            View p = v;
            while (!(p.getParent() instanceof ListView)) p = (View) p.getParent();
            return p;
        }
        throw new AssertionError("no advert " + advertId);
    }

    /** Taps an advert's menu button and the popup menu's item with that title. */
    private static void advertMenu(Activity my, String advertId, String item) {
        // The popup menu opens in its own window, which popupItem searches.
        AppHost.tap(advertRow(my, advertId).findViewById(R.id.action_on_advert_btn));
        AppHost.settle(300);
        popupItem(item);
    }

    /** Taps the item with that title in the popup menu that is open. */
    private static void popupItem(String item) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String root : wm.getViewRootNames())
            for (View v : views(wm.getRootView(root), new ArrayList<>())) {
                if (!(v instanceof ListView)) continue;
                ListView popup = (ListView) v;
                for (int k = 0; k < popup.getCount(); k++)
                    if (String.valueOf(popup.getItemAtPosition(k)).equals(item)) popup.performItemClick(null, k, popup.getItemIdAtPosition(k));
            }
        AppHost.settle(300);
    }

    private static void add1290() {
        // Seeds an active advert of user 2 with one photo and a building number; the @After
        // removes it by its fixed id.
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1290, \"user_id\": 2, \"realty_type_id\": 2,"
                + " \"advert_type_id\": 1, \"state_id\": 10, \"city_id\": 10, \"district_id\": 15187, \"street_id\": 1001, \"building\": \"3\","
                + " \"rooms\": 2, \"floor\": 4, \"floors\": 9, \"total\": 61, \"price\": 71000, \"currency\": \"1\", \"photos\": [5290],"
                + " \"created_at\": \"2026-12-10 09:00:00\", \"publishing_date\": \"2026-12-10 09:00:00\", \"is_delete\": \"0\"}").getAsJsonObject());
    }

    @Test
    public void myAdvertsListsStoredAdvertArchivingAndRestoringMoveIt() {
        add1290();
        Activity my = myAdverts();
        // The seeded advert shows in the active tab, with its price grouped by thousands.
        assertTrue(shownIds(my, 0).contains("1290"));
        assertTrue(String.join("|", AppHost.texts(my.getWindow().getDecorView())).contains("71 000 $"));
        advertMenu(my, "1290", my.getString(R.string.delete));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Neither removal goes through until a reason is picked.
        assertTrue(!dialog.findViewById(R.id.remove_to_archive_btn).isEnabled() && !dialog.findViewById(R.id.remove_from_site_btn).isEnabled());
        // Picking reason 4 enables archiving.
        AppHost.tap(dialog.findViewById(R.id.radio_button_remove_advert_reason_4));
        assertTrue(dialog.findViewById(R.id.remove_to_archive_btn).isEnabled());
        AppHost.tap(dialog.findViewById(R.id.remove_to_archive_btn));
        AppHost.settle(3000);
        // Archiving sets the stored is_delete to "1" and moves the row from the active tab to the
        // archive tab.
        assertEquals("1", AppHost.server().store().find("listings", 1290).get("is_delete").getAsString());
        assertTrue(shownIds(my, 1).contains("1290"));
        assertTrue(!shownIds(my, 0).contains("1290"));
        // On an archived row the promote button restores it after its confirmation dialog.
        AppHost.tap(advertRow(my, "1290").findViewById(R.id.promote_btn));
        AppHost.settle(300);
        AppHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        AppHost.settle(3000);
        assertEquals("0", AppHost.server().store().find("listings", 1290).get("is_delete").getAsString());
        // Once restored, it is first in the active list and gone from the archive.
        assertEquals("1290", shownIds(my, 0).get(0));
        assertTrue(!shownIds(my, 1).contains("1290"));
        // User 2 has 4 more active adverts and 1 more in the archive in data.json.
        List<String> tabs = AppHost.texts(my.getWindow().getDecorView());
        // The tab titles carry counts: 5 active with the restored advert, 1 in the archive.
        assertTrue(String.valueOf(tabs), tabs.contains(my.getString(R.string.active_adverts) + " (5)") && tabs.contains(my.getString(R.string.archive_adverts) + " (1)"));
        // Deleted from the site, it keeps its reason as an archived one does.
        advertMenu(my, "1290", my.getString(R.string.delete));
        dialog = ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.findViewById(R.id.radio_button_remove_advert_reason_1));
        AppHost.tap(dialog.findViewById(R.id.remove_from_site_btn));
        AppHost.settle(3000);
        JsonObject deleted = AppHost.server().store().find("listings", 1290);
        // Joined into one string so that a failure shows both stored values.
        assertEquals("2 6", deleted.get("is_delete").getAsString() + " " + deleted.get("delete_reason").getAsString());
    }

    @Test
    public void inspectionRequestFromMyAdvertsIsStoredAndCountedAsASentRequest() {
        add1290();
        Activity my = myAdverts();
        // The inspect button opens a popup menu; its inspector item starts the request screen.
        AppHost.tap(advertRow(my, "1290").findViewById(R.id.inspect_advert_btn));
        AppHost.settle(300);
        popupItem(my.getString(R.string.inspector));
        Intent next = Shadows.shadowOf(my).getNextStartedActivity();
        // The component is resolved explicitly before the screen is built from this intent.
        next.setComponent(next.resolveActivity(my.getPackageManager()));
        Activity inspect = Robolectric.buildActivity(com.renvotix.dom.myAdvertsV2.InspectMyAdvertActivity.class, next).setup().get();
        AppHost.settle(2000);
        // The phone comes from the user's profile; the request goes out as it stands.
        tap(inspect, inspect.getString(R.string.send_inspect_request_btn));
        AppHost.settle(2000);
        // Exactly one order is stored for 1290, and the screen finishes after sending.
        assertEquals(1, AppHost.server().store().where("inspectionOrders", "realty_id", 1290).size());
        assertTrue(inspect.isFinishing());
        // Its analytics event names the send-request block (6211), not the close-screen one (6210).
        List<Integer> blocks = new ArrayList<>();
        // Only stats events whose body is a JSON object with an action_block are read.
        for (JsonObject e : AppHost.server().store().events("stats"))
            if (e.get("body").isJsonObject() && e.getAsJsonObject("body").has("action_block")) blocks.add(e.getAsJsonObject("body").get("action_block").getAsInt());
        assertTrue(String.valueOf(blocks), blocks.contains(6211));
    }

    @Test
    public void qualityTipsOfATappedAdvertAreItsOwn() {
        add1290();
        Activity my = myAdverts();
        View row = advertRow(my, "1290");
        // Tapping the quality block fills the row's recommendation container with its tips.
        AppHost.tap(row.findViewById(R.id.advert_quality_container));
        AppHost.settle(2000);
        // 1290 lacks photos, a description, an inspection and, in Kyiv, a metro: four tips; the rows
        // bound after it have three.
        assertEquals(4, ((ViewGroup) row.findViewById(R.id.recommendation_container)).getChildCount());
    }

    @Test
    public void editFromMyAdvertsOpensTheFilledFormAndSavesTheNewPrice() throws Exception {
        add1290();
        // A long-term rent at 950 $: the form reads its price under the rent's own price characteristic.
        AppHost.server().store().find("listings", 1290).addProperty("advert_type_id", 3);
        AppHost.server().store().find("listings", 1290).addProperty("price", 950);
        // Three photos: from the fourth tile on (the first is the add tile) the form enlarges its photo block.
        AppHost.server().store().find("listings", 1290).add("photos", JsonParser.parseString("[5290, 5291, 5292]"));
        Activity my = myAdverts();
        advertMenu(my, "1290", my.getString(R.string.msg_edit));
        Intent edit = Shadows.shadowOf(my).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(my.getPackageManager().resolveActivity(edit, 0).activityInfo.name).asSubclass(Activity.class);
        Activity add = Robolectric.buildActivity(type, edit).setup().get();
        AppHost.settle(4000);
        // The price field may not exist yet, so this waits for it through up to ten pauses.
        for (int i = 0; i < 10 && add.findViewById(R.id.field_to) == null; i++) SearchFormTest.pause();
        assertEquals("3", ((TextView) add.findViewById(R.id.house_number)).getText().toString());
        AppHost.tap(add.findViewById(R.id.step_4_title_layout));
        // Opening step 4 shows the price field, which must hold the stored 950.
        assertTrue(add.findViewById(R.id.field_to).isShown());
        assertEquals("950", ((TextView) add.findViewById(R.id.field_to)).getText().toString());
        // The photo counter text includes the count 3 with a space on each side.
        assertTrue(((TextView) add.findViewById(R.id.count_added_photos)).getText().toString().contains(" 3 "));
        // A fourth photo, from the grid's adding tile, joins after the main photo, which stays first.
        android.widget.GridView grid = add.findViewById(R.id.photo_pager);
        // Position 0 of the grid is the adding tile.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppHost.settle(1000);
        pickPhotos(add, photo("d.jpg", 640, 480));
        type(add.findViewById(R.id.field_to), "1000");
        AppHost.tap(add.findViewById(R.id.add_advert_btn));
        AppHost.settle(3000);
        assertEquals(1000, AppHost.server().store().find("listings", 1290).get("price").getAsDouble(), 0);
        com.google.gson.JsonArray photos = AppHost.server().store().find("listings", 1290).getAsJsonArray("photos");
        // Four photos, with the original first photo still first.
        assertTrue(String.valueOf(photos), photos.size() == 4 && photos.get(0).getAsLong() == 5290);
        // The success screen: the listing has no metro or wall type, and nothing reads "null".
        Activity success = Robolectric.buildActivity(com.renvotix.dom.addingAdvert.SuccessAddingActivity.class, Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
        AppHost.settle(3000);
        List<String> shown = AppHost.texts(success.getWindow().getDecorView());
        // The price suffix is grouped and carries the currency sign, and no text contains "null".
        assertTrue(shown.toString(), shown.contains(" / 1 000 $") && shown.stream().noneMatch(t -> t.contains("null")));
    }

    @Test
    public void promoteOpensThePaymentPageARejectedAdvertItsReasonAndDeletingFromTheArchiveIsForGood() throws Exception {
        add1290();
        // 1291 is archived and carries a moderation comment; 1292 is a draft with no price.
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1291, \"user_id\": 2, \"realty_type_id\": 2,"
                + " \"advert_type_id\": 1, \"city_id\": 10, \"price\": 5, \"created_at\": \"2026-12-10 09:00:00\", \"is_delete\": \"1\","
                + " \"deleted_by\": \"admin\", \"moderated\": 13, \"moderation_comment\": \"Ціна не відповідає ринковій\"}").getAsJsonObject());
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1292, \"user_id\": 2, \"realty_type_id\": 2,"
                + " \"advert_type_id\": 1, \"city_id\": 10, \"draft\": 1, \"created_at\": \"2026-12-10 09:00:00\", \"is_delete\": \"0\"}").getAsJsonObject());
        Activity my = myAdverts();
        AppHost.tap(advertRow(my, "1290").findViewById(R.id.promote_btn));
        AppHost.settle(2000);
        // Promoting an active advert starts a web page whose request_url ends with the advert's
        // levels path.
        assertTrue(Shadows.shadowOf(my).getNextStartedActivity().getStringExtra("request_url").endsWith("/realty/levelsPopup/1290"));
        TextView reason = advertRow(my, "1291").findViewById(R.id.promote_btn);
        // For the rejected advert, the same button reads the find-out-reason text.
        assertEquals(my.getString(R.string.find_out_reason), reason.getText().toString());
        AppHost.tap(reason);
        // The screen Android opens for it shows the moderator's reason from the store.
        Intent rejection = Shadows.shadowOf(my).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(my.getPackageManager().resolveActivity(rejection, 0).activityInfo.name).asSubclass(Activity.class), rejection).setup().get();
        AppHost.settle(2000);
        List<String> shown = new ArrayList<>();
        // Each node's text list is turned into a string, so a node with one text reads as that
        // text in brackets.
        for (View v : views(screen.getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof RootForTest) for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true))
                shown.add(String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)));
        assertTrue(String.valueOf(shown), shown.contains("[Ціна не відповідає ринковій]"));
        advertMenu(my, "1291", my.getString(R.string.delete));
        AppHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        AppHost.settle(3000);
        // Deleting from the archive after confirming sets is_delete to "2" and drops the row from
        // the archive tab.
        assertEquals("2", AppHost.server().store().find("listings", 1291).get("is_delete").getAsString());
        assertTrue(!shownIds(my, 1).contains("1291"));
        // The draft is listed in the drafts tab before it is deleted.
        assertTrue(shownIds(my, 2).contains("1292"));
        advertMenu(my, "1292", my.getString(R.string.delete));
        AppHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        AppHost.settle(3000);
        // Opened again, My adverts still shows neither: a deleted draft is gone for good too.
        my = myAdverts();
        assertTrue(!shownIds(my, 1).contains("1291") && !shownIds(my, 2).contains("1292"));
    }

    @Test
    public void draftStartedInTheNoonHourShowsTheHoursSinceThen() {
        // The latest noon-hour time at least an hour back, so the label counts hours.
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // Example: at 15:30 this gives 12:00 today, three hours back; at 09:10 it gives 12:59:59
        // yesterday, twenty hours back.
        java.time.LocalDateTime noon = now.getHour() >= 13 ? now.toLocalDate().atTime(12, 0) : now.toLocalDate().minusDays(1).atTime(12, 59, 59);
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1292, \"user_id\": 2, \"realty_type_id\": 2, \"advert_type_id\": 1,"
                + " \"city_id\": 10, \"draft\": 1, \"created_at\": \"" + noon.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                + "\", \"is_delete\": \"0\"}").getAsJsonObject());
        // The hour count is taken before and after the screen loads, since it can tick over
        // meanwhile; the label may match either.
        long before = java.time.Duration.between(noon, now).toHours();
        Activity my = myAdverts();
        long after = java.time.Duration.between(noon, java.time.LocalDateTime.now()).toHours();
        String shown = ((TextView) advertRow(my, "1292").findViewById(R.id.date_of_creation)).getText().toString();
        android.content.res.Resources res = my.getResources();
        // Both the plural form and the number shown come from the hour count.
        assertTrue(shown, shown.equals(res.getQuantityString(R.plurals.advert_published_hours_ago, (int) before, (int) before))
                || shown.equals(res.getQuantityString(R.plurals.advert_published_hours_ago, (int) after, (int) after)));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void ownerReportsTheirListingSoldFromItsPage() throws Exception {
        add1290();
        // Inspected, so the page offers no inspection button: that button's tooltip popup asks for a
        // frame on every frame, which Robolectric's looper runs without end.
        AppHost.server().store().find("listings", 1290).addProperty("inspected", 1);
        AppHost.server().store().find("listings", 1290).addProperty("inspector_id", 1);
        Activity my = myAdverts();
        AppHost.tap(advertRow(my, "1290").findViewById(R.id.advert_container));
        Activity page = SearchFormTest.open(my);
        AppHost.settle(4000);
        // The owner's block is on the page, and the price shows on screen, clear of it.
        TextView price = page.findViewById(R.id.price_usd);
        // at receives the price's visible rectangle and block the owner block's.
        android.graphics.Rect at = new android.graphics.Rect(), block = new android.graphics.Rect();
        assertTrue(page.findViewById(R.id.promo_menu).isShown() && price.isShown() && price.getHeight() > 0 && price.getGlobalVisibleRect(at));
        assertTrue(price.getText().toString(), price.getText().toString().contains("71 000"));
        boolean blockOnScreen = page.findViewById(R.id.promo_menu).getGlobalVisibleRect(block);
        // The owner block may be off screen; when it is on screen, it must not overlap the price.
        assertTrue(at + " " + block, !blockOnScreen || !android.graphics.Rect.intersects(at, block));
        // Loaded, the page shows no spinner, nor an offer to subscribe to adverts like one's own.
        assertTrue(!page.findViewById(R.id.progress_binding).isShown() && !page.findViewById(R.id.subscribe_new_offers).isShown()
                && !page.findViewById(R.id.subscribe_thanks).isShown());
        // The sold action is a Compose element, tapped by its text.
        tap(page, "Report that it is sold");
        AppHost.settle(300);
        AppHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        AppHost.settle(2000);
        JsonObject sold = AppHost.server().store().find("listings", 1290);
        // Marking it sold gives the stored listing a sale_date.
        assertTrue(sold.toString(), sold.has("sale_date"));
        // reduce keeps the last shown dialog, whose message is the thank-you text.
        assertEquals("Thank you! The advert is marked as sold.", ShadowDialog.getShownDialogs().stream()
                .map(d -> ((TextView) d.findViewById(android.R.id.message)).getText().toString()).reduce((a, b) -> b).get());
    }

    @Test
    public void topForSelectedAdvertsIsPaidFromTheBonusAccountWhenItCoversIt() throws Exception {
        add1290();
        for (long id : new long[]{1292, 1293}) {
            // deepCopy gives each copy its own object, so setting its id leaves 1290 unchanged.
            JsonObject other = AppHost.server().store().find("listings", 1290).deepCopy();
            other.addProperty("realty_id", id);
            AppHost.server().store().add("listings", other);
        }
        Activity my = myAdverts();
        // Only 1290 is checked; the copies stay unselected.
        AppHost.tap(advertRow(my, "1290").findViewById(R.id.advert_check_box));
        // The toolbar menu opens a popup whose top item applies to the checked adverts.
        Shadows.shadowOf(my).clickMenuItem(R.id.action_menu);
        AppHost.settle(300);
        popupItem(my.getString(R.string.popup_menu_up_adv));
        AppHost.settle(2000);
        Activity pay = AppHost.follow(my).get();
        AppHost.settle(2000);
        // 10 a day for 3 days: 30 of user 2's bonus account of 40.
        pick(pay, R.id.view_select_top_period, pay.getString(R.string.top_period_3_day_simple));
        EditText level = pay.findViewById(R.id.field_to);
        level.setText("10");
        // The done action makes the screen recompute the end price from the typed level.
        level.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppHost.settle(300);
        // The total is shown with a comma and two decimals.
        assertEquals("30,00", ((TextView) pay.findViewById(R.id.end_price_value)).getText().toString());
        AppHost.tap(pay.findViewById(R.id.up_to_top_btn));
        AppHost.settle(2000);
        JsonObject balances = AppHost.server().store().find("users", 2).getAsJsonObject("balances");
        // Only the bonus balance is checked: 30 taken from 40.
        assertEquals(10, balances.get("bonus").getAsDouble(), 0);
        // The listing's stored levels equal the typed level.
        assertEquals(10, AppHost.server().store().find("listings", 1290).get("levels").getAsLong());
        // The payment screen finishes after paying.
        assertTrue(pay.isFinishing());
    }
}
