// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry serves.
// Values live in SharedPreferences. fetch() reads <standin.url>/remote-config (a JSON object of
// key -> string) when the JVM property standin.url is set, otherwise it completes with no values;
// activate() makes the fetched values active. Keys without an active value answer as Firebase
// does: false, 0, "".
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirebaseRemoteConfig {

    private static final String FETCHED = "fetched.";
    private static final String ACTIVE = "active.";
    private static final String PENDING = "fetched_not_activated";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static FirebaseRemoteConfig instance;

    private final Application application;
    private final SharedPreferences preferences;

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("firebase_remote_config", Context.MODE_PRIVATE);
    }

    /**
     * Makes a new instance whenever the current Application differs from the one held, unlike
     * Firebase, whose getInstance answers for the default FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new FirebaseRemoteConfig(current);
        }
        return instance;
    }

    /**
     * Sends a request on every call, unlike Firebase, which keeps a minimum fetch interval (twelve
     * hours by default) and may complete from its cache without one.
     */
    public Task<Void> fetch() {
        return Tasks.call(EXECUTOR, () -> {
            String base = System.getProperty("standin.url");
            if (base == null) {
                return null;
            }
            Request request = new Request.Builder()
                    .url(base.replaceAll("/+$", "") + "/remote-config")
                    .header("X-Orig-Host", "firebaseremoteconfig.googleapis.com")
                    .build();
            try (Response response = HTTP.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply fails the task with this IOException, where Firebase fails
                    // with a FirebaseRemoteConfigException subclass.
                    throw new IOException("remote-config: HTTP " + response.code());
                }
                JSONObject values = new JSONObject(response.body().string());
                SharedPreferences.Editor editor = preferences.edit();
                for (String key : preferences.getAll().keySet()) {
                    if (key.startsWith(FETCHED)) {
                        editor.remove(key);
                    }
                }
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    editor.putString(FETCHED + key, values.getString(key));
                }
                editor.putBoolean(PENDING, true).commit();
            }
            return null;
        });
    }

    /** True when fetched values were made active; false when there was nothing new to activate. */
    public Task<Boolean> activate() {
        synchronized (FirebaseRemoteConfig.class) {
            if (!preferences.getBoolean(PENDING, false)) {
                return Tasks.forResult(false);
            }
            Map<String, ?> stored = preferences.getAll();
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, ?> entry : stored.entrySet()) {
                if (entry.getKey().startsWith(ACTIVE)) {
                    editor.remove(entry.getKey());
                }
            }
            for (Map.Entry<String, ?> entry : stored.entrySet()) {
                if (entry.getKey().startsWith(FETCHED)) {
                    editor.putString(ACTIVE + entry.getKey().substring(FETCHED.length()), String.valueOf(entry.getValue()));
                }
            }
            editor.putBoolean(PENDING, false).commit();
            return Tasks.forResult(true);
        }
    }

    public String getString(String key) {
        return preferences.getString(ACTIVE + key, "");
    }

    public boolean getBoolean(String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
