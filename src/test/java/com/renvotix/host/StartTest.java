/*
 * Checks where the launcher activity leads. Each test goes through launch(), which builds the
 * launcher, brings the network up, idles 2.5 seconds and requires the launcher to be finishing,
 * then either reads the next started intent or follows it with AppHost. Onboarding counts as seen
 * once onbording_screen is 1 in the default preferences file, which the tests write before
 * launching. The server store behind AppHost is seeded or read to check the blocked address and
 * the web client registrations.
 */
package com.renvotix.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.renvotix.dom.AppLauncherActivity;
import com.renvotix.dom.BlockedIpActivity;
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

/** The launcher leads to onboarding on a first launch and to the main page once it was seen. */
@RunWith(HostRunner.class)
public class StartTest {

    private Activity launch() {
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        // A launcher still open after the wait has not handed off to a next screen, so every test
        // stops here first.
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void firstLaunchOpensOnboarding() {
        Intent next = Shadows.shadowOf(launch()).getNextStartedActivity();
        assertEquals(OnbordingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void blockedAddressOpensTheBlockedScreenWhoseMailNamesTheAddress() {
        AppHost.server().store().list("blockedIps").add("127.0.0.1");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renvotix.dom_preferences", 0)
                .edit().putInt("onbording_screen", 1).commit();
        Activity main = AppHost.follow(launch()).get();
        AppHost.settle(2000);
        Activity blocked = AppHost.follow(main).get();
        assertTrue(blocked instanceof BlockedIpActivity);
        AppHost.settle(2000);
        // A mail app, as on a phone.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity for mailto SENDTO on the shadow package manager, so the write
        // button's intent has an app that resolves it.
        ComponentName app = new ComponentName("mail", "mail.Compose");
        Shadows.shadowOf(blocked.getPackageManager()).addActivityIfNotPresent(app);
        Shadows.shadowOf(blocked.getPackageManager()).addIntentFilterForActivity(app, mail);
        AppHost.tap(blocked.findViewById(R.id.write_button));
        // The mailto data is percent-encoded, so it is decoded before the sentence is matched.
        String sent = Uri.decode(Shadows.shadowOf(blocked).getNextStartedActivity().getDataString());
        assertTrue(sent, sent.contains("my IP address 127.0.0.1 is blocked"));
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
        // The web id from the first launch; the store then holds exactly one registered web
        // client, and the second launch must leave both as they are.
        String webId = prefs.getString("webClientID", "");
        assertEquals(1, AppHost.server().store().list("webClients").size());
        // A new installation asks for a web id; the second launch keeps the one it has.
        AppHost.follow(launch()).get();
        AppHost.settle(1500);
        assertEquals(webId, prefs.getString("webClientID", ""));
        assertEquals(1, AppHost.server().store().list("webClients").size());
    }
}
