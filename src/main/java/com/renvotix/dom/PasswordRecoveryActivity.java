/*
 * Plugs this app's services into the shared password-recovery screen from
 * BasePasswordRecoveryActivity. onCreate builds the default SharedPreferences and a
 * DomDataProvider, and the network hooks forward to that provider, so they rely on onCreate having
 * run first. Analytics go to EventSender and AppsFlyer, and cookies are set up for the WebView.
 * The single Rx subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package com.renvotix.dom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.util.CommonUtils;
import com.renvotix.dom.util.CookieHelper;
import com.renvotix.riaauth.passwordrecovery.BasePasswordRecoveryActivity;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class PasswordRecoveryActivity extends BasePasswordRecoveryActivity {
    /**
     * Collects Rx subscriptions so that onDestroy can cancel any that are still running when the
     * activity ends.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    DomDataProvider dataProvider;

    SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sPref must be set before the data provider is built, because the provider's constructor
        // takes it.
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        dataProvider = new DomDataProvider(this, sPref);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposable.dispose();
    }

    @Override
    protected SharedPreferences getRegisterSharedPreferences() {
        // Registration data lives in a preferences file named after SplashActivity's simple class
        // name, not in the default file that onCreate opens.
        return getSharedPreferences(SplashActivity.class.getSimpleName(), MODE_PRIVATE);
    }

    @Override
    protected void sendScreenName(String screenName) {
        EventSender.sendScreenName(screenName);
    }

    @Override
    protected void sendAnalytic(String eventName, @Nullable String eventParam) {
        EventSender.sendAnalytic(eventName);
    }

    @Override
    protected void sendPhoneToRecoverPassword(String phone, RiaAuthResponseCallback<JSONObject> callback) {
        dataProvider.userSendPhoneToRecoverPswd(phone, callback);
    }

    @Override
    protected void sendPhoneToRecoverPassword(String phone, String socialNetwork, String socialID, RiaAuthResponseCallback<JSONObject> callback) {
        dataProvider.userSendPhoneToSNRegistration(phone, socialNetwork, socialID, callback);
    }

    @Override
    protected Intent createIntentFromTarget(String target) {
        return CommonUtils.createIntentFromTarget(this, target);
    }

    @Override
    protected void userSendSmsCodeSNRegistration(String phone, String smsCode, String socialNetwork, String socialID, RiaAuthResponseCallback<JSONObject> callback) {
        // The provider takes smsCode before phone, the reverse of this method's parameter order.
        dataProvider.userSendSmsCodeSNRegistration(smsCode, phone, socialNetwork, socialID, callback);
    }

    @Override
    protected void userSendSmsCode(String phone, String smsCode, RiaAuthResponseCallback<JSONObject> callback) {
        // The same phone and smsCode swap as in the social-network variant above.
        dataProvider.userSendSmsCode(smsCode, phone, callback);
    }

    @Override
    protected void setupFlurryUser(int userId) {
        // An id of 0 or less is not sent, so the AppsFlyer customer id stays as it was.
        if (userId > 0) {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
        }
    }

    @Override
    protected void getUnreadChatCount(int userId) {
        // Passes null as the third argument, so no callback receives the count here.
        dataProvider.getUnreadChatCount(userId, sPref, null);
    }

    @Override
    protected void getNotReadNotificationsCount(int userId) {
        dataProvider.getNotReadNotificationsCount(this);
    }

    @Override
    protected void sendLoginStatistics(String clientId, int userId) {
        dataProvider.sendLoginStatistics(clientId, userId);
    }

    @Override
    protected void updateUserForPush(int userId, String token) {
        dataProvider.updateUserLoginStatus("1", userId, false);
    }

    @Override
    protected String getApplicationVersion() {
        // Fixed application version code
        return String.valueOf(520);
    }

    @Override
    protected void sendStatisticsToMetkiService(JSONObject json) {
        dataProvider.sendStatisticsToMetkiService(json);
    }

    @Override
    protected void clearUserInfo() {
        UserProfileActivity.clearUserInfo(sPref, this);
    }

    @Override
    protected void setupCookies() {
        // The static file-scheme setting comes first, and cookies are accepted before
        // CookieHelper.synchronizeCookieForWebView runs on the same manager.
        CookieManager.setAcceptFileSchemeCookies(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();

        CookieHelper.synchronizeCookieForWebView(this, cookieManager);
    }

    @Override
    protected void getUserBusinessStatus(int userId) {
        // Both outcomes call sendRegistrationToMetki, so a failed B2B check is reported as false
        // instead of being dropped; the subscription is kept so onDestroy can dispose it.
        disposable.add(
                dataProvider.isUserB2B(userId)
                        .subscribe(
                                isB2B -> sendRegistrationToMetki(isB2B),
                                throwable -> sendRegistrationToMetki(false)
                        )
        );
    }

    @Override
    protected void getMyAdvertsCount() {
        // The JWT is read from GlobalFunctionKt on each call rather than cached.
        dataProvider.getMyAdvertsCount(GlobalFunctionKt.getJwtToken(this));
    }

    @Override
    protected int getProjectId() {
        // Returns the constant 2 for every caller, whatever the user or intent.
        return 2;
    }
}
