/*
 * End-to-end Robolectric tests of the app's new-build screens: search results, a complex's page,
 * its general plan, a plan, and the request, chat, subscription, rating and reservation flows.
 * Each test first seeds or edits records in the store behind AppHost.server(), then walks the
 * screens in order: form, results, page and then generalPlan. Each step builds the next activity
 * with open() from the intent the previous one started, then waits through AppHost.settle and
 * idleFor. View screens are read through findViewById and texts(). Compose screens are read and
 * driven through their unmerged semantics nodes (nodes, type, click, clickIcon, composeTexts).
 * Assertions check the shown text and the records the app wrote back into the store.
 */
package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotix.common.socket.SocketClient;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.ApplicationObserver;
import com.renvotix.dom.R;
import com.renvotix.dom.newbuild_realty_v2.presentation.LeaveRequestNewBuildFragment;
import com.renvotix.dom.newbuild_realty_v2.presentation.OpenPrivacyPolicy;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.ApplyPlanFiltersAction;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.ChangeRoomAction;
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Newbuild results from the search form, a complex's page, a visit request from it, a plan from its general plan. */
@RunWith(HostRunner.class)
public class NewbuildTest {

    /**
     * City id used for both region and city of the saved search; it matches the state_id and
     * city_id 5 of the complex that addLvivComplex adds, so a search for it finds that complex.
     */
    private static final long LVIV = 5;

    /** A complex in Lviv, where the shared data has none. */
    private static void addLvivComplex() {
        // Returns early when record 3901 is already stored, so calling this from several tests
        // never adds the complex twice.
        if (AppHost.server().store().find("newbuilds", 3901) != null) return;
        // One section holding one 2-room plan of 60 m² at 41 500 per m² with one flat; 60 × 41 500
        // = 2 490 000, the total that the page and general-plan tests look for.
        AppHost.server().store().add("newbuilds", JsonParser.parseString("{\"newbuild_id\": 3901,"
                + " \"name\": {\"ru\": \"ЖК Львовские Врата\", \"uk\": \"ЖК Левова Брама\"}, \"state_id\": 5, \"city_id\": 5,"
                + " \"district_id\": 17001, \"street_id\": 1005,"
                + " \"developer_id\": 802, \"construction_end\": \"2027-03\", \"estate_type\": 1, \"commercial\": 0, \"photos\": [],"
                + " \"sections\": [{\"section_id\": 1, \"name\": {\"ru\": \"Секция 1\", \"uk\": \"Секція 1\"}, \"floors\": 9,"
                + " \"construction_end\": \"2027-03\", \"plans\": [{\"plan_id\": 93901, \"rooms\": 2, \"area\": 60,"
                + " \"price_m2\": 41500, \"sold\": 0, \"photos\": [], \"flats\": [{\"flat_id\": 9390101, \"floor\": 4}]}]}]}")
                .getAsJsonObject());
    }

    /** Launcher -> main page -> search form (a city saved as the last search), newbuilds picked as its type -> results. */
    private static Activity results(long city) {
        // The returned form already has the city saved and newbuilds chosen. Its search button
        // starts the results activity, which open() then builds.
        Activity form = form(city);
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        Activity results = open(form);
        // Both waits come before the caller reads the results list, giving the screen time to load
        // and lay out its rows.
        AppHost.settle(2500);
        AppHost.idleFor(1500);
        return results;
    }

    private static Activity form(long city) {
        // Both preference writes happen before the launcher is built, so they are in place when
        // the app starts in this test; commit() writes them synchronously, unlike apply().
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).commit();
        // The long city id is cast to int and stored as both region_id and city_id.
        RuntimeEnvironment.getApplication().getSharedPreferences("dom_search", 0).edit()
                .putInt("region_id", (int) city).putInt("city_id", (int) city).commit();
        // setup() takes the launcher through create, start and resume; AppHost.follow then yields
        // the controller of the activity the launcher started.
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        AppHost.settle(2000);
        // The filter button on the main page starts the search form, which is opened the same way
        // as every other step.
        AppHost.tap(main.findViewById(R.id.filterBtn));
        Activity form = open(main);
        AppHost.settle(2500);
        // The two SearchFormTest helpers pick the deal type and, in selector 0, the newbuild type,
        // by their shown Ukrainian labels.
        SearchFormTest.click(form, "Продаж квартири");
        SearchFormTest.choose(form, 0, "Новобудови");
        return form;
    }

    /** Results -> the first complex's page. */
    private static Activity page(Activity results) {
        // Taps only the first laid-out row that has a newbuildName view; other rows are skipped.
        // If no row matches, nothing is tapped and open() then fails with "started no activity".
        RecyclerView list = results.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item.findViewById(R.id.newbuildName) != null) {
                AppHost.tap(item);
                break;
            }
        }
        Activity page = open(results);
        AppHost.settle(3000);
        AppHost.idleFor(1500);
        return page;
    }

    /** The city's complex's page, then its general plan (the filter's tooltip already seen). */
    private static Activity generalPlan(long city) {
        return generalPlan(page(results(city)));
    }

    private static Activity generalPlan(Activity page) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putBoolean("general_planning_filter_tooltip_shown", true).commit();
        AppHost.tap(page.findViewById(R.id.watch_all_plans));
        Activity plans = open(page);
        AppHost.settle(2500);
        AppHost.idleFor(1000);
        return plans;
    }

    /** Opens the activity the given one started, resolving an implicit action through the manifest. */
    private static Activity open(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // activity is opened once. A later call returns the next one started, which is why each
        // repeated click on the plans screen needs its own open().
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        // An implicit intent has no component. The package manager resolves it against the
        // manifest, and the found class name is written into the intent so the code below can read
        // getComponent().
        if (next.getComponent() == null) {
            ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
            if (info == null) throw new AssertionError("nothing handles " + next);
            next.setClassName(from, info.activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String texts(Activity a) {
        // Joining with "|" lets assertions pin a value between separators, as in "|1 flat on
        // sale|".
        return String.join("|", AppHost.texts(a.getWindow().getDecorView()));
    }

    // ---- Compose screens: their semantics nodes, as a user reaches them ------------------------------

    private static List<SemanticsNode> nodes(Activity a) {
        // Collects every semantics node of every composed root in the window, parents before
        // children.
        List<SemanticsNode> out = new ArrayList<>();
        roots(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void roots(View v, List<SemanticsNode> out) {
        // A View that implements ViewRootForTest hosts a composition. Its unmerged tree keeps each
        // node separate, so text and actions are found on the node that holds them. The search
        // still descends into ViewGroup children afterwards, so nested compositions are reached
        // too.
        if (v instanceof ViewRootForTest) walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // Pre-order walk: a node is added before its children, and type and click rely on that
        // order.
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    /** Types into the screen's text fields, in their order. */
    @SuppressWarnings("unchecked")
    private static void type(Activity a, String... values) {
        // Each node with a SetText action takes the next value in tree order. When the values run
        // out the remaining fields are left alone, and surplus values are ignored; type(visit,
        // "Ірина") fills only the first field.
        int i = 0;
        for (SemanticsNode n : nodes(a)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set =
                    SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
            // The span and paragraph style lists are passed empty, so the text goes in unstyled; i
            // advances only when a value is used.
            if (set != null && i < values.length) set.getAction().invoke(new AnnotatedString(values[i++], new ArrayList<>(), new ArrayList<>()));
        }
        AppHost.idleFor(500);
    }

    /** Clicks the clickable element that shows the given text. */
    private static void click(Activity a, String text) {
        click(a, text, true);
    }

    /**
     * Clicks the first clickable node, in pre-order, whose own text or any descendant's text
     * contains the string. Because a parent precedes its children, an enclosing clickable
     * container wins over a clickable child. With settle false it returns right after the click,
     * as the reservation screens need while their button spins. When nothing matches, the error
     * lists all composed texts.
     */
    private static void click(Activity a, String text, boolean settle) {
        for (SemanticsNode n : nodes(a)) {
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && shows(n, text)) {
                click.getAction().invoke();
                if (!settle) return;
                AppHost.settle(2500);
                AppHost.idleFor(500);
                return;
            }
        }
        throw new AssertionError("nothing clickable shows " + text + " in " + composeTexts(a));
    }

    /**
     * Matching is by containment, so "Секція 1" also matches "Секція 10". Children are searched
     * recursively through the unmerged tree.
     */
    private static boolean shows(SemanticsNode n, String text) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) for (AnnotatedString s : t) if (s.getText().contains(text)) return true;
        for (SemanticsNode c : n.getChildren()) if (shows(c, text)) return true;
        return false;
    }

    /**
     * Keeps only requests of type CreateVisitRequest among those stored for the complex, so
     * callback or reservation requests for the same complex are not counted.
     */
    private static List<JsonObject> visitRequests(long newbuildId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : AppHost.server().store().where("requests", "newbuildId", newbuildId)) {
            if ("CreateVisitRequest".equals(r.get("type").getAsString())) out.add(r);
        }
        return out;
    }

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    public void newbuildSearchListsTheStoredComplexesOfTheCity() {
        addLvivComplex();
        // A section whose name holds no number (one word) still lists its complex.
        AppHost.server().store().find("newbuilds", 3901).getAsJsonArray("sections").get(0).getAsJsonObject()
                .add("name", JsonParser.parseString("{\"ru\": \"Таунхаусы\", \"uk\": \"Таунхауси\"}"));
        String shown = texts(results(LVIV));
        assertTrue(shown, shown.contains("ЖК Левова Брама"));
        assertTrue(shown, shown.contains("1 listing"));
        // A complex name that a Lviv search must not show.
        assertFalse(shown, shown.contains("ЖК Зелений Квартал"));
    }

    @Test
    public void newbuildsOfACitySortedFromTheDearestComeDearestFirst() {
        // The sort the user chose last time, kept with the search.
        RuntimeEnvironment.getApplication().getSharedPreferences("dom_search", 0).edit().putString("sort_type", "p_d").commit();
        addLvivComplex();
        // deepCopy keeps record 3901 unchanged. The copy differs only in id, name and price per
        // m²: 52 000 against 41 500.
        JsonObject dearer = AppHost.server().store().find("newbuilds", 3901).deepCopy();
        dearer.addProperty("newbuild_id", 3902);
        dearer.add("name", JsonParser.parseString("{\"ru\": \"ЖК Высокий Замок\", \"uk\": \"ЖК Високий Замок\"}"));
        dearer.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("price_m2", 52000);
        AppHost.server().store().add("newbuilds", dearer);
        String shown = texts(results(LVIV));
        // indexOf gives -1 for a missing name, so cheap > dear fails both when the cheaper complex
        // is absent and when it comes first.
        int dear = shown.indexOf("ЖК Високий Замок"), cheap = shown.indexOf("ЖК Левова Брама");
        assertTrue(shown, dear >= 0 && cheap > dear);
    }

    @Test
    public void complexPageShowsStoreDataAndTakesAVisitRequest() {
        addLvivComplex();
        // The description is set in the uk field only; sixty repeated sentences with line breaks
        // make it long.
        AppHost.server().store().find("newbuilds", 3901).add("description", JsonParser.parseString("{\"uk\": \"" + "Житловий комплекс біля парку.<br>".repeat(60) + "\"}"));
        Activity page = page(results(LVIV));
        // The long about text starts collapsed; the first Read more shows it whole.
        View about = page.findViewById(R.id.about_block).findViewById(R.id.message);
        // The height is read before the tap. collapsed > 0 checks that the text was laid out at
        // all, and the later reading must be larger.
        int collapsed = about.getHeight();
        AppHost.tap(page.findViewById(R.id.buttonOpenMore));
        AppHost.idleFor(500);
        assertTrue(collapsed + " -> " + about.getHeight(), collapsed > 0 && about.getHeight() > collapsed);
        String shown = texts(page);
        assertTrue(shown, shown.contains("ЖК Левова Брама"));
        assertTrue(shown, shown.contains("Девелопер «Берег»"));
        // 60 m² × 41 500 = 2 490 000, the plan's total; the per-m² line below shows price_m2 as
        // stored.
        assertTrue(shown, shown.contains("2 490 000 грн"));
        assertTrue(shown, shown.contains("41 500 грн за м²"));

        AppHost.tap(page.findViewById(R.id.visit_button));
        Activity visit = open(page);
        AppHost.idleFor(1000);
        // By type()'s order, the visit screen's first field takes the name and the second the
        // phone.
        type(visit, "Ірина", "0671112233");
        click(visit, visit.getString(R.string.make_an_appointment));
        // Exactly one visit request for 3901 must be stored, carrying the typed phone and name.
        List<JsonObject> sent = visitRequests(3901);
        assertEquals(1, sent.size());
        assertEquals("0671112233", sent.get(0).get("userPhone").getAsString());
        assertEquals("Ірина", sent.get(0).get("userName").getAsString());
    }

    @Test
    public void pageOfASoldComplexLeavesItsLoadingShimmer() {
        addLvivComplex();
        // Marks the complex's only plan as sold.
        AppHost.server().store().find("newbuilds", 3901).getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("plans")
                .get(0).getAsJsonObject().addProperty("sold", 1);
        // Another seller's flat for sale in the complex, and a rental there.
        JsonObject flat = AppHost.server().store().find("listings", 1209);
        // Shared listing 1209 is tied to complex 3901, and a copy with its own realty_id,
        // advert_type_id 3 and price 450 is added. The assertions below expect only the original
        // among the complex's other listings.
        flat.addProperty("newbuild_id", 3901);
        JsonObject rental = flat.deepCopy();
        rental.addProperty("realty_id", 1290);
        rental.addProperty("advert_type_id", 3);
        rental.addProperty("price", 450);
        AppHost.server().store().add("listings", rental);
        Activity page = page(results(LVIV));
        // A hidden shimmer and a visible advert layout show the page finished loading even with no
        // plan on sale.
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.advert_layout).getVisibility());
        // The sold title is composed text while the developer name is View text, so each is read
        // with its own helper.
        assertTrue(composeTexts(page), composeTexts(page).contains(page.getString(R.string.sold_title_newbuild)));
        assertTrue(texts(page), texts(page).contains("Девелопер «Берег»"));
        View others = page.findViewById(R.id.secondary_newbuild_container);
        assertEquals(View.VISIBLE, others.getVisibility());
        // One item: the 450 copy must not be listed next to the 78 000 one.
        assertEquals(1, ((RecyclerView) others.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        String shown = String.join("|", AppHost.texts(others));
        assertTrue(shown, shown.contains("78 000 $") && !shown.contains("450 $"));
    }

    @Test
    public void chatButtonOfAComplexTakingNoRequestsOpensItsChat() {
        // Logs in as user 2, then city 12 of the shared data leads to complex 3003, as the
        // advert_id assertion shows.
        ChatTest.logIn(2);
        Activity page = page(results(12));
        // The app comes to the foreground (as in ChatTest): the chat socket comes up.
        new ApplicationObserver().onStateChanged((LifecycleOwner) page, Lifecycle.Event.ON_RESUME);
        AppHost.tap(page.findViewById(R.id.chat_button));
        AppHost.settle(1000);
        Activity chat = open(page);
        assertTrue(chat instanceof com.renvotix.dom.presentationlayer.activity.chat.ChatActivity);
        // A missing extra defaults to 0, so it fails this equality.
        assertEquals(3003, chat.getIntent().getIntExtra("advert_id", 0));
        // A message sent there is kept in the chat about the complex, whose seller is the user the complex names.
        AppHost.settle(3000);
        ((EditText) chat.findViewById(com.renvotix.riachat.R.id.chat_message_input)).setText("Чи є паркінг?");
        AppHost.tap(chat.findViewById(com.renvotix.riachat.R.id.btn_send_chat_message));
        AppHost.settle(2000);
        // The singleton socket is disconnected once the send has had time to go out, before the
        // store is read.
        SocketClient.INSTANCE.disconnectSocket();
        List<JsonObject> chats = AppHost.server().store().where("chats", "realty_id", 3003);
        assertEquals(1, chats.size());
        // Both sides are read with Store.num: the chat's seller_id must equal the complex's
        // user_id.
        assertEquals(Store.num(AppHost.server().store().find("newbuilds", 3003), "user_id"), Store.num(chats.get(0), "seller_id"));
        assertEquals("Чи є паркінг?", Store.str(chats.get(0).getAsJsonArray("messages").get(0).getAsJsonObject(), "text"));
        // The chat screen must not show its technical-problems text.
        assertFalse(texts(chat), texts(chat).contains(chat.getString(com.renvotix.riachat.R.string.chat_tech_problems)));
    }

    @Test
    public void planOfTheCommercialComplexOpensFromItsGeneralPlanAndReservesAFlat() throws Exception {
        // On the complex's page the 1-room group counts its plan's one flat on sale.
        Activity results = results(12), page = page(results);
        // The separators fix the exact sequence: rooms label, flat count, plan count. The last
        // assertion expects the flat count to drop out.
        assertTrue(texts(page), texts(page).contains("|1-кімнатні|1 flat|1 plan|"));
        Activity plans = generalPlan(page);
        // Each price reads with its unit once (the app adds the unit to the formatted number).
        assertTrue(composeTexts(plans), composeTexts(plans).contains("1 980 000 UAH"));
        click(plans, "1 980 000 UAH");
        Activity plan = open(plans);
        AppHost.settle(2500);
        AppHost.idleFor(1500);
        // The plan screen mixes Views and Compose, so both text sets are joined.
        String shown = texts(plan) + "|" + composeTexts(plan);
        assertTrue(shown, shown.contains("|45 000 грн за м² · 1 084 $ за м²|"));
        assertTrue(shown, shown.contains("1-кімнатна, 44.0 м²"));
        assertTrue(shown, shown.contains("ЖК Морський Бриз"));
        assertTrue(shown, shown.contains("|1 flat on sale|"));
        // A second buyer has the same plan open before the flat is reserved.
        click(plans, "1 980 000 UAH");
        Activity other = open(plans);
        AppHost.settle(2500);
        // The complex is commercial: its flat's row offers Reserve; a short phone is refused, a full one stored.
        RecyclerView flats = plan.findViewById(R.id.flats_this_plan_binding).findViewById(R.id.recycler_view);
        // The Reserve button of the plan's first flat row; AppHost.follow returns the controller
        // of the screen it started.
        AppHost.tap(flats.getChildAt(0).findViewById(R.id.reservation));
        ActivityController<Activity> reserve = AppHost.follow(plan);
        AppHost.idleFor(1000);
        // "067111223" has nine digits, one short of "0671112233"; no request may reach the store.
        type(reserve.get(), "Ірина", "067111223");
        click(reserve.get(), reserve.get().getString(R.string.reserve));
        assertEquals(0, AppHost.server().store().where("requests", "newbuildId", 3003).size());
        type(reserve.get(), "Ірина", "0671112233");
        // Its button spins until the screen closes, and Robolectric keeps a finished screen's window: the test closes it as Android does.
        click(reserve.get(), reserve.get().getString(R.string.reserve), false);
        // Polls at most 100 times at 50 ms, about five seconds, until the reservation appears in
        // the store.
        for (int i = 0; i < 100 && AppHost.server().store().where("requests", "newbuildId", 3003).isEmpty(); i++) Thread.sleep(50);
        reserve.pause().stop().destroy();
        AppHost.settle(1000);
        // The toast is read after the screen is destroyed, once AppHost.settle has run.
        assertEquals(reserve.get().getString(R.string.reserve_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = AppHost.server().store().where("requests", "newbuildId", 3003);
        assertEquals(1, sent.size());
        // Type, phone and flat id are joined into one string, so a single assertion checks all
        // three.
        assertEquals("ReservedRequest 0671112233 9004101", sent.get(0).get("type").getAsString() + " "
                + sent.get(0).get("userPhone").getAsString() + " " + sent.get(0).get("flatId").getAsString());
        // The plan gets the screen's result and asks for its flats again: the row reads Reserved.
        Shadows.shadowOf(plan).receiveResult(reserve.get().getIntent(), Shadows.shadowOf(reserve.get()).getResultCode(), Shadows.shadowOf(reserve.get()).getResultIntent());
        AppHost.settle(2500);
        // The same row view is read again after the plan reloads its flats.
        assertEquals("Reserved", ((TextView) flats.getChildAt(0).findViewById(R.id.reservation_text)).getText().toString());
        // Its only flat reserved, the plan opened again no longer reads as on sale.
        click(plans, "1 980 000 UAH");
        Activity reopened = open(plans);
        AppHost.settle(2500);
        assertFalse(texts(reopened), texts(reopened).contains("on sale"));
        // The second buyer's reservation of that flat is refused.
        AppHost.tap(((RecyclerView) other.findViewById(R.id.flats_this_plan_binding).findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.reservation));
        ActivityController<Activity> again = AppHost.follow(other);
        AppHost.idleFor(1000);
        type(again.get(), "Олег", "0501234567");
        click(again.get(), again.get().getString(R.string.reserve), false);
        for (int i = 0; i < 100 && Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
        again.pause().stop().destroy();
        AppHost.settle(1000);
        // Refused with the already-reserved toast, and the store still holds only the first
        // request.
        assertEquals(again.get().getString(R.string.already_reserved), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppHost.server().store().where("requests", "newbuildId", 3003).size());
        // With that flat reserved, the group has no flat on sale left.
        page = page(results);
        assertTrue(texts(page), texts(page).contains("|1-кімнатні|1 plan|"));
    }

    @Test
    public void roomsFilterOfTheGeneralPlanNarrowsItsPlans() {
        addLvivComplex();
        // Adds a 1-room plan of 38 m² at 43 000: 38 × 43 000 = 1 634 000, shown before filtering;
        // the 2-room plan is 2 490 000.
        AppHost.server().store().find("newbuilds", 3901).getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("plans")
                .add(JsonParser.parseString("{\"plan_id\": 93902, \"rooms\": 1, \"area\": 38, \"price_m2\": 43000, \"sold\": 0, \"photos\": [], \"flats\": [{\"flat_id\": 9390201, \"floor\": 2}]}"));
        Activity plans = generalPlan(LVIV);
        assertTrue(composeTexts(plans), composeTexts(plans).contains("1 634 000 UAH"));
        clickIcon(plans, R.drawable.ic_24_filter);
        // The filter screen's rooms are the store's (1 and 2 rooms). Under Robolectric its composed
        // chips are laid out at zero size, so the test runs the chip's and the button's own actions.
        PlanningFilterFragment filter = (PlanningFilterFragment) ((androidx.fragment.app.FragmentActivity) plans).getSupportFragmentManager().getFragments().get(1);
        // Two room items, one per room count among the complex's plans.
        assertEquals(2, filter.getViewModel$main().getPlanFilters().getValue().getRoomFilter().getRoomFilterItems().size());
        new ChangeRoomAction(filter).invoke("2-кімнатні", 1);
        new ApplyPlanFiltersAction(filter).invoke();
        AppHost.settle(2500);
        AppHost.idleFor(1000);
        String shown = composeTexts(plans);
        // After applying, only the 2-room plan's total may remain.
        assertTrue(shown, shown.contains("2 490 000 UAH") && !shown.contains("1 634 000 UAH"));
    }

    /** Clicks the clickable element that holds the icon of that drawable. */
    private static void clickIcon(Activity a, int drawable) {
        // Looks only at direct children of each clickable node. A child's content description list
        // must hold the drawable's resource id as an exact decimal string, so an icon nested
        // deeper is not found.
        for (SemanticsNode n : nodes(a)) {
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click == null) continue;
            for (SemanticsNode c : n.getChildren()) {
                List<String> d = SemanticsConfigurationKt.getOrNull(c.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                if (d != null && d.contains(String.valueOf(drawable))) {
                    click.getAction().invoke();
                    AppHost.settle(2500);
                    AppHost.idleFor(500);
                    return;
                }
            }
        }
        throw new AssertionError("no icon " + drawable);
    }

    @Test
    public void pageOfAComplexWhoseDeveloperOffersNoVisitTimesOpens() {
        addLvivComplex();
        // Open 10:00 to 10:30 on weekdays only: not one hourly visit time on any day.
        AppHost.server().store().find("developers", 802).addProperty("time_till", "10:30");
        Activity page = page(results(LVIV));
        assertTrue(texts(page), texts(page).contains("ЖК Левова Брама"));
        assertTrue(texts(page), texts(page).contains("Девелопер «Берег»"));
        // No field may show the word null.
        assertFalse(texts(page), texts(page).contains("null"));
    }

    @Test
    public void subscribingToTheComplexNewsByViberLandsInTheStore() {
        addLvivComplex();
        Activity page = page(results(LVIV));
        // Picks the subscription channel by its shown text; the only value typed goes into the
        // first text field.
        click(page, "Viber");
        type(page, "0671112233");
        click(page, page.getString(R.string.subscribe));
        List<JsonObject> subs = AppHost.server().store().where("newbuildSubscriptions", "newbuildId", 3901);
        assertEquals(1, subs.size());
        assertEquals("0671112233", subs.get(0).get("recipient").getAsString());
        assertEquals("3", subs.get(0).get("mode").getAsString());
        String shown = composeTexts(page);
        // The success message must appear in the composed texts of the page.
        assertTrue(shown, shown.contains(page.getString(R.string.subscribed_success_newbuildings)));
    }

    @Test
    public void savingTheComplexFromItsPageAddsItToTheNotepad() {
        addLvivComplex();
        // A user id is stored before the page opens, so the save has a user.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0).edit().putInt("user_id", 2).commit();
        Activity page = page(results(LVIV));
        // Runs the options-menu item as if the user had selected it.
        Shadows.shadowOf(page).clickMenuItem(R.id.action_to_notepad);
        AppHost.settle(2500);
        List<JsonObject> saved = AppHost.server().store().where("notepad", "item_id", 3901);
        assertEquals(1, saved.size());
        assertEquals("newbuild", saved.get(0).get("type").getAsString());
    }

    @Test
    public void ratingTheComplexPageEndsInTheThanksMessage() {
        addLvivComplex();
        Activity page = page(results(LVIV));
        // Child 3 is the fourth mark; its zero-based index 3 becomes the stored reviewOption "4".
        AppHost.tap(((ViewGroup) page.findViewById(R.id.container_marks)).getChildAt(3));
        Activity rate = open(page);
        ((TextView) rate.findViewById(R.id.rating_edit_text)).setText("Зручне планування");
        AppHost.tap(rate.findViewById(R.id.rating_send_comment));
        AppHost.settle(2000);
        assertEquals(rate.getString(R.string.msg_search_form_thanks_for_rate), ShadowToast.getTextOfLatestToast());
        // isFinishing shows the rating screen closed itself after sending.
        assertTrue(rate.isFinishing());
        assertEquals("4", AppHost.server().store().where("pageRatings", "reviewText", "Зручне планування").get(0).get("reviewOption").getAsString());
    }

    @Test
    public void sectionLinkOnTheComplexPageOpensItsBuildingProgress() {
        addLvivComplex();
        // One progress entry with date, step, one photo id and text in both languages; the page
        // should show the uk text.
        AppHost.server().store().find("newbuilds", 3901).add("progress", JsonParser.parseString("[{\"date\": \"2025-06\","
                + " \"step\": \"externalWallsConstruction\", \"photos\": [7901], \"text\": {\"ru\": \"Кладка стен\", \"uk\": \"Мурування стін, 9 поверх\"}}]"));
        Activity page = page(results(LVIV));
        // The leading "|" makes the check require "Секція 1" as a whole text entry, bounded by
        // separators on both sides.
        assertTrue(composeTexts(page), ("|" + composeTexts(page)).contains("|Секція 1|"));
        click(page, "Секція 1");
        Activity progress = open(page);
        AppHost.settle(2500);
        String shown = composeTexts(progress);
        assertTrue(shown, shown.contains("ЖК Левова Брама"));
        // Date, em space, bullet, em space, then the entry's uk text.
        assertTrue(shown, shown.contains("2025-06\u2003\u2022\u2003Мурування стін, 9 поверх"));
    }

    @Test
    public void callbackRequestWithoutAPhoneIsRefusedAndWithOneReachesTheStore() {
        addLvivComplex();
        Activity page = page(results(LVIV));
        View phone = page.findViewById(R.id.phone_container);
        // The phone container's first child is the button that starts the call flow.
        AppHost.tap(((ViewGroup) phone).getChildAt(0));
        AppHost.settle(2000);
        // In the developer's working hours the call sheet opens first, with its callback button.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // When the first sheet has no callback button, the latest dialog is already the callback
        // form and is used as it is.
        if (sheet.findViewById(R.id.order_callback_call) != null) {
            AppHost.tap(sheet.findViewById(R.id.order_callback_call));
            AppHost.settle(1000);
            sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        }
        ((TextView) sheet.findViewById(R.id.name)).setText("Ірина");
        ((TextView) sheet.findViewById(R.id.number)).setText("");
        AppHost.tap(sheet.findViewById(R.id.send_callback_call));
        AppHost.settle(1500);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.number_error).getVisibility());
        assertEquals(0, AppHost.server().store().where("requests", "newbuildId", 3901).size());

        ((TextView) sheet.findViewById(R.id.number)).setText("67 111 22 33");
        AppHost.tap(sheet.findViewById(R.id.send_callback_call));
        AppHost.settle(2000);
        List<JsonObject> sent = AppHost.server().store().where("requests", "newbuildId", 3901);
        assertEquals(1, sent.size());
        assertEquals("CreateCallbackCallRequest", sent.get(0).get("type").getAsString());
        assertEquals("0671112233", sent.get(0).get("userPhone").getAsString().replace(" ", ""));
        // The stored page address must carry the complex's id.
        assertEquals("https://portal.example/newbuilds/3901/", sent.get(0).get("pageUrl").getAsString());
    }

    @Test
    public void turningTheScreenWithTheDevelopersCallSheetOpenClosesTheSheet() {
        addLvivComplex();
        // The complex takes no requests, so its phone button opens the call sheet at any hour.
        AppHost.server().store().find("newbuilds", 3901).addProperty("show_request", false);
        Activity page = page(results(LVIV));
        AppHost.tap(((ViewGroup) page.findViewById(R.id.phone_container)).getChildAt(0));
        AppHost.settle(2000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Android re-creates the page and its sheet, whose callback is gone: the sheet closes.
        page.recreate();
        AppHost.settle(2000);
        // getLatestDialog still returns the sheet shown before the re-creation; it must no longer
        // be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void generalPlanShowsTheDevelopersSoldComplexesUnderTheirOwnLabel() {
        addLvivComplex();
        // Another complex of the same developer, in Kyiv, with every plan sold.
        JsonObject sold = AppHost.server().store().find("newbuilds", 3901).deepCopy();
        sold.addProperty("newbuild_id", 3902);
        sold.addProperty("state_id", 10);
        sold.addProperty("city_id", 10);
        sold.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("sold", 1);
        AppHost.server().store().add("newbuilds", sold);
        Activity plans = generalPlan(LVIV);
        String shown = composeTexts(plans);
        // The label is formatted with "1", for the one sold complex.
        assertTrue(shown, shown.contains(plans.getString(R.string.msg_newbuild_plans_developer_sold_buildings, "1")));
    }

    @Test
    public void privacyLinkOfTheRequestFormOpensThePolicyPage() {
        addLvivComplex();
        Activity page = page(results(LVIV));
        // The leave-request element opens the request screen.
        click(page, page.getString(R.string.leave_request));
        Activity request = open(page);
        AppHost.settle(1500);
        // The link is a span of a composed text, which the test's touch events do not reach under Robolectric: the test runs the link's own action.
        new OpenPrivacyPolicy((LeaveRequestNewBuildFragment) ((androidx.fragment.app.FragmentActivity) request).getSupportFragmentManager().getFragments().get(0)).invoke();
        Intent web = Shadows.shadowOf(request).getNextStartedActivity();
        // The started activity must carry the policy address from resources in its request_url
        // extra.
        assertEquals(request.getString(R.string.offert_gdpr_link), web.getStringExtra("request_url"));
    }

    private static String composeTexts(Activity a) {
        // Each text entry of each node is followed by "|", in pre-order, so callers can search the
        // whole screen at once.
        StringBuilder out = new StringBuilder();
        for (SemanticsNode n : nodes(a)) {
            List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (t != null) for (AnnotatedString s : t) out.append(s.getText()).append('|');
        }
        return out.toString();
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void searchInACityWithoutComplexesShowsTheEmptyAlertInsteadOfResults() {
        // City 11 has no complexes in the shared data.
        Activity form = form(11);
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        AppHost.idleFor(500);
        // No activity was started, so the results screen never opened.
        assertEquals(null, Shadows.shadowOf(form).getNextStartedActivity());
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
    }

    @Test
    public void visitRequestWithoutAPhoneIsNotSent() {
        // City 10 leads to complex 3001.
        Activity page = page(results(10));
        AppHost.tap(page.findViewById(R.id.visit_button));
        Activity visit = open(page);
        AppHost.idleFor(1000);
        // Counted before sending, since the store may already hold visit requests for 3001.
        int before = visitRequests(3001).size();
        // Only the name is typed, leaving the phone field empty.
        type(visit, "Ірина");
        click(visit, visit.getString(R.string.make_an_appointment));
        assertEquals(before, visitRequests(3001).size());
        // The visit screen stays open after the refused send.
        assertFalse(visit.isFinishing());
    }
}
