/*
 * Plugs this app's parts into the shared registration screen: which preference files it uses,
 * which page opens for the web step, analytics, and the DomDataProvider calls for registering and
 * confirming a phone, sending login statistics and looking up business status. Asynchronous work
 * is tracked in one CompositeDisposable that is cleared on destroy.
 */
package com.renvotix.dom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.renvotix.common.dataProviders.ConnectionDetector;
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.util.CommonUtils;
import com.renvotix.riaauth.registration.BaseRegistrationActivity;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class RegistrationActivity extends BaseRegistrationActivity {

    private DomDataProvider dataProvider;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataProvider is set only after super.onCreate returns, so any hook that reads it from
        // inside super.onCreate would get null.
        dataProvider = new DomDataProvider(this, PreferenceManager.getDefaultSharedPreferences(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending isUserB2B subscription, so its callbacks cannot run after
        // the activity is destroyed.
        disposable.dispose();
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    protected SharedPreferences getRegisterSharedPreferences() {
        // A separate private file named "SplashActivity", apart from the default preferences
        // returned by getSharedPreferences().
        return getSharedPreferences(SplashActivity.class.getSimpleName(), MODE_PRIVATE);
    }

    @Override
    protected Intent createWebViewIntent() {
        // Connectivity is checked when the intent is built. With no connection the user gets
        // NoInternetActivity instead of WebActivity.
        return new ConnectionDetector(this).isConnectingToInternet()
                ? new Intent(this, WebActivity.class)
                : new Intent(this, NoInternetActivity.class);
    }

    @Override
    protected void sendScreenName() {
        EventSender.sendScreenName("registration");
    }

    @Override
    protected void sendStatisticsToMetkiService(JSONObject object) {
        dataProvider.sendStatisticsToMetkiService(object);
    }

    @Override
    protected String getApplicationVersion() {
        return String.valueOf(520);
    }

    @Override
    protected void confirmUserPhone(String verifyCode, String phone, String deviceId, RiaAuthResponseCallback<JSONObject> riaAuthResponseCallback) {
        dataProvider.confirmUserPhone(verifyCode, phone, deviceId, riaAuthResponseCallback);
    }

    @Override
    protected void registerUser(String phone, RiaAuthResponseCallback<JSONObject> riaAuthResponseCallback) {
        dataProvider.registerUser(phone, riaAuthResponseCallback);
    }

    @Override
    protected void updateUserForPush(int userId, String domGcmId) {
        dataProvider.updateUserLoginStatus("1", userId, false);
    }

    @Override
    protected void sendLoginStatistics(String pushToken, int userId) {
        dataProvider.sendLoginStatistics(pushToken, userId);
    }

    @Override
    protected void sendAnalytic(String eventName, @Nullable String authField) {
        EventSender.sendAnalytic(eventName);
    }

    @Override
    protected void setupFlurryUser(int userId) {
        // Ids of 0 or below are skipped, so AppsFlyer is never given a guest id.
        if(userId > 0) AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
    }

    @Override
    protected void getUserBusinessStatus(String phone, int userId) {
        // Registration statistics are sent either way, because a failed lookup counts as not a
        // business user.
        disposable.add(dataProvider.isUserB2B(userId).subscribe(
                isB2b -> sendRegistrationToMetki(phone, isB2b),
                throwable -> sendRegistrationToMetki(phone, false)
        ));
    }

    @Override
    protected Intent createIntentFromTarget(String target) {
        return CommonUtils.createIntentFromTarget(this, target);
    }

    @Override
    protected int getProjectId() {
        return 2;
    }
}
