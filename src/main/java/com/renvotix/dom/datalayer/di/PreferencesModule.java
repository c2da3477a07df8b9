/*
 * Supplies two SharedPreferences stores, a private file named lang_pref and the app's default
 * preferences, and wraps them in the preference managers used by the data and chat layers. The
 * default store and both managers are built from the application context.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.riachat.ChatPreferencesManager;

public class PreferencesModule {

    SharedPreferences langSharedPreferences(Application application) {
        // MODE_PRIVATE keeps this file readable only by this app.
        return application.getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
    }

    SharedPreferences defaultSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }

    /**
     * Takes the default preferences as a parameter instead of creating them, so the manager uses
     * whichever store is injected.
     */
    DefaultPreferenceManager defaultPreferenceManager(Application application, SharedPreferences defaultPreferences) {
        return new DefaultPreferenceManager(application.getApplicationContext(), defaultPreferences);
    }

    /**
     * The two SharedPreferences parameters are positional: default first, language second, in the
     * same order the ChatPreferencesManager constructor takes them.
     */
    ChatPreferencesManager chatPreferencesManager(
            Application application,
            SharedPreferences defaultPreferences,
            SharedPreferences langPreferences) {
        return new ChatPreferencesManager(application.getApplicationContext(), defaultPreferences, langPreferences);
    }
}
