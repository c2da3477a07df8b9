/*
 * Drives the app under HostRunner through a listing's page and the screens reached from it, then
 * checks views, Compose semantics and the server store's records and events. mainPageWith seeds a
 * seller and a listing in the store, sets the onboarding and sign-in preferences, launches the app
 * and polls the main page until the listing's price text appears. open taps that row, and start
 * builds whatever activity the last tap started, as the package manager resolves it. Compose
 * screens are read and tapped through nodes, collect, text and tap. The store, the preferences,
 * the latest dialog and the app database are shared state, so seeding must come before launching,
 * and removeListings deletes the seeded ids afterwards.
 */
package com.renvotix.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A listing's page opened from the main page, and contacting its seller. */
@RunWith(HostRunner.class)
public class ListingPageTest {

    /**
     * Seeding and launching happen first; the listing is then tapped by the same price text that
     * was awaited.
     */
    private static Activity openListing(long id, String price, String shown, boolean signedIn) throws Exception {
        return open(mainPageWith(id, price, shown, signedIn), shown);
    }

    /** Adds a seller and a listing of theirs to the store and starts the app (signed in as user 2 or not) up to the main page that shows it. */
    private static Activity mainPageWith(long id, String price, String shown, boolean signedIn) {
        // A fixed day plus the current time of day without nanoseconds. It is used for both
        // created_at and publishing_date.
        String newest = "2027-01-01 " + java.time.LocalTime.now().withNano(0);
        // The seller's id is the listing id plus 100, for example 1311 gives 1411. last_visit is
        // fifteen days back, which the first test expects to read as two weeks ago.
        AppHost.server().store().add("users", JsonParser.parseString("{\"user_id\": " + (id + 100) + ", \"name\": \"Олег Бондар\","
                + " \"phones\": [\"+380661234567\"], \"b2b\": false, \"call_tracking\": true, \"registered_date\": \"2024-01-10 10:00:00\", \"last_visit\": \""
                + java.time.LocalDateTime.now().minusDays(15).withNano(0).toString().replace('T', ' ') + "\"}").getAsJsonObject());
        // The photo ids are the listing id with 1, 2 and 3 appended as digits, for example 13111,
        // 13112 and 13113: three photos, which is where "1 of 3" and an adapter count of 3 come
        // from.
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": " + id + ", \"user_id\": " + (id + 100) + ","
                + " \"realty_type_id\": 2, \"advert_type_id\": 1, \"state_id\": 10, \"city_id\": 10,"
                + " \"district_id\": 15187, \"street_id\": 1002, \"building\": \"41\", \"rooms\": 2, \"floor\": 4,"
                + " \"floors\": 16, \"total\": 58, \"price\": " + price + ", \"currency\": \"1\", \"wall_type\": {\"uk\": \"панель\"},"
                + " \"created_at\": \"" + newest + "\", \"publishing_date\": \"" + newest + "\","
                + " \"description\": {\"uk\": \"Тиха квартира біля парку\", \"ru\": \"Тихая квартира у парка\"},"
                + " \"photos\": [" + id + "1, " + id + "2, " + id + "3], \"is_delete\": \"0\"}").getAsJsonObject());
        // commit writes synchronously, so the launcher reads the onboarding flag and user id 2 (or
        // 0 when signed out) as soon as it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).putInt("user_id", signedIn ? 2 : 0).commit();
        // The main page posts its items one by one (LiveData.postValue); posts that meet between two
        // runs of the paused main looper merge and drop one, so the app is opened again then.
        Activity main = null;
        // A null item means the row has not appeared yet; it also ends both loops once it is
        // found.
        View item = null;
        // At most three launches, each polled up to ten times at 500 ms, so about five seconds per
        // launch.
        for (int attempt = 0; attempt < 3 && item == null; attempt++) {
            // Each attempt builds a new launcher rather than reusing the previous one.
            Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
            AppHost.networkUp();
            AppHost.idleFor(2500);
            // Opens the activity that the launcher started during the idle period, which is the
            // main page.
            main = AppHost.follow(launcher).get();
            for (int i = 0; i < 10 && item == null; i++) {
                AppHost.settle(500);
                item = AppHost.find(main.getWindow().getDecorView(), shown);
            }
        }
        // On failure, the message lists every text on the screen, which shows what the feed held
        // instead.
        assertTrue(String.join("|", AppHost.texts(main.getWindow().getDecorView())), item != null);
        return main;
    }

    /** Taps the listing on the main page and opens the page that the tap started. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity main, String shown) throws Exception {
        // The text must sit inside a RecyclerView row. The climb stops at the row itself, because
        // that is the view that receives the tap.
        View item = AppHost.find(main.getWindow().getDecorView(), shown);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        AppHost.tap(item);
        // Leaves five seconds for the page to load after it is built.
        return start(main);
    }

    /** Opens the activity that the given one started by an action, as Android resolves it. */
    @SuppressWarnings("unchecked")
    /** Opens the listing signed in and taps its first photo: the list of the listing's photos. */
    private static Activity openPhotoList(long id, String price, String shown) throws Exception {
        // Always signed in, as user 2.
        Activity page = openListing(id, price, shown, true);
        // Taps the pager's child at index 0, which then starts the photo list that start opens.
        AppHost.tap(((ViewGroup) page.findViewById(R.id.photo_pager)).getChildAt(0));
        return start(page);
    }

    private static Activity start(Activity from) throws Exception {
        // Takes the intent off the shadow's queue, so a second call sees the next one. Resolving
        // it handles both explicit and implicit intents.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        ResolveInfo target = from.getPackageManager().resolveActivity(next, 0);
        // Builds the resolved class by name and runs it through setup with the original intent.
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(target.activityInfo.name), next).setup().get();
        AppHost.settle(5000);
        return page;
    }

    /** A SIM card and a dialer app, as on a phone. */
    private static void deviceCanDial() throws Exception {
        // A ready SIM state is part of what the device needs in order to dial.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        // A filter for ACTION_DIAL on tel: URIs in the default category. With the component below
        // registered, a dial intent resolves to a handler.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName dialer = new ComponentName("dialer", "dialer.Dial");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /** Takes this class's listings and sellers out of the shared store, so other tests' feeds are as before. */
    @After
    public void removeListings() {
        // Deletes listings 1311 to 1320 and their sellers 1411 to 1420.
        for (long id = 1311; id <= 1320; id++) {
            AppHost.server().store().remove("listings", id);
            AppHost.server().store().remove("users", id + 100);
        }
    }

    @Test
    public void listingPageShowsTheStoresListingAndSavesItToTheNotepadAndOffline() throws Exception {
        // Signed in, with price 93500 expected to show as "93 500 $".
        Activity page = openListing(1311, "93500", "93 500 $", true);
        // The joined texts serve both as the search target and as the failure message.
        String texts = String.join("|", AppHost.texts(page.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("93 500 $") && texts.contains("Оболонський просп., 41") && texts.contains("Тиха квартира біля парку")
                && texts.contains("1 of 3") && texts.contains("Олег Бондар") && texts.contains(page.getString(R.string.online) + " 2 тиж. тому"));
        // The listing has no digital inspection, so its block stays hidden; nor is its private seller shown as an agency.
        assertFalse(page.findViewById(R.id.digitalInspectionBinding).isShown());
        assertFalse(page.findViewById(R.id.agency_block).isShown());
        // The house section's rows stand one under another, each with its width.
        View floors = AppHost.find(page.findViewById(R.id.building_info), "Поверхів: 16"), walls = AppHost.find(page.findViewById(R.id.building_info), "панель");
        // The two rows must share their left edge, and the walls row must start at or below the
        // bottom of the floors row.
        int[] f = new int[2], w = new int[2];
        floors.getLocationOnScreen(f);
        walls.getLocationOnScreen(w);
        assertTrue(f[0] + "," + f[1] + " " + floors.getWidth() + " / " + w[0] + "," + w[1] + " " + walls.getWidth(),
                floors.isShown() && walls.isShown() && floors.getHeight() > 0 && floors.getWidth() > 0 && walls.getWidth() > 0 && f[0] == w[0] && w[1] >= f[1] + floors.getHeight());
        // The district block's reviews link opens the district's reviews in the app's web page.
        AppHost.tap(page.findViewById(R.id.openMoreStats));
        // The stats block is expanded first so that the reviews link can be reached.
        AppHost.settle(500);
        AppHost.tap(page.findViewById(R.id.readAllFeedbacks));
        AppHost.settle(1000);
        Intent reviews = Shadows.shadowOf(page).getNextStartedActivity();
        // The URL carries the district_id that was seeded with the listing.
        assertEquals("https://listings.example/uk/rate-region-stat/15187|All reviews", reviews.getStringExtra("request_url") + "|" + reviews.getStringExtra("window_title"));

        AppHost.tap(page.findViewById(R.id.favouriteButton));
        AppHost.settle(3000);
        // Three seconds after the tap, the store must hold exactly one notepad record for this
        // listing.
        assertEquals(1, AppHost.server().store().where("notepad", "item_id", 1311).size());

        Shadows.shadowOf(page).clickMenuItem(R.id.action_to_offline);
        AppHost.settle(2000);
        // Opens the app's own SQLite file directly and expects one row for the listing.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(page.getDatabasePath("dom_ria_db_core").getPath(), null, 0);
             Cursor c = db.rawQuery("SELECT id FROM secondary_realty WHERE id = ?", new String[]{"1311"})) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void callButtonDialsTheCallTrackingNumberFromTheServer() throws Exception {
        // Must run before the page opens, so that the dial intent has a handler.
        deviceCanDial();
        Activity page = openListing(1312, "87400", "87 400 $", true);

        AppHost.tap(page.findViewById(R.id.phone_button));
        AppHost.settle(3000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet lists the number the server returned for call tracking, not the seller's own
        // phone.
        View phone = AppHost.find(sheet.getWindow().getDecorView(), "+38 (044) 000 13 12");
        AppHost.tap(phone);

        // The dial intent is read from the application's shadow, not from the page's.
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+380440001312", call.getDataString());
        // The server must also have logged a phoneView event for this listing.
        assertTrue(AppHost.server().store().events("phoneView").stream().anyMatch(e -> e.get("realty_id").getAsLong() == 1312));
    }

    @Test
    public void turningTheScreenWithTheSellersPhonesSheetOpenClosesTheSheet() throws Exception {
        Activity page = openListing(1319, "56800", "56 800 $", true);
        AppHost.tap(page.findViewById(R.id.phone_button));
        AppHost.settle(3000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Android re-creates the page and its sheet, whose phones, seller and callback are gone: the sheet closes.
        page.recreate();
        AppHost.settle(2000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The composed nodes of the activity's window, depth first. */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        // Compose roots contribute their whole semantics tree, ordinary groups are searched child
        // by child, and plain views add nothing.
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: a parent always comes before its children.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static String text(SemanticsNode node) {
        // A missing property becomes the string "null", so text gives "t|e" with both parts always
        // present.
        Object t = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AnnotatedString e = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        return t + "|" + e;
    }

    @SuppressWarnings("unchecked")
    private static void tap(Activity a, String label) {
        for (SemanticsNode n : nodes(a.getWindow().getDecorView(), new ArrayList<>())) {
            // The first node in depth-first order whose text contains the label and that has a
            // click action; a label shared by an earlier node would pick that node instead.
            if (text(n).contains(label) && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((kotlin.jvm.functions.Function0<Boolean>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                AppHost.settle(1000);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void complaintNeedsAContactAndThenReachesTheStore() throws Exception {
        // Clears the stored email so the form starts without a contact.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putString("user_email", "").commit();
        Activity page = openListing(1313, "71200", "71 200 $", true);
        AppHost.tap(page.findViewById(R.id.tell_the_truth));
        Activity complaint = AppHost.follow(page).get();
        AppHost.settle(2000);
        // Choosing a reason and sending with no contact must show the validation error and store
        // nothing.
        tap(complaint, "Невірна ціна");
        tap(complaint, "Send");
        List<SemanticsNode> shown = nodes(complaint.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.stream().anyMatch(n -> text(n).contains("Enter a valid phone number or email")));
        assertEquals(0, AppHost.server().store().where("complaints", "realtyId", 1313).size());

        // Takes the last node in depth-first order that accepts setText as the contact field.
        SemanticsNode contact = shown.stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).reduce((a, b) -> b).get();
        ((kotlin.jvm.functions.Function1<AnnotatedString, Boolean>) contact.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString("oleg@mail.example", new ArrayList<>(), new ArrayList<>()));
        // A short idle period lets the entered text reach the form before Send is tapped.
        AppHost.idleFor(100);
        tap(complaint, "Send");
        AppHost.settle(2000);
        List<com.google.gson.JsonObject> sent = AppHost.server().store().where("complaints", "realtyId", 1313);
        assertEquals(1, sent.size());
        // The expected complaint id for the reason that was chosen above.
        assertEquals("2", sent.get(0).get("complainId").getAsString());
        assertEquals("oleg@mail.example", sent.get(0).get("email").getAsString());
    }

    @Test
    public void pageRatingWithoutAContactIsRefusedWhenSignedOutAndThenReachesTheStore() throws Exception {
        // Signed out, with user_id 0, so no contact comes from the account.
        Activity page = openListing(1314, "65300", "65 300 $", false);
        // Index 4 is the fifth mark, which the store later records as answer "5".
        AppHost.tap(((ViewGroup) page.findViewById(R.id.container_marks)).getChildAt(4));
        Activity rate = AppHost.follow(page).get();
        ((TextView) rate.findViewById(R.id.rating_edit_text)).setText("Фото не відповідають");
        AppHost.tap(rate.findViewById(R.id.rating_send_comment));
        AppHost.settle(1000);
        assertEquals(View.VISIBLE, rate.findViewById(R.id.error_email_phone_text).getVisibility());
        assertEquals(0, AppHost.server().store().where("pageRatings", "reviewText", "Фото не відповідають").size());

        ((TextView) rate.findViewById(R.id.phone_email_edit_text)).setText("ira@mail.example");
        AppHost.tap(rate.findViewById(R.id.rating_send_comment));
        AppHost.settle(2000);
        List<com.google.gson.JsonObject> sent = AppHost.server().store().where("pageRatings", "reviewText", "Фото не відповідають");
        assertEquals(1, sent.size());
        assertEquals("5", sent.get(0).get("answer").getAsString());
        assertEquals("ira@mail.example", sent.get(0).get("email").getAsString());
        // A successful send also closes the rating screen.
        assertTrue(rate.isFinishing());
    }

    @Test
    public void listingSoldAfterTheMainPageShowedItOpensAsSoldWithoutTheCallButton() throws Exception {
        Activity main = mainPageWith(1315, "61800", "61 800 $", true);
        // The sale date is added only after the main page has shown the listing as unsold; the
        // page opened next must show it as sold.
        AppHost.server().store().find("listings", 1315).addProperty("sale_date", "2027-01-02 10:00:00");
        Activity page = open(main, "61 800 $");
        View sold = page.findViewById(R.id.image_container_binding).findViewById(R.id.plashka_sold_text);
        assertEquals(View.VISIBLE, sold.getVisibility());
        assertEquals("Sold", ((TextView) sold).getText().toString());
        assertFalse(page.findViewById(R.id.phone_button).isShown());
    }

    @Test
    public void sellerWithoutCallTrackingIsDialedOnOwnNumberWithoutAskingTheServer() throws Exception {
        deviceCanDial();
        Activity main = mainPageWith(1316, "59900", "59 900 $", true);
        // Seller 1416 belongs to listing 1316. With call tracking off, the sheet offers the
        // seller's own phone.
        AppHost.server().store().find("users", 1416).addProperty("call_tracking", false);
        Activity page = open(main, "59 900 $");
        AppHost.tap(page.findViewById(R.id.phone_button));
        AppHost.settle(1000);
        AppHost.tap(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+380661234567"));
        assertEquals("tel:+380661234567", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // No phoneView event may have been logged for this listing.
        assertTrue(AppHost.server().store().events("phoneView").stream().noneMatch(e -> e.get("realty_id").getAsLong() == 1316));
    }

    @Test
    public void duplicatesLinkOpensTheOriginalListingWithItsSeller() throws Exception {
        Activity main = mainPageWith(1317, "64100", "64 100 $", true);
        // A deep copy, so renumbering it leaves 1317 unchanged. It becomes listing 1318 with the
        // same seller and an earlier created_at.
        com.google.gson.JsonObject original = AppHost.server().store().find("listings", 1317).deepCopy();
        original.addProperty("realty_id", 1318);
        original.addProperty("created_at", "2026-11-20 10:00:00");
        AppHost.server().store().add("listings", original);
        // The seller's avatar name has no extension.
        AppHost.server().store().find("users", 1417).addProperty("avatar", "avatars/1417");
        Activity page = open(main, "64 100 $");
        // The page's own link, not the ones of the recommended listings' rows below it.
        ViewGroup root = page.findViewById(R.id.advert_layout);
        // Taps every direct child of the page's layout that has that id, skipping matches nested
        // deeper down.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == R.id.another_duplicate) AppHost.tap(root.getChildAt(i));
        Activity duplicates = start(page);
        String texts = String.join("|", AppHost.texts(duplicates.getWindow().getDecorView()));
        // The opened screen must show the seller and a count of one listing.
        assertTrue(texts, texts.contains("Олег Бондар") && texts.contains("1 listing"));
    }

    @Test
    public void tappedPhotoOpensTheListOfTheListingsPhotosAndThenTheGallery() throws Exception {
        Activity mega = openPhotoList(1320, "57600", "57 600 $");
        // The first RecyclerView found under the decor view is taken to be the photo list.
        RecyclerView list = AppHost.first(mega.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, list.getAdapter().getItemCount());
        // Adapter position 1 is the second photo, so the gallery must read "2 of 3".
        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_mega_photo));
        // peek leaves the intent queued so that follow can still open it.
        Intent shown = Shadows.shadowOf(mega).peekNextStartedActivity();
        Activity gallery = AppHost.follow(mega).get();
        AppHost.settle(2000);
        assertEquals("2 of 3", ((TextView) gallery.findViewById(R.id.photo_counter)).getText().toString());
        assertTrue(String.join(",", shown.getStringArrayExtra("photos")), shown.getStringArrayExtra("photos")[2].endsWith("dom/photo/1320/13203f.jpg"));
    }

    @Test
    public void photoListScrolledDownKeepsItsBarsHiddenWhileItsFirstPhotoIsInSight() throws Exception {
        Activity mega = openPhotoList(1321, "57700", "57 700 $");
        RecyclerView list = AppHost.first(mega.getWindow().getDecorView(), RecyclerView.class);
        // Four scrolls of 30 px, with 100 ms idle after each, 120 px in all.
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, 30);
            AppHost.idleFor(100);
        }
        AppHost.settle(1000);
        View toolbar = ((com.renvotix.dom.presentationlayer.activity.MegaPhotoActivity) mega).getToolBar();
        int first = ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The first photo is still at least partly visible while the toolbar has moved up
        // (negative translation).
        assertTrue(first + " " + toolbar.getTranslationY(), first == 0 && toolbar.getTranslationY() < 0);
    }

    @Test
    public void inspectedListingOpenedFromTheResultsOpensItsPanoramasAndSwipesToTheNextResult() throws Exception {
        // The listing is reached through the search results helpers of the other test classes.
        Activity results = SearchResultsTest.openResults();
        // Taps the second row (child 1) of the results list.
        AppHost.tap(((RecyclerView) results.findViewById(R.id.recycler_view)).getChildAt(1));
        Activity page = SearchFormTest.open(results);
        AppHost.settle(3000);
        assertTrue(page.findViewById(R.id.media_buttons_group).isShown());
        AppHost.tap(page.findViewById(R.id.panorama_button));
        AppHost.settle(1000);
        AppHost.tap(page.findViewById(R.id.image_panorama));
        Activity panoramas = SearchFormTest.open(page);
        AppHost.settle(2000);
        String types = String.join("|", AppHost.texts(panoramas.getWindow().getDecorView()));
        assertTrue(types, panoramas instanceof com.renvotix.dom.panorama.PanoramaGalleryActivity && types.contains("Вітальня") && types.contains("Кухня"));
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.view_pager);
        // The page's pager holds two results, so it can swipe to the next one.
        assertEquals(2, pager.getAdapter().getCount());
        // The seller of 1201 is an agency with a rating: tapping it opens the rating's screen with that rating.
        View first = null;
        // Picks the pager child that shows "ID 1201"; the later taps need it to be found.
        for (int i = 0; i < pager.getChildCount(); i++) if (AppHost.find(pager.getChildAt(i), "ID 1201") != null) first = pager.getChildAt(i);
        AppHost.tap(first.findViewById(R.id.ratingSellerBinding));
        Activity rating = AppHost.follow(page).get();
        AppHost.settle(1000);
        String rated = String.join("|", AppHost.texts(rating.getWindow().getDecorView()));
        assertTrue(rated, rated.contains("Агентство|4.6") && rated.contains("96%|communication"));
        assertEquals(2, ((RecyclerView) rating.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Its agency's block opens the agency's page in the app's web page.
        AppHost.tap(first.findViewById(R.id.agency_block));
        Intent agency = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("com.renvotix.dom.WebActivity", page.getPackageManager().resolveActivity(agency, 0).activityInfo.name);
        assertEquals("https://listings.example/uk/agency-1.html|Агенція «Ключ»", agency.getStringExtra("request_url") + "|" + agency.getStringExtra("window_title"));
        // Jumps straight to the second result without animation, then waits for it to load.
        pager.setCurrentItem(1, false);
        AppHost.settle(3000);
        String shown = String.join("|", AppHost.texts(pager));
        assertTrue(shown, shown.contains("ID 1201") && shown.contains("ID 1202") && shown.contains("Оболонський просп., 22"));
    }
}
