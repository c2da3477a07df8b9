/*
 * Splash screen that resets per-session preference flags, stores a first-install time and starts a
 * Remote Config fetch on create. Each resume may send a logged-in user's entry event with a B2B
 * flag fetched off the main thread, and schedules a two-second jump to MainActivity or
 * OnbordingActivity; pausing cancels that jump and destroying disposes the subscriptions.
 */
package com.renvotix.dom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.events.Event196;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.dataProviders.DomDataProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AppLauncherActivity extends AppCompatActivity {
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Handler handlerSplash = new Handler();
    private Runnable runnableSplash;
    private SharedPreferences sPrefDefault;
    private FirebaseRemoteConfig mRemoteConfig;
    private DomDataProvider dataProvider;
    /**
     * Set to true on create and never reset in this class, so it stays true for the process once
     * the launcher has run.
     */
    public static boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sPrefDefault = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_launcher);
        isActive = true;
        dataProvider = new DomDataProvider(this, sPrefDefault);

        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        fetchRemoteFirebaseConfig();

        clearUnloginnedNotepadClicksPerSession();
        clearDoNotRequestUpdatesPerSession();
        // Only the first launch writes install_time; later launches keep the original millis
        // value.
        if (!sPrefDefault.contains("install_time")) {
            long currentTime = System.currentTimeMillis();
            sPrefDefault.edit().putLong("install_time", currentTime).apply();
        }
    }

    private void clearUnloginnedNotepadClicksPerSession() {
        sPrefDefault.edit().putInt("add_to_notepad_unloginned_clicks", 0).apply();
    }

    private void clearDoNotRequestUpdatesPerSession() {
        sPrefDefault.edit().remove("do_not_request_updates_per_session").apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        final int userId = sPrefDefault.getInt("user_id", 0);
        // A user id of 0, the default when the key is missing, means not logged in and skips the
        // event.
        if (userId > 0) {
            // An error from the B2B lookup still sends the event, with isB2b false; both callbacks
            // run on an io thread.
            disposable.add(dataProvider.isUserB2B(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(this::sendLoginnedUserEnterToMetki,
                            throwable -> sendLoginnedUserEnterToMetki(false))
            );
        }

        runnableSplash = () -> {
            // A stored onbording_screen of 0, or no value, sends the user to onboarding; any other
            // value goes straight to MainActivity.
            Intent intent = sPrefDefault.getInt("onbording_screen", 0) != 0 ?
                    new Intent(AppLauncherActivity.this, MainActivity.class) :
                    new Intent(AppLauncherActivity.this, OnbordingActivity.class);
            startActivity(intent);
            finish();
        };

        handlerSplash.postDelayed(runnableSplash, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving during the splash stops the redirect; the next onResume posts a new runnable, so
        // the 2000 ms wait restarts from zero.
        handlerSplash.removeCallbacks(runnableSplash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    private void sendLoginnedUserEnterToMetki(boolean isB2b) {
        Event196.Builder eventBuilder = new Event196.Builder();
        // login_type is set only when stored, so a missing key leaves the builder's default
        // instead of writing 0.
        if (sPrefDefault.contains("login_type")) {
            eventBuilder.setLoginType(sPrefDefault.getInt("login_type", 0));
        }
        eventBuilder.setUserB2B(isB2b);
        EventSender.send(eventBuilder.build());
    }

    private void fetchRemoteFirebaseConfig() {
        // Fetched values are activated only on success; on failure the previously active config
        // stays in use.
        mRemoteConfig.fetch().addOnCompleteListener(AppLauncherActivity.this, task -> {
            if (task.isSuccessful()) {
                mRemoteConfig.activate();
            }
        });
    }

}
