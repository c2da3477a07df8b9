package com.renvotix.host;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.renvotix.dom.AppLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): Robolectric creates the Application from the manifest and opens the
 * launcher activity, as Android does, lets it go on to the screen it leads to, and shows that screen:
 * a screenshot in target/screens and the texts on it. -Dstart.onboarded=true starts as a user who has
 * seen the onboarding. The screen is a phone's, 360 by 800 dp. Not part of the test run (the pom leaves it out unless named with -Dtest).
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartProgram {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.onboarded")) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("onbording_screen", 1).commit();
        }
        System.out.println("stand-in server: " + AppHost.server().url());
        Activity launcher = Robolectric.buildActivity(AppLauncherActivity.class).setup().get();
        AppHost.networkUp();
        AppHost.idleFor(2500);
        Activity screen = AppHost.follow(launcher).get();
        AppHost.settle(4000);
        File png = AppHost.screenshot(screen, new File("target/screens/" + screen.getClass().getSimpleName() + ".png"));
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("screenshot: " + png.getAbsolutePath());
        System.out.println("texts: " + AppHost.texts(screen.getWindow().getDecorView()));
    }
}
