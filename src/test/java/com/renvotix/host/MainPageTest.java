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

/** J2: the main page shows recommended listings that come from the server's store. */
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
        AppHost.until(() -> AppHost.texts(main.getWindow().getDecorView()).contains("777 000 $"), 15000);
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
        AppHost.until(() -> AppHost.texts(again.getWindow().getDecorView()).contains("118 000 $"), 15000);
        String shown = String.join("|", AppHost.texts(again.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("118 000 $") && !shown.contains("777 000 $"));
    }
}
