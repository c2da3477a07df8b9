package com.renvotix.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.OnbordingActivity;
import com.renvotix.dom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: the launcher leads to onboarding on a first launch and to the main page once it was seen. */
@RunWith(HostRunner.class)
public class StartTest {

    private Activity launch() {
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void firstLaunchOpensOnboarding() {
        Intent next = Shadows.shadowOf(launch()).getNextStartedActivity();
        assertEquals(OnbordingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchAfterOnboardingOpensMainPageWithBottomBarAndASecondLaunchIsNoNewInstallation() {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0);
        prefs.edit().putInt("onbording_screen", 1).commit();
        Activity main = AppHost.follow(launch()).get();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_menu).getVisibility());
        AppHost.settle(1500);
        String webId = prefs.getString("webClientID", "");
        assertEquals(1, AppHost.server().store().list("webClients").size());
        // A new installation asks for a web id; the second launch keeps the one it has.
        AppHost.follow(launch()).get();
        AppHost.settle(1500);
        assertEquals(webId, prefs.getString("webClientID", ""));
        assertEquals(1, AppHost.server().store().list("webClients").size());
    }
}
