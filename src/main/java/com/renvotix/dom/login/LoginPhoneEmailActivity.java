/*
 * Phone or email login screen that supplies the hooks of a base login activity. It hashes the
 * password, posts the credentials through the data provider and opens the chat socket on success.
 * It also passes counts, statistics and sync requests to the data provider, and hands navigation
 * targets to LoginTargetUseCase. onCreate injects endpoint and chatPreferencesManager, then builds
 * the shared preferences, data provider and target use case that the other hooks read. Network
 * subscriptions are collected in one CompositeDisposable, which onDestroy disposes.
 */
package com.renvotix.dom.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.renvotix.common.events.EventSender;
import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.RiaApplication;
import com.renvotix.dom.SocketHelperKt;
import com.renvotix.dom.core.util.rxtransformers.RxTransformers;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.util.CommonUtils;
import com.renvotix.riaauth.login.BaseLoginPhoneEmailActivity;
import com.renvotix.riaauth.utils.RiaAuthResponseCallback;
import com.renvotix.riachat.ChatPreferencesManager;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPhoneEmailActivity extends BaseLoginPhoneEmailActivity implements LoginListener {

    /**
     * Package-visible so the members injector can assign it; used, together with
     * chatPreferencesManager, only when a login succeeds, to bring up the socket.
     */
    ApiEndpoint endpoint;
    ChatPreferencesManager chatPreferencesManager;

    private DomDataProvider domDataProvider;
    private LoginTargetUseCase loginTargetUseCase;
    private SharedPreferences sPref;
    /**
     * Holds the login and business-status subscriptions, so that onDestroy can cancel them
     * together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        // Back explicitly starts LoginMainActivity before the default handling finishes this
        // screen; the target extra is copied only when it is non-empty.
        Intent intent = new Intent(LoginPhoneEmailActivity.this, LoginMainActivity.class);
        if (!TextUtils.isEmpty(getTarget())) {
            intent.putExtra("target", getTarget());
        }
        intent.putExtra("back_press_flag", 1);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public void showLoginAlertDialog() {
        showAlertDialog();
    }

    @Override
    public Intent getIntentFromTarget(String target) {
       return createIntentFromTarget(target);
    }

    @Override
    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void sendBroadcastAndFinish(@NonNull Intent intent) {
        // The result is set before finish(), since a result set after finishing would not reach
        // the caller.
        setResult(4, new Intent());
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void setResultAndFinish(boolean shouldFinish, int resultCode, Intent data) {
        setResult(resultCode, data);
        // The result is recorded either way; only finishing is conditional, so a later finish
        // still delivers it.
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        // Null until onCreate has run, because sPref is assigned there.
        return sPref;
    }

    @Override
    protected int getLangCode() {
        return LocaleProvider.getLangId();
    }

    @Override
    protected void getUserBusinessStatus(int userId) {
        // Both outcomes call sendLoginToMetki: success passes the B2B flag, and any error passes
        // false, so a failed lookup is still reported as not business.
        disposable.add(domDataProvider.isUserB2B(userId)
                .subscribe(LoginPhoneEmailActivity.this::sendLoginToMetki, throwable -> sendLoginToMetki(false))
        );
    }

    @Override
    protected Boolean navigateByTarget(String code, String targetParam) {
        return loginTargetUseCase.processTarget(code, targetParam);
    }

    @Override
    protected void getMyAdvertsCount() {
        domDataProvider.getMyAdvertsCount(GlobalFunctionKt.getJwtToken(this));
    }

    @Override
    protected void runSyncWorkers(int userId) {

    }

    @Override
    protected Intent createIntentFromTarget(String targetParam) {
        // Both the public getIntentFromTarget and this hook resolve targets through CommonUtils.
        return CommonUtils.createIntentFromTarget(this, targetParam);
    }

    @Override
    protected void sendScreenName(String value) {
        EventSender.sendScreenName(value);
    }

    @Override
    protected void uploadSearchHistory() {

    }

    @Override
    protected void userLogin(String login, String password, int langId, RiaAuthResponseCallback<JSONObject> callback) {

        Map<String, String> mapParams = new HashMap<>();

        StringBuilder encryptPass = new StringBuilder();
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("md5");
            md5Digest.update(password.getBytes());
            // BigInteger with signum 1 reads the digest as a positive number, and toString(16)
            // drops leading zero nibbles. For example, a digest whose first byte is 0x0A gives 31
            // hex characters, so the loop below restores the full width.
            encryptPass = new StringBuilder(new BigInteger(1, md5Digest.digest()).toString(16));
        } catch (NoSuchAlgorithmException e) {
            GlobalFunctionKt.logD("LoginPhoneEmailActivity", "userLogin exception: " + e);
        }

        // pad the hex digest with leading zeros to 32 characters
        while (encryptPass.length() < 32) {
            encryptPass.insert(0, "0");
        }

        mapParams.put("lang_id", String.valueOf(langId));
        mapParams.put("phone_number", login);
        mapParams.put("password", encryptPass.toString());
        // Falls back to "0" when no webClientID has been stored in the default preferences.
        mapParams.put("web_id", sPref.getString("webClientID", "0"));
        // On success the socket is brought up before callback.onSuccess runs. On failure the
        // callback receives the throwable's string form along with the throwable itself.
        disposable.add(domDataProvider.attemptLogin(mapParams)
                .compose(RxTransformers.applySingleApiRequest())
                .subscribe(jsonObject -> {
                    SocketHelperKt.upSocket(LoginPhoneEmailActivity.this, chatPreferencesManager, endpoint);
                    callback.onSuccess(jsonObject);
                }, throwable -> callback.onFailure(throwable.toString(), throwable))
        );
    }

    @Override
    protected void sendAnalytic(String value, @Nullable String targetParam) {
        // Only value is forwarded; targetParam is not sent.
        EventSender.sendAnalytic(value);
    }

    @Override
    protected void getCountActiveAdverts() {

    }

    @Override
    protected void setupFlurryUser(int userId) {
        // Only a positive id is set as the AppsFlyer customer user id; zero or negative ids leave
        // it untouched.
        if (userId > 0) {
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
        }
    }

    @Override
    protected void synchronizeLoginCookies() {

    }

    @Override
    protected void sendStatisticsToMetkiService(JSONObject userQuery) {
        domDataProvider.sendStatisticsToMetkiService(userQuery);
    }

    @Override
    protected void savePhoneNotificationSetting() {

    }

    @Override
    protected String getApplicationVersion() {
        return "520";
    }

    @Override
    protected void getUnreadChatCount(int userId) {
        domDataProvider.getUnreadChatCount(userId, sPref, null);
    }

    @Override
    protected void sendUserOpenedPush(String identificatin) {

    }

    @Override
    protected void upSocket() {

    }

    @Override
    protected void getNotepadCount() {

    }

    @Override
    protected void getNotReadNotificationsCount(int userId) {
        // The userId parameter is not forwarded; the provider receives this activity instead.
        domDataProvider.getNotReadNotificationsCount(LoginPhoneEmailActivity.this);
    }

    @Override
    protected void sendLoginStatistics(String phone, int status) {
        domDataProvider.sendLoginStatistics(phone, status);
    }

    @Override
    protected void updateUserLoginStatus(String phone, Integer userID, Context context) {
        // The login status is updated first, and then the logged-in and not-logged-in
        // subscriptions are synchronised.
        domDataProvider.updateUserLoginStatus(phone, userID, false);
        domDataProvider.synchLoginnedAndNotLoginnedSubscriptions();
    }

    @Override
    protected void syncNotepad(int userId) {
        domDataProvider.synchLoginnedAndNotLoginnedNotepad(userId);
    }

    @Override
    protected int getProjectId() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and fills endpoint and chatPreferencesManager.
        RiaApplication.getComponent().inject(this);
        // The data provider and the target use case receive this same preferences instance, so all
        // three read the same default store.
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        domDataProvider = new DomDataProvider(this, sPref);
        loginTargetUseCase = new LoginTargetUseCase(this, sPref);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so that their callbacks do not run on a destroyed
        // activity; anything added afterwards is disposed at once.
        disposable.dispose();
    }
}
