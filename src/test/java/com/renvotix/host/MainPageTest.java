package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertTrue;

/** J2: the main page shows recommended listings that come from the server's store, and the popular or last searches. */
@RunWith(HostRunner.class)
public class MainPageTest {

    @Test
    public void addedListingIsRecommendedOnTheMainPage() throws Exception {
        AppHost.server().store().add("listings", JsonParser.parseString("{\"realty_id\": 1299, \"user_id\": 1,"
                + " \"realty_type_id\": 2, \"advert_type_id\": 1, \"state_id\": 10, \"city_id\": 10,"
                + " \"district_id\": 15187, \"street_id\": 1001, \"building\": \"7\", \"rooms\": 3, \"floor\": 2,"
                + " \"floors\": 9, \"total\": 81, \"price\": 777000, \"currency\": \"1\","
                + " \"created_at\": \"2026-12-01 09:00:00\", \"publishing_date\": \"2026-12-01 09:00:00\","
                + " \"photos\": [], \"is_delete\": \"0\"}").getAsJsonObject());
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).commit();
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity main = AppHost.follow(launcher).get();
        // A recommended card is about a screen high: the list is scrolled to the added one.
        androidx.recyclerview.widget.RecyclerView page = main.findViewById(com.renvotix.dom.R.id.recyclerView);
        AppHost.until(() -> {
            page.scrollBy(0, 300);
            return AppHost.texts(main.getWindow().getDecorView()).contains("777 000 $");
        }, 15000);
        assertTrue(String.join("|", AppHost.texts(main.getWindow().getDecorView())).contains("777 000 $"));

        // Opened from the feed, the listing is in the viewing history: the next start recommends others, not it.
        View item = AppHost.find(main.getWindow().getDecorView(), "777 000 $");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent view = Shadows.shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(main.getPackageManager().resolveActivity(view, 0).activityInfo.name).asSubclass(Activity.class), view).setup();
        AppHost.settle(3000);
        Activity relaunched = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.idleFor(2500);
        Activity again = AppHost.follow(relaunched).get();
        RecyclerView feed = again.findViewById(com.renvotix.dom.R.id.recyclerView);
        StringBuilder shown = new StringBuilder();
        AppHost.until(() -> {
            shown.append(String.join("|", AppHost.texts(feed))).append('|');
            feed.scrollBy(0, 300);
            return shown.indexOf("118 000 $") >= 0 && !feed.canScrollVertically(1);
        }, 15000);
        assertTrue(shown.toString(), shown.indexOf("118 000 $") >= 0 && shown.indexOf("777 000 $") < 0);
        feed.scrollToPosition(0);
        AppHost.idleFor(300);

        // With no search made yet the header lists the popular searches; after a search, that search.
        android.view.View searches = again.findViewById(com.renvotix.dom.R.id.lastSearchesRV);
        assertTrue(String.join("|", AppHost.texts(searches)), AppHost.texts(searches).contains("Kyiv, 1 rooms"));
        again.findViewById(com.renvotix.dom.R.id.filterBtn).performClick();
        Activity form = SearchFormTest.open(again);
        AppHost.settle(2500);
        form.findViewById(com.renvotix.dom.R.id.search_form_button_search).performClick();
        SearchFormTest.pause();
        AppHost.settle(1000);
        String last = String.join("|", AppHost.texts(searches));
        assertTrue(last, last.contains("Kyiv") && !last.contains("Kyiv, 1 rooms") && searches.getHeight() > 0);
    }
}
