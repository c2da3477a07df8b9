/*
 * Shows the user's own adverts under a bottom-navigation bar. onCreate injects the mediator, sets
 * up the toolbar, registers three broadcast receivers, lets the mediator place the adverts
 * fragment, and then checks whether the user is still logged in. onDestroy unregisters the
 * receivers. The relogin path reads stored credentials and then opens the login screen, clears
 * user info or retries login.
 */
package com.renvotix.dom.myAdvertsV2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvotix.common.interfaces.MyAdvertsActivityFragmentMediator;
import com.renvotix.core_api.mediators.AppWithFacade;
import com.renvotix.core_api.mediators.MyAdvertsMediator;
import com.renvotix.dom.BaseBottomNavigationActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.UserProfileActivity;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.myAdvertsV2.di.MyAdvertsActivityComponent;
import com.renvotix.dom.presentationlayer.dialogs.inspectorcall.CallInspectorDialogBuilder;
import com.renvotix.resources.databinding.ActivityMyAdvertsNewBinding;
import com.renvotix.riaauth.utils.RiaAuthHelper;

public class MyAdvertsActivity
        extends BaseBottomNavigationActivity<ActivityMyAdvertsNewBinding>
        implements MyAdvertsActivityFragmentMediator, DomDataProvider.UserReloginCallback {
    MyAdvertsMediator myAdvertsMediator;
    /**
     * Intent this activity was started with, kept so reloginSuccessful can relaunch the same
     * screen with the same extras.
     */
    Intent currentIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate so the mediator is in place before any
        // base-class startup code runs and before startMyAdvertsFragment below.
        MyAdvertsActivityComponent myAdvertsActivityComponent = MyAdvertsActivityComponent.Companion.create(((AppWithFacade) getApplication()).getFacade());
        myAdvertsActivityComponent.inject(this);
        super.onCreate(savedInstanceState);

        setupActionBar();

        currentIntent = getIntent();

        registerBroadcastRecievers();

        myAdvertsMediator.startMyAdvertsFragment(R.id.fragment_container, getSupportFragmentManager(), currentIntent.getExtras());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvotix.dom.ACTION_REFRESH");
        // Receivers registered as not exported cannot get broadcasts from other apps. This one is
        // unregistered in onDestroy together with the other two.
        ContextCompat.registerReceiver(this, refreshReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        dataProvider.checkUserIsLoginned(null, this);

        showVideoCheckWhatsNew();
    }

    private void setupActionBar() {
        setTitle(null);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyAdvertsActivity.this.finish();
        }
    };

    private final BroadcastReceiver inspectorDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new CallInspectorDialogBuilder.Builder()
                    .context(MyAdvertsActivity.this)
                    .inflater(MyAdvertsActivity.this.getLayoutInflater())
                    .dataProvider(dataProvider)
                    .defaultCityId(sPref.getInt("city_id", 1))
                    .entry("my_active_advs")
                    .build()
                    .showDialog();
        }
    };

    /**
     * Restarts the screen with its launching intent, so a refresh runs onCreate again with new
     * fragments and receivers.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(getIntent());
            finish();
        }
    };

    /**
     * Registers two of the three receivers. onDestroy expects all three to be registered, because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not.
     */
    public void registerBroadcastRecievers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvotix.dom.ACTION_LOGOUT");
        ContextCompat.registerReceiver(this, logoutReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter inspectorDialogFilter = new IntentFilter("BROADCAST_INSPECTOR_DIALOG");
        ContextCompat.registerReceiver(this, inspectorDialogReceiver, inspectorDialogFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(inspectorDialogReceiver);
    }

    @Override
    public void displaySelectedItemsCount(int size) {
        // For example, size 3 shows "3 " followed by the selected-items string on a gray bar. Zero
        // or less restores the adverts title and the primary color.
        if (size > 0){
            String title = size + " " + getResources().getString(R.string.mass_action_selected_items_title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.text_gray_title));
        } else {
            binding.toolbar.setTitle(getResources().getString(R.string.my_adverts));
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Acts only for status 0 or 2, and any other value leaves the screen as it is. The Integer is
     * unboxed for the comparison, so it must not be null.
     */
    public void decideUserNeedRelogin(Integer reloginStatus) {
        if (reloginStatus == 0 ||
                reloginStatus == 2) {

            SharedPreferences passwordPreferences = RiaAuthHelper.getPasswordPreferences(this);
            if (!sPref.contains("user_login") ||
                    sPref.getString("user_login", "").length() <= 0 ||
                    !passwordPreferences.contains("user_pswd") ||
                    passwordPreferences.getString("user_pswd", "").length() <= 0) {
                // The login screen opens only when neither key exists. If one key exists, or both
                // exist but one is empty, stored user info is cleared instead. For example, a
                // saved login with no password key goes to reloginUnsuccessful.
                if (!sPref.contains("user_login") && !passwordPreferences.contains("user_pswd")) {
                    Intent activityIntent = new Intent(MyAdvertsActivity.this, LoginMainActivity.class);
                    activityIntent.putExtra("target", "my_adverts");
                    startActivity(activityIntent);
                } else {
                    reloginUnsuccessful();
                }
            } else {
                // Both values are non-empty here, and this activity is passed as the callback for
                // the outcome.
                dataProvider.reloginUser(sPref.getString("user_login", ""), passwordPreferences.getString("user_pswd", ""), this);
            }
        }
    }

    @Override
    public void reloginSuccessful() {
        // Closes this instance and relaunches it with the original intent, so the screen rebuilds
        // under the refreshed login.
        finish();
        startActivity(currentIntent);
    }

    @Override
    public void reloginUnsuccessful() {
        UserProfileActivity.clearUserInfo(sPref, this);
    }

    @Override
    public void setViewBinding() {
        binding = ActivityMyAdvertsNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this);
    }

    @Override
    public int currentMenuItem() {
        return R.id.action_menu;
    }

    @Override
    protected int getFormTypeByMenuItemId(int id) {
        // Ignores the id and always returns the same form type as getAnalyticFormTypeForChat.
        return 31;
    }

    private void showVideoCheckWhatsNew() {
        boolean isWhatsNewShownToUser = sPref.getBoolean("video_check_whats_new_shown", false);

        // The flag is written before showing, so the notice appears at most once. While the remote
        // flag is off nothing is stored, so the notice can still appear once the feature is
        // enabled.
        if (!isWhatsNewShownToUser && FirebaseRemoteConfig.getInstance().getBoolean("video_review_enabled")) {
            sPref.edit().putBoolean("video_check_whats_new_shown", true).apply();
            MyAdvertsHelper.Companion.showWhatsNewVideoCheck(this);
        }
    }

    @Nullable
    @Override
    public Integer getAnalyticFormTypeForChat() {
        return 31;
    }
}
