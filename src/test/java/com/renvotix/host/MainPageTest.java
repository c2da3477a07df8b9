package com.renvotix.host;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** J2: the main page shows recommended listings that come from the server's store. */
@RunWith(HostRunner.class)
public class MainPageTest {

    @Test
    public void addedListingIsRecommendedOnTheMainPage() {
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
        java.util.Set<String> shown = new java.util.HashSet<>();
        AppHost.until(() -> {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                AppHost.idleFor(50);
                shown.addAll(AppHost.texts(list));
            }
            return shown.containsAll(own);
        }, 15000);
        assertTrue(shown.toString(), shown.containsAll(own));
    }
}
