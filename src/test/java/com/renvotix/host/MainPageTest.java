package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertTrue;

/** The main page shows recommended listings that come from the server's store, hides one from its card, and the popular or last searches. */
@RunWith(HostRunner.class)
public class MainPageTest {

    /** The texts of a list's rows (SearchResultsTest.rows), walked again until they hold what is looked for. */
    private static java.util.Set<String> rows(RecyclerView list, java.util.function.Predicate<java.util.Set<String>> enough) {
        java.util.Set<String> shown = new java.util.HashSet<>();
        AppHost.until(() -> {
            shown.addAll(java.util.Arrays.asList(SearchResultsTest.rows(list).split("\\|")));
            return enough.test(shown);
        }, 15000);
        return shown;
    }

    /** The feed's card that shows the given text, scrolled into view. */
    private static View card(RecyclerView list, String text) {
        View item = null;
        for (int p = 0; item == null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.idleFor(50);
            item = AppHost.find(list, text);
        }
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        return item;
    }

    @Test
    public void addedListingIsRecommendedOnTheMainPage() throws Exception {
        // Five listings of one's own: the feed names them first, and the informer comes before the fourth.
        for (int i = 0; i < 5; i++) {
            AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": " + (1295 + i) + ", \"user_id\": 1,"
                    + " \"realty_type_id\": 2, \"advert_type_id\": 1, \"state_id\": 10, \"city_id\": 10,"
                    + " \"district_id\": 15187, \"street_id\": 1001, \"building\": \"7\", \"rooms\": 3, \"floor\": 2,"
                    + " \"floors\": 9, \"total\": 81, \"price\": " + (773000 + i * 1000) + ", \"currency\": \"1\","
                    + " \"created_at\": \"2026-12-01 09:00:00\", \"publishing_date\": \"2026-12-01 09:00:00\","
                    + " \"photos\": [], \"is_delete\": \"0\"}").getAsJsonObject());
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        java.util.List<String> own = java.util.List.of("773 000 $", "774 000 $", "775 000 $", "776 000 $", "777 000 $");
        java.util.Set<String> shown = rows(list, t -> t.containsAll(own));
        assertTrue(shown.toString(), shown.containsAll(own));

        // Hidden with its card's hide icon, a listing leaves the feed; the next start does not recommend it either.
        AppHost.tap(card(list, "776 000 $").findViewById(R.id.hide_advert));
        AppHost.idleFor(500);
        assertTrue(!SearchResultsTest.rows(list).contains("776 000 $"));

        // Opened from the feed, the listing is in the viewing history: the next start recommends others, not it.
        AppHost.tap(card(list, "777 000 $"));
        Intent view = Shadows.shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(main.getPackageManager().resolveActivity(view, 0).activityInfo.name).asSubclass(Activity.class), view).setup();
        AppHost.settle(3000);
        Activity relaunched = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.idleFor(2500);
        Activity again = AppHost.follow(relaunched).get();
        RecyclerView feed = again.findViewById(R.id.recyclerView);
        java.util.Set<String> shownAgain = rows(feed, t -> t.contains("118 000 $"));
        assertTrue(shownAgain.toString(), shownAgain.contains("118 000 $") && !shownAgain.contains("777 000 $") && !shownAgain.contains("776 000 $"));

        // With no search made yet the header lists the popular searches; after a search, that search.
        android.view.View searches = again.findViewById(R.id.lastSearchesRV);
        assertTrue(String.join("|", AppHost.texts(searches)), AppHost.texts(searches).contains("Kyiv, 1 room"));
        AppHost.tap(again.findViewById(R.id.filterBtn));
        Activity form = SearchFormTest.open(again);
        AppHost.settle(2500);
        AppHost.tap(form.findViewById(R.id.search_form_button_search));
        SearchFormTest.pause();
        AppHost.settle(1000);
        String last = String.join("|", AppHost.texts(searches));
        assertTrue(last, last.contains("Kyiv") && !last.contains("Kyiv, 1 room") && searches.getHeight() > 0);
    }
}
